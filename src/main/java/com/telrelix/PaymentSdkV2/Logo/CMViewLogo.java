package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.emagsoftware.gamebilling.view.OpeningAnimation;

public class CMViewLogo extends AbsLogo {
	private final static String TAG = "CMViewLogo";
    private LinearLayout layout;
    public  boolean canExit = false;
    private OpeningAnimation open;
    private Activity mActivity;
    private boolean isShownExit = false;

	@Override
	public void showLoge(Activity activity) {
		mActivity = activity;
		layout = new LinearLayout(mActivity);
		layout.setGravity(Gravity.CENTER);
		// canExit is reset to false on every call, so showLogos always goes into the exit-dialog
		// branch.
		canExit = false;
		showLogos();
		mActivity.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	private void showLogos() {
		Log.e(TAG, "canExit" + canExit);
		if (!canExit) {
			Log.e(TAG, "canExit is false");
			// isShownExit stops a second dialog from stacking up. It is set again only after "返回"
			// is pressed.
			if (!isShownExit) {
				AlertDialog alertDialog = 
				new AlertDialog.Builder(mActivity)
				.setCancelable(false)
				.setTitle("退出").setMessage("是否确定退出？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
						System.exit(0);
					}
				}).setNegativeButton("返回",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								isShownExit = false;
							}
						}).create();// 创建
				alertDialog.show();// 显示
				isShownExit = true;
			}
		}
	}
}
