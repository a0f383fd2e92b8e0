package game;

/**
 * Game tables: goods, equipment, skills, dealers, role formulas and their strings.
 * <p>
 * Goods ids: 0-3 HP potions, 4-7 MP potions, 8-25 materials (the material exchange list), 26-30
 * upgrade stones of stone types 0-4, 31-37 boxes of level 0-6 (37 the suit box), 38 quintessence
 * stone, 39 box stone, 40-45 fruits (lasting stat gain), 46 pet egg, 47 pet rice. Goods detail
 * types: 0 consumable, 1 material, 2 box, 3 pet egg, 4 stone.
 * <p>
 * Equipment ids: 0-49 in tiers of six (tier id / 6 needs level tier * 5 + 1; id % 6: sword, gun,
 * armour, shoes, ring, jade), 50-73 the six suits of four pieces (armour, shoes, ring, jade),
 * whose short text is the suit's number 0-5 (XHero.achievementSuit).
 * <p>
 * Skills: 0-11 swordsman, 12-23 gunner (the last of each passive). Roles: 0 swordsman, 1 gunner, 2
 * Eve, 3 Anna, 4 monster, 5 boss. Dealers: 0-6 box contents of that level (also drop lists), 7
 * town shop, 8 material exchange.
 * <p>
 * Icons are actions of the equipment icon animation: 0 HP potion, 1 MP potion, 2 material, 3
 * stone, 4 box, 5 box and quintessence stone, 6 fruit and pet goods, 7 sword, 8 gun, 9 armour, 10
 * shoes, 11 ring, 12 jade, 13 swordsman skill, 14 gunner skill.
 */
public class Data {
	/** [goods] {icon, price, level, detail type} */
	public static short[][] GOODS_INFO = new short[48][];
	/** [goods][12] effect on the CGoods.IDX_PRO_ slots */
	public static short[][] GOODS_AFFECTED_PROPERTY = new short[48][];
	/** [goods] {slow, dizziness, burn, frozen, poison} */
	public static short[][] GOODS_AFFECTED_STATE = new short[48][];
	/** [goods] {name, description, short text}: box level and dealer id of a box, stone type of a stone */
	public static String[][] STR_GOODS_NAMES = new String[48][];

	/** [equip] {icon, price, required level, part 0..4} */
	public static short[][] EQUIP_INFO = new short[74][];
	public static short[][] EQUIP_AFFECTED_PROPERTY = new short[74][];
	/** [equip] resistances {burn, frozen, poison, dizziness, slow} */
	public static short[][] EQUIP_FIVE_PROPERTY = new short[74][];
	/** [equip] {name, description, look}: weapon look, or suit number 1-6 ("" none) */
	public static String[][] STR_EQUIP_NAMES = new String[74][];

	/** [skill] {icon, type (1 active, 2 passive), 0, 0, 0, 0, points to learn, 0, 0, MP cost} */
	public static short[][] SKILL_INFO = new short[24][];
	/** [skill][12]: [4] attack, [9] damage percent; a passive skill adds the whole row */
	public static short[][] SKILL_AFFECTED_PROPERTY = new short[24][];
	public static short[][] SKILL_FIVE_PROPERTY = new short[24][];
	/** [skill] {name, description, kind} */
	public static String[][] STR_SKILL_NAMES = new String[24][];

	/** [vocation] {skill id, level to learn} x 12 */
	public static short[][] CLASS_SKILL = new short[2][24];
	/** [vocation] equipment ids the vocation may wear */
	public static short[][] CLASS_EQUIP_USED = new short[2][];

	/** [dealer][0] discount x10 */
	public static short[][] DEALER_INFO = {{10}, {10}, {10}, {10}, {10}, {10}, {10}, {8}, {10}};
	public static short[][] DEALER_GOODS = {
		{0, 4, 26, 8}, {1, 5, 27, 9}, {1, 5, 28, 10}, {2, 6, 29, 11}, {2, 6, 30, 12}, {3, 7, 39, 13},
		{3, 7, 38}, {0, 1, 2, 3, 4, 5, 6, 7, 26, 27, 28, 29, 30, 47},
		{8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25}};
	public static short[][] DEALER_EQUIP = new short[9][];
	/** boxes and drops hand out goods and equipment only, so no dealer lists skills */
	public static short[][] DEALER_SKILL = new short[9][0];

