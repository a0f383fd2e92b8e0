package game;
import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static state and drawing for the attribute form and the equipment list form fm5; every field is
 * shared across frames.
 */
public class GameDoUI {
    public static boolean isShowTip;
    public static String tip = "";
    public static byte formState;
    public static CGoods curGoods;
    static boolean showchazhi = false;
    static boolean bianhua = false;
    public static int zhuangbeiCountliu;
    public static int zhuangbeiCountliufm5;
    public static int curPageliu;
    public static int pageCountliu;
    public static CGoods curGoodsliufm5;
    public static CGoods perOnGoodsfm5;//替换的原装备
    public static int property_index = -1;
    public static Image dianImage = null;
    public static boolean reset = false;
    /**
     * One flag per row 0..3, indexed by property_index; a set flag highlights block 21 +
     * property_index.
     */
    public static boolean pointpro[] = {false, false, false, false};
    public static short preProperty[];
    public static int form_shop_index = -1;
    public static int part_index = 0;
    public static int form_shop_indexxuanze = -1;
    public static int form_index = -1;

    private static int[][] showGoods_goodsUI = new int[4][];
    //按物品分类保存的物品编号, 1 为装备

    static boolean notEnoughBoxStone = false;
    /**
     * Keys of the equipment listed in fm5, after sorting; valid up to zhuangbeiCountliufm5.
     */
    public static int[] tmpgoodsliul = new int[150];
    static boolean usedor5 = false;

