package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.emagsoftware.gamebilling.api.GameInterface;
import cn.emagsoftware.gamebilling.view.GameExitView;
import cn.emagsoftware.gamebilling.view.OpeningAnimation;

/**
 * Shows either the billing library's exit view or its opening animation, depending on the
 * "canExit" extra.
 */
public class CMGLogo extends Activity {
	private final static String TAG = "CMGLogo";
    private LinearLayout layout;
    private boolean canExit = false;
    private LogoCfgData.Logo_type logo_type;
    private OpeningAnimation open;
	private class AnimationCompleteCallbackImpl implements GameInterface.AnimationCompleteCallback {
		@Override
		public void onAnimationCompleted(boolean hasBilling) {
			// Closes this screen whatever the value of hasBilling.
			CMGLogo.this.finish();
		}
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		layout = new LinearLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		layout.setGravity(Gravity.CENTER);
		logo_type = LogoConfig.getIntance().getLogoTypeDataByName(getIntent().getStringExtra("logo_name"));
		canExit = this.getIntent().getBooleanExtra("canExit", false);
		this.setRequestedOrientation(logo_type.getLogo_orientation());
		setContentView(layout);
		showLogos();

	}
	
	private void showLogos() {
		// In exit mode, open stays null, so onDestroy has nothing to release.
		if (canExit) {
			GameExitView exitView = new GameExitView(this, new GameInterface.GameExitCallback() {
				@Override
				public void onConfirmExit() {
					Log.i(TAG, "onConfirmExit");
					// A confirmed exit closes the host activity and ends the process with status
					// 1. A cancel closes only this screen.
					LogoConfig.getIntance().getmActivity().finish();
					System.exit(1);
				}

				@Override
				public void onCancelExit() {
					CMGLogo.this.finish();
				}

			});
			layout.addView(exitView);
		} else {
			open = new OpeningAnimation(this, true, new AnimationCompleteCallbackImpl());
			layout.addView(open);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)   
    {  
	    return false;  
    } 
	protected void onDestroy() {
		super.onDestroy();
		if(open!=null)
		{
			// Releases the splash, then clears the field so it is never released twice.
			open.destroySplash();
			open = null;
		}
	}
	
	
}
