/*
 * Adapts the GameInterface billing SDK to the PaymentPayImp contract. initPay splits appKey into
 * three comma-separated values for GameInterface.initializeApp. Pay checks the requested price
 * against the SDK's charge points and starts doBilling. The shared billingCallback turns the SDK's
 * outcome into a PaymentInnerCb.InnerResult call. Pay stores the charge index and reserves in
 * fields that the callback reads later, so each result is reported with the values from the most
 * recent Pay call. Result code 1 means success and 2 covers both cancel and failure.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.emagsoftware.gamebilling.api.GameInterface;
import cn.emagsoftware.gamebilling.resource.ChargePoint;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentCMG extends PaymentPayImp {
	private static final String TAG = "PaymentCMGC";
	private PaymentInnerCb mCb;
	private String mIndex;
	private String[] reserves;

	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		boolean isInit = false;
		// A null context, callback or key stops init and returns false; appId is neither checked
		// nor used.
		if (appContent == null || result == null || appKey == null) {
			Log.e(TAG, "上层参数appContent，result，appKey传递错误！");
			return isInit;
		}
		String Key[] = appKey.split(",");
		// appKey must hold exactly three parts, e.g. "a,b,c"; "a,b" gives length 2 and init
		// returns false.
		if (Key.length != 3) {
			Log.e(TAG, "appKey参数错误！");
			return isInit;
		}
		// Success is reported once the key parses, unless initializeApp throws below.
		isInit = true;
		mCb = result;
		try {
			String[] gameInfo = appKey.split(",");
			// The cast needs appContent to be an Activity; a ClassCastException lands in the
			// Throwable catch and makes init return false.
			GameInterface.initializeApp((Activity) appContent, gameInfo[0],
					gameInfo[1], gameInfo[2]);
		} 
		catch (Throwable e) {
			Log.e(TAG, "移动接口内部错误！");
			e.printStackTrace();
			isInit = false;
		}
		return isInit;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {
		if (chargeIndex == null) {
			Log.e(TAG, "上层参数Index传递错误！");
			return;
		}
		// Kept in a field because onBillingSuccess reads reserves[1] after Pay has returned.
		this.reserves = reserves;
		mIndex = chargeIndex;
		boolean isRealPoint = false;
		
		try {
			for (ChargePoint c : GameInterface.getInstance().getChargePoints()) {
				// Each consumer code is cut from index 9 onward and compared with price as a
				// string; the first match ends the scan and allows billing.
				if (c.getConsumerCode().substring(9).equals(price)) {
					isRealPoint = true;
					break;
				}
			}
			if (isRealPoint == true) {
				GameInterface.doBilling(true, true, price, billingCallback);
			} else {
				Log.e(TAG, "不存在该计费点，请检查计费参数！");
				Log.e(TAG, "不存在该计费点，请检查计费参数！");
				return;
			}
		} catch (Throwable e) {
			Log.e(TAG, "移动接口内部错误！");
			e.printStackTrace();
		}
	}

	/**
	 * One instance serves every Pay call, and each handler sends a four-entry list that starts
	 * with the index stored by the last Pay.
	 */
	private GameInterface.BillingCallback billingCallback = new GameInterface.BillingCallback() {

		@Override
		public void onUserOperCancel() {
			ArrayList<String> cbParam = new ArrayList<String>();
			cbParam.add(mIndex);
			cbParam.add("");
			cbParam.add("");
			cbParam.add("");

			mCb.InnerResult(2, cbParam);
		}

		@Override
		public void onBillingSuccess() {
			ArrayList<String> cbParam = new ArrayList<String>();
			cbParam.add(mIndex);
			// On success the second entry is reserves[1] from the last Pay call; cancel and
			// failure leave it empty.
			cbParam.add(reserves[1]);
			cbParam.add("");
			cbParam.add("");
			mCb.InnerResult(1, cbParam);

		}

		@Override
		public void onBillingFail() {
			ArrayList<String> cbParam = new ArrayList<String>();
			cbParam.add(mIndex);
			cbParam.add("");
			cbParam.add("");
			cbParam.add("");
			mCb.InnerResult(2, cbParam);
		}

	};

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
		mCb = null;
		// Because mCb is set to null here, initPay must run again before billing results can be
		// delivered.
		GameInterface.getInstance().unRegisterReceiver();
		System.gc();
	}

}
