package game;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * @description 游戏中UI处理类
 */
public class GameDoUI {
    private static byte curStep;
    private static CGoods curSuitGoods;
    public static byte formState;
    public static byte goodsFirstState;
    public static byte goodsSecondState;
    public static boolean isShowTip;
    // 先前画面编号
    public static int preFrame;
    private static byte select_archive;
    private static byte select_award;
    private static byte select_index;
    public static byte shopFirstState;
    public static byte shop_type; // 所进入的商店类型
    public static int shop_type_index; // 商店物品类型选择索引
    public static byte[] suitId;
    private static byte suitPartIndex;
    static byte indexDiffculty = 0;
    public static int mainShopIndex = 0;
    public static CPet curPet = null;
    public static int shop_weapon_index = -1; // 商店所选择的物品索引
    public static CGoods curShopGoods = null;
    public static boolean isboxsuc = false;
    public static boolean isboxfail = false;
    public static boolean ispressleft = false;
    public static boolean ispressright = false;
    public static byte suitIndex = 0;
    public static boolean ispressbox = false;
    static boolean showchazhi = false;
    public static boolean reset = false;
    public static int form_shop_index = -1;
    public static boolean notpoint = false;
    public static Vector sortMission1 = null;
    public static Vector sortMission2 = null;
    public static byte missionpages1 = 0;
    public static byte missionpages2 = 0;
    public static byte misssionCurPage = 0;
    public static byte missionCurIndex = 0;
    public static byte missionindex = 0;
    public static int curCursor = 0;
    private static byte fuhoIndex = 0;
    // 管理的画面编号
    private static int frameManager[] = { 0, 1, 2, 4, 6, 5, 7, 16, 10, 13,
            19, 12, 18, 21, 20, 25, 27, 22, 28, 29, 24, 26, 34 };
    public static int curFrame = 1;

