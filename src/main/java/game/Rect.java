package game;

/**
 * Rectangle from its top-left corner and size.
 */
public class Rect {
	public int x0, y0, w, h;

	public Rect(int x0, int y0, int w, int h) {
		this.x0 = x0;
		this.y0 = y0;
		this.w = w;
		this.h = h;
	}
}
