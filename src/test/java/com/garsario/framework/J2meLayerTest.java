package com.garsario.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J2meLayerTest {

	@Test
	public void recordStoreKeepsRecordsAfterClosingAndRefusesMissingStores() throws Exception {
		RecordStore.initRecordStore(Robolectric.setupActivity(Activity.class));
		RecordStore rs = RecordStore.openRecordStore("RMS_T", true);
		assertEquals(1, rs.addRecord(new byte[] { 0 }, 0, 1));
		assertEquals(2, rs.addRecord(new byte[] { 0 }, 0, 1));
		rs.setRecord(2, new byte[] { 7, 8, 9 }, 1, 2);
		rs.closeRecordStore();
		rs = RecordStore.openRecordStore("RMS_T", false);
		assertEquals(2, rs.getNumRecords());
		assertArrayEquals(new byte[] { 8, 9 }, rs.getRecord(2));
		rs.closeRecordStore();
		try {
			RecordStore.openRecordStore("RMS_NONE", false);
			fail();
		} catch (RecordStoreNotFoundException expected) {
		}
	}

	@Test
	public void graphicsDrawsColourClipTransformedRegionAnd4444Pixels() {
		Image img = Image.createImage(4, 3);
		Graphics g = img.getGraphics();
		g.setColor(0xFF0000);
		g.setClip(0, 0, 2, 3);
		g.fillRect(0, 0, 4, 3);
		g.setClip(0, 0, 4, 3);
		Image src = Image.createRGBImage(new int[] { 0xFF00FF00, 0xFF0000FF }, 2, 1, false);
		g.drawRegion(src, 0, 0, 2, 1, Sprite.TRANS_ROT270, 2, 0, 0);
		DirectUtils.getDirectGraphics(g).drawPixels(new short[] { (short) 0xF0F0, 0x0FFF },
				true, 0, 1, 3, 0, 1, 2, 0, DirectGraphics.TYPE_USHORT_4444_ARGB);
		int[] px = new int[12];
		img.getRGB(px, 0, 4, 0, 0, 4, 3);
		assertArrayEquals(new int[] { 0xFFFF0000, 0xFFFF0000, 0xFF0000FF, 0xFF00FF00,
				0xFFFF0000, 0xFFFF0000, 0xFF00FF00, 0xFFFFFFFF,
				0xFFFF0000, 0xFFFF0000, 0xFFFFFFFF, 0xFFFFFFFF }, px);
	}
}
