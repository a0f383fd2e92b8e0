/*
 * Device and environment helpers for the payment code: network state, storage directories, device
 * and SIM identifiers, carrier classification, and the user and game ids. Most methods catch
 * exceptions and return a default (false, null or an empty string) instead of throwing. getUid
 * combines two stores, a properties file on external storage and shared preferences, and
 * inMainland builds on getSPType's carrier code.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms.Mix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class Utils {
	
	public static final String JOY_SHARE_PERFERENCE = "joy_share";
	/**
	 * Captured once at class load like JoyConstants.is_exists_sdCard; getUid consults the
	 * JoyConstants copy, not this one.
	 */
	public static boolean is_exists_sdCard = false;

	static {
		is_exists_sdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	public static boolean IsNetworkAvailable(Context context)	{
		boolean available = false;
		try {
			ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conn != null) {
				NetworkInfo info = conn.getActiveNetworkInfo();
				// Both isConnected and the CONNECTED state must hold; no active network, or any
				// exception, gives false.
				if (info != null && info.isConnected()) {
					NetworkInfo.State state = info.getState();
					if (state == NetworkInfo.State.CONNECTED) {
						available = true;
					}
				}
			}
		} catch (Exception e) {
			Log.v("error", e.toString());
			e.printStackTrace();
		}

		return available;
	}
	
	public static String getSaveDir(Context context, String saveDir,
			boolean hasExSD) {
		String result = null;
		try {
			if (saveDir == null)
				saveDir = "";
			// The directory is trimmed and given a trailing slash, e.g. " sd/app " becomes
			// "sd/app/"; a null or empty dir stays empty.
			saveDir = saveDir.trim();
			if (!saveDir.equals("") && saveDir.lastIndexOf("/") != saveDir.length() - 1)
				saveDir += "/";
			// When hasExSD is false, saveDir is ignored and the app's files directory under the
			// data root is used instead.
			result = hasExSD ? saveDir : Environment.getDataDirectory()
					+ "/data/" + context.getApplicationContext().getPackageName()
					+ "/files/";
			File file = new File(result);
			// Missing directories are created before the path is returned; any exception makes the
			// result null.
			if (!file.exists())
				file.mkdirs();
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	public static String getIMEI(Context ctx) {
		TelephonyManager telephonyManager = (TelephonyManager) ctx
			.getSystemService(Context.TELEPHONY_SERVICE);
		
		String IMEI = telephonyManager.getDeviceId();
		// getDeviceId may return null; it is mapped to an empty string so callers always get a
		// string.
		if (IMEI == null)
			IMEI = "";
		
		return IMEI;
	}

	public static String getUid(Context mContext) {
		String uid = "";
		// The file is read only when external storage was mounted at class load; it is a
		// properties file whose userId key holds the id.
		if (JoyConstants.is_exists_sdCard) {
			try {
				File file = new File(JoyConstants.DEVICE_KEY_PATH); 
				InputStream input_stream = new FileInputStream(file); 
				try {
					Properties properties_cha = new Properties();
					
					properties_cha.load(input_stream);
					
					uid = properties_cha.getProperty(JoyConstants.USER_ID_FILENAME, "");	
				} finally {
					input_stream.close();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				uid = "";
			}
		}
		
		// An empty id from the file (missing, unreadable or no key) falls back to the userId entry
		// in the joy_share preferences, which also defaults to empty.
		if(uid.equals(""))	{
			uid = mContext.getSharedPreferences(JOY_SHARE_PERFERENCE, Context.MODE_PRIVATE).getString(JoyConstants.USER_ID_FILENAME, "");
		}
		
		return uid;
	}
	
	public static String getAppId(Context mContext) {
		String result = "";
		
		try {
			// gameId is read from the cha.pro asset; a missing asset gives "" and a missing key
			// gives null.
			InputStream inputStream_cha = mContext.getAssets().open(JoyConstants.CHARGE_CONFIG_NAME); 
			try {
				Properties properties_cha = new Properties();
				properties_cha.load(inputStream_cha);
				
				result = properties_cha.getProperty("gameId");	
			} finally {
				inputStream_cha.close();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public static int getSPType(Context context) {
		int dstSPType = -1;

		TelephonyManager telManager = (TelephonyManager) context
			.getSystemService(Context.TELEPHONY_SERVICE);

		System.out.println(telManager.getSimOperatorName());
		System.out.println(telManager.getSimOperatorName());
		System.out.println(telManager.getSimOperatorName());
		System.out.println(telManager.getNetworkOperatorName());
		System.out.println(telManager.getNetworkOperatorName());
		System.out.println(telManager.getNetworkOperatorName());

		String mnc = telManager.getSimOperator();
		// A null or empty operator code returns -1.
		if (mnc == null || mnc == "")
			return dstSPType;

		// Two codes map to 0, and one code each maps to 1 and 2; any other operator code keeps -1.
		if (mnc.equals("46000") || mnc.equals("46002")) {
			dstSPType = 0;
		} else if (mnc.equals("46001")) {
			dstSPType = 1;
		} else if (mnc.equals("46003")) {
			dstSPType = 2;
		}
		return dstSPType;
	}

	public static boolean inMainland(Context context) {
		boolean dstInMainland = false;
		try {
			// True only for SP types 0, 1 and 2, so a missing or unlisted operator counts as
			// outside.
			switch (getSPType(context)) {
			case 0:
			case 1:
			case 2:
				dstInMainland = true;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dstInMainland;
	}
	
	public static boolean hasSIMCard(Context context) {
		boolean result = false;

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// A SIM counts as present even when locked or in an unknown state; SIM_STATE_ABSENT and
		// any state not listed give false.
		switch (tm.getSimState()) {
		case TelephonyManager.SIM_STATE_UNKNOWN:
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
		case TelephonyManager.SIM_STATE_READY:
			result = true;
			break;
		}

		return result;
	}

	public static String readSIMCard(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();

		// The result is a state label followed by '@'-separated fields: serial, operator code,
		// operator name, country ISO, network operator code and name, and network type. Each empty
		// value is replaced by a fixed label. A state not listed adds no label, so the string then
		// starts with '@'.
		switch (tm.getSimState()) {
		case TelephonyManager.SIM_STATE_ABSENT:
			sb.append("无卡");
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			sb.append("未知状态");
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			sb.append("需要NetworkPIN解锁");
			break;
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			sb.append("需要PIN解锁");
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			sb.append("需要PUK解锁");
			break;
		case TelephonyManager.SIM_STATE_READY:
			sb.append("良好");
			break;
		}

		if (tm.getSimSerialNumber() != null) {
			sb.append("@" + tm.getSimSerialNumber().toString());
		} else {
			sb.append("@无法取得SIM卡号");
		}
		if (tm.getSimOperator().equals("")) {
			sb.append("@无法取得供货商代码");
		} else {
			sb.append("@" + tm.getSimOperator().toString());
		}
		if (tm.getSimOperatorName().equals("")) {
			sb.append("@无法取得供货商");
		} else {
			sb.append("@" + tm.getSimOperatorName().toString());
		}
		if (tm.getSimCountryIso().equals("")) {
			sb.append("@无法取得国籍");
		} else {
			sb.append("@" + tm.getSimCountryIso().toString());
		}
		if (tm.getNetworkOperator().equals("")) {
			sb.append("@无法取得网络运营商");
		} else {
			sb.append("@" + tm.getNetworkOperator());
		}
		if (tm.getNetworkOperatorName().equals("")) {
			sb.append("@无法取得网络运营商名称");
		} else {
			sb.append("@" + tm.getNetworkOperatorName());
		}
		// The network type is appended as its integer constant, not as a name.
		if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
			sb.append("@无法取得网络类型");
		} else {
			sb.append("@" + tm.getNetworkType());
		}
		return sb.toString();
	}
}
