/*
 * Runs MM in-app purchases through mm.vending.Purchase, with results going through IAPListener to
 * an IAPHandler on a separate looper thread. initPay registers the callback with PaycbHolder and
 * creates the Purchase. It starts LooperThread once to build the handler and its ProgressDialog,
 * then initialises Purchase with a listener bound to that handler. Pay shows the dialog on the
 * handler's thread, passes the charge index to the handler and orders reserves[0] with the price
 * parsed as an integer.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.MM.IAPHandler;
import com.telrelix.PaymentSdkV2.Payments.MM.IAPListener;
import com.telrelix.PaymentSdkV2.Payments.PaycbHolder;

import mm.vending.Purchase;

public class PaymentMM extends PaymentPayImp {
	private Context mContext;
	private PaymentInnerCb mCb;

	// for pay
	private Purchase purchase;
	private IAPHandler iapHandler;
	private IAPListener iapListener;
	private ProgressDialog dialog;

	@Override
	public boolean initPay(Context appContent, String appId, String appKey, PaymentInnerCb result) {
		try {
			if (appContent == null || result == null) {
				Log.e("MM", "mContext或mCb为空！无法计费");
				// A missing context or callback returns true, not false, and nothing is set up.
				return true;
			}

			mContext = appContent;
			mCb = result;
			
			PaycbHolder.getInstance().init(mCb);

			purchase = new Purchase(appContent, appId, appKey, false);
			// The handler is built only once per instance, so a later initPay reuses the existing
			// handler and dialog, which were built with the first callback.
			if (iapHandler == null) {// 如果是第一次执行到此，则新建一个线程在这个线程的消息队列中注册一个消息处理器，并为这个消息队列启动消息循环
				LooperThread t = new LooperThread();
				t.start();
				try {
					// iapHandler is assigned inside the new thread, so this pause gives
					// LooperThread time to set it before IAPListener is built with it below.
					Thread.sleep(100L);// 等0.1s确保消息循环开始执行
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			iapListener = new IAPListener(appContent, iapHandler);
			purchase.init(iapListener);
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public void Pay(String chargePt, String price, String chargeIndex, String... reserves) {

		if (price != null && chargeIndex != null) {
			try {
				// dialog is created by LooperThread, so Pay depends on initPay having run first.
				dialog.setMessage("请稍后...");
				// Shown on the looper thread that made it, where IAPHandler also dismisses it.
				iapHandler.post(new Runnable() {
					public void run() {
						dialog.show();
					}
				});

				// The index is set before ordering so it is in place when results reach the
				// handler; a price that is not an integer fails parseInt, is caught below, and no
				// order is placed.
				iapHandler.setChargeIndex(chargeIndex);
				// 發起 購買 請求
				purchase.checkAndOrder(reserves[0], Integer.parseInt(price),
						iapListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.e("MM", "price或chargeIndex为空，无法计费");
			return;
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
		mCb = null;
		purchase = null;
		// Clearing iapHandler makes the next initPay start a new LooperThread.
		iapHandler = null;
		iapListener = null;
		System.gc();

	}

	class LooperThread extends Thread {
		@Override
		public void run() {
			// Looper.prepare gives this thread a message queue before the dialog and IAPHandler
			// are created on it; Looper.loop then blocks for the life of the thread.
			Looper.prepare();

			dialog = new ProgressDialog(mContext);
			iapHandler = new IAPHandler(mCb, dialog);

			Looper.loop();
		}
	}

}
