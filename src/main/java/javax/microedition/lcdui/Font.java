package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * A MIDP font as an Android typeface and text size; sizes are pixels of the MIDlet screen.
 */
public final class Font {

	public static final int FACE_SYSTEM = 0;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private static final Hashtable<Integer, Font> fonts = new Hashtable<Integer, Font>();

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int height;
	private final int baseline;

	private Font(int face, int style, int size) {
		Typeface family = face == FACE_PROPORTIONAL ? Typeface.SANS_SERIF : Typeface.DEFAULT;
		// STYLE_BOLD has the value of Typeface.BOLD.
		paint.setTypeface(Typeface.create(family, style));
		paint.setTextSize(size == SIZE_SMALL ? 16 : size == SIZE_LARGE ? 22 : 18);
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		height = metrics.descent - metrics.ascent;
		baseline = -metrics.ascent;
	}

	public static Font getFont(int face, int style, int size) {
		Integer key = Integer.valueOf(face | style | size << 8);
		synchronized (fonts) {
			Font font = fonts.get(key);
			if (font == null) {
				font = new Font(face, style, size);
				fonts.put(key, font);
			}
			return font;
		}
	}

	public static Font getDefaultFont() {
		return getFont(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
	}

	public int getHeight() {
		return height;
	}

	public int getBaselinePosition() {
		return baseline;
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}
}
