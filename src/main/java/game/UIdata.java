package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * UI form layouts: m_formData[frame][block] = {x, y, w, h, aniID, actionID} (aniID -1: none),
 * in layout coordinates that UI_offset_X/Y turn into screen ones; text and animations in blocks.
 */
public class UIdata {
	public static final int B_X = 0, B_Y = 1, B_W = 2, B_H = 3, B_ANI = 4, B_ACTION = 5;

	public static short[][][] m_formData;
	public static int UI_offset_X;
	public static int UI_offset_Y;

	public static AniData[] UIanimations;
	public static Image[] UIaniMlgs;
	public static AniPlayer uianiPlayer;
	public static int UIanimationID = -1;
	public static int UIactionID;
	public static int Vcounter;

	/** loads the layouts and the UI animations once */
	public static void loadUI() {
		if (m_formData != null) return;
		// TODO fill: read the layout data (a block for every (frame, block) the forms use) and
		// AniData.loadAnimation the UI animations into UIanimations/UIaniMlgs, uianiPlayer on [0]
		m_formData = new short[40][0][];
	}

	public static void releaseUIAni() {
		if (UIanimations != null) {
			AniData.releaseAni(new int[] { 0 }, UIanimations, UIaniMlgs);
		}
		UIanimations = null;
		uianiPlayer = null;
		UIanimationID = -1;
	}

	public static short[] getBlock(int frame, int block) {
		loadUI();
		return m_formData[frame][block];
	}

	/** block {x, y, w, h} in screen coordinates */
	public static short[] getOffsetBlock(int frame, int block) {
		short[] b = getBlock(frame, block);
		return new short[] { (short) (b[B_X] - UI_offset_X), (short) (b[B_Y] - UI_offset_Y), b[B_W], b[B_H] };
	}

	public static int getAniID(int frame, int block) {
		return getBlock(frame, block)[B_ANI];
	}

	public static int getActionID(int frame, int block) {
		return getBlock(frame, block)[B_ACTION];
	}

	public static void drawBlock(Graphics g, int frame, int block) {
		drawBlockInPos(g, frame, block, 0, 0);
	}

	/** block drawn moved by (x, y) */
	public static void drawBlockInPos(Graphics g, int frame, int block, int x, int y) {
		// TODO fill: the block's animation action (or its placeholder shape) at its position + (x, y)
	}

	/** the SL animation of (frame, block): the block's action drawn at its place */
	public static void drawSLAni(Graphics g, int frame, int block) {
		drawBlock(g, frame, block);
	}

	/** the SL animation of (frame, block) drawn inside block (frame2, block2) */
	public static void drawSLAniInBlock(Graphics g, int frame, int block, int frame2, int block2) {
		short[] src = getBlock(frame, block), dst = getBlock(frame2, block2);
		drawBlockInPos(g, frame, block, dst[B_X] - src[B_X], dst[B_Y] - src[B_Y]);
	}

	public static void drawUIAni(Graphics g) {
		if (uianiPlayer != null) {
			uianiPlayer.updateAnimation();
			uianiPlayer.drawFrame(g);
		}
	}

	/** player p drawn at the centre of block (frame, block) */
	public static void drawphoto(Graphics g, AniPlayer p, int frame, int block) {
		short[] b = getOffsetBlock(frame, block);
		p.setSpriteX(b[0] + b[2] / 2);
		p.setSpriteY(b[1] + b[3] / 2);
		p.updateAnimation();
		p.drawFrame(g);
	}

	/** str placed in block (frame, block) by anchor, in color with outline (-1: none) */
	public static void drawTxt(Graphics g, String str, int frame, int block, int anchor, int color, int outline, int mode) {
		// TODO fill: meaning of mode (0 / -1 at the callers)
		short[] b = getOffsetBlock(frame, block);
		int x = (anchor & Graphics.HCENTER) != 0 ? b[0] + b[2] / 2 : (anchor & Graphics.RIGHT) != 0 ? b[0] + b[2] : b[0];
		int y = (anchor & Graphics.BOTTOM) != 0 ? b[1] + b[3] : (anchor & Graphics.VCENTER) != 0 ? b[1] + b[3] / 2 : b[1];
		if ((anchor & Graphics.VCENTER) != 0) {
			anchor = anchor & ~Graphics.VCENTER | Graphics.TOP;
			y -= dConfig.F_SMALL_DEFAULT.getHeight() / 2;
		}
		Tools.afficheSmall(g, str, x, y, anchor, color, outline);
	}

	/** prompt text in block (frame, block) */
	public static void drawProString(Graphics g, String str, int frame, int block, int anchor, int color, int outline) {
		drawTxt(g, str, frame, block, anchor, color, outline, 0);
	}
}
