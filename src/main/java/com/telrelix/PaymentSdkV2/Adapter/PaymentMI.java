/*
 * Adapts MiCommplatform offline payment to PaymentPayImp. initPay stores the context and callback
 * and turns off the SDK's debug mode. Pay builds a MiBuyInfoOffline with a random UUID order id,
 * reserves[0] as the product code and chargePt parsed as the count. It then starts miUniPayOffline
 * with a listener that maps the finish code to an InnerResult call: 0 gives 1, -18004 gives 4, and
 * any other code, -18003 included, gives 2. Each report carries the charge index first and the raw
 * code last.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.ArrayList;
import java.util.UUID;

public class PaymentMI extends PaymentPayImp {
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentMI";
	private ArrayList<String> cbParam = null;
	
	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		mContext = appContent;
		mChannelId = appKey;
		mCpId = appId;
		mCb = result;
		MiCommplatform.getInstance().miSetDebugMode(false);
		return true;

	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {
		MiBuyInfoOffline miBuyInfo = new MiBuyInfoOffline();	
		// A fresh UUID for each call means repeating Pay creates a separate order rather than
		// retrying the same one.
		miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
		miBuyInfo.setProductCode(reserves[0]);
		// chargePt must be a decimal integer, e.g. "3" sets the count to 3; "abc" throws
		// NumberFormatException before the SDK is reached.
		miBuyInfo.setCount(Integer.parseInt(chargePt));
		// The cast needs mContext to be an Activity, and each Pay gets its own listener instance.
		MiCommplatform.getInstance().miUniPayOffline((Activity) mContext, miBuyInfo, new OnPayProcessListener() {
		    public void finishPayProcess(int code) 
		    {
		    	
		        switch (code) {
		        case 0: // 支付成功

		    		cbParam = new ArrayList<String>();
		    		// chargeIndex is captured from this Pay call, so each listener reports its own
		    		// index even if Pay runs again before it finishes.
		    		cbParam.add(chargeIndex);
		    		cbParam.add("");
		    		cbParam.add("");
		    		cbParam.add("" + code);
		    		mCb.InnerResult(1, cbParam);
		            Log.i(TAG, "success");
		            break;
		        case -18004: // 用户取消

		    		cbParam = new ArrayList<String>();
		    		cbParam.add(chargeIndex);
		    		cbParam.add("");
		    		cbParam.add("");
		    		cbParam.add("" + code);
		    		mCb.InnerResult(4, cbParam);
		            Log.i(TAG, "cancel");
		            break;
		        case -18003: // 支付失败
		        // -18003 falls through to default, so explicit failures and unknown codes are
		        // reported the same way.
		        default:

		    		cbParam = new ArrayList<String>();
		    		cbParam.add(chargeIndex);
		    		cbParam.add("");
		    		cbParam.add("");
		    		cbParam.add("" + code);
		    		mCb.InnerResult(2, cbParam);
		            Log.i(TAG, "failed");
		            break;
		        }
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