	/**
	 * [role][formula][coefficient]: formula i (the 12 basic properties, 11 the exp) at level L is
	 * a*L^3/100 + b*L^2/100 + c*L/100 + d/100; for the boss formula 7 is its move speed.
	 */
	public static short[][][] ROLE_FORMULA_PARAM = {
		{{0, 200, 5000, 20000}, {0, 200, 5000, 20000}, {0, 100, 2000, 10000}, {0, 100, 2000, 10000},
			{0, 10, 500, 2000}, {0, 5, 300, 1000}, {0, 0, 10, 500}, {0, 0, 10, 300}, {0, 0, 10, 300},
			{0, 0, 0, 0}, {0, 0, 0, 0}, {10, 500, 5000, 5000}},
		{{0, 150, 4000, 18000}, {0, 150, 4000, 18000}, {0, 120, 2500, 12000}, {0, 120, 2500, 12000},
			{0, 12, 450, 1800}, {0, 4, 250, 800}, {0, 0, 20, 800}, {0, 0, 15, 500}, {0, 0, 10, 300},
			{0, 0, 0, 0}, {0, 0, 0, 0}, {10, 500, 5000, 5000}},
		{{0, 100, 3000, 10000}, {0, 100, 3000, 10000}, {0, 50, 1000, 5000}, {0, 50, 1000, 5000},
			{0, 5, 300, 1000}, {0, 3, 200, 500}, {0, 0, 10, 300}, {0, 0, 10, 300}, {0, 0, 10, 300},
			{0, 0, 0, 0}, {0, 0, 0, 0}, {10, 300, 3000, 3000}},
		{{0, 80, 2500, 8000}, {0, 80, 2500, 8000}, {0, 80, 1500, 8000}, {0, 80, 1500, 8000},
			{0, 4, 250, 800}, {0, 3, 200, 500}, {0, 0, 10, 300}, {0, 0, 10, 300}, {0, 0, 20, 500},
			{0, 0, 0, 0}, {0, 0, 0, 0}, {10, 300, 3000, 3000}},
		{{0, 300, 3000, 5000}, {0, 300, 3000, 5000}, {0, 0, 1000, 2000}, {0, 0, 1000, 2000},
			{0, 10, 400, 1000}, {0, 5, 200, 3000}, {0, 0, 0, 500}, {0, 0, 0, 500}, {0, 0, 0, 0},
			{0, 0, 0, 0}, {0, 0, 0, 0}, {0, 20, 500, 1000}},
		{{0, 800, 10000, 30000}, {0, 800, 10000, 30000}, {0, 0, 2000, 5000}, {0, 0, 2000, 5000},
			{0, 20, 800, 3000}, {0, 5, 200, 1000}, {0, 0, 0, 1000}, {0, 0, 0, 400}, {0, 0, 0, 0},
			{0, 0, 0, 0}, {0, 0, 0, 0}, {0, 200, 5000, 10000}}};
	public static String[][] STR_ROLE_NAMES = {{"剑士"}, {"枪手"}, {"伊芙"}, {"安娜"}, {"魔物"}, {"魔王"}};

	private static final short[] NONE = new short[5];

	private static final String[] SUIT = {"幸运", "不死", "战神", "海王", "暗黑", "幽龙"};

	/** bonus {slot, base, per tier} x 2 of sword, gun, armour, shoes, ring, jade */
	private static final short[][] KIND_PRO = {{4, 12, 12, 6, 2, 1}, {4, 10, 11, 6, 3, 1}, {5, 8, 8, 1, 50, 40},
		{5, 3, 4, 7, 2, 1}, {4, 4, 5, 8, 2, 1}, {3, 30, 25, 5, 2, 3}};

