/*
 * Charges a purchase by sending one text message per unit of the price string, after the user
 * confirms in a dialog. onCreate reads the message body, number, count and charge id from the
 * intent, and confirming sends the first message through sendSMS. The sent-status broadcast
 * reaches SendReceiver, which posts arg1 1 or 0 to mHandler. The handler keeps sending until the
 * static counter sendnum equals price and then reports result 1 to the static callback mCb. A
 * failure after at least one sent message saves the remainder to the "record" preferences and
 * still reports 1, while a failure before any sent message reports 2.
 */
package com.telrelix.PaymentSdkV2.Payments.DX;

import android.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;
import java.util.UUID;

public class PaymentDXActivityUpdata extends Activity {

	public R.string[] paymsg;
	/**
	 * Static and read only through its application context, so it must be assigned before a send
	 * fails with sendnum at least 1.
	 */
	public static PaymentDXActivity paydx;
	String TAG = "PaymentDXActivityUpdata";

	private String smsCode;
	private String smsNumber;
	private SendReceiver receiver;
	private ProgressDialog mDialog;
	private AlertDialog alertDialog;
	private ArrayList<String> cbParam;
	public static PaymentInnerCb mCb;
	private String chargeid = "";
	private String price = "";
	/**
	 * Count of unsent messages written to preferences after a partial failure; with price 5 and
	 * two messages sent it becomes 3.
	 */
	private static int supplementsend = 0;
	private boolean isActivate = false;
	private String Activatenum = "";
	/**
	 * Static, so its value outlives this activity. It is reset to 0 on full success and on a
	 * failure before any message was sent.
	 */
	public static  int sendnum = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			
			// 获取extra数据
			Intent intent = getIntent();
			smsCode = intent.getStringExtra("smsCode");
			Log.e(smsCode, "smsCode");
			smsNumber = intent.getStringExtra("smsNumber");
			Log.e(smsNumber, "smsNumber");
			price = intent.getStringExtra("price");
			Log.e(price, "price");
			Activatenum = intent.getStringExtra("Activatenum");
			Log.e(Activatenum, "Activatenum");
			chargeid = intent.getStringExtra("chargeid");
			Log.e(chargeid,"chargeid");
			Log.e(sendnum+"", "sendnum");
			// Without a price or charge id nothing is sent: the callback gets result 2 with four
			// empty strings.
			if (price == null || chargeid == null) {
				cbParam = new ArrayList<String>();
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(2, cbParam);
				Toast.makeText(PaymentDXActivityUpdata.this, "发送失败！",
						Toast.LENGTH_LONG).show();
				Log.e(TAG, "payment failed !!!");
				finish();
			}else{//可以执行，不为空
			mDialog = new ProgressDialog(PaymentDXActivityUpdata.this);
			mDialog.setCancelable(false);
			mDialog.setMessage("正在发送第 " + (sendnum + 1) + "条,请稍后");
			

			// One receiver shares the progress dialog and mHandler and is registered again for
			// each message by sendSMS.
			receiver = new SendReceiver(mDialog, mHandler);

			AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDXActivityUpdata.this);
			alertDialog = 
				
				builder
					.setCancelable(false)
					.setTitle("提示")
					.setMessage("是否发送" + price+"条短信？1元/条，请点击确定发送短信确认购买")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only the first message is sent here; each further one is started by
							// mHandler after the previous send succeeds.
							mDialog.show();
							// 发送短信
							sendSMS(PaymentDXActivityUpdata.this, smsCode, smsNumber, receiver);
							Log.e(sendnum+"", "sendnum");
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancelling reports result 2 with the charge id and turns off post
							// data, so no verification follows.
							cbParam = new ArrayList<String>();
							cbParam.add(chargeid);// 充值 id
							cbParam.add("");
							cbParam.add("");
							cbParam.add("");
							PaymentConfig.getInstance().setPostData(false);// 取消后不发送验证
							
