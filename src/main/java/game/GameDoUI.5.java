package game;

import javax.microedition.lcdui.Graphics;

/**
 * Handles input and drawing of the in-game shop and storage screens; all state is static and
 * shared between frames.
 */
public class GameDoUI {

	public static int curFrame = 1;
	public static String tip = "";

	public static boolean isShowTip = false;

	public static byte shopFirstState;// 0选择大菜单 1:选择小菜单 2确认选择

	public static byte shop_type;// 商店交易方式 0:买入 1:卖出 2:入库 3:出库 (前2种为进入商店时的交易方式 后2种是从仓库里进出的方式)
	public static byte dealer_index;

	public static int shop_type_index;// 商品类型索引
	public static int shop_weapon_index = -1;// 商品索引
	/**
	 * Indexed by shop_type 0..3 to label the trade in tips and dialogs.
	 */
	private static final String[] SHOP_TYPE_STR = {INFO.SHOP_TYPE_STR[0], INFO.SHOP_TYPE_STR[1], INFO.SHOP_TYPE_STR[2],
			INFO.SHOP_TYPE_STR[3]};

	private static short buyCount;// 购买数量

	/**
	 * Percent applied to buy prices, so 100 means full price.
	 */
	public static short disCount; // 打折, 0-100

	public static int curPage;

	public static int pageCount;

	public static CGoods curShopGoods = null;

	/**
	 * One goods-id list per category, indexed by shop_type_index 0..5.
	 */
	private static short[][] showGoods_shopUI = new short[6][];// 显示的货物集合

	private static boolean isIntoSMS;// 是否进入短信的界面
	private static String into_sms_str;// 进入短信的提示信息
	private static byte status_before_into_sms;// 进入短信前的状态