	static {
		String hp = "恢复生命值", mp = "恢复体力值";
		goods(0, 0, 30, 0, "小红药", hp, "", 0, 100);
		goods(1, 0, 80, 0, "中红药", hp, "", 0, 300);
		goods(2, 0, 200, 0, "大红药", hp, "", 0, 800);
		goods(3, 0, 450, 0, "特效红药", hp, "", 0, 2000);
		goods(4, 1, 30, 0, "小蓝药", mp, "", 2, 50);
		goods(5, 1, 80, 0, "中蓝药", mp, "", 2, 150);
		goods(6, 1, 200, 0, "大蓝药", mp, "", 2, 400);
		goods(7, 1, 450, 0, "特效蓝药", mp, "", 2, 1000);
		String[] material = {"狼牙", "兽皮", "骨片", "蛛丝", "毒囊", "鳞片", "羽毛", "犄角", "利爪",
			"铁矿", "铜矿", "银矿", "金矿", "水晶", "龙鳞", "魔核", "灵石", "神木"};
		int[] materialPrice = {30, 35, 40, 35, 30, 60, 30, 60, 80, 50, 50, 35, 60, 40, 60, 80, 100, 100};
		for (int i = 0; i < 18; i++) {
			goods(8 + i, 2, materialPrice[i], 1, material[i], "怪物掉落的素材,10个可兑换金钱", "", 0, 0);
		}
		String[] stone = {"攻击宝石", "防御宝石", "闪避宝石", "暴击宝石", "幸运宝石"};
		String[] raise = {"攻击力", "防御力", "回避值", "暴击率", "幸运值"};
		for (int i = 0; i < 5; i++) {
			goods(26 + i, 3, 500, 4, stone[i], "镶嵌到装备上提升" + raise[i], "" + i, 0, 0);
		}
		String[] box = {"木宝箱", "铜宝箱", "银宝箱", "金宝箱", "白金宝箱", "钻石宝箱", "套装宝箱"};
		for (int i = 0; i < 7; i++) {
			goods(31 + i, 4, 200 * (i + 1), 2, box[i], "镶嵌宝箱之石可提升宝箱等级", "" + i, 0, 0);
		}
		goods(38, 5, 1000, 4, "精华之石", "开启宝箱时使用,得到更高阶装备", "6", 0, 0);
		goods(39, 5, 800, 4, "宝箱之石", "镶嵌到宝箱上提升宝箱等级", "5", 0, 0);
		String[] fruit = {"力量果", "坚韧果", "生命果", "体力果", "幸运果", "暴击果"};
		String[] gain = {"攻击力", "防御力", "最大生命值", "最大体力值", "幸运值", "暴击率"};
		int[] fruitPro = {4, 5, 1, 3, 8, 6}, fruitValue = {5, 5, 50, 30, 2, 1};
		for (int i = 0; i < 6; i++) {
			goods(40 + i, 6, 1000, 0, fruit[i], "永久提升" + gain[i], "", fruitPro[i], fruitValue[i]);
		}
		goods(46, 6, 0, 3, "宠物蛋", "可以孵化出宠物", "", 0, 0);
		goods(47, 6, 20, 0, "宠物口粮", "恢复主角和宠物的生命值", "", 0, 200);

		String[] tier = {"木", "铁", "铜", "钢", "银", "金", "晶", "龙", "神"};
		String[] kind = {"剑", "枪", "铠甲", "战靴", "戒指", "玉佩"};
		String[] use = {"剑士使用的武器", "枪手使用的武器", "护身的铠甲", "轻便的战靴", "附有魔力的戒指", "附有灵气的玉佩"};
		short[][] used = new short[2][74];
		int[] n = new int[2];
		for (int id = 0; id < 74; id++) {
			boolean suit = id >= 50;
			int k = suit ? 2 + (id - 50) % 4 : id % 6, t = suit ? 4 + (id - 50) / 4 : id / 6;
			int s = (id - 50) / 4;
			String look = suit ? "" + s : k > 1 ? "" : t < 4 ? "0" : "1";
			equip(id, k, t, suit ? 20 + 5 * s : t * 5 + 1, suit ? 3000 + 1000 * s : (t + 1) * (t + 1) * (k < 2 ? 60 : 40),
				(suit ? SUIT[s] : tier[t]) + kind[k], use[k], look);
			for (int v = 0; v < 2; v++) {
				if (k != 1 - v) {
					used[v][n[v]++] = (short) id;
				}
			}
		}
		for (int v = 0; v < 2; v++) {
			CLASS_EQUIP_USED[v] = new short[n[v]];
			System.arraycopy(used[v], 0, CLASS_EQUIP_USED[v], 0, n[v]);
		}
		for (int i = 0; i < 9; i++) {
			int from = i < 6 ? 6 * i : i == 6 ? 50 : 0, count = i < 6 ? 6 : i == 6 ? 24 : i == 7 ? 18 : 0;
			DEALER_EQUIP[i] = new short[count];
			for (int j = 0; j < count; j++) {
				DEALER_EQUIP[i][j] = (short) (from + j);
			}
		}

		String[][] skill = {
			{"旋风斩", "裂地斩", "疾风突刺", "升龙斩", "回旋剑", "烈焰斩", "冰霜剑", "雷霆一击", "剑气纵横", "破军斩", "无双乱舞", "剑术精通"},
			{"连射", "散弹", "穿甲弹", "榴弹", "冰冻弹", "火焰弹", "雷电弹", "狙击", "回旋射击", "弹幕", "毁灭炮", "枪械精通"}};
		for (int v = 0; v < 2; v++) {
			for (int i = 0; i < 12; i++) {
				int id = v * 12 + i;
				boolean passive = i == 11;
				SKILL_INFO[id] = new short[] {(short) (13 + v), (short) (passive ? 2 : 1), 0, 0, 0, 0,
					(short) (1 + i / 4), 0, 0, (short) (passive ? 0 : 10 + 4 * i)};
				SKILL_AFFECTED_PROPERTY[id] = passive ? new short[] {0, 100, 0, 50, 10, 10, 0, 0, 0, 0, 0, 0}
					: new short[] {0, 0, 0, 0, (short) (10 + 5 * i), 0, 0, 0, 0, (short) (110 + 10 * i), 0, 0};
				SKILL_FIVE_PROPERTY[id] = NONE;
				STR_SKILL_NAMES[id] = new String[] {skill[v][i],
					passive ? "永久提升生命值,体力值,攻击力和防御力" : "消耗体力值,对前方的敌人造成大量伤害",
					passive ? "被动技能" : "主动技能"};
				CLASS_SKILL[v][2 * i] = (short) id;
				CLASS_SKILL[v][2 * i + 1] = (short) (1 + 3 * i);
			}
		}
	}

	private static void goods(int id, int icon, int price, int type, String name, String desc, String pre, int pro, int value) {
		GOODS_INFO[id] = new short[] {(short) icon, (short) price, 1, (short) type};
		GOODS_AFFECTED_PROPERTY[id] = new short[12];
		GOODS_AFFECTED_PROPERTY[id][pro] = (short) value;
		GOODS_AFFECTED_STATE[id] = NONE;
		STR_GOODS_NAMES[id] = new String[] {name, desc, pre};
	}

	private static void equip(int id, int k, int t, int level, int price, String name, String desc, String look) {
		EQUIP_INFO[id] = new short[] {(short) (7 + k), (short) price, (short) level, (short) (k < 2 ? 0 : k - 1)};
		short[] pro = EQUIP_AFFECTED_PROPERTY[id] = new short[12];
		for (int i = 0; i < 6; i += 3) {
			pro[KIND_PRO[k][i]] = (short) (KIND_PRO[k][i + 1] + KIND_PRO[k][i + 2] * t);
		}
		EQUIP_FIVE_PROPERTY[id] = NONE;
		STR_EQUIP_NAMES[id] = new String[] {name, desc, look};
	}
}
