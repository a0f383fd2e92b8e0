// Stand-in for Tencent's MBox SDK (com.tencent.mbox.cp): the game that the MBox desktop starts.
package com.tencent.mbox.cp;

public interface AppHandler {
	void startGame();
}
