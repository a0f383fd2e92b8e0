package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;

import java.util.Map;
import java.util.TreeMap;

/**
 * A logo or exit view shown over the given activity, with the logos of one logo type.
 */
public abstract class AbsLogo {
	protected int logo_num;
	protected Map<Integer, Logos> logos;

	/**
	 * What a view logo reads of one logo of the config.
	 */
	public interface Logos {
		String getLogo_src();

		int getLogo_time();

		int getLogo_bgcolor_r();

		int getLogo_bgcolor_g();

		int getLogo_bgcolor_b();
	}

	public void setLogos(LogoCfgData.Logo_type logo_type) {
		logo_num = logo_type.getLogo_num();
		logos = new TreeMap<Integer, Logos>(logo_type.getLogos());
	}

	public abstract void showLoge(Activity activity);
}
