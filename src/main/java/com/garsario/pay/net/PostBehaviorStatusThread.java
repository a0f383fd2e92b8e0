package com.garsario.pay.net;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.HttpConnUtil;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.JoyConstants;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.Utils;

/**
 * Reports a user behaviour of this game to the Joy community server in the background; 1 is the
 * start of the app.
 */
public class PostBehaviorStatusThread extends Thread {

	public static final int START_APP = 1;

	private final Context context;
	private final int behavior;

	public PostBehaviorStatusThread(Context context, int behavior) {
		this.context = context;
		this.behavior = behavior;
	}

	public void run() {
		String url = behavior == START_APP ? JoyConstants.USER_START_APP
				: JoyConstants.USER_ACTION_URL;
		HttpConnUtil.getConnectionResponse(url + "&gameId=" + Utils.getAppId(context)
				+ "&behavior=" + behavior);
	}
}
