package com.telrelix.PaymentSdkV2.Payments.Paypal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.paypal.android.PayPalActivity;
import com.telrelix.PaymentSdkV2.Payments.PaycbHolder;
import com.telrelix.PaymentSdkV2.Payments.PaymentInterface;

import java.util.ArrayList;

/**
 * Hands the goods (EXTRA_GOODS_ID, EXTRA_GOODS_NAME, EXTRA_GOODS_PRICE of the app EXTRA_APP_ID) to
 * PayPal's pay screen and reports its outcome to the PaycbHolder callback: 1 when it answers
 * RESULT_OK, else 2, with {goods id, price, "", resultCode}.
 */
public class PaypalPaymentActivity extends Activity {
	private String mGoodsId = "";
	private String mGoodsPrice = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LinearLayout(this));
		mGoodsId = getIntent().getStringExtra(PaymentInterface.EXTRA_GOODS_ID);
		mGoodsPrice = getIntent().getStringExtra(PaymentInterface.EXTRA_GOODS_PRICE);
		Intent intent = new Intent(this, PayPalActivity.class);
		intent.putExtras(getIntent());
		startActivityForResult(intent, PaymentInterface.REQUEST_CODE_PAYPAL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ArrayList<String> cbParam = new ArrayList<String>();
		cbParam.add(mGoodsId);
		cbParam.add(resultCode == RESULT_OK ? mGoodsPrice : "");
		cbParam.add("");
		cbParam.add(resultCode + "");
		PaycbHolder.getInstance().getPaycb().InnerResult(resultCode == RESULT_OK ? PaymentInterface.RESULT_CODE_PAYMENT_SUCCESS
				: PaymentInterface.RESULT_CODE_PAYMENT_FAILL, cbParam);
		finish();
	}
}
