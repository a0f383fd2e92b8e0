package com.telrelix.PaymentSdkV2.Logic;

import android.app.Activity;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.Utils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the payment config read from the assets: the file of the SIM's operator
 * (joy_payment_cm/_cu/_ct.chg), else joy_payment.chg. JSON keys: version, payment_type, app_id,
 * app_key, cfg_reserve1, cfg_reserve2, charge_num and charge1..chargeN, each with charge_pt,
 * price, charge_index and the array reserves.
 */
public class PaymentConfig {
	private final static String TAG = "PaymentConfig";
	private static PaymentConfig mInstance = null;
	private PaymentCfgData mCfgData = null;
	/**
	 * Whether the last charge's result is to be posted for checking.
	 */
	private boolean mPostData = false;

	public static PaymentConfig getInstance() {
		if (mInstance == null) {
			mInstance = new PaymentConfig();
			PaymentConst.init();
		}
		return mInstance;
	}

	/**
	 * Reads the config on the first call; null if no config file can be read.
	 */
	public PaymentCfgData getCfgData(Activity activity) {
		if (mCfgData == null) {
			String[] files = { PaymentConst.PAYMENT_CFG_FILE_CM, PaymentConst.PAYMENT_CFG_FILE_CU, PaymentConst.PAYMENT_CFG_FILE_CT };
			int sp = Utils.getSPType(activity);
			if (sp >= 0 && sp < files.length) {
				readCfg(readFile(files[sp], activity));
			}
			if (mCfgData == null) {
				readCfg(readFile(PaymentConst.PAYMENT_CFG_FILE, activity));
			}
		}
		return mCfgData;
	}

	/**
	 * Parses a config text; on any error the config stays as it was and false is returned.
	 */
	public boolean readCfg(String content) {
		if (content == null) {
			return false;
		}
		try {
			JSONObject jobj = new JSONObject(content.trim());
			PaymentCfgData cfgData = new PaymentCfgData();
			cfgData.mCfgDataVersion = jobj.getString("version");
			cfgData.mCfgDataType = jobj.getInt("payment_type");
			cfgData.mCfgDataAppId = jobj.getString("app_id");
			cfgData.mCfgDataAppKey = jobj.getString("app_key");
			cfgData.mCfgDataReserve1 = jobj.getString("cfg_reserve1");
			cfgData.mCfgDataReserve2 = jobj.getString("cfg_reserve2");
			for (int i = 1; i <= jobj.getInt("charge_num"); i++) {
				JSONObject jpt = jobj.getJSONObject("charge" + i);
				PaymentCfgData.ChargePt pt = cfgData.new ChargePt();
				pt.mChargePt = jpt.getString("charge_pt");
				pt.mPrice = jpt.getString("price");
				pt.mChargeIndex = jpt.getString("charge_index");
				JSONArray reserves = jpt.getJSONArray("reserves");
				pt.mReserves = new String[reserves.length()];
				for (int j = 0; j < reserves.length(); j++) {
					pt.mReserves[j] = reserves.getString(j);
				}
				cfgData.mChargePts.put(i, pt);
			}
			mCfgData = cfgData;
			return true;
		} catch (Exception e) {
			Log.e(TAG, "can not read payment config");
			e.printStackTrace();
			return false;
		}
	}

	public static String readFile(String cfgFile, Activity activity) {
		try {
			InputStream inStream = activity.getAssets().open(cfgFile);
			byte[] buf = new byte[inStream.available()];
			inStream.read(buf);
			inStream.close();
			return new String(buf, "UTF-8");
		} catch (Exception e) {
			Log.i(TAG, "no config " + cfgFile);
			return null;
		}
	}

	/**
	 * The reserves of the charge point whose charge index is gameId (for the SMS screen: game
	 * name, yuan, goods), or null.
	 */
	public String[] getGameInfo(String gameId) {
		if (mCfgData != null) {
			for (PaymentCfgData.ChargePt pt : mCfgData.mChargePts.values()) {
				if (pt.mChargeIndex.equals(gameId)) {
					return pt.mReserves;
				}
			}
		}
		return null;
	}

	public void setPostData(boolean postData) {
		mPostData = postData;
	}

	/**
	 * Drops the config, so the next getCfgData reads it again.
	 */
	public static void doDestroy() {
		mInstance = null;
	}
}
