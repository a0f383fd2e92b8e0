package game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrelix.server.JoyServer;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import zenvavel.en.HDW2App_en;

/**
 * The started game for tests, stepped frame by frame on the test thread. In a test class run with
 * {@code @RunWith(com.garsario.framework.J2meTestRunner.class)}:
 * <pre>
 * &#64;Rule public GameHarness game = new GameHarness();
 * game.launch();       // HDW2App_en as Android starts it (loopback JoyServer, System.exit blocked)
 * game.toMenu();       // frames until the main menu (state 2) shows its rows, row 0 chosen
 * game.key(5);         // press and release a CGame key code (1-7, '0'-'9'), then one frame
 * game.tap(200, 120);  // a touch on the 400x240 screen, then one frame
 * game.frames(30);     // 30 logic steps, each painted, the UI thread's posts served
 * int code = game.end(); // the game's own end: activity finished and destroyed; the exit code
 * </pre>
 * Read the game's state from CGame's statics. The rule holds CGame.LOCK through the test, so the
 * game's real-time loop thread waits; at the test's end the game is ended if it still runs.
 */
public class GameHarness implements TestRule {
    public ActivityController<HDW2App_en> controller;
    private Integer exitCode;

    public Statement apply(final Statement base, Description d) {
        return new Statement() {
            public void evaluate() throws Throwable {
                SecurityManager old = System.getSecurityManager();
                System.setSecurityManager(new SecurityManager() {
                    public void checkPermission(java.security.Permission p) {
                    }

                    public void checkExit(int status) {
                        exitCode = status;
                        throw new SecurityException("exit " + status);
                    }
                });
                try {
                    synchronized (CGame.LOCK) {
                        try {
                            base.evaluate();
                        } finally {
                            end();
                        }
                    }
                } finally {
                    System.setSecurityManager(old);
                }
            }
        };
    }

    public void launch() throws Exception {
        JoyServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CMIDlet.display = null; // statics outlive a test (the app's own end is System.exit)
        CGame.isdestoryGame = false;
        controller = Robolectric.buildActivity(HDW2App_en.class).setup();
    }

    /** frames until the main menu, then shows its rows (any key) with the first one chosen */
    public void toMenu() {
        for (int i = 0; i < 100 && CGame.gameState != CGame.ST_MAIN_MENU; i++) {
            frames(1);
        }
        if (!UI_1.showMMchar) key(5);
        UI_1.curIndex = 0;
    }

    public void frames(int n) {
        for (int i = 0; i < n && CGame.isRunning && !CGame.isdestoryGame; i++) {
            CMIDlet.display.logic();
            Key.endFrame();
            CMIDlet.display.repaint();
            CMIDlet.display.serviceRepaints();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void key(int code) {
        CMIDlet.display.keyPressed(code);
        CMIDlet.display.keyReleased(code);
        frames(1);
    }

    public void tap(int x, int y) {
        CMIDlet.display.pointerPressed(x, y);
        CMIDlet.display.pointerReleased(x, y);
        frames(1);
    }

    /** lets the loop end the game (its quit closes the activity), destroys it; the exit code or null */
    public Integer end() throws InterruptedException {
        if (controller == null || controller.get().isDestroyed()) {
            return exitCode;
        }
        CGame.isRunning = false;
        for (int i = 0; i < 200 && !controller.get().isFinishing(); i++) {
            CGame.LOCK.wait(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException e) { // onDestroy's System.exit
            if (exitCode == null) throw e;
        }
        return exitCode;
    }
}
