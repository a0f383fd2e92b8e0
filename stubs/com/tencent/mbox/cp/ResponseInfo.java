// Stand-in for Tencent's MBox SDK (com.tencent.mbox.cp): one answer of MBox.
package com.tencent.mbox.cp;

public class ResponseInfo {
	/** 0 success, -1 failure. */
	public int a;
	private String message;

	public ResponseInfo(int code, String message) {
		a = code;
		this.message = message;
	}

	public int getCode() {
		return a;
	}

	public String getMessage() {
		return message;
	}
}
