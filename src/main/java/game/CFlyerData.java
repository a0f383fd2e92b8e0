package game;

/**
 * Flyer tables: bullet emitters, bullet groups and enemy paths.
 */
public class CFlyerData {
	// TODO fill: entries for the bullets and paths the level data names
	/** [emitter][i] {bullet group id, ...} */
	public static short[][][] flyBulletGroup = {};
	/** [group][i] {?, animation, action, ?, angle, speed, ?, ?, ?, dx, dy, ...} */
	public static short[][][] bulletGroupData = {};
	/** [path][step] {?, ?, ?, ...} (XEnemy copies fields 0, 1, 2) */
	public static short[][][] pathGroupData = {};
	/** [atom][field] path segments */
	public static short[][] pathAtom = {};
}
