package com.telrelix.PaymentSdkV2.Payments.Checkout;

/**
 * The app's key for in-app billing.
 */
public class CheckoutKey {
	private static CheckoutKey mInstance = null;
	private String mKey = "";

	public static CheckoutKey GetInstance() {
		if (mInstance == null) {
			mInstance = new CheckoutKey();
		}
		return mInstance;
	}

	public void SetKey(String key) {
		mKey = key;
	}
}
