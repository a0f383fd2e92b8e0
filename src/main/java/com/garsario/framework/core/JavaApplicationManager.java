package com.garsario.framework.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.garsario.framework.R;
import com.garsario.framework.plugin.gcf.util.SMSRecvListener;
import com.garsario.framework.util.AndroidActivityProxy;
import com.garsario.framework.util.MIDletAccess;
import com.garsario.framework.util.PlatformRequestListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

/**
 * Singleton tying the Android activity to the MIDlet: holds the parsed manifest, the current
 * MIDlet and its pause/destroy flags.
 */
public final class JavaApplicationManager {

	/**
	 * log tag
	 */
	public final static String LOG_TAG = "JAM";
	
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static JavaApplicationManager jam = null;

	// singleton
	private JavaApplicationManager() {

	}

	/**
	 * 
	 * @return the singleton
	 */
	public static final JavaApplicationManager getInstance() {
		if (jam == null)
			jam = new JavaApplicationManager();
		return jam;
	}

	/**
	 * true: auto start the midlet false: waiting to check and start the midlet
	 */
	private boolean autoLaunch = true;

	/**
	 * Whether the current MIDlet is paused.
	 */
	private boolean paused = false;

	/**
	 * if not launch, true if launch, false
	 */
	private boolean destroyed = true;
	/**
	 * JAM MANIFEST.MF parsed from META-INF/MANIFEST.MF
	 */
	private Map<String, String> midlets = new LinkedHashMap<String, String>();
	/**
	 * JAD MANIFEST.MF parsed from META-INF/MANIFEST.MF
	 */
	private Map<String, String> jad = new LinkedHashMap<String, String>();
	/**
	 * Launch Target MIDLET Name. Store the MIDlet name selected by user
	 */
	private String targetLaunchMIDletName;
	/**
	 * The current MIDlet. The current application MIDlet.
	 */
	private MIDletAccess currentMIDlet;
	/** The JoyLibActivity */
	private AndroidActivityProxy joylibActivity;

	/**
	 * the handler of PlatformRequest
	 */
	private PlatformRequestListener platformRequestListener;

	/**
	 * Null int array.
	 */
	private static final int[] nullArray = new int[100];

	private SMSRecvListener smsRecvListener;

