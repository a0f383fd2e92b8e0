/*
 * Static wrappers over the cmgame billing GameInterface for exit confirmation, the music setting,
 * the more-games page and payment, all tied to LTCharge.hostActivity. sendSMS starts an
 * asynchronous billing request. Its callback writes a result code to a static field, which the
 * game polls through getSendState, and it also reports the outcome to Gift.
 */
package lt.fenrania.cm;

import cn.cmgame.billing.api.GameInterface;

import com.garsario.framework.core.JavaApplicationManager;
import com.garsario.framework.plugin.cz.Gift;
import com.garsario.framework.plugin.cz.LTCharge;

public class CMSMS {
	/**
	 * Billing state read by getSendState. sendSMS resets it to 0, meaning pending. A callback then
	 * sets 100 on success, or 101 on failure or user cancel.
	 */
	private static int sendStatic = 0;
	private static boolean sendPaysuc = false;

	public static void exitGame() {
		System.out.println("notifyPaused");
		JavaApplicationManager.getInstance().notifyPaused();
		GameInterface.exit(LTCharge.hostActivity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				Gift.destroy();
				System.out.println("exitgame");
			}

			@Override
			public void onCancelExit() {
				// if exit cancelled,JavaApplicationManager should resume
				System.out.println("notifyResumed");
				JavaApplicationManager.getInstance().notifyResumed();
			}
		});
	}
	
	public static void StartGameLogo(){}

	/**
	 * 判断游戏是否开启背景音乐
	 * @return
	 */
	public static boolean isMusic() {
		return GameInterface.isMusicEnabled();
	}

	public static void moreGame() {
		GameInterface.viewMoreGames(LTCharge.hostActivity);
	}
	
	public static boolean isPay(){
		return false;
	}

	public static void sendSMS(boolean isSMS, boolean isRepeated,
			String billingIndex) {
		sendStatic = 0;
		GameInterface.BillingCallback callback = new GameInterface.BillingCallback() {
			@Override
			public void onBillingSuccess(String billingIndex) {
				CMSMS.sendStatic = 100;
				Gift.giveGift(1);
			}

			@Override
			public void onBillingFail(String billingIndex) {
				CMSMS.sendStatic = 101;
				Gift.giveGift(-1);
			}

			@Override
			public void onUserOperCancel(String billingIndex) {
				// Cancel shares state 101 with failure, so only the gift code, -2 here versus -1,
				// tells the two apart.
				CMSMS.sendStatic = 101;
				Gift.giveGift(-2);
			}

		};
		GameInterface.doBilling(LTCharge.hostActivity, isSMS, isRepeated,
				billingIndex, callback);
	}

	public static int getSendState() {
		return sendStatic;
	}
	
	public static boolean isPaySUC(){
		return GameInterface.getActivateFlag("000");
	}
}
