package com.garsario.framework.util;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Handles MIDlet.platformRequest(url); returns true when the MIDlet must exit first.
 */
public interface PlatformRequestListener {

	boolean platformRequest(String url) throws ConnectionNotFoundException;
}
