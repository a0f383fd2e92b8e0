// Stand-in for Shanda's GamePlus SDK (com.shandagames.gameplus): the recharge dialogs; a recharge fails unless a test sets paid.
package com.shandagames.gameplus.sdk.lite.api;

import android.app.Activity;

import com.shandagames.gameplus.GamePlus;
import com.shandagames.gameplus.api.callback.GLDialogDismissCB;

import java.util.HashMap;
import java.util.Map;

public class GLChargeUI {
	private static boolean paid;

	/** Test hook: whether a recharge goes through (it also needs a signed-in user). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void rechargeRMBCoinInGame(Activity activity, String name, String serverUrl, float rate, float price, GLDialogDismissCB cb) {
		recharge("RMB", name, price, cb);
	}

	public static void rechargeGCoinInGame(Activity activity, String name, String serverUrl, float rate, float price, GLDialogDismissCB cb) {
		recharge("GCoin", name, price, cb);
	}

	private static void recharge(String coin, String name, float price, GLDialogDismissCB cb) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("coin", coin);
		result.put("name", name);
		result.put("price", "" + price);
		result.put("status", paid && GamePlus.isLogin() ? "1" : "0");
		cb.onDismiss(result);
	}
}
