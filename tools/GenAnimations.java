import java.io.*;
import java.util.*;

/**
 * Writes the placeholder animations into src/main/assets/bin: animation.mp3 (actor animations, read by
 * Animation.load) and res.bin (menu CG and UI animations, read by AniData.loadAnimation), in the record
 * format that Animation describes. Every frame part is one solid rectangle: actors in their own colours,
 * red parts where an attack box strikes, pink bodies in hurt actions, grey when dead.
 * Run from the project root: java tools/GenAnimations.java
 */
public class GenAnimations {
    static final String OUT = "src/main/assets/bin/";
    static final int SKIN = 0xf0c090, STEEL = 0xc8c8d8, ATTACK = 0xff2020, HURT = 0xff9090, DEAD = 0x707070,
            GOLD = 0xffd040, WHITE = 0xffffff;
    static final int HERO_EFFECT = 3, ICONS = 4, PARTICLES = 5;

    /** One animation being built: frames {box x1, y1, x2, y2, then slot, rgb, x, y, w, h per part}, actions. */
    static class Ani {
        List<int[]> frames = new ArrayList<>();
        List<int[][]> actions = new ArrayList<>();
        int slots;

        int frame(int[] box, List<int[]> parts) {
            int[] f = Arrays.copyOf(box, 4 + parts.size() * 6);
            for (int i = 0; i < parts.size(); i++) System.arraycopy(parts.get(i), 0, f, 4 + i * 6, 6);
            frames.add(f);
            return frames.size() - 1;
        }

        int frame(List<int[]> parts) {
            return frame(new int[4], parts);
        }

        /** speed {vx, vy, ay}, then steps {frame, ticks} or {frame, ticks, hurt, reserve, skip, move, box[4]}. */
        void action(int[] speed, int[]... steps) {
            int[][] a = new int[steps.length + 1][];
            a[0] = speed;
            System.arraycopy(steps, 0, a, 1, steps.length);
            actions.add(a);
        }

