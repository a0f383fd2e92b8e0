package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Actor animation: actions made of sequence frames; a frame has a duration, parts to draw, a body
 * box, and may be a key frame or an attack frame (attack box, hurt id, reserve, skip count, move
 * distance). An action carries its moves (vx, vy, ay). Suits swap the parts' images.
 */
public class Animation {
	/** image module table used for drawing (CGame.aniMlgs) */
	static Image[] mlgs;

	public static void setMlgs(Image[] m) {
		mlgs = m;
	}

	// TODO fill: the action/frame data loaded by CGame.loadAnimation and the accessors below

	public int getSquenceCount(int action) {
		// TODO fill
		return 1;
	}

	/** ticks the sequence frame seq of action lasts */
	public int getSquenceDuration(int action, int seq) {
		// TODO fill
		return 1;
	}

	public boolean isKeyFrame(int action, int seq) {
		// TODO fill
		return false;
	}

	/** body box {x1,y1,x2,y2} relative to the feet, facing right */
	public short[] getCollisionBox(int action, int seq) {
		// TODO fill
		return null;
	}

	/** attack box {x1,y1,x2,y2} relative to the feet, facing right; null when not an attack frame */
	public short[] getAttackBox(int action, int seq) {
		// TODO fill
		return null;
	}

	public int getAttackFrameHurtID(int action, int seq) {
		// TODO fill
		return 0;
	}

	public int getAttackFrameReserve(int action, int seq) {
		// TODO fill
		return 0;
	}

	public int getAttackFrameSkipNum(int action, int seq) {
		// TODO fill
		return 0;
	}

	public int getAttackFrameMoveDistance(int action, int seq) {
		// TODO fill
		return 0;
	}

	/** move of an action: 0 vx, 1 vy, 2 ay */
	public int getActionMove(int action, int which) {
		// TODO fill
		return 0;
	}

	/** advances asc {seq, tick} one tick; after the last frame it is back at {0, 0} */
	public void updateActionSquenceController(int action, short[] asc) {
		asc[1]++;
		if (asc[1] >= getSquenceDuration(action, asc[0])) {
			asc[1] = 0;
			asc[0]++;
			if (asc[0] >= getSquenceCount(action)) {
				asc[0] = 0;
			}
		}
	}

	public short[] getDefaultMLGInfo() {
		// TODO fill: suit info of the default look
		return null;
	}

	/** draws the current frame of asc and advances it */
	public void drawAction(Graphics g, int action, short[] asc, int x, int y, boolean flip) {
		drawFrameWithNoSuit(g, action, asc[0], x, y, flip, false);
		updateActionSquenceController(action, asc);
	}

	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flipX, short[] suit, boolean flipY) {
		// TODO fill: draw with the suit's parts
		drawFrameWithNoSuit(g, action, seq, x, y, flipX, flipY);
	}

	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flipX, boolean flipY) {
		drawFrame(g, action, seq, x, y, flipX, getDefaultMLGInfo(), flipY);
	}

	public void drawFrameWithNoSuit(Graphics g, int action, int seq, int x, int y, boolean flipX, boolean flipY) {
		// TODO fill: draw the frame's parts
	}
}