							 mCb.InnerResult(2, cbParam);
							Toast.makeText(PaymentDXActivityUpdata.this, "发送失败！",
									Toast.LENGTH_LONG).show();
							Log.e(TAG, "payment failed !!!");
							finish();
						}
					}).create();
			alertDialog.show();

			Log.e(sendnum+"", "sendnum");
			
		}
		}catch (Exception e) {
			// Any exception during setup lands here, for example when mCb has not been set.
			Toast.makeText(this, "您的机器暂时不支持此功能", Toast.LENGTH_SHORT).show();
			Log.e(TAG, "不支持此功能");
			e.printStackTrace();
		}
	}


	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// arg1 is 1 when SendReceiver saw a successful send and 0 otherwise.
			if (msg.arg1 == 1) {
				sendnum ++;
				mDialog.setCancelable(false);
				mDialog.setMessage("正在发送第 " + sendnum + "条,请稍后");
				mDialog.show();
				
				//已发送的短信等于总的短信
			if (sendnum == Integer.parseInt(price)) {
				
				Log.e(TAG, "真正发送成功");
				cbParam = new ArrayList<String>();
				cbParam.add(chargeid);// 充值 id
				cbParam.add(price + "");
				cbParam.add("");
				cbParam.add("");

				try {
					if (mDialog != null) {
						Log.e(sendnum + "", "sendnum");
						mDialog.dismiss();
						mDialog = null;
						sendnum = 0; //重置已发送的短信数
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Post data is turned on only here, after every message was sent.
				PaymentConfig.getInstance().setPostData(true);// 充值后发送验证
				mCb.InnerResult(1, cbParam);
				Toast.makeText(PaymentDXActivityUpdata.this, "发送成功！",
						Toast.LENGTH_LONG).show();
				
				// 完成
				finish();
			} else {
				sendSMS(PaymentDXActivityUpdata.this, smsCode, smsNumber, receiver);
				Log.e(sendnum+"", "sendnum");
			 }
		 } else {
			 
			 
			 // At least one message went out, so the purchase is reported as result 1, but post
			 // data stays off and the shortfall is stored instead.
			 if(sendnum >= 1){
				 supplementsend = Integer.parseInt(price) - sendnum;//重新计算可以补发的短信数量
				//保存文件中剩余短信数量,如果下次执行短信会自动补发
				 SharedPreferences preferences = paydx.getApplicationContext().getSharedPreferences("record", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				 editor = editor.putInt("supplementsend", supplementsend);
				// Activatenum is stored beside the remaining count so both can be read back
				// together on a later run.
				editor.putString("Activatenum",Activatenum);
				 editor.commit();
				 cbParam = new ArrayList<String>();
					cbParam.add(chargeid);// 充值 id
					cbParam.add(price + "");
					cbParam.add("");
					cbParam.add("");
					try {
						if (mDialog != null) {
							mDialog.dismiss();
							mDialog = null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					PaymentConfig.getInstance().setPostData(false);
					mCb.InnerResult(1, cbParam);
					Toast.makeText(PaymentDXActivityUpdata.this, "发送成功！",
							Toast.LENGTH_LONG).show();
					// 完成
					finish();
			 }else{
		 // The first message failed, so the counter is cleared and result 2 is reported.
		 sendnum = 0;
			cbParam = new ArrayList<String>();
			cbParam.add(chargeid);// 充值 id
			cbParam.add("");
			cbParam.add("");
			cbParam.add("");
			try {
				if (mDialog != null) {
					mDialog.dismiss();
					mDialog = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			PaymentConfig.getInstance().setPostData(false);// 失败后不发送验证
			mCb.InnerResult(2, cbParam);
			Toast.makeText(PaymentDXActivityUpdata.this, "发送失败！",
					Toast.LENGTH_LONG).show();
			Log.e(TAG, "payment failed !!!");
			finish();
			 }
		}

	}
	};

	/**
	 * Each call registers the receiver under a new random action string, so a broadcast matches
	 * only the registration made for this message. setPackage keeps the broadcast inside this app.
	 */
	private static void sendSMS(Context context, String msg, String number,
			SendReceiver receiver) {

		String action = "com.telrelix.Order." + UUID.randomUUID().toString();
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		context.registerReceiver(receiver, filter);
		SmsManager manager = SmsManager.getDefault();
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);

		Log.i("SendSMS", "msg:" + msg);

		// Only a sent intent is given and no delivery intent, so success means the message left
		// the device.
		manager.sendTextMessage(number, null, msg, pi, null);

	}

}
