package com.nokia.mid.ui;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;

/**
 * Gives the DirectGraphics of a Graphics; it draws through Graphics.drawRGB, so translation and
 * clip apply.
 */
public class DirectUtils {

	public static DirectGraphics getDirectGraphics(final Graphics g) {
		return new DirectGraphics() {
			/** Only TYPE_USHORT_4444_ARGB pixels, without manipulation. */
			public void drawPixels(short[] pixels, boolean transparency,
					int offset, int scanlength, int x, int y, int width,
					int height, int manipulation, int format) {
				int[] argb = new int[width * height];
				for (int row = 0; row < height; row++)
					for (int col = 0; col < width; col++) {
						int p = pixels[offset + row * scanlength + col];
						// each 4-bit channel n becomes the 8-bit n * 17 (0xF -> 0xFF)
						argb[row * width + col] = ((p >> 12 & 0xF) << 24
								| (p >> 8 & 0xF) << 16 | (p >> 4 & 0xF) << 8 | (p & 0xF)) * 17;
					}
				g.drawRGB(argb, 0, width, x, y, width, height, transparency);
			}

			/** Fills the pixels whose centres lie inside the polygon (even-odd rule). */
			public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints,
					int yOffset, int nPoints, int argbColor) {
				int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE;
				int right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
				for (int i = 0; i < nPoints; i++) {
					left = Math.min(left, xPoints[xOffset + i]);
					right = Math.max(right, xPoints[xOffset + i]);
					top = Math.min(top, yPoints[yOffset + i]);
					bottom = Math.max(bottom, yPoints[yOffset + i]);
				}
				int w = right - left, h = bottom - top;
				if (w <= 0 || h <= 0)
					return;
				int[] argb = new int[w * h];
				double[] cross = new double[nPoints];
				for (int row = 0; row < h; row++) {
					double cy = top + row + .5;
					int n = 0;
					for (int i = 0, j = nPoints - 1; i < nPoints; j = i++) {
						double x1 = xPoints[xOffset + i], y1 = yPoints[yOffset + i];
						double x2 = xPoints[xOffset + j], y2 = yPoints[yOffset + j];
						if ((y1 > cy) != (y2 > cy))
							cross[n++] = x1 + (cy - y1) * (x2 - x1) / (y2 - y1);
					}
					Arrays.sort(cross, 0, n);
					for (int k = 0; k + 1 < n; k += 2)
						for (int col = (int) Math.ceil(cross[k] - .5 - left); col < Math
								.ceil(cross[k + 1] - .5 - left); col++)
							argb[row * w + col] = argbColor;
				}
				g.drawRGB(argb, 0, w, left, top, w, h, true);
			}
		};
	}
}
