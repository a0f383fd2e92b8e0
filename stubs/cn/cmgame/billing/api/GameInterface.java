// Stand-in for China Mobile's game billing SDK (cn.cmgame.billing): a charge answers failed unless a test sets paid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

public class GameInterface {
	public interface BillingCallback {
		void onBillingSuccess(String billingIndex);
		void onBillingFail(String billingIndex);
		void onUserOperCancel(String billingIndex);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	private static boolean paid;
	/** Billing indexes bought once (not repeatable), which stay activated. */
	private static final Set<String> activated = new HashSet<String>();

	/** Test hook: whether a charge goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void doBilling(Activity activity, boolean isSMS, boolean isRepeated, String billingIndex, BillingCallback callback) {
		if (!isRepeated && activated.contains(billingIndex)) {
			callback.onBillingSuccess(billingIndex);
		} else if (paid) {
			if (!isRepeated) {
				activated.add(billingIndex);
			}
			callback.onBillingSuccess(billingIndex);
		} else {
			callback.onBillingFail(billingIndex);
		}
	}

	public static boolean getActivateFlag(String billingIndex) {
		return activated.contains(billingIndex);
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void viewMoreGames(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("更多游戏").setPositiveButton("返回", null).show();
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setTitle("退出").setMessage("是否退出游戏？").setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("返回", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
