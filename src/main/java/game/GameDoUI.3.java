package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static handlers for the role-select, shop and save-slot forms. Each form has init, do (keys),
 * draw, pointer (taps) and exit methods, and all state lives in static fields shared between them.
 */
public class GameDoUI {
	
	public static byte archiveFirstState;
	public static boolean confirmDelRecord;
	private static int giftBoxIndex;
	public static boolean isShowTip;
	public static byte petsFirstState;
	private static byte select_archive;
	static Image shopJianTouImage;
	static byte blink = 0;
	public static CPet curPet = null;
	static short[] asc = new short[2];
	static boolean notEnoughBoxStone = false;
	public static String tip = "";
	public static boolean bAchieveShowWinMove = false;
	public static int zuanshinum = 100;
	
	/**
	 * 选择角色确认选择
	 *
	 */
	public static void pointerForm_sRole(CGame ctrl,int px, int py) {
		if (UIUtil.isPointerInBlock(25, 7, px, py)) {
			ctrl.keyPressed(7);
		}
		// Open purchase dialogs take taps first, and each branch returns, so a tap that closes a
		// dialog does not also select a role.
		if(isopenherook){
			if (UIUtil.isPointerInBlock(31, 2, px, py)) {
				isopenherook = false;
				return;
			}
			if (UIUtil.isPointerInBlock(31, 5, px, py)) {
				isopenherook = false;
				return;
			}
		}
		if(isopenherofail){
			if (UIUtil.isPointerInBlock(32, 2, px, py)) {
				isopenherofail = false;
				CGame.mianfeigetzuanshi();
				return;
			}
			if (UIUtil.isPointerInBlock(32, 5, px, py)) {
				isopenherofail = false;
				return;
			}
		}
		// A tap on the role that is not selected only selects it. A tap on the role already
		// selected sends key 6.
		for (int i = 0; i < 2; i++) {
			if (UIUtil.isPointerInBlock(25, 2+i, px, py)) {
				if(roleIndex!=i){
					roleIndex = (short) i;
				}else{	
					ctrl.keyPressed(6);					
				}
			}	
		}
	}
	


	
	public static void initForm_sRole() {
		CGame.loadAnimation("animation.mp3", new int[] { 0, 1 },
				CGame.animations, CGame.aniMlgs);
		Animation.setMlgs(CGame.aniMlgs);
		sRoleAnimationDone = false;
	}
	static short roleIndex = 0;
	private static boolean sRoleAnimationDone = false;
	public static boolean isopenherook = false;
	public static boolean isopenherofail = false;
	public static void exitForm_sRole() {

	}
	 
	public static boolean[] isopenhero = {true,true};
	public static void openhero(){
		// The price is 5 and is taken only when at least 5 is held, so zuanshinum never goes
		// negative here (7 becomes 2). Either flag makes drawForm_sRole show dialog 31 or 32.
		if(zuanshinum>=5){
			zuanshinum-=5;
			isopenhero[roleIndex] = true;
			isopenherook = true;
			MessageQQ.saveMessageData();
		}else{
			isopenherofail = true;
		}
	}
	public static void doForm_sRole() {
		if (Key.IsKeyPressed(131072)) {
			Key.initKey();
			exitForm_sRole();
			UI_1.MM_State = 1;
			CGame.setState((byte) 2);
		}
		if (Key.IsKeyPressed(327680)) {
			// Both roles start unlocked in isopenhero. A locked role tries a purchase instead of
			// starting the game.
			if(isopenhero[roleIndex]){
				Record.readEach = true;
				CGame.heroAniID = roleIndex;
				CGame.setState((byte) 15);
			}else{
				openhero();
			}

		}
		// Either key toggles roleIndex between 0 and 1. asc is cleared so the newly selected
		// role's drawAction state does not carry over from the other role.
		if (Key.IsKeyPressed(8) || Key.IsKeyPressed(4)) {
			if(roleIndex==0){
				roleIndex=1;
			}else {
				roleIndex = 0;
			}
			asc[0]=0;
			asc[1]=0;
		}
		
	}

	
	 
