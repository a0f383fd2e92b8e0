package com.nokia.mid.ui;

/**
 * Nokia UI drawing with alpha: translucent polygons and 16-bit pixel data.
 */
public interface DirectGraphics {

	/** 16-bit pixels, 4 bits each of alpha, red, green and blue. */
	int TYPE_USHORT_4444_ARGB = 4444;

	void drawPixels(short[] pixels, boolean transparency, int offset,
			int scanlength, int x, int y, int width, int height,
			int manipulation, int format);

	void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset,
			int nPoints, int argbColor);
}
