package com.telrelix.PaymentSdkV2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each adapter through PaymentJoy with its config and stand-in: unpaid, then paid with the amount. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PaymentJoyTest {
    public static class Host extends Activity implements PaymentCb {
        int result;
        String[] arr;

        public void PaymentResult(int result, String[] arr) {
            this.result = result;
            this.arr = arr;
        }
    }

    @Parameters(name = "{0}")
    public static List<Object[]> params() {
        return Arrays.asList(new Object[][] {
            {"CMG", 9, "a,b,c", "gold", "001", "\"gold\",\"2\"", (Consumer<Boolean>) cn.emagsoftware.gamebilling.api.GameInterface::setPaid, "2"},
            {"CT", 10, "ch", "gold", "2", "\"0001\",\"false\"", (Consumer<Boolean>) cn.game189.sms.SMS::setPaid, "gold\\d+"},
            {"MI", 17, "k", "1", "2", "\"p1\"", (Consumer<Boolean>) com.xiaomi.gamecenter.sdk.MiCommplatform::setPaid, ""},
            {"MM", 8, "k", "gold", "1", "\"30001\"", (Consumer<Boolean>) mm.vending.Purchase::setPaid, "0"},
            {"QQSMS", 11, "k", "gold", "1,tok,2", "", (Consumer<Boolean>) com.tencent.webnet.WebNetInterface::setPaid, "2"},
            {"UUCUN", 24, "k", "gold", "gold,200,1,d", "", (Consumer<Boolean>) com.google.pay.AppConnect::setPaid, ""},
            {"Unicom", 20, "a,b,c", "gold", "gold,2,001", "\"gold\",\"2\"", (Consumer<Boolean>) com.multimode_billing_sms.ui.MultiModePay::setPaid, "2"},
        });
    }

    @Parameter(0) public String name;
    @Parameter(1) public int type;
    @Parameter(2) public String appKey;
    @Parameter(3) public String chargePt;
    @Parameter(4) public String price;
    @Parameter(5) public String reserves;
    @Parameter(6) public Consumer<Boolean> setPaid;
    @Parameter(7) public String amount;

    @After
    public void tearDown() {
        PaymentJoy.onDestroy();
        setPaid.accept(false);
    }

    private Host charge() throws Exception {
        PaymentConfig.getInstance().readCfg("{version:1,payment_type:" + type + ",app_id:id,app_key:'" + appKey
                + "',cfg_reserve1:'',cfg_reserve2:'',charge_num:1,charge1:{charge_pt:'" + chargePt + "',price:'" + price
                + "',charge_index:'1',reserves:[" + reserves + "]}}");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PaymentJoy.getInstance(host).startCharge(new PaymentParam(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && "QQ游戏中心".equals(shadowOf(dialog).getTitle())) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        for (int t = 0; t < 100 && host.result == 0; t++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return host;
    }

    @Test
    public void unpaid() throws Exception {
        Host host = charge();
        assertEquals(2, host.result);
        assertEquals("1", host.arr[0]);
    }

    @Test
    public void paid() throws Exception {
        setPaid.accept(true);
        Host host = charge();
        assertEquals(1, host.result);
        assertTrue(host.arr[1], host.arr[1].matches(amount));
    }
}
