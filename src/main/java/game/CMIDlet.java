package game;

import com.garsario.framework.plugin.cz.Gift;
import com.garsario.framework.plugin.cz.LTCharge;
import com.tencent.mbox.cp.AppHandler;
import com.tencent.mbox.cp.CpHandler;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import lt.fenrania.cm.CMSMS;

/**
 * The game's MIDlet: shows the CGame canvas and runs its loop; the loop's end ends the MIDlet. On
 * the QQ channel the MBox desktop (QQ sign-in) comes first and starts the game through startGame.
 */
public class CMIDlet extends MIDlet implements AppHandler {
	public static CMIDlet midlet;
	/** the game canvas */
	public static CGame display;

	public CMIDlet() {
		midlet = this;
	}

	protected void startApp() {
		if (display == null) {
			Gift.receiver = result -> MessageQQ.sendstate = result == 1 ? 1 : -1;
			new MessageQQ(this); // the billing texts give the channel
			if (LTCharge.isNewCM()) {
				CGame.bMusicOn = CMSMS.isMusic();
			}
			display = new CGame();
			if (MessageQQ.CHANNEL_FLAG == MessageQQ.FLAG_QQ) {
				new CpHandler(this, this, Display.getDisplay(this), 0, 0, 400, 240, 0x1e3c78, 1, 1, "");
			} else {
				startGame();
			}
		}
	}

	public void startGame() {
		Display.getDisplay(this).setCurrent(display);
		display.start();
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
