package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Adapter.PaymentCMG;
import com.telrelix.PaymentSdkV2.Adapter.PaymentCT;
import com.telrelix.PaymentSdkV2.Adapter.PaymentDX;
import com.telrelix.PaymentSdkV2.Adapter.PaymentJY;
import com.telrelix.PaymentSdkV2.Adapter.PaymentKP;
import com.telrelix.PaymentSdkV2.Adapter.PaymentLW;
import com.telrelix.PaymentSdkV2.Adapter.PaymentMI;
import com.telrelix.PaymentSdkV2.Adapter.PaymentMM;
import com.telrelix.PaymentSdkV2.Adapter.PaymentPayImp;
import com.telrelix.PaymentSdkV2.Adapter.PaymentQC;
import com.telrelix.PaymentSdkV2.Adapter.PaymentQQSMS;
import com.telrelix.PaymentSdkV2.Adapter.PaymentSms;
import com.telrelix.PaymentSdkV2.Adapter.PaymentUC;
import com.telrelix.PaymentSdkV2.Adapter.PaymentUUCUN;
import com.telrelix.PaymentSdkV2.Adapter.PaymentUnicom;
import com.telrelix.PaymentSdkV2.Logic.PaymentCfgData;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Logo.CMViewLogo;
import com.telrelix.PaymentSdkV2.Logo.LogoConfig;
import com.telrelix.PaymentSdkV2.MoreGame.CMGCenter;
import com.telrelix.PaymentSdkV2.MoreGame.MoreGameCenter;
import com.telrelix.PaymentSdkV2.Payments.PaymentInterface;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The SDK's entry: builds the adapter of the payment type in the config, charges its charge points
 * and hands each result to the activity that is a PaymentCb. Fortumo, PayPal and Checkout have no
 * adapter: PaymentInterface and CheckoutEntry take their charges. Also shows the logos, opens more
 * games and the exit dialog.
 */
public class PaymentJoy implements PaymentInnerCb, PaymentCb {
	private final static String TAG = "PaymentJoy";
	private static PaymentJoy mInstance = null;
	private Activity mActivity;
	private PaymentCb mCb;
	private PaymentCfgData mCfgData;
	private PaymentPayImp mPayImp;
	private MoreGameCenter mMoreGame;
	private PaymentCfgData.ChargePt mChargePt;

