/*
 * Bills through WebNetInterface SMS billing points and asks the user to confirm first. initPay
 * needs an Activity context and registers a PaymentQqlistener as the event receiver. Pay splits
 * the price string and calls sendMessage, which pre-checks the billing point and shows its
 * contents in a dialog on the UI thread. The SMS billing is sent only when the user confirms.
 * Results reach mCb either from the dialog's cancel button or from the listener's SendSMSCB, which
 * reads the chargeIndex and price stored by the last Pay call. msmState and retPreSMS are static,
 * so every instance shares them.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

import java.util.ArrayList;

public class PaymentQQSMS extends PaymentPayImp 
{
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;
	/**
	 * Set to -1 when the pre-check returns null or fails, 0 when the user confirms the dialog and
	 * 1 on event 1040.
	 */
	public static int msmState = 0;
	public static String contents = null;

	public static PreSMSReturn retPreSMS=null;
    private ArrayList<String> cbParam;
	private String TAG = "PaymentQQSMS";
	
	private String chargeIndex = "";
	private String price = "";
	
	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {

		mContext = appContent;
		mChannelId = appKey;
		mCpId = appId;
		mCb = result;
		// Both calls cast the context to Activity, so a context that is not an Activity throws
		// ClassCastException.
		WebNetInterface.Init((Activity)appContent, new PaymentQqlistener());
		WebNetInterface.SetCurActivity((Activity)mContext);
		return true;
	}

	/*
	 * price : billing point,token,price
	 */
	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {

		// Stored so that PaymentQqlistener can compare it with the event parameter and put it in
		// its result lists.
		this.chargeIndex = chargeIndex;

		// chargeIndex must be numeric
		Integer.parseInt(chargeIndex);
		
		// For example, "5,abc,2.00" gives SMSCommand 5, token "abc" and price "2.00"; fewer than
		// three parts throws ArrayIndexOutOfBoundsException.
		String buffer[] = price.split(",");
		
		this.price = buffer[2];
		sendMessage(Integer.parseInt(buffer[0]),buffer[1]);

	}

	@Override
	public void Final() {
		
	}

	@Override
	public void doStart() {
	}

	@Override
	public void doStop() {
	}

	@Override
	public void doDestroy() {
		// Releases the WebNetInterface state that initPay set up.
		WebNetInterface.Destroy();
	}

	/**
	 * Only a positive SMSCommand is billed; zero or a negative value is only logged, and mCb is
	 * not called.
	 */
	private void sendMessage(int SMSCommand,final String token) {
			if (SMSCommand>0){
					// The result is kept in the static retPreSMS, which the dialog runnable reads
					// later to build its message.
					retPreSMS = WebNetInterface.PreSMSBillingPoint(SMSCommand);
				if(retPreSMS==null){
					Log.e(TAG, "");
					msmState=-1;	
				}else if (retPreSMS.m_bSuccess){		
					// Copied into a final local so that the anonymous runnable and listeners can
					// capture it.
					final int puid_i = SMSCommand;
					((Activity)mContext).runOnUiThread(new Runnable()
					{
						
						@Override
						public void run() {
				            new AlertDialog.Builder(mContext).setTitle("QQ游戏中心").setMessage(retPreSMS.m_contents)
				            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				                          @Override
				                          public void onClick(DialogInterface dialog, int which) 
				                          {
				                        	  // Confirming resets msmState and sends the billing
				                        	  // with the token; the outcome arrives later through
				                        	  // SendSMSCB.
				                        	  msmState=0;
				                        	  WebNetInterface.SMSBillingPoint(puid_i, token);
				                          }
				            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				                          @Override
				                          public void onClick(DialogInterface dialog, int which) {
				              				// Cancelling reports result 2 with the SMSCommand
				              				// value, the stored price and an empty string.
				              				cbParam = new ArrayList<String>();
				              				cbParam.add(puid_i + "");
				              				cbParam.add(price);
				        					cbParam.add("");
				              				mCb.InnerResult(2, cbParam);
				                          }
				            }).show();
						}
					});

				}else{
					// Neither this branch nor the null branch calls mCb, so a failed pre-check
					// reaches the caller only through msmState.
					msmState=-1;
				}	
			}
			else{
				Log.e(TAG,"charge point is not exists");
			}
	}


	private class PaymentQqlistener implements WebNetEvent {

		/**
		 * Event 1040 reports result 1 and events 1041 to 1045 report result 2. Any other code is
		 * ignored. Each list starts with the chargeIndex from the last Pay call and carries the
		 * event code. For 1042 the list holds only the index and the code.
		 */
		public boolean SendSMSCB(int nEvent, String Param) {
				switch(nEvent)
				{
					case 1040:
					{
						msmState=1;
						
						// If Param matches the stored index, the stored price is included;
						// otherwise the price entry is blank, but the result is still 1.
						if(Param.equals(chargeIndex)){
							
							Log.i("计费"+Param, "计费点"+chargeIndex+"第一次发送收费成功");	
							cbParam = new ArrayList<String>();
							cbParam.add(chargeIndex);
							cbParam.add(price);
	        				cbParam.add("");
	        				cbParam.add(nEvent+"");
	        				mCb.InnerResult(1, cbParam);
						}else {
							Log.i("计费"+Param,"我好像没有要发送计费，这不可能发生，难道是上次游戏启动的计费请求？！！！");
							cbParam = new ArrayList<String>();
							cbParam.add(chargeIndex);
							cbParam.add("");
							cbParam.add("");
							cbParam.add(nEvent+"");
							mCb.InnerResult(1, cbParam);
						}
	        			break;
					}
					case 1041:
					{
		        		cbParam = new ArrayList<String>();
		        		cbParam.add(chargeIndex);
		        		cbParam.add(price);
		    			cbParam.add("");
		    			cbParam.add(nEvent+"");
		    			mCb.InnerResult(2, cbParam);
		    			break;
					}
					case 1042:
					{
		        		cbParam = new ArrayList<String>();
		        		cbParam.add(chargeIndex);
		        		cbParam.add(nEvent+"");
		    			mCb.InnerResult(2, cbParam);
						break;
					}
					case 1043:
					{
		        		cbParam = new ArrayList<String>();
		        		cbParam.add(chargeIndex);
		    			cbParam.add("");
		    			cbParam.add("");
		    			cbParam.add(nEvent+"");
		    			mCb.InnerResult(2, cbParam);
						break;
					}
					case 1044:
					{
		        		cbParam = new ArrayList<String>();
		        		cbParam.add(chargeIndex);
		    			cbParam.add("");
		    			cbParam.add("");
		    			cbParam.add(nEvent+"");
		    			mCb.InnerResult(2, cbParam);
						break;
					}
					case 1045:
					{
		        		cbParam = new ArrayList<String>();
		        		cbParam.add(chargeIndex);
		    			cbParam.add("");
		    			cbParam.add("");
		    			cbParam.add(nEvent+"");
		    			mCb.InnerResult(2, cbParam);
		    			Log.i(TAG,"PAYMENT Event INIT ERROR");
						break;
					}
						
					default:
						break;
				}
			// Returns true for every event, whether or not it was handled.
			return true;
		}
		public boolean SyncMicBlogCB(int nEventType, String strInfo) {
			return false;
		}
		
	};
	
}
