/*
 * Android entry activity for the English build. It forwards lifecycle events to the PaymentJoy
 * SDK, and on creation it starts a behaviour-status posting thread before loading the main layout.
 */
package zenvavel.en;

import android.content.Intent;
import android.os.Bundle;

import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.garsario.framework.core.JoyLibActivity;
import com.garsario.pay.net.PostBehaviorStatusThread;

public class HDW2App_en extends JoyLibActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PaymentJoy.onCreate(this);
        new PostBehaviorStatusThread(this, 1).start();
        setContentView(R.layout.main);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PaymentJoy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PaymentJoy.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PaymentJoy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PaymentJoy.onDestroy();
        // Ends the whole process after the SDK shuts down, so static game state cannot carry over
        // into the next launch.
        System.exit(0); //退出的时候需要
    }

}
