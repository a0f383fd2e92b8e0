/*
 * Adapts a generic pay request into a launch of PaymentQCActivity. initPay stores the context,
 * keys and callback and calls PaymentsActivity.init. Pay hands the callback to the activity
 * through its static mCb field, then starts the activity with the stored appKey, the amount and
 * the padded charge index as extras. initPay must run first, because Pay relies on the stored
 * context and callback.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.QC.PaymentQCActivity;
import com.uc.paymentsdk.payment.PaymentsActivity;

public class PaymentQC extends PaymentPayImp {

	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;

	private String TAG = "PaymentQC";


	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		mContext   = appContent;
		mChannelId = appKey;
		mCpId      = appId;
		mCb        = result;
		
		PaymentsActivity.init(appContent);
		return true;

	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {

		// mCb is a static field of the activity, so each Pay call replaces the callback the
		// activity sees with this adapter's callback.
		PaymentQCActivity.mCb = mCb;
		// single-digit charge indexes are padded with a leading zero
		String zero = (chargeIndex.length() > 1 ? "" :( 0 +""));
		chargeIndex = zero + chargeIndex;

		Intent intent = new Intent(mContext,PaymentQCActivity.class);

		Bundle bundle = new Bundle();
		// The "appKey" extra carries the value initPay received as appKey, which is held in
		// mChannelId.
		bundle.putString("appKey", mChannelId);
		bundle.putString("amount", price);
		bundle.putString("chargePoint",chargeIndex);
		
		
		intent.putExtras(bundle);
		
		mContext.startActivity(intent);
		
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
