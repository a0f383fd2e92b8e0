package com.telrelix.PaymentSdkV2.MoreGame;

import android.app.Activity;

/**
 * Base of a "more games" channel.
 */
public abstract class MoreGameCenter {
	public abstract void enterGameCenter(Activity ac);
}
