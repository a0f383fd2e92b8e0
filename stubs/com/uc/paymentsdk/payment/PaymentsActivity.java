// Stand-in for UC's payment SDK (com.uc.paymentsdk): its pay screen, set up by init; the payment is not made (cancelled).
package com.uc.paymentsdk.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PaymentsActivity extends Activity {
	static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
