package game;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ActivityStack;
import com.garsario.framework.J2meTestRunner;
import com.telrelix.server.JoyServer;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import zenvavel.en.HDW2App_en;

/**
 * Start command for the game (not in the normal test run): mvn -B -o -q test -Dtest=GameRun -Dkeys=wait40,5,shot
 * Tokens: 1-7 up/down/left/right/fire/left soft/right soft, 48-57 the digits, t<x>:<y> a tap on the
 * 400x240 screen, <key>:<n> a key held n frames, t<x>:<y>:<n> a tap held n frames, wait<n> n frames
 * (default 10 after each key or tap), shot a screenshot target/game<i>.png (the MIDlet's screen, or the top activity
 * when the game is covered, with its dialog); one more is saved at the end. yes, no and click<name> act on the top activity as in ActivityStack.
 */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRun {
    static final int[] ANDROID_KEYS = {0, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_SOFT_RIGHT};
    ActivityController<HDW2App_en> controller;
    ActivityStack stack;
    int shots;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        JoyServer.start();
        // sounds of 10 minutes: with 1 s ones, Robolectric's player ended and restarted them without end in one looper step
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ActivityStack.withoutExit(() -> {
            play();
            return null;
        });
    }

    void play() throws Exception {
        controller = Robolectric.buildActivity(HDW2App_en.class).setup();
        stack = new ActivityStack(controller);
        for (String t : System.getProperty("keys", "wait40").split(",")) {
            t = t.trim();
            if (t.startsWith("wait")) {
                frames(Integer.parseInt(t.substring(4)));
            } else if (t.equals("shot")) {
                shot();
            } else if (stack.token(t)) {
                frames(10);
            } else if (t.startsWith("t")) {
                String[] xy = t.substring(1).split(":");
                View v = screen();
                float x = Integer.parseInt(xy[0]) * v.getWidth() / 400f, y = Integer.parseInt(xy[1]) * v.getHeight() / 240f;
                long now = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                frames(xy.length > 2 ? Integer.parseInt(xy[2]) : 0);
                v.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
                frames(10);
            } else if (t.length() > 0) {
                String[] kn = t.split(":");
                int k = Integer.parseInt(kn[0]);
                int code = k < ANDROID_KEYS.length ? ANDROID_KEYS[k] : KeyEvent.KEYCODE_0 + k - 48;
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                frames(kn.length > 1 ? Integer.parseInt(kn[1]) : 0);
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                frames(10);
            }
        }
        shot();
        System.out.println("state " + CGame.gameState + (CGame.isRunning ? "" : ", game over"));
    }

    /** lets the game loop run n frames, the UI thread serving its posts and opening and closing the screens started */
    void frames(int n) throws Exception {
        for (int i = 0; i <= n && !controller.get().isDestroyed(); i++) {
            stack.step(CGame.FPS_RATE);
            if (controller.get().isFinishing()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException e) {
                    System.out.println("game ended, onDestroy: System." + e.getMessage() + " (blocked)");
                }
            }
        }
    }

    void shot() throws Exception {
        String name = "target/game" + shots++ + ".png";
        if (stack.top() == controller.get()) {
            ActivityStack.shot(name, screen(), Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888));
        } else {
            stack.shot(name);
        }
    }

    /** the MIDlet's screen shown: the game, or the QQ desktop before it */
    View screen() {
        return Display.getDisplay(CMIDlet.midlet).getCurrent().getView();
    }
}
