/*
 * Wraps the LewanGame SDK for PaymentPayImp. initPay stores the context, ids and callback and
 * starts LewanGame.initialize with empty strings as its second and third arguments. It returns
 * true at once, before the SDK reports back. The InitedListener parses the SDK's JSON result: on
 * status "1" it shows the message and calls LewanGame.setContext, and on "0" it only shows the
 * message. Pay reads the stored result through LewanGame.getInitedResult and shows its message
 * when the status is "1".
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.widget.Toast;

import cn.leqi.leyun.api.LewanGame;
import cn.leqi.leyun.listen.InitedListener;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentLW extends PaymentPayImp {
	
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId =  null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentLW";

	@Override
	public boolean initPay(Context appContent, String appId, String appKey,PaymentInnerCb result) {
		mContext = appContent;
		mChannelId = appKey;
		mCpId = appId;
		mCb = result;
		
		try {
			LewanGame.initialize(appContent, "", "", new InitedListener() {
				@Override
				public void getInitedResult(String jsonString) {
					// These empty defaults mean malformed JSON matches neither status branch, so
					// no toast appears.
					String status = "";
					String message = "";
					try {
							JSONObject jsonObject = new JSONObject(jsonString);
							status = jsonObject.getString("status");
							message = jsonObject.getString("message");
					} catch (JSONException  e) {
						e.printStackTrace();
					}
				
					if (status.equals("1")) {
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						// setContext is called only after a reported success, and only after
						// initPay has stored mContext.
						LewanGame.setContext(mContext);
					} else if (status.equals("0")) {
						// 初始化失败
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Returns true even if initialize threw, since the catch only prints the trace.
		return true;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {
		//调用初始化结果接口，判断初始化状态
		String paygetInitedResult = LewanGame.getInitedResult();
		try {
			// Text that is not JSON, or that lacks status or message, raises JSONException; it is
			// caught and Pay ends without any message.
			JSONObject jsonObject = new JSONObject(paygetInitedResult);
			String status = jsonObject.getString("status");
			String message = jsonObject.getString("message");
			if (status.equals("1")) {
				Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {  
          e.printStackTrace();  
        }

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
