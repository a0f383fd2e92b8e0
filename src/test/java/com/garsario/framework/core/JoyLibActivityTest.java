package com.garsario.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;

import com.garsario.framework.J2meTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(J2meTestRunner.class)
public class JoyLibActivityTest {

	public static class NoManifestActivity extends JoyLibActivity {
		@Override
		public AssetManager getAssets() {
			return new AssetManager();
		}
	}

	@Test
	public void manifestGivesOneMidletAndTheAppProperties() {
		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		jam.setAutoLaunch(false);
		try {
			Robolectric.buildActivity(JoyLibActivity.class).create();
		} finally {
			jam.setAutoLaunch(true);
		}
		// one MIDlet row: neither the "none" toast nor the chooser dialog
		assertNull(ShadowToast.getLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("HDW2", jam.getAppProperty(null, "MIDlet-Name"));
		assertEquals("MIDP-2.0", jam.getAppProperty(null, "MicroEdition-Profile"));
	}

	@Test
	public void missingManifestIsToldInAToast() {
		Robolectric.buildActivity(NoManifestActivity.class).create();
		assertEquals("No avaliable MIDLET", ShadowToast.getTextOfLatestToast());
	}
}
