/*
 * Wraps the platform SmsManager as a process-wide singleton; every send reports through one shared
 * pair of pending intents. The sent intent is limited to this package and carries a random token,
 * which SMSCharge's receiver checks before it acts on a result.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SmsUtil {
	private static SmsUtil su;
	private SmsManager sms = null;
	private Context ctx;

	PendingIntent sentPI = null;
	PendingIntent deliveredPI = null;
	
	public static final String LT_SENT = "LT_SMS_SEND";
	public static final String LT_DELIVERED = "LT_SMS_DELIVERED";

	static final String EXTRA_SENT_TOKEN = "lt_sent_token";
	/**
	 * 130 random bits written in base 32, created once when the class loads and unchanged for the
	 * life of the process.
	 */
	static final String SENT_TOKEN = new BigInteger(130, new SecureRandom()).toString(32);
	
	private SmsUtil(Context ctx) {
		this.ctx = ctx;
		sms = SmsManager.getDefault();		
		try {
			Intent sentIntent = new Intent(LT_SENT);
			sentIntent.setPackage(ctx.getPackageName());
			sentIntent.putExtra(EXTRA_SENT_TOKEN, SENT_TOKEN);
			// With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent takes
			// on these extras, so the current token is what comes back.
			sentPI = PendingIntent.getBroadcast(ctx, 0,
					sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			deliveredPI = PendingIntent
					.getBroadcast(ctx, 0, new Intent(LT_DELIVERED), 0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static SmsUtil getInstance(Context ctx) {
		// The first context passed in is kept; later arguments are ignored.
		if (su == null) {
			su = new SmsUtil(ctx);
		}

		return su;
	}
	
	public void sendTextMessage(String phoneNum, String content) {
		sms.sendTextMessage(phoneNum, null, content, sentPI, deliveredPI);
	}
}
