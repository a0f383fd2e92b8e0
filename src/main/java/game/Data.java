package game;

/**
 * Game tables: goods, equipment, skills, dealers, role formulas and their strings.
 */
public class Data {
	// TODO fill: the fewest entries that let every job run (two or more goods, equipment for each
	// part 0-4 and each vocation, skills for each vocation as CLASS_SKILL needs, dealers' lists)
	public static short[][] GOODS_INFO = {};
	public static short[][] GOODS_AFFECTED_PROPERTY = {};
	public static short[][] GOODS_AFFECTED_STATE = {};
	public static String[][] STR_GOODS_NAMES = {};

	/** [equip][3] is the part 0..4 */
	public static short[][] EQUIP_INFO = {};
	public static short[][] EQUIP_AFFECTED_PROPERTY = {};
	public static short[][] EQUIP_FIVE_PROPERTY = {};
	public static String[][] STR_EQUIP_NAMES = {};

	/** [skill][1] == 2: passive */
	public static short[][] SKILL_INFO = {};
	public static short[][] SKILL_AFFECTED_PROPERTY = {};
	public static short[][] SKILL_FIVE_PROPERTY = {};
	public static String[][] STR_SKILL_NAMES = {};

	/** [vocation] skill ids at even positions */
	public static short[][] CLASS_SKILL = {};
	/** [vocation] equipment ids the vocation may wear */
	public static short[][] CLASS_EQUIP_USED = {};

	/** [dealer][0] discount x10 */
	public static short[][] DEALER_INFO = {};
	public static short[][] DEALER_GOODS = {};
	public static short[][] DEALER_EQUIP = {};
	public static short[][] DEALER_SKILL = {};

	/** [role class][formula][coefficient] */
	public static short[][][] ROLE_FORMULA_PARAM = {};
	public static String[][] STR_ROLE_NAMES = {};
}
