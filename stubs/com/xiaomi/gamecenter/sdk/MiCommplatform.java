// Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk): an offline payment answers failed (-18003) unless a test sets paid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {
	private static MiCommplatform instance;
	private static boolean paid;
	private boolean debug;
	MiAppInfo appInfo;

	/** Test hook: whether a payment goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	public void miSetDebugMode(boolean debug) {
		this.debug = debug;
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, OnPayProcessListener listener) {
		if (debug) {
			Log.d("MiCommplatform", "pay " + info.getProductCode() + " x" + info.getCount() + " order " + info.getCpOrderId());
		}
		listener.finishPayProcess(paid && info.getCount() > 0 ? 0 : -18003);
	}
}
