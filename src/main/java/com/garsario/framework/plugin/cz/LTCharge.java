package com.garsario.framework.plugin.cz;

import android.app.Activity;

import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;

/**
 * The framework's charge plugin: the game charges its charge points through the payment SDK, and
 * each result goes on to Gift.
 */
public class LTCharge {
	/** The activity hosting the game; JoyLibActivity sets it. */
	public static Activity hostActivity;
	private static LTCharge instance;

	public static LTCharge getInstance() {
		if (instance == null)
			instance = new LTCharge();
		return instance;
	}

	/** Charges the point code of the payment config; the host activity gets the SDK's result. */
	public void startCharge(int code) {
		PaymentJoy.getInstance(hostActivity).startCharge(new PaymentParam(code));
	}

	/** The SDK's result (1 success, 4 user cancel, others failure) as Gift's 1, -2, -1. */
	public void chargeResult(int result) {
		Gift.giveGift(result == 1 ? 1 : result == 4 ? -2 : -1);
	}
}
