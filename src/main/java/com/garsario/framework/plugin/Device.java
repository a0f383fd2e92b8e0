package com.garsario.framework.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.microedition.lcdui.Displayable;

/**
 * The device a MIDlet runs on, made by DeviceManager from bin/device.bin.
 */
public interface Device {

	void onCreate(Properties properties);

	/** A resource of the MIDlet's JAR, e.g. "/bin/font.bin". */
	InputStream getResourceAsStream(String name) throws IOException;

	void onGC();

	Displayable getCurrentDisplayable();

	void hideNotify();

	void showNotify();

	/** Size of the MIDlet screen in its own pixels. */
	int getScreenWidth();

	int getScreenHeight();
}
