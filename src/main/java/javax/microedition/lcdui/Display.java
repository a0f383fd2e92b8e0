package javax.microedition.lcdui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garsario.framework.core.JavaApplicationManager;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * The screen of a MIDlet: the content view of the JoyLib activity. Changes happen on the UI
 * thread after the current event, as MIDP allows.
 */
public class Display {

	/** The UI thread, where views change and paints run. */
	static final Handler ui = new Handler(Looper.getMainLooper());

	private static final Hashtable<MIDlet, Display> displays = new Hashtable<MIDlet, Display>();

	private Displayable current;

	private Display() {
	}

	public static Display getDisplay(MIDlet m) {
		synchronized (displays) {
			Display display = displays.get(m);
			if (display == null) {
				display = new Display();
				displays.put(m, display);
			}
			return display;
		}
	}

	static Activity activity() {
		return JavaApplicationManager.getInstance().getAndroidActivityProxy()
				.getActivity();
	}

	public void setCurrent(final Displayable nextDisplayable) {
		if (nextDisplayable == null)
			return;
		final Displayable previous = current;
		current = nextDisplayable;
		ui.post(new Runnable() {
			public void run() {
				if (previous != null && previous != nextDisplayable)
					previous.setShown(false);
				View view = nextDisplayable.getView();
				activity().setContentView(view);
				view.requestFocus();
				nextDisplayable.setShown(true);
			}
		});
	}

	public Displayable getCurrent() {
		return current;
	}
}
