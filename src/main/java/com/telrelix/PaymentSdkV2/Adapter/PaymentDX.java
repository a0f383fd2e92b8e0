/*
 * Prepares SMS billing parameters and hands the actual purchase to PaymentDXActivity. initPay
 * keeps appKey as the SMS number. It builds the SMS code by appending a channel id to appId,
 * reading channelId from the asset file cha.pro or falling back to "0000001". Pay passes the
 * callback through the static PaymentDXActivity.mCb field. It then starts that activity with the
 * charge index, reserves[1] as the price, and the SMS code and number as extras, so initPay must
 * run first.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.DX.PaymentDXActivity;

import java.io.InputStream;
import java.util.Properties;

public class PaymentDX extends PaymentPayImp {
	
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentDX";
	private String smsCode;
	private String smsNumber;
	private String Activatenum;
	
	public String[] payinfo;
	@Override
	public boolean initPay(Context appContent, String appId, String appKey,PaymentInnerCb result) {
		smsCode = appId;
		smsNumber = appKey;
		mContext = appContent;
		mCb = result;
		Properties properties = null;
		String chargeId=null;
		Log.e(TAG, "电信计费参数初始化");
		properties = getProperties();			
		// getProperties returns null when the asset is missing or unreadable, and that also
		// selects the default id.
		if(properties==null||properties.getProperty("channelId")==null)
		{
			chargeId = "0000001";
		}
		else
		{
			 chargeId = properties.getProperty("channelId");
			
		}
		String sms = smsCode;
		// For example, appId "1234" with channelId "99" gives smsCode "123499".
		smsCode = sms+chargeId;
		return true;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,String... reserves) {
			// The field is static, so the PaymentDX that last called Pay decides which callback
			// the activity reports to.
			PaymentDXActivity.mCb = mCb;
			Intent intent=new Intent(mContext,PaymentDXActivity.class);
			Bundle bundle =new Bundle();
			bundle.putString("chargeid", chargeIndex);
			// The price parameter is not used; the price sent to the activity comes from
			// reserves[1].
			bundle.putString("price", reserves[1]);
			bundle.putString("smsCode", smsCode);
			bundle.putString("smsNumber", smsNumber);
			intent.putExtras(bundle);
			if(mContext != null)
				mContext.startActivity(intent);
			else
				Log.e(TAG, "Activity is null !!!");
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

	private Properties getProperties()
	{
		  InputStream is = null;
		  Properties properties = null;
		  try{
		   is = mContext.getAssets().open("cha.pro");
		   properties = new Properties();
		   properties.load(is);
		  }catch (Exception e) {
		   e.printStackTrace();
		   properties = null;
		  }finally {
		   if(is != null) {
		    try { is.close(); } catch (Exception e) { e.printStackTrace(); }
		   }
		  }
		  return properties;
	}
}
