/*
 * Tracks achievements for the current save slot and grants their rewards. Callers report a record
 * type and a value to updatePersonalRecord, which checks that value, or the stored play-time
 * total, against fixed thresholds. For each achievement that is reached and not yet done, it calls
 * finishAchievement. finishAchievement marks the achievement in CGame.ACHIEVEMENT_FINISHED at row
 * Record.RECORD_CUR_ID - 1, applies the reward through getAchievementResult, sets the hero's
 * hasGet entry and queues the id with GameDoUI. The string getters split each
 * INFO.ACHIEVEMENT_DESC entry, laid out as name|description||result, into its three parts.
 */
package game;

public class Achievement {

	/**
	 * Ids 0 to 25 index the ACHIEVEMENT_FINISHED rows, hasGet and INFO.ACHIEVEMENT_DESC, and
	 * MAX_ACHIEVEMENT (26) is one past the last id.
	 */
	public static final byte ACHIEVEMENT_1 = 0;
	public static final byte ACHIEVEMENT_2 = 1;
	public static final byte ACHIEVEMENT_3 = 2;
	public static final byte ACHIEVEMENT_4 = 3;
	public static final byte ACHIEVEMENT_5 = 4;
	public static final byte ACHIEVEMENT_6 = 5;
	public static final byte ACHIEVEMENT_7 = 6;
	public static final byte ACHIEVEMENT_8 = 7;
	public static final byte ACHIEVEMENT_9 = 8;
	public static final byte ACHIEVEMENT_10 = 9;
	public static final byte ACHIEVEMENT_11 = 10;
	public static final byte ACHIEVEMENT_12 = 11;
	public static final byte ACHIEVEMENT_13 = 12;
	public static final byte ACHIEVEMENT_14 = 13;
	public static final byte ACHIEVEMENT_15 = 14;
	public static final byte ACHIEVEMENT_16 = 15;
	public static final byte ACHIEVEMENT_17 = 16;
	public static final byte ACHIEVEMENT_18 = 17;
	public static final byte ACHIEVEMENT_19 = 18;
	public static final byte ACHIEVEMENT_20 = 19;
	public static final byte ACHIEVEMENT_21 = 20;
	public static final byte ACHIEVEMENT_22 = 21;
	public static final byte ACHIEVEMENT_23 = 22;
	public static final byte ACHIEVEMENT_24 = 23;
	public static final byte ACHIEVEMENT_25 = 24;
	public static final byte ACHIEVEMENT_26 = 25;

	/**
	 * Values for the type argument of updatePersonalRecord; only the play-timer case uses the type
	 * as an index into PERSONAL_RECORD.
	 */
	public static final byte PERSONAL_RECORD_PLAYER_TIMER = 0;// 个人记录--玩家在线时间
	public static final byte PERSONAL_RECORD_MOST_COMBO = 1; // 个人记录--某一局最多的COMBO数
	public static final byte PERSONAL_RECORD_MONEY = 2; // 个人记录--持有金钱数目
	public static final byte PERSONAL_RECORD_SUIT = 3; // 个人记录--披挂齐全
	public static final byte PERSONAL_RECORD_LEVEL_PASS = 4;
	public static final byte PERSONAL_RECORD_LEVEL_PAY = 5;
	public static final byte PERSONAL_RECORD_LEVEL_SECTION = 6;
	public static final byte PERSONAL_RECORD_MAX_NUM = 5;

	public static final byte PLAYER_TIMER_1 = 0;
	public static final byte PLAYER_TIMER_2 = 1;
	public static final byte PLAYER_TIMER_3 = 2;

	public static final byte FAST_PASS_LEVEL = 3;

	public static final byte MAX_ACHIEVEMENT = 26;
	public static byte added_PPOINTS = 0;