    public static void drawForm_property(Graphics g) {
        drawFrame(g, 1);
        //绘制设置按钮
        if (CGame.heros[0].property[38] > 0) {
            for (int i = 0; i < 4; i++) {
                UIdata.drawSLAni(g, 1, i + 21);
            }
        }
        CGame.curHero.adjustHPMP();

        int[] pNum = new int[20];
        // Layout: [0..3] current values, [4..7] current minus previous, [8..11] previous from
        // preProperty, [12..19] zeros that make the length 20, so drawProNum's length / 5 gives 4
        // rows.
        pNum[0] = CGame.heros[0].property[34];
        pNum[1] = CGame.heros[0].property[35];
        pNum[2] = CGame.heros[0].property[36];
        pNum[3] = CGame.heros[0].property[37];
        pNum[4] = 0;
        pNum[5] = 0;
        pNum[6] = 0;
        pNum[7] = 0;

        //原来的属性
        pNum[8] = preProperty[34];
        pNum[9] = preProperty[35];
        pNum[10] = preProperty[36];
        pNum[11] = preProperty[37];
        pNum[12] = 0;
        pNum[13] = 0;
        pNum[14] = 0;
        pNum[15] = 0;
        pNum[16] = 0;
        pNum[17] = 0;
        pNum[18] = 0;
        pNum[19] = 0;

        // The difference drives colour and mark; 50 now and 45 before gives 5, drawn in colour 2
        // with mark 1.
        for (int i = 0; i < 4; i++) {
            pNum[i + 4] = pNum[i] - pNum[i + 8];
        }
        drawProNum(g, pNum);

        /**
         * 绘制hp,mp,exp百分比进度条
         */
        //hp百分比
        int hpWidth = CGame.curHero.property[2]
                * UI_1.hp1.getWidth() / CGame.curHero.property[3];
        // Bars scale by current / max; HP 30 of 120 on an 80 px image gives 20. property[3],
        // property[5] and curNeedExp must be nonzero, or the integer division throws
        // ArithmeticException.
        int mpWidth = CGame.curHero.property[4]
                * UI_1.mp1.getWidth() / CGame.curHero.property[5];
        int expWidth = CGame.curHero.curExp * UI_1.exp1.getWidth() / CGame.curHero.curNeedExp;

        g.drawRegion(UI_1.hp1, 0, 0, hpWidth, 4, 0, 108, 80, 20);
        g.drawRegion(UI_1.mp1, 0, 0, mpWidth, 4, 0, 107, 100, 20);
        g.drawRegion(UI_1.exp1, 0, 0, expWidth, 4, 0, 113, 120, 20); //经验

        //显示当前经验 总经验
        UIUtil.drawStringNumInBlock(g, " " + CGame.curHero.curExp + "/" + CGame.curHero.curNeedExp, 1, 2, 3);

        //绘制等级
        short[] bloak = UIdata.getBlock(1, 26);
        Tools.drawImageNumber1(g, UI_1.levelNum1, String.valueOf(CGame.curHero
                .property[0]), new short[]{bloak[0],
                (short) (bloak[1] + 40), (short) (bloak[2] - 5),
                        bloak[3], (short) UI_1.levelNum1.getHeight()});

        UIUtil
                .drawImageNumInBlockWithDeviation(g,
                        CGame.heros[0].property[21], 1, 9, true,
                        0);

        //绘制各种属性
        int[] affectPro = new int[18];
        // Three groups of 6: current, difference, previous; drawAffectProNum's length / 3 gives 6
        // rows.
        affectPro[0] = CGame.heros[0].property[3];
        affectPro[1] = CGame.heros[0].property[5];
        affectPro[2] = CGame.heros[0].property[6];
        affectPro[3] = CGame.heros[0].property[7];
        affectPro[4] = CGame.heros[0].property[39];
        affectPro[5] = CGame.heros[0].property[8];

        affectPro[6] = 0;
        affectPro[7] = 0;
        affectPro[8] = 0;
        affectPro[9] = 0;
        affectPro[10] = 0;
        affectPro[11] = 0;

        //原来的属性
        affectPro[12] = preProperty[3];
        affectPro[13] = preProperty[5];
        affectPro[14] = preProperty[6];
        affectPro[15] = preProperty[7];
        affectPro[16] = preProperty[39];
        affectPro[17] = preProperty[8];

        for (int i = 0; i < 6; i++) {
            affectPro[i + 6] = affectPro[i] - affectPro[i + 12];
        }
        drawAffectProNum(g, affectPro);

        UIUtil
                .drawImageNumInBlockWithDeviation(g,
                        CGame.heros[0].property[38], 1, 14, true,
                        0);

        // Five current, five differences, five previous; drawResisNum's 15 / 3 gives 5 rows. The
        // order 42, 43, 44, 41, 40 sets which block shows each value.
        int[] resistances = new int[15];
        resistances[0] = CGame.heros[0].property[42];
        resistances[1] = CGame.heros[0].property[43];
        resistances[2] = CGame.heros[0].property[44];
        resistances[3] = CGame.heros[0].property[41];
        resistances[4] = CGame.heros[0].property[40];
        resistances[5] = 0;
        resistances[6] = 0;
        resistances[7] = 0;
        resistances[8] = 0;
        resistances[9] = 0;
        resistances[10] = preProperty[42];
        resistances[11] = preProperty[43];
        resistances[12] = preProperty[44];
        resistances[13] = preProperty[41];
        resistances[14] = preProperty[40];

        for (int i = 0; i < 5; i++) {
            resistances[i + 5] = resistances[i] - resistances[i + 10];
        }
        drawResisNum(g, resistances);

        UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 1, 20, true, 0);

