// Stand-in for Tencent's MBox SDK (com.tencent.mbox.cp): an opponent, one of the scores MBox keeps.
package com.tencent.mbox.cp;

public class OppUserInfo {
	private String userData;

	public OppUserInfo(String userData) {
		this.userData = userData;
	}

	/** The extra data uploaded with the score. */
	public String getUserData() {
		return userData;
	}
}
