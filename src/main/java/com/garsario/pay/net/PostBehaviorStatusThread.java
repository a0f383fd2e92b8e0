package com.garsario.pay.net;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.HttpConnUtil;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.JoyConstants;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.Utils;

/**
 * Reports a user behaviour of this game to the Joy community server's start-of-app address in the
 * background; its one caller reports 1, the start of the app.
 */
public class PostBehaviorStatusThread extends Thread {

	private final Context context;
	private final int behavior;

	public PostBehaviorStatusThread(Context context, int behavior) {
		this.context = context;
		this.behavior = behavior;
	}

	public void run() {
		HttpConnUtil.getConnectionResponse(JoyConstants.USER_START_APP + "&gameId=" + Utils.getAppId(context)
				+ "&behavior=" + behavior);
	}
}
