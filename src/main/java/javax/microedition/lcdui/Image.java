package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.garsario.framework.core.DeviceManager;
import com.garsario.framework.plugin.device.util.AndroidMutableImage;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image held in an Android Bitmap.
 */
public class Image {

	final Bitmap bitmap;

	protected Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** A mutable image, white all over. */
	public static Image createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		return new AndroidMutableImage(bitmap);
	}

	/** name is a JAR path such as "/bin/ui.png". */
	public static Image createImage(String name) throws IOException {
		InputStream is = DeviceManager.device.getResourceAsStream(name);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			if (bitmap == null)
				throw new IOException("not an image");
			return new AndroidMutableImage(bitmap);
		} finally {
			if (is != null)
				is.close();
		}
	}

	/** The region (x, y, width, height) of image turned by a Sprite transform. */
	public static Image createImage(Image image, int x, int y, int width,
			int height, int transform) {
		return new AndroidMutableImage(Bitmap.createBitmap(image.bitmap, x, y,
				width, height, Graphics.transform(transform, 0, 0), false));
	}

	public static Image createRGBImage(int[] rgb, int width, int height,
			boolean processAlpha) {
		return new AndroidMutableImage(Bitmap.createBitmap(
				Graphics.argb(rgb, 0, width, width, height, processAlpha), width,
				height, Bitmap.Config.ARGB_8888));
	}

	public Graphics getGraphics() {
		if (!bitmap.isMutable())
			throw new IllegalStateException("immutable image");
		return new Graphics(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}
