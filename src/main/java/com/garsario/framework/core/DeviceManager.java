package com.garsario.framework.core;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

import com.garsario.framework.plugin.Device;
import com.garsario.framework.plugin.device.MIDPDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 *         This class manage the device, device will create in this.
 */
public final class DeviceManager {

	/** TAG for log */
	public static final String LOG_TAG = "DeviceManager";

	/** Currently support device */
	public static final String MIDP = "MIDPDevice";

	/** The Device instance */
	public static Device device;

	/** the target device */
	private static String targetDevice = null;

	/**
	 * Create a MIDPDevice instance and initialize it with the device
	 * properties loaded from assets.
	 * 
	 * @param activity
	 *            the JoyLibActivity instance
	 */
	public static final Device loadDevice(final Activity activity) {

		// use default Device VM
		if (targetDevice == null)
			targetDevice = MIDP;
		// The instance is always a MIDPDevice; targetDevice does not pick the class here.
		try {
			device = MIDPDevice.class.newInstance();
		} catch (IllegalAccessException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} catch (InstantiationException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		}
		Properties device_properties = new Properties();
		try {
			InputStream is;
			// Library resources, when JoyLibActivity provides them, take precedence over the
			// activity's own assets.
			Resources res = JoyLibActivity.getLibResource();
			if (res != null)
				is = JoyLibActivity.getLibResource().getAssets()
						.open("bin/device.bin");
			else
				is = activity.getAssets().open("bin/device.bin");

			if (is != null) {
				// If the asset cannot be opened or read, the properties stay empty.
				device_properties.load(is);
				is.close();
			}
		} catch (IOException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		}
		// onCreate runs even when loading failed, receiving whatever properties were read.
		device.onCreate(device_properties);

		return DeviceManager.device;
	}

	/**
	 * Customize target device.
	 * 
	 * @param targetDevice
	 *            the custom target device
	 */
	public static final void setTargetDevice(String targetDevice) {
		// Takes effect on the next loadDevice call.
		DeviceManager.targetDevice = targetDevice;
	}
}