	//记录个人基本记录，并据此判断成就是否达成
	public static boolean updatePersonalRecord(byte type, int para1) {
		switch (type) {
		// The thresholds are in milliseconds: 1800000 is 30 minutes, 10800000 is 3 hours, 36000000
		// is 10 hours and 72000000 is 20 hours. The else-if chain finishes at most one tier per
		// call, highest first, so a 4-hour total with nothing done finishes ACHIEVEMENT_2 now and
		// ACHIEVEMENT_1 only on a later call.
		case PERSONAL_RECORD_PLAYER_TIMER:
			// Adds the elapsed time to the hero's record, but the checks below read
			// Record.play_timer_totle for the slot, not this sum.
			CGame.curHero.PERSONAL_RECORD[type] += para1;

			// 在线时间以毫秒计
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_4]
					&& Record.play_timer_totle[Record.RECORD_CUR_ID - 1] >= 72000000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_4);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_3]
					&& Record.play_timer_totle[Record.RECORD_CUR_ID - 1] >= 36000000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_3);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_2]
					&& Record.play_timer_totle[Record.RECORD_CUR_ID - 1] >= 10800000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_2);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_1]
					&& Record.play_timer_totle[Record.RECORD_CUR_ID - 1] >= 1800000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_1);
			}
			
			break;
		case PERSONAL_RECORD_MOST_COMBO:
			// para1 is compared here and never stored. With para1 = 600 and nothing done, 1000
			// fails and 500 passes, so ACHIEVEMENT_10 finishes; the next call with 600 skips it
			// and finishes ACHIEVEMENT_9.
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_11]
					&& para1 >= 1000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_11);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_10]
					&& para1 >= 500) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_10);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_9]
					&& para1 >= 200) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_9);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_8]
					&& para1 >= 80) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_8);
			}
			break;
		case PERSONAL_RECORD_MONEY:
			// Separate ifs, not else-if, so one call finishes every reached tier. For example,
			// 1200000 finishes ACHIEVEMENT_6 and ACHIEVEMENT_5 together.
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_7]
					&& para1 >= 5000000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_7);
			}
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_6]
					&& para1 >= 1000000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_6);
			}
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_5]
					&& para1 >= 100000) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_5);
			}
			break;
		case PERSONAL_RECORD_SUIT:
			// Exact matches: para1 11 to 16 maps to ACHIEVEMENT_12 to ACHIEVEMENT_17, and any
			// other value finishes nothing here.
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_12]
					&& para1 == 11) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_12);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_13]
					&& para1 == 12) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_13);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_14]
					&& para1 == 13) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_14);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_15]
					&& para1 == 14) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_15);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_16]
					&& para1 == 15) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_16);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_17]
					&& para1 == 16) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_17);
			}

			// Runs after the single-tier step, so the call that finishes the last of the six
			// grants ACHIEVEMENT_18 at once. Later calls reach finishAchievement again, but it
			// returns false without a second reward.
			if (CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_12]
					&& CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_13]
					&& CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_14]
					&& CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_15]
					&& CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_16]
					&& CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_17]) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_18);
			}
			break;
		case PERSONAL_RECORD_LEVEL_PASS:
			// Exact matches: 18, 19 and 20 map to ACHIEVEMENT_19, 20 and 21.
			// PERSONAL_RECORD_LEVEL_PAY has no case, so it changes nothing.
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_19]
					&& para1 == 18) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_19);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_20]
					&& para1 == 19) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_20);
			}
			else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_21]
					&& para1 == 20) {
				Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_21);
			}
			break;
		case PERSONAL_RECORD_LEVEL_SECTION:
			// Exact matches: 21 to 24 map to ACHIEVEMENT_22 to ACHIEVEMENT_25.
			if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_22]
								&& para1 == 21) {
							Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_22);
						}
						else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_23]
								&& para1 == 22) {
							Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_23);
						}
						else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_24]
								&& para1 == 23) {
							Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_24);
						}
						else if (!CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][ACHIEVEMENT_25]
								&& para1 == 24) {
							Achievement.finishAchievement(CGame.curHero, ACHIEVEMENT_25);
						}
				break;

		}

		// Every path returns false, so callers learn nothing from the result about whether an
		// achievement was finished.
		return false;
	}

	//达成成就的方法,此方法中把达成信息放入达成列表中:GameDoUI.addIntoAchieveShowList(achid);
	public static boolean finishAchievement(XHero hero, byte achid) {
		// The result is true only when this call newly finishes the achievement. A repeated id
		// returns false and grants nothing.
		boolean flag = true;
		if (CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achid]) {
			flag = false;
		}
		else {
			// The flag is set before the reward is applied. It stays set even when
			// getAchievementResult returns early on a null hero.
			CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achid] = true;
			getAchievementResult(hero, achid);
			// Marks CGame.curHero, not the hero argument, so both must be the same object for the
			// two to agree.
			CGame.curHero.hasGet[achid] = true;
			// Queues the id for the on-screen notice; this happens only on the first finish.
			GameDoUI.addIntoAchieveShowList(achid);
		}
		return flag;
	}
	
	//只对成就奖励进行设置
	public static void getAchievementResult(XHero hero, byte achid) {
		// A null hero returns before any reward or flag change, including the money rewards that
		// do not touch the hero.
		if (hero == null) {
			return;
		}
		switch (achid) {
		//在线时间
		case ACHIEVEMENT_1:
			CGame.totalMoney += 1500; //钱
			CGame.QQ_score  += 5;   //积分
			break;
		case ACHIEVEMENT_2:
			CGame.totalMoney += 5000; //钱
			CGame.QQ_score  += 15; //积分 
			break;
		case ACHIEVEMENT_3:
			CGame.totalMoney += 8000; //钱
			CGame.QQ_score  += 30; //积分 
			break;
		case ACHIEVEMENT_4:
			CGame.totalMoney += 15000; //钱
			CGame.QQ_score  += 30; //积分 
			break;
		//持有金钱
		case ACHIEVEMENT_5:
			// Ids 4 to 6 and 21 to 25 raise hero.property[7], ids 7 to 10 raise hero.property[6],
			// and every other id adds to CGame.totalMoney. Every listed id also adds to
			// CGame.QQ_score.
			hero.property[7] += 25;
			CGame.QQ_score  += 15; //积分  
			break;
		case ACHIEVEMENT_6:
			hero.property[7] += 50;
			CGame.QQ_score += 35; //积分 
			break;
		case ACHIEVEMENT_7:
			hero.property[7] += 100;
			CGame.QQ_score += 150; //积分 
			break;
		//COMBO
		case ACHIEVEMENT_8:
			hero.property[6] += 10;
			CGame.QQ_score  += 5; //积分
			break;
		case ACHIEVEMENT_9:
			hero.property[6] += 20;
			CGame.QQ_score  += 10; //积分
			break;
		case ACHIEVEMENT_10:
			hero.property[6] += 40;
			CGame.QQ_score  += 35; //积分
			break;
		case ACHIEVEMENT_11:
			hero.property[6] += 80;
			CGame.QQ_score  += 55; //积分
			break;
		//披挂
		case ACHIEVEMENT_12:
			CGame.totalMoney += 2000; //钱
			CGame.QQ_score  += 50; //积分
			break;
		case ACHIEVEMENT_13:
			CGame.totalMoney += 4000; //钱
			CGame.QQ_score  += 50; //积分
			break;
		case ACHIEVEMENT_14:
			CGame.totalMoney += 6000; //钱
			CGame.QQ_score  += 50; //积分
			break;
		case ACHIEVEMENT_15:
			CGame.totalMoney += 10000; //钱
			CGame.QQ_score  += 50; //积分
			break;
		case ACHIEVEMENT_16:
			CGame.totalMoney += 15000; //钱
			CGame.QQ_score  += 50; //积分
			break;
		case ACHIEVEMENT_17:
			CGame.totalMoney += 20000; //钱
			CGame.QQ_score  += 50; //积分
			break;
		case ACHIEVEMENT_18:
			CGame.totalMoney += 50000; //钱
			CGame.QQ_score  += 100; //积分
			break;
			//关卡
		case ACHIEVEMENT_19:
			CGame.totalMoney += 10000; //钱
			CGame.QQ_score  += 50; //积分
			break;
		case ACHIEVEMENT_20:
			CGame.totalMoney += 20000; //钱
			CGame.QQ_score  += 100; //积分
			break;
		case ACHIEVEMENT_21:
			CGame.totalMoney += 40000; //钱
			CGame.QQ_score  += 150; //积分
			break;
		case ACHIEVEMENT_22:
		case ACHIEVEMENT_23:
		case ACHIEVEMENT_24:
		case ACHIEVEMENT_25:
		case ACHIEVEMENT_26:
			// Ids 21 to 25 share the same reward: +5 to property[7] and +40 points.
			hero.property[7] += 5;
			CGame.QQ_score  += 40; //积分
			break;
		}//end switch
		// Repeats the flag set in finishAchievement, so a direct call still marks the achievement
		// done; an id with no case gets only this flag.
		CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achid] = true;
	}

	//根据id得到成就名字
	public static String getAchievementName(byte achid) {
		String name = "";
		// A negative id gives an empty string. Ids above 25 are not checked and go straight to the
		// array.
		if (achid < 0) {
			return name;
		}
		// Each entry must hold a "|" after the name, or indexOf gives -1 and substring throws. For
		// "A|B||C" the name is "A", giving "A(已达成)" once finished.
		int index_name = INFO.ACHIEVEMENT_DESC[achid].indexOf("|");
		StringBuffer tmp = new StringBuffer();
		tmp.append(INFO.ACHIEVEMENT_DESC[achid].substring(0, index_name));
		tmp.append(CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][achid] ?
				"(已达成)" : "(未达成)");
		return tmp.toString();
	}

	//根据id获得成就简要描述
	public static String getAchievementDesc(byte achid) {
		// The description lies between the first "|" and the first "||". For "A|B||C" the start is
		// 2 and the end is 3, giving "B". This method does not check for a negative id.
		int index_start = INFO.ACHIEVEMENT_DESC[achid].indexOf("|") + 1;
		int index_end = INFO.ACHIEVEMENT_DESC[achid].indexOf("||");
		return INFO.ACHIEVEMENT_DESC[achid].substring(index_start, index_end);

	}

	//根据id获得成就结果描述
	public static String getAchievementResult(byte achid) {
		String result = "";
		if (achid < 0) {
			return result;
		}
		// The result is everything after the first "||". For "A|B||C" that is substring(5, 6),
		// giving "C".
		int index_start = INFO.ACHIEVEMENT_DESC[achid].indexOf("||") + 2;
		int index_end = INFO.ACHIEVEMENT_DESC[achid].length();
		return INFO.ACHIEVEMENT_DESC[achid].substring(index_start, index_end);

	}

	public static void addAchievementResultToHero(XHero newHero) {
	}

}
