package game;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;

// 宠物界面与商店界面的逻辑.
public class GameDoUI {
	/**
	 * Row 0 holds items. Rows 1 to 5 hold equipment grouped by part, where the part is
	 * EQUIP_INFO[id][3] and must be 0 to 4.
	 */
	private static short[][] showGoods_shopUI = new short[6][];
	public static byte shop_type;
	public static int shop_type_index;// 当前分类索引.
	public static byte dealer_index;// 当前显示的是哪个商店.
	public static CGoods curShopGoods = null;// 当前显示的货物

	public static short disCount;
	public static int pageCount;
	private static boolean isIntoSMS;
	public static int curPage;
	public static byte petsFirstState;
	private static boolean buyEVE = false;
	private static boolean buyANNA = false;
	public static boolean buysuceve = false;
	public static boolean buyfaileve = false;
	public static boolean buysucanna = false;
	public static boolean buyfailanna = false;
	public static boolean isShowTip;
	public static boolean ispointpetleft = false;
	public static boolean ispointpetright = false;
	public static boolean ispointhuchu = false;
	public static String tip = "";
	public static int zuanshinum = 100;// 钻石初始全部给100

	public static void buypetEVE() {
		// Each unlock costs 5 diamonds and the balance never drops below 0. Starting from 100 that
		// allows 20 purchases.
		if (zuanshinum >= 5) {
			zuanshinum -= 5;
			buysuceve = true;
			// The value at index 45 works as two flags: 1 means the type-2 pet is unlocked, 2 the
			// type-3 pet, 3 both. Buying one keeps the other, so 2 becomes 3 here, and 1 or 3 stay
			// as they are.
			if (CGame.systemVariates[45] == 0) {
				CGame.systemVariates[45] = 1;
			} else if (CGame.systemVariates[45] == 2) {
				CGame.systemVariates[45] = 3;
			}
			// Both outcomes leave the script UI the same way, to state 8, so a script-driven
			// purchase returns whether or not it succeeds.
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		} else {
			buyfaileve = true;
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		}
	}

	public static void buypetANNA() {
		if (zuanshinum >= 5) {
			zuanshinum -= 5;
			buysucanna = true;
			// The mirror of buypetEVE: 0 becomes 2, 1 becomes 3, and 2 or 3 stay unchanged.
			if (CGame.systemVariates[45] == 0) {
				CGame.systemVariates[45] = 2;
			} else if (CGame.systemVariates[45] == 1) {
				CGame.systemVariates[45] = 3;
			}
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		} else {
			buyfailanna = true;
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		}
	}

	public static CPet curPet = null;

