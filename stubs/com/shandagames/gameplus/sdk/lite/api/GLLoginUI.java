// Stand-in for Shanda's GamePlus SDK (com.shandagames.gameplus): the sign-in dialog, which cannot sign in.
package com.shandagames.gameplus.sdk.lite.api;

import android.app.Activity;
import android.app.AlertDialog;

public class GLLoginUI {
	public static void show(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("GamePlus").setMessage("登录失败").setPositiveButton("返回", null).show();
	}
}
