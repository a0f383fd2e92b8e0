// Stand-in for Tencent's MBox SDK (com.tencent.mbox.cp): an opponent, one of the scores MBox keeps.
package com.tencent.mbox.cp;

public class OppUserInfo {
	private int score;
	private String userData;

	public OppUserInfo(int score, String userData) {
		this.score = score;
		this.userData = userData;
	}

	public int getScore() {
		return score;
	}

	/** The extra data uploaded with the score. */
	public String getUserData() {
		return userData;
	}
}
