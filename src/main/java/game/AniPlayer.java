package game;

import javax.microedition.lcdui.Graphics;

/**
 * Plays one AniData. Play flags: 2 reverse, 4 finished (set by the player), 8 hold at the end.
 */
public class AniPlayer {
	public static final int FLAG_REVERSE = 2, FLAG_FINISHED = 4, FLAG_HOLD = 8;

	AniData data;
	int x, y;
	int flags;
	int tick;
	public int actionID;
	public int actionSequenceID;

	public AniPlayer(AniData data) {
		this.data = data;
	}

	public AniPlayer(AniData data, int x, int y, int action) {
		this(data);
		this.x = x;
		this.y = y;
		setAnimAction(action);
	}

	public void setSpriteX(int x) {
		this.x = x;
	}

	public void setSpriteY(int y) {
		this.y = y;
	}

	public void setAnimAction(int action) {
		actionID = action;
		actionSequenceID = 0;
		tick = 0;
		flags &= ~FLAG_FINISHED;
	}

	public void setAniPlayFlag(int f) {
		flags |= f;
	}

	public boolean testAniPlayFlag(int f) {
		return (flags & f) != 0;
	}

	public int getSquenceCount(int action) {
		return data == null ? 0 : data.getSquenceCount(action);
	}

	public void updateAnimation() {
		if (data == null || testAniPlayFlag(FLAG_FINISHED) && testAniPlayFlag(FLAG_HOLD)) return;
		int count = data.getSquenceCount(actionID);
		if (++tick < data.getSquenceDuration(actionID, Math.max(0, Math.min(count - 1, actionSequenceID)))) return;
		tick = 0;
		if (testAniPlayFlag(FLAG_REVERSE)) {
			if (--actionSequenceID < 0) {
				flags |= FLAG_FINISHED;
				actionSequenceID = testAniPlayFlag(FLAG_HOLD) ? 0 : count - 1;
			}
		} else if (++actionSequenceID >= count) {
			flags |= FLAG_FINISHED;
			actionSequenceID = testAniPlayFlag(FLAG_HOLD) ? count - 1 : 0;
		}
	}

	public void drawFrame(Graphics g) {
		if (data == null) return;
		int count = data.getSquenceCount(actionID);
		data.drawFrame(g, actionID, Math.max(0, Math.min(count - 1, actionSequenceID)), x, y);
	}

	public void clear() {
		data = null;
		flags = 0;
	}
}
