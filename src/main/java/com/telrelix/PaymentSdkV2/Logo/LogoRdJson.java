package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 加载 logo Json配置文件的类
 * 
 */
public class LogoRdJson {
	private final static String TAG = "LogoRdJson";
	
	/**
	 * Returns null if the file cannot be read or any required key is missing or of the wrong type;
	 * the whole config is dropped.
	 */
	public LogoCfgData readCfgFile(String cfgFile, Activity mActivity) {
		InputStream inStream = null;
		try {
			inStream = mActivity.getAssets().open(cfgFile);
			byte[] buf = new byte[inStream.available()];
			inStream.read(buf);
			// Decodes with the platform default charset. The text is trimmed before parsing so
			// surrounding whitespace does not break it.
			String FileContent = new String(buf);
			Log.i(TAG, FileContent);
			JSONObject jobj = new JSONObject(FileContent.trim());
			LogoCfgData cfgData = new LogoCfgData();
			cfgData.setVersion(jobj.getString("version"));
			cfgData.setType_num(jobj.getInt("type_num"));
			Map<String, LogoCfgData.Logo_type> logoTypes = new TreeMap<String, LogoCfgData.Logo_type>();
			// Types are read from keys "logo_type1" to "logo_typeN". A later type with the same
			// logo_name replaces an earlier one.
			for (int j = 1; j <= cfgData.getType_num(); j++) {
				JSONObject jobj1 = jobj.getJSONObject("logo_type" + j);
				LogoCfgData.Logo_type logo_type = cfgData.new Logo_type();
				logo_type.setLogo_name(jobj1.getString("logo_name"));
				logo_type.setLogo_orientation(jobj1.getInt("logo_orientation"));
				logo_type.setLogo_type(jobj1.getString("logo_type"));
				logo_type.setLogo_num(jobj1.getInt("logo_num"));
				logo_type.setBl_reserve1(jobj1.getString("type_reserve1"));
				logo_type.setBl_reserve2(jobj1.getString("type_reserve2"));
				Map<Integer, LogoCfgData.Logo_type.Logo> logos = new TreeMap<Integer, LogoCfgData.Logo_type.Logo>();
				// Logos come from keys "logo1" to "logoN" and are stored under the keys 1 to N.
				// The logo screens index from 1 for this reason.
				for (int i = 1; i <= logo_type.getLogo_num(); i++) {
					JSONObject jobj2 = jobj1.getJSONObject("logo" + i);
					LogoCfgData.Logo_type.Logo logo = logo_type.new Logo();
					logo.setLogo_src(jobj2.getString("logo_src"));
					logo.setLogo_time(jobj2.getInt("logo_time"));
					logo.setLogo_bgcolor_r(jobj2.getInt("logo_bgcolor_r"));
					logo.setLogo_bgcolor_g(jobj2.getInt("logo_bgcolor_g"));
					logo.setLogo_bgcolor_b(jobj2.getInt("logo_bgcolor_b"));
					logo.setLg_reserve1(jobj2.getString("lg_reserve1"));
					logo.setLg_reserve2(jobj2.getString("lg_reserve2"));
					logos.put(i, logo);
				}
				logo_type.setLogos(logos);
				logoTypes.put(logo_type.getLogo_name(), logo_type);
			}
			cfgData.setLogoTypes(logoTypes);
			return cfgData;
		} catch (Exception e) {
			Log.e(TAG, "can not read logodata");
			e.printStackTrace();
			return null;
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
