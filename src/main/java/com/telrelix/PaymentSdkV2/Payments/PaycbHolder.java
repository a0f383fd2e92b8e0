/*
 * Lazily created singleton that keeps one payment result callback for other payment code to fetch.
 */
package com.telrelix.PaymentSdkV2.Payments;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

public class PaycbHolder {
	private static PaycbHolder mInstanceHolder = null;
	private static PaymentInnerCb mCb = null;

	public static PaycbHolder getInstance() {
		if (mInstanceHolder == null) {
			mInstanceHolder = new PaycbHolder();
		}
		return mInstanceHolder;
	}

	public void init(PaymentInnerCb resultCb) {
		// The field is static, so each init replaces the shared callback; getPaycb returns null
		// before any init.
		this.mCb = resultCb;
	}

	public PaymentInnerCb getPaycb() {
		return this.mCb;
	}
}
