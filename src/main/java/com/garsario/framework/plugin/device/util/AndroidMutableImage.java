package com.garsario.framework.plugin.device.util;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Image;

/**
 * The Image of this platform: a Bitmap, mutable when the Bitmap is.
 */
public class AndroidMutableImage extends Image {

	private final Bitmap bitmap;

	public AndroidMutableImage(Bitmap bitmap) {
		super(bitmap);
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
