package com.telrelix.PaymentSdkV2.Payments.Checkout;

/**
 * Hands the answers of the billing host to the registered observer.
 */
public class ResponseHandler {
	private static CheckoutPurchaseObserver sObserver = null;

	public static synchronized void register(CheckoutPurchaseObserver observer) {
		sObserver = observer;
	}

	public static synchronized void unregister(CheckoutPurchaseObserver observer) {
		sObserver = null;
	}

	static synchronized void response(int result, String itemId, String err) {
		if (sObserver != null) {
			sObserver.postResult(result, itemId, err);
		}
	}
}
