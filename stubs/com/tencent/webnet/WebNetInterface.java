// Stand-in for Tencent's QQ game centre SDK (com.tencent.webnet): no SMS is sent, so a billing point answers failed (1041) unless a test sets paid.
package com.tencent.webnet;

import android.app.Activity;
import android.app.AlertDialog;

public class WebNetInterface {
	private static WebNetEvent event;
	private static Activity curActivity;
	private static boolean paid;

	/** Test hook: whether a billing point goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void Init(Activity activity, WebNetEvent webNetEvent) {
		curActivity = activity;
		event = webNetEvent;
	}

	public static void SetCurActivity(Activity activity) {
		curActivity = activity;
	}

	/** The QQ game centre page. */
	public static void StartWeb(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("QQ游戏中心").setPositiveButton("返回", null).show();
	}

	public static void Destroy() {
		event = null;
		curActivity = null;
	}

	/** Null before Init. */
	public static PreSMSReturn PreSMSBillingPoint(int point) {
		if (event == null) {
			return null;
		}
		PreSMSReturn ret = new PreSMSReturn();
		ret.m_bSuccess = point > 0;
		ret.m_contents = "将发送一条短信购买计费点" + point + "，是否确定？";
		return ret;
	}

	public static void SMSBillingPoint(int point, String token) {
		if (event == null) {
			return;
		}
		event.SendSMSCB(paid ? 1040 : 1041, "" + point);
	}
}
