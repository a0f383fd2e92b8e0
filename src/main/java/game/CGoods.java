/*
 * CGoods models one inventory entry (an item, a piece of equipment or a skill) as a short array of
 * slots indexed by the PRO_ constants, and reads names, prices, icons and base stats from the
 * static Data tables by type and id. createGoods builds an instance, copies base stats for items
 * and equipment, and for equipment calls randomEquip, which may step the colour from green to blue
 * to yellow, each step attaching key/value bonus arrays. getAllInfo and getShuXingParticular turn
 * this state into display text that uses "&" for line breaks. The stone methods search the
 * inventory of CGame.heros[0] for a matching stone, and upLevel spends one stone either to raise
 * an equipment level or to swap a box item for the next id. All of them share CGame.heros[0] and
 * the GameDoUI.useQuintessenceStone flag.
 */
package game;

import java.util.Enumeration;

public class CGoods {
	// 信息结构
	public final static byte PRO_LENGTH = 16;// 属性长度
	public final static byte PRO_TYPE = 0;// 类型：  0-道具  1-装备  2-技能
	public final static byte PRO_ID = 1;
	public final static byte PRO_COUNT = 2;
	/**
	 * Type sits above bit 12 and id in the low 12 bits, so equipment id 5 gives (1 << 12) | 5 =
	 * 4101; an id of 4096 or more would spill into the type bits.
	 */
	public final static byte PRO_KEY_ID = 3;// type<<12 | proId
	public final static byte PRO_LEVEL = 4;
	public final static  byte PRO_MAX_LEVEL = 5;
	public final static byte PRO_PLUS = 7;// 加成百分比
	public final static byte PRO_PLUS_TYPE = 8;// 属性加成类型
	public final static byte PRO_PLUS_TIME_POISON = 9;// 毒伤持续时间
	public final static byte PRO_PLUS_TIME_NOVA = 10;// 电伤持续时间
	public final static byte PRO_PART_ID = 11;// 装备位置ID
	public final static byte PRO_COLOR = 12;// 装备颜色
	public final static byte PRO_SUIT = 13;// 是否是套装
	/**
	 * Read by upLevel: the hero's stats are refreshed only when this slot holds 1.
	 */
	public final static byte IS_PUT_ON = 6;// 装备是否被装备上

	// 类型
	public final static byte TYPE_ITEM = 0;//道具
	public final static byte TYPE_EQUIP = 1;//装备
	public final static byte TYPE_SKILL = 2;//技能
	public final static byte TYPE_MONEY = 3;// 金钱

	// 药品属性
	public static final byte IDX_PRO_hp = 0;// 生命值
	public static final byte IDX_PRO_maxHp = 1;// 最大生命值
	public static final byte IDX_PRO_mp = 2;// 法术值
	public static final byte IDX_PRO_maxMp = 3;// 最大法术值
	public static final byte IDX_PRO_atk = 4;// 攻击力
	public static final byte IDX_PRO_def = 5;// 防御力
	public static final byte IDX_PRO_fire_rate = 6;// 火焰出现几率
	public static final byte IDX_PRO_fire_damage = 7;// 火焰伤害值
	public static final byte IDX_PRO_thunder_rate = 8;// 雷电出现几率
	public static final byte IDX_PRO_thunder_damage = 9;// 雷电伤害值
	public static final byte IDX_PRO_ice_rate = 10;// 冰冻出现几率
	public static final byte IDX_PRO_ice_damage = 11;// 冰冻伤害值


	// 宝石
	public static final byte ATT_STONE = 0;
	public static final byte DEF_STONE = 1;
	public static final byte EVADE_STONE = 2;
	public static final byte DOU_STONE = 3;
	public static final byte LUCK_STONE = 4;
	public static final byte BOX_STONE = 5;
	public static final byte QUINTESSENCE_STONE = 6;

	// 升级错误码
	public static final byte STONE_NOT_ENOUGH = 1;// 宝石不足
	public static final byte UP_LEVEL_SUCC = 2;// 升级正常

	/**
	 * One entry for each stone code from 0 to 6.
	 */
	public static final String[] STONE_TYPE = {INFO.STONE_TYPE[0], INFO.STONE_TYPE[1], INFO.STONE_TYPE[2], INFO.STONE_TYPE[3], INFO.STONE_TYPE[4], INFO.STONE_TYPE[5], INFO.STONE_TYPE[6]};

	public static final String[] CURRENT_PRO = {INFO.CURRENT_PRO[0], INFO.CURRENT_PRO[1], INFO.CURRENT_PRO[2], INFO.CURRENT_PRO[3], INFO.CURRENT_PRO[4], INFO.CURRENT_PRO[5], INFO.CURRENT_PRO[6]};

	/**
	 * The last entry belongs to QUINTESSENCE_STONE and is empty, so getMakeResult returns an empty
	 * string for that stone.
	 */
	public static final String[] STONE_RESULT = {INFO.STONE_RESULT[0], INFO.STONE_RESULT[1], INFO.STONE_RESULT[2], INFO.STONE_RESULT[3], INFO.STONE_RESULT[4], INFO.STONE_RESULT[5], ""};

	public static final String[] UP_RESULT = {INFO.UP_RESULT[0], INFO.UP_RESULT[1], INFO.UP_RESULT[2]};

