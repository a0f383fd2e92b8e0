// Stand-in for the UUCUN pay SDK (com.google.pay, not Google's): the charge callbacks.
package com.google.pay;

public interface FeeCallBack {
	void onStart();
	void onSuccess();
	void onError(int currentStatus, String errorInfo);
	void onResult(int resultType, String resultMessage);
}
