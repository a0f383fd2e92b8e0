package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telrelix.PaymentSdkV2.Logic.PaymentCfgData;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.unicomPAY.PaymentunicomPay;

/**
 * Starts PaymentunicomPay (the KP pay screen) for each payment. From the config: appId is the
 * softcode, appKey the softkey, cfg_reserve1 "company,gamename,servicephone", cfg_reserve2 the
 * channelid; from the charge point: charge_pt is the goodname, price the costmoney and
 * reserves[0] the goodsubid.
 */
public class PaymentKP extends PaymentPayImp {

	private Context mContext = null;
	private String mSoftCode = null;
	private String mSoftKey = null;
	private String mChannelId = null;
	private String[] mGameInfo = null;
	private PaymentInnerCb mCb = null;

	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		mContext = appContent;
		mSoftCode = appId;
		mSoftKey = appKey;
		mCb = result;
		PaymentCfgData cfgData = PaymentConfig.getInstance().getCfgData((Activity) appContent);
		mGameInfo = cfgData.mCfgDataReserve1.split(",");
		mChannelId = cfgData.mCfgDataReserve2;
		return true;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {
		// The activity reports through this static field, so it is set before the start.
		PaymentunicomPay.mCb = mCb;
		Intent intent = new Intent(mContext, PaymentunicomPay.class);
		Bundle bundle = new Bundle();
		bundle.putString("chargeIndex", chargeIndex);
		bundle.putString("softcode", mSoftCode);
		bundle.putString("goodname", chargePt);
		bundle.putString("goodsubid", reserves[0]);
		bundle.putString("company", mGameInfo[0]);
		bundle.putString("costmoney", price);
		bundle.putString("channelid", mChannelId);
		bundle.putString("gamename", mGameInfo[1]);
		bundle.putString("softkey", mSoftKey);
		bundle.putString("servicephone", mGameInfo[2]);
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
