// Stand-in for China Mobile's game billing SDK (cn.emagsoftware.gamebilling): a charge answers failed unless a test sets paid.
package cn.emagsoftware.gamebilling.api;

import android.app.Activity;
import android.app.AlertDialog;

import cn.emagsoftware.gamebilling.resource.ChargePoint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class GameInterface {
	public interface BillingCallback {
		void onBillingSuccess();
		void onBillingFail();
		void onUserOperCancel();
	}

	public interface AnimationCompleteCallback {
		void onAnimationCompleted(boolean hasBilling);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	/** The billing points of the game, read by initializeApp from the asset gamebilling.txt (one consumer code a line). */
	private static final String CHARGE_FILE = "gamebilling.txt";
	private static GameInterface instance;
	private static boolean paid;
	private final List<ChargePoint> chargePoints = new ArrayList<ChargePoint>();
	private String gameName = "";

	/** Test hook: whether a charge goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initializeApp(Activity activity, String gameName, String cpName, String serviceTel) {
		instance = new GameInterface();
		instance.gameName = gameName;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(CHARGE_FILE)));
			for (String line; (line = in.readLine()) != null;) {
				if (line.trim().length() > 0) {
					instance.chargePoints.add(new ChargePoint(line.trim()));
				}
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static GameInterface getInstance() {
		if (instance == null) {
			instance = new GameInterface();
		}
		return instance;
	}

	public List<ChargePoint> getChargePoints() {
		return chargePoints;
	}

	public void unRegisterReceiver() {
		instance = null;
	}

	/** billingIndex is the part of a consumer code after its first nine characters. */
	public static void doBilling(boolean useSms, boolean repeated, String billingIndex, BillingCallback callback) {
		boolean known = false;
		for (ChargePoint c : getInstance().chargePoints) {
			known |= c.getConsumerCode().substring(9).equals(billingIndex);
		}
		if (known && paid) {
			callback.onBillingSuccess();
		} else {
			callback.onBillingFail();
		}
	}

	public static void viewMoreGames(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("更多游戏").setMessage(getInstance().gameName)
				.setPositiveButton("返回", null).show();
	}
}
