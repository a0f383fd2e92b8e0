/*
 * Shows a screen of nine buttons and turns each tap into a PaymentJoy call. Buttons one to seven
 * each start a charge with a PaymentParam built from the numbers 1 to 7. Button eight opens a menu
 * only when isHasMoreGame reports true, and button nine calls preExitGame. Each activity lifecycle
 * step is passed to the matching PaymentJoy static method after the superclass call, and
 * PaymentJoy.onCreate runs once the buttons are wired. Outcomes come back through PaymentResult,
 * which logs the code and shows a toast.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.PaymentCb;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;

/**
 * One instance serves as both the click listener for every button and the payment callback, so it
 * handles both the requests and their outcomes.
 */
public class EntryActivity extends Activity  implements PaymentCb , View.OnClickListener{
	
	@Override
    public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		Button btn = (Button)findViewById(R.id.btn1);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn2);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn3);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn4);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn5);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn6);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn7);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn8);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn9);
        btn.setOnClickListener(this);
        
        // init sdk
        PaymentJoy.onCreate(this);
    }

	/**
	 * Codes 1, 2 and 4 each get their own toast and log line, and every other code falls to the
	 * unknown-error branch. Element 1 of the array is read for codes 1 and 2, so the array must
	 * hold at least two entries there, while the other branches read only element 0. Each toast is
	 * posted through runOnUiThread so it can show even if the callback is made off the main
	 * thread.
	 */
	@Override
	public void PaymentResult(int result, String[] arrPaymentResult) {
		Log.e("EntryActivity", "result + " + result);
    	if(result == 1){
    		runOnUiThread(new Runnable(){
    			public void run(){
    				Toast.makeText(EntryActivity.this, "计费成功！！！ 浪费"+arrPaymentResult[1]+"块钱", Toast.LENGTH_SHORT).show();
    			}
    		});
    		Log.i("EntryActivity", "计费成功！！！");
    	}else if(result == 2){
    		Log.i("EntryActivity", "计费失败！！！ 错误"+arrPaymentResult[1]);
    		runOnUiThread(new Runnable(){
    			public void run(){
    				Toast.makeText(EntryActivity.this, "计费失败 "+arrPaymentResult[0], Toast.LENGTH_SHORT).show();
    			}
    		});
    	}else if(result == 4){
    		runOnUiThread(new Runnable(){
    			public void run(){
    				Toast.makeText(EntryActivity.this, "用户取消"+arrPaymentResult[0], Toast.LENGTH_SHORT).show();
    			}
    		});
    		Log.i("EntryActivity", "用户取消");
    		
    	}else{
    		runOnUiThread(new Runnable(){
    			public void run(){
    				Toast.makeText(EntryActivity.this, "未知错误"+arrPaymentResult[0], Toast.LENGTH_SHORT).show();
    			}
    		});
    		Log.i("EntryActivity", "未知错误");
    	}
	}
	
	@Override
	public void onStart(){
		super.onStart();
		PaymentJoy.onStart();
	}
	
	@Override
	public void onStop(){
		super.onStop();
		PaymentJoy.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		PaymentJoy.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		PaymentJoy.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only buttons trigger an action, so any other view sent here is ignored.
		if(!(v instanceof Button))
			return;
		int id = v.getId();
		
		// Each of the first seven buttons builds a fresh PaymentParam from its own number, so
		// btn3, for example, charges with PaymentParam(3).
		if(id == R.id.btn1){
			PaymentParam joyPay = new PaymentParam(1);
			PaymentJoy.getInstance(this).startCharge(joyPay);
		}else if(id == R.id.btn2){
			PaymentParam joyPay = new PaymentParam(2);
			PaymentJoy.getInstance(this).startCharge(joyPay);
		}else if(id == R.id.btn3){
			PaymentParam joyPay = new PaymentParam(3);
			PaymentJoy.getInstance(this).startCharge(joyPay);
		}else if(id == R.id.btn4){
			PaymentParam joyPay = new PaymentParam(4);
			PaymentJoy.getInstance(this).startCharge(joyPay);
		}else if(id == R.id.btn5){
			PaymentParam joyPay = new PaymentParam(5);
			PaymentJoy.getInstance(this).startCharge(joyPay);
		}else if(id == R.id.btn6){
			PaymentParam joyPay = new PaymentParam(6);
			PaymentJoy.getInstance(this).startCharge(joyPay);
			
		}else if(id == R.id.btn7){
			PaymentParam paymentParam = new PaymentParam(7);
			PaymentJoy.getInstance(this).startCharge(paymentParam);
		}else if(id == R.id.btn8){
			if( PaymentJoy.getInstance(this).isHasMoreGame() ){
				PaymentJoy.getInstance(this).preEntryMenu();
			}
		}else if(id == R.id.btn9){
			PaymentJoy.getInstance(this).preExitGame();
		}
		
	}
}
