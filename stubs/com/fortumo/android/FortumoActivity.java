// Stand-in for the Fortumo SDK's pay screen: the payment is not made (cancelled).
package com.fortumo.android;

import android.app.Activity;
import android.os.Bundle;

public class FortumoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
