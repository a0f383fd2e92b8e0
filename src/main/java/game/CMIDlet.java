package game;

import com.garsario.framework.plugin.cz.Gift;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet: shows the CGame canvas and runs its loop; the loop's end ends the MIDlet.
 */
public class CMIDlet extends MIDlet {
	public static CMIDlet midlet;
	/** the game canvas */
	public static CGame display;

	public CMIDlet() {
		midlet = this;
	}

	protected void startApp() {
		if (display == null) {
			Gift.receiver = result -> MessageQQ.sendstate = result == 1 ? 1 : -1;
			display = new CGame();
			Display.getDisplay(this).setCurrent(display);
			display.start();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		CGame.isRunning = false;
	}

	/** the game has quit */
	static void quit() {
		if (midlet != null) {
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
	}
}
