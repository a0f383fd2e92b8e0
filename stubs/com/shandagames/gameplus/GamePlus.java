// Stand-in for Shanda's GamePlus SDK (com.shandagames.gameplus): the game registration and its sign-in, which always refuses.
package com.shandagames.gameplus;

import android.content.Context;

public class GamePlus {
	private static String gameId;

	public static void registerGame(Context context, String id, String appKey) {
		gameId = id;
	}

	/** No account service here, so nobody is signed in. */
	public static boolean isLogin() {
		return false;
	}
}