	/**
	 * Reads META-INF/MANIFEST.MF from the assets. "MIDlet-<digit>" rows fill midlets (display name
	 * to class); every other key:value row goes to jad. No MIDlet shows a toast, one launches
	 * directly, several show a chooser.
	 */
	public void requestMIDletLauncher() {
		// 1.get filenames
		// 2.parse filename by row
		// 3.display for select one of several midlets
		InputStream is = null;
		try {
			// open 'META-INF/MANIFEST.MF' as a stream
			is = joylibActivity.getActivity().getAssets()
					.open("META-INF/MANIFEST.MF");
			BufferedReader br = new BufferedReader(new InputStreamReader(is,
					"UTF-8"));
			String rowtext = null;
			int p, p1, p2;
			String midletKey;
			String midletValue;
			String midletName;
			String midletIcon;
			String midletClass;
			Log.d(LOG_TAG, "Start to analyze META-INF/MANIFEST.MF.");
			while ((rowtext = br.readLine()) != null) {

				rowtext.trim();
				// process row
				p = rowtext.indexOf(':'); // row key and row value seperator
											// position
				if (p > -1) {
					// Split at the first colon, so values may contain colons: "a: b:c" gives key
					// "a", value "b:c".
					midletKey = rowtext.substring(0, p).trim();
					// validate row is a MIDlet or not
					midletValue = rowtext.substring(p + 1).trim();
					// Matched against the whole row; "MIDlet-1" and "MIDlet-12" match,
					// "MIDlet-Name" does not and lands in jad.
					Pattern regex = Pattern.compile("\\bMIDlet-\\d");
					Matcher regexMatcher = regex.matcher(rowtext);
					if (regexMatcher.find()) {
						// extract midlet parameters
						p1 = midletValue.indexOf(',');

						// First and last comma split name, icon and class: "Game, /i.png,
						// com.x.Main" gives "Game", "/i.png", "com.x.Main". With one comma the
						// icon is empty.
						p2 = midletValue.lastIndexOf(',');
						// A MIDlet row without a comma is logged and skipped.
						if (p1 > -1 && p2 > -1) {
							/*
							 * MIDlet-<n>: name, icon, class, where <n> is the
							 * ordinal number of a MIDlet, starting with 1. The
							 * name must not contain the comma character. Icon
							 * is the path within the JAR to an icon image. The
							 * class is the absolute path of the MIDlet class
							 * within the JAR package.
							 */
							midletName = midletValue.substring(0, p1).trim();
							midletIcon = midletValue.substring(p1 + 1, p2)
									.trim();
							midletClass = midletValue.substring(p2 + 1).trim();

							// new row item of MIDP name-value pair add to
							// manifest.entries
							midlets.put(midletName, midletClass);
							Log.d(LOG_TAG, "The midlet " + rowtext
									+ " has added.");
						} else {
							Log.w(LOG_TAG, "The midlet " + midletKey + ":"
									+ midletValue + " where p1=" + p1 + " p2="
									+ p2);
						}
					} else {
						// These become the properties returned by getAppProperty; a repeated key
						// keeps the last value.
						jad.put(midletKey, midletValue);
					}
				}
			}

			if (midlets.isEmpty()) {
				Log.w(LOG_TAG, "No midlets found in MANIFEST.MF.");
				Toast.makeText(joylibActivity.getActivity(),
						"No avaliable MIDLET", Toast.LENGTH_LONG).show();
			} else if (midlets.size() == 1) {
				// The target is the class name, not the display name.
				targetLaunchMIDletName = (String) midlets.values().toArray()[0];
				// With autoLaunch off the target is only remembered for a later launchMIDlet().
				if (isAutoLaunch())
					JavaApplicationManager.this
							.launchMIDlet(targetLaunchMIDletName);
			} else {

				// The chooser lists display names in manifest order; the selection is mapped back
				// to its class.
				final String namelist[] = new String[midlets.keySet().size()];

				midlets.keySet().toArray(namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						joylibActivity.getActivity());
				builder.setTitle(R.string.launcher);
				builder.setItems(namelist, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// parameter item shows which item user has selected
						JavaApplicationManager.this.targetLaunchMIDletName = midlets
								.get(namelist[item]);
						if (isAutoLaunch())
							JavaApplicationManager.this
									.launchMIDlet(targetLaunchMIDletName);
					}
				});
				builder.create().show();

			}

		} catch (IOException e) {
			// Also reached when the manifest asset is missing.
			Log.w(LOG_TAG, "MANIFEST.MF may not exist or invalid.");
			joylibActivity.makeToast("No avaliable MIDLET",
					2000);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.w(LOG_TAG, e.toString());
				}
			}
		}
	}

	/**
	 * Launch MIDlet
	 */
	public void launchMIDlet() {
		if (targetLaunchMIDletName != null) {
			launchMIDlet(targetLaunchMIDletName);
		} else {
			Log.w(LOG_TAG, "Target launch MIDlet is null.");
		}
	}

	/**
	 * Launch MIDlet
	 * 
	 * @param launchMIDletName
	 *            MIDLET class name.
	 */
	private void launchMIDlet(String launchMIDletName) {
		MIDlet midlet;

		try {
			// The class needs a public no-arg constructor.
			midlet = (MIDlet) Class.forName(launchMIDletName).newInstance();
			currentMIDlet = midlet.getMidletAccess();
			// Event 10 fires after construction, before startApp.
			FeatureManager.onEvent(10, midlet);
			destroyed = false;
		} catch (Exception e) {
			Log.w(LOG_TAG, e.toString());
			joylibActivity
					.makeToast(
							"No avaliable MIDLET",
							Toast.LENGTH_SHORT);
			return;
		}

		// Reached only when instantiation succeeded.
		startMIDlet(currentMIDlet);
	}

	/**
	 * This method is override from MIDP specify. Note that this call with
	 * caller's classloader. Load resource as InputStream with given file name
	 * from file system.
	 */
	public static InputStream getResourceAsStream(Class orig, String filename)
			throws IOException {
		// orig is ignored; lookup goes through the device, so loadDevice must have run first.
		return DeviceManager.device.getResourceAsStream(filename);
	}

	/**
	 * This method is override from MIDP specify. Note that this call with
	 * caller's classloader. Get a empty int array.
	 */
	public static int[] getNullArray() {
		// The same shared 100-element array is returned every call.
		return nullArray;
	}

	/**
	 * This method is override from MIDP specify. Note that this call with
	 * caller's classloader. Notify the gc of VM.
	 */
	public static final void notifyGC() {
		DeviceManager.device.onGC();
	}

	/**
	 * This method inits the RMS module.
	 */
	public void initRMS(Activity context) {
		RecordStore.initRecordStore(context);
	}

	/**
	 * This method launcher MIDLET.
	 * 
	 * @param midlet
	 *            the MIDLET instance
	 * @return the result of startApp method
	 */
	public boolean startMIDlet(MIDletAccess midlet) {
		try {
			if (midlet != null) {
				currentMIDlet = midlet;
				// notify the VM to start MIDlet
				currentMIDlet.startApp();
				// Event 11 fires only after startApp returns without exception.
				FeatureManager.onEvent(11, currentMIDlet);
				Log.d(LOG_TAG, "StartApp " + midlet.midlet.getClass().getName());
			} else {
				Log.w(LOG_TAG, "Start Null MIDlet.");
			}

		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
			Log.w(LOG_TAG, "StartApp exception!" + e.toString());
			return false;
		}
		return true;
	}

	/**
	 * this method returns the property which is defined in the JAD or
	 * MANIFEST.MF file.
	 * 
	 * @param midlet
	 *            the MIDlet get the properties
	 * @param key
	 *            a key string
	 * @return a value string
	 */
	public final String getAppProperty(MIDletAccess midlet, String key) {
		// midlet is ignored; all MIDlets share one property table.
		return jad.get(key);
	}

	/**
	 * Add a application property into the application property lookup table.
	 * 
	 * @param key
	 *            a key string
	 * @param value
	 *            a value string
	 */
	public final void addAppProperty(String key, String value) {
		jad.put(key, value);
	}

	/**
	 * This method stops midlet and finialize the MIDlet. destroyApp(...) of
	 * MIDLET method will be called.
	 */
	public final void notifyDestroyed() {
		try {
			// destroyed is set before destroyApp so a reentrant call cannot destroy twice.
			if (currentMIDlet != null && !destroyed) {
				destroyed = true;
				currentMIDlet.destroyApp(true);
				// Skipped if destroyApp throws.
				FeatureManager.onEvent(14,
						currentMIDlet);
				Log.d(LOG_TAG, "DestroyApp "
						+ currentMIDlet.midlet.getClass().getName());
			}

			// Both tables are emptied even with no running MIDlet, so requestMIDletLauncher must
			// run again before a relaunch by name.
			jad.clear();
			midlets.clear();

		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
			Log.w(LOG_TAG, e.toString());
		}
	}

	/**
	 * This method stops JoyLib! Use with caution, it close the Activity!
	 */
	public final void notifyExit() {
		joylibActivity.safeExit();
	}

	/**
	 * This method pauses the MIDLET, hideNotify() of the device is called
	 * when a displayable is shown.
	 */
	public final void notifyPaused() {
		// The paused flag makes repeated calls no-ops until notifyResumed.
		if (currentMIDlet != null && !paused) { 
			paused = true;
			FeatureManager.onEvent(12, currentMIDlet);
			if (DeviceManager.device.getCurrentDisplayable() != null)
				DeviceManager.device.hideNotify();
			Log.d(LOG_TAG, "PauseApp "
					+ currentMIDlet.midlet.getClass().getName());
		}
	}

	/**
	 * This method resumes the MIDLET, showNotify() of the device is called
	 * when a displayable with a view is shown.
	 */
	public final void notifyResumed() {
		if (currentMIDlet != null && paused) {
			paused = false;
			FeatureManager.onEvent(13, currentMIDlet);
			Displayable d = DeviceManager.device.getCurrentDisplayable();
			// showNotify only reaches a displayable that has a view; focus is requested first.
			if (d != null && d.getView() != null) {
				d.getView().requestFocus();
				DeviceManager.device.showNotify();
			}
			Log.d(LOG_TAG, "ResumeApp "
					+ currentMIDlet.midlet.getClass().getName());
		}
	}

	/**
	 * This method passes the request to the platform request listener.
	 * 
	 * @return the result of the listener, or false if no listener is set
	 */
	public final boolean platformRequest(String URL)
			throws ConnectionNotFoundException {
		if (platformRequestListener != null) {
			return platformRequestListener.platformRequest(URL);

		} else {
			return false;
		}
	}

	/**
	 * Get current MIDLET. Current midlet instance.
	 * 
	 * @return the current MIDLET instance
	 */
	public MIDletAccess getCurrentMIDlet() {
		return currentMIDlet;
	}

	/**
	 * Set current MIDLET. Set current midlet instance.
	 * 
	 * @param currentMIDlet
	 *            current MIDLET instance
	 */
	public void setCurrentMIDlet(MIDletAccess currentMIDlet) {
		// Does not touch the paused or destroyed flags.
		this.currentMIDlet = currentMIDlet;
	}

	/**
	 * @param autoLaunch
	 *            the autoLaunch to set
	 */
	public void setAutoLaunch(boolean autoLaunch) {
		// Must be set before requestMIDletLauncher to stop the automatic start.
		this.autoLaunch = autoLaunch;
	}

	/**
	 * @return the autoLaunch
	 */
	public boolean isAutoLaunch() {
		return autoLaunch;
	}

	/**
	 * Set the JoyLibActivity.
	 * 
	 * @param joyLibActivity
	 *            JoyLibActivity instance
	 */
	public void setJoyLibActivity(JoyLibActivity joyLibActivity) {
		this.joylibActivity = joyLibActivity;
	}

	/**
	 * Get the embedded JoyLibActivity.
	 * 
	 * @return the JoyLibActivity instance which within this JavaApplicationManager
	 */
	public AndroidActivityProxy getAndroidActivityProxy() {
		return joylibActivity;
	}

	/**
	 * Use this method to set the listener of PlatformRequest
	 * 
	 * @param platformRequestListener
	 *            setting of PlatformRequestListener
	 */
	public void setPlatformRequestListener(
			PlatformRequestListener platformRequestListener) {
		this.platformRequestListener = platformRequestListener;
	}

	/**
	 * {@link #platformRequestListener}
	 * 
	 * @return PlatformRequestListener
	 */
	public PlatformRequestListener getPlatformRequestListener() {
		return platformRequestListener;
	}

	public void setSmsRecvListener(SMSRecvListener smsRecvListener) {
		this.smsRecvListener = smsRecvListener;
	}

	public SMSRecvListener getSmsRecvListener() {
		return smsRecvListener;
	}

	/**
	 * @return the paused
	 */
	public boolean isPaused() {
		return paused;
	}

	/**
	 * @return the destroyed
	 */
	public boolean isDestroyed() {
		return destroyed;
	}

}
