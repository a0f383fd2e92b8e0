package javax.microedition.midlet;

import com.garsario.framework.core.JavaApplicationManager;
import com.garsario.framework.util.MIDletAccess;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * A MIDlet run by JavaApplicationManager, which reaches the protected lifecycle through
 * getMidletAccess().
 */
public abstract class MIDlet {

	private final MIDletAccess access = new MIDletAccess(this) {
		public void startApp() throws MIDletStateChangeException {
			MIDlet.this.startApp();
		}

		public void destroyApp(boolean unconditional)
				throws MIDletStateChangeException {
			MIDlet.this.destroyApp(unconditional);
		}
	};

	protected MIDlet() {
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional)
			throws MIDletStateChangeException;

	public MIDletAccess getMidletAccess() {
		return access;
	}

	public final String getAppProperty(String key) {
		return JavaApplicationManager.getInstance().getAppProperty(access, key);
	}

	/**
	 * The MIDlet has finished: the activity closes, and its onDestroy ends the MIDlet.
	 */
	public final void notifyDestroyed() {
		JavaApplicationManager.getInstance().notifyExit();
	}

	public final void notifyPaused() {
		JavaApplicationManager.getInstance().notifyPaused();
	}

	public final boolean platformRequest(String URL)
			throws ConnectionNotFoundException {
		return JavaApplicationManager.getInstance().platformRequest(URL);
	}
}
