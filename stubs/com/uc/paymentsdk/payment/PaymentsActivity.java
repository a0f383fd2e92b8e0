// Stand-in for UC's payment SDK (com.uc.paymentsdk): its pay screen, set up by init.
package com.uc.paymentsdk.payment;

import android.app.Activity;
import android.content.Context;

public class PaymentsActivity extends Activity {
	static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}
}
