/*
 * Bills through AppConnect. initPay returns false for a null context, callback or appKey;
 * otherwise it initialises AppConnect with the context cast to Activity. Pay records the charge
 * index in mIndex and, on the UI thread, passes the four comma-separated fields of price to
 * AppConnect.pay with the callback from getBack. That callback reports result 1 to mCb from
 * onSuccess and result 2 from onResult. Because mIndex is a single field, a second Pay call before
 * the first callback changes the index that is reported.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.pay.AppConnect;
import com.google.pay.FeeCallBack;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;
import java.util.List;

public class PaymentUUCUN extends PaymentPayImp {

	private Context mContext;
	private PaymentInnerCb mCb;
	public boolean isInt = false;
	private String[] reserves;
	private String appKey;
	private String appId;
	private String mIndex;
	private static final String TAG ="PaymentUUCUN";
	@Override
	public boolean initPay(Context appContent, String appId, String appKey,
			PaymentInnerCb result) {
		// appId is not checked and may be null when it reaches initSdk.
		if (appContent == null || result == null || appKey == null) {
			Log.e(TAG, "上层参数appContent，result，appKey传递错误！");
			return false;
		}
		mCb = result;
		this.mContext = appContent;
		this.mCb = result;
		this.appKey = appKey;
		this.appId = appId;
		
		try{
			// Anything thrown here, including a failed Activity cast, is logged, and initPay still
			// returns true.
			AppConnect.getInstance((Activity) mContext).initSdk(appKey,appId);
		}catch(Throwable t){
			Log.e(TAG,"接口初始化错误！");
			t.printStackTrace();
		}
		
		return true;
	}

	/*
	 * price : four comma-separated values passed on to AppConnect.pay
	 */
	@Override
	public void Pay(String chargePt, final String price,
			final String chargeIndex, String... reserves) {

			// Set before the runnable is posted so that the FeeCallBack methods can report it; a
			// null index leaves mIndex null.
			mIndex = chargeIndex;
			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (chargeIndex == null) {
						Log.e(TAG, "上层参数Index传递错误！");
						return;
					}
					// For example, "a,10,2,b" calls pay("a", 10, 2, "b", null, callback). Fewer
					// than four parts or a non-integer second or third field throws, and the error
					// is caught and logged without calling mCb.
					String[] payInfo = price.split(",");
					try{
						AppConnect.getInstance((Activity) mContext).pay(payInfo[0], Integer.parseInt(payInfo[1]), Integer.parseInt(payInfo[2]), payInfo[3], null,
								getBack());
						Log.e(TAG, "开始计费！");
					}catch(Throwable t){
						Log.e(TAG,"接口内部错误！");
						t.printStackTrace();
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
		// Clears mCb and then calls finalize on the AppConnect instance for the stored context.
		mCb = null;
		AppConnect.getInstance((Activity) mContext).finalize();

	}

	private FeeCallBack getBack() {
		return new FeeCallBack() {

			// onStart and onError report nothing; only onSuccess and onResult call mCb, each with
			// mIndex followed by three empty strings.
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess() {
				ArrayList<String> cbParam = new ArrayList<String>();
				cbParam.add(mIndex);
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(1, cbParam);
				Log.e(TAG, "计费成功！");
			}

			@Override
			public void onError(int currentStatus, String errorInfo) {
			}

			@Override
			public void onResult(int resultType,String resultMessage) {
				ArrayList<String> cbParam = new ArrayList<String>();
				cbParam.add(mIndex);
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(2, cbParam);
				Log.e(TAG, "计费失败！");
				Log.e(TAG, resultType+"");
				Log.e(TAG, resultMessage);
			}
		};
	}

	/**
	 * Returns whether an installed package has exactly this name; a null package list gives false.
	 */
	private boolean isAvilible(Context context, String packageName) {
		// 获取packagemanager
		final PackageManager packageManager = context.getPackageManager();
		// 获取所有已安装程序的包信息
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		// 用于存储所有已安装程序的包名
		List<String> pName = new ArrayList<String>();
		// 从pinfo中将包名字逐一取出，压入pName list中
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName); // 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
	}
}
