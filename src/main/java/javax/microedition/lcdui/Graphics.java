package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * MIDP drawing on an android.graphics.Canvas over a Bitmap. Coordinates are translated by
 * translate(); the clip is kept in Bitmap coordinates.
 */
public class Graphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	/** Per Sprite transform: x' = a*x + b*y, y' = c*x + d*y, as {a, b, c, d}. */
	private static final int[][] TRANSFORMS = { { 1, 0, 0, 1 }, { 1, 0, 0, -1 },
			{ -1, 0, 0, 1 }, { -1, 0, 0, -1 }, { 0, 1, 1, 0 }, { 0, -1, 1, 0 },
			{ 0, 1, -1, 0 }, { 0, -1, -1, 0 } };

	private final Bitmap bitmap;
	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint();
	private Paint textPaint;
	private Font font;
	private int translateX, translateY;
	private int clipX, clipY, clipWidth, clipHeight;

	Graphics(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new android.graphics.Canvas(bitmap);
		paint.setAntiAlias(false);
		reset();
	}

	/** The state a new Graphics has: no translation, the whole bitmap as clip, black, default font. */
	void reset() {
		translateX = translateY = 0;
		setAbsoluteClip(0, 0, bitmap.getWidth(), bitmap.getHeight());
		setColor(0);
		setFont(null);
	}

	/**
	 * The matrix that maps a w*h region at (0,0) through a Sprite transform; the result again
	 * starts at (0,0) and is h*w for the transforms from TRANS_MIRROR_ROT270 up.
	 */
	static Matrix transform(int transform, int w, int h) {
		int[] t = TRANSFORMS[transform];
		Matrix m = new Matrix();
		m.setValues(new float[] { t[0], t[1], (t[0] < 0 ? w : 0) + (t[1] < 0 ? h : 0),
				t[2], t[3], (t[2] < 0 ? w : 0) + (t[3] < 0 ? h : 0), 0, 0, 1 });
		return m;
	}

	/** w*h pixels of rgb from offset, rows scanlength apart, made opaque unless processAlpha. */
	static int[] argb(int[] rgb, int offset, int scanlength, int w, int h,
			boolean processAlpha) {
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				pixels[y * w + x] = rgb[offset + y * scanlength + x]
						| (processAlpha ? 0 : 0xFF000000);
		return pixels;
	}

	private void setAbsoluteClip(int x, int y, int w, int h) {
		clipX = x;
		clipY = y;
		clipWidth = Math.max(w, 0);
		clipHeight = Math.max(h, 0);
		canvas.restoreToCount(1);
		canvas.save();
		canvas.clipRect(clipX, clipY, clipX + clipWidth, clipY + clipHeight);
	}

	public void setClip(int x, int y, int width, int height) {
		setAbsoluteClip(x + translateX, y + translateY, width, height);
	}

	public void clipRect(int x, int y, int width, int height) {
		int left = Math.max(clipX, x + translateX);
		int top = Math.max(clipY, y + translateY);
		int right = Math.min(clipX + clipWidth, x + translateX + width);
		int bottom = Math.min(clipY + clipHeight, y + translateY + height);
		setAbsoluteClip(left, top, right - left, bottom - top);
	}

	public int getClipX() {
		return clipX - translateX;
	}

	public int getClipY() {
		return clipY - translateY;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	public void translate(int x, int y) {
		translateX += x;
		translateY += y;
	}

	public void setColor(int RGB) {
		paint.setColor(0xFF000000 | RGB);
	}

	public void setFont(Font font) {
		this.font = font == null ? Font.getDefaultFont() : font;
		textPaint = new Paint(this.font.paint);
	}

	public Font getFont() {
		return font;
	}

	private Paint fill() {
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}

	private Paint stroke() {
		paint.setStyle(Paint.Style.STROKE);
		return paint;
	}

	/** An outline in MIDP covers the pixels right of and below its coordinates. */
	private RectF outline(int x, int y, int width, int height) {
		x += translateX;
		y += translateY;
		return new RectF(x + .5f, y + .5f, x + width + .5f, y + height + .5f);
	}

	private RectF area(int x, int y, int width, int height) {
		x += translateX;
		y += translateY;
		return new RectF(x, y, x + width, y + height);
	}

	public void fillRect(int x, int y, int width, int height) {
		if (width > 0 && height > 0)
			canvas.drawRect(area(x, y, width, height), fill());
	}

	public void drawRect(int x, int y, int width, int height) {
		if (width >= 0 && height >= 0)
			canvas.drawRect(outline(x, y, width, height), stroke());
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		float dx = translateX + .5f, dy = translateY + .5f;
		// both end points belong to a MIDP line
		canvas.drawLine(x1 + dx, y1 + dy, x2 + dx, y2 + dy, stroke());
		canvas.drawPoint(x1 + dx, y1 + dy, paint);
		canvas.drawPoint(x2 + dx, y2 + dy, paint);
	}

	/** Text anchors: VCENTER is not one of them in MIDP; 0 means TOP|LEFT. */
	public void drawString(String str, int x, int y, int anchor) {
		int width = font.stringWidth(str);
		x += translateX - ((anchor & HCENTER) != 0 ? width / 2
				: (anchor & RIGHT) != 0 ? width : 0);
		y += translateY;
		if ((anchor & BOTTOM) != 0)
			y -= font.getHeight() - font.getBaselinePosition();
		else if ((anchor & BASELINE) == 0)
			y += font.getBaselinePosition();
		textPaint.setColor(paint.getColor());
		canvas.drawText(str, x, y, textPaint);
	}

	private static int anchorX(int x, int width, int anchor) {
		return (anchor & HCENTER) != 0 ? x - width / 2
				: (anchor & RIGHT) != 0 ? x - width : x;
	}

	private static int anchorY(int y, int height, int anchor) {
		return (anchor & VCENTER) != 0 ? y - height / 2
				: (anchor & BOTTOM) != 0 ? y - height : y;
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(img.bitmap,
				anchorX(x + translateX, img.getWidth(), anchor),
				anchorY(y + translateY, img.getHeight(), anchor), null);
	}

	/** Draws an Android bitmap with its top-left corner at (x, y). */
	public void drawImage(Bitmap bitmap, int x, int y) {
		canvas.drawBitmap(bitmap, x + translateX, y + translateY, null);
	}

	public void drawRegion(Image src, int x_src, int y_src, int width,
			int height, int transform, int x_dest, int y_dest, int anchor) {
		int w = transform < 4 ? width : height;
		int h = transform < 4 ? height : width;
		int x = anchorX(x_dest + translateX, w, anchor);
		int y = anchorY(y_dest + translateY, h, anchor);
		Matrix m = transform(transform, width, height);
		m.preTranslate(-x_src, -y_src);
		m.postTranslate(x, y);
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(src.bitmap, m, null);
		canvas.restore();
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x,
			int y, int width, int height, boolean processAlpha) {
		// pixels wholly right of or below the screen show nothing (and are not handed to the canvas)
		if (width > 0 && height > 0 && x + translateX < canvas.getWidth() && y + translateY < canvas.getHeight())
			canvas.drawBitmap(Bitmap.createBitmap(argb(rgbData, offset, scanlength,
					width, height, processAlpha), width, height,
					Bitmap.Config.ARGB_8888), x + translateX, y + translateY, null);
	}
}
