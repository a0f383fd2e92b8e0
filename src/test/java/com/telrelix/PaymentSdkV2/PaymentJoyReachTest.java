package com.telrelix.PaymentSdkV2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Payments.QC.PaymentQCActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The adapters that answer through other screens or not at all, and the config chosen by the SIM operator. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJoyReachTest {
    @After
    public void tearDown() {
        PaymentJoy.onDestroy();
    }

    private PaymentJoyTest.Host charge(int type, String chargeIndex, String price) {
        PaymentConfig.getInstance().readCfg("{version:1,payment_type:" + type + ",app_id:id,app_key:k,cfg_reserve1:'',cfg_reserve2:'',"
                + "charge_num:1,charge1:{charge_pt:gold,price:'" + price + "',charge_index:'" + chargeIndex + "',reserves:[gold]}}");
        PaymentJoyTest.Host host = Robolectric.buildActivity(PaymentJoyTest.Host.class).setup().get();
        PaymentJoy.getInstance(host).startCharge(new PaymentParam(1));
        return host;
    }

    @Test
    public void qcStartsItsPayScreen() {
        Intent started = shadowOf(charge(12, "3", "2")).getNextStartedActivity();
        assertEquals(PaymentQCActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("03", started.getStringExtra("chargePoint"));
    }

    @Test
    public void jyAsksToSignInAndLwTellsItsFailedInit() {
        assertEquals(0, charge(13, "1", "2").result);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        PaymentJoy.onDestroy();
        assertEquals(0, charge(18, "1", "2").result);
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void simOperatorPicksItsConfig() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46003");
        PaymentJoyTest.Host host = Robolectric.buildActivity(PaymentJoyTest.Host.class).setup().get();
        PaymentJoy.getInstance(host).startCharge(new PaymentParam(2));
        assertEquals(2, host.result);
        assertEquals("购买金币", host.arr[1].substring(0, 4));
    }
}
