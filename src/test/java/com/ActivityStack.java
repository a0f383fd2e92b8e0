package com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part in the start commands (EntryRun, GameRun), as Android does it: each activity the top one
 * starts is opened over it, which pauses and stops the one covered; one that finishes is closed, the one under it
 * restarts if it was on top, and its result goes to its starter's onActivityResult;
 * an SMS sent is reported not sent (no mobile service).
 * Tokens yes/no press the shown dialog's positive/negative button, click<name> clicks the top activity's view
 * of that id name (the app's or android's) or, failing that, of that text.
 */
public class ActivityStack {
    final ArrayList<ActivityController<? extends Activity>> open = new ArrayList<>();
    final ArrayList<IntentForResult> starts = new ArrayList<>();
    int toasts;

    public ActivityStack(ActivityController<? extends Activity> first) {
        open.add(first);
        starts.add(null);
    }

    public Activity top() {
        return open.get(open.size() - 1).get();
    }

    /** Lets ms pass (real time for the SDK's threads, looper time for the main thread), then opens and closes screens. */
    public void step(long ms) throws Exception {
        Thread.sleep(ms);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            for (boolean changed = true; changed; shadowOf(Looper.getMainLooper()).idle()) {
                changed = false;
                IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
                if (started != null) {
                    ResolveInfo info = top().getPackageManager().resolveActivity(started.intent, 0);
                    if (info == null) {
                        System.out.println("no activity opens " + started.intent);
                    } else {
                        ActivityController<? extends Activity> covered = open.get(open.size() - 1).pause();
                        open.add(Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                                new Intent(started.intent)).setup());
                        covered.stop();
                        starts.add(started);
                        System.out.println("opened " + info.activityInfo.name);
                    }
                    changed = true;
                }
                ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
                if (sms.getLastSentTextMessageParams() != null) { // there is no mobile service
                    PendingIntent sent = sms.getLastSentTextMessageParams().getSentIntent();
                    System.out.println("SMS to " + sms.getLastSentTextMessageParams().getDestinationAddress() + " not sent: no service");
                    sms.clearLastSentTextMessageParams();
                    if (sent != null) {
                        sent.send(top(), SmsManager.RESULT_ERROR_NO_SERVICE, null);
                    }
                    changed = true;
                }
                for (int i = open.size() - 1; i > 0; i--) {
                    Activity a = open.get(i).get();
                    if (a.isFinishing()) {
                        boolean top = i == open.size() - 1;
                        open.get(i).pause();
                        if (top) {
                            open.get(i - 1).restart();
                        }
                        if (starts.get(i).requestCode >= 0) {
                            shadowOf(open.get(i - 1).get()).callOnActivityResult(starts.get(i).requestCode,
                                    shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        }
                        if (top) {
                            open.get(i - 1).resume();
                        }
                        open.remove(i).stop().destroy();
                        starts.remove(i);
                        System.out.println("closed " + a.getClass().getName());
                        changed = true;
                    }
                }
            }
        } catch (SecurityException e) {
            System.out.println("System." + e.getMessage() + " (blocked)");
        }
        for (List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts(); toasts < shown.size(); toasts++) {
            System.out.println("toast " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
    }

    /** Does a token of this class (yes, no, click<name>); false if t is none of them. */
    public boolean token(String t) {
        try {
            if (t.equals("yes") || t.equals("no")) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d instanceof AlertDialog && d.isShowing()) {
                    ((AlertDialog) d).getButton(t.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                } else {
                    System.out.println("no dialog shown for " + t);
                }
            } else if (t.startsWith("click")) {
                String name = t.substring(5);
                Activity a = top();
                int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
                View v = a.findViewById(id != 0 ? id : a.getResources().getIdentifier(name, "id", "android"));
                if (v == null) {
                    ArrayList<View> found = new ArrayList<>();
                    a.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
                    for (View f : found) {
                        v = f instanceof TextView && name.contentEquals(((TextView) f).getText()) ? f : v;
                    }
                }
                if (v != null) {
                    v.performClick();
                } else {
                    System.out.println("no view " + name + " on " + a.getClass().getName());
                }
            } else {
                return false;
            }
        } catch (SecurityException e) {
            System.out.println("System." + e.getMessage() + " (blocked)");
        }
        return true;
    }

    /** Saves the top activity's screen, with its shown dialog drawn over it. */
    public void shot(String file) throws Exception {
        View screen = top().getWindow().getDecorView();
        shot(file, screen, Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
    }

    /** Saves the screen drawn on the bitmap, with the shown dialog drawn over it. */
    public static void shot(String file, View screen, Bitmap bitmap) throws Exception {
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + file);
    }

    /** Runs run with System.exit blocked: it throws SecurityException("exit <status>"). */
    public static void withoutExit(Callable<?> run) throws Exception {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            run.call();
        } finally {
            System.setSecurityManager(old);
        }
    }
}
