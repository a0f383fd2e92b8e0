// Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk): the application that hands the game's app info to the SDK.
package com.xiaomi.gamecenter.sdk;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public abstract class MiGameSDKApplication extends Application {
	public abstract MiAppInfo SDK_Init();

	@Override
	public void onCreate() {
		super.onCreate();
		MiCommplatform.getInstance().appInfo = SDK_Init();
	}
}
