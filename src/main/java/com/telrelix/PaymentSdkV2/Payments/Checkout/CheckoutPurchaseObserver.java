package com.telrelix.PaymentSdkV2.Payments.Checkout;

import android.app.Activity;
import android.os.Handler;

/**
 * Passes each billing result to the registered CheckoutResult on the given handler's thread.
 */
public class CheckoutPurchaseObserver {
	private Handler mHandler;
	private CheckoutResult mCb;

	public CheckoutPurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}

	public void registerCb(CheckoutResult cb) {
		mCb = cb;
	}

	void postResult(final int result, final String itemId, final String err) {
		mHandler.post(new Runnable() {
			public void run() {
				if (mCb != null) {
					mCb.operatorResult(result, "", itemId, err);
				}
			}
		});
	}
}
