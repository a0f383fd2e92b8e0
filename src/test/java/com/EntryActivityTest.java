package com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.telrelix.PaymentSdkV2.PaymentJoy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    private final ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
    private final EntryActivity activity = controller.get();

    @After
    public void tearDown() {
        PaymentJoy.onDestroy();
    }

    @Test
    public void chargeButtonEndsUnpaid() throws Exception {
        ShadowLog.clear();
        activity.findViewById(R.id.btn1).performClick();
        assertEquals("result + 2", ShadowLog.getLogsForTag("EntryActivity").get(0).msg);
        for (int t = 0; t < 100 && !"计费失败 1".equals(ShadowToast.getTextOfLatestToast()); t++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("计费失败 1", ShadowToast.getTextOfLatestToast());
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) { // the toast leaves no thread behind
            for (StackTraceElement e : stack) assertFalse(e.getClassName().startsWith("com.EntryActivity$"));
        }
    }

    @Test
    public void moreGamesOpens() {
        activity.findViewById(R.id.btn8).performClick();
        assertEquals("更多游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void exitConfirmEndsTheActivity() throws Exception {
        activity.findViewById(R.id.btn9).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定退出？", shadowOf(dialog).getMessage());
        try {
            ActivityStack.withoutExit(() -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return null;
            });
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        }
        assertTrue(activity.isFinishing());
    }
}
