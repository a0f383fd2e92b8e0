package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameDoUI {
    /**
     * Progress of the box-opening bar in pixels, capped at the progress image width.
     */
    private static int boxLogicTimer;
    public static byte curSkillFirstState;
    public static byte curSkillSecondState;
    public static byte curSkillThirdState;
    public static byte goodsSecondState;
    public static byte goodsThirdState;
    public static short[] prePropertyliu;

    static boolean showchazhi = false;
    public static Image jiajianImage = null;

    public static boolean isShowTip;

    private static CGoods getGoods;

    public static CGoods curGoods;

    /**
     * Selected tab, or -1 for none.
     */
    public static int goods_shop_index = -1;

    /**
     * Absolute index of the selected entry across all pages, or -1 for none. Its slot block is
     * index % 12 + 11.
     */
    public static int goods_weapon_index = -1;

    /**
     * Four key lists whose values are looked up as strings in the hero's tables. [0] is tab 1, [1]
     * is equipment (set by sortEquip), [2] is tab 2, and [3] is items shown after the equipment in
     * tab 0.
     */
    private static int[][]showGoods_goodsUI = new int[4][];


    public static int curPage;
    public static int pageCount;
    static boolean useQuintessenceStone = false;
    static Image lvImage = null;
    static Image skillNum = null;

    public static void drawForm_goods(Graphics g) {
        drawFrame(g, 2);
        drawFrame(g, 0);

        UIdata.drawSLAni(g, 0, 4);

        if (goods_weapon_index != -1) {
            UIdata.drawSLAni(g, 2, goods_weapon_index % 12 + 11);
        }
        if (goods_shop_index != -1) {
            UIdata.drawSLAni(g, 2, goods_shop_index + 8);
            int tmp_len = showGoods_goodsUI[goods_shop_index].length;
            switch (goods_shop_index) {
                case 0:
                    tmp_len = showGoods_goodsUI[1].length + showGoods_goodsUI[3].length;
                    break;
                case 1:
                    tmp_len = showGoods_goodsUI[0].length;
                    break;
                case 2:
                    tmp_len = showGoods_goodsUI[goods_shop_index].length;
                    break;
            }
        //分页的% 12
        pageCount = tmp_len % 12 == 0 ? tmp_len / 12 : tmp_len / 12 + 1;
        if (pageCount>1)
        UIUtil.drawScrollBar1(g, 2, 42, curPage, pageCount);
    }
    if (goods_shop_index == 1) {
    //物品
    int goods__index = 0;
    for (int i = curPage * 12; i < showGoods_goodsUI[goods__index].length && i < (curPage + 1) * 12; i++) {
        CGoods tmpGoods = (CGoods) CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods__index][i]);
        // Slots of frame 2 are blocks 11..22, one per position on the page.
        int temp = (i) % 12 + 11;
        UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
        UIUtil.drawStringNumInBlock(g, tmpGoods.property[2] + "", 2, temp, 0);

        if (goods_weapon_index == i) {

            UIdata.drawSLAniInBlock(g, 2, 7, 2, 38);
            UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
            //draw goods info
            curGoods = tmpGoods;
            // The info text is hidden while goodsThirdState is 1 or 2.
            if (goodsThirdState!=2&&goodsThirdState!=1)
            UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 35, 20, 62203, -1, 0);
        }
    }

} else if (goods_shop_index == 0) /*武器*/ {
    int i;
        for (i = curPage * 12; i < showGoods_goodsUI[1].length && i < (curPage + 1) * 12; i++) {

            CGoods tmpGoods = (CGoods) CGame.heros[0].hsEquipList.get("" + showGoods_goodsUI[1][i]);

            int textColor = 62203;

            switch (tmpGoods.property[12]) {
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
            // property[13] == 1 overrides the property[12] quality colour.
            if (tmpGoods.property[13] == 1)
                  g.setColor(8604854);

            // The quality tint is only filled when a colour was set above. It is inset 5 px with 9
            // px less width and height, so it stays inside the slot frame.
            if (tmpGoods.property[12] != 0 ||  tmpGoods.property[13] == 1) {
                short pos[] = UIdata.getBlock(2, (i % 12 + 11));
                g.fillRect(pos[0] - UIdata.UI_offset_X + 5, pos[1] - UIdata.UI_offset_Y + 5, pos[2] - 9, pos[3] - 9);
            }

            UIUtil.drawIconInBlock(g, 2, (i % 12 + 11), tmpGoods.getIconID());

            // Worn equipment gets the marker image anchored to the slot's bottom-right corner.
            if (tmpGoods.property[6] == 1)    //装备
            {
                short b[] = UIdata.getBlock(2, (i % 12 + 11));
                g.drawImage(CGame.hasPutOnImage, b[0]+b[2] - UIdata.UI_offset_X,b[1]+b[3]  - UIdata.UI_offset_Y , Graphics.RIGHT | Graphics.BOTTOM);

            }
            // difference between the hero's current properties and the stored ones
            if (showchazhi) {
                // The snapshot is allocated lazily and starts as all zeros. Until it is filled,
                // each difference is the negative of the current value. It needs at least 40
                // entries because index 39 is read.
                if (prePropertyliu == null)
                    prePropertyliu = new short[CGame.heros[0].property.length];

                // Layout of the 33 slots: 0..10 hold the hero's current values, 11..21 the
                // differences, 22..32 the stored values, so each difference is propertyliu[j + 22]
                // - propertyliu[j]. For example, a stored value of 120 against a current 100 gives
                // +20, drawn with the plus glyph.
                int[] propertyliu = new int[33];

                propertyliu[0] = CGame.heros[0].property[3];
                propertyliu[1] = CGame.heros[0].property[5];
                propertyliu[2] = CGame.heros[0].property[6];
                propertyliu[3] = CGame.heros[0].property[7];
                propertyliu[4] = CGame.heros[0].property[39];
                propertyliu[5] = CGame.heros[0].property[8];
                propertyliu[6] = CGame.heros[0].property[21];
                propertyliu[7] = CGame.heros[0].property[34];
                propertyliu[8] = CGame.heros[0].property[35];
                propertyliu[9] = CGame.heros[0].property[36];
                propertyliu[10] = CGame.heros[0].property[37];
                propertyliu[11] = 0;
                propertyliu[12] = 0;
                propertyliu[13] = 0;
                propertyliu[14] = 0;
                propertyliu[15] = 0;
                propertyliu[16] = 0;
                propertyliu[17] = 0;
                propertyliu[18] = 0;
                propertyliu[19] = 0;
                propertyliu[20] = 0;
                propertyliu[21] = 0;

                propertyliu[22] = prePropertyliu[3];
                propertyliu[23] = prePropertyliu[5];
                propertyliu[24] = prePropertyliu[6];
                propertyliu[25] = prePropertyliu[7];
                propertyliu[26] = prePropertyliu[39];
                propertyliu[27] = prePropertyliu[8];
                propertyliu[28] = prePropertyliu[21];
                propertyliu[29] = prePropertyliu[34];
                propertyliu[30] = prePropertyliu[35];


                propertyliu[31] = prePropertyliu[36];
                propertyliu[32] = prePropertyliu[37];

                // Only non-zero differences are drawn. Positive ones use the glyph at x 33 of
                // jiajianImage, negative ones the glyph at x 25. Both are 7x7 and sit in blocks
                // 24..34 of frame 2.
                for (int j = 0; j < 11; j++) {
                    propertyliu[j + 11] = propertyliu[j + 22] - propertyliu[j];
                    if (propertyliu[j + 11] > 0) {

                        short b[] = UIdata.getOffsetBlock(2, 24 + j);
                        g.drawRegion(jiajianImage, 33, 0, 7, 7, Sprite.TRANS_NONE, b[0], (b[1] + 5), 0);
                        UIUtil.drawStringNumInPos(g, propertyliu[j + 11] + "", b[0] + 8, b[1] + 5, 2);
                    } else if (propertyliu[j + 11] < 0) {
                        short b[] = UIdata.getOffsetBlock(2, 24 + j);
                        g.drawRegion(jiajianImage, 25, 0, 7, 7, Sprite.TRANS_NONE, b[0], (b[1] + 5), 0);
                        UIUtil.drawStringNumInPos(g, propertyliu[j + 11] + "", b[0] + 3, b[1] + 5, 1);
                    }

                }

            }

            if (goods_weapon_index == i) {
                curGoods = tmpGoods;
                if (tmpGoods.property[6] == 1)
                    UIdata.drawSLAniInBlock(g, 2, 5, 2, 38);
                else {
                    UIdata.drawSLAniInBlock(g, 2, 2, 2, 38);
                    UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
                }

                UIdata.drawSLAniInBlock(g, 2, 4, 2, 37);

                for (int j = 0; j < 11; j++) {
                }

                // The item info is drawn in the list except when the detail popup (second state 2,
                // third state 2) is open, since that popup draws the same text itself.
                if (goodsSecondState != 2 || goodsThirdState != 2)

                    UIdata.drawTxt(g, tmpGoods.getAllInfo(true), 2, 35, 20, textColor, -1, 0);

            }
        }
        // Items from list 3 are numbered straight after the equipment, so their absolute index is
        // showGoods_goodsUI[1].length + i. With 10 equipment entries, items 0 and 1 land in slots
        // 21 and 22 of page 0, and item 2 wraps to slot 11 of page 1.
        for (i = 0; i < showGoods_goodsUI[3].length; i++) {
            if (showGoods_goodsUI[1].length + i >= curPage * 12 && showGoods_goodsUI[1].length + i < (curPage + 1) * 12) {
            CGoods tmpGoods = (CGoods) CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[3][i]);
            UIUtil.drawIconInBlock(g, 2, (showGoods_goodsUI[1].length + i) % 12 + 11, tmpGoods.getIconID());
            if (goods_weapon_index == showGoods_goodsUI[1].length + i) {
                curGoods = tmpGoods;
                UIdata.drawSLAniInBlock(g, 2, 6, 2, 38);
                UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
                UIdata.drawSLAniInBlock(g, 2, 4, 2, 37);
                UIdata.drawTxt(g, tmpGoods.getAllInfo(true), 2, 35, 20, 62203, -1, 0);
            }
        }
        }

    } else if (goods_shop_index == 2) {
        for (int i = curPage * 12; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 12; i++) {
            CGoods tmpGoods = (CGoods) CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
            int temp = (i) % 12 + 11;
            UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
            UIUtil.drawStringNumInBlock(g, tmpGoods.property[2] + "", 2, temp, 0);

            if (goods_weapon_index == i) {
                curGoods = tmpGoods;
                UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
                if (goodsThirdState!=2&&goodsThirdState!=1)
                UIdata.drawTxt(g, tmpGoods.getAllInfo(true), 2, 35, 20, 62203, -1, 0);

            }
        }
    }

    // Popups are drawn after the list so they cover it. The prompt tip at the end is drawn last of
    // all.
    if (goodsSecondState == 2) {
        switch (goodsThirdState) {
            case 1:
                drawFrame(g, 3);
                UIUtil.drawIconInBlock(g, 3, 4, curGoods.getIconID());
                UIdata.drawTxt(g, curGoods.getName(), 3, 5, 17, 62203, -1, 0);
                UIdata.drawTxt(g, curGoods.getMakeInfo(), 3, 6, 17, 62203, -1, 0);
                UIdata.drawTxt(g, curGoods.getMakeResult(), 3, 7, 17, 62203, -1, 0);

                break;
            case 2:
                drawFrame(g, 15);
                UIUtil.drawIconInBlock(g, 15, 3, curGoods.getIconID());

                int textColor = 62203;

                switch (curGoods.property[12]) {
                    case 1:
                        textColor = 3248705;
                        break;
                    case 2:
                        textColor = 3057625;
                        break;
                    case 3:
                        textColor = 16696880;
                        break;
                }
                if (curGoods.property[13] == 1)
                    textColor = 8604854;

                StringBuffer sb = new StringBuffer();

                sb.append(curGoods.getName());
                sb.append("(");
                sb.append(curGoods.property[4]);
                // The title shows the name followed by the level from property[4].
                sb.append("级)");

                UIUtil.drawHScrollStrInBlock(g, sb.toString(), 15, 4, textColor, -1);
                if (curGoods.getType() == 0)
                    UIdata.drawTxt(g, curGoods.getAllInfo(true), 15, 5, 20, textColor, -1, 0);
                else
                    UIdata.drawTxt(g, curGoods.getAllInfo(true), 15, 5, 20, textColor, -1, 0);

                break;
            case 3:
                if (!useQuintessenceStone) {
                    // The box's getDescPredigest() text must parse as an integer shop id, or
                    // parseInt throws.
                    int shopID = Integer.parseInt(curGoods.getDescPredigest());
                    int goodsTextColor = 60159;
                    // The timer advances one step per frame up to the progress image width. Until
                    // then, each frame picks a new random shop item, so the last pick is the one
                    // shown as obtained. Once the timer is full, this relies on getGoods set by an
                    // earlier frame.
                    if (boxLogicTimer < CGame.processImage.getWidth()) {
                        boxLogicTimer++;
                        CGoods[] allShopGoods = CGoods.getShopGoods((byte) shopID);
                        getGoods = allShopGoods[Tools.getRandomInt(allShopGoods.length)];
                    }
                    drawFrame(g, 14);
                    UIdata.drawTxt(g,
                        (boxLogicTimer < CGame.processImage.getWidth() ? "正在开启" + curGoods.getName() : "你已获得"), 14, 2,
                        0, 62203, -1, 0);
                    UIUtil.drawIconInBlock(g, 14, 3, getGoods.getIconID());

                    short pos[] = UIdata.getBlock(14, 4);

                    // The progress bar is the progress image clipped to boxLogicTimer pixels.
                    g.drawRegion(CGame.processImage, 0, 0, boxLogicTimer, CGame.processImage.getHeight(), 0, pos[0] - UIdata.UI_offset_X,
                        pos[1] - UIdata.UI_offset_Y, 0);

                    UIdata.drawTxt(g, getGoods.getName(), 14, 5, 17, goodsTextColor, -1, 0);
                }

                break;
            case 4:
                drawFrame(g, 21);
                UIdata.drawTxt(g, "是否确认丢弃该物品?", 21, 4, 17, 62203, -1, 0);
                break;
        }

    }

    if (useQuintessenceStone) {
        drawFrame(g, 21);

        if (useQuintessenceStone) {
            UIdata.drawTxt(g, "使用精华之石得到更高阶装备, 是否使用 ?", 21, 4, 20, 62203, -1, 0);

        }
    }

    if (isShowTip)
        UIUtil.promptString(g, tip);
}

