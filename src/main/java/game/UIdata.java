package game;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Form layouts: each frame is a list of blocks {x, y, w, h, kind}, read from /bin/ui.txt, with
 * the drawing of blocks, their selected ("SL") look and text inside them.
 */
public class UIdata {
    private static final String UI_FILE = "/bin/ui.txt";
    /** [frameID][blockID] = {x, y, w, h, kind}; kind is the letter given in ui.txt. */
    public static short[][][] m_formData;
    /** [frameID][blockID] = label drawn on the block, or null. */
    static String[][] m_formLabel;
    public static int UI_offset_X = 0, UI_offset_Y = 0;
    public static AniData[] UIanimations;
    public static int UIaniMlgs;
    public static AniPlayer uianiPlayer;
    public static int UIanimationID = -1;
    public static int UIactionID;
    /** Scroll counter of text that overflows its block; reset to start from the top. */
    public static int Vcounter;

    private static final int SL_FILL = 0x8a6a10, SL_BORDER = 0xffd848;

    /** Loads the layout once, and the UI animations again after releaseUIAni. */
    public static void loadUI() {
        if (m_formData == null) {
            try {
                readForms(Tools.getResourceAsStream(UI_FILE));
            } catch (IOException e) {
                System.out.println("UI load failed: " + e);
            }
        }
        if (UIanimations == null) {
            UIanimations = new AniData[1];
            AniData.loadAnimation("/bin/res.bin", new int[]{0}, UIanimations, UIaniMlgs);
        }
    }

    static void readForms(InputStream in) throws IOException {
        Vector frames = new Vector();
        Vector blocks = null, labels = null;
        String[] lines = Scene.readLines(in);
        for (int i = 0; i < lines.length; i++) {
            String[] t = lines[i].split(" +");
            if (t[0].equals("F")) {
                int id = Integer.parseInt(t[1]);
                blocks = new Vector();
                labels = new Vector();
                frames.setSize(Math.max(frames.size(), id + 1));
                frames.setElementAt(new Vector[]{blocks, labels}, id);
                continue;
            }
            blocks.addElement(new short[]{Short.parseShort(t[0]), Short.parseShort(t[1]),
                    Short.parseShort(t[2]), Short.parseShort(t[3]), (short) t[4].charAt(0)});
            labels.addElement(t.length > 5 ? t[5] : null);
        }
        short[][][] data = new short[frames.size()][][];
        String[][] names = new String[frames.size()][];
        for (int f = 0; f < data.length; f++) {
            Vector[] v = (Vector[]) frames.elementAt(f);
            data[f] = new short[v == null ? 0 : v[0].size()][];
            names[f] = new String[data[f].length];
            for (int b = 0; b < data[f].length; b++) {
                data[f][b] = (short[]) v[0].elementAt(b);
                names[f][b] = (String) v[1].elementAt(b);
            }
        }
        m_formLabel = names;
        m_formData = data;
    }

    /** A new {x, y, w, h} of the block in layout coordinates; callers may change it. */
    public static short[] getBlock(int frameID, int blockID) {
        short[] b = m_formData[frameID][blockID];
        return new short[]{b[0], b[1], b[2], b[3]};
    }

    /** A new {x, y, w, h} of the block in screen coordinates. */
    public static short[] getOffsetBlock(int frameID, int blockID) {
        short[] b = getBlock(frameID, blockID);
        b[0] -= UI_offset_X;
        b[1] -= UI_offset_Y;
        return b;
    }

    /** The layout blocks are drawn with Graphics and carry no UI animation. */
    public static int getAniID(int frameID, int blockID) {
        return -1;
    }

    public static int getActionID(int frameID, int blockID) {
        return -1;
    }

    public static void drawBlock(Graphics g, int frameID, int blockID) {
        drawBlockInPos(g, frameID, blockID, 0, 0);
    }

    /** Draws the block moved by (x, y), as a frame drawn at that position. */
    public static void drawBlockInPos(Graphics g, int frameID, int blockID, int x, int y) {
        short[] b = m_formData[frameID][blockID];
        x += b[0] - UI_offset_X;
        y += b[1] - UI_offset_Y;
        String label = m_formLabel[frameID][blockID];
        switch (b[4]) {
            case 'g':
                g.setColor(0x0e1624);
                g.fillRect(x, y, b[2], b[3]);
                break;
            case 'p':
                drawBox(g, x, y, b[2], b[3], 0x1a2a40, 0x5f86b3);
                break;
            case 'b':
                drawBox(g, x, y, b[2], b[3], 0x2d4e74, 0xa9c8ea);
                drawLabel(g, label, x, y, b[2], b[3], Graphics.HCENTER, 0xffffff);
                break;
            case 's':
                drawBox(g, x, y, b[2], b[3], 0x101c2c, 0x4c6a8c);
                break;
            case 't':
                drawBox(g, x, y, b[2], b[3], 0x08101a, 0x33475e);
                break;
            case 'h':
                drawBox(g, x, y, b[2], b[3], 0xd9c48a, 0xffffff);
                break;
            case 'l':
                drawLabel(g, label, x + 2, y, b[2], b[3], Graphics.LEFT, 0xf0d890);
                break;
            case 'c':
                drawLabel(g, label, x, y, b[2], b[3], Graphics.HCENTER, 0xf0d890);
                break;
        }
    }

