/*
 * Hosts a blank screen that forwards the appKey, amount and chargePoint intent extras to an
 * external payment activity found by the action "com.ehoo.paysdk.MAIN". It then reports that
 * activity's outcome through the static PaymentInnerCb. A "0000" result code reports success as 1;
 * any other code, or none, reports 2. Each reported result also finishes this activity.
 */
package com.telrelix.PaymentSdkV2.Payments.QC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentQCActivity  extends Activity{

	String TAG = "PaymentResultActivity";
	/**
	 * Static and shared by every instance; it must be assigned before this activity is started,
	 * because onActivityResult calls it without a null check.
	 */
	public static PaymentInnerCb mCb = null;
    private ArrayList<String> cbParam = null;
    /**
     * Saved in onCreate so it can be echoed back as the first callback item after the external
     * screen returns.
     */
    String chargePoint = "";
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // If starting the external activity throws, for example because no activity handles the
        // action, only a toast and a log entry follow: no callback is made and this activity stays
        // open.
        try {
            super.onCreate(savedInstanceState);
            LinearLayout contentView = new LinearLayout(this);
            setContentView(contentView);
            Intent it = getIntent();
            String appKey = it.getStringExtra("appKey");
            String amount = it.getStringExtra("amount");
            chargePoint = it.getStringExtra("chargePoint");
            Intent intent = new Intent();
            intent.setAction("com.ehoo.paysdk.MAIN");
            Bundle bun = new Bundle();
            bun.putString("appKey", appKey);
            bun.putString("amount", amount);
            bun.putString("chargePoint", chargePoint);
            intent.putExtras(bun);
            // The request code 8888 must match the check in onActivityResult; results with any
            // other code are only logged.
            startActivityForResult(intent, 8888);            
            
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(PaymentQCActivity.this, "您的机器暂时不支持此功能", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "不支持此功能");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8888) {
            // data is null when the payment screen is closed without a result
            Bundle bundle = data != null ? data.getExtras() : null;
            String result = bundle != null ? bundle.getString("resultCode") : null;
            String orderId = bundle != null ? bundle.getString("orderId") : null;
            
            
            // The callback list is always [chargePoint, orderId], and orderId is null when the
            // result carries no extras. "1111" and every other value, including null, report 2.
            if ("0000".equals(result)) {
            	
        		cbParam = new ArrayList<String>();
                cbParam.add(chargePoint);
                cbParam.add(orderId);
                
                mCb.InnerResult(1, cbParam);
        		
                finish();
            }
            else
            	if ("1111".equals(result)) {
            		
            		cbParam = new ArrayList<String>();
                    cbParam.add(chargePoint);
                    cbParam.add(orderId);
                    
                    mCb.InnerResult(2, cbParam);
            		
            		
            		finish();
            	}
            else {
            	
            	cbParam = new ArrayList<String>();
                cbParam.add(chargePoint);
                cbParam.add(orderId);
                
                mCb.InnerResult(2, cbParam);   
            	
            	finish();
            }
        } else {
            // For an unexpected request code nothing is reported and the activity is not finished.
            Log.e(TAG, " requestCode is error !!!");
        }
    }
	
}
