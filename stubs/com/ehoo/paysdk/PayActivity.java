// Stand-in for the ehoo pay SDK's screen (action com.ehoo.paysdk.MAIN): answers resultCode 1111, not paid.
package com.ehoo.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("resultCode", "1111").putExtra("orderId", String.valueOf(System.currentTimeMillis())));
		finish();
	}
}