	// 装备栏可装备相同物品的最大数量
	public final static int EQUIP_MAX_COUNT = 100;

	// 最大等级
	public final static byte MAX_LEVEL = 0;

	// goods or equip properties
	public short[] property = new short[PRO_LENGTH];
	/**
	 * Holds 12 entries, one per IDX_PRO index; createGoods fills it from the table row, then
	 * plusProperty and upLevel change this per-instance copy.
	 */
	public short[] affectProperty = new short[12];
	/**
	 * Pairs laid out as [key, value, key, value, ...]; each stays null until a colour roll builds
	 * it.
	 */
	public short[] addProperty;		//附加属性
	public short[] addAffectProperty;	//附加影响属性
	public short[] resistanceProperty;	//抗性

	/**
	 * The label at each index is shown for the matching affect index; ADD_PROPERTY is indexed by
	 * addProperty keys and RESISTANCE_PROPERTY by resistance keys.
	 */
	static String[] AFFECTED = {"生命值", "最大生命值", "体力值", "最大体力值", "攻击力", "防御力", "暴击率", "回避值", "幸运值", "攻击加成", "防御力加成", "升级经验"};
	static String[] ADD_PROPERTY = {"力量", "敏捷", "耐力", "精准"};
	static String[] RESISTANCE_PROPERTY = {"抗性燃烧", "抗性冰冻", "抗性中毒", "抗性眩晕", "抗性减速"};

	// 装备升级所需等级
	public static short[] NEED_LEVEL_APPEND = {0, 30};
	
	/**
	 * One row per level: column 0 is the minimum bonus percent and column 1 the random spread
	 * added to it, so row 0 is shown as 15% to 90% (15 + 75). Valid row indices run from 0 to 6.
	 */
	private static final int plusRandom[][] = {
	    { 15,75 }, 
	    { 15,75 }, 
	    { 10,65 }, 
	    { 10,55 }, 
	    { 10,45 },
	    {10,35},
	    {10,25},  
	    };

	public short getType() {
		return this.property[PRO_TYPE];
	}

	public short getPartId() {
		return this.property[PRO_PART_ID];
	}

	public short getDataID() {
		return this.property[PRO_ID];
	}

