package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;

/**
 * A logo or exit view shown over the given activity.
 */
public abstract class AbsLogo {
	public abstract void showLoge(Activity activity);
}
