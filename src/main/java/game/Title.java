/*
 * Awards the game's 23 titles. Each title's text lives in TITLE_DESC, and whether it is held is
 * recorded in the parallel Title_result flags. Callers pass a TYPE_ category to checkCondition,
 * which compares a kill counter or a hero property with tiered thresholds and hands each newly met
 * title to doResult; checkTitle_Pro runs the six property categories in one call. doResult
 * displays the title, applies its money or stat reward and marks it held. The getters split a
 * TITLE_DESC entry on its separators for display.
 */
package game;

public class Title {

	/**
	 * TITLE_n constants are indexes into TITLE_DESC and Title_result, running from TITLE_1 = 0 to
	 * TITLE_23 = 22.
	 */
	public final static byte TITLE_1 = 0;
	public final static byte TITLE_2 = 1;
	public final static byte TITLE_3 = 2;
	public final static byte TITLE_4 = 3;
	public final static byte TITLE_5 = 4;
	public final static byte TITLE_6 = 5;
	public final static byte TITLE_7 = 6;
	public final static byte TITLE_8 = 7;
	public final static byte TITLE_9 = 8;
	public final static byte TITLE_10 = 9;
	public final static byte TITLE_11 = 10;
	public final static byte TITLE_12 = 11;
	public final static byte TITLE_13 = 12;
	public final static byte TITLE_14 = 13;
	public final static byte TITLE_15 = 14;
	public final static byte TITLE_16 = 15;
	public final static byte TITLE_17 = 16;
	public final static byte TITLE_18 = 17;
	public final static byte TITLE_19 = 18;
	public final static byte TITLE_20 = 19;
	public final static byte TITLE_21 = 20;
	public final static byte TITLE_22 = 21;
	public final static byte TITLE_23 = 22;

	/**
	 * Each entry has the form name|condition and reward||reward alone. The getters rely on the
	 * name containing no '|' and on "||" appearing once, after the condition text.
	 */
	public final static String[] TITLE_DESC = {
			"百人斩|杀敌数达到100人,金钱奖励2000,积分+5||金钱奖励2000,积分+5",
			"千人斩|杀敌数达到1000人,金钱奖励8000,积分+15||金钱奖励8000,积分+15",
			"万人斩|杀敌数达到10000人,奖励金钱20000,积分+250||奖励金钱20000,积分+250",
			"名垂青史|无伤通关,任意关卡零受伤通过,增加10点防御力,积分+20||增加10点防御力,积分+20",
			"先锋大将|快速通关,任意关卡在30秒内通过,增加5点攻击力,积分+30||增加5点攻击力,积分+30",
			"军司马|暴击率达到30%,防御力增加10点,积分+40||防御力增加10点,积分+40",
			"校尉|防御值达到250,攻击力增加10点,积分+20||攻击力增加10点,积分+20",
			"散骑常侍|攻击力达到300,金钱奖励4000,积分+20||金钱奖励4000,积分+20",
			"荡寇将军|生命上限达到1300,增加体力上限50点,积分+20||增加体力上限50点,积分+20",
			"横江将军|体力上限达到1000,增加生命上限50点,积分+25||增加生命上限50点,积分+25",
			"征平将军|等级达到30级,金钱奖励3000,积分+15||金钱奖励3000,积分+15",
			"都护将军|暴击率达到60%,防御力增加20点,积分+70||防御力增加20点,积分+70",
			"镇安将军|防御值达到500,攻击力增加20点,积分+60||攻击力增加20点,积分+60",
			"平东将军|攻击力达到900,金钱奖励8000,积分+60||金钱奖励8000,积分+60",
			"卫将军|生命上限达到3000,增加体力上限150点,积分+50||增加体力上限150点,积分+50",
			"中郎将|体力上限达到1500,增加生命上限150点,积分+50||增加生命上限150点,积分+50",
			"骠骑将军|等级达到60级,金钱奖励5000,积分+40||金钱奖励5000,积分+40",
			"车骑将军|暴击率达到90%,防御力增加50点,积分+90||防御力增加50点,积分+90",
			"中护将军|防御值达到1200,攻击力增加50点,积分+80||攻击力增加50点,积分+80",
			"辅国将军|攻击力达到1500,金钱奖励10000,积分+80||金钱奖励10000,积分+80",
			"三国无双|生命上限达到5500,体力上限增加250点,积分+100||体力上限增加250点,积分+100",
			"天下无双|体力上限达到3500,生命上限增加250点,积分+100||生命上限增加250点,积分+100",
			"三国君主|等级达到100级,金钱奖励50000,积分+500||金钱奖励50000,积分+500" };
	/**
	 * Static and sized from TITLE_DESC, so index n matches entry n. All flags start false and stay
	 * set for the life of the process.
	 */
	public static boolean[] Title_result = new boolean[TITLE_DESC.length];

	// 检查属性类称号
	public static void checkTitle_Pro() {
		// Only the six property-based categories are checked here. TYPE_KILL, TYPE_NOHURT and
		// TYPE_SOONPASS are never reached from this method.
		checkCondition(TYPE_CRIT);
		checkCondition(TYPE_DFF);
		checkCondition(TYPE_ATT);
		checkCondition(TYPE_HP);
		checkCondition(TYPE_MP);
		checkCondition(TYPE_LEVEL);
	}

