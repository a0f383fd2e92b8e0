/*
 * Looks up localized strings from a properties file in the app assets. The first call's Resources
 * and the loaded Properties are cached in static fields and reused by every later call. The file
 * is chosen for the default locale seen at class load, with a locale-free file as the fallback.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms.Mix;

import android.content.res.Resources;

import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public class LocalUtil {
	public static final String LANGUAGE = Locale.getDefault().getLanguage();
	public static final String COUNTRY = Locale.getDefault().getCountry();
	public static final String STRINGS = "strings";
	public static final String STRINGS_DEFAULT_FILE_NAME = STRINGS + ".language";
	/**
	 * E.g. language zh and country CN give strings.zh-CN.language; this is fixed at class load, so
	 * a later locale change is not followed.
	 */
	public static final String STRINGS_FILE_NAME = STRINGS + "." + LANGUAGE + "-" + COUNTRY + ".language";
	private static Resources mResource = null;
	private static Properties mProperties = null;
	
	public static String getLocalString(Resources resource, String key)	{
		String value = null;
		
		try {
			// Only the first non-null Resources is kept; the argument on later calls is ignored.
			if (mResource == null) {
				mResource = resource;
			}
			// If loading failed, mProperties stays null and the load is retried on the next call.
			if (mProperties == null) {
				mProperties = getProperties(mResource);
			}
			Properties p = mProperties;
			if (p != null)	{
				value = p.getProperty(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
	
	private static Properties getProperties(Resources resource)	{
		InputStream is = null;
		Properties properties = null;
		
		try {
			is = resource.getAssets().open(STRINGS_FILE_NAME);
		} catch (Exception e) {
			e.printStackTrace();
			// Reached when the locale file cannot be opened; the default file is tried next, and
			// null is returned if it fails too.
			try {
				is = resource.getAssets().open(STRINGS_DEFAULT_FILE_NAME);
			} catch (Exception e1) {
				e1.printStackTrace();
				return null;
			}
		}
		
		if (is == null)	{
			return null;
		}
		
		try {
			properties = new Properties();
			properties.load(is);
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
		return properties;
	}
}
