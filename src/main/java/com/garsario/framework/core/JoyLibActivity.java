package com.garsario.framework.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.garsario.framework.plugin.cz.LTCharge;
import com.garsario.framework.util.AndroidActivityProxy;
import com.garsario.framework.util.PlatformRequestListener;
import com.telrelix.PaymentSdkV2.PaymentCb;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * The activity that runs the MIDlet named in assets/META-INF/MANIFEST.MF. The MIDlet's screen
 * becomes the content view once Display.setCurrent takes effect, after onCreate, so a layout set
 * by a subclass's onCreate is replaced by it.
 */
public class JoyLibActivity extends Activity implements AndroidActivityProxy,
		PlatformRequestListener, PaymentCb {

	/** Resources of the JoyLib library, which is built into the app. */
	private static Resources libResource;

	public static Resources getLibResource() {
		return libResource;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		libResource = getResources();
		LTCharge.hostActivity = this;
		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		jam.setJoyLibActivity(this);
		jam.setPlatformRequestListener(this);
		jam.initRMS(this);
		DeviceManager.loadDevice(this);
		FeatureManager.initFeatures(this);
		jam.requestMIDletLauncher();
	}

	@Override
	protected void onResume() {
		super.onResume();
		FeatureManager.resumeFeatures();
		JavaApplicationManager.getInstance().notifyResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JavaApplicationManager.getInstance().notifyPaused();
	}

	@Override
	protected void onStop() {
		super.onStop();
		FeatureManager.stopFeatures();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JavaApplicationManager.getInstance().notifyDestroyed();
		FeatureManager.destoryFeatures();
	}

	public Activity getActivity() {
		return this;
	}

	public void makeToast(final String text, final int duration) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(JoyLibActivity.this, text, duration).show();
			}
		});
	}

	public void safeExit() {
		runOnUiThread(new Runnable() {
			public void run() {
				finish();
			}
		});
	}

	/** Opens the URL in the app that views it; the MIDlet need not exit for that. */
	public boolean platformRequest(String url) throws ConnectionNotFoundException {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			throw new ConnectionNotFoundException(url);
		}
		return false;
	}

	/** The payment SDK's results go to the charge plugin. */
	public void PaymentResult(int result, String[] arrPaymentResult) {
		LTCharge.getInstance().chargeResult(result);
	}
}
