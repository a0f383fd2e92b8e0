/*
 * Runs one battle zone of a level: it holds the ids of its registered actors, activates them by
 * their trigger rules and decides when the zone is over. active() resets the timers, locks the
 * camera, activates actors in mode 0 and makes this object CGame.curBF. After that, each action()
 * call counts logic time, activates further actors, counts down the hero and monster timers and
 * calls isFieldOver. A pass may reload the level scene for another wave; otherwise a pickup
 * countdown starts, after which remaining enemies can be killed and the zone hides itself.
 * batterEvaluate turns the combo count, elapsed time and damage taken into a score and a reward
 * tier.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class XBattleField extends XObject {
	public static final byte INFO_LENGTH = 21;// XBattleField类基础信息长度
	public static final byte PRO_LENGTH = 42;// XBattleField类属性长度
	/**
	 * Sets the size of actorInField; registerObject ignores any registration beyond 127.
	 */
	private static final byte CONTAINER_CAPACITY = 127;
	public static final byte T_NORMAL = 0;
	public static final byte T_KEY = 1;
	public static final byte T_OTHER = 2;

	/**
	 * Offset in an object's baseInfo where the map-event fields start; baseInfo[ST_LENGHT + 5] is
	 * each actor's activation mode.
	 */
	public static final byte ST_LENGHT = 12;// 通过地图点事件struct长度
	public static final byte PRO_TYPE = 14;// 地图类型
	public static final byte PRO_CAN_BACK = 15;// 是否可以返回标志
	public static final byte PRO_ALL_OBJ_DIE_WHEN_DIE = 16;// 是否收尽object，怪死光了才算死
	public static final byte PRO_HERO_TIME = 17;// 默认主人公生存时间
	public static final byte PRO_LIVE_TIME = 18;// 默认怪物生存时间
	public static final byte PRO_NEXT_FIELD = 19;// 默认下一关卡
	public static final byte PRO_PICKUP_TIME = 22;// 收物品停留时间
	/**
	 * The counters are loaded from the matching limits in active() and count down in action().
	 */
	public static final byte PRO_HERO_TIME_COUNT = 20;// 主人公技计数器
	public static final byte PRO_LIVE_TIME_COUNT = 21;// 怪物计数器
	public static final byte PRO_PICKUP_TIME_COUNT = 23;// 收物品停留时间计数器

	public static final byte PRO_LEVEL_ONE = 24;// 第1档得分线
	public static final byte PRO_LEVEL_ONE_MONEY = 25;// 第1档金钱
	public static final byte PRO_LEVEL_ONE_GOODS = 26;// 第1档物品
	public static final byte PRO_LEVEL_ONE_EQUIP = 27;// 第1档装备
	public static final byte PRO_LEVEL_TWO = 28;// 第2档得分线
	public static final byte PRO_LEVEL_TWO_MONEY = 29;// 第2档金钱
	public static final byte PRO_LEVEL_TWO_GOODS = 30;// 第2档物品
	public static final byte PRO_LEVEL_TWO_EQUIP = 31;// 第2档装备
	public static final byte PRO_LEVEL_THREE = 32;// 第3挡得分线
	public static final byte PRO_LEVEL_THREE_MONEY = 33;// 第3档金钱
	public static final byte PRO_LEVEL_THREE_GOODS = 34;// 第3档物品
	public static final byte PRO_LEVEL_THREE_EQUIP = 35;// 第3档装备
	public static final byte PRO_LEVEL_ACTIVE_ENEMY1 = 36;// 出现敌人类型1
	public static final byte PRO_LEVEL_ACTIVE_ENEMY2 = 37;// 出现敌人类型2

	public static final byte PRO_LEVEL_SHOW_SCORE = 38;// 是否显示地图评分
	public static final byte PRO_LEVEL_SHOW_TIME = 39;// 关卡限制时间
	public static final byte PRO_LEVEL_PUBLIC_RATE = 40;// 关卡基础公共爆击几率
	public static final byte PRO_LEVEL_ALLDROP = 41;// 必爆掉


	public static final byte FL_LEGTH = 16;

	public static final byte FOT_PASS = 0;
	public static final byte FOT_HERO_DIE = 1;
	public static final byte FOT_FIELD_DIE = 2;
	/**
	 * 基础布尔值<br>
	 * 假false
	 */
	public static final byte B_FALSE = 0;
	/**
	 * 基础布尔值<br>
	 * 真true
	 */
	public static final byte B_TRUE = 1;
	public byte fieldOverType;
	/**
	 * The number of filled entries in actorInField, and the loop bound everywhere ids are read.
	 */
	private short pActor; // 已注册的对象数量
	private short actorInField[] = new short[CONTAINER_CAPACITY];
    /**
     * Static, so every zone shares it; active() clears it and each reloaded pass adds one.
     */
    static int batterNum;

	/**
	 * 注册固定对象（怪物或者物品/金钱）<br>
	 */
	public void registerObject(XObject obj) {
		short actorID = obj.baseInfo[1];
		if (pActor < CONTAINER_CAPACITY) {
			actorInField[pActor++] = actorID;
		}
	}

	/**
	 * Returns false when nothing is registered; otherwise returns true only if every registered
	 * object that still exists is either invisible or lacks flag 512, and ids that no longer
	 * resolve count as finished.
	 */
	private boolean isKeyObjectOver() {
		boolean b = false;
		if (pActor != 0) {
			b = true;
			for (int i = 0; i < pActor; i++) {
				XObject obj = CGame.getObject(actorInField[i]);
				if (obj != null) {
					if (!obj.checkFlag(INFO_INVISIBLE)
							&& obj.checkFlag(512)) {
						b = false;
						break;
					}
				}
			}
		}
		return b;
	}

	// 游戏地图是否结束，三种情况，过关，主角挂掉了，时间停了
	public boolean isFieldOver() {
		// Checked in priority order: a pass wins over the hero timer, which wins over the monster
		// timer; a limit of 0 means that timer never ends the zone.
		boolean b = true;
		fieldOverType = -1;
		if (isKeyObjectOver()) {
			fieldOverType = FOT_PASS;
		} else if (property[PRO_HERO_TIME] > 0 && property[PRO_HERO_TIME_COUNT] == 0) {

			fieldOverType = FOT_HERO_DIE;
		} else if (property[PRO_LIVE_TIME] > 0 && property[PRO_LIVE_TIME_COUNT] == 0) {
			fieldOverType = FOT_FIELD_DIE;
		} else {
			b = false;
		}
		return b;
	}

	public void reset() {
		property[PRO_HERO_TIME_COUNT] = property[PRO_HERO_TIME];
	}

	public void active() {
		batterNum=0;
		logicRunTime = 0;
		property[PRO_HERO_TIME_COUNT] = property[PRO_HERO_TIME];
		property[PRO_LIVE_TIME_COUNT] = property[PRO_LIVE_TIME];
		CGame.setLockBox(getActivateBox(), 15);// 设置锁屏
		// Uses 14, raised to 15 when going back is allowed.
		int flag = 14;

		if (property[PRO_CAN_BACK] == B_TRUE) {
			flag |= 1;
		}

		CGame.setFollowFlag(flag);

		// 激活通过该关卡时需要激活的关卡敌人信息
		for (int i = 0; i < pActor; i++) {
			XObject obj = CGame.getObject(actorInField[i]);

			if (obj != null) {
				// Only visible actors in activation mode 0 start at once; enemies among them get
				// their path reset and flag 1024 cleared before they are activated.
				if ((!obj.checkFlag(INFO_INVISIBLE)) && obj.baseInfo[ST_LENGHT + 5] == 0) {
					if (obj instanceof XEnemy) {
						XEnemy enemy = (XEnemy) obj;
						enemy.initPath();
						enemy.ImMidTeam = false;
						enemy.clearFlag(1024);
					}
					obj.activeMyself();
				}
			}
		}

		activeMyself();
		CGame.curBF = this;

		// 清空战斗信息
		if (CGame.clearBattleData) {
			CGame.curHero.totalHurt = 0;
			CGame.curHero.levelLXNumber = 0;
			CGame.curHero.levelEnemyNum = 0;
			CGame.curHero.showHurtTime = 49;

			CGame.clearBattleData = false;
		}

	}

	/**
	 * The number of scene reloads that still activate mode-0 actors; activeActors compares
	 * batterNum with it.
	 */
	byte needActiveNum = 3;
	boolean initActiveInfo = true;

	@Override
	public void initProperty() {
		
			if(baseInfo[34]==1){
				needActiveNum=10;
			}else if(baseInfo[34]==1){
				needActiveNum=3;
			}
			initActiveInfo=true;
		

		property = new short[PRO_LENGTH];
		property[PRO_TYPE] = baseInfo[ST_LENGHT + 3];// 地图类型
		property[PRO_CAN_BACK] = baseInfo[ST_LENGHT + 4];// 可返回？
		property[PRO_ALL_OBJ_DIE_WHEN_DIE] = baseInfo[ST_LENGHT + 5];// 死法
		// Converts seconds into frames by value * 1000 / FPS_RATE; with 30 and an FPS_RATE of 100
		// this gives 300, and the mask keeps the low 16 bits.
		property[PRO_HERO_TIME] = (short) ((baseInfo[ST_LENGHT + 6] * 1000) / CGame.FPS_RATE & 0xffff);// 默认主人公生存时间
		property[PRO_LIVE_TIME] = (short) ((baseInfo[ST_LENGHT + 7] * 1000) / CGame.FPS_RATE & 0xffff);// 默认怪物生存时间
		property[PRO_NEXT_FIELD] = baseInfo[ST_LENGHT + 8];// 默认下一关卡
		property[PRO_PICKUP_TIME] = (short) ((baseInfo[ST_LENGHT + 9] * 1000) / CGame.FPS_RATE & 0xffff);// 收集物品停留时间

		property[PRO_LEVEL_SHOW_SCORE] = baseInfo[ST_LENGHT + 25];// 是否显示地图分类
		property[PRO_LEVEL_SHOW_TIME] = baseInfo[ST_LENGHT + 27];// 关卡限制时间
		property[PRO_LEVEL_PUBLIC_RATE] = baseInfo[ST_LENGHT + 28];// 关卡基础公共爆击几率
		property[PRO_LEVEL_ALLDROP] = baseInfo[ST_LENGHT + 26];// 必爆掉

		// Copies twelve values, three tiers of score line, money, goods and equipment, from
		// baseInfo[ST_LENGHT + 10..21] into property[24..35].
		for (int i = 0; i < 12; i++) {
			property[PRO_LEVEL_ONE + i] = baseInfo[ST_LENGHT + 10 + i];
		}

		// Minutes become frames: with a limit of 2 and an FPS_RATE of 100 this gives 2 * 60000 /
		// 100 = 1200.
		CGame.curBattleTimer = (property[PRO_LEVEL_SHOW_TIME] * 1000 * 60) / CGame.FPS_RATE; // 分钟换算为帧数
		// 是否显示计时器
		if (property[PRO_LEVEL_SHOW_TIME] > 0) {
			CGame.showTimer = true;
			CGame.failure =false;
		} else {
			CGame.showTimer = false;
			CGame.failure = true;
		}
	}

	@Override
	public boolean canBeHurt() {
		return false;
	}

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	@Override
	public boolean canBeChucked() {
		return false;
	}

	@Override
	public void setAction() {
	}

	@Override
	public boolean action() {
		// True only on the frame in which the zone finishes.
		boolean addRet = false;

		// Nothing runs, not even the counters, until the zone is collidable, which activation
		// makes it.
		if (checkFlag(INFO_COLLIDABLE)) {
			logicRunTime++;// 关卡逻辑时间
			// Counts the hero's battle time in logic frames; batterEvaluate converts it back into
			// seconds.
			CGame.heros[0].batterTime++;
			if (!scanScript()) {
				activeActors(false);// 激活对象
				if (CGame.isBossDead) {
					if (property[PRO_ALL_OBJ_DIE_WHEN_DIE] == B_TRUE) {

						for (int i = 0; i < CGame.pActorEnemyTeam; i++) {

							XObject obj = CGame.getObject(CGame.actorEnemyTeam[i]);
							if (obj != null) {
								if (!obj.checkFlag(INFO_INVISIBLE)) {
									if (obj instanceof XEnemy) {
										obj.setState(XEnemy.ST_OBJ_DIE);
									}
								}
							}
						}
					}

					// Clearing isBossDead makes this branch run once; isBossDeadl stays set and
					// also blocks mode-2 activations.
					CGame.isBossDeadl = true;
					CGame.isBossDead = false;
					setFlag(INFO_INVISIBLE);
					addRet = true;
				}
				else if (property[PRO_PICKUP_TIME_COUNT] > 0) {
					property[PRO_PICKUP_TIME_COUNT]--;

					if (property[PRO_PICKUP_TIME_COUNT] == 0) {
						if (property[PRO_ALL_OBJ_DIE_WHEN_DIE] == B_TRUE) {
							for (int i = 0; i < pActor; i++) {
								XObject obj = CGame.getObject(actorInField[i]);

								if (obj != null) {
									if (!obj.checkFlag(INFO_INVISIBLE)) {
										if (obj instanceof XEnemy) {
											obj.setState(XEnemy.ST_OBJ_DIE);
										}
									}
								}
							}
						}
						suspend();
						setFlag(INFO_INVISIBLE);
						addRet = true;
					}
				} else {
					// The timers stop at 0, which is the value isFieldOver tests for.
					if (property[PRO_HERO_TIME_COUNT] > 0) {
						property[PRO_HERO_TIME_COUNT]--;
					}
					if (property[PRO_LIVE_TIME_COUNT] > 0) {
						property[PRO_LIVE_TIME_COUNT]--;
					}
					if (isFieldOver()) {
						// A zone with baseInfo[34] == 1 reloads the level scene on a pass instead
						// of ending, and batterNum rises each time.
						if (baseInfo.length > 34 && baseInfo[34] == 1 && fieldOverType == FOT_PASS) {
							batterNum++;
							CGame.loadScene(CGame.curLevelID);
							Map.setMapDrawMode(CGame.curLevelID);
							CPet.GoodsPostion.removeAllElements();
							
						} else {
							// A pickup time of 0 or less becomes 1, so the zone ends on the very
							// next frame.
							if (property[PRO_PICKUP_TIME] <= 0) {
								property[PRO_PICKUP_TIME_COUNT] = 1;
							} else {
								property[PRO_PICKUP_TIME_COUNT] = property[PRO_PICKUP_TIME];
							}
							CGame.showBattleScore = (CGame.curBF.property[PRO_LEVEL_SHOW_SCORE] == 1);
							setFlag(16384);
						}
					}
				}

			}
		}
		return addRet;
	}

	public void batterEvaluate() {
		// Combo bonus: 200 or more gives 50, 100 gives 30, 50 gives 20, 20 gives 10.
		if (CGame.heros[0].levelLXNumber >= 200) {
			CGame.totalScore += 50;
		} else if (CGame.heros[0].levelLXNumber >= 100) {
			CGame.totalScore += 30;
		} else if (CGame.heros[0].levelLXNumber >= 50) {
			CGame.totalScore += 20;
		} else if (CGame.heros[0].levelLXNumber >= 20) {
			CGame.totalScore += 10;
		} else
			CGame.totalScore += 0;

		// Frames back to seconds; 9000 frames at an FPS_RATE of 20 gives 180 s, which is at least
		// 120, so the bonus is 30.
		int time = (int) (CGame.heros[0].batterTime * CGame.FPS_RATE / 1000L);
		
		if (time >= 60 * 8) {
			CGame.totalScore += 0;
		} else if (time >= 60 * 6) {
			CGame.totalScore += 10;
		} else if (time >= 60 * 4) {
			CGame.totalScore += 20;
		} else if (time >= 60 * 2) {
			CGame.totalScore += 30;
		} else {
			
			CGame.totalScore += 50;
		}

		// Damage taken as a percentage of heros[0].property[3], which must not be 0; 450 against
		// 300 gives 150, above 100, so the bonus is 30.
		int hurt =CGame.heros[0].totalHurt * 100 / CGame.heros[0].property[3];
		
		
		if (hurt >= 2000)
			CGame.totalScore += 0;
		else if (hurt >= 500)
			CGame.totalScore += 10;
		else if (hurt >= 300)
			CGame.totalScore += 20;
		else if (hurt > 100)
			CGame.totalScore += 30;
		else
			CGame.totalScore += 50;
		if (property[PRO_LEVEL_SHOW_SCORE] == 1) {
			

			// Tier 3 is checked first; property[24] is never compared, because tier 1 is the
			// fallback.
			if (CGame.totalScore >= property[32]) {
				GameDoUI.batterLevel = 3;
				GameDoUI.canGetMoney = property[33];
				GameDoUI.canGetGoods = property[34];
				GameDoUI.canGetEquip = property[35];
				
			} else if (CGame.totalScore >= property[28]) {
				GameDoUI.batterLevel = 2;
				GameDoUI.canGetMoney = property[29];
				GameDoUI.canGetGoods = property[30];
				GameDoUI.canGetEquip = property[31];
			} else {
				GameDoUI.batterLevel = 1;
				GameDoUI.canGetMoney = property[25];
				GameDoUI.canGetGoods = property[26];
				GameDoUI.canGetEquip = property[27];
			}

		}
	}

	/**
	 * When isActiveZone is true, only actors in mode 1, the camera-range mode, are considered.
	 */
	public void activeActors(boolean isActiveZone) {
		for (int i = 0; i < pActor; i++) {
			XObject obj = CGame.getObject(actorInField[i]);

			if (obj != null) {

				if (!obj.checkFlag(INFO_INVISIBLE)) {
					if (!obj.checkFlag(INFO_COLLIDABLE) // 没激活
							&& !obj.checkFlag(INFO_ACTIVE_TYPE)) // 没激活里面的行为
					{
						if (isActiveZone) {// 激活区内激活
							if (obj.baseInfo[ST_LENGHT + 5] != 1) {
								continue;
							}
						}

						switch (obj.baseInfo[ST_LENGHT + 5]) {
						case 0:// 按波次激活
							// Wave actors are activated only in zones with baseInfo[34] == 1 and
							// while batterNum is below needActiveNum.
							if(baseInfo[34]==1&& batterNum<needActiveNum){
								obj.activeMyself();
							}
							break;
						case 1:// 只要在范围内即激活条件
							if (Tools.isRectIntersect(CGame.cameraBox, obj.getActivateBox())) {
								obj.activeMyself();
							}
							break;
						case 2:// 该死敌人 激活
							// Activated once the object whose id is in baseInfo[ST_LENGHT + 7] has
							// gone invisible, unless isBossDeadl is set.
							XObject tObj0 = CGame.getObject(obj.baseInfo[ST_LENGHT + 7]);
							if ((tObj0 != null) && (tObj0.checkFlag(INFO_INVISIBLE))) {
								if(CGame.isBossDeadl){
									break;
								}
								obj.activeMyself();
							}
							break;
						case 3:// 激活时间
							// A delay of 4 gives 4000 / 50 = 80 logic frames of zone time.
							if (logicRunTime >= ((obj.baseInfo[ST_LENGHT + 6] * 1000) / 50)) {
								obj.activeMyself();
							}
							break;
						case 4:// 血量激活

							XObject tObj = CGame.getObject(obj.baseInfo[ST_LENGHT + 7]);

							if (tObj != null) {

								// Activated when the target object's current HP, property[2],
								// falls below baseInfo[ST_LENGHT + 6].
								if (tObj.property[2] < obj.baseInfo[ST_LENGHT + 6]) {
									obj.activeMyself();
								}
							}
							break;
						default:
							break;
						}
					}
				}
			}
		}
	}

	@Override
	public void paint(Graphics g, int x, int y) {
		// The zone draws nothing of its own; it only shows the pending tip.
		if (CGame.isShowTip) {
			UIUtil.promptString(g, CGame.tipToShow);
		}
	}
}
