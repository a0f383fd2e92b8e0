package com.garsario.framework.util;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Gives the framework the protected lifecycle of a MIDlet; made by MIDlet.getMidletAccess().
 */
public abstract class MIDletAccess {

	public final MIDlet midlet;

	protected MIDletAccess(MIDlet midlet) {
		this.midlet = midlet;
	}

	public abstract void startApp() throws MIDletStateChangeException;

	public abstract void destroyApp(boolean unconditional)
			throws MIDletStateChangeException;
}
