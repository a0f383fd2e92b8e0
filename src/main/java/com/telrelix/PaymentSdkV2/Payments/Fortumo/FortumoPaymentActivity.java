package com.telrelix.PaymentSdkV2.Payments.Fortumo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fortumo.android.FortumoActivity;
import com.telrelix.PaymentSdkV2.Payments.PaycbHolder;
import com.telrelix.PaymentSdkV2.Payments.PaymentInterface;

import java.util.ArrayList;

/**
 * Hands the Fortumo service (EXTRA_GOODS_ID service id, EXTRA_GOODS_KEY secret, EXTRA_GOODS_NAME
 * product) to Fortumo's pay screen and reports its outcome to the PaycbHolder callback: 1 when it
 * answers RESULT_OK, else 2, with {service id, "", "", resultCode}.
 */
public class FortumoPaymentActivity extends Activity {
	private String mGoodsId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LinearLayout(this));
		mGoodsId = getIntent().getStringExtra(PaymentInterface.EXTRA_GOODS_ID);
		Intent intent = new Intent(this, FortumoActivity.class);
		intent.putExtras(getIntent());
		startActivityForResult(intent, PaymentInterface.REQUEST_CODE_FORTUMO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ArrayList<String> cbParam = new ArrayList<String>();
		cbParam.add(mGoodsId);
		cbParam.add("");
		cbParam.add("");
		cbParam.add(resultCode + "");
		PaycbHolder.getInstance().getPaycb().InnerResult(resultCode == RESULT_OK ? PaymentInterface.RESULT_CODE_PAYMENT_SUCCESS
				: PaymentInterface.RESULT_CODE_PAYMENT_FAILL, cbParam);
		finish();
	}
}
