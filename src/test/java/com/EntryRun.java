package com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Start command for EntryActivity (not in the normal test run): mvn -B -o -q test -Dtest=EntryRun -Dbuttons=1,8 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        for (String b : System.getProperty("buttons", "").split(",")) {
            if (b.length() > 0) {
                activity.findViewById(activity.getResources().getIdentifier("btn" + b.trim(), "id", activity.getPackageName())).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(300);
            }
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - d.getWidth()) / 2f, (screen.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/entry.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/entry.png");
    }
}
