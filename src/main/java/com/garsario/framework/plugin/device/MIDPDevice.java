package com.garsario.framework.plugin.device;

import android.view.View;

import com.garsario.framework.core.JavaApplicationManager;
import com.garsario.framework.plugin.Device;
import com.garsario.framework.util.MIDletAccess;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * MIDP 2.0 device: the assets folder is the JAR root, the screen size comes from bin/device.bin.
 */
public class MIDPDevice implements Device {

	private int width;
	private int height;

	public void onCreate(Properties properties) {
		width = Integer.parseInt(properties.getProperty("width", "400").trim());
		height = Integer.parseInt(properties.getProperty("height", "240").trim());
	}

	public InputStream getResourceAsStream(String name) throws IOException {
		if (name.startsWith("/"))
			name = name.substring(1);
		return JavaApplicationManager.getInstance().getAndroidActivityProxy()
				.getActivity().getAssets().open(name);
	}

	public void onGC() {
		System.gc();
	}

	public Displayable getCurrentDisplayable() {
		MIDletAccess midlet = JavaApplicationManager.getInstance().getCurrentMIDlet();
		return midlet == null ? null : Display.getDisplay(midlet.midlet).getCurrent();
	}

	/**
	 * The displayable's view loses and regains window focus as it does under a dialog; the view
	 * turns that into hideNotify and showNotify.
	 */
	public void hideNotify() {
		View view = getCurrentDisplayable().getView();
		if (view != null)
			view.dispatchWindowFocusChanged(false);
	}

	public void showNotify() {
		Displayable displayable = getCurrentDisplayable();
		if (displayable == null)
			return;
		View view = displayable.getView();
		if (view != null)
			view.dispatchWindowFocusChanged(true);
	}

	public int getScreenWidth() {
		return width;
	}

	public int getScreenHeight() {
		return height;
	}
}
