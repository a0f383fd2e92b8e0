package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDoUI {

	public static short batterLevel;

	public static short canGetEquip;

	public static short canGetGoods;

	public static short canGetMoney;

	public static CGoods curGoods;

	public static CGoods curOnGoods;

	private static byte curStep;

	private static CGoods curSuitGoods;

	public static short evaluateTimer;

	public static boolean isPressUp;

	public static boolean isShowTip;

	public static short[] preProperty;

	public static short[] prePropertyliu;

	private static byte select_award;

	public static AniPlayer suitAni;

	public static byte[] suitId;

	private static short[] suitInfo;

	private static String[] suitName;

	private static byte suitPartIndex;

	public static int[] suitprice = { 5, 7, 9, 11, 13, 15 };

	public static boolean isboxsuc = false;//开启宝箱成功

	public static boolean isboxfail = false;//开启宝箱失败

	public static boolean ispressleft = false;

	public static boolean ispressright = false;

	public static byte suitIndex = 0;

	public static boolean ispressbox = false;//开启宝箱图片显示

	private static boolean canGetkey = false;

	private static CGoods curAward = null;

	static boolean showchazhi = false;

	public static int property_index = -1;

	public static Image dianImage = null;

	public static boolean reset = false;

	public static boolean[] pointpro = { false, false, false, false };

	static short[] asc = new short[2];

	static boolean isPutOnEquip = false;

	static boolean isPutOffEquip = false;

	public static String tip = "";

	public static void drawForm_suit(Graphics g) {/*套装界面*/
		drawFrame(g, 28);
		UIdata.drawTxt(g, suitName[suitIndex], 28, 6, 17, 0xffffff, 0, -1);
		UIdata.drawSLAni(g, 28, suitPartIndex + 2);
		for (int i = 0; i < 4; i++) {
			UIUtil.drawIconInBlock(g, 28, i + 2, Data.EQUIP_INFO[suitId[suitIndex] + i][0]);
			UIdata.drawTxt(g, Data.STR_EQUIP_NAMES[suitId[suitIndex] + i][0], 28, i + 7, 17, 0xeaff,
					-1, -1);
		}
		UIdata.drawTxt(g, Data.EQUIP_INFO[suitId[suitIndex]][2] + "", 28, 13, 17, 0xeaff, -1, -1);
		short[] b = UIdata.getOffsetBlock(28, 12);
		CGame.heros[0].getAnimation().drawFrame(g, 32, asc[0], b[0] + 40, b[1] + 60,
				false, CGame.heros[0].suitInfo, false);
		// Advances the frame counter in asc after drawing, so the next frame shows the next step.
		CGame.heros[0].getAnimation().updateActionSquenceController((short) 32, asc);
		UIUtil.drawMoveMouse(g, 28, suitPartIndex + 7);
		if (curSuitGoods == null)
			curSuitGoods = CGoods.createGoods((short) 1,
					(short) (suitId[suitIndex] + suitPartIndex), new int[] { 0, 0, 0 });
		UIdata.drawTxt(g, curSuitGoods.getAllInfo(true), 28, 14, 20, 0x834cb6, -1, 0);
		if (isShowTip)
			UIUtil.promptString(g, tip);
		if (MessageQQ.issuitsuc) {
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费 " + suitprice[suitIndex], 31, 4, 20, 0xffffff, -1, 0);
		} else if (MessageQQ.issuitfail) {
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需 " + suitprice[suitIndex], 32, 4, 20, 0xffffff, -1, 0);
		}
	}

	public static void doForm_suit() {
		if (isShowTip && UIUtil.showOver) {
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
				UIUtil.clearData();
				tip = "";
			}
		} else if (Key.IsKeyPressed(131072)) {
			setCurrent(30);
		} else if (Key.IsKeyPressed(1)) {
			// Key 1 stops at part 0, while key 2 wraps from part 3 back to 0.
			if (suitPartIndex > 0) {
				suitPartIndex--;
				// Clearing the goods makes the next draw rebuild it for id suitId[suitIndex] +
				// suitPartIndex. Suit 1, part 2 gives 54 + 2 = 56.
				curSuitGoods = null;
			}
		} else if (Key.IsKeyPressed(2)) {
			suitPartIndex++;
			suitPartIndex %= 4;
			curSuitGoods = null;
		} else if (Key.IsKeyPressed(327680)) {
			MessageQQ.into_Message((byte) 9);
		}
	}

	public static void exitForm_suitShop() {
		suitAni = null;
	}

	public static void initForm_suitShop() {
		isPressUp = false;
		ispressbox = false;
		isboxsuc = false;
		isboxfail = false;
		// The tables are built only when suitInfo is null. That happens on first entry and after
		// leaving through key 131072.
		if (suitInfo == null) {
			if (CGame.heros[0].suitInfo == null) {
				suitInfo = CGame.heros[0].getAnimation().getDefaultMLGInfo();
			} else {
				// Copied rather than shared, so setSuit calls on the hero do not change the saved
				// values.
				suitInfo = new short[CGame.heros[0].suitInfo.length];
				System.arraycopy(CGame.heros[0].suitInfo, 0, suitInfo, 0,
						CGame.heros[0].suitInfo.length);
			}
			suitId = new byte[] { 50, 54, 58, 62, 66, 70 };
			suitName = new String[] { "幸运套装", "不死套装", "战神套装", "海王套装", "暗黑套装", "幽龙套装", "套装宝箱" };
			Tools.loadImage("suit");
		}
		suitIndex = 0;
		UIdata.loadUI();
	}

	public static void doForm_suitShop() {
		if (isShowTip && UIUtil.showOver) {
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
				UIUtil.clearData();
				tip = "";
			}
		} else if (Key.IsKeyPressed(131072)) {
			suitAni = null;
			suitId = null;
			suitName = null;
			// The saved high bytes of slots 2 and 3 are written back before suitInfo is cleared.
			// Clearing it lets the next init take a fresh snapshot.
			CGame.heros[0].setSuit(2, (suitInfo[2] >> 8) & 0xff, 0);
			CGame.heros[0].setSuit(3, (suitInfo[3] >> 8) & 0xff, 0);
			suitInfo = null;
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			} else {
				CGame.setState((byte) 4);
			}
		} else if (Key.IsKeyPressed(2)) {/*右选择*/
			isPressUp = false;
			// suitIndex stays within suitId (0 to 5), which also bounds suitprice. suitAni must be
			// non-null here, and the next draw rebuilds it.
			if (suitIndex < suitId.length - 1) {
				suitIndex++;
				suitAni.clear();
				suitAni = null;
			}
		} else if (Key.IsKeyPressed(1)) {/*左选择*/
			isPressUp = true;
			if (suitIndex > 0) {
				suitIndex--;
				suitAni.clear();
				suitAni = null;
			}
		} else if (Key.IsKeyPressed(327680)) {
			setCurrent(28);
		}
	}

	public static void drawForm_suitShop(Graphics g) {
		drawFrame(g, 30);
		if (suitAni == null) {
			if (isPressUp) {
				// A left move builds the animation one index higher, with flag 2 and its sequence
				// set to the sequence count.
				suitAni = new AniPlayer(UIdata.UIanimations[0], 0, 0, 160 + suitIndex + 1);
				suitAni.setAniPlayFlag(2);
				suitAni.actionSequenceID = suitAni.getSquenceCount(suitAni.actionID);
			} else {
				suitAni = new AniPlayer(UIdata.UIanimations[0], 0, 0, 160 + suitIndex);
			}
			suitAni.setAniPlayFlag(8);
			AniData.setMlgs(UIdata.UIaniMlgs);
		}
		UIdata.drawphoto(g, suitAni, (short) 30, (short) 2);

		if (ispressbox)
			UIdata.drawSLAni(g, 30, 3);

		UIdata.drawBlock(g, 30, 4);
		UIdata.drawBlock(g, 30, 5);

		if (ispressleft)
			UIdata.drawSLAni(g, 30, 4);// 选中
		if (ispressright)
			UIdata.drawSLAni(g, 30, 5);

		UIdata.drawBlock(g, 30, 7);
		if (isShowTip)
			UIUtil.promptString(g, tip);
		if (MessageQQ.issuitsuc) {
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费 " + suitprice[suitIndex], 31, 4, 20, 0xffffff, -1, 0);
		}
		if (MessageQQ.issuitfail) {
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需 " + suitprice[suitIndex], 32, 4, 20, 0xffffff, -1, 0);
		}
		if (isboxsuc) {
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			// The box dialogs show a fixed 5, not suitprice.
			UIdata.drawTxt(g, "功能已购买，消费 5", 31, 4, 20, 0xffffff, -1, 0);
		}
		if (isboxfail) {
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需 5", 32, 4, 20, 0xffffff, -1, 0);
		}
	}

	private static void initForm_evaluate() {
		curStep = 0;
		evaluateTimer = 0;
	}

	private static void exitForm_evaluate() {
		batterLevel = 0;
		canGetGoods = 0;
		canGetEquip = 0;
		canGetMoney = 0;
		select_award = 0;
		canGetkey = false;

		curAward = null;
	}

	private static void doForm_evaluate() {
		switch (curStep) {
			case 1: {// 已经显示完了评价
				if (canGetkey && Key.IsKeyPressed(327680)) { // 按键确定
					CGame.curHero.batterTime = 0;
					CGame.setState((byte) 4);
				}
				break;
			}
			case 4: { // 物品选择
				if (Key.IsKeyPressed(4) || Key.IsKeyPressed(8)) { // 切换奖励
					// select_award only ever holds 0 (money) or 1 (item).
					select_award++;
					select_award %= 2;
				} else if (Key.IsKeyPressed(327680)) { // 选好后获得奖励
					if (select_award == 0) { // 获得金币
						tip = "你已获得" + canGetMoney + "金币";
						CGame.heros[0].addMoney(canGetMoney);
						isShowTip = true;
					} else { // 获得道具
						// Goods take priority over equipment. With both at -1, no award is made,
						// curAward stays null and step 5 draws only the tip.
						if (canGetGoods != -1) {
							curAward = CGoods.createGoods((short) 0, canGetGoods, null);
							CGame.heros[0].addAItem(curAward, true, null);
						} else
							if (canGetEquip != -1) {
								curAward = CGoods.createGoods((short) 1, canGetEquip,
										new int[] { 0, 0, 0 });
								CGame.heros[0].addAEquip(curAward, false, null);
							}
					}
					curStep = 5;
				}
				break;
			}
			case 5: { // 显示获得奖励
				if (isShowTip && UIUtil.showOver) {
					if (Key.IsAnyKeyPressed()) {
						isShowTip = false;
						UIUtil.clearData();
						tip = "";
						CGame.curHero.batterTime = 0;
						CGame.setState(CGame.preState);
					}
					break;
				}
				// Reached when no tip is pending, as with an item award. Confirm leaves at once.
				if (Key.IsKeyPressed(327680)) { // 确定退出UI
					CGame.curHero.batterTime = 0;
					CGame.setState(CGame.preState);
				}
				break;
			}
		}
	}

	private static void drawForm_evaluate(Graphics g) {
		switch (curStep) {
			case 0: { // 出现UI
				if (UIUtil.drawMoveFrame(g, 13, 0, 0, 0, 10)) {
					curStep = 1;
				}
				break;
			}
			case 1: { // 显示评价
				drawFrame(g, 13);
				evaluateTimer++;
				// Lines appear one by one after 10, 20, 30 and 40 frames. The record and title
				// checks run again on every frame past those marks.
				if (evaluateTimer > 10) {
					UIdata.drawTxt(g, CGame.heros[0].levelLXNumber + "连击", 13, 2, 20, 0xf2fb,
							-1, 0);
					// 更新最高连击记录
					Achievement.updatePersonalRecord((byte) 1, CGame.heros[0].levelLXNumber);
				}

				if (evaluateTimer > 20) {
					// batterTime * FPS_RATE / 1000 gives whole seconds. A product of 95000 yields
					// 95, shown as 1分35秒. The 30-second check passes only for time <= 30.
					int time = (int) (CGame.heros[0].batterTime * CGame.FPS_RATE / 1000L);
					if (time / 60 == 0 && time % 60 <= 30) {// 30秒内完成连击
						Title.checkCondition((byte) 2);
					}
					UIdata.drawTxt(g, time / 60 + "分" + time % 60 + "秒", 13, 3, 20, 0xf2fb, -1, 0);
				}

				if (evaluateTimer > 30) {
					if (CGame.heros[0].totalHurt == 0) {
						UIdata.drawTxt(g, "无伤", 13, 4, 20, 0xf2fb, -1, 0);
						Title.checkCondition((byte) 1);
					} else {
						UIdata.drawTxt(g, CGame.heros[0].totalHurt + "", 13, 4, 20, 0xf2fb, -1, 0);
					}
				}

				if (evaluateTimer > 40) {
					UIdata.drawTxt(g, "等级" + batterLevel, 13, 5, 20, 0xf2fb, -1, 0);
					// Confirm is ignored until the last line has shown, because doForm_evaluate
					// checks canGetkey.
					canGetkey = true;
				}
				break;
			}
			case 5: {
				if (curAward != null) {
					drawFrame(g, 18);
					UIdata.drawTxt(g, "获得奖励", 18, 3, 17, 0xf2fb, -1, 0);
					UIdata.drawTxt(g, curAward.getAllInfo(true), 18, 4, 20, 0xf2fb, -1, 0);
				} else {
					if (isShowTip)
						UIUtil.promptString(g, tip);
				}
				break;
			}
		}
	}

	/**
	 * 主菜单初始化
	 */
	public static void initForm_mainMenu() {
		for (int i = 0; i < UIUtil.MOUSE_IMAGES.length; i++) {
			// 设置要显示的鼠标坐标
			UIUtil.mouseShowPosX[i] = 69;
			UIUtil.mouseShowPosY[i] = 78;
		}
	}

	// 主菜单界面退出
	public static void exitForm_mainMenu() {
	}

	/**
	 * 主菜单处理
	 */
	public static void doForm_mainMenu() {
		setCurrent(1);
	}

	/**
	 * 绘制主菜单
	 */
	public static void drawForm_mainMenu(Graphics g) {
		drawFrame(g, 0);
	}

	public static void updateForm_mainMenu() {
	}

	public static void initpreproperty() {
		if (prePropertyliu == null)
			prePropertyliu = new short[CGame.heros[0].property.length];
		for (int i = 0; i < prePropertyliu.length; i++)
			prePropertyliu[i] = CGame.heros[0].property[i];
		showchazhi = true;
	}

	public static void initForm_property() {
		UIUtil.mouseShowPosX[0] = 69 - UIdata.UI_offset_X;
		UIUtil.mouseShowPosY[0] = 78 - UIdata.UI_offset_Y;
		// The array is allocated once and then reused. It holds the property values from before
		// putOnEquip or putOffEquip below, so changes can be compared against it.
		if (preProperty == null)
			preProperty = new short[CGame.heros[0].property.length];
		for (int i = 0; i < preProperty.length; i++)
			preProperty[i] = CGame.heros[0].property[i];
		dianImage = Tools.loadImage("dian");
		if (isPutOnEquip) {
			if (curGoods != null) {
				// The result code returned by putOnEquip indexes XHero.PUT_ON_RESULT for the tip
				// text.
				tip = XHero.PUT_ON_RESULT[CGame.heros[0].putOnEquip(curGoods)];
			}
		} else if (isPutOffEquip) {
			CGame.heros[0].putOffEquip(curOnGoods);
		}
	}

	public static void exitForm_property() {
		curOnGoods = null;
		property_index = -1;
		dianImage = null;
	}

	public static void doForm_property() {
		if (!handlerTip()) {
			if (Key.IsKeyPressed(131072)) {
				// Keys are reset before changing state, so this press does not carry into the next
				// form.
				Key.initKey();
				// Only preState 8 is returned to. Every other state goes to state 4.
				if (CGame.preState == 19) {
					CGame.setState((byte) 4);
				} else if (CGame.preState == 8) {
					CGame.setState(CGame.preState);
				} else {
					CGame.setState((byte) 4);
				}
			}
		}
	}

	public static void pointerForm_property(CGame ctrl, int x, int y) {
		int i;
		// Each touch on blocks 21 to 24 spends one point from property 38, whether the block was
		// already selected or newly picked. With no points left, it only changes the selection.
		for (i = 0; i < 4; i++) {
			if (UIUtil.isPointerInBlock(1, i + 21, x, y)) {
				pointpro[i] = true;
				reset = false;
				if (i != property_index) {
					property_index = i;
					if (CGame.heros[0].property[38] > 0) {
						CGame.heros[0].property[38]--;
						// Counters 34 to 37 track points spent per block. Only block 0 gives a
						// bonus on every point. The others pay out at multiples of their counter,
						// so the reset below divides by the same 2, 4 and 5.
						CGame.heros[0].property[property_index + 34]++;
						switch (property_index) {
							case 0:
								CGame.heros[0].property[6]++;
								break;
							case 1:
								// Counter 35 pays property 7 on every even value and property 39
								// on every multiple of 4. At 16 both rise.
								if (CGame.heros[0].property[property_index + 34] % 2 == 0) {
									CGame.heros[0].property[7]++;
								}
								if (CGame.heros[0].property[property_index + 34] % 4 == 0) {
									CGame.heros[0].property[39]++;
								}
								break;
							case 2:
								CGame.heros[0].property[3] += 5;
								CGame.heros[0].property[5] += 5;
								break;
							case 3:
								if (CGame.heros[0].property[property_index + 34] % 5 == 0) {
									CGame.heros[0].property[8]++;
								}
								break;
						}
					}
				} else {
					if (CGame.heros[0].property[38] > 0) {
						CGame.heros[0].property[38]--;
						CGame.heros[0].property[property_index + 34]++;
						switch (property_index) {
							case 0:
								CGame.heros[0].property[6]++;
								break;
							case 1:
								if (CGame.heros[0].property[property_index + 34] % 2 == 0) {
									CGame.heros[0].property[7]++;
								}
								if (CGame.heros[0].property[property_index + 34] % 4 == 0) {
									CGame.heros[0].property[39]++;
								}
								break;
							case 2:
								CGame.heros[0].property[3] += 5;
								CGame.heros[0].property[5] += 5;
								break;
							case 3:
								if (CGame.heros[0].property[property_index + 34] % 5 == 0) {
									CGame.heros[0].property[8]++;
								}
								break;
						}
					}
				}
			}
		}

		// Resetting puts each of the counters 34 to 37 back to 10 and refunds the excess into
		// property 38. Each bonus is taken back by the same rate it was granted. For example,
		// counter 37 at 17 refunds 7 points and lowers property 8 by 7/5 = 1.
		if (UIUtil.isPointerInBlock(1, 25, x, y)) {//重置
			// When property 0 of the current hero is 1, nothing is reset and only the tip is
			// shown.
			if (CGame.curHero.property[0] == 1) {
				tip = "当前没有属性点可重置!";
				isShowTip = true;
			} else {
				// Counter 34 must be read before it is set back to 10, or the refund would be
				// zero.
				int point = (CGame.heros[0].property[34]) - 10;
				CGame.heros[0].property[34] = 10;
				CGame.heros[0].property[6] -= point;
				CGame.heros[0].property[38] += point;

				point = (CGame.heros[0].property[35]) - 10;
				CGame.heros[0].property[35] = 10;
				CGame.heros[0].property[7] -= point / 2;
				CGame.heros[0].property[39] -= point / 4;
				CGame.heros[0].property[38] += point;

				reset = true;

				point = (CGame.heros[0].property[36]) - 10;
				CGame.heros[0].property[36] = 10;
				CGame.heros[0].property[3] -= point * 5;
				CGame.heros[0].property[5] -= point * 5;
				CGame.heros[0].property[38] += point;

				point = (CGame.heros[0].property[37]) - 10;
				CGame.heros[0].property[37] = 10;
				CGame.heros[0].property[8] -= point / 5;
				CGame.heros[0].property[38] += point;

				// Each learned skill is cleared and closed, and its price is added back to
				// property 11. Empty slots are skipped.
				Skill[] skills = CGame.curHero.skills;
				for (i = 0; i < skills.length; i++) {// 清除技能
					if (skills[i] != null && skills[i].hasLearn()) {
						skills[i].clear();
						skills[i].close();
						CGame.heros[0].property[11] += skills[i].getPrice();
					}
				}
			}
		}
	}
}
