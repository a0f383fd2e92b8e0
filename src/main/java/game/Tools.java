package game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import lt.melvinor.GRAS;

/**
 * Static helpers: random numbers, integer trigonometry (256 units a turn, y down), boxes
 * {x1,y1,x2,y2}, text wrapping and drawing, resources and images, length-prefixed arrays.
 */
public class Tools {
	private static final Random rnd = new Random();

	/** cached translucent fill of fillPolygon */
	public static Image PolygonImage;
	private static int polygonArgb, polygonW, polygonH;

	/** sin of 0..64 (a quarter turn) scaled by 1024 */
	private static final short[] SIN = new short[65];
	static {
		for (int i = 0; i <= 64; i++) {
			SIN[i] = (short) Math.round(Math.sin(i * Math.PI / 128) * 1024);
		}
	}

	// ------------------------------------------------------------ random
	/** random int in [0, n) */
	public static int getRandomInt(int n) {
		return n <= 0 ? 0 : (rnd.nextInt() & 0x7fffffff) % n;
	}

	/** random int in [min, max] */
	public static int random(int min, int max) {
		if (max < min) {
			int t = min; min = max; max = t;
		}
		return min + getRandomInt(max - min + 1);
	}

	/** true with probability p / n */
	public static boolean isHappened(int p, int n) {
		return getRandomInt(n) < p;
	}

	/** true with probability p / 100 */
	public static boolean isHappened(int p) {
		return isHappened(p, 100);
	}

	// ------------------------------------------------------------ math
	public static int sqrt(int n) {
		if (n <= 0) return 0;
		int r = (int) Math.sqrt(n);
		while (r * r > n) r--;
		while ((r + 1) * (r + 1) <= n) r++;
		return r;
	}

	public static int exponent(int base, int exp) {
		int r = 1;
		for (int i = 0; i < exp; i++) r *= base;
		return r;
	}

	private static int sin1024(int angle) {
		angle &= 255;
		if (angle <= 64) return SIN[angle];
		if (angle <= 128) return SIN[128 - angle];
		if (angle <= 192) return -SIN[angle - 128];
		return -SIN[256 - angle];
	}

	public static int lenSin(int len, int angle) {
		return len * sin1024(angle) / 1024;
	}

	public static int lenCos(int len, int angle) {
		return len * sin1024(angle + 64) / 1024;
	}

	/** angle of the vector (dx, dy) in 0..255: 0 right, 64 down, 128 left, 192 up */
	public static int arcTan(int dx, int dy) {
		if (dx == 0 && dy == 0) return 0;
		int a = (int) Math.round(Math.atan2(dy, dx) * 128 / Math.PI);
		return a & 255;
	}

	/** part of a time in ms: 0 seconds, 1 minutes, 2 hours */
	public static int getTime(int type, int ms) {
		int s = ms / 1000;
		switch (type) {
		case 0: return s % 60;
		case 1: return s / 60 % 60;
		default: return s / 3600;
		}
	}

	// ------------------------------------------------------------ boxes
	public static boolean isPointInRect(int px, int py, int x1, int y1, int x2, int y2) {
		return px >= x1 && px <= x2 && py >= y1 && py <= y2;
	}

	public static boolean isPointInRect(int px, int py, short[] box) {
		return isPointInRect(px, py, box[0], box[1], box[2], box[3]);
	}

