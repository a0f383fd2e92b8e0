package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Text helpers of the UI forms: wrapping to a width and vertically scrolling text.
 */
public class UITools {

    public static int fontHeight(Graphics g) {
        return FontDrawer.bUseFontLib ? FontDrawer.FONT_HEIGHT : g.getFont().getHeight();
    }

    public static int lineHeight(Graphics g) {
        return fontHeight(g) + 3;
    }

    /** Splits str into lines no wider than width; '&' and '\n' end a line. */
    public static String[] wrap(String str, int width) {
        Vector lines = new Vector();
        int start = 0;
        for (int i = 0; i <= str.length(); i++) {
            char c = i < str.length() ? str.charAt(i) : '\n';
            if (c == '&' || c == '\n') {
                lines.addElement(str.substring(start, i));
                start = i + 1;
            } else if (i > start && FontMgr.stringWidth(str.substring(start, i + 1)) > width) {
                lines.addElement(str.substring(start, i));
                start = i;
            }
        }
        String[] r = new String[lines.size()];
        lines.copyInto(r);
        return r;
    }

    /** Draws lines from y down; x is the left edge of a box of the given width. */
    static void drawLines(Graphics g, String[] lines, int x, int y, int width, int anchor, int color, int borderColor) {
        int lh = lineHeight(g);
        if ((anchor & Graphics.HCENTER) != 0) {
            x += width / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x += width;
        }
        anchor = (anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)) | Graphics.TOP;
        for (int i = 0; i < lines.length; i++) {
            FontDrawer.drawDualString(g, lines[i], x, y + i * lh, anchor, color, borderColor);
        }
    }

    /**
     * Text wrapped to the box (x, y, w, h) and clipped to it; when taller than the box it runs
     * upwards in a loop at speed * 3 pixels per second.
     */
    public static void drawVScrollString(Graphics g, String str, int speed, int x, int y, int w, int h, int anchor, int color, int borderColor) {
        if (str == null) {
            return;
        }
        String[] lines = wrap(str, w);
        int lh = lineHeight(g);
        int textH = lines.length * lh;
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(x, y, w, h);
        if (textH <= h) {
            drawLines(g, lines, x, y, w, anchor, color, borderColor);
        } else {
            int off = (int) (System.currentTimeMillis() * speed * 3 / 1000 % (textH + lh));
            drawLines(g, lines, x, y - off, w, anchor, color, borderColor);
            drawLines(g, lines, x, y - off + textH + lh, w, anchor, color, borderColor);
        }
        g.setClip(cx, cy, cw, ch);
    }
}
