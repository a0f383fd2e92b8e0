package com.telrelix.PaymentSdkV2.Payments.UC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.PaymentInterface;
import com.uc.paymentsdk.payment.PaymentsActivity;

import java.util.ArrayList;

/**
 * Hands the charge (extras of PaymentUC) to UC's pay screen and reports its outcome through mCb:
 * 1 when it answers RESULT_OK, else 2, with {chargeid, price, "", resultCode}.
 */
public class PaymentUCActivity extends Activity {
	private final static int REQUEST_CODE_UC = 9999;
	/**
	 * Set by PaymentUC before this activity starts.
	 */
	public static PaymentInnerCb mCb = null;
	private String chargeid = "";
	private String price = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LinearLayout(this));
		chargeid = getIntent().getStringExtra("chargeid");
		price = getIntent().getStringExtra("price");
		if (savedInstanceState == null) {
			Intent intent = new Intent(this, PaymentsActivity.class);
			intent.putExtras(getIntent());
			startActivityForResult(intent, REQUEST_CODE_UC);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_UC) {
			ArrayList<String> cbParam = new ArrayList<String>();
			cbParam.add(chargeid);
			cbParam.add(resultCode == RESULT_OK ? price : "");
			cbParam.add("");
			cbParam.add(resultCode + "");
			mCb.InnerResult(resultCode == RESULT_OK ? PaymentInterface.RESULT_CODE_PAYMENT_SUCCESS
					: PaymentInterface.RESULT_CODE_PAYMENT_FAILL, cbParam);
			finish();
		}
	}
}
