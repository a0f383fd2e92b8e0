package game;

import javax.microedition.lcdui.Graphics;

/**
 * UI text helpers.
 */
public class UITools {
	/**
	 * Text wrapped to the box (x, y, w, h) scrolling upward by speed pixels a frame (looping).
	 */
	public static void drawVScrollString(Graphics g, String str, int speed, int x, int y, int w, int h,
			int anchor, int color, int outline) {
		// TODO fill: scroll offset per text (now restarts at the bottom after a pass), outline
		scroll += speed;
		int th = Tools.drawScrollString(g, str, y + h - scroll, new short[] { -1, (short) x, (short) y, (short) w, (short) h }, anchor, color);
		if (scroll > h + th) scroll = 0;
	}

	static int scroll;
}
