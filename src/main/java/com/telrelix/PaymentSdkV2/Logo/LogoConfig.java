package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentConst;

/**
 * Holds the logo config (joy_logo.chg) and the host activity, and shows a logo type by its name:
 * "begin" at start, "exit" on exit.
 */
public class LogoConfig {
	private final static String TAG = "LogoConfig";
	public final static String LOGO_BEGIN = "begin";
	public final static String LOGO_EXIT = "exit";
	private static LogoConfig mInstance = null;
	private LogoCfgData mCfgData;
	private Activity mActivity;

	public static LogoConfig getIntance() {
		if (mInstance == null) {
			mInstance = new LogoConfig();
		}
		return mInstance;
	}

	public void init(Activity activity) {
		mActivity = activity;
		mCfgData = new LogoRdJson().readCfgFile(PaymentConst.LOGO_CFG_FILE, activity);
	}

	public LogoCfgData.Logo_type getLogoTypeDataByName(String name) {
		return mCfgData == null ? null : mCfgData.getLogoTypes().get(name);
	}

	public Activity getmActivity() {
		return mActivity;
	}

	/**
	 * Shows the logo type of that name on the screen its logo_type names; false if there is none.
	 */
	public boolean showLogo(String name, boolean canExit) {
		LogoCfgData.Logo_type logo_type = getLogoTypeDataByName(name);
		if (logo_type == null) {
			return false;
		}
		Log.i(TAG, "show " + name + " on " + logo_type.getLogo_type());
		if ("ImgViewLogo".equals(logo_type.getLogo_type())) {
			ImgViewLogo logo = new ImgViewLogo();
			logo.setLogos(logo_type);
			logo.showLoge(mActivity);
			return true;
		}
		Intent intent = new Intent().setClassName(mActivity, LogoConfig.class.getPackage().getName() + "." + logo_type.getLogo_type());
		intent.putExtra("logo_name", name);
		intent.putExtra("canExit", canExit);
		mActivity.startActivity(intent);
		return true;
	}
}
