/*
 * Bridges the SMS billing SDK to PaymentPayImp. initPay stores the context, ids and callback and
 * calls SMS.gameStart. Pay hands off to checkFee with the charge point name, the price and the
 * first two reserves. reserves[1] must be "true" or "false": "true" bills a one-time point that
 * SMS.checkFee may report as already paid, and "false" bills a repeatable point under a unique
 * name. Results arrive either directly from checkFee or through the shared SMSListener. Each path
 * sends InnerResult the charge index, the fee name, an empty string and SMS.getResult(), with 1
 * for success and 2 for failure or cancel.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentCT extends PaymentPayImp {
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentCT";
	/**
	 * Replaced with a new list on every report instead of being cleared, so a list already passed
	 * to InnerResult is not changed afterwards.
	 */
	private ArrayList<String> cbParam;
	String chargePoint = "";
	
	@Override
	public boolean initPay(Context appContent, String appId, String appKey,PaymentInnerCb result) {
		mContext = appContent;
		mChannelId = appKey;
		mCpId = appId;
		mCb = result;
		// The cast needs the context to be an Activity, and initPay returns true without checking
		// anything from the SDK.
		SMS.gameStart((Activity) this.mContext);
		return true;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,String... reserves) {
		if (chargeIndex == null) {
			Log.e(TAG, "chargeIndex is null");
			return;
		}
		// Stored in a field so the listener, which fires later, can put it first in its result
		// list.
		this.chargePoint = chargeIndex;
		// reserves needs at least two entries: reserves[0] goes to SMS.checkFee as its fourth
		// argument and reserves[1] picks the mode.
		checkFee(chargePt, price, reserves[0], reserves[1], chargePoint);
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
	}
	
	private void checkFee(String feeName, String price, String reserve1, String reserve2, String chargeIndex)
	{
		// Calling equals on the literal sends a null reserve2 to the invalid branch instead of
		// throwing.
		if("true".equals(reserve2))
		{
			Log.i(TAG, "is once point");
			// A true return is treated as "already bought", and success is reported at once
			// without waiting for the listener.
			if (SMS.checkFee(feeName, (Activity) this.mContext, listener, reserve1, "开启["+feeName+"]功能,点击确定将会发送一条["+price+"]元短信,不含信息费.", "发送成功!", true))
			{
				if (mCb != null) {
					cbParam = new ArrayList<String>();
					cbParam.add(chargePoint);
					cbParam.add(feeName);
					cbParam.add("");
					cbParam.add("" + SMS.getResult());
					mCb.InnerResult(1, cbParam);
					Log.i(TAG, feeName+"is already bought");
				}
				else{
					Log.e(TAG, "mCb is not init");
				}
			}
		}
		else if("false".equals(reserve2))
		{
			Log.i(TAG, "not once point");
			// Appending the current millisecond count gives each repeatable purchase a distinct
			// fee name, and the listener then receives that suffixed name as feeName.
			SMS.checkFee(feeName+System.currentTimeMillis(), (Activity) this.mContext, listener, reserve1, "开启["+feeName+"]功能,点击确定将会发送一条["+price+"]元短信,不含信息费.", "发送成功!", false);
		}
		else{
			Log.e(TAG,"reserve2 is invalid");
		}
		
	}
	
	/**
	 * smsFail and smsCancel both report code 2 and differ from each other only in the fee name and
	 * the result value they carry.
	 */
	private SMSListener listener = new SMSListener() {

		@Override
		public void smsOK(String feeName) {
			// 付费成功
			if (mCb != null) {
				cbParam = new ArrayList<String>();
				cbParam.add(chargePoint);
				cbParam.add(feeName);
				cbParam.add("");
				cbParam.add("" + SMS.getResult());
				mCb.InnerResult(1, cbParam);
			}
			else{
				Log.e(TAG, "mCb is not init");
			}
		}

		@Override
		public void smsFail(String feeName, int result) {
			// 付费失败 ,result为失败/取消的长代码.
			Log.e("SMSListener", "计费失败!模式:[" + feeName + "] 错误码:" + result);
			if (mCb != null) {
				cbParam = new ArrayList<String>();
				cbParam.add(chargePoint);
				cbParam.add(feeName);
				cbParam.add("");
				cbParam.add("" + SMS.getResult());
				mCb.InnerResult(2, cbParam);
			}
			else{
				Log.e(TAG, "mCb is not init");
			}
		}

		@Override
		public void smsCancel(String feeName, int result) {
			// 用户点击取消.
			Log.e("SMSListener", "用户点击取消!计费点:" + feeName + " 错误码:" + result);
			if (mCb != null) {
				cbParam = new ArrayList<String>();
				cbParam.add(chargePoint);
				cbParam.add(feeName);
				cbParam.add("");
				cbParam.add("" + SMS.getResult());
				mCb.InnerResult(2, cbParam);
			}
			else{
				Log.e(TAG, "mCb is not init");
			}
		}
	};
}
