// Stand-in for China Telecom's Egame SMS billing SDK (cn.game189.sms): no SMS is sent, so a charge fails unless a test sets paid.
package cn.game189.sms;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class SMS {
	/** The activity given to gameStart; the Egame plugin shows its pages over it. */
	public static Activity gameActivity;
	private static boolean paid;
	/** Fee names bought once, which checkFee answers as already bought. */
	private static final Set<String> bought = new HashSet<String>();
	private static int result;

	/** Test hook: whether a charge goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void gameStart(Activity activity) {
		gameActivity = activity;
	}

	/** Returns true if feeName was bought once before; else charges and answers through the listener. */
	public static boolean checkFee(String feeName, Activity activity, SMSListener listener, String feeCode, String tip, String okTip, boolean once) {
		if (once && bought.contains(feeName)) {
			return true;
		}
		if (paid) {
			result = 0;
			if (once) {
				bought.add(feeName);
			}
			listener.smsOK(feeName);
		} else {
			result = -1;
			listener.smsFail(feeName, result);
		}
		return false;
	}

	public static boolean checkFee(String feeName, Activity activity, SMSListener listener, String feeCode, String tip, String okTip) {
		return checkFee(feeName, activity, listener, feeCode, tip, okTip, false);
	}

	/** The code of the last charge: 0 sent, -1 failed. */
	public static int getResult() {
		return result;
	}
}
