package com.garsario.framework.plugin.cz;

import android.app.Activity;

import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;
import com.telrelix.PaymentSdkV2.Logic.PaymentCfgData;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;

import lt.fenrania.cm.CMSMS;

/**
 * The framework's charge plugin: the game charges its charge points through the payment SDK, and
 * each result goes on to Gift. China Mobile's new game billing (payment type 22), which the SDK does
 * not serve, goes through the glue CMSMS.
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

	/** Whether the payment config says China Mobile's new game billing (22). */
	public static boolean isNewCM() {
		PaymentCfgData cfg = PaymentConfig.getInstance().getCfgData(hostActivity);
		return cfg != null && cfg.mCfgDataType == PaymentConst.PAYMENT_TYPE_NEWCM;
	}

	/**
	 * Charges the point code of the payment config; the host activity gets the SDK's result. Type 22
	 * bills the point's code (its price field, as CMG's) through CMSMS, which gives the Gift itself.
	 */
	public void startCharge(int code) {
		if (isNewCM()) {
			CMSMS.sendSMS(true, true, PaymentConfig.getInstance().getCfgData(hostActivity).mChargePts.get(code).mPrice);
			return;
		}
		PaymentJoy.getInstance(hostActivity).startCharge(new PaymentParam(code));
	}

	/** The SDK's result (1 success, 4 user cancel, others failure) as Gift's 1, -2, -1. */
	public void chargeResult(int result) {
		Gift.giveGift(result == 1 ? 1 : result == 4 ? -2 : -1);
	}
}