public static void updateForm_goods(int keyState) {
}

public static void sortEquip(int[] keyId) {
    int[] dataID = new int[keyId.length];
    int j = 0;
    int k = dataID.length - 1;
    // Worn equipment (property[6] == 1) fills from the front in its original order. The rest fills
    // from the back, so it ends up reversed. For example, keys a(worn), b, c(worn), d become a, c,
    // d, b. Every key must be present in hsEquipList.
    for (int i = 0; i < dataID.length; i++) {
        CGoods tmpGoods = (CGoods) CGame.heros[0].hsEquipList.get("" + keyId[i]);
        if (tmpGoods.property[6] == 1) {
            dataID[j] = keyId[i];
            j++;
        } else {
            dataID[k] = keyId[i];
            k--;
        }
    }
    showGoods_goodsUI[1] = dataID;
}

private static byte skill_index = -1;
private static byte skill_function_index = -1;
private static byte skill_hot_key_index = -1;
public static String tip = "";

/**
 * Resets every sub-state and selection so the form always opens on the tab row. The images loaded
 * here are released in exitForm_skill.
 */
public static void initForm_skill() {
    curSkillFirstState = 0;
    curSkillSecondState = 0;
    curSkillThirdState = 0;
    skill_index = -1;
    skill_function_index = -1;
    skill_hot_key_index = -1;
    lvImage = Tools.loadImage("lv");
    skillNum = Tools.loadImage("skill_shuzi");
}

