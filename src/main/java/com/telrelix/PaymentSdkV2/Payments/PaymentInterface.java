/*
 * Entry point that starts a payment screen (FortumoPaymentActivity, PaypalPaymentActivity or
 * SmsActivity) with startActivityForResult on a stored activity. Results come back to that
 * activity's onActivityResult under the REQUEST_CODE_* values. The single instance is built once:
 * its constructor stores the result callback in PaycbHolder, and later getInstance calls ignore
 * their arguments until doDestroy clears it. mPaymentType records the last method started, read
 * through getPaymentType and cleared by resetPaymentType.
 */
package com.telrelix.PaymentSdkV2.Payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fortumo.android.Fortumo;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.Fortumo.FortumoPaymentActivity;
import com.telrelix.PaymentSdkV2.Payments.Paypal.PaypalPaymentActivity;
import com.telrelix.PaymentSdkV2.Payments.Sms.SmsActivity;

public class PaymentInterface {
	private Activity mContext;
	private static PaymentInterface instance;
	///////////////////////////////////////////////////////////////////////////
	public static final String EXTRA_PAYMENT_RESULT = "EXTRA_PAYMENT_RESULT";
	public static final int RESULT_CODE_PAYMENT_SUCCESS = 1;
	public static final int RESULT_CODE_PAYMENT_FAILL = 2;
	///////////////////////////////////////////////////////////////////////////
	//paypal
	public static final String EXTRA_CHARGE_INDEX = "EXTRA_CHARGE_INDEX";
	public static final String EXTRA_GOODS_ID = "EXTRA_GOODS_ID";
	public static final String EXTRA_APP_NAME = "EXTRA_APP_NAME";
	public static final String EXTRA_GOODS_NAME = "EXTRA_GOODS_NAME";
	public static final String EXTRA_GOODS_PRICE = "EXTRA_GOODS_PRICE";
	public static final String EXTRA_APP_ID = "EXTRA_APP_ID";
	//fortumo
	public static final String EXTRA_CHARGE_ORDER_ID = "EXTRA_CHARGE_ORDER_ID";
	public static final String EXTRA_GOODS_KEY = "EXTRA_GOODS_KEY";
	
	public static final int REQUEST_CODE_PAYPAL = 1;
	public static final int REQUEST_CODE_FORTUMO = 2;
	public static final int REQUEST_CODE_INAPPBILLING = 3;
	public static final int REQUEST_CODE_TAPJOY = 4;
	public static final int REQUEST_CODE_YOUMI = 5;
	public static final int REQUEST_CODE_SMS = 6;
	
	/**
	 * The key string is EXTRA_GOODS_COUNT, not the constant's name, so readers of the extra must
	 * use this constant.
	 */
	public static final String EXTRA_GOODS_AMOUNT = "EXTRA_GOODS_COUNT";
	
	/**
	 * Holds REQUEST_CODE_FORTUMO or REQUEST_CODE_PAYPAL after those calls; 0 means none, and
	 * paymentBySms leaves it unchanged.
	 */
	private int mPaymentType = 0; //1-paypal 2-fortumo

	private PaymentInterface(Activity context, PaymentInnerCb resultCb) {
		PaycbHolder.getInstance().init(resultCb);
		this.mContext = context;
	}

	public static PaymentInterface getInstance(Activity context, PaymentInnerCb resultCb) {
		// Not synchronized. The first context and callback win, so a new callback needs doDestroy
		// first.
		if (instance == null) {
			instance = new PaymentInterface(context, resultCb);
		}
		return instance;
	}
	
	public int getPaymentType()
	{
		return mPaymentType;
	}
	
	public void resetPaymentType()
	{
		mPaymentType = 0;
	}
	
	public void enablePaymentBroadcast()
	{
		try{
			Fortumo.enablePaymentBroadcast(mContext, "com.telrelix.PaymentSdkV2.PAYMENT_BROADCAST_PERMISSION");
		}catch (Exception ex)
		{
			ex.printStackTrace();
		} catch(Error error)
		{
			
		}
	}
	
	public void disablePaymentBroadcast()
	{
		try{
			// Catches Exception only; an Error from the library propagates.
			Fortumo.disablePaymentBroadcast(mContext);
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void paymentIsSupportCheckout() {
	}

	public void paymentByFortumo(String szAppid, String szAppkey, String szAppName) {
		try{
			this.mPaymentType = REQUEST_CODE_FORTUMO;
			Intent intent = new Intent();
			// The app id travels under EXTRA_GOODS_ID and the app name under EXTRA_GOODS_NAME, the
			// same keys paymentByPayPal uses for goods.
			intent.putExtra(EXTRA_GOODS_ID, szAppid);
			intent.putExtra(EXTRA_GOODS_NAME, szAppName);
			intent.putExtra(EXTRA_GOODS_KEY, szAppkey);
			intent.setClass(mContext, FortumoPaymentActivity.class);
			mContext.startActivityForResult(intent, REQUEST_CODE_FORTUMO);
		} catch(Exception ex)
		{
			ex.printStackTrace();
		}
    }
	
	public void paymentByPayPal(String goodsId,String appName,String goodsName,String goodsPrice,String appId)
	{
		try{
			this.mPaymentType = REQUEST_CODE_PAYPAL;
			
			Intent intent = new Intent();
			intent.setClass(mContext, PaypalPaymentActivity.class);
			intent.putExtra(EXTRA_GOODS_ID, goodsId);//道具id
			intent.putExtra(EXTRA_APP_NAME, appName);
			intent.putExtra(EXTRA_GOODS_NAME, goodsName);
			intent.putExtra(EXTRA_GOODS_PRICE, goodsPrice);
			intent.putExtra(EXTRA_APP_ID, appId);
			Bundle bundle = new Bundle();
			mContext.startActivityForResult(intent, REQUEST_CODE_PAYPAL);
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void paymentBySms(String channelID,String gameID,String cpID, String price) {
		try {
			Intent intent = new Intent();
			
			intent.putExtra("Fee", price);
			intent.putExtra("cpId", cpID);
			intent.putExtra("gameId", gameID);
			intent.putExtra("channelId", channelID);
			// getGameInfo must return at least three entries. A shorter array or null throws
			// inside the try, so the exception is printed and no activity starts.
			String[] strings = PaymentConfig.getInstance().getGameInfo(gameID);
			intent.putExtra("param0", strings[0]);
			intent.putExtra("param1", strings[1]);
			intent.putExtra("param2", strings[2]);
			// Slots 3 to 5 are always sent empty.
			intent.putExtra("param3", "");
			intent.putExtra("param4", "");
			intent.putExtra("param5", "");
			intent.setClass(mContext, SmsActivity.class);
			mContext.startActivityForResult(intent, REQUEST_CODE_SMS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doDestroy() {
		if (instance != null) {
			// Dropping the context and instance lets the next getInstance rebuild with fresh
			// arguments; System.gc is only a request.
			instance.mContext = null;
			instance = null;
			System.gc();
		}
	}
}
