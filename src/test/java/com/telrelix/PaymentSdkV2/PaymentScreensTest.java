package com.telrelix.PaymentSdkV2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.EntryActivity;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logo.BeginLogo;
import com.telrelix.PaymentSdkV2.Logo.DXactivity;
import com.telrelix.PaymentSdkV2.Logo.LogoConfig;
import com.telrelix.PaymentSdkV2.Payments.Sms.SmsActivity;
import com.telrelix.server.JoyServer;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;
import com.telrelix.PaymentSdkV2.Payments.DX.PaymentDXActivity;
import com.telrelix.PaymentSdkV2.Payments.Fortumo.FortumoPaymentActivity;
import com.telrelix.PaymentSdkV2.Payments.Paypal.PaypalPaymentActivity;
import com.telrelix.PaymentSdkV2.Payments.QC.PaymentQCActivity;
import com.telrelix.PaymentSdkV2.Payments.UC.PaymentUCActivity;
import com.telrelix.PaymentSdkV2.Payments.unicomPAY.PaymentunicomPay;
import com.android.vending.billing.MarketBilling;
import com.ehoo.paysdk.PayActivity;
import com.fortumo.android.FortumoActivity;
import com.linktech.linksmspayment.LinkSMSMainActivity;
import com.paypal.android.PayPalActivity;
import com.uc.paymentsdk.payment.PaymentsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;