	public static void drawForm_sRole(Graphics g) {
		// The entry animation runs until drawMoveFrame returns true. initForm_sRole clears this
		// flag, so it replays on every entry.
		if (!sRoleAnimationDone) {
			if (UIUtil.drawMoveFrame(g, 25, 0, 0, 0, 11)) {
				sRoleAnimationDone = true;
			}
		} else {
			drawFrame(g, 25);// 画选人界面
			UIdata.drawSLAni(g, 25, roleIndex + 2);
			short[] animations_rect;
			int blockIndex ;
			
				// The selected role is drawn at block 4 for role 0 and block 5 for role 1. The
				// other role is drawn at the other block with CGame.bbasc.
				if (roleIndex == 0) {
					 blockIndex = 4;
				} else {
					 blockIndex = 5;
				}
			// 求裁剪区域中心偏移
			animations_rect = UIdata.getOffsetBlock(25, blockIndex);
			
			Animation anim = CGame.animations[roleIndex];
			int color = 0xffffff;
			if(roleIndex==0){
				short[] animations_rect2 = UIdata.getOffsetBlock(25, 5);
				UIdata.drawTxt(g, "初级向近战职业,操纵多把利刃瞬间撕裂敌人,拥有瞬闪等攻守兼备的技能,即使落于敌人包围之中也有人游刃有余",
						25, 6, 17, color, -1, 0);
				anim.drawAction(g, 33, asc, animations_rect[0]+animations_rect[2]-55, animations_rect[1]+animations_rect[3]+2, false);
				CGame.animations[1].drawAction(g, 0, CGame.bbasc, animations_rect2[0]+animations_rect2[2]-55, animations_rect2[1]+animations_rect2[3]+2, false);
			}else{
				short[] animations_rect2 = UIdata.getOffsetBlock(25, 4);
				anim.drawAction(g, 33, asc, animations_rect[0]+animations_rect[2]-55, animations_rect[1]+animations_rect[3]+2, false);
				CGame.animations[0].drawAction(g, 0, CGame.bbasc, animations_rect2[0]+animations_rect2[2]-55, animations_rect2[1]+animations_rect2[3]+2, false);
				UIdata.drawTxt(g, "中高级向远程职业,以枪械作为主要武器进行远程战,虽然也有近距离的脚踢技能,但远距离进攻为他们选择的主要方式,善于设置陷阱召唤等技能",
						25, 6, 17, color, -1, 0);
			}
			if(isopenherook){
				drawFrame(g, 31);
				UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
				UIdata.drawTxt(g, "功能已购买，消费5 ", 31, 4, 20, 0xffffff, -1, 0);
			}else if(isopenherofail){
				drawFrame(g, 32);
				UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
				UIdata.drawTxt(g, "开启本功能需5 ", 32, 4, 20, 0xffffff, -1, 0);
			}
		}		
	}
	
	public static void initForm_mainShop(){
		shopJianTouImage = Tools.loadImage("shopjiantou");
	}

