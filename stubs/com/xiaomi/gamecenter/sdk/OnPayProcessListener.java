// Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk): the pay result listener (0 paid, -18003 failed, -18004 cancelled).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
