/*
 * Launches PaymentUCActivity for each Pay call. initPay stores the context, keys and callback and
 * calls PaymentsActivity.init. Pay hands the callback to the activity through its static mCb field
 * and bundles the charge name, the game id, the padded index, the description and the price as
 * extras.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.UC.PaymentUCActivity;
import com.uc.paymentsdk.payment.PaymentsActivity;

public class PaymentUC extends PaymentPayImp {


	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;

	private String TAG = "PaymentUC";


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

		// mCb is static on the activity, so the most recent Pay call decides which callback the
		// activity uses.
		PaymentUCActivity.mCb = mCb;
	
		// single-digit charge indexes are padded with a leading zero
		String zero = (chargeIndex.length() > 1 ? "" :( 0 +""));
		chargeIndex = zero + chargeIndex;
		Intent intent = new Intent(mContext,PaymentUCActivity.class);
		Bundle bundle = new Bundle();
		
		// reserves[0] must exist; calling Pay with no reserves throws
		// ArrayIndexOutOfBoundsException.
		bundle.putString("chargename", reserves[0]);
		// "GameId" carries the appKey that initPay stored in mChannelId.
		bundle.putString("GameId",mChannelId );
		bundle.putString("chargeid",chargeIndex);
		bundle.putString("chargedesc",chargePt);
		bundle.putString("price", price); 
		
		
		intent.putExtras(bundle);
		
		// With a null context the request is only logged: the activity is not started and mCb
		// receives nothing.
		if(mContext != null)
			mContext.startActivity(intent);
		else 
			Log.e(TAG,"Activity is null !!!");
		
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
