package com.tencent.mbox.cp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.garsario.framework.J2meTestRunner;
import com.garsario.framework.core.JoyLibActivity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The MBox desktop: sign in, then start the game from it. */
@RunWith(J2meTestRunner.class)
public class CpHandlerTest {
	boolean started;

	@Test
	public void signInThenDesktopStartsTheGame() {
		Robolectric.buildActivity(JoyLibActivity.class).create();
		MIDlet m = new MIDlet() {
			protected void startApp() {}
			protected void pauseApp() {}
			protected void destroyApp(boolean u) {}
		};
		Display d = Display.getDisplay(m);
		new CpHandler(m, () -> started = true, d, 0, 0, 400, 240, 0, 1, 1, "");
		for (int i = 0; i < 2; i++) {
			assertFalse(started);
			shadowOf(Looper.getMainLooper()).idle();
			d.getCurrent().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SOFT_LEFT));
		}
		assertTrue(started);
	}
}
