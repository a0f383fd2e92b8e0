// Stand-in for the UUCUN pay SDK (com.google.pay, not Google's): a charge answers a failed result unless a test sets paid.
package com.google.pay;

import android.app.Activity;

public class AppConnect {
	private static AppConnect instance;
	private static boolean paid;
	private String appKey;

	/** Test hook: whether a charge goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static AppConnect getInstance(Activity activity) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void initSdk(String appKey, String appId) {
		this.appKey = appKey;
	}

	public void pay(String goodsName, int price, int count, String desc, Object extra, FeeCallBack callBack) {
		callBack.onStart();
		if (appKey != null && paid) {
			callBack.onSuccess();
		} else {
			callBack.onResult(1, "计费失败 " + goodsName);
		}
	}

	@Override
	public void finalize() {
		instance = null;
	}
}
