/*
 * Hosts the SMS payment screen. It first builds the layout and title bar, then passes itself to
 * the LtSmsCharge singleton as both host and context so channel data can be read from its intent,
 * charges set up and the SMS view shown. When it is destroyed, it asks that object to unregister
 * its receiver.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SmsActivity extends Activity {

	public static final int REQUEST_CODE_LTSMS = 1;
	public static Class class1 = null;
	public static Object object = null;
	public static Class fortumoclass = null;
	public static Object fotumoobject = null;
	
	private Activity hostActivity = null;
	private LtSmsCharge ltCharge = null;	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the LtSmsCharge calls so that lookups by id in this
		// activity find the views from sms_main.
		fillMainFrameProps();
		hostActivity = this;		
		
		ltCharge = LtSmsCharge.Instance();
		ltCharge.initChannelDataFromIntent(this, this);
		ltCharge.initAllCharges();
		ltCharge.displaySMSChargeView();
		
	}

	@Override
	protected void onStart() {		
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		
		if (ltCharge != null){
			ltCharge.unregisterReceiver();
		}
	}
		
	public void fillMainFrameProps() {
		setContentView(R.layout.sms_main);
		
		Resources curRes = getResources();
		LinearLayout backLayout = (LinearLayout)findViewById(R.id.secondFrame);
		backLayout.setBackgroundColor(Color.parseColor("#343434"));
		RelativeLayout topLayout = (RelativeLayout)findViewById(R.id.topFrame);	
		topLayout.setBackgroundResource(R.drawable.title);	
		
		TextView titleView = (TextView) findViewById(R.id.textTitle);
		
		
		
			titleView.setText("短信支付");
			Button backButton = (Button) findViewById(R.id.buttonTCback);
			backButton.setText("返回");
			backButton.setBackgroundDrawable(curRes.getDrawable(R.drawable.backbutton));	
			backButton.setBackgroundResource(R.drawable.return_button);
		
	}
}