    /** The selected look of a block: a gold box with the block's label. */
    public static void drawSLAni(Graphics g, int frameID, int blockID) {
        drawSLAniInBlock(g, frameID, blockID, frameID, blockID);
    }

    /** The selected look of block (frameID, blockID), placed on block (posFrameID, posBlockID). */
    public static void drawSLAniInBlock(Graphics g, int frameID, int blockID, int posFrameID, int posBlockID) {
        short[] b = getOffsetBlock(posFrameID, posBlockID);
        drawBox(g, b[0], b[1], b[2], b[3], SL_FILL, SL_BORDER);
        g.drawRect(b[0] + 1, b[1] + 1, b[2] - 3, b[3] - 3);
        drawLabel(g, m_formLabel[frameID][blockID], b[0], b[1], b[2], b[3], Graphics.HCENTER, 0xffffff);
    }

    /**
     * Text wrapped to the block width ('&' starts a new line), from the block's top, clipped to
     * the block. With scroll >= 0, text taller than the block scrolls up with Vcounter.
     */
    public static void drawTxt(Graphics g, String str, int frameID, int blockID, int anchor, int color, int borderColor, int scroll) {
        if (str == null) {
            return;
        }
        short[] b = getOffsetBlock(frameID, blockID);
        String[] lines = UITools.wrap(str, b[2]);
        int lh = UITools.lineHeight(g);
        int y = b[1];
        int range = lines.length * lh - b[3];
        if (scroll >= 0 && range > 0) {
            // Holds 20 counts at the top, then moves one pixel every second count.
            y -= Math.min(range, Math.max(0, (Vcounter++ >> 1) % (range + 40) - 20));
        }
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(b[0], b[1], b[2], b[3]);
        UITools.drawLines(g, lines, b[0], y, b[2], anchor, color, borderColor);
        g.setClip(cx, cy, cw, ch);
    }

    /** One line of text centred vertically in the block, as the prompt on a button. */
    public static void drawProString(Graphics g, String str, int frameID, int blockID, int anchor, int color, int borderColor) {
        short[] b = getOffsetBlock(frameID, blockID);
        int x = (anchor & Graphics.HCENTER) != 0 ? b[0] + b[2] / 2 : (anchor & Graphics.RIGHT) != 0 ? b[0] + b[2] : b[0];
        FontDrawer.drawDualString(g, str, x, b[1] + (b[3] - UITools.fontHeight(g)) / 2,
                (anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)) | Graphics.TOP, color, borderColor);
    }

    /** Plays the animation centred in the block, clipped to it. */
    public static void drawphoto(Graphics g, AniPlayer ani, int frameID, int blockID) {
        short[] b = getOffsetBlock(frameID, blockID);
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(b[0], b[1], b[2], b[3]);
        ani.setSpriteX(b[0] + b[2] / 2);
        ani.setSpriteY(b[1] + b[3] / 2);
        ani.updateAnimation();
        ani.drawFrame(g);
        g.setClip(cx, cy, cw, ch);
    }

    public static void drawUIAni(Graphics g) {
        if (UIanimationID >= 0 && uianiPlayer != null) {
            uianiPlayer.updateAnimation();
            uianiPlayer.drawFrame(g);
        }
    }

    public static void releaseUIAni() {
        if (UIanimations != null) {
            AniData.releaseAni(new int[]{0}, UIanimations, UIaniMlgs);
            UIanimations = null;
        }
        uianiPlayer = null;
        UIanimationID = -1;
    }

    private static void drawBox(Graphics g, int x, int y, int w, int h, int fill, int border) {
        g.setColor(fill);
        g.fillRect(x, y, w, h);
        g.setColor(border);
        g.drawRect(x, y, w - 1, h - 1);
    }

    private static void drawLabel(Graphics g, String label, int x, int y, int w, int h, int align, int color) {
        if (label != null) {
            FontDrawer.drawDualString(g, label, align == Graphics.HCENTER ? x + w / 2 : x,
                    y + (h - UITools.fontHeight(g)) / 2, align | Graphics.TOP, color, -1);
        }
    }
}
