// Stand-in for Tencent's MBox SDK (com.tencent.mbox.cp): the listener of MBox answers.
package com.tencent.mbox.cp;

public interface InfoListener {
	/** notifyType: 1 signed in, 2 back to the game, 3 score uploaded, 8 opponent data. */
	void notify(int notifyType, ResponseInfo data);
}
