/*
 * Reports a payment outcome to a server as a form post and returns the raw response text.
 */
package com.telrelix.PaymentSdkV2.Payments;

import android.util.Log;

import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.HttpClientUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayStatusNet {
	
	//-----------网络返回值-----------//
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILURE = 2;
	/**
	 * Shares value 3 with SEE_PAY_PAL_CANCEL, so a code of 3 cannot tell the two apart.
	 */
	public static final int SEE_PRICE_CANCEL = 3;
	public static final int SEE_PAY_PAL_CANCEL = 3;
	
	
	//------------支付类型------------//
	public static final int TYPE_PAY_PAL = 0;
	public static final int TYPE_FORTUMO = 1;
	public static final int TYPE_LT_SMS = 2;
	public static final int TYPE_GOOGLE_IAB = 3;
	
	//-------------是否测试------------//
	private static final boolean IS_TESTING = true;
	
	
	//-------------Log tag------------//
	private static final String TAG = "PayStatusNet";
	
	/**
	 * 上报支付结果给服务器
	 * @param payStatus
	 * @return respStr 服务器响应内容
	 */
	public String postPayStatusToServer(int payStatus,
			                            String IMEI, int payType){
		String INTERFACE_URI = "http://www.baidu.com/?c=coin&a=consume2";
		// Stays null when the post throws, so callers get null rather than an exception.
		String respStr = null;
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// All four fields go as strings: a payType of TYPE_GOOGLE_IAB sends "3", and isTesting
		// always sends "true".
		params.add(new BasicNameValuePair("payStatus", String.valueOf(payStatus)));
		params.add(new BasicNameValuePair("IMEI", IMEI));
		params.add(new BasicNameValuePair("payType", String.valueOf(payType)));
		params.add(new BasicNameValuePair("isTesting", String.valueOf(IS_TESTING)));
		try {
			respStr = HttpClientUtil.postString(INTERFACE_URI, params);
			Log.d(TAG, "respStr:" + respStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return respStr;

	}
	
}
