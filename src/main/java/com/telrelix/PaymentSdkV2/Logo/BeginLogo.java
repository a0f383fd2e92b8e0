package com.telrelix.PaymentSdkV2.Logo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Full-screen activity that shows the logos of one configured type in order, each for its own
 * time. It then closes, and it may end the whole process.
 */
public class BeginLogo extends Activity {
	private final static String TAG = "LogoActivity";
	private LogoCfgData.Logo_type logo_type;
	private int logoIndex;
	private int logo_num;
	private LinearLayout layout;
    private boolean canExit = false;
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			layout.removeView((View) msg.obj);
			showLogos();
		}
    	
    };
	
	public void onCreate(Bundle olBundle){
		super.onCreate(olBundle);
		Window window = this.getWindow();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		layout = new LinearLayout(this);
		layout.setGravity(Gravity.CENTER);
		// The "logo_name" extra must name a type already loaded in LogoConfig; the code below
		// dereferences the result with no null check.
		logo_type = LogoConfig.getIntance().getLogoTypeDataByName(getIntent().getStringExtra("logo_name"));
		canExit = this.getIntent().getBooleanExtra("canExit", false);
		this.setRequestedOrientation(logo_type.getLogo_orientation());
		logo_num = logo_type.getLogo_num();
		// Logo maps are keyed from 1, as LogoRdJson builds them.
		logoIndex = 1;
		setContentView(layout);
		showLogos();
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void showLogos() {
		// logo_num counts the logos still to show. It drops by one each round until it reaches 0.
		if (logo_num > 0) {
			LogoCfgData.Logo_type.Logo logo = logo_type.getLogos().get(logoIndex);
			layout.setBackgroundColor(Color.rgb(logo.getLogo_bgcolor_r(), logo.getLogo_bgcolor_g(), logo.getLogo_bgcolor_b()));
			ImageView iView = new ImageView(this);
			layout.addView(iView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			String path = logo.getLogo_src();
			InputStream in = getClassLoader().getResourceAsStream(path);
			Drawable drawable = Drawable.createFromStream(in, "src");
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			iView.setImageDrawable(drawable);
			iView.setVisibility(View.VISIBLE);
			logoIndex++;
			logo_num--;
			Message message = new Message();
			message.obj = iView;
			// After logo_time milliseconds the handler removes this image and calls showLogos
			// again for the next logo.
			mHandler.sendMessageDelayed(message, logo.getLogo_time());
		} else {
			BeginLogo.this.finish();
			if (canExit) {
				// With canExit, this closes the host activity held by LogoConfig and ends the
				// process with status 0.
				LogoConfig.getIntance().getmActivity().finish();
				System.exit(0);
			}
		}
	}
	
	/**
	 * Skips the default Activity key handling, so Back does not cut the sequence short.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)   
    {  
	    return false;  
    } 
	
}
