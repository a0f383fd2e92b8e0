/*
 * Builds the Xiaomi game SDK app settings from a fixed id and key and marks the app as an offline
 * game, returning a new MiAppInfo on each call.
 */
package com.telrelix.PaymentSdkV2.Payments.MI;

import com.xiaomi.gamecenter.sdk.MiGameSDKApplication;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;

public class PaymentInitMI extends MiGameSDKApplication{

	
	 public MiAppInfo SDK_Init() {
	    	
	    	MiAppInfo appInfo = new MiAppInfo();
	    	appInfo.setAppId(0);
			appInfo.setAppKey("YOUR_APP_KEY");
			appInfo.setAppType(MiGameType.offline);
		    return appInfo;
	    }

}
