package game;

public class GameDoUI {

    public static byte goodsFirstState = 0;
    public static byte goodsSecondState = 0;
    public static byte goodsThirdState = 0;
    public static int pageCount;
    public static int curPage;
    public static int pageCountliu;
    public static int curPageliu;
    public static CGoods curGoods;
    public static CGoods curGoodsliu;
    public static CGoods curGoodsliufm5;
    public static CGoods curOnGoods;
    public static CGoods perOnGoods;
    public static CGoods perOnGoodsfm5;
    public static byte formState = 0;
    public static int zhuangbeiCountliu;
    public static int zhuangbeiCountliufm5;
    public static boolean isShowTip;
    static boolean showchazhi = false;
    static boolean bianhua = false;
    private static int boxLogicTimer;
    private static CGoods getGoods;
    /**
     * -1 means no tab, slot or action is selected.
     */
    public static int goods_shop_index = -1;
    public static int goods_weapon_index = -1;
    public static int goods_function_index = -1;
    public static int form_shop_index = -1;
    public static int form_shop_indexxuanze = -1;
    public static int form_index = -1;
    /**
     * Per-tab id lists; row 3 is counted with the equipment tab.
     */
    private static int[][] showGoods_goodsUI = new int[4][];
    public static int[] tmpgoodsliul = new int[150];
    //tip
    static boolean notEnoughLevel = false;
    static boolean notEnoughBoxStone = false;
    static boolean notEnoughQuintessenceStone = false;
    static boolean useQuintessenceStone = false;
    static boolean usedQuintessenceStone = false;
    static boolean usedor4 = false;
    static boolean usedor5 = false;
    public static String tip = "";

