/*
 * Connects the GamePlus SDK to PaymentPayImp. initPay registers the game with appId and appKey and
 * stores the context and callback. Pay shows the login screen if the user is not logged in. It
 * then starts an in-game recharge whose kind depends on chargeIndex ("1" or "2"). The recharge
 * call receives chargePt, a fixed server name, 1f and the price parsed as a float.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.shandagames.gameplus.GamePlus;
import com.shandagames.gameplus.api.callback.GLDialogDismissCB;
import com.shandagames.gameplus.sdk.lite.api.GLChargeUI;
import com.shandagames.gameplus.sdk.lite.api.GLLoginUI;

import java.util.ArrayList;
import java.util.Map;

public class PaymentJY extends PaymentPayImp {
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentJY";
	private ArrayList<String> cbParam = new ArrayList<String>();
	String chargePoint = "";
	
	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		mContext = appContent;
		mChannelId = appKey;
		mCpId = appId;
		mCb = result;
		GamePlus.registerGame(mContext, appId, appKey);
		return true;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex,
			String... reserves) {
		// GLLoginUI.show does not block, so the recharge below starts in the same call whether or
		// not login has finished.
		if (!GamePlus.isLogin()) {
            Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
            GLLoginUI.show((Activity) mContext);
		}
		this.chargePoint = chargeIndex;
		
		String serverName = "http://m.qa.gameplus.sdo.com/nonotifygame.php";
		PayFlowCallback back = new PayFlowCallback();
		// The string compare only rejects exactly "0", so "0.0" passes and is parsed; a
		// non-numeric price makes parseFloat throw NumberFormatException out of Pay.
		if (!price.equals("0")) {
			float curPrice = Float.parseFloat(price);
			// Any chargeIndex other than "1" or "2" only logs an error and starts no recharge.
			if (chargeIndex.equals("1")) {//人民币充值
				GLChargeUI.rechargeRMBCoinInGame((Activity)mContext,chargePt, serverName, 1f,curPrice, back);
				
			}
			else if(chargeIndex.equals("2")){//欢乐币充值
				GLChargeUI.rechargeGCoinInGame((Activity) mContext, chargePt, serverName, 1f,
						curPrice, back);

			}else{
				Log.e(TAG, "chargePoint is not found !!!");
			}
		}
		else{
			Log.e(TAG, " price error !!! ");
		}

	}

	private class PayFlowCallback implements GLDialogDismissCB{

        public void onDismiss(Map result) {
        	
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