	public static void doForm_Pets() {
		// While a tip is shown it takes the whole input of this frame.
		if (handlerTip()) {
			return;
		}
		// While a buy prompt is open, only confirm and back are read.
		if (buyEVE == false && buyANNA == false) {
			if (Key.IsKeyPressed(1)) {
				petsFirstState = 0;
			} else if (Key.IsKeyPressed(2)) {
				petsFirstState = 1;
			}

			if (Key.IsKeyPressed(65536)) {
				// 呼出或唤回
				if (CGame.systemVariates[9] == 0) {
					tip = "同伴暂未加入!";
					isShowTip = true;
					return;
				}
				if (CGame.curHero.carryPet == curPet) {
					// 唤回
					CGame.curHero.disbandPet();
					tip = "同伴已经唤回!";
				} else {
					// 呼出
					if (CGame.systemVariates[9] == 1 && curPet.property[14] == 3) {
						tip = "同伴暂时只能呼出伊芙!";
						isShowTip = true;
						return;
					}
					// A locked pet does not start a purchase here; the flag only opens the confirm
					// step handled in the else branch below.
					if (curPet.property[14] == 2
							&& CGame.systemVariates[45] != 1 && CGame.systemVariates[45] != 3) {
						buyEVE = true;
						return;
					}
					if (curPet.property[14] == 3
							&& CGame.systemVariates[45] != 2 && CGame.systemVariates[45] != 3) {
						buyANNA = true;
						return;
					}
					// Disband first so only one pet is ever carried.
					CGame.curHero.disbandPet();
					CGame.curHero.carryAPet(curPet);
					tip = "同伴已经呼出!";
				}
				isShowTip = true;
			} else if (Key.IsKeyPressed(131072)) {
				// Back from state 19 goes to state 4 instead of the previous state.
				if (CGame.preState == 19) {
					CGame.setState((byte) 4);
				} else {
					CGame.setState(CGame.preState);
				}
			}

			switch (petsFirstState) {
			case 0:
				if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
					setCurrent(4);
				} else if (Key.IsKeyPressed(8)
						|| Key.IsKeyPressed(128)) {
					setCurrent(7);
				}
				break;
			case 1:
				if (Key.IsKeyPressed(4) || Key.IsKeyPressed(8)) {
					// This takes the first pet in allPet order that is not the current one, so
					// both directions give the same result. With two pets it toggles between them.
					Enumeration e = CPet.allPet.elements();
					for (CPet cpt; e.hasMoreElements();) {
						cpt = (CPet) e.nextElement();
						if (cpt != curPet) {
							curPet = cpt;
							break;
						}
					}
				}
			}
		} else {
			if (Key.IsKeyPressed(327680)) {
				if (buyEVE) {
					CGame.isBuyyifu = true;
					MessageQQ.into_Message((byte) 6);
					buyEVE = false;
				} else if (buyANNA) {
					CGame.isBuyanna = true;
					MessageQQ.into_Message((byte) 7);
					buyANNA = false;
				}
			} else if (Key.IsKeyPressed(131072)) {
				buyEVE = false;
				buyANNA = false;
			}
		}

	}

	private static void pointerForm_Pets(CGame ctrl, int x, int y) {
		if (UIUtil.isPointerInBlock(6, 6, x, y)) {
			ispointhuchu = true;
			if (CGame.systemVariates[9] == 0) {
				tip = "同伴暂未加入!";
				isShowTip = true;
				return;
			}
			if (CGame.curHero.carryPet == curPet) {
				// 唤回
				CGame.curHero.disbandPet();
				tip = "同伴已经唤回!";
			} else {
				// 呼出
				if (CGame.systemVariates[9] == 1 && curPet.property[14] == 3) {
					tip = "同伴暂时只能呼出伊芙!";
					isShowTip = true;
					return;
				}
				// A tap on a locked pet opens the purchase message at once, with no confirm step
				// as on the key path.
				if (curPet.property[14] == 2
						&& CGame.systemVariates[45] != 1 && CGame.systemVariates[45] != 3) {
					CGame.isBuyyifu = true;
					MessageQQ.into_Message((byte) 6);
					return;
				}
				if (curPet.property[14] == 3
						&& CGame.systemVariates[45] != 2 && CGame.systemVariates[45] != 3) {
					CGame.isBuyanna = true;
					MessageQQ.into_Message((byte) 7);
					return;
				}
				CGame.curHero.disbandPet();
				CGame.curHero.carryAPet(curPet);
				tip = "同伴已经呼出!";
			}
			isShowTip = true;
		}
		// The dialog flags are checked on every tap, so one tap can close a dialog and also hit a
		// block below.
		if (buysuceve) {
			if (UIUtil.isPointerInBlock(31, 2, x, y)) {
				buysuceve = false;
			}
			if (UIUtil.isPointerInBlock(31, 5, x, y)) {
				buysuceve = false;
			}
		}
		if (buyfaileve) {
			if (UIUtil.isPointerInBlock(32, 2, x, y)) {
				buyfaileve = false;
				CGame.mianfeigetzuanshi();
			}
			if (UIUtil.isPointerInBlock(32, 5, x, y)) {
				buyfaileve = false;
			}
		}
		if (buysucanna) {
			if (UIUtil.isPointerInBlock(31, 2, x, y)) {
				buysucanna = false;
			}
			if (UIUtil.isPointerInBlock(31, 5, x, y)) {
				buysucanna = false;
			}
		}
		if (buyfailanna) {
			if (UIUtil.isPointerInBlock(32, 2, x, y)) {
				buyfailanna = false;
				CGame.mianfeigetzuanshi();
			}
			if (UIUtil.isPointerInBlock(32, 5, x, y)) {
				buyfailanna = false;
			}
		}
		// 切换宠物
		if (UIUtil.isPointerInBlock(6, 7, x, y)) {
			ispointpetright = true;
			petsFirstState = 1;
			Enumeration e = CPet.allPet.elements();
			for (CPet cpt; e.hasMoreElements();) {
				cpt = (CPet) e.nextElement();
				if (cpt != curPet) {
					curPet = cpt;
					break;
				}
			}
		}
		if (UIUtil.isPointerInBlock(6, 8, x, y)) {
			ispointpetleft = true;
			petsFirstState = 1;
			Enumeration e = CPet.allPet.elements();
			for (CPet cpt; e.hasMoreElements();) {
				cpt = (CPet) e.nextElement();
				if (cpt != curPet) {
					curPet = cpt;
					break;
				}
			}
		}

	}

	public static void drawForm_Pets(Graphics g) {
		drawFrame(g, 6);
		drawFrame(g, 0);
		UIdata.drawSLAni(g, 0, 7);
		// 召唤
		if (CGame.curHero.carryPet == curPet) {
			UIdata.drawSLAni(g, 6, 6);
		}
		if (ispointhuchu) {
			UIdata.drawSLAni(g, 6, 6);
		}
		switch (petsFirstState) {
		case 0:
			UIUtil.drawMoveMouse(g, 0, 5);
			break;
		case 1:
			UIUtil.drawMoveMouse(g, 6, 2);
			if (ispointpetleft) {
				UIdata.drawSLAni(g, 6, 8);
			}
			if (ispointpetright) {
				UIdata.drawSLAni(g, 6, 7);
			}
			break;
		}
		// This needs allPet to be non-empty, or nextElement throws.
		if (curPet == null) {// 默认显示第一个同伴
			curPet = (CPet) CPet.allPet.elements().nextElement();
		}
		short[] block = UIdata.getOffsetBlock(6, 2);
		g.drawImage(curPet.property[14] == 3 ? UI_1.pet2 : UI_1.pet1, block[0], block[1],
				0);
		CPet.drawActionInBlock(g, curPet, CPet.ACTION_ID_MAP[0], asc, 6, 3);
		int color = 0xffffff;
		block = UIdata.getOffsetBlock(6, 9);
		if (curPet.property[14] == 3) {
			g.drawImage(UI_1.petname2, block[0], block[1], 0);
			UIdata.drawTxt(g, "宝藏猎人", 6, 4, 0x11, color, 0, -1);
			UIdata.drawTxt(g, INFO.petSkillDesc[1][0], 6, 5, 0x11, color,
					0, 0);
		} else {
			g.drawImage(UI_1.petname1, block[0], block[1], 0);
			
			UIdata.drawTxt(g, "信仰光环", 6, 4, 0x11, color, 0, -1);
			UIdata.drawTxt(g, INFO.petSkillDesc[0][0], 6, 5, 0x11, color,
					0, 0);
		}
		if(isShowTip){
			UIUtil.promptString(g, tip);
		}
		// Only one purchase dialog is drawn. An EVE success takes priority over an EVE failure,
		// then the ANNA results.
		if(buysuceve){
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费5 ", 31, 4, 20, 0xffffff, -1, 0);
		}else if(buyfaileve){
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需5 ", 32, 4, 20, 0xffffff, -1, 0);
		}else if(buysucanna){
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费5 ", 31, 4, 20, 0xffffff, -1, 0);
		}else if(buyfailanna){
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需5 ", 32, 4, 20, 0xffffff, -1, 0);
		}
	}

	private static void initForm_shop() {
		showGoods_shopUI = new short[6][];
		// For any other shop_type every row stays null.
		switch (shop_type) {
			case 0 : {
				showGoods_shopUI[0] = Data.DEALER_GOODS[dealer_index];
				disCount = Data.DEALER_INFO[dealer_index][0];
				// The dealer's value is stored times ten in a short; 8 becomes 80.
				disCount *= 10;
				// Each part row is sized to the full equipment count so any split fits. The rows
				// are then trimmed to count; for example, 7 pieces with 3 of part 0 give row 1 a
				// length of 3.
				short[][] temp = new short[5][Data.DEALER_EQUIP[dealer_index].length];
				short[] count = new short[5];
				for (int i = 0; i < temp[0].length; i++) {
					short id = Data.DEALER_EQUIP[dealer_index][i];
					short part = Data.EQUIP_INFO[id][3];
					temp[part][count[part]++] = id;
				}
				for (int i = 0; i < 5; i++) {
					showGoods_shopUI[i + 1] = new short[count[i]];
					System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0,
							count[i]);
				}
				break;
			}
			case 1 :
			case 2 : {
				// Selling lists the hero's own goods by key, not by data id. Only items with
				// detail type 0 go into row 0.
				int tmpCount = 0;
				short[] goods = new short[CGame.heros[0].hsItemList.size()];
				Enumeration goodsEnum = CGame.heros[0].hsItemList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					if (tmpGoods.getDetailType() == 0) {
						goods[tmpCount++] = tmpGoods.getKey();
					}
				}
				showGoods_shopUI[0] = new short[tmpCount];
				System.arraycopy(goods, 0, showGoods_shopUI[0], 0, tmpCount);
				short[][] temp = new short[5][CGame.heros[0].hsEquipList.size()];
				short[] count = new short[5];
				goodsEnum = CGame.heros[0].hsEquipList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					short part = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
					temp[part][count[part]++] = tmpGoods.getKey();
				}
				for (int i = 0; i < 5; i++) {
					showGoods_shopUI[i + 1] = new short[count[i]];
					System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0,
							count[i]);
				}
				break;
			}
			case 3 : {
				int tmpCount = 0;
				showGoods_shopUI[0] = new short[UI_1.store_ItemList.size()];
				Enumeration goodsEnum = UI_1.store_ItemList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					if (tmpGoods.getDetailType() == 0) {
						showGoods_shopUI[0][tmpCount++] = tmpGoods.getKey();
					}
				}
				short[][] temp = new short[5][UI_1.store_EquipList.size()];
				short[] count = new short[5];
				goodsEnum = UI_1.store_EquipList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					short part = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
					temp[part][count[part]++] = tmpGoods.getKey();
				}
				for (int i = 0; i < 5; i++) {
					showGoods_shopUI[i + 1] = new short[count[i]];
					System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0,
							count[i]);
				}
				break;
			}
		}
	}

	private static void exitForm_shop() {
		// While isIntoSMS is set, the page and selection are kept for the return to the shop.
		if (isIntoSMS == false) {
			pageCount = 0;
			curPage = 0;
			shop_type = 0;
			curShopGoods = null;
			shop_type_index = 0;
		}
	}

	static short[] asc = new short[2];
}
