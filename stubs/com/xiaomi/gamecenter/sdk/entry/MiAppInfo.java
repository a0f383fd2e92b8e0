// Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk): the game's app info.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	private long appId;
	private String appKey;
	private MiGameType appType;

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppType(MiGameType appType) {
		this.appType = appType;
	}
}
