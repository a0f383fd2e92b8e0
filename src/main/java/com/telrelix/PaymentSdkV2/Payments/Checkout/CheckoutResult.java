package com.telrelix.PaymentSdkV2.Payments.Checkout;

/**
 * Receives the in-app billing results as PaymentCb codes: 1 paid, 2 failed, 4 cancelled, 8 not
 * supported, 16 already bought, 32 init ok, 64 init failed, 128 restore ok.
 */
public interface CheckoutResult {
	void operatorResult(int mResult, String itemId, String mCateId, String _sErr);
}