	/**
	 * Column 0 of the name row holds the display name; PRO_ID is used directly as the row index,
	 * and money or an unknown type gets a placeholder.
	 */
	public String getName() {
		StringBuffer sb = new StringBuffer();
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			sb.append(Data.STR_GOODS_NAMES[this.property[PRO_ID]][0]);
			break;
		case TYPE_EQUIP:
			sb.append(Data.STR_EQUIP_NAMES[this.property[PRO_ID]][0]);
			break;
		case TYPE_SKILL:
			sb.append(Data.STR_SKILL_NAMES[this.property[PRO_ID]][0]);
			break;
		default:
			sb.append("未命名");
			break;
		}
		return sb.toString();
	}

	/**
	 * Column 1 of the same name row holds the long description.
	 */
	public String getDescParticular() {
		String s;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			s = Data.STR_GOODS_NAMES[this.property[PRO_ID]][1];
			break;
		case TYPE_EQUIP:
			s = Data.STR_EQUIP_NAMES[this.property[PRO_ID]][1];
			break;
		case TYPE_SKILL:
			s = Data.STR_SKILL_NAMES[this.property[PRO_ID]][1];
			break;
		default:
			s = "无描述";
			break;
		}
		return s;
	}

	/**
	 * Builds a base section and then a bonus section. Equipment shows its own affectProperty
	 * values; other types read the goods table by id. When autoChangeLine is false, entries are
	 * joined with no separator.
	 */
	public String getShuXingParticular(boolean autoChangeLine) {// 基础属性+附加属性+抗性
		StringBuffer temp = new StringBuffer();
		// AFFECTED is never empty, so the base header is always written.
		if (this.AFFECTED.length > 0) {
			temp.append("@基础数值: &");
		}
		for (int i = 0; i < AFFECTED.length; i++) {
			short temp_pro;
			// Equipment prefers the rolled or upgraded value and falls back to the table value
			// when its slot is zero or negative.
			if (this.property[this.PRO_TYPE] == TYPE_EQUIP) {
				if (this.affectProperty[i] > 0) {
					temp_pro = this.affectProperty[i];
				} else {
					temp_pro = Data.EQUIP_AFFECTED_PROPERTY[this.property[this.PRO_ID]][i];
				}
			} else {
				temp_pro = Data.GOODS_AFFECTED_PROPERTY[this.property[this.PRO_ID]][i];
			}
			// A line appears only when the shown value is positive and, for equipment, the
			// equipment table entry for this id is positive.
			if (temp_pro > 0 && (this.property[this.PRO_TYPE] != TYPE_EQUIP || (this.property[this.PRO_ID] < Data.EQUIP_AFFECTED_PROPERTY.length && Data.EQUIP_AFFECTED_PROPERTY[this.property[this.PRO_ID]][i] > 0))) {
				temp.append(new StringBuffer().append(AFFECTED[i]).append(": +").append(temp_pro).toString());
				if (AFFECTED[i].equals("整体防御力")) {
					temp.append("%");
				}
				if (autoChangeLine) {
					temp.append("&");
				}
			}
		}
		// The bonus header appears only when at least one bonus array exists and has entries.
		if ((this.addProperty != null && this.addProperty.length != 0) || (this.addAffectProperty != null && this.addAffectProperty.length != 0) || (this.resistanceProperty != null && this.resistanceProperty.length != 0)) {
			temp.append("@附加数值: &");
		}
		if (this.addProperty != null) {
			// Pairs are read two at a time: the key picks an ADD_PROPERTY label and the value
			// follows it.
			for (int i = 0; i < this.addProperty.length; i += 2) {
				if (this.addProperty[i + 1] > 0) {
					temp.append(new StringBuffer().append(ADD_PROPERTY[this.addProperty[i]]).append(": +").append(this.addProperty[i + 1]).toString());
					if (autoChangeLine) {
						temp.append("&");
					}
				}
			}
		}
		if (this.addAffectProperty != null) {
			for (int i = 0; i < this.addAffectProperty.length; i += 2) {
				// buildYellowEquip produces only keys 0 and 2, so yellow bonuses are never listed
				// here; blue bonuses always avoid these keys.
				if (this.addAffectProperty[i] == 0 || this.addAffectProperty[i] == 2) { // 0和2号属性不显示
					continue;
				}
				if (this.addAffectProperty[i + 1] > 0) {
					temp.append(new StringBuffer().append(AFFECTED[this.addAffectProperty[i]]).append(": +").append(this.addAffectProperty[i + 1]).toString());
					if (autoChangeLine) {
						temp.append("&");
					}
				}
			}
		}
		if (this.resistanceProperty != null) {
			for (int i = 0; i < this.resistanceProperty.length; i += 2) {
				// Resistance values can be zero or negative (see randomResistanceEquip), and such
				// entries are left out.
				if (this.resistanceProperty[i + 1] > 0) {
					temp.append(new StringBuffer().append(RESISTANCE_PROPERTY[this.resistanceProperty[i]]).append(": +").append(this.resistanceProperty[i + 1]).append("%").toString());
					if (autoChangeLine) {
						temp.append("&");
					}
				}
			}
		}
		return temp.toString();
	}

	/**
	 * Column 2 is the short description; for boxes and stones it holds a number that other methods
	 * parse with Integer.parseInt.
	 */
	public String getDescPredigest() {
		String s;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			s = Data.STR_GOODS_NAMES[this.property[PRO_ID]][2];
			break;
		case TYPE_EQUIP:
			s = Data.STR_EQUIP_NAMES[this.property[PRO_ID]][2];
			break;
		case TYPE_SKILL:
			s = Data.STR_SKILL_NAMES[this.property[PRO_ID]][2];
			break;
		default:
			s = "无描述";
			break;
		}
		return s;
	}

	/**
	 * Items and equipment take their price from info column 1 and skills from column 6; any other
	 * type gets -1.
	 */
	public short getPrice() {
		short s;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			s = Data.GOODS_INFO[this.property[PRO_ID]][1];
			break;
		case TYPE_EQUIP:
			s = Data.EQUIP_INFO[this.property[PRO_ID]][1];
			break;
		case TYPE_SKILL:
			s = Data.SKILL_INFO[this.property[PRO_ID]][6];
			break;
		default:
			s = -1;
			break;
		}

		return s;
	}

	/**
	 * Info column 3 for items and equipment, column 1 for skills. Item detail 2 marks a box and 4
	 * a stone; equipment detail values 0 to 4 map to stone types in getStoneType.
	 */
	public short getDetailType() {
		short s;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			s = Data.GOODS_INFO[this.property[PRO_ID]][3];
			break;
		case TYPE_EQUIP:
			s = Data.EQUIP_INFO[this.property[PRO_ID]][3];
			break;
		case TYPE_SKILL:
			s = Data.SKILL_INFO[this.property[PRO_ID]][1];
			break;
		default:
			s = -1;
			break;
		}
		return s;
	}

	/**
	 * Money keeps the starting value 0, while an unknown type returns -1.
	 */
	public short getIconID() {
		short s = 0;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			s = Data.GOODS_INFO[this.property[PRO_ID]][0];
			break;
		case TYPE_EQUIP:
			s = Data.EQUIP_INFO[this.property[PRO_ID]][0];
			break;
		case TYPE_SKILL:
			s = Data.SKILL_INFO[this.property[PRO_ID]][0];
			break;
		case TYPE_MONEY:
			break;
		default:
			s = -1;
			break;
		}
		return s;
	}

	/**
	 * index is passed straight to the table, so it must lie inside that row.
	 */
	public short getInfo(int index) {
		short s;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			s = Data.GOODS_INFO[this.property[PRO_ID]][index];
			break;
		case TYPE_EQUIP:
			s = Data.EQUIP_INFO[this.property[PRO_ID]][index];
			break;
		case TYPE_SKILL:
			s = Data.SKILL_INFO[this.property[PRO_ID]][index];
			break;
		default:
			s = -1;
			break;
		}
		return s;
	}

	/**
	 * Items and unknown types return null.
	 */
	public short[] getFivePro() {
		short[] ss = null;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			break;
		case TYPE_EQUIP:
			ss = Data.EQUIP_FIVE_PROPERTY[this.property[PRO_ID]];
			break;
		case TYPE_SKILL:
			ss = Data.SKILL_FIVE_PROPERTY[this.property[PRO_ID]];
			break;
		default:

			break;
		}
		return ss;
	}

	/**
	 * Equipment returns its own affectProperty array, so a caller that writes into it changes this
	 * goods; the other types return table rows.
	 */
	public short[] getAffectedPro() {
		short[] ss;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			ss = Data.GOODS_AFFECTED_PROPERTY[this.property[PRO_ID]];
			break;
		case TYPE_EQUIP:
			ss = this.affectProperty;
			break;
		case TYPE_SKILL:
			ss = Data.SKILL_AFFECTED_PROPERTY[this.property[PRO_ID]];
			break;
		default:
			ss = null;
			break;
		}
		return ss;
	}

	/**
	 * Skills return the same row as getAffectedPro; equipment and unknown types return null.
	 */
	public short[] getAffectedState() {
		short[] ss = null;
		switch (this.property[PRO_TYPE]) {
		case TYPE_ITEM:
			ss = Data.GOODS_AFFECTED_STATE[this.property[PRO_ID]];
			break;
		case TYPE_EQUIP:
			break;
		case TYPE_SKILL:
			ss = Data.SKILL_AFFECTED_PROPERTY[this.property[PRO_ID]];
			break;
		default:
			break;
		}
		return ss;
	}

	/**
	 * Skills get only type, id and key. Items copy their base stats and get level 1 of 6.
	 * Equipment gets level 1 of 10, part -1 and colour 0 before the colour roll. When rateGBY is
	 * null, randomEquip uses its default odds; otherwise the three rates are tested against a base
	 * of 1000.
	 */
	public static CGoods createGoods(short type, short id, int[] rateGBY) {
		CGoods goods = new CGoods();
		goods.property[goods.PRO_TYPE] = type;
		goods.property[goods.PRO_ID] = id;
		// Example: type 2 with id 7 gives (2 << 12) | 7 = 8199.
		goods.property[goods.PRO_KEY_ID] = (short) ((type << 12) | id);
		if (goods.property[goods.PRO_TYPE] == TYPE_EQUIP) { // 如果是装备
			// Copies 12 values, so every table row must be at least that long.
			System.arraycopy(Data.EQUIP_AFFECTED_PROPERTY[goods.property[goods.PRO_ID]], 0, goods.affectProperty, 0, goods.affectProperty.length);
			goods.property[PRO_LEVEL] = 1;
			goods.property[PRO_MAX_LEVEL] = 10;
			goods.property[goods.PRO_PART_ID] = (short) -1;
			goods.property[PRO_COLOR] = 0;
			randomEquip(goods, rateGBY);
		}else if (goods.property[goods.PRO_TYPE] == TYPE_ITEM) { // 如果是道具
			System.arraycopy(Data.GOODS_AFFECTED_PROPERTY[goods.property[goods.PRO_ID]], 0, goods.affectProperty, 0, goods.affectProperty.length);
			goods.property[PRO_LEVEL] = 1;	//部分道具要用到(宝石)
			goods.property[PRO_MAX_LEVEL] = 6;
		}
		return goods;
	}

	/**
	 * All three chances are drawn up front, but each colour applies only if the one before it was
	 * reached. {true, false, true} stops at green. Yellow replaces the blue addAffectProperty
	 * array with a new one and keeps green's addProperty. Because the checks read the current
	 * colour, an equip that is already colour 1 can still move to blue.
	 */
	public static void randomEquip(CGoods equip, int[] rateGBY) { // 装备属性随机
			boolean[] gby;
			if (rateGBY == null) {
				gby = new boolean[] { Tools.isHappened(40), Tools.isHappened(40), Tools.isHappened(40) };
			} else {
				gby = new boolean[] { Tools.isHappened(rateGBY[0], 1000), Tools.isHappened(rateGBY[1], 1000), Tools.isHappened(rateGBY[2], 1000) };
			}
			if (gby[0]) {
				equip.property[PRO_COLOR] = 1;// 绿
				buildGreenEquip(equip);
			}
			if (equip.property[PRO_COLOR] == 1) {
				if (gby[1]) {
					equip.property[PRO_COLOR] = 2;// 蓝
					buildBlueEquip(equip);
				}
			}
			if (equip.property[PRO_COLOR] == 2) {
				if (gby[2]) {
					equip.property[PRO_COLOR] = 3;// 黄
					buildYellowEquip(equip);
					// Only yellow equipment can receive resistances.
					randomResistanceEquip(equip, Tools.random(0, 2));
				}
			}
	}

	/**
	 * Each pair gets a key from Tools.getRandomInt(4) and a value of info column 2 times c / 2,
	 * where c is the 1-based pair number. With column 2 equal to 30, pair 1 gets 15 and pair 2
	 * gets 30. Keys are drawn independently, so they can repeat.
	 */
	public static void buildGreenEquip(CGoods equip) {
		int count = Tools.random(1, 2);// 一个装备附带count中附加
			// The pair count is doubled to give the array length.
			count = count << 1; // *2;
			equip.addProperty = new short[count];
			for (int i = 0; i < count; i += 2) {
				int c = (i / 2) + 1;
				equip.addProperty[i] = (short) Tools.getRandomInt(4); // 力量：
				// 敏捷：
				// 耐力：
				// 精准：
				equip.addProperty[i + 1] = (short) ((Data.EQUIP_INFO[equip.property[equip.PRO_ID]][2]*c)/2);
			}
	}

	/**
	 * Keys are drawn again until they are neither 0 nor 2, starting from the -1 sentinel. The
	 * value comes from the hero's formula, so CGame.heros[0] must already exist.
	 */
	public static void buildBlueEquip(CGoods equip) {
		int count = Tools.random(1, 2);// 一个装备附带count中附加影响
			count = count << 1; // *2;
			equip.addAffectProperty = new short[count];

			for (int i = 0; i < count; i += 2) {
				int c = (i / 2) + 1;
				int type = -1;
				while (type == 0 || type == 2 || type == -1) {// 排除0和2号属性
					equip.addAffectProperty[i] = (short) (type = (short) Tools.getRandomInt(10));
				}
				equip.addAffectProperty[i + 1] = (short) CGame.heros[0].getRoleFormulaParam(type,Tools.exponent(c-2,2), Data.EQUIP_INFO[equip.property[equip.PRO_ID]][2]);// +
				// 影响属性
			}
	}

	/**
	 * Writes a new addAffectProperty that holds only keys 0 and 2. The loop runs until
	 * getRandomInt(10) returns one of them. It also sets PRO_PLUS_TYPE from Tools.getRandomInt(7).
	 */
	public static void buildYellowEquip(CGoods equip) {
		int count = Tools.random(7, 9);// 一个装备附带count中附加影响
		count = count << 1; // *2;
		equip.addAffectProperty = new short[count];
		for (int i = 0; i < count; i += 2) {
			int c = (i / 2) + 1;
			int type = -1;
			while (type != 0 && type != 2) {// 只取0或2号属性
				equip.addAffectProperty[i] = (short) (type = (short) Tools.getRandomInt(10));
			}
			// Unlike blue, the exponent argument here is based on c-1.
			equip.addAffectProperty[i + 1] = (short) CGame.heros[0].getRoleFormulaParam(type, Tools.exponent(c-1,2),
					Data.EQUIP_INFO[equip.property[equip.PRO_ID]][2]);// +影响属性
		}
		equip.property[equip.PRO_PLUS_TYPE] = (short) Tools.getRandomInt(7);// 需要加成的类型
	}

	/**
	 * Marks the goods as a suit and rolls again with the default odds, starting from whatever
	 * colour it already has.
	 */
	public static void buildPurpleEquip(CGoods equip) {
		equip.property[PRO_SUIT] = 1;
		randomEquip(equip, null);
	}

	/**
	 * Equipment with detail type 0 gets no resistances and resistanceProperty stays null. A value
	 * is one random draw minus another, so it can be negative; keys can repeat.
	 */
	public static void randomResistanceEquip(CGoods equip, int count) {// 随机抗性
		if (equip.getDetailType() != 0) {
			count = count * 2;
			equip.resistanceProperty = new short[count];
			for (int i = 0; i < count; i += 2) {
				int key = Tools.getRandomInt(5);
				int value = Tools.getRandomInt(100) - Tools.getRandomInt(80);
				equip.resistanceProperty[i] = (short) key;
				equip.resistanceProperty[i + 1] = (short) value;
			}
		}
	}

	public short getKey() {
		return this.property[PRO_KEY_ID];
	}

	/**
	 * Compares display names only, so two rolls of the same equipment id, or entries of different
	 * types that share a name, count as the same.
	 */
	public static final boolean isTheSame(CGoods g0, CGoods g1) {
		if (g0.getName().equals(g1.getName())) {
			return true;
		}
		return false;
	}

	/**
	 * Result order is equipment, then items, then skills. Every call creates new equipment with
	 * fresh colour rolls.
	 */
	public static final CGoods[] getShopGoods(byte shopID) {
		int ec = Data.DEALER_EQUIP[shopID].length;
		int gc = Data.DEALER_GOODS[shopID].length;
		int sc = Data.DEALER_SKILL[shopID].length;
		int index = 0;
		CGoods[] goods = new CGoods[ec + gc + sc];
		for (int i = 0; i < ec; i++) {
			goods[index++] = CGoods.createGoods(TYPE_EQUIP, Data.DEALER_EQUIP[shopID][i], null);
		}
		for (int i = 0; i < gc; i++) {
			goods[index++] = CGoods.createGoods(TYPE_ITEM, Data.DEALER_GOODS[shopID][i], null);
		}
		for (int i = 0; i < sc; i++) {
			goods[index++] = CGoods.createGoods(TYPE_SKILL, Data.DEALER_SKILL[shopID][i], null);
		}
		return goods;
	}

	public static final CGoods[] getShopGoodsType(byte shopID, byte Type) {
		int ec = Data.DEALER_EQUIP[shopID].length;
		int gc = Data.DEALER_GOODS[shopID].length;
		int sc = Data.DEALER_SKILL[shopID].length;
		int index = 0;
		CGoods[] goods;
		// Any type other than item, equipment or skill returns null.
		switch (Type) {
		case TYPE_ITEM:
			goods = new CGoods[gc];
			for (int i = 0; i < gc; i++) {
				goods[index++] = CGoods.createGoods(TYPE_ITEM, Data.DEALER_GOODS[shopID][i], null);
			}
			break;
		case TYPE_EQUIP:
			goods = new CGoods[ec];
			for (int i = 0; i < ec; i++) {
				goods[index++] = CGoods.createGoods(TYPE_EQUIP, Data.DEALER_EQUIP[shopID][i], null);
			}
			break;
		case TYPE_SKILL:
			goods = new CGoods[sc];
			for (int i = 0; i < sc; i++) {
				goods[index++] = CGoods.createGoods(TYPE_SKILL, Data.DEALER_SKILL[shopID][i], null);
			}
			break;
		default:
			goods = null;
			break;
		}
		return goods;
	}

	int getRequiredStoneNum(int newLevel) {
		// Odd counts 2n-1, so level 3 needs 5 stones.
		return (newLevel - 1) * 2 + 1;
	}

	int getRequiredStoneId() {
		int id = 0;
		// Ids 0, 1 and 2 map to the first three stones; every other id falls back to 0
		// (ATT_STONE).
		if (this.property[PRO_ID] == 0) {
			id = CGoods.ATT_STONE;
		} else if (this.property[PRO_ID] == 1) {
			id = CGoods.DEF_STONE;
		} else if (this.property[PRO_ID] == 2) {
			id = CGoods.EVADE_STONE;
		}
		return id;
	}

	String getWeaponDecription() {
		StringBuffer sb = new StringBuffer();
		sb.append("攻击+ ");
		sb.append(this.affectProperty[IDX_PRO_atk]);
		sb.append("&特效攻击");
		// The three short values are added as numbers before the total is appended.
		sb.append(this.affectProperty[IDX_PRO_fire_damage] + this.affectProperty[IDX_PRO_thunder_damage] + this.affectProperty[IDX_PRO_ice_damage]);
		sb.append("&特效几率");
		sb.append(this.affectProperty[IDX_PRO_fire_rate] + this.affectProperty[IDX_PRO_thunder_rate] + this.affectProperty[IDX_PRO_ice_rate]);
		return sb.toString();
	}

	/**
	 * 得到物品的所有描述（名字，类型，描述，属性）
	 * @param autoChangeLine 是否自动换行
	 */
	String getAllInfo(boolean autoChangeLine) {
		StringBuffer sb = new StringBuffer();
		// Types other than equipment and item produce an empty string.
		switch (this.getType()) {
		case TYPE_EQUIP: // 装备不需要显示功能，只需要显示等级
			if (autoChangeLine) {

				sb.append("@需要等级: ");
				sb.append(this.getInfo(2));
				sb.append("&");

				sb.append("@装备级别: ");
				// Colours 0 to 3 get a tier label; any other value gets no label.
				switch (this.property[PRO_COLOR]) {
				case 0:
					sb.append("下阶");
					break;
				case 1:
					sb.append("中阶");
					break;
				case 2:
					sb.append("上阶");
					break;
				case 3:
					sb.append("最上阶");
					break;
				default:
					break;
				}
				if (this.property[PRO_SUIT] == 1) {//套装
					sb.append("套装&");
				}
				sb.append("&");
				sb.append(new StringBuffer().append("@介绍: ").append(this.getDescParticular()).toString());
				sb.append("&");
				sb.append(this.getShuXingParticular(true));

				if (this.property[PRO_SUIT] == 1) {
					sb.append("&");
					// Suit ids 50 to 73 come in groups of four, and each group appends the four
					// lines of one INFO.taozhuan set.
					switch (this.property[PRO_ID]) {
					case 50:
					case 51:
					case 52:
					case 53:
						sb.append(INFO.taozhuan1[0]).append(INFO.taozhuan1[1]).append(INFO.taozhuan1[2]).append(INFO.taozhuan1[3]);
						break;
					case 54:
					case 55:
					case 56:
					case 57:
						sb.append(INFO.taozhuan2[0]).append(INFO.taozhuan2[1]).append(INFO.taozhuan2[2]).append(INFO.taozhuan2[3]);
						break;
					case 58:
					case 59:
					case 60:
					case 61:
						sb.append(INFO.taozhuan3[0]).append(INFO.taozhuan3[1]).append(INFO.taozhuan3[2]).append(INFO.taozhuan3[3]);
						break;
					case 62:
					case 63:
					case 64:
					case 65:
						sb.append(INFO.taozhuan4[0]).append(INFO.taozhuan4[1]).append(INFO.taozhuan4[2]).append(INFO.taozhuan4[3]);
						break;
					case 66:
					case 67:
					case 68:
					case 69:
						sb.append(INFO.taozhuan5[0]).append(INFO.taozhuan5[1]).append(INFO.taozhuan5[2]).append(INFO.taozhuan5[3]);
						break;
					case 70:
					case 71:
					case 72:
					case 73:
						sb.append(INFO.taozhuan6[0]).append(INFO.taozhuan6[1]).append(INFO.taozhuan6[2]).append(INFO.taozhuan6[3]);
						break;
					default:
						break;
					}
				}
			} else {
				sb.append(this.getName());
				sb.append("  需要等级");
				sb.append(this.getInfo(2));
				sb.append(" ");
				sb.append(this.getDescParticular());
			}
			break;
		case CGoods.TYPE_ITEM: // 道具要显示功能
			switch (this.getDetailType()) {
			case 1:
			case 4:
				sb.append(this.getName());
				sb.append("  ");
				sb.append(this.getDescParticular());
				break;
			// For a box, the short description is parsed both as a shop id and as a plusRandom
			// row, so it must be an integer from 0 to 6.
			case 2:// 宝箱
				if (autoChangeLine) {
					sb.append("&开启此宝箱将随机获取下列物品中的一个:");
					// Builds a whole shop just to list names, which rolls colours for every piece
					// of equipment.
					CGoods[] goods = CGoods.getShopGoods((byte) Integer.parseInt(this.getDescPredigest()));
					for (int i = 0; i < goods.length; i++) {
						sb.append("& ");
						sb.append(goods[i].getName());
					}
					sb.append("& 并且,所有属性额外加成");
					sb.append(this.plusRandom[Integer.parseInt(this.getDescPredigest())][0]);
					sb.append("%到");
					sb.append(this.plusRandom[Integer.parseInt(this.getDescPredigest())][0] + this.plusRandom[Integer.parseInt(this.getDescPredigest())][1]);
					sb.append("%");
					sb.append("&");
					sb.append(this.getDescParticular());
					sb.append("&");
					sb.append(this.getShuXingParticular(true));
				} else {
					sb.append("&开启此宝箱将随机获取下列物品中的一个:");
					CGoods[] goods = CGoods.getShopGoods((byte) Integer.parseInt(this.getDescPredigest()));
					for (int i = 0; i < goods.length; i++) {
						sb.append("  ");
						sb.append(goods[i].getName());
					}
					sb.append("& 并且,所有属性额外加成");
					sb.append(this.plusRandom[Integer.parseInt(this.getDescPredigest())][0]);
					sb.append("%到");
					sb.append(this.plusRandom[Integer.parseInt(this.getDescPredigest())][0] + this.plusRandom[Integer.parseInt(this.getDescPredigest())][1]);
					sb.append("%");
					sb.append(" ");
					sb.append(this.getDescParticular());
				}
				break;
			default:
				sb.append(this.getName());
				if (autoChangeLine) {
					sb.append("&");
				} else {
					sb.append(" ");
				}
				sb.append(this.getDescParticular());
				break;
			}
			break;
		}
		return sb.toString();
	}

	public void plusProperty(int level) {
		// level picks the plusRandom row. Every affect slot except fire damage is scaled by
		// (random + 100) / 100 with integer truncation, so atk 50 with random 20 becomes 60.
		int random = this.plusRandom[level][0] + Tools.getRandomInt(this.plusRandom[level][1]);
		for (int i = 0; i < this.affectProperty.length; i++) {
			if (i != IDX_PRO_fire_damage) {
				this.affectProperty[i] = (short) (this.affectProperty[i] * (random + 100) / 100);
			}
		}
		this.property[PRO_PLUS] = (short) random;
		// Weapons, meaning info column 3 is 0, also get a plus type and durations; level 3 gives
		// poison 5*2+10 = 20 and nova 3*2+5 = 11.
		if (Data.EQUIP_INFO[this.property[PRO_ID]][3] == 0) {// 武器
			this.property[PRO_PLUS_TYPE] = (short) Tools.getRandomInt(4);
			this.property[PRO_PLUS_TIME_POISON] = (short) (5 * (level - 1) + 10);
			this.property[PRO_PLUS_TIME_NOVA] = (short) (3 * (level - 1) + 5);
		}
	}

	public CGoods getStone() {
		// Returns the first inventory entry with detail type 4 whose numeric short description
		// equals this goods' stone type, or null if none matches. The enumeration order decides
		// which entry wins when several match.
		Enumeration keys = CGame.heros[0].hsItemList.keys();
		CGoods goods;
		String temp;
		int id;
		while (keys.hasMoreElements()) {
			goods = (CGoods) CGame.heros[0].hsItemList.get(keys.nextElement());
			if (goods.getDetailType() != 4) {// 不是宝石的话
				continue;
			}
			temp = goods.getDescPredigest();
			if (temp == null || "".equals(temp)) {// 不是升级宝石
				continue;
			}
			// Throws if a stone's short description is not numeric.
			id = Integer.parseInt(temp);
			if (id == this.getStoneType()) {// 是否对应类型宝石
				return goods;
			}
		}
		return null;
	}

	public int getStoneCount() {
		CGoods needGoods = this.getStone();
		if (needGoods != null) {
			// The stone count comes from the hero's getWeaponCount for the stone found.
			return CGame.heros[0].getWeaponCount(needGoods);
		}
		return 0;
	}

	public String getMakeResult() {
		int type = this.getStoneType();
		return STONE_RESULT[type];
	}

	/**
	 * Items map to the box or quintessence stone depending on the global GameDoUI flag. Equipment
	 * detail types 0 to 4 map one to one. Any other detail type, and skills, fall back to 0
	 * (ATT_STONE).
	 */
	public int getStoneType() {
		int type = 0;
		if (this.getType() == TYPE_ITEM) {
			if (GameDoUI.useQuintessenceStone) {
				type = QUINTESSENCE_STONE;
			} else {
				type = BOX_STONE;
			}
		} else {
			switch (this.getDetailType()) {
			case 0:
				type = ATT_STONE;
				break;
			case 1:
				type = DEF_STONE;
				break;
			case 2:
				type = EVADE_STONE;
				break;
			case 3:
				type = DOU_STONE;
				break;
			case 4:
				type = LUCK_STONE;
				break;
			}
		}
		return type;
	}

	public String getMakeInfo() {
		String info = "";
		int type = this.getStoneType();
		info += ("有" + STONE_TYPE[type] + this.getStoneCount() + "个" + "&");
		// For a box stone, the inlaid count is the short description number capped at 5; otherwise
		// it is level minus 1. Equipment at level 4 of 10 shows 3/9.
		info += ("已镶嵌宝石" + (type == BOX_STONE ? (Integer.parseInt(this.getDescPredigest()) > 5 ? 5 : Integer.parseInt(this.getDescPredigest())) : (this.property[PRO_LEVEL] - 1)) + "/" + (this.property[PRO_MAX_LEVEL] - 1) + "个" + "&");
		info += ("当前" + CURRENT_PRO[type] + "为");
		// The slot shown for each stone is the same slot that upLevel raises for it; quintessence
		// appends nothing after the label.
		switch (type) {
		case ATT_STONE:
			info += this.affectProperty[IDX_PRO_atk];
			break;
		case DEF_STONE:
			info += this.affectProperty[IDX_PRO_def];
			break;
		case EVADE_STONE:
			info += this.affectProperty[IDX_PRO_fire_damage];
			break;
		case DOU_STONE:
			info += this.affectProperty[IDX_PRO_fire_rate];
			break;
		case LUCK_STONE:
			info += this.affectProperty[IDX_PRO_thunder_rate];
			break;
		case BOX_STONE:
			info += (Integer.parseInt(this.getDescPredigest()) + 1) + "级";
			break;
		}
		return info;
	}

	/**
	 * 升级
	 */
	public int upLevel() {
		int i = 0;
		// An item levels up while its short description number is below max level minus 1, so with
		// the default max of 6 the number must be at most 4.
		if (this.getType() == TYPE_ITEM) { // 道具升级
			if (Integer.parseInt(this.getDescPredigest()) < this.property[PRO_MAX_LEVEL] - 1) {
				if (this.getStoneCount() == 0) {
					i = CGoods.STONE_NOT_ENOUGH;
					return i;
				}
				// Removes this box and adds item id+1, so the next table row must hold the
				// next-level box. The stone is then looked up again and one is dropped, so the
				// quintessence flag must not change in between.
				CGame.heros[0].dropItem(this.getKey(), 1);
				CGoods newBox = CGoods.createGoods(CGoods.TYPE_ITEM, (short) (this.getDataID() + 1),null);
				CGame.heros[0].addAItem(newBox, false,null);
				CGame.heros[0].dropItem(this.getStone().getKey(), 1);
				i = CGoods.UP_LEVEL_SUCC;
				return i;
			}
		} else { // 装备升级
			// Equipment levels up while level is below max. It spends one stone per call and
			// raises the level before the hero's weapon level is updated.
			if (this.property[PRO_LEVEL] < this.property[PRO_MAX_LEVEL]) {
				if (this.getStoneCount() == 0) {
					i = CGoods.STONE_NOT_ENOUGH;
					return i;
				}
				this.property[PRO_LEVEL]++;
				CGame.heros[0].updateWeaponLevel();
				
				switch (this.getStoneType()) {
				case ATT_STONE:
					// Attack grows by a truncated tenth, so 45 becomes 49; defence gains 5 and the
					// other stones gain 1.
					this.affectProperty[IDX_PRO_atk] += this.affectProperty[IDX_PRO_atk] / 10;
					if (this.property[IS_PUT_ON] == 1) {
						CGame.heros[0].updatePro((byte) 1, false);
					}
					break;
				case DEF_STONE:
					this.affectProperty[IDX_PRO_def] += 5;
					if (this.property[IS_PUT_ON] == 1) {
						CGame.heros[0].updatePro((byte) 1, false);
					}
					break;
				case EVADE_STONE:
					this.affectProperty[IDX_PRO_fire_damage] += 1;
					if (this.property[IS_PUT_ON] == 1) {
						CGame.heros[0].updatePro((byte) 1, false);
					}
					break;
				case DOU_STONE:
					this.affectProperty[IDX_PRO_fire_rate] += 1;
					if (this.property[IS_PUT_ON] == 1) {
						CGame.heros[0].updatePro((byte) 1, false);
					}
					break;
				case LUCK_STONE:
					this.affectProperty[IDX_PRO_thunder_rate] += 1;
					if (this.property[IS_PUT_ON] == 1) {
						CGame.heros[0].updatePro((byte) 1, false);
					}
					break;
				default:
					// Reached only when getStoneType is not 0 to 4, for example a skill whose
					// detail type maps to no stone.
					System.out.println("装备升级出现异常,请检查.");
					break;
				}
				CGame.heros[0].dropItem(this.getStone().getKey(), 1);
				i = CGoods.UP_LEVEL_SUCC;
				return i;
			}
		}
		// Reached only when the goods is already at its top level; returns 0.
		return i;
	}

}
