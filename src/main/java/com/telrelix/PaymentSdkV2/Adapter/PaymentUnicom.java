/*
 * Sends SMS billing through MultiModePay. initPay keeps the context and callback, splits appKey on
 * commas into payInfo and returns false. Pay, on the UI thread, passes the first three payInfo
 * fields and the first three comma-separated fields of price to MultiModePay.sms. Its SmsResult
 * callback reports result 1 or 2 to mCb and then dismisses MultiModePay's progress dialog.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.multimode_billing_sms.ui.MultiModePay;

import java.util.ArrayList;

public class PaymentUnicom extends PaymentPayImp {
	private Context mContext;
	private PaymentInnerCb mCb;
	private String[] payInfo;

	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		mContext = appContent;
		mCb = result;
		// appKey needs at least three comma-separated parts, or Pay throws
		// ArrayIndexOutOfBoundsException; a null appKey throws here.
		payInfo = appKey.split(",");
		// Returns false in every case, including after the fields have been stored.
		return false;
	}

	@Override
	public void Pay(String chargePt, final String price,
			final String chargeIndex, final String... reserves) {
		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// For example, price "a,b,c" supplies "a", "b" and "c" as the last three text
				// arguments to sms; fewer than three parts throws.
				final String[] ptInfo = price.split(",");
				MultiModePay.getInstance().setEnableSend(true);
				MultiModePay.getInstance().sms(mContext, payInfo[0], payInfo[1],
						payInfo[2], ptInfo[0], ptInfo[1], ptInfo[2],
						new MultiModePay.SMSCallBack() {
							@Override
							public void SmsResult(int result, String message) {
								// result codes 1 and 3 mean the payment went through
								if (result == 1 || result == 3) {
									ArrayList<String> cbParam = new ArrayList<String>();
									cbParam.add(chargeIndex);
									// The success list includes reserves[1], so Pay must get at
									// least two reserves, or this throws when a success result
									// arrives.
									cbParam.add(reserves[1]);
									cbParam.add("");
									cbParam.add("");
									mCb.InnerResult(1,
											cbParam);
								} else {
									// Any other result code reports 2 with chargeIndex and three
									// empty strings.
									ArrayList<String> cbParam = new ArrayList<String>();
									cbParam.add(chargeIndex);
									cbParam.add("");
									cbParam.add("");
									cbParam.add("");
									mCb.InnerResult(2,
											cbParam);
								}
								// Runs after either branch, so the progress dialog is dismissed
								// whatever the result.
								MultiModePay.getInstance()
										.DismissProgressDialog();
							}

							@Override
							public void ButtonCLick(int button) {
							}
						});
			}
		});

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
