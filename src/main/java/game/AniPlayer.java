package game;

import javax.microedition.lcdui.Graphics;

/**
 * Plays one action of an AniData at a screen position. Play flags: 2 plays the action backwards,
 * 4 is set when the action has reached its end, 8 loops it (otherwise it stays on its end step).
 */
public class AniPlayer {
    AniData data;
    public int actionID;
    public int actionSequenceID;
    int tick;
    int flags;
    int x, y;

    public AniPlayer(AniData data) {
        this.data = data;
    }

    public AniPlayer(AniData data, int x, int y, int action) {
        this.data = data;
        this.x = x;
        this.y = y;
        actionID = action;
    }

    /** A new action starts from its first step; the same action goes on playing. */
    public void setAnimAction(int action) {
        if (action != actionID) {
            actionID = action;
            actionSequenceID = 0;
            tick = 0;
            flags &= ~4;
        }
    }

    public void setAniPlayFlag(int flag) {
        flags |= flag;
    }

    public boolean testAniPlayFlag(int flag) {
        return (flags & flag) != 0;
    }

    public int getSquenceCount(int action) {
        return data.getSquenceCount(action);
    }

    public void setSpriteX(int x) {
        this.x = x;
    }

    public void setSpriteY(int y) {
        this.y = y;
    }

    /** One tick. A step index past the end (set to start a backward play) moves onto the last step. */
    public void updateAnimation() {
        int n = data.getSquenceCount(actionID);
        if (actionSequenceID < n && ++tick < data.getFrameDuration(actionID, actionSequenceID)) return;
        tick = 0;
        actionSequenceID += testAniPlayFlag(2) ? -1 : 1;
        if (actionSequenceID < 0 || actionSequenceID >= n) {
            flags |= 4;
            actionSequenceID = testAniPlayFlag(2) == testAniPlayFlag(8) ? n - 1 : 0;
        }
    }

    public void drawFrame(Graphics g) {
        int last = data.getSquenceCount(actionID) - 1;
        data.drawFrame(g, actionID, Math.min(actionSequenceID, last), x, y, false, null, false);
    }

    public void clear() {
        data = null;
        flags = 0;
    }
}
