// Stand-in for the Fortumo SDK: the payment broadcasts it sends to receivers holding a permission.
package com.fortumo.android;

import android.content.Context;

public class Fortumo {
	static String broadcastPermission;

	public static void enablePaymentBroadcast(Context context, String permission) {
		broadcastPermission = permission;
	}

	public static void disablePaymentBroadcast(Context context) {
		broadcastPermission = null;
	}
}
