package com.telrelix.PaymentSdkV2.Logo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the inherited logos in order inside the given activity's content. When the last one has
 * been shown, it hides the overlay.
 */
public class ImgViewLogo extends AbsLogo {
	
	/**
	 * Logo keys start at 1, as LogoRdJson builds them.
	 */
	private int logoIndex = 1;
	private LinearLayout layout;
	private Activity mActivity;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// show() has already moved logoIndex past the logo on screen. So with logo_num 3 the
			// check first passes when the index reaches 4, and then the whole layout is hidden
			// instead of the last image being removed.
			if (logoIndex > logo_num) {
				Log.i("ImgViewLogo", "has no logo,logoindex ==> " + logoIndex);
				layout.setVisibility(View.GONE);
			}
			else
			{
				Log.i("ImgViewLogo", "has more logo,logoindex ==> " + logoIndex);
				// 显示下一个logo
				layout.removeView((View) msg.obj);
				show();
			}
		}
	};

	@Override
	public void showLoge(Activity activity) {
		mActivity = activity;
		// With zero logos, no layout is created or added.
		if(logo_num>0){
			layout = new LinearLayout(activity);
			layout.setGravity(Gravity.CENTER);
			show();
			mActivity.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void show() {	
		Logos logo = logos.get(logoIndex);
		layout.setBackgroundColor(Color.rgb(logo.getLogo_bgcolor_r(), logo.getLogo_bgcolor_g(), logo.getLogo_bgcolor_b()));
		ImageView iView = new ImageView(mActivity);
		layout.addView(iView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		String path = logo.getLogo_src();
		InputStream in = mActivity.getClassLoader().getResourceAsStream(path);
		Drawable drawable;
		try {
			drawable = Drawable.createFromStream(in, "src");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.w("ImgViewLogo", "close logo stream failed", e);
				}
			}
		}
		iView.setImageDrawable(drawable);
		iView.setVisibility(View.VISIBLE);
		logoIndex++;
		Message message = new Message();
		message.obj = iView;
		// This logo stays on screen for logo_time milliseconds before the handler moves on.
		handler.sendMessageDelayed(message, logo.getLogo_time());
	}
}
