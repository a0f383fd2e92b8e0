package com.telrelix.PaymentSdkV2;

/**
 * One charge request: the number of the charge point in the payment config.
 */
public class PaymentParam {
	private int mChargeIndex;

	public PaymentParam(int chargeIndex) {
		mChargeIndex = chargeIndex;
	}

	public int getChargeIndex() {
		return mChargeIndex;
	}
}
