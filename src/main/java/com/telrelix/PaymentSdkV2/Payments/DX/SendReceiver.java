/*
 * Turns the sent-status broadcast for one text message into a Message for the handler given at
 * construction. arg1 is 1 when the result code is RESULT_OK or 1 and 0 otherwise. It then
 * unregisters itself, so each registration handles one broadcast.
 */
package com.telrelix.PaymentSdkV2.Payments.DX;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

public class SendReceiver extends BroadcastReceiver {
	private static final String TAG = "SendReceiver";
	public static PaymentInnerCb mCb ;
	private ProgressDialog dialog;
	
	private String goodID;
	private String goodName;
	private String resulestring;
	
	public static SendReceiver sReceiver;
	private Handler mHandler;
	
	/**
	 * The handler given here receives every outcome, and its thread runs the follow-up sends.
	 */
	public SendReceiver(ProgressDialog dialog, Handler mHandler){
		this.dialog = dialog;
		this.mHandler = mHandler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The result code is the one SmsManager set when it fired the sent PendingIntent.
		int resultCode = getResultCode();
		Log.i(TAG, "resultCode==>"+resultCode);
		if (resultCode == Activity.RESULT_OK || resultCode == 1) {
			Log.i(TAG, "短信已成功发送");
			Message message = new Message();
			message.obj = "短信已成功发送,请注意查看移动短信通知";
			message.arg1 = 1;
			message.setTarget(mHandler);
			message.sendToTarget();
			// Unregistering after each result is required because sendSMS registers the same
			// object again for the next message.
			context.unregisterReceiver(this);
		} else {
			Log.i(TAG, "短信发送失败");
			Message message = new Message();
			message.obj = "短信发送失败,请重试";
			message.arg1 = 0;
			message.setTarget(mHandler);
			message.sendToTarget();
			context.unregisterReceiver(this);
		}
	}

}