	private PaymentJoy(Activity activity) {
		mActivity = activity;
		mCfgData = PaymentConfig.getInstance().getCfgData(activity);
		if (mCfgData == null) {
			Log.e(TAG, "no payment config");
			return;
		}
		mMoreGame = newMoreGame(activity);
		switch (mCfgData.mCfgDataType) {
		case PaymentConst.PAYMENT_TYPE_FORTUMO:
		case PaymentConst.PAYMENT_TYPE_PAYPAL:
			PaymentInterface.getInstance(activity, this);
			return;
		case PaymentConst.PAYMENT_TYPE_CHECKOUT:
			CheckoutEntry.getInstance().setCallBack(this);
			CheckoutEntry.getInstance().initCheckout(activity, mCfgData.mCfgDataAppKey);
			return;
		}
		mPayImp = newPayImp(mCfgData.mCfgDataType);
		if (mPayImp == null) {
			Log.e(TAG, "payment type " + mCfgData.mCfgDataType + " is not supported");
			return;
		}
		boolean isInit = mPayImp.initPay(activity, mCfgData.mCfgDataAppId, mCfgData.mCfgDataAppKey, this);
		Log.i(TAG, "payment type " + mCfgData.mCfgDataType + " init " + isInit);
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

	/**
	 * Sets the SDK up and shows the "begin" logos of joy_logo.chg.
	 */
	public static void onCreate(Activity activity) {
		getInstance(activity);
		LogoConfig.getIntance().init(activity);
		LogoConfig.getIntance().showLogo(LogoConfig.LOGO_BEGIN, false);
	}

	public static void onStart() {
		if (mInstance != null && mInstance.mPayImp != null) {
			mInstance.mPayImp.doStart();
		}
		CheckoutEntry.getInstance().doStart();
	}

	public static void onStop() {
		if (mInstance != null && mInstance.mPayImp != null) {
			mInstance.mPayImp.doStop();
		}
		CheckoutEntry.getInstance().doStop();
	}

	public static void onDestroy() {
		if (mInstance != null) {
			if (mInstance.mPayImp != null) {
				mInstance.mPayImp.doDestroy();
			}
			mInstance = null;
		}
		CheckoutEntry.getInstance().doDestory();
		PaymentInterface.doDestroy();
		PaymentConfig.doDestroy();
	}

	/**
	 * The host activity hands on its activity results: the SMS screen's result (ChargeResult
	 * 5001 when paid) becomes a result of the last charge point.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PaymentInterface.REQUEST_CODE_SMS && mInstance != null && mInstance.mChargePt != null) {
			boolean paid = data != null && data.getIntExtra("ChargeResult", 0) == 5001;
			ArrayList<String> params = new ArrayList<String>();
			params.add(mInstance.mChargePt.mChargeIndex);
			params.add(paid ? mInstance.mChargePt.mPrice : "");
			params.add("");
			params.add(resultCode + "");
			mInstance.InnerResult(paid ? PaymentInterface.RESULT_CODE_PAYMENT_SUCCESS : PaymentInterface.RESULT_CODE_PAYMENT_FAILL, params);
		}
	}

	public void startCharge(PaymentParam param) {
		PaymentCfgData.ChargePt pt = mCfgData == null ? null : mCfgData.mChargePts.get(param.getChargeIndex());
		if (pt == null) {
			Log.e(TAG, "charge point " + param.getChargeIndex() + " is not in the config");
			return;
		}
		mChargePt = pt;
		switch (mCfgData.mCfgDataType) {
		case PaymentConst.PAYMENT_TYPE_FORTUMO:
			PaymentInterface.getInstance(mActivity, this).paymentByFortumo(mCfgData.mCfgDataAppId, mCfgData.mCfgDataAppKey, pt.mChargePt);
			return;
		case PaymentConst.PAYMENT_TYPE_PAYPAL:
			PaymentInterface.getInstance(mActivity, this).paymentByPayPal(pt.mChargeIndex, mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()).toString(),
					pt.mChargePt, pt.mPrice, mCfgData.mCfgDataAppId);
			return;
		case PaymentConst.PAYMENT_TYPE_CHECKOUT:
			CheckoutEntry.getInstance().startCharge(pt.mChargePt, mCfgData.mCfgDataAppKey);
			return;
		}
		if (mPayImp == null) {
			Log.e(TAG, "payment is not init");
			return;
		}
		mPayImp.Pay(pt.mChargePt, pt.mPrice, pt.mChargeIndex, pt.mReserves);
	}

	@Override
	public void InnerResult(int code, ArrayList<String> params) {
		Log.i(TAG, "InnerResult " + code + " " + params);
		PaymentResult(code, params.toArray(new String[params.size()]));
	}

	@Override
	public void PaymentResult(int code, String[] arr) {
		if (mCb != null) {
			mCb.PaymentResult(code, arr);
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

	/**
	 * Shows the "exit" logos of joy_logo.chg, which end the game; without them the exit dialog.
	 */
	public void preExitGame() {
		if (!LogoConfig.getIntance().showLogo(LogoConfig.LOGO_EXIT, true)) {
			new CMViewLogo().showLoge(mActivity);
		}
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
		case PaymentConst.PAYMENT_TYPE_SMS:
			return new PaymentSms();
		case PaymentConst.PAYMRNT_TYPE_UC:
			return new PaymentUC();
		case PaymentConst.PAYMENT_TYPE_DX:
			return new PaymentDX();
		case PaymentConst.PAYMRNT_TYPE_KP:
			return new PaymentKP();
		default:
			return null;
		}
	}

	/**
	 * joy_moregame.chg names the more-games channel: {"version":..., "moregame_type": a PaymentConst id}.
	 */
	private static MoreGameCenter newMoreGame(Activity activity) {
		String text = PaymentConfig.readFile(PaymentConst.MOREGAME_CFG_FILE, activity);
		if (text == null) {
			return null;
		}
		try {
			JSONObject jobj = new JSONObject(text.trim());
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
