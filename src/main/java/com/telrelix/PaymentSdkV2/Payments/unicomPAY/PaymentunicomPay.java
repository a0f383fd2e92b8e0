/*
 * Relays a billing request to LinkSMSMainActivity and reports its outcome. onCreate copies the
 * incoming intent's billing extras into a bundle and starts that activity for a result.
 * onActivityResult then reports to the static callback mCb with status 1 when the returned
 * "result" extra is 0, or status 2 otherwise, and closes this screen. mCb must be assigned before
 * this activity receives a result.
 */
package com.telrelix.PaymentSdkV2.Payments.unicomPAY;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.linktech.linksmspayment.LinkSMSMainActivity;
import com.linktech.linksmspayment.utiltools.ResourceTool;

import java.util.ArrayList;

public class PaymentunicomPay extends Activity {
	/**
	 * Static, so one callback is shared by every instance of this activity.
	 */
	public static PaymentInnerCb mCb = null;

	private ArrayList<String> cbParam;
	private String exOrderNo = "ex1101" + System.currentTimeMillis();
	private String chargePoint = "";
	private String TAG = "PaymentKPActivity";

	private String chargeIndex = "";

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout line = new LinearLayout(this);

		setContentView(line);
		Intent it = getIntent();
		// Kept so it can be echoed as the first callback parameter.
		chargeIndex = it.getStringExtra("chargeIndex");
		String softcode = it.getStringExtra("softcode");
		String goodname = it.getStringExtra("goodname");
		String goodsubid = it.getStringExtra("goodsubid");
		String company = it.getStringExtra("company");

		String costmoney = it.getStringExtra("costmoney");
		String channelid = it.getStringExtra("channelid");
		String gamename = it.getStringExtra("gamename");
		String softkey = it.getStringExtra("softkey");
		String servicephone = it.getStringExtra("servicephone");
		Intent intent = new Intent(PaymentunicomPay.this,
				LinkSMSMainActivity.class);
		// 可以使用bundle类来存储数据
		Bundle bundle = new Bundle();
		bundle.putCharSequence("softcode", softcode);
		bundle.putCharSequence("goodname", goodname);
		bundle.putCharSequence("goodsubid", goodsubid);
		bundle.putCharSequence("company", company);
		bundle.putCharSequence("costmoney", costmoney);
		bundle.putCharSequence("channelid", channelid);
		bundle.putCharSequence("gamename", gamename);
		bundle.putCharSequence("softkey", softkey);
		bundle.putCharSequence("servicephone", servicephone);

		intent.putExtras(bundle);

		// The same request code is matched in onActivityResult to recognise this reply.
		startActivityForResult(intent, ResourceTool.SDK_DATA_REQ);
	}

	/**
	 * 回调
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ResourceTool.SDK_DATA_REQ) {
			// A null intent or an absent "result" extra both default to 1, which takes the
			// status-2 branch.
			int result = data != null ? data.getIntExtra("result", 1) : 1; // 1为异常回调
			if (result == 0) {
				// The list holds four entries: chargeIndex, two empty strings and the activity
				// result code as text, so RESULT_OK (-1) becomes "-1".
				cbParam = new ArrayList<String>();
				cbParam.add(chargeIndex);
				cbParam.add("");
				cbParam.add("");
				cbParam.add(resultCode + "");
				mCb.InnerResult(1, cbParam);
				finish();
			} else {
				cbParam = new ArrayList<String>();
				cbParam.add(chargeIndex);
				cbParam.add("");
				cbParam.add("");
				cbParam.add(resultCode + "");
				mCb.InnerResult(2, cbParam);
				finish();
			}

		}

	}

}