        // -1 means nothing selected; it becomes 0 here because pointpro has 4 entries and is
        // indexed next, so property_index must stay in 0..3.
        if (property_index == -1) {
            property_index = 0;
        }
        //点亮点
        if (pointpro[property_index]) {
            UIdata.drawSLAni(g, 1, 21 + property_index);
        }
        //高亮重置按钮
        if (reset) {
            UIdata.drawSLAni(g, 1, 25);
        }

        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 2);

        if (isPutOnEquip || isPutOffEquip) {

        } else {
            if (property_index == -1) {
                if (CGame.heros[0].property[38] > 0) {
                    UIUtil.drawMoveMouse(g, 0, 1);
                }
            } else {
                //画箭头,
                if (CGame.heros[0].property[38] > 0) {
                    UIUtil.drawMoveMouse(g, 1, 21 + property_index);
                }
                if (CGame.heros[0].property[38] != 0) {
                    switch (property_index) {
                        case 0: {
                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[6],
                                            1, 5, true, 2);
                            drawUpOrDown(g, 1, 5, 1);
                            break;
                        }

                        case 1: {
                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[7],
                                            1, 6, true, 2);
                            drawUpOrDown(g, 1, 6, 1);

                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[39],
                                            1, 7, true, 2);

                            drawUpOrDown(g, 1, 7, 1);

                            break;
                        }

                        case 2: {
                            UIUtil
                                    .drawStringNumInBlock(g,
                                            " " + CGame.heros[0].property[2]
                                            + "/" +
                                            CGame.heros[0].property[3],
                                            1, 3, 3);
                            drawUpOrDown(g, 1, 3, 1);
                            UIUtil
                                    .drawStringNumInBlock(g,
                                            " " + CGame.heros[0].property[4]
                                            + "/" +
                                            CGame.heros[0].property[5],
                                            1, 4, 3);
                            drawUpOrDown(g, 1, 4, 1);
                            break;
                        }

                        case 3: {
                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[8],
                                            1, 8, true, 2);

                            drawUpOrDown(g, 1, 8, 1);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        }

        if (isShowTip) {
            UIUtil.promptString(g, tip);
        }
    }

    public static void drawProNum(Graphics g, int[] num) {
        int block = 10;

        // Row i reads its difference from num[i + 4]; 20 entries give 4 rows in blocks 10 to 13.
        // Colour 2 marks a rise, 1 a drop, 0 no change.
        for (int i = 0, len = num.length / 5; i < len; i++, block++) {
            int color = 0;

            if (num[i + 4] > 0) {
                color = 2;
                drawUpOrDown(g, 1, block, 1);
            } else if (num[i + 4] < 0) {
                color = 1;
                drawUpOrDown(g, 1, block, 2);
            }
            //中间数值
            UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, block, true, color);
        }
    }

    public static void drawResisNum(Graphics g, int[] num) {
        int block = 15;
        // Differences sit at num[i + 5]; rows go to blocks 15 to 19 and show the change by colour
        // only, with no mark.
        for (int i = 0, len = num.length / 3; i < len; i++, block++) {
            int color = 0;

            if (num[i + 5] > 0) {
                color = 2;
            } else if (num[i + 5] < 0) {
                color = 1;
            }
            //中间数值
            UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, block, true, color);
        }
    }

    public static void drawAffectProNum(Graphics g, int[] num) {
        int block = 3;
        // Rows go to blocks 3 to 8. Rows 0 and 1 are drawn as current/max text in colour 3, so
        // their change shows only through the mark.
        for (int i = 0, len = num.length / 3; i < len; i++, block++) {
            int color = 0;
            if (num[i + 6] > 0) {
                color = 2;
                drawUpOrDown(g, 1, block, 1);
            } else if (num[i + 6] < 0) {
                color = 1;

                drawUpOrDown(g, 1, block, 2);
            }

            if (i == 0) {
                color = 3;
                UIUtil.drawStringNumInBlock(g,
                        " " + CGame.heros[0].property[2] +
                        "/" + num[i], 1, block, color);
            } else if (i == 1) {
                color = 3;
                UIUtil.drawStringNumInBlock(g,
                        " " + CGame.heros[0].property[4] +
                        "/" + num[i], 1, block, color);
            } else {
                //中间数值
                UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, block, true, color);
            }

        }
    }

    private static void drawDian(Graphics g, int x, int y, int num) {
        // Draws cell num of a vertical strip of 12 x 12 cells; num 2 reads from y 24. Callers pass
        // 1 for a rise and 2 for a drop.
        g.drawRegion(dianImage, 0, num * 12, 12, 12, 0, x, y, 0);
    }

    private static void drawUpOrDown(Graphics g, int formId, int blockId, int num) {
        short[] b = UIdata.getOffsetBlock(formId, blockId);

        // Blocks 3 and 4 hold the wider current/max text, so the mark moves 30 right and 3 up.
        if (blockId == 3 || blockId == 4) {
            b[0] += 30;
            b[1] -= 3;
        }

        drawDian(g, b[0] + 20, b[1], num);
    }

    public static void updateForm_property() {
    }

    /**
     * 刷新物品列表
     */
    public static void initgood() {
        // Keys are parsed with Integer.parseInt, so every key must be a decimal string. Order
        // within each list follows the order keys() yields.
        Enumeration enum1 = CGame.heros[0].hsItemList.keys();
        int tmpgoods[] = new int[CGame.heros[0].hsItemList.size()];
        int count = 0;

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 0) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }

        showGoods_goodsUI[0] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[0], 0, count);
        count = 0;
        enum1 = CGame.heros[0].hsEquipList.keys();
        tmpgoods = new int[CGame.heros[0].hsEquipList.size()];

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            tmpgoods[count++] = Integer.parseInt(str);
        }

        // List 1 holds all equipment, unfiltered; zhuangbeiCountliu keeps its size.
        showGoods_goodsUI[1] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[1], 0, count);
        zhuangbeiCountliu = count;
        count = 0;
        enum1 = CGame.heros[0].hsItemList.keys();
        tmpgoods = new int[CGame.heros[0].hsItemList.size()];

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 4) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }

        // count is not reset, so type 1 items follow the type 4 items in list 2.
        enum1 = CGame.heros[0].hsItemList.keys();

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 1) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }

        showGoods_goodsUI[2] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[2], 0, count);
        count = 0;

        // Reuses the previous buffer; it is sized to hsItemList, so it can hold any subset.
        enum1 = CGame.heros[0].hsItemList.keys();

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 2) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }
        showGoods_goodsUI[3] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[3], 0, count);
    }

    /**
     * -1 means no slot and no entry selected.
     */
    public static void initForm_fm5() {
        formState = 0;
        form_shop_index = -1;
        showchazhi = false;
        form_shop_indexxuanze = -1;
    }

    static boolean isPutOnEquip = false;
    static boolean isPutOffEquip = false;

    public static void doForm_fm5() {

        boolean isputon;

        if (usedor5) {
            // Cleared first so the request is handled once.
            usedor5 = false;

            switch (form_index) {
                case 1:
                    // The list shows 5 items per page, so the flat index is slot + page * 5; page
                    // 2, slot 3 gives 13. tmpgoodsliul here is the list built on the previous
                    // call, because it is rebuilt further down.
                    if (zhuangbeiCountliufm5 > form_shop_indexxuanze + curPageliu * 5) {
                        CGoods tmpGoodsssll = (CGoods) CGame.heros[0].hsEquipList
                                .get(new StringBuffer().append(
                                        "").append(tmpgoodsliul[form_shop_indexxuanze +
                                                                curPageliu * 5]).toString());

                        // property[6] == 1 marks a worn item, so confirming it takes it off;
                        // otherwise putOnEquip's return code picks the message from PUT_ON_RESULT.
                        if (tmpGoodsssll.property[6] == 1) {
                            CGame.heros[0].putOffEquip(tmpGoodsssll);
                            tip = "卸载完成!";
                            isShowTip = true;
                        } else {
                            tip = XHero.PUT_ON_RESULT[CGame.heros[0].putOnEquip(tmpGoodsssll)];
                        }

                        isShowTip = true;
                    }

                    break;
                default:
                    break;
            }
        }

        if (formState == 2) {
            if (Key.IsKeyPressed(327680)) {
                if (curGoods.getStoneType() == 5) {
                    tip = CGoods.UP_RESULT[curGoods.upLevel()];

                    // For stone type 5, a result equal to UP_RESULT[1] only sets notEnoughBoxStone
                    // and stays in formState 2, with no tip and no list refresh.
                    if (tip.equals(CGoods.UP_RESULT[1])) {
                        notEnoughBoxStone = true;
                    } else {
                        isShowTip = true;
                        // Lists are rebuilt before going back to formState 1, so they show the
                        // state after upLevel.
                        initgood();
                        formState = 1;
                    }
                } else {
                    tip = CGoods.UP_RESULT[curGoods.upLevel()];
                    isShowTip = true;
                    initgood();
                    formState = 1;
                }
            } else if (Key.IsKeyPressed(131072)) {
                Key.initKey();
                formState = 1;
            }
        }

        // Maps the selected slot to a part: 0 to 0, 1 to 3, 2 to 1, 3 and 4 both to 4, 5 to 2. Any
        // other value, including -1, leaves part_index as it was.
        switch (form_shop_index) {
            case 0: {
                part_index = 0;
                break;
            }

            case 1: {
                part_index = 3;
                break;
            }

            case 2: {
                part_index = 1;
                break;
            }

            case 3:
            case 4: {
                part_index = 4;
                break;
            }

            case 5: {
                part_index = 2;
                break;
            }
        }

        int count = 0;
        Enumeration enum1 = CGame.heros[0].hsEquipList.keys();
        // Replaces the 150-entry initial array with one of hsEquipList's size; only the first
        // count entries are filled.
        tmpgoodsliul = new int[CGame.heros[0].hsEquipList.size()];

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsEquipList.get(str);

            // Listed only if its part matches, getInfo(2) is at most the hero level property[0],
            // and testEquipOn does not return 2. Keys must be decimal strings, or parseInt throws
            // NumberFormatException.
            if ((part_index == goods.getInfo(3)) &&
                    (CGame.curHero.property[0] >= goods.getInfo(
                            2)) &&
                    (CGame.heros[0].testEquipOn(goods) != 2)) {
                tmpgoodsliul[count++] = Integer.parseInt(str);
            }
        }

        // Ceiling of count / 5: 12 items give 3 pages, 10 give 2, 0 give 0.
        pageCountliu = ((count % 5) == 0) ? (count / 5) : ((count / 5) + 1);
        zhuangbeiCountliufm5 = count;

        //根据正在穿戴确定的排列
        int putonnum = 0;
        isputon = false;
        // putonnum counts worn items in the list; the sorts below skip that many leading slots.
        for (int i = 0; i < count; i++) {
            final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                    .get(new StringBuffer().append(
                            "").append(tmpgoodsliul[i]).toString());
            if (tmpGoods1.property[6] == 1) {
                isputon = true;
                putonnum++;
            }
        }

        int temp;

        // Two bubble passes lift worn items (property[6] == 1) to the top. Each pass carries one
        // worn item up to slot i, so slots 0 and 1 can hold at most two worn items ahead of the
        // level sorts below.
        if (isputon) {
            for (int i = 0; i < 2; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods goods = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.property[6] == 1) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        }
        //依次按照级别确定排列
        if (isputon) {
            // Starts at putonnum so the worn items placed at the front stay there; the rest are
            // ordered by getInfo(2), highest first.
            for (int i = putonnum; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.getInfo(2) > tmpGoods2.getInfo(2)) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        } else if (!isputon) {
            for (int i = 0; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.getInfo(2) > tmpGoods2.getInfo(2)) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        }
        //再按 property[12] 排列
        if (isputon) {
            // The bubble sort swaps only on strictly greater property[12] within equal getInfo(2),
            // so the level order from the previous pass is kept.
            for (int i = putonnum; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());

                    //相同等级，property[12] 大的排在前面
                    if (tmpGoods1.getInfo(2) == tmpGoods2.getInfo(2) &&
                            tmpGoods1.property[12] >
                        tmpGoods2.property[12]) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        } else if (!isputon) {
            for (int i = 0; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.getInfo(2) > tmpGoods2.getInfo(2) &&
                            tmpGoods1.property[12] >
                        tmpGoods2.property[12]) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        }

        // One-shot flag: cleared here, then the selection resets to the first entry, or to -1 when
        // the list is empty.
        if (bianhua) {
            bianhua = false;

            if (zhuangbeiCountliufm5 > 0) {
                form_shop_indexxuanze = 0;

                // Only in formState 1 is the first entry tried on; a worn entry gets no
                // comparison, so showchazhi is cleared.
                if (formState == 1) {
                    curGoodsliufm5 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[0]).toString());

                    //已经穿戴的物品不需要试穿
                    if (curGoodsliufm5.property[6] != 1) {
                        if (curGoodsliufm5 != null) {
                            //先记下原装备，试穿后记录属性，再脱下并穿回原装备
                            perOnGoodsfm5 = CGame.heros[0].getOnEquip(curGoodsliufm5);
                            CGame.heros[0].putOnEquip(curGoodsliufm5);

                            //试穿后的属性
                            initpreproperty();

                            CGame.heros[0].putOffEquip(curGoodsliufm5);

                            // An empty slot stays empty after the try-on.
                            if (perOnGoodsfm5 != null) {
                                CGame.heros[0].putOnEquip(perOnGoodsfm5);
                            }
                        }
                    } else {
                        showchazhi = false;
                    }
                }
            } else {
                form_shop_indexxuanze = -1;
            }
        }
    }
    
}
