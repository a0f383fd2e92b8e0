package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.garsario.framework.J2meTestRunner;
import com.garsario.framework.core.JavaApplicationManager;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.server.JoyServer;

import javax.microedition.lcdui.Display;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(J2meTestRunner.class)
public class GameStartTest {
    @Rule
    public GameHarness game = new GameHarness();

    @Test
    public void launchReachesTheMenuWhoseExitEndsTheGame() throws Exception {
        game.launch();
        assertSame(CMIDlet.midlet, JavaApplicationManager.getInstance().getCurrentMIDlet().midlet);
        assertSame(CMIDlet.display, Display.getDisplay(CMIDlet.midlet).getCurrent());
        String start = "a=start&gameId=000000000000&behavior=1"; // the activity's start post, to the loopback server
        for (int i = 0; i < 100 && !JoyServer.received.toString().contains(start); i++) Thread.sleep(20);
        assertTrue(JoyServer.received.toString().contains(start));
        game.toMenu();
        assertEquals(CGame.ST_MAIN_MENU, CGame.gameState);
        for (int i = 0; i < 5; i++) game.key(2);
        game.key(5);
        assertEquals(UI_1.MM_STATE_EXIT_PAGE, UI_1.MM_State);
        game.key(5);
        assertFalse(CGame.isRunning);
        assertEquals(Integer.valueOf(0), game.end());
        assertTrue(game.controller.get().isDestroyed());
    }

    @Test
    public void newCmBillingAsksTheExitInItsDialog() throws Exception {
        game.launch();
        PaymentConfig.getInstance().readCfg(PaymentConfig.readFile("joy_payment.chg", game.controller.get())
                .replaceFirst("\"payment_type\": \\d+", "\"payment_type\": 22"));
        game.toMenu();
        for (int i = 0; i < 5; i++) game.key(2);
        game.key(5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // cancelled
        game.frames(1);
        assertEquals(UI_1.MM_STATE_PAGE, UI_1.MM_State);
        assertTrue(CGame.isRunning);
        game.key(5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // confirmed
        game.frames(1);
        assertTrue(game.controller.get().isFinishing());
    }

    @Test
    public void qqSignInComesFirstAndOnlyItsSuccessStartsTheGame() throws Exception {
        game.start(); // the shipped channel is QQ
        game.press(KeyEvent.KEYCODE_SOFT_RIGHT); // the sign-in refused
        assertNotSame(CMIDlet.display, Display.getDisplay(CMIDlet.midlet).getCurrent());
        game.press(KeyEvent.KEYCODE_SOFT_LEFT); // signed in: the desktop
        assertFalse(CGame.isRunning);
        game.press(KeyEvent.KEYCODE_SOFT_LEFT); // the desktop starts the game
        assertTrue(CGame.isRunning);
        assertSame(CMIDlet.display, Display.getDisplay(CMIDlet.midlet).getCurrent());
    }
}
