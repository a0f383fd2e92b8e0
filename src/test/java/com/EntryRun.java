package com;

import com.telrelix.server.JoyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Start command for EntryActivity (not in the normal test run): mvn -B -o -q test -Dtest=EntryRun -Dbuttons=1,8
 * Tokens: a number n clicks EntryActivity's btn<n> once it is on top again; yes, no and click<name> as in ActivityStack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        JoyServer.start();
        ActivityStack.withoutExit(() -> {
            ActivityStack stack = new ActivityStack(Robolectric.buildActivity(EntryActivity.class).setup());
            EntryActivity activity = (EntryActivity) stack.top();
            stack.step(0);
            for (String b : System.getProperty("buttons", "").split(",")) {
                b = b.trim();
                if (b.length() > 0 && !stack.token(b)) {
                    for (int t = 0; t < 100 && stack.top() != activity; t++) {
                        stack.step(50);
                    }
                    if (stack.top() == activity) {
                        activity.findViewById(activity.getResources().getIdentifier("btn" + b, "id", activity.getPackageName())).performClick();
                    } else {
                        System.out.println("btn" + b + " not clicked: " + stack.top().getClass().getName() + " is on top");
                    }
                }
                stack.step(300);
            }
            stack.step(300);
            stack.shot("target/entry.png");
            return null;
        });
    }
}