    /**
     * Routes one tap to the current frame. Most branches turn the tap into a key code through
     * ctrl.keyPressed, so touch and keys share one handler.
     */
    public static void doPointer(CGame ctrl, int x, int y) {
        // While a finished tip is showing, the tap only closes it and reaches no control beneath.
        if (isShowTip && UIUtil.showOver) {
            isShowTip = false;
            return;
        }
        // In game state 17 every frame except those listed shares the tab row and the exit button
        // of frame 0. Frames with their own back control are left out.
        if (CGame.gameState == 17 && curFrame != 27 && curFrame != 28
                && curFrame != 22 && curFrame != 29 && curFrame != 16
                && curFrame != 10 && curFrame != 12 && curFrame != 25
                && curFrame != 24) {
            // Frame 34 takes the tabs only while form_shop_index is -1.
            if (curFrame != 34
                    || (curFrame == 34 && form_shop_index == -1)) {
                // Tabs are blocks 2 to 8 of frame 0 and open the frames in CGame.property. Block 4
                // opens CGame.property[2].
                for (int j = 0; j < 7; j++) {
                    if (UIUtil.isPointerInBlock(0, j + 2, x, y)
                            && !notpoint) {
                        reset = false;
                        goodsFirstState = 1;
                        goodsSecondState = 0;
                        showchazhi = false;
                        setCurrent(CGame.property[j]);
                    }
                }
            }
            // Block 9 leaves the menu. It returns to state 8 if that was the previous state, and
            // to state 4 otherwise.
            if (UIUtil.isPointerInBlock(0, 9, x, y)
                    && formState != 1) {
                // Key.initKey runs before the state change so no pressed key carries into the next
                // state.
                Key.initKey();
                // 识别触摸屏
                if (CGame.preState == 8) {
                    CGame.setState(CGame.preState);
                } else {
                    CGame.setState((byte) 4);
                }
            }
        }

        switch (curFrame) {
        case 1:
            pointerForm_property(ctrl, x, y);
            break;
        case 2:
            pointerForm_goods(ctrl, x, y);
            break;
        case 4:
            pointerForm_skill(ctrl, x, y);
            break;
        case 5:
            pointerForm_Map(ctrl, x, y);
            break;
        case 6:
            pointerForm_Pets(ctrl, x, y);
            break;
        case 7:
            pointerForm_System(ctrl, x, y);
            break;
        case 10:
            // Shop types come in pairs, 0/1 and 2/3. Blocks 35 and 36 pick the first or second
            // type of the pair shown. Each break leaves the switch, so one tap hits one control.
            if (shop_type == 0 || shop_type == 1) {
                if (UIUtil.isPointerInBlock(10, 35, x, y)) {
                    shop_type = 0;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 36, x, y)) {
                    shop_type = 1;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 38, x, y)) {// 左键
                    // Key state is cleared before the simulated left or right key.
                    Key.initKey();
                    ctrl.keyPressed(1);
                    break;
                } else if (UIUtil.isPointerInBlock(10, 39, x, y)) {// 右键
                    Key.initKey();
                    ctrl.keyPressed(2);
                    break;
                }
            }
            if (shop_type == 2 || shop_type == 3) {
                if (UIUtil.isPointerInBlock(10, 35, x, y)) {
                    shop_type = 2;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 36, x, y)) {
                    shop_type = 3;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 38, x, y)) {// 左键
                    Key.initKey();
                    ctrl.keyPressed(1);
                    break;
                } else if (UIUtil.isPointerInBlock(10, 39, x, y)) {// 右键
                    Key.initKey();
                    ctrl.keyPressed(2);
                    break;
                }
            }
            if (shop_type == 0 || shop_type == 1
                    || shop_type == 2 || shop_type == 3) {
                if (Tools.isPointInRect(x, y, new short[] { 157, 109, 185, 130 })) {
                    ctrl.keyPressed(52);
                    break;
                }
                if (Tools.isPointInRect(x, y, new short[] { 217, 109, 244, 149 })) {
                    ctrl.keyPressed(54);
                    break;
                }
                // 确定和返回按钮
                if (UIUtil.isPointerInBlock(21, 2, x, y)) {
                    ctrl.keyPressed(6);
                    break;
                } else if (UIUtil.isPointerInBlock(21, 3, x, y)) {
                    ctrl.keyPressed(7);
                    break;
                } else if (UIUtil.isPointerInBlock(10, 31, x, y)) {
                    ctrl.keyPressed(7);
                    break;
                }

            }
            // Category blocks 2 to 7 set the category and move the item cursor back to its first
            // slot.
            for (int i = 0; i < 6; i++) {
                if (UIUtil.isPointerInBlock(10, i + 2, x, y)) {
                    shop_type_index = i;
                    shop_weapon_index = 0;
                }
            }

            // Item slots are blocks 8 to 28. A first tap selects a slot and drops curShopGoods. A
            // second tap on the same slot sends key 6. Block 11 selects slot 3.
            for (int i = 0; i < 21; i++) {
                if (UIUtil.isPointerInBlock(10, i + 8, x, y)) {
                    shopFirstState = 1;
                    if (shop_weapon_index == i) {
                        ctrl.keyPressed(6);
                    } else {
                        shop_weapon_index = i;
                        curShopGoods = null;
                    }
                }
            }
            break;
        case 12:
            // The four entries follow the pattern of first tap selects, second tap sends key 6.
            for (int i = 0; i < 4; i++) {
                if (UIUtil.isPointerInBlock(12, i + 2, x, y)) {
                    if (curCursor != i) {
                        curCursor = i;
                    } else {
                        ctrl.keyPressed(6);
                    }
                }
            }
            if (UIUtil.isPointerInBlock(12, 45, x, y)) {
                ctrl.keyPressed(7);
            } else if (UIUtil.isPointerInBlock(12, 46, x, y)) {
                Key.initKey();
                ctrl.keyPressed(1);
            } else if (UIUtil.isPointerInBlock(12, 47, x, y)) {
                Key.initKey();
                ctrl.keyPressed(2);
            }
            break;
        case 13:
            // Award choice only works at step 4. At any other step, any tap sends key 5.
            if (curStep == 4) {
                if (Tools.isPointInRect(x, y, new short[] { 51, 153, 112,
                        185 })) {
                    select_award = 0;
                }
                if (Tools.isPointInRect(x, y, new short[] { 136, 153, 204,
                        185 })) {
                    select_award = 1;
                }

                if (Tools.isPointInRect(x, y, new short[] { 105, 183, 147,
                        220 })) {
                    ctrl.keyPressed(53);
                }
            } else {
                ctrl.keyPressed(5);
            }
            break;
        case 16:
            // Frame 16 hit-tests against the block layout of frame 17.
            for (int i = 0; i < 2; i++) {
                if (UIUtil.isPointerInBlock(17, i + 2, x, y)) {
                    if (select_index != i) {
                        select_index = (byte) i;
                    } else {
                        ctrl.keyPressed(6);
                    }
                }
            }
            break;
        case 19:
            if (Tools.isPointInRect(x, y, new short[] { 81, 223, 164, 241 })) {
                ctrl.keyPressed(48);
            } else if (Tools.isPointInRect(x, y, new short[] { 34, 246, 69,
                    267 })) {
                ctrl.keyPressed(6);
            } else if (Tools.isPointInRect(x, y, new short[] { 176, 246, 205,
                    267 })) {
                ctrl.keyPressed(7);
            } else {
                // The break stops the scan at the first slot hit. Tapping the selected save slot
                // again sends key 5.
                for (byte i = 0; i < 3; i++) {
                    if (UIUtil.isPointerInBlock(19, i + 2, x,
                            y)) {
                        if (select_archive == i) {
                            ctrl.keyPressed(5);
                        } else {
                            select_archive = i;
                        }
                        break;
                    }
                }
            }
            break;
        case 20:
            if (UIUtil.isPointerInBlock(20, 4, x, y)) {
                ctrl.keyPressed(6);
            }
            if (UIUtil.isPointerInBlock(20, 5, x, y)) {
                ctrl.keyPressed(7);
            }
            break;
        case 21:
            if (Tools.isPointInRect(x, y, new short[] { 83, 213, 165, 237 })) {
                ctrl.keyPressed(53);
            }
            break;
        case 22:
            if (UIUtil.isPointerInBlock(22, 8, x, y)) {
                ctrl.keyPressed(7);
            }
            for (int i = 0; i < 6; i++) {
                if (UIUtil.isPointerInBlock(22, i + 2, x, y)) {
                    if (mainShopIndex != i) {
                        mainShopIndex = i;
                    } else {
                        ctrl.keyPressed(6);
                    }
                }
            }
            break;
        case 23:
            if (Tools
                    .isPointInRect(x, y, new short[] { 105, 183, 147, 220 })) {
                ctrl.keyPressed(53);
            }
            break;
        case 24:
            // Tapping the option that is not selected sends key 2 to move to it. Tapping the
            // selected option sends key 5.
            if (UIUtil.isPointerInBlock(24, 2, x, y)) {
                if (fuhoIndex != 0) {
                    ctrl.keyPressed(2);
                } else {
                    ctrl.keyPressed(5);
                }
            }
            if (UIUtil.isPointerInBlock(24, 3, x, y)) {
                if (fuhoIndex != 1) {
                    ctrl.keyPressed(2);
                } else {
                    ctrl.keyPressed(5);
                }
            }
            break;
        case 25:
            pointerForm_sRole(ctrl, x, y);
            break;
        case 26:
            // 切换任务分类
            for (int i = 0; i < 2; i++) {
                if (UIUtil.isPointerInBlock(26, i + 9, x, y) && missionindex != i) {
                    misssionCurPage = 0;
                    missionindex = (byte) i;
                    missionCurIndex = 0;
                }
            }
            // 当前页的任务条目,每页6条
            if (missionindex == 0) {
                // Six entries fit on a page. A page index below the page count tests 6 slots.
                // Otherwise only size % 6 are tested, and with no page count the whole list size
                // is used. With 14 missions and missionpages1 = 2, pages 0 and 1 test 6 slots and
                // page 2 tests 2.
                for (int j = 0; j < (missionpages1 > 0
                        ? misssionCurPage < missionpages1 ? 6 : sortMission1.size() % 6
                        : sortMission1.size()); j++) {
                    if (UIUtil.isPointerInBlock(26, j + 11, x, y)) {
                        // Slot j on page p maps to mission p * 6 + j, so slot 1 on page 2 is
                        // mission 13.
                        missionCurIndex = (byte) (misssionCurPage * 6 + j);
                    }
                }
            }
            if (missionindex == 1) {
                for (int j = 0; j < (missionpages2 > 0
                        ? misssionCurPage < missionpages2 ? 6 : sortMission2.size() % 6
                        : sortMission2.size()); j++) {
                    if (UIUtil.isPointerInBlock(26, j + 11, x, y)) {
                        if (missionCurIndex != j) {
                            missionCurIndex = (byte) (misssionCurPage * 6 + j);
                        } else {
                            ctrl.keyPressed(48);
                        }
                    }
                }
            }
            if (UIUtil.isPointerInBlock(26, 18, x, y)) {
                Key.initKey();
                ctrl.keyPressed(1);
            } else if (UIUtil.isPointerInBlock(26, 19, x, y)) {
                Key.initKey();
                ctrl.keyPressed(2);
            }
            break;
        case 27:
            // 返回
            if (UIUtil.isPointerInBlock(27, 8, x,
                    y)) {
                ctrl.keyPressed(7);
                return;
            }
            for (int i = 0; i < 3; i++) {
                if (UIUtil.isPointerInBlock(27,
                        i + 3, x, y)) {
                    if (indexDiffculty != i) {
                        indexDiffculty = (byte) i;
                    } else {
                        ctrl.keyPressed(5);
                    }
                }
            }
            break;
        case 28:
            // Result dialogs here do not stop the tap, so it still reaches the controls below. In
            // the failure dialog, block 2 also calls CGame.mianfeigetzuanshi.
            if (MessageQQ.issuitsuc) {
                if (UIUtil.isPointerInBlock(31, 2, x, y)) {
                    MessageQQ.issuitsuc = false;
                }
                if (UIUtil.isPointerInBlock(31, 5, x, y)) {
                    MessageQQ.issuitsuc = false;
                }
            }
            if (MessageQQ.issuitfail) {
                if (UIUtil.isPointerInBlock(32, 2, x, y)) {
                    MessageQQ.issuitfail = false;
                    CGame.mianfeigetzuanshi();
                }
                if (UIUtil.isPointerInBlock(32, 5, x, y)) {
                    MessageQQ.issuitfail = false;
                }
            }
            if (UIUtil.isPointerInBlock(28, 15, x, y)) {
                ctrl.keyPressed(6);
            } else if (UIUtil.isPointerInBlock(28, 16, x, y)) {
                // The state must be 17 before setCurrent(29) so that frame 29 gets the shared menu
                // handling.
                CGame.setState((byte) 17);
                setCurrent(29);
            }
            // 选择时装
            for (int i = 0; i < 4; i++) {
                if (UIUtil.isPointerInBlock(28, 2 + i, x, y)) {
                    if (suitPartIndex != i) {
                        suitPartIndex = (byte) i;
                        curSuitGoods = null;
                    }
                }
            }
            break;
        case 29:
            // Each result dialog is modal and ends with break, so nothing behind it reacts. Suit
            // results are handled before box results.
            if (MessageQQ.issuitsuc) {
                if (UIUtil.isPointerInBlock(31, 2, x, y)) {
                    MessageQQ.issuitsuc = false;
                } else if (UIUtil.isPointerInBlock(31, 5, x, y)) {
                    MessageQQ.issuitsuc = false;
                }
                break;
            }
            if (MessageQQ.issuitfail) {
                if (UIUtil.isPointerInBlock(32, 2, x, y)) {
                    MessageQQ.issuitfail = false;
                    CGame.mianfeigetzuanshi();
                } else if (UIUtil.isPointerInBlock(32, 5, x, y)) {
                    MessageQQ.issuitfail = false;
                }
                break;
            }
            if (isboxsuc) {
                if (UIUtil.isPointerInBlock(31, 2, x, y)) {
                    isboxsuc = false;
                    ispressbox = false;
                } else if (UIUtil.isPointerInBlock(31, 5, x, y)) {
                    isboxsuc = false;
                    ispressbox = false;
                }
                break;
            }
            if (isboxfail) {
                if (UIUtil.isPointerInBlock(32, 2, x, y)) {
                    isboxfail = false;
                    ispressbox = false;
                    CGame.mianfeigetzuanshi();
                } else if (UIUtil.isPointerInBlock(32, 5, x, y)) {
                    isboxfail = false;
                    ispressbox = false;
                }
                break;
            }
            if (UIUtil.isPointerInBlock(30, 7, x, y)) {
                ctrl.keyPressed(7);
            }
            // The box needs two taps. The first sets ispressbox. The second sets suitIndex to 6
            // and opens message 10. Every other control below clears ispressbox.
            if (UIUtil.isPointerInBlock(30, 3, x, y)) {
                // 第二次点击才确认
                if (ispressbox) {
                    if (UIUtil.isPointerInBlock(30, 3, x, y)) {
                        suitIndex = 6;
                        MessageQQ.into_Message((byte) 10);
                    }
                } else {
                    ispressbox = true;
                }
                break;
            } else if (UIUtil.isPointerInBlock(30, 6, x, y)) {
                ctrl.keyPressed(6);
                ispressbox = false;
            }
            if (UIUtil.isPointerInBlock(30, 4, x, y)) {
                ispressleft = true;
                ctrl.keyPressed(1);
                ispressbox = false;

            } else if (UIUtil.isPointerInBlock(30, 5, x, y)) {
                ispressright = true;
                ctrl.keyPressed(2);
                ispressbox = false;
            }
            break;
        case 34:
            pointerForm_fm5(ctrl, x, y);
            break;
        default:
            break;
        }
    }

    /**
     * Frames without a case here draw nothing, including 20, 21 and 23, which still take taps.
     */
    public static void paint(Graphics g) {
        switch (curFrame) {
        case 0:
            drawForm_mainMenu(g);
            break;
        case 1:
            drawForm_property(g);
            break;
        case 2:
            drawForm_goods(g);
            break;
        case 4:
            drawForm_skill(g);
            break;
        case 5:
            drawForm_map(g);
            break;
        case 6:
            drawForm_Pets(g);
            break;
        case 7:
            drawForm_System(g);
            break;
        case 10:
            drawForm_shop(g);
            break;
        case 12:
            drawForm_material(g);
            break;
        case 13:
            drawForm_evaluate(g);
            break;
        case 16:
            drawForm_select(g);
            break;
        case 19:
            drawForm_archive(g);
            break;
        case 22:
            drawForm_mainShop(g);
            break;
        case 24:
            drawForm_fuhuo(g);
            break;
        case 25:
            drawForm_sRole(g);
            break;
        case 26:
            drawForm_Mission(g);
            break;
        case 27:
            drawForm_Difficulty(g);
            break;
        case 28:
            drawForm_suit(g);
            break;
        case 29:
            drawForm_suitShop(g);
            break;
        case 34:
            drawForm_fm5(g);
            break;
        default:
            break;
        }
    }

    /**
     * 绘制一整张UI图片
     * 
     * @param g
     * @param frameID
     */
    public static void drawFrame(Graphics g, int frameID) {
        // 检测是否已经加载了UI
        UIdata.loadUI();
        // The tip image loads once, on first draw in state 17, and is then reused.
        if (CGame.gameState == 17) {
            if (CGame.imgUiTishi == null) {
                CGame.imgUiTishi = Tools
                        .loadImage("uitishi");
            }
            if (curFrame != 25 && 13 != curFrame) {
            }
        }
        int length = UIdata.m_formData[frameID].length;
        for (int i = 0; i < length; i++) {
            // On frame 6, block 6 is skipped when the pet shown is the one the hero carries.
            if (6 == curFrame && i == 6
                    && CGame.curHero.carryPet == curPet) {
                continue;
            }

            UIdata.drawBlock(g, frameID, i);
        }
    }

    /**
     * 在指定块的范围内绘制一整张UI图片
     * 
     * @param g
     * @param frameID
     */
    public static void drawFrameInBlock(Graphics g, int frameID,
            int posFrameID, int posBlockID) {
        // 检测是否已经加载了UI
        UIdata.loadUI();
        // The first two values of the target block give the position for the whole frame.
        short[] block = UIdata.getBlock(posFrameID, posBlockID);
        drawFrameInPos(g, frameID, block[0], block[1]);
    }

    /**
     * 在指定位置绘制一整张UI图片
     * 
     * @param g
     * @param frameID
     */
    public static void drawFrameInPos(Graphics g, int frameID, int x, int y) {
        // 检测是否已经加载了UI
        UIdata.loadUI();
        int length = UIdata.m_formData[frameID].length;
        for (int i = 0; i < length; i++) {
            UIdata.drawBlockInPos(g, frameID, i, x, y);
        }
    }

    /**
     * 在指定的块内绘制指定的图片
     * 
     * @param g
     * @param src_frameID
     * @param src_blockID
     * @param frameID
     * @param blockID
     */
    public static void drawBlockInFrame(Graphics g, int src_frameID,
            int src_blockID, int frameID, int blockID) {
        short block[] = UIdata.getBlock(frameID, blockID);
        UIdata.UIactionID = UIdata.getActionID(src_frameID, src_blockID);
        // A block with an animation needs UIanimationID to be set. If it is not, the method
        // returns and draws nothing.
        if (UIdata.getAniID(src_frameID, src_blockID) >= 0) {
            if (UIdata.UIanimationID < 0) {
                System.out.println("动画ID不存在");
                return;
            }
            // The animation is drawn 13 pixels right of and 9 pixels below the block position.
            UIdata.uianiPlayer.setSpriteX(block[0] + 13);
            UIdata.uianiPlayer.setSpriteY(block[1] + 9);
            UIdata.uianiPlayer.setAnimAction(UIdata.UIactionID);

            AniData.setMlgs(UIdata.UIaniMlgs);
        }
        UIdata.drawUIAni(g);
    }

    /**
     * 设置新的Frame
     * 
     * @param frameName
     */
    public static void setCurrent(int frameName) {
        // A frame missing from frameManager only prints a warning and is still switched to.
        boolean exist = false;
        for (int i = 0; i < frameManager.length; i++) {
            if (frameManager[i] == frameName) {
                exist = true;
                // preFrame is updated even when the frame does not change, so reopening the
                // current frame replaces the earlier preFrame.
                preFrame = curFrame;
                curFrame = frameName;
                break;
            }
        }
        if (!exist) {
            System.out.println("frameManager中不含值为" + frameName + "的Frame,请检查!");
            preFrame = curFrame;
            curFrame = frameName;
        }
        // 退出先前场景
        if (preFrame != curFrame) {
            exitFrame(preFrame);
        }
        // 初始化新场景
        initFrame(curFrame);
    }
    
    /**
     * 退出场景
     * 
     * @param frameName
     */
    private static void exitFrame(int frameName) {
        // Frames without a case here have no exit step.
        switch (frameName) {
        case 0:
            exitForm_mainMenu();
            break;
        case 1:
            exitForm_property();
            break;
        case 2:
            exitForm_goods();
            break;
        case 4:
            exitForm_skill();
            break;
        case 5:
            exitForm_map();
            break;
        case 6:
            exitForm_Pets();
            break;
        case 7:
            exitForm_System();
            break;
        case 10:
            exitForm_shop();
            break;
        case 12:
            exitForm_material();
            break;
        case 13:
            exitForm_evaluate();
            break;
        case 16:
            exitForm_select();
            break;
        case 19:
            exitForm_archive();
            break;
        case 22:
            exitForm_mainShop();
            break;
        case 24:
            exitForm_fuhuo();
            break;
        case 25:
            exitForm_sRole();
            break;
        case 26:
            exitForm_Mission();
            break;
        case 27:
            exitForm_Difficulty();
            break;
        case 28:
            exitForm_Suit();
            break;
        case 29:
            exitForm_suitShop();
            break;
        case 34:
            exitForm_fm5();
            break;
        default:
            break;
        }
    }

    public static void exitForm_Suit() {
        // Clearing the cached goods makes the next entry pick them again.
        curSuitGoods = null;
    }

    public static void initForm_suit() {
        // suitId[suitIndex] selects a row of Data.STR_EQUIP_NAMES, and column 2 of that row must
        // parse as an int or parseInt throws. The same equipment id goes into suit slots 2 and 3
        // of the first hero.
        int equipId = Integer.parseInt(Data.STR_EQUIP_NAMES[suitId[suitIndex]][2]);
        CGame.heros[0].setSuit(2, equipId, 0);
        CGame.heros[0].setSuit(3, equipId, 0);
        suitPartIndex = 0;
    }
}
