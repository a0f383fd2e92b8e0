package game;

import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;

/**
 * An actor animation: frames made of solid parts, and actions made of timed steps (sequences).
 * A step may be an attack frame, carrying an attack box, a hurt id, a reserve value, a skip count
 * and a move distance. Boxes are {x1, y1, x2, y2} from the anchor (the feet) of an actor that
 * faces right; flip mirrors them. An action sequence controller asc is {step, tick in step}.
 *
 * Record of an animation in the file: short id, int length, then
 * short frames, per frame {byte parts, per part {byte suit slot (-1 none), int rgb, short x, y, w, h},
 * short body box[4]}; short actions, per action {short vx, vy, ay, byte steps, per step
 * {short frame, byte ticks, byte attack, if attack {byte hurt id, reserve, skip, move, short box[4]}}};
 * byte suit slots, short default suit info per slot.
 */
public class Animation {
    static final int FRAME = 0, TICKS = 1, ATTACK = 2, HURT = 3, RESERVE = 4, SKIP = 5, MOVE = 6, BOX = 7;

    /** Per frame: {suit slot, rgb, x, y, w, h} for each part. */
    int[][] parts;
    short[][] bodyBox;
    /** Per action: {vx, vy, ay}. */
    short[][] speed;
    /** Per action and step: {frame, ticks, attack, hurt id, reserve, skip, move, box x1, y1, x2, y2}. */
    short[][][] steps;
    short[] defaultMlg;

    /** The image module set to draw with: parts are solid shapes, so the set changes nothing. */
    public static void setMlgs(int m) {
    }

    /** CGame.loadAnimation: loads the listed ids of a file in /bin that are not loaded yet. */
    public static void load(String file, int[] ids, Animation[] dst, int mlgs) {
        read("/bin/" + file, ids, dst);
    }

