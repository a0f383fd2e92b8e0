package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Adapter.PaymentCMG;
import com.telrelix.PaymentSdkV2.Adapter.PaymentCT;
import com.telrelix.PaymentSdkV2.Adapter.PaymentJY;
import com.telrelix.PaymentSdkV2.Adapter.PaymentLW;
import com.telrelix.PaymentSdkV2.Adapter.PaymentMI;
import com.telrelix.PaymentSdkV2.Adapter.PaymentMM;
import com.telrelix.PaymentSdkV2.Adapter.PaymentPayImp;
import com.telrelix.PaymentSdkV2.Adapter.PaymentQC;
import com.telrelix.PaymentSdkV2.Adapter.PaymentQQSMS;
import com.telrelix.PaymentSdkV2.Adapter.PaymentUUCUN;
import com.telrelix.PaymentSdkV2.Adapter.PaymentUnicom;
import com.telrelix.PaymentSdkV2.Logic.PaymentCfgData;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Logo.CMViewLogo;
import com.telrelix.PaymentSdkV2.MoreGame.CMGCenter;
import com.telrelix.PaymentSdkV2.MoreGame.MoreGameCenter;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The SDK's entry: builds the adapter of the payment type in the config, charges its charge points
 * and hands each result to the activity that is a PaymentCb. Also opens more games and the exit
 * dialog.
 */
public class PaymentJoy implements PaymentInnerCb {
	private final static String TAG = "PaymentJoy";
	private static PaymentJoy mInstance = null;
	private Activity mActivity;
	private PaymentCb mCb;
	private PaymentCfgData mCfgData;
	private PaymentPayImp mPayImp;
	private MoreGameCenter mMoreGame;

	private PaymentJoy(Activity activity) {
		mActivity = activity;
		mCfgData = PaymentConfig.getInstance().getCfgData(activity);
		if (mCfgData == null) {
			Log.e(TAG, "no payment config");
			return;
		}
		mPayImp = newPayImp(mCfgData.mCfgDataType);
		if (mPayImp == null) {
			Log.e(TAG, "payment type " + mCfgData.mCfgDataType + " is not supported");
			return;
		}
		boolean isInit = mPayImp.initPay(activity, mCfgData.mCfgDataAppId, mCfgData.mCfgDataAppKey, this);
		Log.i(TAG, "payment type " + mCfgData.mCfgDataType + " init " + isInit);
		mMoreGame = newMoreGame(activity);
	}

	/**
	 * The first call fixes the activity until onDestroy; an activity that is a PaymentCb gets the
	 * results.
	 */
	public static PaymentJoy getInstance(Activity activity) {
		if (mInstance == null) {
			mInstance = new PaymentJoy(activity);
		}
		if (activity instanceof PaymentCb) {
			mInstance.mCb = (PaymentCb) activity;
		}
		return mInstance;
	}

	public static void onCreate(Activity activity) {
		getInstance(activity);
	}

	public static void onStart() {
		if (mInstance != null && mInstance.mPayImp != null) {
			mInstance.mPayImp.doStart();
		}
	}

	public static void onStop() {
		if (mInstance != null && mInstance.mPayImp != null) {
			mInstance.mPayImp.doStop();
		}
	}

	public static void onDestroy() {
		if (mInstance != null) {
			if (mInstance.mPayImp != null) {
				mInstance.mPayImp.doDestroy();
			}
			mInstance = null;
		}
		PaymentConfig.doDestroy();
	}

	public void startCharge(PaymentParam param) {
		if (mPayImp == null) {
			Log.e(TAG, "payment is not init");
			return;
		}
		PaymentCfgData.ChargePt pt = mCfgData.mChargePts.get(param.getChargeIndex());
		if (pt == null) {
			Log.e(TAG, "charge point " + param.getChargeIndex() + " is not in the config");
			return;
		}
		mPayImp.Pay(pt.mChargePt, pt.mPrice, pt.mChargeIndex, pt.mReserves);
	}

	@Override
	public void InnerResult(int code, ArrayList<String> params) {
		Log.i(TAG, "InnerResult " + code + " " + params);
		if (mCb != null) {
			mCb.PaymentResult(code, params.toArray(new String[params.size()]));
		}
	}

	public boolean isHasMoreGame() {
		return mMoreGame != null;
	}

	public void preEntryMenu() {
		if (mMoreGame != null) {
			mMoreGame.enterGameCenter(mActivity);
		}
	}

	public void preExitGame() {
		new CMViewLogo().showLoge(mActivity);
	}

	private static PaymentPayImp newPayImp(int type) {
		switch (type) {
		case PaymentConst.PAYMENT_TYPE_MM:
			return new PaymentMM();
		case PaymentConst.PAYMENT_TYPE_CMG:
			return new PaymentCMG();
		case PaymentConst.PAYMENT_TYPE_CT:
			return new PaymentCT();
		case PaymentConst.PAYMENT_TYPE_QQ:
			return new PaymentQQSMS();
		case PaymentConst.PAYMENT_TYPE_QC:
			return new PaymentQC();
		case PaymentConst.PAYMENT_TYPE_JY:
			return new PaymentJY();
		case PaymentConst.PAYMENT_TYPE_MI:
			return new PaymentMI();
		case PaymentConst.PAYMENT_TYPE_LW:
			return new PaymentLW();
		case PaymentConst.PAYMENT_TYPE_UNICOM:
			return new PaymentUnicom();
		case PaymentConst.PAYMENT_TYPE_UUCUN:
			return new PaymentUUCUN();
		default:
			return null;
		}
	}

	/**
	 * joy_moregame.chg names the more-games channel: {"version":..., "moregame_type": a PaymentConst id}.
	 */
	private static MoreGameCenter newMoreGame(Activity activity) {
		try {
			InputStream inStream = activity.getAssets().open(PaymentConst.MOREGAME_CFG_FILE);
			byte[] buf = new byte[inStream.available()];
			inStream.read(buf);
			inStream.close();
			JSONObject jobj = new JSONObject(new String(buf, "UTF-8").trim());
			switch (jobj.getInt("moregame_type")) {
			case PaymentConst.PAYMENT_TYPE_CMG:
				return new CMGCenter();
			default:
				return null;
			}
		} catch (Exception e) {
			Log.i(TAG, "no more games");
			return null;
		}
	}
}