/** The SDK's own screens, each opened from its start: logos, SMS pay screen, number upload. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
    @Before
    public void setUp() throws Exception {
        JoyServer.start();
        JoyServer.received.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        PaymentJoy.onDestroy();
    }

    static void config(int type, String reserve1, String price, String reserves) {
        PaymentConfig.getInstance().readCfg("{version:1,payment_type:" + type + ",app_id:cp,app_key:ch,cfg_reserve1:'" + reserve1
                + "',cfg_reserve2:'',charge_num:1,charge1:{charge_pt:gold,price:'" + price + "',charge_index:'1',reserves:[" + reserves + "]}}");
    }

    static String waitFor(String part) throws Exception {
        for (int t = 0; t < 200; t++) {
            for (String r : JoyServer.received.toArray(new String[0])) {
                if (r.contains(part)) {
                    return r;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(part + " not in " + JoyServer.received);
    }

    /** The SMS host reports the last message sent. */
    static String sent(int result) throws Exception {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        sms.getSentIntent().send(RuntimeEnvironment.getApplication(), result, null);
        shadowOf(Looper.getMainLooper()).idle();
        return sms.getDestinationAddress() + " " + sms.getText();
    }

    @Test
    public void beginLogoShowsThenGivesWay() {
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        BeginLogo logo = Robolectric.buildActivity(BeginLogo.class, intent).setup().get();
        LinearLayout layout = (LinearLayout) ((ViewGroup) logo.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((ImageView) layout.getChildAt(0)).getDrawable());
        assertFalse(logo.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(logo.isFinishing());
    }

    @Test
    public void smsScreenSendsTwoMessagesAndReportsPaid() throws Exception {
        config(4, "", "20", "'示例游戏','2','金币'");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        shadowOf(entry).getNextStartedActivity();
        entry.findViewById(com.R.id.btn1).performClick();
        IntentForResult started = shadowOf(entry).getNextStartedActivityForResult();
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View ok = sms.findViewById(com.R.id.sms_ok);
        assertTrue(ok.isShown() && ok.getWidth() > 0 && ok.getHeight() > 0);
        ok.performClick();
        assertEquals("1065800000000001 02#cp1ch", sent(Activity.RESULT_OK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        sms.findViewById(com.R.id.sms_ok).performClick();
        assertEquals("1065800000000002 02#cp1ch", sent(Activity.RESULT_OK));
        assertTrue(sms.isFinishing());
        ShadowLog.clear();
        shadowOf(entry).receiveResult(started.intent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        assertEquals("result + 1", ShadowLog.getLogsForTag("EntryActivity").get(0).msg);
        assertTrue(waitFor("payStatus=0").startsWith("POST /?c=coin&a=consume2 payStatus=0&IMEI="));
    }

    @Test
    public void smsScreenOfAUnicomSimSendsUnicomsCode() throws Exception {
        config(4, "", "20", "'示例游戏','2','金币'");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        shadowOf(entry).getNextStartedActivity();
        entry.findViewById(com.R.id.btn1).performClick();
        shadowOf(entry.getSystemService(TelephonyManager.class)).setSimOperator("46001");
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class, shadowOf(entry).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        sms.findViewById(com.R.id.sms_ok).performClick();
        assertEquals("10660000 X860Lcp1ch", sent(Activity.RESULT_OK));
    }

    /** Runs the screen the parent started for a result and hands its result back. */
    static Activity runChild(Activity parent, Class<? extends Activity> screen) {
        IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        Activity child = Robolectric.buildActivity(screen, new Intent(started.intent)).setup().get();
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return child;
    }

    PaymentJoyTest.Host charge(int type, String price, String reserves) {
        config(type, "", price, reserves);
        PaymentJoyTest.Host host = Robolectric.buildActivity(PaymentJoyTest.Host.class).setup().get();
        PaymentJoy.getInstance(host).startCharge(new PaymentParam(1));
        return host;
    }

    @Test
    public void payScreensReportUnpaidToPaymentCb() {
        Object[][] screens = {
            {PaymentConst.PAYMENT_TYPE_FORTUMO, FortumoPaymentActivity.class, FortumoActivity.class},
            {PaymentConst.PAYMENT_TYPE_PAYPAL, PaypalPaymentActivity.class, PayPalActivity.class},
            {PaymentConst.PAYMRNT_TYPE_UC, PaymentUCActivity.class, PaymentsActivity.class},
            {PaymentConst.PAYMENT_TYPE_QC, PaymentQCActivity.class, PayActivity.class},
        };
        for (Object[] s : screens) {
            PaymentJoyTest.Host host = charge((Integer) s[0], "2", "'gold'");
            Intent intent = shadowOf(host).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[1], intent).setup().get();
            runChild(screen, (Class<? extends Activity>) s[2]);
            assertEquals(s[1] + "", 2, host.result);
            assertTrue(screen.isFinishing());
            PaymentJoy.onDestroy();
        }
    }

    @Test
    public void kpChargeStartsItsPayScreenWithTheConfigAndReportsUnpaid() {
        config(PaymentConst.PAYMRNT_TYPE_KP, "Telrelix,HDW2,4000000000", "2", "'0001'");
        PaymentJoyTest.Host host = Robolectric.buildActivity(PaymentJoyTest.Host.class).setup().get();
        PaymentJoy.getInstance(host).startCharge(new PaymentParam(1));
        Intent intent = shadowOf(host).getNextStartedActivity();
        String extras = "";
        for (String key : "chargeIndex softcode goodname goodsubid company costmoney channelid gamename softkey servicephone".split(" ")) {
            extras += key + "=" + intent.getStringExtra(key) + " ";
        }
        assertEquals("chargeIndex=1 softcode=cp goodname=gold goodsubid=0001 company=Telrelix costmoney=2 channelid= gamename=HDW2 softkey=ch servicephone=4000000000 ", extras);
        Activity screen = Robolectric.buildActivity(PaymentunicomPay.class, intent).setup().get();
        runChild(screen, LinkSMSMainActivity.class);
        assertArrayEquals(new String[] {"1", "", "", "-1"}, host.arr);
        assertEquals(2, host.result);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dxScreenSendsPriceMessagesAndReportsPaid() throws Exception {
        PaymentJoyTest.Host host = charge(PaymentConst.PAYMENT_TYPE_DX, "2", "'gold','2'");
        Robolectric.buildActivity(PaymentDXActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ch cp00000010", sent(Activity.RESULT_OK));
        assertEquals(0, host.result);
        assertEquals("ch cp00000011", sent(Activity.RESULT_OK));
        assertEquals(1, host.result);
        assertArrayEquals(new String[] {"1", "2", "", ""}, host.arr);
    }

    @Test
    public void dxFormFromTheLogoConfigPostsTheNumberToTheConfiguredServer() throws Exception {
        config(9, "http://upload.example/dx.php", "001", "'gold','2'");
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        LogoConfig.getIntance().getLogoTypeDataByName(LogoConfig.LOGO_BEGIN).setLogo_type("DXactivity");
        LogoConfig.getIntance().showLogo(LogoConfig.LOGO_BEGIN, false);
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(DXactivity.class.getName(), intent.getComponent().getClassName());
        DXactivity dx = Robolectric.buildActivity(DXactivity.class, intent).setup().get();
        ((EditText) dx.findViewById(com.R.id.door)).setText("13800000000");
        dx.findViewById(com.R.id.btn).performClick();
        assertTrue(waitFor("/dx.php").endsWith("phonenumber=13800000000&insertTable=1"));
    }

    @Test
    public void checkoutReportsCancelledThenAlreadyBought() throws Exception {
        config(PaymentConst.PAYMENT_TYPE_CHECKOUT, "", "2", "'gold'");
        PaymentJoyTest.Host host = Robolectric.buildActivity(PaymentJoyTest.Host.class).setup().get();
        PaymentJoy.getInstance(host); // billing supported, purchases restored, then a charge
        for (int t = 0; t < 100 && !host.getSharedPreferences("joy.charge.checkout", 0).getBoolean("joy_restore_init", false); t++) {
            Thread.sleep(20);
        }
        PaymentJoy.getInstance(host).startCharge(new PaymentParam(1));
        for (int t = 0; t < 100 && host.result == 0; t++) {
            Thread.sleep(20);
        }
        assertEquals(4, host.result);
        MarketBilling.setOwned("gold");
        PaymentJoy.getInstance(host).startCharge(new PaymentParam(1));
        for (int t = 0; t < 100 && host.result == 4; t++) {
            Thread.sleep(20);
        }
        assertEquals(16, host.result);
    }
}