    public static void doForm_goods() {
        if (!notEnoughLevel && !notEnoughBoxStone) {
            // Quintessence mode. The confirm key spends one stone from curGoods, or, if none are
            // left, flags and shows the shortage tip. Key 131072 cancels without spending.
            if (useQuintessenceStone) {
                if (Key.IsKeyPressed(327680)) {
                    if (useQuintessenceStone) {
                        if (curGoods.getStoneCount() == 0) {
                            notEnoughQuintessenceStone = true;
                        } else {
                            CGame.heros[0].dropItem(curGoods.getStone().getKey(), 1);
                            useQuintessenceStone = false;
                            notEnoughQuintessenceStone = false;
                            usedQuintessenceStone = true;
                        }
                    }
                    if (notEnoughQuintessenceStone) {
                        isShowTip = true;
                        tip = "当前精华石头不够";
                    }
                }
                if (Key.IsKeyPressed(131072)) {
                    Key.initKey();
                    useQuintessenceStone = false;
                }
            } else {
                if (!handlerTip()) {
                    // Keys 32 and 128 leave this form for form 1 or form 4. They are ignored while
                    // an action menu is open (goodsSecondState 2).
                    if ((goodsSecondState != (byte) 2) && (Key.IsKeyPressed(32))) {
                        initGoodsStatus();
                        setCurrent(1);
                        return;
                    } else if ((goodsSecondState != (byte) 2) && (Key.IsKeyPressed(128))) {
                        initGoodsStatus();
                        setCurrent(4);
                        return;
                    }
                    switch (goodsFirstState) {
                        case 1:
                            switch (goodsSecondState) {
                                case 0:
                                    if (Key.IsKeyPressed(1) || Key.IsKeyPressed(131072)) {
                                        Key.initKey();
                                        goodsFirstState = 0;
                                    }
                                    break;
                                case 1:
                                    if (Key.IsKeyPressed(1)) {
                                        // Up moves back 6 slots and clamps at 0. From index 13 on
                                        // page 1, it goes to 7, which is below 12, so the page
                                        // drops to 0.
                                        if (goods_weapon_index < 3 * 2) {
                                            goods_weapon_index = 0;
                                        } else {
                                            goods_weapon_index -= 3 * 2;
                                            if (goods_weapon_index < curPage * 12 && curPage > 0) {
                                                curPage--;
                                            }
                                        }
                                        showchazhi = false;
                                    } else if (Key.IsKeyPressed(2)) {
                                        showchazhi = false;
                                        int maxCount;
                                        switch (goods_shop_index) {
                                            case 0:
                                                // For the equipment tab, rows 1 and 3 are counted
                                                // together. The rows of showGoods_goodsUI start
                                                // null, so they must be filled before this runs, or
                                                // .length throws.
                                                maxCount = showGoods_goodsUI[0x01].length
                                                        + showGoods_goodsUI[0x03].length;
                                                break;
                                            case 1:
                                                maxCount = showGoods_goodsUI[0x00].length;
                                                break;
                                            case 2:
                                                maxCount = showGoods_goodsUI[0x02].length;
                                                break;
                                            default:
                                                maxCount = 0;
                                        }
                                        // The cursor moves down a row of 3 when it is on the first
                                        // row of a page, or when more goods exist past this page.
                                        // For example, with maxCount 20 on page 0, index 5 becomes
                                        // 8 and 8 becomes 11. At 11 it becomes 14, and the check
                                        // below turns the page.
                                        if (goods_weapon_index % 12 < 3 || ((curPage + 1) * 12) < maxCount) {
                                            goods_weapon_index += 3;
                                        }
                                        if (goods_weapon_index >= (curPage + 1) * 12) {
                                            curPage++;
                                        }
                                    } else if (usedor4) {
                                        usedor4 = false;
                                        int maxCount;
                                        switch (goods_shop_index) {
                                            case 0:
                                                maxCount = showGoods_goodsUI[0x01].length
                                                        + showGoods_goodsUI[0x03].length;
                                                break;
                                            case 1:
                                                maxCount = showGoods_goodsUI[0x00].length;
                                                break;
                                            case 2:
                                                maxCount = showGoods_goodsUI[0x02].length;
                                                break;
                                            default:
                                                maxCount = 0;
                                        }
                                        // usedor4 is a pending action request from a touch button.
                                        // It is consumed here and enters the action state only
                                        // when the cursor is on an existing slot.
                                        if (goods_weapon_index < maxCount) {
                                            goodsSecondState = 2;
                                            goodsThirdState = 0;
                                        }
                                    }
                                    break;
                                case 2:
                                    switch (goodsThirdState) {
                                        case 0:
                                            // In the material tab, option 1 uses the item at once
                                            // and returns to the list. 0 opens the info view, and
                                            // 2 discards.
                                            if (goods_shop_index == 1) { //material
                                                switch (goods_function_index) {
                                                    case 0:
                                                        goodsThirdState = 2;
                                                        break;
                                                    case 1:
                                                        tip = XHero.USE_RESULT[CGame.heros[0].useItem(curGoods)];
                                                        isShowTip = true;
                                                        initgood();
                                                        goodsFirstState = 1;
                                                        goodsSecondState = 1;
                                                        break;
                                                    case 2:
                                                        goodsThirdState = 4;
                                                        break;
                                                }
                                            } else if (goods_shop_index == 0) { //equipment
                                                // Type 0 with detail type 2 in the equipment tab
                                                // gets the box menu: 0 opens the info view, 1 opens
                                                // quintessence mode, 2 levels up, 3 discards.
                                                if (curGoods.getType() == 0
                                                        && curGoods.getDetailType() == 2) {
                                                    switch (goods_function_index) {
                                                        case 0:
                                                            goodsThirdState = 2;
                                                            break;
                                                        case 1: //quintessence
                                                            useQuintessenceStone = true;
                                                            goodsThirdState = 3;
                                                            break;
                                                        case 2:
                                                            goodsThirdState = 1;
                                                            break;
                                                        case 3:
                                                            goodsThirdState = 4;
                                                            break;
                                                    }
                                                } else if (curGoods.property[6] == 0) {
                                                    switch (goods_function_index) {
                                                        case 0:
                                                            goodsThirdState = 2;
                                                            break;
                                                        case 1:
                                                            switch (CGame.heros[0].testEquipOn(curGoods)) {
                                                                case 1:
                                                                    notEnoughLevel = true;
                                                                    goodsFirstState = 1;
                                                                    goodsSecondState = 1;
                                                                    break;
                                                                case 2:
                                                                    // When the job check fails, the first confirm shows
                                                                    // the tip. A second confirm, with that same tip
                                                                    // still set, returns to the list. Clearing tip
                                                                    // elsewhere (button taps set it to "") makes the tip
                                                                    // show again.
                                                                    if (tip.equals("当前职业无法装备!")) {
                                                                        goodsSecondState = 1;
                                                                    } else {
                                                                        isShowTip = true;
                                                                        tip = "当前职业无法装备!";
                                                                    }
                                                                    break;
                                                                default:
                                                                    // getOnEquip must run before putOnEquip, so that
                                                                    // curOnGoods holds the piece that was worn in that
                                                                    // slot before the swap.
                                                                    curOnGoods = CGame.heros[0].getOnEquip(curGoods);
                                                                    tip = XHero.PUT_ON_RESULT[CGame.heros[0].putOnEquip(curGoods)];
                                                                    isShowTip = true;
                                                                    goods_function_index = -1;
                                                                    goodsFirstState = 0;
                                                                    goodsSecondState = 1;
                                                                    break;
                                                            }
                                                            break;
                                                        case 2:
                                                            goodsThirdState = 1;
                                                            break;
                                                        case 3:
                                                            goodsThirdState = 4;
                                                            break;
                                                    }
                                                } else {
                                                    switch (goods_function_index) {
                                                        case 0:
                                                            goodsThirdState = 2;
                                                            break;
                                                        case 1: //take off
                                                            goodsThirdState = 5;
                                                            break;
                                                        case 2:
                                                            goodsThirdState = 1;
                                                            break;
                                                    }
                                                }
                                            } else if (goods_shop_index == 2) {
                                                goodsThirdState = 4;
                                            }
                                            break;
                                        case 1: //level up
                                            if (Key.IsKeyPressed(327680)) {
                                                if (curGoods.getStoneType() == 0x5) {
                                                    tip = CGoods.UP_RESULT[curGoods.upLevel()];
                                                    // Result index 1 of upLevel is handled apart from
                                                    // the rest. It sets notEnoughBoxStone, so on the
                                                    // next call the outer branch shows the box-stone tip
                                                    // and leaves the form state unchanged.
                                                    if (tip.equals(CGoods.UP_RESULT[1])) {
                                                        notEnoughBoxStone = true;
                                                    } else {
                                                        isShowTip = true;
                                                        initgood();
                                                        goodsFirstState = 1;
                                                        goodsSecondState = 1;
                                                        goodsThirdState = 0;
                                                    }
                                                } else {
                                                    tip = CGoods.UP_RESULT[curGoods.upLevel()];
                                                    isShowTip = true;
                                                    initgood();
                                                    goodsFirstState = 1;
                                                    goodsSecondState = 1;
                                                    goodsThirdState = 0;
                                                }
                                            } else if (Key.IsKeyPressed(131072)) {
                                                Key.initKey();
                                                goodsThirdState = 0;
                                                goodsFirstState = 1;
                                                goodsSecondState = 1;
                                                goods_function_index = -1;
                                            }
                                            break;
                                        case 2: {
                                            int weapon_max = 0;
                                            if (goods_shop_index == 0) {
                                                weapon_max = CGame.heros[0].hsItemList.size()
                                                        - showGoods_goodsUI[0x03].length;
                                            } else {
                                                weapon_max = CGame.heros[0].hsEquipList.size()
                                                        + showGoods_goodsUI[0x03].length;
                                            }
                                            // The index wraps only by exact equality: below 0 it
                                            // goes to weapon_max - 1, and reaching weapon_max goes
                                            // to 0.
                                            if (Key.IsKeyPressed(4)) {
                                                goods_weapon_index--;
                                                if (goods_weapon_index == -1) {
                                                    goods_weapon_index = weapon_max - 1;
                                                }
                                            } else if (Key.IsKeyPressed(8)) {
                                                goods_weapon_index++;
                                                if (goods_weapon_index == weapon_max) {
                                                    goods_weapon_index = 0;
                                                }
                                            } else if (Key.IsKeyPressed(131072)) {
                                                Key.initKey();
                                                goodsThirdState = 0;
                                            }
                                            break;
                                        }
                                        case 3: //quintessence -- open box
                                            // This step acts only once boxLogicTimer equals the
                                            // width of CGame.processImage; at any other value the
                                            // confirm key is ignored. The timer is reset to 0
                                            // before the reward is built, so one confirm grants
                                            // one reward.
                                            if (boxLogicTimer == CGame.processImage.getWidth()) {

                                                if (Key.IsKeyPressed(327680)) {
                                                    boxLogicTimer = 0;
                                                    if (getGoods.getType() != 0) {
                                                        // The box's description text must parse as an
                                                        // integer, or Integer.parseInt throws
                                                        // NumberFormatException. Only non-type-0 rewards get
                                                        // the bonus.
                                                        getGoods.plusProperty(Integer.parseInt(curGoods.getDescPredigest()));
                                                    }
                                                    if (getGoods.getType() != 0) { //equipment
                                                        // usedQuintessenceStone is set when a stone was
                                                        // spent in quintessence mode. It is cleared right
                                                        // after the reroll, so each stone affects only one
                                                        // opened box.
                                                        if (usedQuintessenceStone) {
                                                            CGoods.randomEquip(getGoods, new int[]{
                                                                1000,
                                                                1000,
                                                                1000,});
                                                            usedQuintessenceStone = false;
                                                        }
                                                        if (curGoods.getDescPredigest().equals("6")
                                                                && curGoods.getDetailType() != 0) {
                                                            getGoods.property[13] = 1;
                                                        }
                                                        CGame.heros[0].addAEquip(getGoods, false, null);
                                                    } //item
                                                    else {
                                                        CGame.heros[0].addItem(getGoods, 1, false);
                                                    }
                                                    // The reward is added before the box itself is
                                                    // dropped. getGoods must already be set when this
                                                    // state is confirmed.
                                                    CGame.heros[0].dropItem(curGoods, 1);
                                                    initgood();
                                                    goodsFirstState = 1;
                                                    goodsSecondState = 1;
                                                }
                                            }
                                            break;
                                        case 4: // discard
                                            if (Key.IsKeyPressed(327680)) {
                                                // Type 0 goods are handled as items and every other
                                                // type as equipment. On success curGoods is cleared.
                                                // Either way the list is rebuilt and the cursor
                                                // returns to it.
                                                if (curGoods.getType() != 0) { // equipment
                                                    if (CGame.heros[0].dropAEquip(curGoods, 1)) {
                                                        goodsSecondState = 1;
                                                        curGoods = null;
                                                    } else {
                                                        tip = "不能丢弃当前的物品!";
                                                        isShowTip = true;
                                                        goodsSecondState = 1;
                                                    }
                                                } else { // item
                                                    if (CGame.heros[0].dropItem(curGoods, 1)) {
                                                        goodsSecondState = 1;
                                                        curGoods = null;
                                                    } else {
                                                        tip = "不能丢弃当前的物品!";
                                                        isShowTip = true;
                                                        goodsSecondState = 1;
                                                    }
                                                }
                                                initgood();
                                                goodsFirstState = 1;
                                            } else if (Key.IsKeyPressed(131072)) {
                                                Key.initKey();
                                                goodsSecondState = 1;
                                            }
                                            break;
                                        case 5: { //take off equipment
                                            // This step needs no key. It takes the piece off and
                                            // returns to the list in a single call.
                                            CGame.heros[0].putOffEquip(curGoods);
                                            tip = "卸载完成!";
                                            isShowTip = true;
                                            goodsSecondState = 1;
                                        }
                                        break;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
        } else if (notEnoughLevel) {
            // When property[0] is at either threshold, notEnoughLevel stays set, so this tip is
            // reissued on each call. Below both, the flag is cleared after one tip.
            if (CGame.curHero.property[0] >= 120 || CGame.curHero.property[0] >= 60) {

                isShowTip = true;
                tip = "亲, 等级已到上限!";
                notEnoughBoxStone = false;

            } else {
                notEnoughLevel = false;
                isShowTip = true;
                tip = "当前等级不够";
            }
        } else if (notEnoughBoxStone) {
            isShowTip = true;
            tip = "当前宝箱宝石不够";
            notEnoughBoxStone = false;
        }
    }

    /**
     * Resets the three-level menu state before moving to another form, so returning starts from
     * the top level.
     */
    private static void initGoodsStatus() {
        goodsFirstState = 0;
        goodsSecondState = 0;
        goodsThirdState = 0;
    }

    /**
     * Handles pointer input on the fm5 form.
     */
    private static void pointerForm_fm5(CGame ctrl, int x, int y) {
        // A touch while a tip is shown is also sent as key 5 before the rest of the handling.
        if (isShowTip) {
            ctrl.keyPressed(5);
        }
        // Tapping block 19 while a category is open closes it and clears the selection.
        if (form_shop_index != -1 && formState == 1 && UIUtil.isPointerInBlock(34, 19, x, y)) {
                formState = 0;
                form_shop_index = -1;
                showchazhi = false;
                form_shop_indexxuanze = -1;
            
        } else {
            if (formState != 2) {
                for (int i = 0; i < 6; i++) {
                    // The six category blocks (3 to 8) pick a category and reset to page 0. The
                    // return keeps the same touch from also hitting a slot. They are ignored while
                    // formState is 2.
                    if (UIUtil.isPointerInBlock(34, i + 3, x, y)) {
                        form_shop_index = i;
                        formState = 1;
                        curPageliu = 0;
                        showchazhi = false;
                        bianhua = true;

                        return;
                    }
                }
            }
            // Paging needs pageCountliu above 0; otherwise the backward wrap would set curPageliu
            // to -1. Block 18 pages forward, block 12 pages back, and both wrap around.
            if (formState == 1 && pageCountliu != 0) {
                if (UIUtil.isPointerInBlock(34, 18, x, y)) {
                    if (curPageliu < pageCountliu - 1) {
                        curPageliu++;
                    } else {
                        curPageliu = 0;
                    }
                }
                if (UIUtil.isPointerInBlock(34, 12, x, y)) {
                    if (curPageliu > 0) {
                        curPageliu--;
                    } else {
                        curPageliu = pageCountliu - 1;
                    }
                }
                for (int i = 0; i < 5; i++) {
                    if (UIUtil.isPointerInBlock(34, i + 13, x, y)) {
                        form_shop_indexxuanze = i;
                        // A slot past zhuangbeiCountliufm5 is empty, so the comparison view is
                        // turned off.
                        if (zhuangbeiCountliufm5 <= form_shop_indexxuanze + curPageliu * 5) {
                            showchazhi = false;
                        }
                        if (formState == 1) {
                            if (zhuangbeiCountliufm5 > form_shop_indexxuanze + curPageliu * 5) {
                                // The slot holds an equipment key kept in tmpgoodsliul. The
                                // absolute index is slot + page * 5; for example, page 2 slot 3
                                // gives 13.
                                curGoodsliufm5 = (CGoods) CGame.heros[0].hsEquipList.get("" + tmpgoodsliul[form_shop_indexxuanze + curPageliu * 5]);
                                // A property[6] value of 1 gets no stat preview.
                                if (curGoodsliufm5.property[6] != 1) {
                                    if (curGoodsliufm5 != null) {
                                        // Preview: the previously worn piece is remembered, the
                                        // selected piece is put on so initpreproperty can read the
                                        // changed stats, then it is taken off and the old piece is
                                        // restored. This order keeps the hero's gear unchanged
                                        // afterward.
                                        perOnGoodsfm5 = CGame.heros[0].getOnEquip(curGoodsliufm5);
                                        CGame.heros[0].putOnEquip(curGoodsliufm5);
                                        initpreproperty();
                                        CGame.heros[0].putOffEquip(curGoodsliufm5);
                                        if (perOnGoodsfm5 != null) {
                                            CGame.heros[0].putOnEquip(perOnGoodsfm5);
                                        }
                                    }
                                } else {
                                    showchazhi = false;
                                }
                            }
                        }
                    }
                }
            }
            switch (formState) {
                case 1:
                    if (zhuangbeiCountliufm5 > form_shop_indexxuanze + curPageliu * 5 && form_shop_indexxuanze != -1) {
                        // Block 32 chooses action 0 and enters formState 2. Block 33 chooses
                        // action 1 but leaves formState unchanged.
                        if (UIUtil.isPointerInBlock(34, 32, x, y)) {
                            usedor5 = true;
                            form_index = 0;
                            formState = 2;
                        }
                        if (UIUtil.isPointerInBlock(34, 33, x, y)) {
                            usedor5 = true;
                            form_index = 1;
                        }
                    }
                    break;

                case 2:
                    if (UIUtil.isPointerInBlock(3, 2, x, y)) {
                        ctrl.keyPressed(6);
                        return;
                    }
                    if (UIUtil.isPointerInBlock(3, 3, x, y)) {
                        ctrl.keyPressed(7);
                        return;
                    }
                    break;
            }
            // While a level, box-stone or quintessence prompt is open, the tip is hidden and
            // blocks 2 and 3 of group 21 map to keys 6 and 7.
            if (notEnoughLevel || notEnoughBoxStone || useQuintessenceStone) {
                if (isShowTip) {
                    isShowTip = false;
                }
                if (UIUtil.isPointerInBlock(21, 2, x, y)) {
                    ctrl.keyPressed(6);
                } else if (UIUtil.isPointerInBlock(21, 3, x, y)) {
                    ctrl.keyPressed(7);
                }
            }

        }
    }

    /**
     * Handles pointer input on the goods form.
     */
    private static void pointerForm_goods(CGame ctrl, int x, int y) {

        if (isShowTip) {
            ctrl.keyPressed(5);
        }

        // Category tabs respond unless an action menu is past its first step. Picking one clears
        // the cursor to -1 and the page to 0.
        if ((goodsThirdState == 0 || goodsSecondState != 2)) {
            for (int i = 0; i < 3; i++) {
                if (UIUtil.isPointerInBlock(0x2, i + 8, x, y)) {
                    goodsFirstState = 1;
                    goodsSecondState = 0;
                    goods_shop_index = i;
                    goods_weapon_index = -1;
                    curPage = 0;
                    showchazhi = false;
                    return;
                }
            }
        }
        if (goodsSecondState != 2) {
            for (int i = 0; i < 12; i++) {
                if (UIUtil.isPointerInBlock(2, i + 11, x, y)) {
                    goodsSecondState = 1;
                    goodsFirstState = 1;
                    // Twelve slots per page: slot 4 on page 1 gives index 16.
                    goods_weapon_index = i + curPage * 12;
                    if (zhuangbeiCountliu <= goods_weapon_index) {
                        showchazhi = false;
                    }
                    if (goods_shop_index == 0) {
                        if (zhuangbeiCountliu > goods_weapon_index) {

                            curGoodsliu = (CGoods) CGame.heros[0].hsEquipList.get("" + showGoods_goodsUI[0x01][goods_weapon_index]);

                            // The stat preview is skipped for box goods, for goods with
                            // property[6] equal to 1, and for goods the current job cannot wear
                            // (testEquipOn returns 2).
                            if (curGoodsliu.getType() != 0
                                    || curGoodsliu.getDetailType() != 2) {
                                if (curGoodsliu.property[6] == 1) {
                                    showchazhi = false;
                                } else {

                                    if (CGame.heros[0].testEquipOn(curGoodsliu) != 2) {
                                        if (curGoodsliu != null) {
                                            perOnGoods = CGame.heros[0].getOnEquip(curGoodsliu);
                                            CGame.heros[0].putOnEquip(curGoodsliu);
                                            initpreproperty();
                                            CGame.heros[0].putOffEquip(curGoodsliu);
                                            if (perOnGoods != null) {
                                                CGame.heros[0].putOnEquip(perOnGoods);
                                            }

                                        }
                                    } else {
                                        showchazhi = false;
                                    }
                                }
                            }

                        }
                    }
                    // Tapping a slot cancels any pending action request, so a button must be
                    // tapped after the slot.
                    usedor4 = false;
                }
            }
        }
        switch (goodsThirdState) {
            case 1:
                if (UIUtil.isPointerInBlock(3, 2, x, y)) {
                    ctrl.keyPressed(6);
                    return;
                }
                if (UIUtil.isPointerInBlock(3, 3, x, y)) {
                    ctrl.keyPressed(7);
                    return;
                }
                break;
            case 3:
                // The box result can be dismissed by touch only after the timer has reached the
                // image width, the same gate the confirm key uses.
                if (boxLogicTimer == CGame.processImage.getWidth()) {
                    if (UIUtil.isPointerInBlock(14, 6, x, y)) {
                        ctrl.keyPressed(5);
                        return;
                    }
                }
                break;
        }
        // These buttons set only goodsFirstState. The request takes effect in doForm_goods only if
        // a slot was already selected (goodsSecondState 1).
        if (UIUtil.isPointerInBlock(2, 38, x, y)) {
            if (goodsSecondState != 2) {
                goodsFirstState = 1;
                usedor4 = true;
                tip = "";
                goods_function_index = 1;
                showchazhi = false;
            }
        }
        if (UIUtil.isPointerInBlock(2, 39, x, y)) {
            if (goodsSecondState != 2) {
                goodsFirstState = 1;
                usedor4 = true;
                tip = "";
                // Discard uses option 3 in the equipment tab and option 2 in the material tab.
                // Other tabs keep the previous option.
                switch (goods_shop_index) {
                    case 0: //equipment
                        goods_function_index = 3;
                        break;
                    case 1: //material
                        goods_function_index = 2;
                        break;
                }
            }
        }
        // Level-up exists only in the equipment tab, where option 2 means level up for both boxes
        // and worn gear.
        if (UIUtil.isPointerInBlock(2, 37, x, y)) {
            if (goods_shop_index == 0 && goodsSecondState != 2) {
                goodsSecondState = 1;
                goodsFirstState = 1;
                usedor4 = true;
                tip = "";
                goods_function_index = 2;
            }
        }
        // A yes/no prompt is open here, including the discard prompt. Blocks 2 and 3 of group 21
        // map to keys 6 and 7, and the tip is hidden first.
        if (notEnoughLevel || notEnoughBoxStone || useQuintessenceStone
                || ((goodsThirdState == 4) && (goodsSecondState == 2))) {
            if (isShowTip) {
                isShowTip = false;
            }
            if (UIUtil.isPointerInBlock(21, 2, x, y)) {
                ctrl.keyPressed(6);
                return;
            } else if (UIUtil.isPointerInBlock(21, 3, x, y)) {
                ctrl.keyPressed(7);
                return;
            }
        }
        //page
        if (pageCount > 0) {
            // Paging reuses the keypad handling through keys 1 and 2, after clearing any held key
            // state.
            if (UIUtil.isPointerInBlock(2, 40, x, y)) {
                Key.initKey();
                ctrl.keyPressed(1);
            } else if (UIUtil.isPointerInBlock(2, 41, x, y)) {
                Key.initKey();
                ctrl.keyPressed(2);
            }
        }
    }

}
