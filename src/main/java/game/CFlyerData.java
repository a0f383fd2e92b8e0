package game;

/**
 * Flyer tables: bullet emitters, bullet groups and enemy paths.
 */
public class CFlyerData {
	/**
	 * [emitter][i] {bullet group}. An attack frame with reserve 7 fires the emitter of its hurt id,
	 * plus 16 for the gunner and plus 32 for enemies and bosses: 0 sword wave, 16 gun shot, 32
	 * fireball; the others fire nothing.
	 */
	public static short[][][] flyBulletGroup = new short[33][0][];
	/**
	 * [group][i] one particle: {0, animation, action, attack, angle in degrees, speed, end effect,
	 * ax, ay, dx, dy from the owner, flags (1 lives off screen, 2 pierces, 16 loops its action),
	 * delay}. Particles are actions 0-2 of animation 5.
	 */
	public static short[][][] bulletGroupData = {
		{{0, 5, 0, 20, 0, 10, -1, 0, 0, 30, -30, 16, 0}},
		{{0, 5, 1, 10, 0, 16, -1, 0, 0, 30, -40, 16, 0}, {0, 5, 1, 10, 8, 16, -1, 0, 0, 30, -40, 16, 0}},
		{{0, 5, 2, 15, 0, 8, -1, 0, 0, 20, -30, 16, 0}}};
	/** [path][step] {path atom, repeats, action}: path 0 walks right and back */
	public static short[][][] pathGroupData = {{{0, 2, 1}, {1, 2, 1}}};
	/** [atom] dx, dy pairs; pair 0 is skipped */
	public static short[][] pathAtom = {{0, 0, 4, 0, 4, 0, 4, 0, 4, 0}, {0, 0, -4, 0, -4, 0, -4, 0, -4, 0}};

	static {
		flyBulletGroup[0] = new short[][] {{0}};
		flyBulletGroup[16] = new short[][] {{1}};
		flyBulletGroup[32] = new short[][] {{2}};
	}
}