    static synchronized void read(String path, int[] ids, Animation[] dst) {
        int missing = 0;
        for (int i = 0; i < ids.length; i++) {
            if (dst[ids[i]] == null) missing++;
        }
        if (missing == 0) return;
        DataInputStream in = null;
        try {
            in = new DataInputStream(Tools.getResourceAsStream(path));
            while (missing > 0) {
                int id = in.readShort();
                int len = in.readInt();
                boolean wanted = false;
                for (int i = 0; i < ids.length; i++) wanted |= ids[i] == id;
                if (wanted && dst[id] == null) {
                    Animation a = dst instanceof AniData[] ? new AniData() : new Animation();
                    a.read(in);
                    dst[id] = a;
                    missing--;
                } else {
                    in.skipBytes(len);
                }
            }
        } catch (IOException e) {
            System.out.println("animation " + path + ": " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    void read(DataInputStream in) throws IOException {
        int n = in.readShort();
        parts = new int[n][];
        bodyBox = new short[n][];
        for (int f = 0; f < n; f++) {
            int[] p = parts[f] = new int[in.readByte() * 6];
            for (int i = 0; i < p.length; i += 6) {
                p[i] = in.readByte();
                p[i + 1] = in.readInt();
                for (int k = 2; k < 6; k++) p[i + k] = in.readShort();
            }
            bodyBox[f] = readBox(in);
        }
        n = in.readShort();
        speed = new short[n][];
        steps = new short[n][][];
        for (int a = 0; a < n; a++) {
            speed[a] = new short[]{in.readShort(), in.readShort(), in.readShort()};
            short[][] s = steps[a] = new short[in.readByte()][];
            for (int i = 0; i < s.length; i++) {
                short[] st = s[i] = new short[BOX + 4];
                st[FRAME] = in.readShort();
                st[TICKS] = in.readByte();
                st[ATTACK] = in.readByte();
                if (st[ATTACK] != 0) {
                    for (int k = HURT; k < BOX; k++) st[k] = in.readByte();
                    System.arraycopy(readBox(in), 0, st, BOX, 4);
                }
            }
        }
        defaultMlg = new short[in.readByte()];
        for (int i = 0; i < defaultMlg.length; i++) defaultMlg[i] = in.readShort();
    }

    private static short[] readBox(DataInputStream in) throws IOException {
        return new short[]{in.readShort(), in.readShort(), in.readShort(), in.readShort()};
    }

    /** Draws the step asc[0] of the action, then advances asc. */
    public void drawAction(Graphics g, int action, short[] asc, int x, int y, boolean flip) {
        drawFrame(g, action, asc[0], x, y, flip, defaultMlg, false);
        updateActionSquenceController(action, asc);
    }

    public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flip, boolean flipY) {
        drawFrame(g, action, seq, x, y, flip, defaultMlg, flipY);
    }

    public void drawFrameWithNoSuit(Graphics g, int action, int seq, int x, int y, boolean flip, boolean flipY) {
        drawFrame(g, action, seq, x, y, flip, null, flipY);
    }

    /**
     * Draws the frame of a step. A part on suit slot s takes the colour of the variant in the high
     * byte of suit[s] (0 keeps its own colour); setSuit(slot, variant, ...) writes that byte.
     */
    public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flip, short[] suit, boolean flipY) {
        int[] p = parts[steps[action][seq][FRAME]];
        for (int i = 0; i < p.length; i += 6) {
            int v = suit != null && p[i] >= 0 && p[i] < suit.length ? suit[p[i]] >> 8 & 0xff : 0;
            g.setColor(v == 0 ? p[i + 1] : 0x404040 | v * 0x3d1f7b & 0xbfbfbf);
            g.fillRect(flip ? x - p[i + 2] - p[i + 4] : x + p[i + 2], flipY ? y - p[i + 3] - p[i + 5] : y + p[i + 3],
                    p[i + 4], p[i + 5]);
        }
    }

    /** One tick: the step moves on when its ticks are used up; after the last step asc is back at {0, 0}. */
    public void updateActionSquenceController(int action, short[] asc) {
        if (++asc[1] >= steps[action][asc[0]][TICKS]) {
            asc[1] = 0;
            if (++asc[0] >= steps[action].length) asc[0] = 0;
        }
    }

    /** True on the last tick of the last step. */
    public boolean isActionOver(int action, short[] asc) {
        int last = steps[action].length - 1;
        return asc[0] >= last && asc[1] >= steps[action][last][TICKS] - 1;
    }

    public short[] getDefaultMLGInfo() {
        return (short[]) defaultMlg.clone();
    }

    public int getSquenceCount(int action) {
        return steps[action].length;
    }

    public int getFrameDuration(int action, int seq) {
        return steps[action][seq][TICKS];
    }

    /** Ticks of the whole action. */
    public int getAllSquenceCount(int action) {
        int n = 0;
        for (int i = 0; i < steps[action].length; i++) n += steps[action][i][TICKS];
        return n;
    }

    /** Ticks of the action already played at asc. */
    public int getAllSquenceIndex(int action, short[] asc) {
        int n = asc[1];
        for (int i = 0; i < asc[0]; i++) n += steps[action][i][TICKS];
        return n;
    }

    public int getActionVX(int action) {
        return speed[action][0];
    }

    public int getActionVY(int action) {
        return speed[action][1];
    }

    public int getActionAY(int action) {
        return speed[action][2];
    }

    public boolean isAttackFrame(int action, int seq) {
        return steps[action][seq][ATTACK] != 0;
    }

    public int getAttackFrameHurtID(int action, int seq) {
        return steps[action][seq][HURT];
    }

    public int getAttackFrameReserve(int action, int seq) {
        return steps[action][seq][RESERVE];
    }

    public int getAttackFrameSkipNum(int action, int seq) {
        return steps[action][seq][SKIP];
    }

    public int getAttackFrameMoveDistance(int action, int seq) {
        return steps[action][seq][MOVE];
    }

    /** Body box of the step's frame at (x, y), mirrored when flip is set. */
    public short[] getCollisionBox(int action, int seq, int x, int y, boolean flip) {
        return place(bodyBox[steps[action][seq][FRAME]], 0, x, y, flip);
    }

    /** Attack box of the step at (x, y), mirrored when flip is set; a step without one gives the point (x, y). */
    public short[] getAttackBox(int action, int seq, int x, int y, boolean flip) {
        return place(steps[action][seq], BOX, x, y, flip);
    }

    private static short[] place(short[] b, int o, int x, int y, boolean flip) {
        return new short[]{(short) (flip ? x - b[o + 2] : x + b[o]), (short) (y + b[o + 1]),
                (short) (flip ? x - b[o] : x + b[o + 2]), (short) (y + b[o + 3])};
    }
}