	public static void doForm_shop() {
		isIntoSMS = false;
		// While handlerTip() returns true, no shop input is processed this frame.
		if (handlerTip()) {
			return;
		}

		switch (shopFirstState) {
			case 0:
				if (Key.IsKeyPressed(2) || Key.IsKeyPressed(327680)) {
					shopFirstState = 1;
					shop_weapon_index = 0;
					curPage = 0;
				} else if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					// Leaving from previous state 19 goes to state 4 instead of back to 19.
					if (CGame.preState == 19) {
						CGame.setState((byte) 4);
					} else {
						CGame.setState(CGame.preState);
					}
				} else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
					// Steps back through the 6 categories with wraparound: (0 + 5) % 6 = 5.
					shop_type_index = (shop_type_index + 5) % 6;
				} else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128)) {
					shop_type_index = (shop_type_index + 1) % 6;
				}
				break;
			case 1:

				// The highlighted goods are resolved lazily here; every cursor move below clears
				// curShopGoods so the next frame resolves the new slot.
				if (curShopGoods == null) {
					if (shop_type == 0) {
						if (shop_weapon_index < showGoods_shopUI[shop_type_index].length) {
							curShopGoods = CGoods.createGoods(
									(short) ((shop_type_index == 0) ? 0 : 1),
									showGoods_shopUI[shop_type_index][shop_weapon_index], new int[]{0, 0, 0});
							// Goods whose short description is neither "0" nor empty, and are
							// non-item with a nonzero detail type, get flag 13 set, which the draw
							// code shows in its own colour.
							if (!curShopGoods.getDescPredigest().equals("0")) {
								if (!curShopGoods.getDescPredigest().equals("")) {
									if (curShopGoods.getDetailType() != 0 && shop_type_index != 0) {
										curShopGoods.property[13] = 1;
									}
								}

							}

						}
					} else if (shop_type == 1 || shop_type == 2) {
						// By operator precedence, the item list is checked only for category 0,
						// while the equipment-list clause applies to any category.
						if ((shop_type_index == 0 && !CGame.heros[0].hsItemList.isEmpty()
								&& shop_weapon_index < showGoods_shopUI[shop_type_index].length) || (
								!CGame.heros[0].hsEquipList.isEmpty() && shop_weapon_index < showGoods_shopUI[shop_type_index].length)) {
							curShopGoods = (CGoods) (shop_type_index == 0 ? CGame.heros[0].hsItemList
									.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]) :
									CGame.heros[0].hsEquipList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]));
						}
					} else if (shop_type == 3) {
						if ((shop_type_index == 0 && !UI_1.store_ItemList.isEmpty()
								&& shop_weapon_index < showGoods_shopUI[shop_type_index].length) || (
								!UI_1.store_EquipList.isEmpty() && shop_weapon_index < showGoods_shopUI[shop_type_index].length)) {
							curShopGoods = (CGoods) (
									shop_type_index == 0 ? UI_1.store_ItemList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index])
											: UI_1.store_EquipList
											.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]));
						}
					}
				}

				if (Key.IsKeyPressed(32)) {
					shop_type_index = (shop_type_index + 5) % 6;
					shopFirstState = 0;
					shop_weapon_index = -1;
					curShopGoods = null;
				} else if (Key.IsKeyPressed(128)) {
					shop_type_index = (shop_type_index + 1) % 6;
					shopFirstState = 0;
					shop_weapon_index = -1;
					curShopGoods = null;
				} else if (Key.IsKeyPressed(4)) {
					shop_weapon_index = shop_weapon_index > 0 ? shop_weapon_index - 1 : shop_weapon_index;
					// Steps back a page once the cursor falls below the first index of the current
					// page (curPage * 21).
					if ((shop_weapon_index < curPage * 21 && curPage > 0)) {
						curPage--;
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(8)) {
					// Moves right one slot. It only stays put when already past the end of the
					// list and on the last slot of a page (slot 20 of 0..20).
					shop_weapon_index = ((shop_weapon_index >= showGoods_shopUI[shop_type_index].length)
							&& (shop_weapon_index % 21 == 20)) ? shop_weapon_index : shop_weapon_index
							+ 1;
					if ((shop_weapon_index >= (curPage + 1) * 21)) {
						curPage++;
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(1)) {
					// A row holds 8 slots, so moving up from the first row leaves the grid and
					// returns to the category menu.
					if (shop_weapon_index < 8) {
						shopFirstState = 0;
						shop_weapon_index = -1;
					} else {
						shop_weapon_index -= 8;
						if ((shop_weapon_index < curPage * 21 && curPage > 0)) {
							curPage--;
						}
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(2)) {
					int temp = shop_weapon_index / 21 + 1;
					// Moves down a row of 8 if a further page exists or the slot within the page
					// is below 16; otherwise the cursor stays.
					shop_weapon_index = (((temp) * 21 + 1 <= showGoods_shopUI[shop_type_index].length)
							|| (shop_weapon_index % 21 < 16)) ? shop_weapon_index + 8
							: shop_weapon_index;
					if ((shop_weapon_index >= (curPage + 1) * 21 && curPage < pageCount)) {
						curPage++;
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(327680)) {
					if (shop_weapon_index < showGoods_shopUI[shop_type_index].length) {
						if (curShopGoods != null) { // 非空物品
							shopFirstState = 2;
							buyCount = 1;
						}

					}
				} else if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					shopFirstState = 0;
					shop_weapon_index = -1;
					curPage = 0;
					curShopGoods = null;
				}

				break;
			case 2:
				if (Key.IsKeyPressed(327680)) {
					int temp = 0;
					switch (shop_type) {
						case 0:

							// Discounted unit price, with disCount as a percent and integer
							// division truncating, e.g. 199 * 80 / 100 = 159.
							temp = curShopGoods.getPrice() * disCount / 100;
							if (CGame.totalMoney >= buyCount * temp) {
								for (int i = 0; i < buyCount; i++) {
									if (shop_type_index == 0) {
										// Each bought item is a fresh goods built from the id in
										// property[1], added once per unit.
										CGoods gtemp = CGoods.createGoods((short) 0,
												curShopGoods.property[1], null);
										CGame.heros[0].addAItem(gtemp, false, null);
									} else {

										CGame.heros[0].addAEquip(curShopGoods, false, null);
									}

								}
								curShopGoods = null;
								CGame.heros[0].addMoney(-temp * buyCount);
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
							} else {
								tip = "金钱不足!";
								isShowTip = true;
							}
							break;
						case 1:
							if (curShopGoods.getPrice() == 0) {
								isShowTip = true;
								tip = "当前物品不可卖出！";
								shopFirstState = 1;
								return;
							}
							// property[2] is the held quantity; no more than that can be traded.
							if (curShopGoods.property[2] >= buyCount) {
								if (shop_type_index == 0) {
									CGame.heros[0].dropItem(curShopGoods, buyCount);
								} else {
									if (!CGame.heros[0].dropAEquip(curShopGoods, buyCount) && curShopGoods.property[6] == 1) {
										isShowTip = true;
										tip = "不能出售正在使用的装备!";
										shopFirstState = 1;
										return;
									}
								}

								// Selling pays a quarter of the full total; * binds before >>, so
								// e.g. price 100 × 3 = 300 >> 2 = 75, not 25 × 3.
								CGame.heros[0].addMoney(curShopGoods.getPrice() * buyCount >> 2);
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
								curShopGoods = null;
							} else {
								tip = "对不起,数量不足!";
								shopFirstState = 1;
								curShopGoods = null;
								isShowTip = true;
							}
							break;
						case 2:
							if (curShopGoods.property[2] >= buyCount) {
								if (shop_type_index == 0) {
									CGame.heros[0].dropItem(curShopGoods, buyCount);
									CGoods temp1 =
											CGoods.createGoods((short) 0, curShopGoods.property[1], null);
									UI_1.addAItem(temp1, buyCount);
								} else {
									if (!CGame.heros[0].dropAEquip(curShopGoods, buyCount)) {
										isShowTip = true;
										tip = "不能存入正在使用的装备!";
										shopFirstState = 1;
										curShopGoods = null;
										return;
									}
									UI_1.addAEquip(curShopGoods);

								}
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
								curShopGoods = null;
							} else {
								tip = "对不起,你的装备数量不足!";
								isShowTip = true;
							}
							break;
						case 3:
							if (curShopGoods.property[2] >= buyCount) {
								if (shop_type_index == 0) {
									// Withdrawing items lowers the stored count and drops the
									// storage entry when it reaches zero.
									curShopGoods.property[2] -= buyCount;
									if (curShopGoods.property[2] <= 0) {
										UI_1.store_ItemList.remove(curShopGoods.getKey() + "");
									}
									CGoods temp1 =
											CGoods.createGoods((short) 0, curShopGoods.property[1], null);

									for (int i = 0; i < buyCount; i++) {
										CGame.heros[0].addAItem(temp1, false, null);
									}
								} else {
									UI_1.store_EquipList.remove(curShopGoods.getKey() + "");
									CGame.heros[0].addAEquip(curShopGoods, false, null);
								}
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
								curShopGoods = null;
							}
							break;
					}
					// Runs after every confirmed trade, but the early returns for unsellable or
					// in-use goods skip it.
					initForm_shop();
				} else if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					shopFirstState = 1;
				} else if (shop_type_index == 0 && Key.IsKeyPressed(4)) {
					// Quantity can change only for items (category 0); equipment is always traded
					// one at a time.
					buyCount = buyCount > 1 ? --buyCount : buyCount;
				} else if (shop_type_index == 0 && Key.IsKeyPressed(8)) {
					if (shop_type != 0) {
						short temp = curShopGoods.property[2];
						// For sell, deposit and withdraw, the count is capped at the quantity held
						// in property[2]. Buying is uncapped here and checked against money on
						// confirm.
						buyCount = buyCount < temp ? ++buyCount : buyCount;
					} else {
						buyCount++;
					}
				}
				break;

			case 3:
				if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					// Closing the message screen restores the state saved before entering it.
					shopFirstState = status_before_into_sms;

				}
				break;
		}
	}

	public static void drawForm_shop(Graphics g) {

		drawFrame(g, 10);

		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 10, 34, true, 0);

		if (shop_type_index != -1) {
			UIdata.drawSLAni(g, 10, shop_type_index + 2);
			if (shop_weapon_index != -1) {
				UIdata.drawSLAni(g, 10, shop_weapon_index % 21 + 8);// 标号从8开始

				if (shop_weapon_index < showGoods_shopUI[shop_type_index].length && curShopGoods != null) {
					int price = 0;

					switch (shop_type) {
						case 0:
							price = curShopGoods.getPrice() * disCount / 100;
							break;
						case 1:
							price = curShopGoods.getPrice() >> 2;
							break;
						default:
							break;
					}
					UIUtil.drawImageNumInBlockWithDeviation(g, price, 10, 32, true, 0);

					if (shop_type == 0 && dealer_index == 8) {
						UIdata.drawTxt(g, curShopGoods.getName(), 10, 33, 20, 62203, -1, 0);

					}

				}

			}

			// 总页数
			pageCount = (showGoods_shopUI[shop_type_index].length % 21 == 0) ? showGoods_shopUI[shop_type_index].length
					/ 21 : showGoods_shopUI[shop_type_index].length / 21 + 1;

			if (pageCount > 1) {
				UIUtil.drawScrollBar1(g, 10, 40, curPage, pageCount);
			}

			int iconID = -1;
			int blockId;
			int temp_index;

			int cl = 62203;

			// Only the 21 slots of the current page are drawn, each in block 8 + (i % 21).
			for (int i = curPage * 21; i < showGoods_shopUI[shop_type_index].length && i
					< (curPage + 1) * 21; i++) {

				iconID = -1;
				CGoods goods = null;
				if (shop_type == 0) {
					if (shop_type_index == 0) {
						iconID = Data.GOODS_INFO[showGoods_shopUI[shop_type_index][i]][0];
					} else {
						iconID = Data.EQUIP_INFO[showGoods_shopUI[shop_type_index][i]][0];
					}
				} else if (shop_type == 3) {
					goods = (CGoods) (shop_type_index == 0 ? UI_1.store_ItemList.get("" + showGoods_shopUI[shop_type_index][i]) : UI_1.store_EquipList
							.get("" + showGoods_shopUI[shop_type_index][i]));
				} else if (shop_type == 1 || shop_type == 2) {
					goods = (CGoods) (shop_type_index == 0 ? CGame.heros[0].hsItemList.get("" + showGoods_shopUI[shop_type_index][i]) :
							CGame.heros[0].hsEquipList.get("" + showGoods_shopUI[shop_type_index][i]));
				}

				if (goods != null) {
					iconID = goods.getIconID();
					temp_index = i % 21;
					blockId = 8 + temp_index;

					switch (goods.property[12]) {
						case 1:
							g.setColor(3248705);
							break;
						case 2:
							g.setColor(3057625);
							break;
						case 3:
							g.setColor(16696880);
							break;
					}

					if (goods.property[13] == 1) {
						g.setColor(8604854);
					}

					// The colour background is filled only for nonzero property[12] or flag 13,
					// inset 3 px on each side.
					if (goods.property[12] != 0 || goods.property[13] == 1) {
						short[] block = UIdata.getBlock(10, blockId);
						g.fillRect(block[0] - UIdata.UI_offset_X + 3, block[1] - UIdata.UI_offset_Y + 3, block[2] - 6, block[3] - 6);
					}

					UIUtil.drawIconInBlock(g, 10, blockId, iconID);
					if (shop_type_index == 0) {
						UIUtil.drawStringNumInBlock(g, goods.property[2] + "", 10, blockId, 0);

					}

					if (goods.property[6] == 1) {
						short[] block = UIdata.getBlock(10, blockId);
						g.drawImage(CGame.hasPutOnImage, block[0] + block[2] - UIdata.UI_offset_X,
								block[1] + block[3] - UIdata.UI_offset_Y, 40);
					}
				} else {
					UIUtil.drawIconInBlock(g, 10, (i % 21 + 8), iconID);
				}

			}

			if (curShopGoods != null) {
				switch (curShopGoods.property[12]) {
					case 0:
						g.setColor(62203);
						cl = 62203;
						break;
					case 1:
						g.setColor(3248705);
						cl = 3248705;

						break;
					case 2:
						g.setColor(3057625);
						cl = 3057625;
						break;
					case 3:
						g.setColor(16696880);
						cl = 16696880;
						break;
				}

				// Flag 13 overrides the property[12] colour for both the fill and the text.
				if (curShopGoods.property[13] == 1) {
					g.setColor(8604854);
					cl = 8604854;
				}

				UIdata.drawTxt(g,
						(shop_type_index != 0 ? curShopGoods.getName() + "&" : "") + curShopGoods.getAllInfo(true), 10, 33, 20, cl,
						0, 0);

			}

			if (shop_type == 0 || shop_type == 2) {
				UIdata.drawSLAniInBlock(g, 10, 29, 10, 35);
			} else if (shop_type == 1 || shop_type == 3) {
				UIdata.drawSLAniInBlock(g, 10, 30, 10, 36);
			}

			if (shop_type == 0) {
				g.drawImage(UI_1.buy, 18, 60, 0);
			} else if (shop_type == 1) {
				g.drawImage(UI_1.sell, 18, 100, 0);
			} else if (shop_type == 2) {
				g.drawImage(UI_1.save, 18, 60, 0);
			} else if (shop_type == 3) {
				g.drawImage(UI_1.pick, 18, 100, 0);
			}
		}

		switch (shopFirstState) {
			case 2:
				// 确认选择
				if (shop_type_index == 0) {
					int price = 0;

					switch (shop_type) {
						case 0:
							price = curShopGoods.getPrice() * disCount / 100;
							break;
						case 1:
							price = curShopGoods.getPrice() >> 2;
							break;
						default:
							// Deposit and withdraw show the full price here, unlike the quarter
							// price used for selling.
							price = curShopGoods.getPrice();
							break;
					}
					drawFrame(g, 11);
					UIdata.drawTxt(g, SHOP_TYPE_STR[shop_type], 11, 4, 17, 62203, -1, 0);
					UIdata.drawTxt(g, curShopGoods.getName(), 11, 5, 17, 62203, -1, 0);
					UIdata.drawTxt(g, buyCount + "", 11, 6, 17, 62203, -1, 0);
					UIdata.drawTxt(g, buyCount * price + "", 11, 7, 17, 62203, -1, 0);
				} else {
					drawFrame(g, 21);
					UIdata.drawTxt(g, "是否确认" + SHOP_TYPE_STR[shop_type] + "该物品?", 21, 4, 17, 62203, -1, 0);
				}
				break;
			case 3:
				drawFrame(g, 21);
				UIdata.drawTxt(g, into_sms_str, 21, 4, 17, 62203, -1, 0);
				break;
		}

		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}

	}

	// --------------------------
	private static byte select_index;
	public static byte select_type; // 0 表示商店，1 表示仓库

	private static void initForm_select() {
		select_index = 0;
	}

	private static void exitForm_select() {
		select_index = 0;
		select_type = 0;
	}

	public static void doForm_select() {
		if (handlerTip()) {
			return;
		}
		// Opening from storage (select_type 1) forces deposit mode before the shop frame is shown.
		if (select_type == 1) {
			GameDoUI.shop_type = 2;
		}
		setCurrent(10);
	}

	public static void drawForm_select(Graphics g) {
	}

	public static void doLogic() {
		switch (curFrame) {
			case 0:
				doForm_mainMenu();
				break;
			case 1:// 游戏中角色信息 的UI
				doForm_property();
				break;
			case 2:// 游戏中道具的UI
				doForm_goods();
				break;
			case 4:// 游戏中技能的UI
				doForm_skill();
				break;
			case 5:// 游戏中地图的UI
				doForm_map();
				break;
			case 6:// 游戏中宠物的UI
				doForm_Pets();
				break;
			case 7:// 游戏中系统的UI
				doForm_System();
				break;
			case 10:// 进入商店的 商店的UI
				doForm_shop();
				break;
			case 12:
				doForm_material();
				break;
			case 13:
				doForm_evaluate();
				break;
			case 16:// 选择进入什么商店
				doForm_select();
				break;
			case 19:// 游戏中档案的UI
				doForm_archive();
				break;
			case 22:// 商店的菜单
				doForm_mainShop();
				break;
			case 24:
				doForm_fuhuo();
				break;
			case 25:
				doForm_sRole();
				break;
			case 26:
				doForm_Mission();
				break;
			case 27:
				doForm_Difficulty();
				break;
			case 28:
				doForm_suit();
				break;
			case 29:
				doForm_suitShop();
				break;
			case 34:
				doForm_fm5();
				break;
		}
	}

	// ---------------------------------------
	public static boolean isboxsuc = false;// 是否购买成功
	public static boolean isboxfail = false;// 是否余额不足

	public static void buybox() {
		// A box costs 5 of zuanshinum and adds one goods of type 0, id 37; otherwise only the
		// failure flag is set.
		if (zuanshinum >= 5) {
			zuanshinum -= 5;
			isboxsuc = true;
			CGoods box =
					CGoods.createGoods((short) 0, (short) 37, new int[]{0, 0, 0});
			CGame.curHero.addItem(box, 1, false);
		} else {
			isboxfail = true;
		}

	}

	public static int zuanshinum = 100;
}