	public static boolean isRectIntersect(short[] a, short[] b) {
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	// ------------------------------------------------------------ text
	public static String[] breakLongMsg(String str, Font font, int width) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '\n') {
				lines.addElement(line.toString());
				line.setLength(0);
				continue;
			}
			if (line.length() > 0 && font.stringWidth(line.toString() + c) > width) {
				lines.addElement(line.toString());
				line.setLength(0);
			}
			line.append(c);
		}
		if (line.length() > 0 || lines.size() == 0) lines.addElement(line.toString());
		String[] r = new String[lines.size()];
		lines.copyInto(r);
		return r;
	}

	public static String[] breakString(String str, int width) {
		return breakLongMsg(str, dConfig.F_SMALL_DEFAULT, width);
	}

	/** text in color with a one-pixel outline (outline -1: none) */
	public static void afficheSmall(Graphics g, String str, int x, int y, int anchor, int color, int outline) {
		g.setFont(dConfig.F_SMALL_DEFAULT);
		if (anchor == 0) anchor = Graphics.TOP | Graphics.LEFT;
		if (outline != -1) {
			g.setColor(outline);
			g.drawString(str, x - 1, y, anchor);
			g.drawString(str, x + 1, y, anchor);
			g.drawString(str, x, y - 1, anchor);
			g.drawString(str, x, y + 1, anchor);
		}
		g.setColor(color);
		g.drawString(str, x, y, anchor);
	}

	/**
	 * Draws str wrapped to box {?, x, y, w, h} from line top y, clipped to the box; returns the
	 * height of the text.
	 */
	public static int drawScrollString(Graphics g, String str, int y, short[] box, int anchor, int color) {
		Font f = dConfig.F_SMALL_DEFAULT;
		String[] lines = breakLongMsg(str, f, box[3]);
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.setClip(box[1], box[2], box[3], box[4]);
		g.setFont(f);
		g.setColor(color);
		int x = (anchor & Graphics.HCENTER) != 0 ? box[1] + box[3] / 2 : box[1];
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], x, y + i * f.getHeight(), anchor);
		}
		g.setClip(cx, cy, cw, ch);
		return lines.length * f.getHeight();
	}

	/** number drawn with a strip of ten digits, centred in block {x,y,w,h} */
	public static void drawImageNumber1(Graphics g, Image digits, String num, short[] block) {
		int w = digits.getWidth() / 10, h = digits.getHeight();
		int x = block[0] + (block[2] - w * num.length()) / 2 - UIdata.UI_offset_X;
		int y = block[1] + (block[3] - h) / 2 - UIdata.UI_offset_Y;
		for (int i = 0; i < num.length(); i++) {
			int d = num.charAt(i) - '0';
			if (d >= 0 && d <= 9) {
				g.drawRegion(digits, d * w, 0, w, h, 0, x + i * w, y, Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	/** translucent rectangle in argb */
	public static void fillPolygon(Graphics g, int x, int y, int w, int h, int argb) {
		if (w <= 0 || h <= 0) return;
		if (PolygonImage == null || polygonArgb != argb || polygonW != w || polygonH != h) {
			int[] rgb = new int[w * h];
			for (int i = 0; i < rgb.length; i++) rgb[i] = argb;
			PolygonImage = Image.createRGBImage(rgb, w, h, true);
			polygonArgb = argb;
			polygonW = w;
			polygonH = h;
		}
		g.drawImage(PolygonImage, x, y, Graphics.TOP | Graphics.LEFT);
	}

	// ------------------------------------------------------------ resources
	public static InputStream getResourceAsStream(String name) {
		return GRAS.getResourceAsStream(name);
	}

	/** /bin/name.png, or null when it cannot be loaded */
	public static Image loadImage(String name) {
		try {
			return Image.createImage("/bin/" + name + ".png");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** keeps img when it is already loaded */
	public static Image loadImage(String name, Image img) {
		return img != null ? img : loadImage(name);
	}

	// ------------------------------------------------------------ arrays: short count, then items; 0 = null
	public static void saveArrayShort1(short[] a, DataOutputStream dos) throws IOException {
		if (a == null) {
			dos.writeShort(0);
			return;
		}
		dos.writeShort(a.length);
		for (int i = 0; i < a.length; i++) dos.writeShort(a[i]);
	}

	public static short[] readArrayShort1(DataInputStream dis) throws IOException {
		int n = dis.readShort();
		if (n <= 0) return null;
		short[] a = new short[n];
		for (int i = 0; i < a.length; i++) a[i] = dis.readShort();
		return a;
	}

	public static void saveArrayInt1(int[] a, DataOutputStream dos) throws IOException {
		if (a == null) {
			dos.writeShort(0);
			return;
		}
		dos.writeShort(a.length);
		for (int i = 0; i < a.length; i++) dos.writeInt(a[i]);
	}

	public static int[] readArrayInt1(DataInputStream dis) throws IOException {
		int n = dis.readShort();
		if (n <= 0) return null;
		int[] a = new int[n];
		for (int i = 0; i < a.length; i++) a[i] = dis.readInt();
		return a;
	}
}
