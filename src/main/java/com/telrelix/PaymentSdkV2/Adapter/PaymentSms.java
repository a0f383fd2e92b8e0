/*
 * Keeps the context, keys and callback from initPay. On Pay it forwards them, with the charge
 * index and price, to paymentBySms on the PaymentInterface instance obtained for the stored
 * context cast to Activity.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.PaymentInterface;

public class PaymentSms extends PaymentPayImp{
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;

	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		mContext = appContent;
		mChannelId = appKey;
		mCpId = appId;
		mCb = result;
		return true;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {

		// The arguments go in the order appKey, chargeIndex, appId, price; a context that is not
		// an Activity throws ClassCastException here.
		PaymentInterface.getInstance((Activity) mContext,mCb)
		.paymentBySms(mChannelId, chargeIndex,mCpId,price);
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


}
