/*
 * Charges a purchase by sending a run of text messages, one per unit of price, after the user
 * confirms in a dialog. onCreate reads the code, number, price and charge id from the intent. The
 * confirm button sends the first message. Each sent-status broadcast reaches mHandler through
 * SendReceiver, which then sends the next message or finishes. The static sendnum counts confirmed
 * sends and the static mCb receives the final result, so mCb must be set before the activity
 * starts.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.PaymentInterface;

import java.util.ArrayList;

public class PaymentDXActivity extends Activity{
	String TAG = "PaymentResultActivity";
	private static String smsCode;
	/**
	 * Count of messages confirmed so far. It is static, so it outlives the activity, and it is
	 * reset to 0 on success or failure.
	 */
	private static int sendnum = 0;
	private String smsNumber;
	private ProgressDialog mDialog;
	private AlertDialog alertDialog;
	private ArrayList<String> cbParam;
	public R.string[] paymsg;
	public static PaymentDXActivity paydx;
	private SendReceiver receiver;
	private String chargeid = "";
	private String price  = "";

 	private int sendtime = 0;
 	private boolean isActivate = false;
	private String Activatenum = "";
	/**
	 * Set by the caller before launching; onCreate and mHandler use it without a null check.
	 */
	public static PaymentInnerCb mCb;
	
	
	private Handler mHandler = new Handler() {
    	public void handleMessage(Message msg) {
    		// An arg1 of 1 means the last message went out. price must parse as an int and is the
    		// total number to send: with price "3" the codes sent are smsCode+"0", "1" and "2",
    		// and the third confirmation makes sendnum 3 and reports success.
    		if(msg.arg1 == 1){
    			sendnum ++;
    			int c = Integer.parseInt(price);
    			if(sendnum == c){
    				sendnum = 0;
    				// Success list holds the charge id, the price, then two empty entries.
    				cbParam = new ArrayList<String>();
					cbParam.add(chargeid);
					cbParam.add(price+"");
					cbParam.add("");
					cbParam.add("");
					// Dismiss errors are only printed, so the result callback still runs.
					try{
						if(mDialog != null)
						{
							mDialog.dismiss();
							mDialog = null;
						}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					
					//feedback
					PaymentConfig.getInstance().setPostData(true);
					mCb.InnerResult(PaymentInterface.RESULT_CODE_PAYMENT_SUCCESS, cbParam);
    				Toast.makeText(PaymentDXActivity.this, "发送成功！", Toast.LENGTH_LONG).show();
    				finish();
    			} else {
    				sendSMS(PaymentDXActivity.this,smsCode+sendnum,smsNumber,receiver);
    			}
    		} else {
    			// Any other arg1 stops the run at once; the failure list leaves price empty.
    			sendnum = 0;
    			cbParam = new ArrayList<String>();
				cbParam.add(chargeid);
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				try{
					if(mDialog != null)
					{
						mDialog.dismiss();
						mDialog = null;
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				
				//feedback
				PaymentConfig.getInstance().setPostData(false);
    			mCb.InnerResult(PaymentInterface.RESULT_CODE_PAYMENT_FAILL, cbParam);
				Toast.makeText(PaymentDXActivity.this, "发送失败！", Toast.LENGTH_LONG).show();
				Log.e(TAG, "payment failed !!!");
				finish();
    		}
    	}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		try {
			super.onCreate(savedInstanceState);
			Intent intent = getIntent();
			smsCode = intent.getStringExtra("smsCode");
			smsNumber = intent.getStringExtra("smsNumber");
			price = intent.getStringExtra("price");
			chargeid = intent.getStringExtra("chargeid");
			// Without a price or charge id nothing is sent, and failure is reported with four
			// empty entries; setPostData is not called on this path.
			if(price == null || chargeid == null)
			{
				cbParam = new ArrayList<String>();
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				
				//feedback
				mCb.InnerResult(PaymentInterface.RESULT_CODE_PAYMENT_FAILL, cbParam);
				Toast.makeText(PaymentDXActivity.this, "发送失败！", Toast.LENGTH_LONG).show();
				Log.e(TAG, "payment failed !!!");
				finish();
				return;
			}
			mDialog = new ProgressDialog(this);
			mDialog.setCancelable(false);
			mDialog.setMessage("正在发送,请稍后");
			// The receiver holds both the progress dialog and mHandler, which is how send results
			// come back here.
			receiver = new SendReceiver(mDialog,mHandler);
			alertDialog = new AlertDialog.Builder(this)
			.setCancelable(false)
			.setTitle("提示")
			.setMessage("是否发送"+ price+"条短信？1元/条，请点击确定发送短信确认购买")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mDialog.show();
					// Starts the run with sendnum as the suffix, normally 0.
					PaymentDXActivity.sendSMS(PaymentDXActivity.this,smsCode+sendnum,smsNumber,receiver);
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cbParam = new ArrayList<String>();
							cbParam.add(chargeid);
							cbParam.add("");
							cbParam.add("");
							cbParam.add("");

							//feedback
							PaymentConfig.getInstance().setPostData(false);
							mCb.InnerResult(PaymentInterface.RESULT_CODE_PAYMENT_FAILL, cbParam);
							Toast.makeText(PaymentDXActivity.this, "发送失败！", Toast.LENGTH_LONG).show();
							Log.e(TAG, "payment failed !!!");
							finish();
						}
					}).create();
			alertDialog.show();
			}catch (Exception e){
				Toast.makeText(this, "您的机器暂时不支持此功能", Toast.LENGTH_SHORT).show();
				Log.e(TAG, "不支持此功能");
				e.printStackTrace();
			}
	}
	

	/**
	 * Registers the receiver for the order action, guarded by the SDK broadcast permission, then
	 * sends msg with a sent-status PendingIntent aimed at the app's own package; no delivery
	 * report is requested. It is called once per message, so the receiver is registered again
	 * before each send.
	 */
	private static void sendSMS(Context context,String msg,String number,SendReceiver receiver){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.telrelix.Order");
		context.registerReceiver(receiver, filter, "com.telrelix.PaymentSdkV2.PAYMENT_BROADCAST_PERMISSION", null);
		SmsManager manager = SmsManager.getDefault();
		Intent intent1 = new Intent("com.telrelix.Order");
		intent1.setPackage(context.getPackageName());
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent1, 0);
		Log.i("SendSMS","msg:" + msg);
		manager.sendTextMessage(number, null, msg, pi, null);
	}
}
