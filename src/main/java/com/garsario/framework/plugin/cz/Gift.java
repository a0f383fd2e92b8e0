package com.garsario.framework.plugin.cz;

import com.garsario.framework.core.JavaApplicationManager;

/**
 * Hands the result of a charge to the game, which registers its Receiver, and ends the game.
 */
public class Gift {
	public interface Receiver {
		/** 1 paid, -1 failed, -2 cancelled by the user. */
		void giveGift(int result);
	}

	public static Receiver receiver;

	public static void giveGift(int result) {
		if (receiver != null)
			receiver.giveGift(result);
	}

	/** The user confirmed the exit: the activity closes, which ends the MIDlet. */
	public static void destroy() {
		JavaApplicationManager.getInstance().notifyExit();
	}
}