	/**
	 * 检查条件,满足则授予称号
	 */
	public static void checkCondition(byte type) {
		// Within each category the tiers are tested highest first and are not exclusive, so one
		// call can grant several titles. For example, 1500 kills skips TITLE_3, then grants
		// TITLE_2 and TITLE_1, each with its own reward and display. The flag test before each
		// threshold stops repeated calls from paying a reward twice.
		switch (type) {
		case TYPE_KILL: {
			if (!Title_result[TITLE_3] && CGame.num_killedEnemy >= 10000) {
				doResult(TITLE_3);
			}
			if (!Title_result[TITLE_2] && CGame.num_killedEnemy >= 1000) {
				doResult(TITLE_2);
			}
			if (!Title_result[TITLE_1] && CGame.num_killedEnemy >= 100) {
				doResult(TITLE_1);
			}
			break;
		}
		// No condition is tested, so passing this type grants TITLE_4 at once. The no-damage
		// requirement in its description has to be met before the call.
		case TYPE_NOHURT: {
			if (!Title_result[TITLE_4]) {
				doResult(TITLE_4);
			}
			break;
		}
		case TYPE_SOONPASS: {
			if (!Title_result[TITLE_5]) {
				doResult(TITLE_5);
			}
			break;
		}
		case TYPE_CRIT: {
			// property[8] is compared with 90, 60 and 30, the crit-rate percentages named in the
			// descriptions of TITLE_18, TITLE_12 and TITLE_6. The other categories follow the same
			// pattern with their own property index.
			if (!Title_result[TITLE_18] && CGame.curHero.property[8] >= 90) {
				doResult(TITLE_18);
			}
			if (!Title_result[TITLE_12] && CGame.curHero.property[8] >= 60) {
				doResult(TITLE_12);
			}
			if (!Title_result[TITLE_6] && CGame.curHero.property[8] >= 30) {
				doResult(TITLE_6);
			}
			break;
		}
		case TYPE_DFF: {
			if (!Title_result[TITLE_19] && CGame.curHero.property[7] >= 1200) {
				doResult(TITLE_19);
			}
			if (!Title_result[TITLE_13] && CGame.curHero.property[7] >= 500) {
				doResult(TITLE_13);
			}
			if (!Title_result[TITLE_7] && CGame.curHero.property[7] >= 250) {
				doResult(TITLE_7);
			}
			break;
		}
		case TYPE_ATT: {
			if (!Title_result[TITLE_20] && CGame.curHero.property[6] >= 1500) {
				doResult(TITLE_20);
			}
			if (!Title_result[TITLE_14] && CGame.curHero.property[6] >= 900) {
				doResult(TITLE_14);
			}
			if (!Title_result[TITLE_8] && CGame.curHero.property[6] >= 300) {
				doResult(TITLE_8);
			}
			break;
		}
		case TYPE_HP: {
			if (!Title_result[TITLE_21] && CGame.curHero.property[3] >= 5500) {
				doResult(TITLE_21);
			}
			if (!Title_result[TITLE_15] && CGame.curHero.property[3] >= 3000) {
				doResult(TITLE_15);
			}
			if (!Title_result[TITLE_9] && CGame.curHero.property[3] >= 1300) {
				doResult(TITLE_9);
			}
			break;
		}
		case TYPE_MP: {
			if (!Title_result[TITLE_22] && CGame.curHero.property[5] >= 3500) {
				doResult(TITLE_22);
			}
			if (!Title_result[TITLE_16] && CGame.curHero.property[5] >= 1500) {
				doResult(TITLE_16);
			}
			if (!Title_result[TITLE_10] && CGame.curHero.property[5] >= 1000) {
				doResult(TITLE_10);
			}
			break;
		}
		case TYPE_LEVEL: {
			if (!Title_result[TITLE_23] && CGame.curHero.property[0] >= 100) {
				doResult(TITLE_23);
			}
			if (!Title_result[TITLE_17] && CGame.curHero.property[0] >= 60) {
				doResult(TITLE_17);
			}
			if (!Title_result[TITLE_11] && CGame.curHero.property[0] >= 30) {
				doResult(TITLE_11);
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * These values only select a branch in checkCondition. They share no numbering with the TITLE_
	 * indexes.
	 */
	public static final byte TYPE_KILL = 0;
	public static final byte TYPE_NOHURT = 1;
	public static final byte TYPE_SOONPASS = 2;
	public static final byte TYPE_CRIT = 3;
	public static final byte TYPE_DFF = 4;
	public static final byte TYPE_ATT = 5;
	public static final byte TYPE_HP = 6;
	public static final byte TYPE_MP = 7;
	public static final byte TYPE_LEVEL = 8;

	/**
	 * Does not test Title_result itself, so it relies on the callers' guards; a second direct call
	 * for the same title pays the reward again. The UI is notified before the reward is applied.
	 */
	public static void doResult(byte type) {
		GameDoUI.intoTitle(type);
		switch (type) {
		case TITLE_1: {
			// Money titles add to CGame.totalMoney. Stat titles instead add to
			// curHero.propertyChangeByItem, not to the property array that checkCondition reads.
			CGame.totalMoney += 2000;
			Title_result[0] = true;
			break;
		}
		case TITLE_2: {
			CGame.totalMoney += 8000;
			Title_result[1] = true;
			break;
		}
		case TITLE_3: {
			CGame.totalMoney += 20000;
			Title_result[2] = true;
			break;
		}
		case TITLE_4: {
			CGame.curHero.propertyChangeByItem[5] += 10;
			Title_result[3] = true;
			break;
		}
		case TITLE_5: {
			CGame.curHero.propertyChangeByItem[4] += 5;
			Title_result[4] = true;
			break;
		}
		case TITLE_6: {
			CGame.curHero.propertyChangeByItem[5] += 10;
			Title_result[5] = true;
			break;
		}
		case TITLE_7: {
			CGame.curHero.propertyChangeByItem[4] += 10;
			Title_result[6] = true;
			break;
		}
		case TITLE_8: {
			CGame.totalMoney += 4000;
			Title_result[7] = true;
			break;
		}
		case TITLE_9: {
			CGame.curHero.propertyChangeByItem[3] += 50;
			Title_result[8] = true;
			break;
		}
		case TITLE_10: {
			CGame.curHero.propertyChangeByItem[1] += 50;
			Title_result[9] = true;
			break;
		}
		case TITLE_11: {
			CGame.totalMoney += 3000;
			Title_result[10] = true;
			break;
		}
		case TITLE_12: {
			CGame.curHero.propertyChangeByItem[5] += 20;
			Title_result[11] = true;
			break;
		}
		case TITLE_13: {
			CGame.curHero.propertyChangeByItem[4] += 20;
			Title_result[12] = true;
			break;
		}
		case TITLE_14: {
			CGame.totalMoney += 8000;
			Title_result[13] = true;
			break;
		}
		case TITLE_15: {
			CGame.curHero.propertyChangeByItem[3] += 150;
			Title_result[14] = true;
			break;
		}
		case TITLE_16: {
			CGame.curHero.propertyChangeByItem[1] += 150;
			Title_result[15] = true;
			break;
		}
		case TITLE_17: {
			CGame.totalMoney += 5000;
			Title_result[16] = true;
			break;
		}
		case TITLE_18: {
			CGame.curHero.propertyChangeByItem[5] += 50;
			Title_result[17] = true;
			break;
		}
		case TITLE_19: {
			CGame.curHero.propertyChangeByItem[4] += 50;
			Title_result[18] = true;
			break;
		}
		case TITLE_20: {
			CGame.totalMoney += 10000;
			Title_result[19] = true;
			break;
		}
		case TITLE_21: {
			CGame.curHero.propertyChangeByItem[3] += 250;
			Title_result[20] = true;
			break;
		}
		case TITLE_22: {
			CGame.curHero.propertyChangeByItem[1] += 250;
			Title_result[21] = true;
			break;
		}
		case TITLE_23: {
			CGame.totalMoney += 50000;
			Title_result[22] = true;
			break;
		}
		default:
			break;
		}
		// Runs after every branch, including default. An unknown type therefore still triggers
		// intoTitle, updatePro and the record update without setting any flag.
		CGame.curHero.updatePro((byte) 1, false);
		Achievement.updatePersonalRecord((byte) 2, CGame.totalMoney);
	}

	public static String getTitleDesc(byte type) {
		String s = "";
		// A negative type yields an empty string. A type above 22 throws
		// ArrayIndexOutOfBoundsException.
		if (type < 0) {

		} else {
			// For the TITLE_1 entry, the name before the first '|' is skipped and the substring
			// stops at "||", leaving only the condition-and-reward text.
			int index_start = TITLE_DESC[type].indexOf("|") + 1;
			int index_end = TITLE_DESC[type].indexOf("||");
			s = TITLE_DESC[type].substring(index_start, index_end);
		}
		return s;
	}

	public static String getTitleResult(byte type) {
		// Adding 2 skips both bars, so the result is the reward text after "||". There is no
		// negative guard, so type must be within 0 to 22.
		int index_start = TITLE_DESC[type].indexOf("||") + 2;
		int index_end = TITLE_DESC[type].length();
		return TITLE_DESC[type].substring(index_start, index_end);
	}

	public static String getTitleName(byte type, boolean beHave) {
		String s = "";
		if (type < 0) {

		} else {
			// The name is everything before the first '|'.
			int index_name = TITLE_DESC[type].indexOf("|");
			StringBuffer sb = new StringBuffer();
			// With beHave true the result is an obtained-title prefix followed by the name, used
			// to announce a grant. With beHave false the name is followed by an achieved or
			// not-achieved marker taken from Title_result.
			if (beHave) {
				sb.append("获得称号:");
				sb.append(TITLE_DESC[type].substring(0, index_name));
			} else {
				sb.append(TITLE_DESC[type].substring(0, index_name));
				sb.append(Title_result[type] ? "(已达成)" : "(未达成)");
			}
			s = sb.toString();
		}
		return s;
	}
}
