package com.telrelix.PaymentSdkV2;

/**
 * Result callback to the app: result is 1 success, 2 failure, 4 user cancel, other codes unknown.
 * arrPaymentResult holds at least the charge index [0] and the amount or error [1].
 */
public interface PaymentCb {
	public void PaymentResult(int result, String[] arrPaymentResult);
}
