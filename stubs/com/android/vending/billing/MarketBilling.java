// Stand-in for the market's in-app billing host: billing is supported, a purchase is cancelled (not paid) unless a test's own call says the item is already owned.
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public class MarketBilling {
	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELED = 1;
	public static final int RESULT_BILLING_UNAVAILABLE = 3;
	public static final int RESULT_ITEM_ALREADY_OWNED = 7;
	private static final Set<String> owned = new HashSet<String>();

	public static void setOwned(String productId) {
		owned.add(productId);
	}

	public static int checkBillingSupported(String packageName) {
		return RESULT_OK;
	}

	public static int restoreTransactions(String packageName) {
		return RESULT_OK;
	}

	public static int requestPurchase(String packageName, String productId) {
		return owned.contains(productId) ? RESULT_ITEM_ALREADY_OWNED : RESULT_USER_CANCELED;
	}
}