	public static int mainShopIndex = 0;
	public static byte MAINSHOP_page = 0;//消费菜单
	/**
	 * Each entry is a message index passed to into_Message, and -1 marks the gift-box entry.
	 * mainShopIndex indexes this array, so it must stay within 0..6.
	 */
	static byte[] costMenu = { 4, 5, 3, 2, 8, 1,-1};// 消费菜单
	public static void exitForm_mainShop(){
		MAINSHOP_page = 0;
		shopJianTouImage = null;
	}
	public static void doForm_mainShop() {
		if (!handlerTip()) {
			switch (MAINSHOP_page) {
			case 0:
				if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					if (CGame.preState == 19) {
						CGame.setState((byte) 4);
					}else if(CGame.preState == 8){
						CGame.setState(CGame.preState);
					} else {
						CGame.setState((byte) 4);
					}
					mainShopIndex = 0;
				}
				if (Key.IsKeyPressed(327680)) {
					int messageIndex = costMenu[mainShopIndex];
					// This opens page 3 on the first unclaimed box. If every box is claimed, the
					// page stays 0, and the method returns in both cases.
					if(messageIndex==-1){
						for (int i = 0; i < MessageQQ.giftBox.length; i++) {
							if(!MessageQQ.giftBox[i]){
								giftBoxIndex = i;
								MAINSHOP_page = 3;
								break;
							}
						}
						return;
					}
					if(messageIndex == 2){
						// Level purchase is refused when property[0] is 116 or more, or 56 or more
						// while isBuyLevel[8] is unset.
						if((!MessageQQ.isBuyLevel[8]&&CGame.curHero.property[0]>=56)||CGame.curHero.property[0]>=116){
							isShowTip = true;
							tip = "亲, 当前不可购买等级!";
							notEnoughBoxStone = false;
							return;
						}
					}
					if(messageIndex == 9){
						setCurrent(29);
						return;
					}
					// For one-time items, an item already bought only shows a tip. Otherwise the
					// matching CGame flag is set for index 3 or 8 before into_Message.
					if(MessageQQ.isBuyOnce[messageIndex]){
						if(MessageQQ.isBuyLevel[messageIndex]){
							isShowTip = true;
							tip = "亲, 已经成功购买!";
							return;
						}else{
							if(messageIndex == 3){
								CGame.isBuyshuangbei = true;
							}
							if(messageIndex == 8){
								CGame.isBuydengjishangxian = true;
							}						
							MessageQQ.into_Message((byte)messageIndex);
						}
							
					}else{
						MessageQQ.into_Message((byte)messageIndex);
					}
				}
				break;
			case 1:
			case 2: 
				if (Key.IsKeyPressed(131072)) {
					MAINSHOP_page = 0;
				}
				if (Key.IsKeyPressed(327680)) {

				}
				break;
			case 3:
				if (Key.IsKeyPressed(131072)) {
					MAINSHOP_page = 0;
					break;
				}
				if (Key.IsKeyPressed(65536)) {
					// A box can be claimed only once total_consumer reaches its giftBoxPay value.
					// With a pay of 30 and a total of 20 it is refused.
					if(MessageQQ.giftBoxPay[giftBoxIndex]>MessageQQ.total_consumer){
						isShowTip = true;
						tip = "亲, 无法获取!";
						return;
					}
					if (MessageQQ.giftBox[giftBoxIndex]) {
						isShowTip = true;
						tip = "亲, 当前礼包已经领取!";
					} else {
						// Each case marks its box claimed after adding the items, and
						// saveMessageData persists that afterwards.
						switch (giftBoxIndex) {
						case 0:
							
							CGoods box1  = CGoods.createGoods((short)0, (short)31, new int[]{0,0,0});
							CGame.curHero.addItem(box1, 5, false);

							box1  = CGoods.createGoods((short)0, (short)0, new int[]{0,0,0});
							CGame.curHero.addItem(box1, 10, false);
							
							box1  = CGoods.createGoods((short)0, (short)4, new int[]{0,0,0});
							CGame.curHero.addItem(box1, 10, false);
	
							CGame.totalMoney += 3000;
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 1:
							// Ids 26 to 30: five kinds, 5 of each.
							for (int i = 26; i < 31; i++) {
								CGoods stone  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(stone, 5, false);
							}
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 2:
							for (int i = 31; i < 36; i++) {
								CGoods stone  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(stone, 3, false);
							}
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 3:
							for (int i = 26; i < 31; i++) {
								CGoods stone  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(stone, 10, false);
							}
							
							CGoods stone = CGoods.createGoods((short)0, (short)39, new int[]{0,0,0});
							CGame.curHero.addItem(stone, 3, false);
							
							stone  = CGoods.createGoods((short)0, (short)38, new int[]{0,0,0});
							CGame.curHero.addItem(stone, 3, false);
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 4:
							for (int i = 33; i < 38; i++) {
								CGoods box  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(box, 3, false);
							}
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 5:
							for (int i = 36; i < 40; i++) {
								CGoods b  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(b, 5, false);
							}
							CGame.totalMoney += 100000;
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						}
						MessageQQ.saveMessageData();
						isShowTip = true;
						tip = "亲, 已经获得礼包, 请查看背包!";

						// giftBoxIndex moves to the next unclaimed box. If none remain it keeps
						// the last index, which the draw code compares against the final box to
						// show "礼包送完".
						for (int i = 0; i < MessageQQ.giftBox.length; i++) {
							if(!MessageQQ.giftBox[i]){
								giftBoxIndex = i;
								break;
							}
						}
					}
				}				
				break;
			default:
				break;			
			}		
		}		
	}
	 
	public static void drawForm_mainShop(Graphics g) {
		switch (MAINSHOP_page) {
		case 0://主消费菜单
			drawFrame(g, 22);
			UIdata.drawSLAni(g, 22, mainShopIndex + 2);
			for (int i = 0; i < costMenu.length; i++) {
				if(costMenu[i]==-1){
					int color = 0xff00ff;
					if(MessageQQ.total_consumer>=MessageQQ.giftBoxPay[giftBoxIndex]){
						if(giftBoxIndex==MessageQQ.giftBoxPay.length-1){
							UIdata.drawTxt(g, "礼包送完", 22, i+2, 17, color, 0, -1);
						}else{
							// blink wraps to 0 at 127, so the byte never overflows to a negative
							// value.
							blink+=1;
							if(blink == 127){
								blink = 0;
							}
							if(blink%5 == 0){
							}
						}
					}					
				}
			}
			if (shopJianTouImage != null) {
			}
			if (isShowTip) {
				UIUtil.promptString(g, tip);
			}						
			break;
			
		case 1:
		case 2:
			drawFrame(g, 22);
			drawFrame(g, 21);
			UIdata.drawTxt(g, "您尚未开启此功能，是否转到计费菜单?", 21, 4, 17, 0xf2fb, -1, 0);
			break;
		case 3:
			drawFrame(g, 20);
			UIdata.drawTxt(g, "增值礼包", 20, 2, 17, 0, -1, 0);
			UIdata.drawTxt(g, "获取", 20, 4, 20, 0xf2fb, -1, 0);
			UIdata.drawTxt(g, "返回", 20, 5, 20, 0xf2fb, -1, 0);
			String content;
			int money = MessageQQ.giftBoxPay[giftBoxIndex];
			// With money 50 and a total of 20, the text starts with "还需要30元".
			if(money > MessageQQ.total_consumer){
				content = "还需要"+(money-MessageQQ.total_consumer)+"元"+ dConfig.giftBox[giftBoxIndex];
			}else{
				content = dConfig.giftBox[giftBoxIndex];					
			}			
			UIdata.drawTxt(g, content, 20, 6, 20, 0xf2fb, -1, 0);
			if (isShowTip) {
				UIUtil.promptString(g, tip);
			}						
			break;
		default:
			break;							
		}		
	}


	public static String archiveConfirmTempString = null;
	public static void initForm_archive() {
		select_archive = 0;
		archiveFirstState = 0;
		Record.readRecordInfo();
	}

	public static void exitForm_archive() {
		bAchieveShowWinMove=true;
		// A fresh array replaces asc rather than clearing the shared one.
		asc = new short[2];
	}

	public static void doForm_archive() {
		if (!handlerTip()) {
			// RECORD_CUR_ID is 1-based (1..3) from select_archive 0..2. Per-slot arrays are
			// indexed with RECORD_CUR_ID-1.
			Record.RECORD_CUR_ID  = (byte) (select_archive+1);
			switch (archiveFirstState) {
			case 1:
				// Deleting only asks for confirmation. An empty slot shows a tip instead.
				if (Key.IsKeyPressed(16) ) {
					// delete
					if (Record.savedHeroTemp[Record.RECORD_CUR_ID - 1] != null) {
						archiveConfirmTempString = "确认删除该存档?";
						confirmDelRecord = true;
					} else {
						tip = "当前存档为空！";
						isShowTip = true;
					}
					break;
				}
				if (Key.IsKeyPressed(327680)) {
					// startOrLoad
					Record.readEach = true;
					// A confirmed delete clears all three stores for the slot, resets its
					// achievements, play time, played flag and money, then writes the PUB store
					// again.
					if (confirmDelRecord) {
						Record.deleteRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
						// 成就
						CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID-1] = new boolean[26];
						CGame.totalMoney = 0;
						Record.play_timer_totle[Record.RECORD_CUR_ID-1] = 0;
						CGame.played[Record.RECORD_CUR_ID-1] = false;
						archiveConfirmTempString = null;
						confirmDelRecord = false;
						Record.saveToRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
					} else {
						// An empty ROL store starts a new game at level 0 and still reads the
						// slot's PUB store and message data.
						if (!Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID)) {//当该存档为空时
							UI_1.exitStart_Continue();
							CGame.curLevelID = 0;
							UI_1.start_continue = 0;
							CGame.totalMoney = 0;
							CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID-1] = new boolean[26];
							Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
							MessageQQ.readMessageData();
							CGame.FPS_RATE = 50;
							CGame.setState((byte) 17);
							setCurrent(25);
							//开始游戏
							break;
						}else if (Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID)) {
							UI_1.exitStart_Continue();
							UI_1.start_continue = 1;
							// The SEN, ROL and PUB stores and message data are read before
							// initLoad_continue, which uses the curLevelID they set.
							Record.readFromRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
							Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
							Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
							MessageQQ.readMessageData();
							CGame.initLoad_continue(CGame.curLevelID);
						}
					}
					break;
				}

				// Back first cancels a pending delete. Only without one does it leave the form.
				if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					if (confirmDelRecord) {
						archiveConfirmTempString = null;
						confirmDelRecord = false;
					} else {
						UI_1.ReFromBattle = false;
						UI_1.exitStart_Continue();
						CGame.setState((byte) 2);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	public static void pointerForm_archive(CGame ctrl, int px, int py) {
		// A tap while a tip is shown forwards key 5 before handlerTip is checked.
		if(isShowTip){ctrl.keyPressed(5);}
		if (!handlerTip()) {
			if (confirmDelRecord) {
				if (UIUtil.isPointerInBlock(21, 2, px, py)) {
					ctrl.keyPressed(6);
				}
				if (UIUtil.isPointerInBlock(21, 3, px, py)) {
					ctrl.keyPressed(7);
				}
			} else {
				switch (archiveFirstState) {
				case 1:
					if (UIUtil.isPointerInBlock(19, 5, px, py)) {
						ctrl.keyPressed(6);
						break;
					} else if (UIUtil.isPointerInBlock(19, 6, px, py)) {
						ctrl.keyPressed(7);
						break;
					} else if (UIUtil.isPointerInBlock(19, 7, px, py)) {
						ctrl.keyPressed(48);
						break;
					}
					// The first tap on a slot selects it, and a second tap on the same slot sends
					// key 5.
					for (byte i = 0; i < 3; i++) {
						if (UIUtil.isPointerInBlock(19, 2+i, px, py)) {
							if(select_archive==i){
								ctrl.keyPressed(5);									
							}else{
								select_archive = i;
							}
							break;
						}
					}
					break;
				default:
					break;
				}
			}
		}
	}

	public static void drawForm_archive(Graphics g) {
		switch (archiveFirstState) {
		case 0:
			// State 0 plays the entry animation. doForm_archive acts only once this sets state 1.
			if (UIUtil.drawMoveFrame(g, 19, 0, 0, 0, 11)) {
				archiveFirstState = 1;
			}
			break;
		case 1:

			drawFrame(g, 19);
			UIdata.drawSLAni(g, 19, 2+select_archive);
			for(int j=0;j<3;j++){
				short[] arr = UIdata.getBlock(19, j+2);
				UITools.drawVScrollString(g, Record.recordInfo[j], 10, arr[0]
						- UIdata.UI_offset_X, arr[1] - UIdata.UI_offset_Y-5,
						arr[2], arr[3], 17, select_archive == j ? 0xeaff
								: 0x8080, -1);					
			}
			UIdata.drawProString(g, "点击删除存档", 19, 7, 17, 0xff0000, -1);
			if (confirmDelRecord) {
				drawFrame(g, 21);
				UIdata.drawTxt(g, archiveConfirmTempString, 21, 4, 17, 0xf2fb,
						-1, 0);
			}
			if (isShowTip) {
				UIUtil.promptString(g, tip);
			}
			
			break;
		default:
			break;
		}

	}

	private static void pointerForm_Map(CGame ctrl, int px, int py) {
		if (UIUtil.isPointerInBlock(5, 5, px, py)) {
			ctrl.keyPressed(6);
		}else if (UIUtil.isPointerInBlock(5, 2, px, py)) {
			ctrl.keyPressed(7);
		}
	}	
	
	
	private static void initForm_Pets(){
		petsFirstState = 0;
	}
	private static void exitForm_Pets(){
		petsFirstState = 0;
		curPet = null;
	}
}
