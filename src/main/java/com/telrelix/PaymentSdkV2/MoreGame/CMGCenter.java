/*
 * Opens the game billing library's more-games screen over the given activity.
 */
package com.telrelix.PaymentSdkV2.MoreGame;

import android.app.Activity;

import cn.emagsoftware.gamebilling.api.GameInterface;

public class CMGCenter extends MoreGameCenter{
	
	public void enterGameCenter(Activity ac)
	{
		GameInterface.viewMoreGames(ac); 
	}
}
