/*
 * Holds shared names, storage paths and server endpoints for the SDK's files and requests. Every
 * storage path is built at class load from the external storage root joined with the Joy
 * directory, so the strings exist whether or not a card is mounted. is_exists_sdCard records the
 * mount state at that same moment and is not refreshed. Utils.getUid reads both DEVICE_KEY_PATH
 * and is_exists_sdCard from here.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms.Mix;

import android.os.Environment;

public class JoyConstants {
	public static final boolean IS_THEME = false;
	public static final boolean IS_DEBUG = false;

	public static final String LOGIN_RECORD_DIR_NAME = "record";
	public static final String LOGIN_RECORD_FILE_NAME ="record.config";
	public static final String IS_CLICK_RATE = "IS_CLICK_RATE";
	public static final String IS_CLICK_MAIL = "IS_CLICK_MAIL";
	public static final String GET_GIFT_TIME = "get_gift_time";
	
	/**
	 * Set once by the static block below, so later mounts or unmounts are not seen.
	 */
	public static boolean is_exists_sdCard = false;
	
	public static final String JOY_DIR_NAME = "Joy";
	public static final String JOY_PIC_NAME = "Pic";
	public static final String JOY_CACHE_NAME = "Cache";
	public static final String JOY_AD_NAME = "Ad";
	public static final String JOY_APP_NAME = "App";
	public static final String DEVICE_KEY_NAME = "dk.pro";
	
	public static final String CHARGE_APK_NAME = "cha.so";
	public static final String AD_APK_NAME = "ad.apk";
	public static final String SERVER_LIB_APK_NAME = "com.so";
	public static final String CHARGE_VER_NAME = "cha.vp";
	public static final String CHARGE_CONFIG_NAME = "cha.pro";
	public static final String SERVER_LIB_VER_NAME = "com.vp";
	public static final String JOY_SHARE_PERFERENCE = "joy_share";
	public static final String ACCOUNT_DIR_NAME = "users";
	public static final String USER_ID_FILENAME = "userId";
	
	public static final String SD_CARD_ROOT_PATH = Environment.getExternalStorageDirectory().getPath();
	public static final String PHONE_DATA_ROOT_PATH = Environment.getDataDirectory().getPath();
	public static final String DATA_ROOT_PATH = Environment.getDataDirectory().getPath();
	
	/**
	 * Evaluated at class load, e.g. a storage root R gives R/Joy/ and a picture path of
	 * R/Joy/Pic/.
	 */
	public static final String JOY_PATH = SD_CARD_ROOT_PATH + "/" + JOY_DIR_NAME + "/";
	public static final String JOY_PIC_PATH = SD_CARD_ROOT_PATH + "/" + JOY_DIR_NAME + "/" + JOY_PIC_NAME + "/";
	public static final String JOY_CACHE_PATH = SD_CARD_ROOT_PATH + "/" + JOY_DIR_NAME + "/" + JOY_CACHE_NAME + "/";
	public static final String JOY_AD_PATH = SD_CARD_ROOT_PATH + "/" + JOY_DIR_NAME + "/" + JOY_AD_NAME + "/";
	public static final String JOY_APP_PATH = SD_CARD_ROOT_PATH + "/" + JOY_DIR_NAME + "/" + JOY_APP_NAME + "/";
	
	/**
	 * These are sub-paths of JOY_PATH, each ending in a slash except the file path, so file names
	 * can be appended directly.
	 */
	public static final String ACCOUNT_PATH = JOY_PATH + ACCOUNT_DIR_NAME + "/";
	public static final String LOGIN_RECORD_PATH = JOY_PATH + LOGIN_RECORD_DIR_NAME+"/";
	public static final String LOGIN_RECORD_FILE_PATH = LOGIN_RECORD_PATH + LOGIN_RECORD_FILE_NAME;	
	
	public static final String SERVICER_ROOT_URL = "http://10.80.10.62/joycommunity/";
	public static String CONFIG_DIR_NAME = "config";
	/**
	 * CONFIG_DIR_PATH is not final, but DEVICE_KEY_PATH copies its value at class load, so
	 * reassigning it later leaves DEVICE_KEY_PATH unchanged.
	 */
	public static String CONFIG_DIR_PATH = JOY_PATH + CONFIG_DIR_NAME + "/";
	public static final String DEVICE_KEY_PATH = CONFIG_DIR_PATH + DEVICE_KEY_NAME; 
	public static final String PLUG_IN_PROPERTIES = "plugIn.properties";
	
	/**
	 * These fields are not final, so callers may replace them at run time; each starts as the root
	 * plus a controller and action query.
	 */
	public static String GAME_URL = SERVICER_ROOT_URL + "?c=game&a=list";
	public static String USER_ACTION_URL = SERVICER_ROOT_URL + "?c=app2&a=data";
	public static String USER_START_APP = SERVICER_ROOT_URL + "?c=app2&a=start";
	public static String AD_URL = SERVICER_ROOT_URL + "?c=plug2&a=request";

	static {
		// Static blocks and field initializers run in textual order, so this block runs before
		// STORE_DIR and the fields below are set.
		is_exists_sdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		// DEAMON_SERVICE is declared further down without an initializer, so this assignment is
		// its lasting value; adding an initializer there would overwrite it.
		DEAMON_SERVICE = "com.garsario.service.DaemonService";
	}
	
	public static String STORE_DIR = null;
	public static String ConfigAppend = ".ini";
	public static String SuspendAppend = ".sus";
	public static String DEAMON_SERVICE;
	
}