public static void exitForm_skill() {
    lvImage = null;
    skillNum = null;
}

public static void doForm_skill() {
    // Key handling is skipped for any frame in which handlerTip() returns true.
    if (!handlerTip()) {
        switch (curSkillFirstState) {
            case 0:
                if (Key.IsKeyPressed(327680) || Key.IsKeyPressed(2)) {
                    curSkillFirstState = 1;
                    skill_index = 0;
                } else if (Key.IsKeyPressed(131072)) {
                   Key.initKey();
                  // Leaving from preState 19 goes to state 4. Any other state returns to preState.
                  CGame.setState(
                    CGame.preState == 19 ? (byte) 4 :
                    CGame.preState);
                } else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
                    setCurrent(2);
                } else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128)) {
                    setCurrent(6);
                }
                break;
            case 1:
                switch (curSkillSecondState) {
                    case 0:
                        if (Key.IsKeyPressed(32)) {
                            setCurrent(2);
                        } else if (Key.IsKeyPressed(128)) {
                            setCurrent(5);
                        } else if (Key.IsKeyPressed(327680)) {
                            Key.initKey();
                            // An unlearned level-0 skill with a positive price opens the learn
                            // prompt. A price of 0 or less means the slot holds no skill. Any
                            // other skill opens the three-entry function menu.
                            if (CGame.heros[0].skills[skill_index].getLevel() == 0 &&!CGame.heros[0].skills[skill_index].hasLearn()&& CGame.heros[0].skills[skill_index].getUpPrice() > 0) {
                                curSkillFirstState = 2;
                            } else if (CGame.heros[0].skills[skill_index].getUpPrice() <= 0) {
                                tip = "无此技能!";
                                isShowTip = true;
                            } else {
                                curSkillSecondState = 1;
                                curSkillThirdState = 0;
                                skill_function_index = 0;
                            }
                        } else if (Key.IsKeyPressed(1)) {
                            // The skill grid is 12 entries in rows of 3: up and down move by 3,
                            // left and right by 1. Going above the top row returns to the tab row
                            // with no selection.
                            skill_index -= 3;
                            if (skill_index < 0) {
                                curSkillFirstState = 0;
                                skill_index = -1;
                            }
                        } else if (Key.IsKeyPressed(2)) {
                            skill_index += 3;
                            // Moves past index 11 are undone, so the selection stays on the grid.
                            if (skill_index > 11) {
                                skill_index -= 3;
                            }
                        } else if (Key.IsKeyPressed(4)) {
                            --skill_index;
                            if (skill_index < 0) {
                                ++skill_index;
                            }
                        } else if (Key.IsKeyPressed(8)) {
                            ++skill_index;
                            if (skill_index > 11) {
                                --skill_index;
                            }
                        } else if (Key.IsKeyPressed(131072)) {
                            Key.initKey();
                            curSkillFirstState = 0;
                            skill_index = -1;

                        }
                        break;
                    case 1:
                        switch (curSkillThirdState) {
                            case 0:
                                if (Key.IsKeyPressed(1)) {
                                    // The function menu index is clamped to 0..2 without wrapping.
                                    skill_function_index = ((skill_function_index > 0) ? --skill_function_index : skill_function_index);
                                } else if (Key.IsKeyPressed(2)) {
                                    skill_function_index = ((skill_function_index < 2) ? ++skill_function_index : skill_function_index);
                                } else if (Key.IsKeyPressed(327680)) {
                                    switch (skill_function_index) {
                                        case 0:
                                            UIdata.Vcounter = 0;
                                            curSkillThirdState = 1;
                                            break;
                                        case 1:
                                            // The result of upLevel() indexes Skill.AddResult, so
                                            // it must stay within that array.
                                            tip=Skill.AddResult[CGame.heros[0].skills[skill_index].upLevel()];
                                            isShowTip=true;
                                            curSkillSecondState = 0;
                                            break;
                                        case 2:
                                            curSkillThirdState = 2;
                                            skill_hot_key_index = 0;
                                            break;
                                    }
                                } else if (Key.IsKeyPressed(131072)) {
                                    Key.initKey();
                                    curSkillSecondState = 0;
                                }
                                break;
                            case 1:
                                if (Key.IsKeyPressed(4)) {
                                    // Browsing only steps to an adjacent skill that is already
                                    // learned. The bounds are checked before the array access.
                                    if (skill_index > 0 && CGame.heros[0].skills[skill_index - 1].hasLearn()) {
                                        skill_index--;
                                    }
                                } else if (Key.IsKeyPressed(8)) {
                                    if (skill_index < 11 && CGame.heros[0].skills[skill_index + 1].hasLearn()) {
                                        skill_index++;
                                    }
                                } else if (Key.IsKeyPressed(131072)) {
                                    Key.initKey();
                                    curSkillThirdState = 0;
                                }
                                break;
                            case 2:
                                if (Key.IsKeyPressed(131072)) {
                                    curSkillThirdState = 0;
                                } else if (Key.IsKeyPressed(327680)) {
                                    CGame.heros[0].skills[skill_index].changeHotKey(skill_hot_key_index);
                                    tip = "设置快捷键成功!";
                                    isShowTip = true;
                                    curSkillSecondState = 0;
                                }
                                break;
                            case 3:
                                if (Key.IsKeyPressed(327680)) {
                                    Key.initKey();
                                    CGame.heros[0].skills[skill_index].clear();
                                    curSkillSecondState = 0;
                                } else if (Key.IsKeyPressed(131072)) {
                                    Key.initKey();
                                    curSkillSecondState = 0;
                                }
                                break;
                            case 4:
                                if (Key.IsKeyPressed(327680)) {
                                    Key.initKey();
                                } else if (Key.IsKeyPressed(131072)) {
                                    Key.initKey();
                                    curSkillSecondState = 0;
                                }
                                break;
                        }
                        break;
                }
                break;
            case 2:
                if (Key.IsKeyPressed(327680)) {
                    Key.initKey();
                    // Learning is allowed in the first column (index % 3 == 0) or when the skill
                    // to the left is learned. Either way, control returns to the grid and the
                    // result shows as a tip.
                    if (skill_index == 0 || CGame.heros[0].skills[skill_index - 1].hasLearn() || skill_index%3 == 0) {
                        if (CGame.heros[0].skills[skill_index].learn()) {
                            tip = " 学习成功,该技能已开启!";
                        } else {
                            tip = "技能点不够!";
                        }
                    } else {
                        tip = "请先开启左边的技能!";
                    }
                    curSkillFirstState = 1;
                    isShowTip = true;
                } else if (Key.IsKeyPressed(131072)) {
                    Key.initKey();
                    curSkillFirstState = 1;
                }
                break;
        }
    }
}
}
