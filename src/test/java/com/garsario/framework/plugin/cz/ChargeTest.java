package com.garsario.framework.plugin.cz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garsario.framework.J2meTestRunner;
import com.garsario.framework.core.JoyLibActivity;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A charge of the game ends in Gift (unpaid -1, paid 1): through the SDK, or for payment type 22 through the glue CMSMS. */
@RunWith(J2meTestRunner.class)
public class ChargeTest {
	final List<Integer> got = new ArrayList<Integer>();

	@After
	public void tearDown() {
		PaymentJoy.onDestroy();
		cn.emagsoftware.gamebilling.api.GameInterface.setPaid(false);
		cn.cmgame.billing.api.GameInterface.setPaid(false);
		Gift.receiver = null;
	}

	private void charge(int code) throws Exception {
		int n = got.size();
		LTCharge.getInstance().startCharge(code);
		for (int t = 0; t < 100 && got.size() == n; t++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void gameChargeGoesThroughTheSdkOfTheHost() throws Exception {
		Robolectric.buildActivity(JoyLibActivity.class).create();
		Gift.receiver = got::add;
		charge(2);
		cn.emagsoftware.gamebilling.api.GameInterface.setPaid(true);
		charge(2);
		assertEquals(List.of(-1, 1), got);
	}

	@Test
	public void newCmChargeGoesThroughTheGlue() throws Exception {
		Activity a = Robolectric.buildActivity(JoyLibActivity.class).create().get();
		PaymentConfig.getInstance().readCfg(PaymentConfig.readFile("joy_payment.chg", a).replaceFirst("\"payment_type\": \\d+", "\"payment_type\": 22"));
		Gift.receiver = got::add;
		charge(2);
		cn.cmgame.billing.api.GameInterface.setPaid(true);
		charge(2);
		assertEquals(List.of(-1, 1), got);
	}
}