        byte[] bytes() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(b);
            o.writeShort(frames.size());
            for (int[] f : frames) {
                o.writeByte((f.length - 4) / 6);
                for (int i = 4; i < f.length; i += 6) {
                    o.writeByte(f[i]);
                    o.writeInt(f[i + 1]);
                    for (int k = 2; k < 6; k++) o.writeShort(f[i + k]);
                }
                for (int k = 0; k < 4; k++) o.writeShort(f[k]);
            }
            o.writeShort(actions.size());
            for (int[][] a : actions) {
                for (int k = 0; k < 3; k++) o.writeShort(a[0][k]);
                o.writeByte(a.length - 1);
                for (int i = 1; i < a.length; i++) {
                    int[] s = a[i];
                    o.writeShort(s[0]);
                    o.writeByte(s[1]);
                    o.writeByte(s.length > 2 ? 1 : 0);
                    if (s.length > 2) {
                        for (int k = 2; k < 6; k++) o.writeByte(s[k]);
                        for (int k = 6; k < 10; k++) o.writeShort(s[k]);
                    }
                }
            }
            o.writeByte(slots);
            for (int i = 0; i < slots; i++) o.writeShort(0);
            return b.toByteArray();
        }
    }

    static final int[] STILL = {0, 0, 0};

    static int[] v(int... a) {
        return a;
    }

    static int[] p(int slot, int rgb, int x, int y, int w, int h) {
        return new int[]{slot, rgb, x, y, w, h};
    }

    static int[] step(int frame, int ticks) {
        return new int[]{frame, ticks};
    }

    static int[] hit(int frame, int ticks, int hurt, int reserve, int skip, int move, int[] box) {
        return new int[]{frame, ticks, hurt, reserve, skip, move, box[0], box[1], box[2], box[3]};
    }

    static int[] scale(int[] box, int s) {
        int[] b = new int[box.length];
        for (int i = 0; i < box.length; i++) b[i] = box[i] * s / 100;
        return b;
    }

    // ------------------------------------------------------------------ humanoid figures
    /** Colours and suit slots of a figure; gun figures hold a gun instead of a blade. */
    record Look(int body, int legs, int head, int weapon, int bodySlot, int legSlot, int weaponSlot, boolean gun, int scale) {}

    static final int ST = 0, ST2 = 1, WALK1 = 2, WALK2 = 3, RUN1 = 4, RUN2 = 5, WIND = 6, STRIKE = 7, UPPER = 8,
            SKILL = 9, SKILLHIT = 10, HURT_P = 11, AIR = 12, LIE = 13, DEAD_P = 14, CROUCH = 15, POSES = 16;
    static final int[] STAND_BOX = {-8, -50, 8, 0}, LIE_BOX = {-24, -12, 22, 0}, CROUCH_BOX = {-8, -40, 8, 0},
            AIR_BOX = {-22, -50, 20, -30};
    static final int[] STRIKE_BOX = {10, -46, 42, -12}, UPPER_BOX = {8, -62, 28, -14}, SKILL_BOX = {8, -58, 56, -10},
            GUN_BOX = {18, -40, 50, -24};

    /** Parts of a figure in a pose, facing right, feet at (0, 0). */
    static List<int[]> figure(Look l, int pose) {
        List<int[]> ps = new ArrayList<>();
        int body = pose == HURT_P ? HURT : pose == DEAD_P ? DEAD : l.body;
        int legs = pose == DEAD_P ? DEAD : l.legs, head = pose == DEAD_P ? DEAD : l.head;
        int bs = pose == HURT_P || pose == DEAD_P ? -1 : l.bodySlot;
        switch (pose) {
            case LIE, DEAD_P -> {
                ps.add(p(l.legSlot, legs, -24, -8, 16, 8));
                ps.add(p(bs, body, -8, -10, 18, 10));
                ps.add(p(-1, head, 10, -12, 12, 12));
                return scaled(ps, l.scale);
            }
            case AIR -> {
                ps.add(p(l.legSlot, legs, -22, -40, 14, 8));
                ps.add(p(bs, body, -10, -44, 20, 12));
                ps.add(p(-1, head, 10, -50, 10, 10));
                return scaled(ps, l.scale);
            }
            case SKILL -> ps.add(p(-1, GOLD, -14, -58, 28, 58)); // aura behind the figure
            default -> { }
        }
        int crouch = pose == CROUCH ? 8 : 0, lean = pose == RUN1 || pose == RUN2 ? 4 : pose == HURT_P ? -3 : 0;
        int breath = pose == ST2 ? 1 : 0;
        int legW = pose == WALK1 || pose == RUN1 ? 18 : pose == WALK2 || pose == RUN2 ? 8 : 12;
        ps.add(p(l.legSlot, legs, -legW / 2, -20 + crouch, legW, 20 - crouch));
        ps.add(p(bs, body, -8 + lean, -38 + crouch + breath, 16, 18 - breath));
        ps.add(p(-1, head, -6 + lean, -50 + crouch + breath, 12, 12));
        int ws = l.weaponSlot;
        if (l.gun) {
            switch (pose) {
                case WIND, SKILL -> ps.add(p(ws, l.weapon, 0, -40, 14, 4));
                case STRIKE, UPPER, SKILLHIT -> {
                    ps.add(p(ws, l.weapon, 6, -32, 14, 4));
                    ps.add(p(-1, ATTACK, 20, -36, 10, 10)); // muzzle flash over the attack box
                }
                default -> ps.add(p(ws, l.weapon, 4 + lean, -30 + crouch, 12, 4));
            }
        } else {
            switch (pose) {
                case WIND -> ps.add(p(ws, l.weapon, -14, -46, 3, 22));
                case SKILL -> ps.add(p(ws, l.weapon, 2, -74, 3, 24));
                case STRIKE -> {
                    ps.add(p(-1, ATTACK, 14, -44, 26, 30)); // slash over the attack box
                    ps.add(p(ws, l.weapon, 8, -32, 24, 3));
                }
                case UPPER -> {
                    ps.add(p(-1, ATTACK, 10, -60, 16, 44));
                    ps.add(p(ws, l.weapon, 10, -62, 3, 24));
                }
                case SKILLHIT -> {
                    ps.add(p(-1, ATTACK, 10, -56, 44, 44));
                    ps.add(p(ws, l.weapon, 8, -34, 30, 4));
                }
                default -> ps.add(p(ws, l.weapon, 8 + lean, -40 + crouch, 3, 22));
            }
        }
        return scaled(ps, l.scale);
    }

    static List<int[]> scaled(List<int[]> ps, int s) {
        for (int[] q : ps) for (int k = 2; k < 6; k++) q[k] = q[k] * s / 100;
        return ps;
    }

    static List<int[]> shift(List<int[]> ps, int dx, int dy) {
        for (int[] q : ps) {
            q[2] += dx;
            q[3] += dy;
        }
        return ps;
    }

    /** Frames of all poses; index = pose. */
    static int[] poses(Ani a, Look l) {
        int[] f = new int[POSES];
        for (int i = 0; i < POSES; i++) {
            int[] box = i == LIE || i == DEAD_P ? LIE_BOX : i == CROUCH ? CROUCH_BOX : i == AIR ? AIR_BOX : STAND_BOX;
            f[i] = a.frame(scale(box, l.scale), figure(l, i));
        }
        return f;
    }

    /** Hero actions 0..33 (XHero.ACTION_ID_MAP, 32 suit shop, 33 role select). */
    static Ani hero(Look l, int skillShot) {
        Ani a = new Ani();
        a.slots = 8;
        int[] f = poses(a, l);
        int s = l.scale;
        int[] strike = scale(l.gun ? GUN_BOX : STRIKE_BOX, s), upper = scale(l.gun ? GUN_BOX : UPPER_BOX, s),
                skill = scale(l.gun ? GUN_BOX : SKILL_BOX, s);
        int shot = l.gun ? 7 : 1; // reserve 7: the frame fires particle transmitter hurt id (+16 for vocation 1)
        a.action(STILL, step(f[ST], 4), step(f[ST2], 4));
        a.action(v(3, 0, 0), step(f[WALK1], 3), step(f[WALK2], 3));
        a.action(v(6, 0, 0), step(f[RUN1], 2), step(f[RUN2], 2));
        a.action(STILL, step(f[WIND], 2), hit(f[STRIKE], 3, 0, shot, 1, 3, strike));
        a.action(STILL, step(f[WIND], 2), hit(f[STRIKE], 3, 0, shot, 1, 3, strike));
        a.action(STILL, step(f[WIND], 2), hit(f[UPPER], 3, 1, 2, 1, 3, upper));
        a.action(STILL, step(f[WIND], 2), hit(f[STRIKE], 4, 2, 2, 1, 6, strike));
        a.action(v(4, 0, 0), hit(f[STRIKE], 3, 0, 1, 1, 8, strike));
        a.action(v(4, 0, 0), hit(f[UPPER], 3, 1, 1, 1, 8, upper));
        a.action(v(4, 0, 0), hit(f[STRIKE], 4, 2, 2, 1, 8, strike));
        a.action(STILL, step(f[SKILL], 4), step(f[SKILL], 4));
        for (int k = 0; k < 12; k++) {
            boolean shoots = l.gun || k / 3 == skillShot;
            a.action(STILL, step(f[SKILL], 2), hit(f[SKILLHIT], 4, shoots ? 0 : k % 3, shoots ? 7 : 3, 0, 4, skill));
        }
        a.action(STILL, step(f[CROUCH], 3), step(f[ST], 2));
        a.action(STILL, step(f[ST], 6), step(f[ST2], 6));
        a.action(v(2, 0, 0), step(f[HURT_P], 3));
        a.action(v(3, 0, 0), step(f[HURT_P], 4));
        a.action(v(2, -6, 2), step(f[HURT_P], 2), step(f[AIR], 2));
        a.action(v(3, -10, 2), step(f[AIR], 3), step(f[AIR], 3));
        a.action(STILL, step(f[LIE], 6));
        a.action(STILL, step(f[CROUCH], 3), step(f[ST], 2));
        a.action(STILL, step(f[HURT_P], 2), step(f[DEAD_P], 8));
        a.action(STILL, step(f[ST], 4), step(f[ST2], 4));
        a.action(STILL, step(f[SKILL], 4), step(f[ST], 4));
        return a;
    }

    /** XEnemy actions 0..19 (Action_ID_enemy1_*): 8 shoots, its attack box starts the bullet. */
    static Ani enemy(Look l) {
        Ani a = new Ani();
        int[] f = poses(a, l);
        int s = l.scale;
        int[] strike = scale(STRIKE_BOX, s), upper = scale(UPPER_BOX, s), gun = scale(GUN_BOX, s);
        a.action(STILL, step(f[ST], 4), step(f[ST2], 4));
        a.action(v(2, 0, 0), step(f[WALK1], 3), step(f[WALK2], 3));
        a.action(v(5, 0, 0), step(f[RUN1], 2), step(f[RUN2], 2));
        a.action(STILL, step(f[WIND], 3), hit(f[STRIKE], 3, 0, 1, 1, 2, strike));
        a.action(STILL, step(f[WIND], 3), hit(f[STRIKE], 3, 0, 1, 1, 2, strike));
        a.action(STILL, step(f[WIND], 3), hit(f[UPPER], 3, 1, 2, 1, 2, upper));
        a.action(v(5, 0, 0), hit(f[STRIKE], 3, 0, 1, 1, 6, strike));
        a.action(v(3, 0, 0), step(f[AIR], 2), hit(f[STRIKE], 3, 2, 2, 1, 4, strike));
        a.action(STILL, step(f[WIND], 3), hit(f[STRIKE], 3, 0, 1, 0, 0, gun));
        a.action(STILL, step(f[ST], 3));
        a.action(v(2, 0, 0), step(f[HURT_P], 4));
        a.action(STILL, step(f[HURT_P], 2), step(f[AIR], 2));
        a.action(v(3, -10, 2), step(f[AIR], 3), step(f[AIR], 3));
        a.action(v(2, 0, 0), step(f[AIR], 2), step(f[LIE], 2));
        a.action(STILL, step(f[LIE], 3));
        a.action(v(2, 0, 0), step(f[AIR], 2), step(f[LIE], 2));
        a.action(STILL, step(f[LIE], 6));
        a.action(STILL, step(f[CROUCH], 3), step(f[ST], 2));
        a.action(v(3, 0, 0), step(f[AIR], 3), step(f[DEAD_P], 3));
        a.action(STILL, step(f[HURT_P], 2), step(f[DEAD_P], 6));
        return a;
    }

    /** XBOSS actions 0..7: stand, attacks 1..5, hurt, die. Its art faces the other way, so boxes are symmetric. */
    static Ani boss(Look l) {
        Ani a = new Ani();
        int[] f = poses(a, l);
        int[] wide = scale(v(-48, -60, 48, 0), l.scale), high = scale(v(-30, -80, 30, -20), l.scale);
        a.action(STILL, step(f[ST], 4), step(f[ST2], 4));
        a.action(STILL, step(f[WIND], 3), hit(f[STRIKE], 4, 0, 1, 1, 2, wide));
        a.action(STILL, step(f[WIND], 3), hit(f[UPPER], 4, 1, 2, 1, 2, high));
        a.action(STILL, step(f[WIND], 3), hit(f[STRIKE], 4, 2, 2, 1, 4, wide));
        a.action(STILL, step(f[SKILL], 4), hit(f[SKILLHIT], 4, 2, 3, 0, 0, wide));
        a.action(STILL, step(f[SKILL], 4), hit(f[SKILLHIT], 4, 3, 3, 0, 0, high));
        a.action(STILL, step(f[HURT_P], 4));
        a.action(STILL, step(f[HURT_P], 3), step(f[DEAD_P], 8));
        return a;
    }

    // ------------------------------------------------------------------ other actors
    /** XDinosuar actions 0..7: sit, turn red, move, attack, hurt 1 and 2 (red), run, recovery. */
    static Ani dino(int green, int red) {
        Ani a = new Ani();
        int[] box = {-20, -32, 20, 0};
        int[] fr = new int[5];
        for (int i = 0; i < 5; i++) {
            int c = i == 0 ? green : i == 4 ? HURT : red;
            List<int[]> ps = new ArrayList<>(List.of(p(-1, c, -20, -24, 40, 18), p(-1, c, 14, -32, 14, 12),
                    p(-1, 0x303030, -16, -8, 8, 8), p(-1, 0x303030, 8, -8, 8, 8)));
            if (i == 3) ps.add(p(-1, ATTACK, 28, -34, 10, 20));
            if (i == 2) ps.get(0)[3] -= 2;
            fr[i] = a.frame(box, ps);
        }
        int g = fr[0], r = fr[1], r2 = fr[2], bite = fr[3], hurt = fr[4];
        a.action(STILL, step(g, 6));
        a.action(STILL, step(g, 2), step(r, 2), step(g, 2), step(r, 2));
        a.action(v(3, 0, 0), step(g, 3), step(r2, 3));
        a.action(STILL, step(r, 3), hit(bite, 3, 0, 2, 0, 4, v(10, -36, 40, -8)));
        a.action(STILL, step(hurt, 4));
        a.action(STILL, step(hurt, 3), step(r, 3));
        a.action(v(6, 0, 0), step(r, 2), step(r2, 2));
        a.action(STILL, step(r2, 3), step(g, 3));
        return a;
    }

    /** XDestructible actions 0..6: wait / hurt at three damage levels, then die. */
    static Ani crate(int rgb) {
        Ani a = new Ani();
        int[] box = {-14, -28, 14, 0};
        int[] f = new int[7];
        for (int i = 0; i < 7; i++) {
            List<int[]> ps = new ArrayList<>();
            if (i == 6) {
                ps.add(p(-1, rgb, -16, -6, 10, 6));
                ps.add(p(-1, rgb, 4, -8, 12, 8));
            } else {
                ps.add(p(-1, i % 2 == 1 ? HURT : rgb, -14, -28, 28, 28));
                ps.add(p(-1, 0x302010, -14, -16, 28, 3)); // band
                for (int c = 0; c < i / 2; c++) ps.add(p(-1, 0x202020, -8 + c * 8, -26, 3, 14)); // cracks
            }
            f[i] = a.frame(box, ps);
        }
        for (int i = 0; i < 7; i++) a.action(STILL, step(f[i], i % 2 == 1 || i == 6 ? 4 : 8));
        return a;
    }

    /** Decorate actions 0..2: the same shape in three states (grey, green, orange). */
    static Ani decor(int w, int h, int accent) {
        Ani a = new Ani();
        for (int c : new int[]{0x808080, 0x40c040, 0xe08020}) {
            int f = a.frame(v(-w / 2, -h, w / 2, 0), List.of(p(-1, c, -w / 2, -h, w, h), p(-1, accent, -w / 4, -h * 3 / 4, w / 2, h / 4)));
            a.action(STILL, step(f, 8));
        }
        return a;
    }

    static Ani boat() {
        Ani a = new Ani();
        int f = a.frame(v(-30, -40, 30, 0), List.of(p(-1, 0xf0f0e0, -4, -40, 20, 26), p(-1, 0x604020, -6, -40, 3, 30),
                p(-1, 0x8a5a2a, -30, -14, 60, 14)));
        int g = a.frame(v(-30, -40, 30, 0), List.of(p(-1, 0xf0f0e0, -4, -38, 20, 24), p(-1, 0x604020, -6, -40, 3, 30),
                p(-1, 0x8a5a2a, -30, -12, 60, 12)));
        for (int i = 0; i < 3; i++) a.action(STILL, step(f, 6), step(g, 6));
        return a;
    }

    /** CPet actions 0..2: stand, run, pick up. */
    static Ani pet(int rgb) {
        Ani a = new Ani();
        int[] box = {-10, -20, 18, 0};
        int stand = a.frame(box, List.of(p(-1, rgb, -10, -14, 20, 10), p(-1, rgb, 8, -20, 10, 10),
                p(-1, 0x303030, -8, -4, 4, 4), p(-1, 0x303030, 4, -4, 4, 4)));
        int run = a.frame(box, List.of(p(-1, rgb, -10, -16, 20, 10), p(-1, rgb, 8, -22, 10, 10),
                p(-1, 0x303030, -12, -6, 4, 4), p(-1, 0x303030, 8, -6, 4, 4)));
        int pick = a.frame(box, List.of(p(-1, rgb, -10, -10, 20, 10), p(-1, rgb, 10, -10, 10, 10)));
        a.action(STILL, step(stand, 4), step(stand, 4)); // two steps, like every action drawn with a shared asc
        a.action(v(5, 0, 0), step(run, 2), step(stand, 2));
        a.action(STILL, step(pick, 3), step(stand, 3));
        return a;
    }

    /** XMoney action 0: a spinning coin, three steps (GameTips draws step 2). */
    static Ani coin() {
        Ani a = new Ani();
        int[] box = {-6, -12, 6, 6}; // reaches a picker that stops within 6 px (CPet)
        int wide = a.frame(box, List.of(p(-1, 0xc09000, -6, -12, 12, 12), p(-1, GOLD, -4, -10, 8, 8)));
        int thin = a.frame(box, List.of(p(-1, 0xc09000, -3, -12, 6, 12), p(-1, GOLD, -2, -10, 4, 8)));
        a.action(STILL, step(wide, 3), step(thin, 3), step(wide, 3));
        return a;
    }

    static final int[] HUES = {0xe04040, 0xe08020, 0xe0d020, 0x60c030, 0x20b080, 0x20a0e0, 0x4060e0, 0x8040e0,
            0xd040c0, 0xa07040, 0x909090, 0x40c0c0, 0xc0e060, 0xe0a0a0, 0x6080a0, 0xf0f0f0};

    /** Item and equipment icons: action = icon id, three steps of one 16x16 frame each. */
    static Ani icons(int n) {
        Ani a = new Ani();
        for (int i = 0; i < n; i++) {
            int c = HUES[i % 16], in = 2 + i / 16 * 2;
            int f = a.frame(v(-8, -8, 8, 8), List.of(p(-1, 0x202020, -8, -8, 16, 16), p(-1, c, -7, -7, 14, 14),
                    p(-1, 0xffffff, -in / 2, -in / 2, in, in)));
            a.action(STILL, step(f, 3), step(f, 3), step(f, 3));
        }
        return a;
    }

    /** XParticle actions: 0 blade wave, 1 hero bullet, 2 enemy bullet (attack frames each step), 3 burst. */
    static Ani particles() {
        Ani a = new Ani();
        int wave = a.frame(List.of(p(-1, 0x80e0ff, -6, -16, 12, 32)));
        int bullet = a.frame(List.of(p(-1, 0xffff60, -6, -2, 12, 4)));
        int ball = a.frame(List.of(p(-1, 0xc040ff, -5, -5, 10, 10)));
        int b1 = a.frame(List.of(p(-1, WHITE, -8, -8, 16, 16))), b2 = a.frame(List.of(p(-1, 0xc0c0c0, -12, -12, 24, 24)));
        int[][] w = new int[4][], b = new int[6][], e = new int[6][];
        for (int i = 0; i < 6; i++) {
            if (i < 4) w[i] = hit(wave, 2, 0, 1, 0, 0, v(-10, -16, 10, 16));
            b[i] = hit(bullet, 1, 0, 1, 0, 0, v(-6, -4, 6, 4));
            e[i] = hit(ball, 1, 0, 1, 0, 0, v(-5, -5, 5, 5));
        }
        a.action(STILL, w);
        a.action(STILL, b);
        a.action(STILL, e);
        a.action(STILL, step(b1, 2), step(b2, 2));
        return a;
    }

    // ------------------------------------------------------------------ effects and digits
    static final int[][] SEGMENTS = {{-5, -9, 10, 3}, {2, -9, 3, 9}, {2, 0, 3, 9}, {-5, 6, 10, 3}, {-5, 0, 3, 9},
            {-5, -9, 3, 9}, {-5, -1, 10, 3}};
    static final String[] DIGITS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    /** Seven-segment digits of a number centred at (x, y). */
    static List<int[]> number(int n, int rgb, int x, int y) {
        List<int[]> ps = new ArrayList<>();
        String s = String.valueOf(n);
        for (int i = 0; i < s.length(); i++) {
            int dx = x + i * 14 - (s.length() - 1) * 7;
            for (char c : DIGITS[s.charAt(i) - '0'].toCharArray()) {
                int[] g = SEGMENTS[c - 'a'];
                ps.add(p(-1, rgb, dx + g[0], y + g[1], g[2], g[3]));
            }
        }
        return ps;
    }

    static int burst(Ani a, int rgb, int r) {
        return a.frame(List.of(p(-1, rgb, -r, -r / 4, 2 * r, r / 2), p(-1, rgb, -r / 4, -r, r / 2, 2 * r)));
    }

    static int rects(Ani a, int rgb, int... xywh) {
        List<int[]> ps = new ArrayList<>();
        for (int i = 0; i < xywh.length; i += 4) ps.add(p(-1, rgb, xywh[i], xywh[i + 1], xywh[i + 2], xywh[i + 3]));
        return a.frame(ps);
    }

    /** Effects (dActionID effecting_new 0..54, and 66): digits 0..29, HIT 30, hits, states and banners. */
    static Ani effects() {
        Ani a = new Ani();
        int[] digitRgb = {WHITE, 0xffe040, 0xff8020};
        for (int i = 0; i < 30; i++) a.action(STILL, step(a.frame(number(i % 10, digitRgb[i / 10], 0, 0)), 8));
        a.action(STILL, step(rects(a, ATTACK, -20, -9, 3, 18, -13, -9, 3, 18, -20, -1, 10, 3, -6, -9, 3, 18, 0, -9, 12, 3, 4, -9, 3, 18), 8));
        int[] sparks = {WHITE, 0xffff40, 0xff9020, ATTACK, 0x60e0ff, 0xc060ff};
        for (int c : sparks) a.action(STILL, step(burst(a, c, 12), 2), step(burst(a, c, 16), 2));
        for (int i = 0; i < 3; i++) a.action(STILL, step(burst(a, 0xffe040, 14 + i * 4), 2), step(burst(a, ATTACK, 20 + i * 4), 2),
                step(burst(a, 0xffe040, 26 + i * 4), 2));
        a.action(STILL, step(rects(a, GOLD, -12, -20, 24, 20), 3), step(rects(a, GOLD, -12, -40, 24, 40), 3),
                step(rects(a, GOLD, -12, -60, 24, 60), 3));
        a.action(STILL, step(rects(a, GOLD, -60, -12, 120, 24, -56, -8, 112, 16), 8), step(rects(a, 0xfff0a0, -60, -12, 120, 24), 8));
        a.action(STILL, step(rects(a, 0x40c040, -60, -12, 120, 24), 8), step(rects(a, 0x80ff80, -60, -12, 120, 24), 8));
        a.action(STILL, step(rects(a, 0x40e040, -8, -60, 6, 6, 2, -66, 6, 6), 3), step(rects(a, 0x40e040, -4, -66, 6, 6, 4, -58, 6, 6), 3));
        a.action(STILL, step(rects(a, 0xff6020, -10, -40, 20, 40), 3), step(rects(a, 0xffa020, -8, -46, 16, 46), 3));
        a.action(STILL, step(rects(a, 0x80e0ff, -14, -52, 28, 52), 4));
        a.action(STILL, step(rects(a, 0xb0f0ff, -14, -52, 28, 52), 4));
        a.action(STILL, step(rects(a, 0x80e0ff, -14, -20, 10, 10, 4, -30, 10, 10, -6, -44, 10, 10), 4));
        a.action(STILL, step(rects(a, 0xffff40, -12, -62, 6, 6, 6, -62, 6, 6), 3), step(rects(a, 0xffff40, -6, -64, 6, 6, 8, -58, 6, 6), 3));
        a.action(STILL, step(rects(a, 0x4060ff, -12, -4, 24, 4), 4));
        a.action(STILL, step(rects(a, 0x40ff40, -3, -10, 6, 20, -10, -3, 20, 6), 8));
        a.action(STILL, step(rects(a, 0xa0a0a0, -10, -20, 20, 20), 3), step(rects(a, 0xc0c0c0, -16, -30, 32, 30), 3),
                step(rects(a, 0xe0e0e0, -22, -40, 44, 40), 3));
        a.action(STILL, step(rects(a, ATTACK, -6, -70, 12, 8), 4), step(rects(a, 0x801010, -6, -70, 12, 8), 4));
        a.action(STILL, step(rects(a, WHITE, -60, -60, 120, 80), 2), step(rects(a, 0xfff0c0, -80, -70, 160, 90), 2));
        a.action(STILL, step(rects(a, 0xa0a0a0, -8, -50, 16, 8), 6));
        for (int i = 55; i < 66; i++) a.action(STILL, step(burst(a, WHITE, 10), 2), step(burst(a, WHITE, 14), 2));
        a.action(STILL, step(rects(a, 0xa040ff, -16, -56, 32, 4, -16, -4, 32, 4), 3), step(rects(a, 0xd080ff, -18, -58, 36, 4, -18, -2, 36, 4), 3));
        return a;
    }

    /** Level previews: action = level - 2, a landscape with the level number. */
    static Ani levels(int n) {
        Ani a = new Ani();
        for (int i = 0; i < n; i++) {
            List<int[]> ps = new ArrayList<>(List.of(p(-1, 0x202020, -40, -26, 80, 52), p(-1, HUES[i % 16], -38, -24, 76, 30),
                    p(-1, 0x507030, -38, 6, 76, 18)));
            ps.addAll(number(i + 2, WHITE, 0, -9));
            int f = a.frame(ps);
            a.action(STILL, step(f, 4), step(f, 4)); // drawn with CGame.bbasc, as the heroes' action 0
        }
        return a;
    }

    // ------------------------------------------------------------------ res.bin
    static final int[] SUIT_RGB = {0x40c040, 0x909090, ATTACK, 0x2060e0, 0x303030, 0x8040c0};

    /** AniData 0: 0 menu CG intro, 1 CG loop (centred on the screen), 2..159 a blinking block marker,
     *  160..165 the suits of the suit shop (figure centred), 166 the suit box. */
    static Ani ui() {
        Ani a = new Ani();
        for (int i = 0; i < 5; i++) {
            int w = 40 + i * 80;
            List<int[]> ps = new ArrayList<>(List.of(p(-1, 0x101830, -200, -120, 400, 240), p(-1, 0x283820, -200, 40, 400, 80),
                    p(-1, 0xf0e8a0, 130, -100, 24, 24), p(-1, GOLD, -w / 2, -90, w, 24)));
            ps.addAll(shift(figure(new Look(0x3070e0, 0x203a80, SKIN, STEEL, -1, -1, -1, false, 150), i < 2 ? ST : STRIKE), -60, 60));
            ps.addAll(shift(figure(new Look(0x20a0a0, 0x106060, SKIN, 0x404050, -1, -1, -1, true, 150), i < 2 ? ST : STRIKE), 40, 60));
            if (i == 4) ps.add(p(-1, WHITE, 150, -86, 8, 8));
            a.frame(ps);
        }
        a.action(STILL, step(0, 4), step(1, 4), step(2, 4), step(3, 4));
        a.action(STILL, step(3, 6), step(4, 6));
        int m1 = rects(a, 0xffe040, -4, -4, 8, 8), m2 = rects(a, 0xff8020, -3, -3, 6, 6);
        for (int i = 2; i < 160; i++) a.action(STILL, step(m1, 4), step(m2, 4));
        for (int c : SUIT_RGB) {
            Look l = new Look(c, c & 0x7f7f7f, SKIN, STEEL, -1, -1, -1, false, 120);
            a.action(STILL, step(a.frame(shift(figure(l, ST), 0, 30)), 6), step(a.frame(shift(figure(l, ST2), 0, 30)), 6));
        }
        a.action(STILL, step(rects(a, GOLD, -16, -12, 32, 24, -16, -18, 32, 6), 6), step(rects(a, 0xfff0a0, -16, -12, 32, 24, -16, -18, 32, 6), 6));
        return a;
    }

    static void write(String file, Map<Integer, Ani> anis) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(OUT + file))) {
            for (Map.Entry<Integer, Ani> e : anis.entrySet()) {
                byte[] b = e.getValue().bytes();
                out.writeShort(e.getKey());
                out.writeInt(b.length);
                out.write(b);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Map<Integer, Ani> m = new TreeMap<>();
        m.put(0, hero(new Look(0x3070e0, 0x203a80, SKIN, STEEL, 2, 3, 0, false, 100), 1));
        m.put(1, hero(new Look(0x20a0a0, 0x106060, SKIN, 0x404050, 2, 3, 6, true, 100), -1));
        Ani small = hero(new Look(0x3070e0, 0x203a80, SKIN, STEEL, 2, 3, 0, false, 60), -1); // hero on the world map
        m.put(2, small);
        m.put(75, small);
        m.put(HERO_EFFECT, effects());
        m.put(ICONS, icons(64));
        m.put(PARTICLES, particles());
        m.put(6, pet(0xf0c040));
        m.put(7, pet(0xf080c0));
        m.put(8, coin());
        m.put(10, decor(40, 30, 0x2050a0));
        m.put(12, decor(60, 40, 0x2080a0));
        m.put(13, decor(24, 24, WHITE));
        m.put(14, dino(0x40a040, 0xd03030));
        int[] enemies = {15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 67, 70};
        for (int i = 0; i < enemies.length; i++) {
            int c = HUES[1 + i % 12]; // not the red of attacks nor the pink of hurt bodies
            int scale = enemies[i] == 30 ? 150 : 90 + i % 4 * 10;
            m.put(enemies[i], enemy(new Look(c, c & 0x7f7f7f, 0x90c070, 0x8a5a2a, -1, -1, -1, i % 5 == 4, scale)));
        }
        m.put(50, crate(0x9a6a3a));
        m.put(51, crate(0xb0b8c8));
        m.put(52, crate(0xe0b030));
        m.put(53, crate(0x5070a0));
        m.put(54, boss(new Look(0x602080, 0x301040, 0xa0a0c0, 0xe0e0e0, -1, -1, -1, false, 170)));
        m.put(68, boat());
        m.put(73, levels(28));
        write("animation.mp3", m);
        write("res.bin", Map.of(0, ui()));
    }
}
