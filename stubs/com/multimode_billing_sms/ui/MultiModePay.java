// Stand-in for China Unicom's multimode SMS billing SDK (com.multimode_billing_sms): no SMS is sent, so a charge answers failed (2) unless a test sets paid.
package com.multimode_billing_sms.ui;

import android.app.ProgressDialog;
import android.content.Context;

public class MultiModePay {
	public interface SMSCallBack {
		void SmsResult(int result, String message);
		void ButtonCLick(int button);
	}

	private static MultiModePay instance;
	private static boolean paid;
	private boolean enableSend;
	private ProgressDialog dialog;

	/** Test hook: whether a charge goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static MultiModePay getInstance() {
		if (instance == null) {
			instance = new MultiModePay();
		}
		return instance;
	}

	public void setEnableSend(boolean enable) {
		enableSend = enable;
	}

	public void sms(Context context, String company, String softName, String servicePhone, String goodsName, String price, String code, SMSCallBack callBack) {
		dialog = ProgressDialog.show(context, goodsName, price);
		if (enableSend && paid) {
			callBack.SmsResult(1, "支付成功");
		} else {
			callBack.SmsResult(2, "短信发送失败");
		}
	}

	public void DismissProgressDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
