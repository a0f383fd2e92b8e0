package game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import cn.emagsoftware.gamebilling.api.GameInterface;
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
 * game.launch();       // HDW2App_en as Android starts it (loopback JoyServer, System.exit blocked), signed in to QQ
 * game.toMenu();       // frames until the main menu (state 2) shows its rows, row 0 chosen
 * game.key(5);         // press and release a CGame key code (1-7, '0'-'9'), then one frame
 * game.tap(200, 120);  // a touch on the 400x240 screen, then one frame
 * game.frames(30);     // 30 logic steps, each painted, the UI thread's posts served
 * int code = game.end(); // the game's own end: activity finished and destroyed; the exit code
 * </pre>
 * Read the game's state from CGame's statics. The rule holds CGame.LOCK through the test, so the
 * game's real-time loop thread waits; at the test's end the game is ended if it still runs.
 * Each launch first gives every static of package game the value a new process has (statics outlive
 * a test: the app's own end is System.exit), so a test starts from a new game; at its end the billing
 * stand-in is unpaid again.
 */
public class GameHarness implements TestRule {
    /** the game's statics as a new process has them: live field -> value in the copy loaded apart */
    private static final Map<Field, Object> FRESH = new LinkedHashMap<>();
    /** loads package game once more, apart from the sandbox's (where other tests may have run the game) */
    private static ClassLoader apart;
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
                if (apart == null) takeFresh();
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
                    GameInterface.setPaid(false); // the billing stand-in unpaid again, as a new process has it
                }
            }
        };
    }

    /** start(), then the QQ sign-in page and the MBox desktop answered as a player does (left soft) */
    public void launch() throws Exception {
        start();
        press(KeyEvent.KEYCODE_SOFT_LEFT);
        press(KeyEvent.KEYCODE_SOFT_LEFT);
    }

    /** starts the app; on the QQ channel the MBox sign-in page shows, the game not yet started */
    public void start() throws Exception {
        JoyServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (Map.Entry<Field, Object> e : FRESH.entrySet()) { // final arrays first, refilled in place
            Object v = e.getValue();
            if (Modifier.isFinal(e.getKey().getModifiers()) && v != null && v.getClass().isArray()) {
                fill(v, e.getKey().get(null), seen);
            }
        }
        for (Map.Entry<Field, Object> e : FRESH.entrySet()) {
            if (!Modifier.isFinal(e.getKey().getModifiers())) e.getKey().set(null, copy(e.getValue(), seen));
        }
        Field rnd = Tools.class.getDeclaredField("rnd"); // the game's draws (drops, hits) alike in every run
        rnd.setAccessible(true);
        ((java.util.Random) rnd.get(null)).setSeed(1);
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
            if (UIUtil.equipAnim == null) { // read when UIUtil is initialised, after the start-up's load in a new process
                UIUtil.equipAnim = CGame.animations[CGame.equipIconAniID];
            }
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

    /** an Android key through the activity to the screen shown (the MBox pages before the game) */
    public void press(int androidKey) {
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, androidKey));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, androidKey));
        shadowOf(Looper.getMainLooper()).idle();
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

    /** loads package game apart, runs its static initialisers there and keeps their values */
    private static void takeFresh() throws Exception {
        final ClassLoader live = GameHarness.class.getClassLoader();
        apart = new ClassLoader(live) {
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (!n.startsWith("game.")) return super.loadClass(n, resolve);
                synchronized (getClassLoadingLock(n)) {
                    Class<?> c = findLoadedClass(n);
                    if (c != null) return c;
                    try (InputStream in = live.getResourceAsStream(n.replace('.', '/') + ".class")) {
                        byte[] b = in.readAllBytes();
                        return defineClass(n, b, 0, b.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(n, e);
                    }
                }
            }
        };
        for (String f : new File(CGame.class.getResource("CGame.class").toURI()).getParentFile().list()) {
            String n = "game." + f.substring(0, f.length() - 6);
            if (f.endsWith(".class")) for (Field a : Class.forName(n, true, apart).getDeclaredFields()) {
                int m = a.getModifiers();
                if (Modifier.isStatic(m) && !(Modifier.isFinal(m) && (a.getType().isPrimitive() || a.getType() == String.class))) {
                    Field l = Class.forName(n, false, live).getDeclaredField(a.getName());
                    a.setAccessible(true);
                    l.setAccessible(true);
                    FRESH.put(l, a.get(null));
                }
            }
        }
    }

    /** a live copy of a value from the copy apart: arrays and tables deep, objects of the game new; one copy each */
    private static Object copy(Object v, Map<Object, Object> seen) throws Exception {
        Object c = v == null ? null : seen.get(v);
        if (c != null || v == null) return c;
        Class<?> t = v.getClass();
        if (t.isArray()) return fill(v, Array.newInstance(live(t.getComponentType()), Array.getLength(v)), seen);
        if (v instanceof Vector) {
            Vector<Object> w = new Vector<>();
            seen.put(v, w);
            for (Object e : (Vector<?>) v) w.add(copy(e, seen));
            return w;
        }
        if (v instanceof Hashtable) {
            Hashtable<Object, Object> h = new Hashtable<>();
            seen.put(v, h);
            for (Map.Entry<?, ?> e : ((Hashtable<?, ?>) v).entrySet()) h.put(copy(e.getKey(), seen), copy(e.getValue(), seen));
            return h;
        }
        if (t.getClassLoader() == apart) {
            java.lang.reflect.Constructor<?> k = live(t).getDeclaredConstructor();
            k.setAccessible(true);
            seen.put(v, c = k.newInstance());
            return c;
        }
        return v;
    }

    /** the array v's elements copied into the array to */
    private static Object fill(Object v, Object to, Map<Object, Object> seen) throws Exception {
        seen.put(v, to);
        int n = Array.getLength(v);
        if (v.getClass().getComponentType().isPrimitive()) System.arraycopy(v, 0, to, 0, n);
        else for (int i = 0; i < n; i++) Array.set(to, i, copy(Array.get(v, i), seen));
        return to;
    }

    private static Class<?> live(Class<?> c) throws ClassNotFoundException {
        return c.isArray() ? Array.newInstance(live(c.getComponentType()), 0).getClass()
                : c.getClassLoader() == apart ? Class.forName(c.getName(), false, GameHarness.class.getClassLoader()) : c;
    }
}
