package com.telrelix.PaymentSdkV2.Payments.Checkout;

import android.content.Context;

import com.android.vending.billing.MarketBilling;

/**
 * Sends the requests to the market's in-app billing host and hands its answers to the
 * ResponseHandler as CheckoutResult codes.
 */
public class BillingService {
	private Context mContext;

	public void setContext(Context context) {
		mContext = context;
	}

	public void checkBillingSupported() {
		int code = MarketBilling.checkBillingSupported(mContext.getPackageName());
		ResponseHandler.response(code == MarketBilling.RESULT_OK ? 32 : 8, "", code + "");
	}

	public void restoreTransactions() {
		int code = MarketBilling.restoreTransactions(mContext.getPackageName());
		ResponseHandler.response(code == MarketBilling.RESULT_OK ? 128 : 64, "", code + "");
	}

	/**
	 * False if the request could not be sent.
	 */
	public boolean requestPurchase(String productId, String developerPayload) {
		if (mContext == null) {
			return false;
		}
		int code = MarketBilling.requestPurchase(mContext.getPackageName(), productId);
		int result = 2;
		if (code == MarketBilling.RESULT_OK) {
			result = 1;
		} else if (code == MarketBilling.RESULT_USER_CANCELED) {
			result = 4;
		} else if (code == MarketBilling.RESULT_ITEM_ALREADY_OWNED) {
			result = 16;
		} else if (code == MarketBilling.RESULT_BILLING_UNAVAILABLE) {
			result = 8;
		}
		ResponseHandler.response(result, productId, code + "");
		return true;
	}

	public void unbind() {
		mContext = null;
	}
}
