package com.telrelix.PaymentSdkV2.Logic;

import java.util.ArrayList;

/**
 * Result callback from an adapter to the SDK; the list starts with the charge index and the amount.
 */
public interface PaymentInnerCb {
	public void InnerResult(int code, ArrayList<String> params);
}
