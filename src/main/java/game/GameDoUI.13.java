package game;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 游戏界面类
public class GameDoUI {

    public static String tip = "";
    private static byte system_function_index = -1;
    private static Vector sortMission = null;
    public static Vector sortMission1 = null;
    public static Vector sortMission2 = null;
    private static byte missionPages = 0;
    public static byte missionpages1 = 0;
    public static byte missionpages2 = 0;
    public static byte misssionCurPage = 0;
    public static byte missionCurIndex = 0;
    public static byte missionindex = 0;

    /**
     * Rebuilds the mission lists from Mission.missions. sortMission holds status 1, then 99, then
     * 100, each group in array order. sortMission1 and sortMission2 keep array order and take only
     * names starting with "主线" or "支线" whose value is 1, 99 or 100. Any other value is left out of
     * every list.
     */
    public static void initForm_Mission() {
        Mission[] missions = Mission.missions;
        sortMission = new Vector();
        sortMission1 = new Vector();
        sortMission2 = new Vector();
        int i;
        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].value == 1) {
                sortMission.addElement(missions[i]);
            }

        }

        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].value == 99) {
                // Names live in the shared Mission array and keep the suffix, so the "(" check
                // stops it being appended again each time this form opens. A name that already
                // holds "(" never gets a suffix.
                if (missions[i].name.indexOf("(") == -1) {
                    missions[i].name = missions[i].name + "(未提交)";
                }
                sortMission.addElement(missions[i]);
            }
        }

        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].value == 100) {
                if (missions[i].name.indexOf("(") == -1) {
                    missions[i].name = missions[i].name + "(已完成)";
                }
                sortMission.addElement(missions[i]);
            }
        }


        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].name.startsWith("主线") && missions[i].value == 100) {
                sortMission1.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("主线") && missions[i].value == 99) {
                sortMission1.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("主线") && missions[i].value == 1) {
                sortMission1.addElement(missions[i]);
            }

        }

        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].name.startsWith("支线") && missions[i].value == 100) {
                sortMission2.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("支线") && missions[i].value == 99) {
                sortMission2.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("支线") && missions[i].value == 1) {
                sortMission2.addElement(missions[i]);
            }
        }
        // Integer division gives the last zero-based page index, not a count: 5 missions give 0, 6
        // give 1, 13 give 2. Paging allows the index to reach this value, and the scroll bar is
        // passed the value plus one.
        missionPages = (byte) (sortMission.size() / 6);
        missionpages1 = (byte) (sortMission1.size() / 6);
        missionpages2 = (byte) (sortMission2.size() / 6);
        misssionCurPage = 0;
        missionCurIndex = 0;
        if (Mission.maskMissionID != -1) {
            Mission m = Mission.missions[Mission.maskMissionID];
            for (i = 0; i < sortMission.size(); i++) {
                if (m == sortMission.elementAt(i)) {
                    break;
                }
            }

        }
    }

    public static void exitForm_Mission() {
        sortMission = null;
    }

    public static void doForm_Mission() {
        // Key 131072 returns to form 7 with first state 1 and clears the second-level state and
        // function index.
        if (Key.IsKeyPressed(131072)) {
            Key.initKey();
            setCurrent(7);
            curSystemFirstState = 1;
            curSystemSecondState = 0;
            system_function_index = 0;
        }

        if (Key.IsKeyPressed(2)) {
            if (missionindex == 0) {
                // The forward page limit follows the list missionindex selects: 0 uses the "主线"
                // pages, any other value the "支线" pages.
                if (misssionCurPage < missionpages1) {
                    misssionCurPage++;
                    missionCurIndex = 0;
                }
            } else if (misssionCurPage < missionpages2) {
                misssionCurPage++;
                missionCurIndex = 0;
            }
        }

        // Paging back stops at page 0. Any page change also puts the cursor back on the first row.
        if (Key.IsKeyPressed(1) && misssionCurPage > 0) {
            misssionCurPage--;
            missionCurIndex = 0;
        }

        // Key 16 takes the entry at page * 6 + cursor from sortMission2 and finds its slot in
        // Mission.missions by reference, not by name. That slot becomes maskMissionID, and the
        // accept and submit info is cleared. The size check keeps elementAt from throwing on a
        // short list.
        if (Key.IsKeyPressed(16)) {
            if (missionCurIndex + misssionCurPage * 6 < sortMission2.size()) {
                Mission m = (Mission) sortMission2.elementAt(missionCurIndex + misssionCurPage * 6);
                for (int i = 0; i < Mission.missions.length; i++) {
                    if (m == Mission.missions[i]) {
                        Mission.maskMissionID = i;
                        CGame.markAcceptMissionInfo = null;
                        CGame.markSubmitMissionInfo = null;
                        CGame.missionStatus = 2;
                    }
                }
            }
        }
    }

    public static void drawForm_Mission(Graphics g) {
        drawFrame(g, 26);
        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 6);
        UIUtil.drawMoveMouse(g, 0, 5);
        UIUtil.drawScrollBar1(g, 26, 20, misssionCurPage, missionPages + 1);
        UIdata.drawSLAni(g, 26, missionindex + 9);
        // Only the row within the page, cursor modulo 6, picks the highlight element.
        UIdata.drawSLAni(g, 26, missionCurIndex % 6 + 11);
        Mission m;
        int color;
        switch (missionindex) {
            case 0:
                // Six rows per page. Completed missions, value 100, are drawn in the second
                // colour.
                for (int i = 0; i < 6; i++) {
                    if (misssionCurPage * 6 + i < sortMission1.size()) {
                        m = (Mission) sortMission1.elementAt(misssionCurPage * 6 + i);
                        color = 16777215;
                        if (m.value == 100) {
                            color = 10535638;
                        }
                        if (!m.name.startsWith("支线")) {
                            UIdata.drawTxt(g, m.name, 26, i + 2, 17, color, 0, -1);
                        }
                    }

                }

                break;

            case 1:
                for (int i = 0; i < 6; i++) {
                    if (misssionCurPage * 6 + i < sortMission2.size()) {
                        m = (Mission) sortMission2.elementAt(misssionCurPage * 6 + i);
                        color = 16777215;
                        if (m.value == 100) {
                            color = 10535638;
                        }
                        if (!m.name.startsWith("主线")) {
                            UIdata.drawTxt(g, m.name, 26, i + 2, 17, color, 0, -1);
                        }
                    }

                }
                break;

            default:
                break;
        }
        if (missionindex == 0) {
            // The size check keeps elementAt from throwing when the list is empty.
            if (sortMission1.size() > 0) {
                m = (Mission) sortMission1.elementAt(missionCurIndex);
                UIdata.drawTxt(g, m.getTaskInfo(), 26, 17, 20, 16777215, 0, -1);
            }
        } else {
            if (sortMission2.size() > 0) {
                m = (Mission) sortMission2.elementAt(missionCurIndex);
                UIdata.drawTxt(g, m.getTaskInfo(), 26, 17, 20, 16777215, 0, -1);
            }
        }
    }

    public static void exit() {
        // Leaves the current frame, resets the cursor and page, and releases the tip image and UI
        // animations.
        exitFrame(curFrame);
        curCursor = 0;
        curIndexPage = 0;
        CGame.imgUiTishi = null;
        UIdata.releaseUIAni();
    }

    // 各素材每兑换10个所得的金钱
    private static final short[] materialPrice = {
        300, 350, 400, 350, 300,
        600, 300, 600, 800,
        500, 500, 350, 600,
        400, 600, 800, 1000, 1000
    };
    public static int curCursor = 0;
    public static int curIndexPage = 0;
    private static int materialPageMaxNum = 4;
    private static int achievementPageMaxNum = 3;
    static byte titleType = -1;
    public static byte[] AchieveShowList = {-1, -1, -1, -1, -1};
    public static byte showAchievementType = -1;
    public static boolean bAchieveShowWinMove = false;

    public static void initForm_material() {
        tempGoods = null;
        tempGoods = CGoods.getShopGoods((byte) 8);
        curCursor = 0;
        curIndexPage = 0;
    }

    public static void exitForm_material() {
        tempGoods = null;
        curCursor = 0;
        curIndexPage = 0;
    }

    public static void doForm_material() {
        // While a tip is up and fully shown, handlerTip takes all input and no other key on this
        // form acts.
        if (handlerTip()) {
            return;
        }
        if (Key.IsKeyPressed(131072)) {
            Key.initKey();
            exitForm_material();
            // Returning from state 19 goes to state 4 instead of back into 19.
            if (CGame.preState == 19) {
                CGame.setState((byte) 4);
            } else {
                CGame.setState(CGame.preState);
            }


        }
        if (Key.IsKeyPressed(1)) {
            // At the top row the window scrolls up one entry and stops at 0.
            if (curCursor <= 0) {
                curIndexPage--;
                if (curIndexPage < 0) {
                    curIndexPage = 0;
                }
            } else {
                curCursor--;
            }
        } else if (Key.IsKeyPressed(2)) {
            // The window shows 4 of 18 entries, so curIndexPage is clamped to 18 - 4 = 14 and the
            // last item index is 14 + 3 = 17.
            if (curCursor >= materialPageMaxNum - 1) {
                curIndexPage++;
                if (curIndexPage + materialPageMaxNum > materialPrice.length) {
                    curIndexPage = materialPrice.length - materialPageMaxNum;
                }
            } else {
                curCursor++;
            }
        } else if (Key.IsKeyPressed(327680)) {
            // The key is the one stored by the last drawForm_material call, so exchanging depends
            // on a draw having run after the cursor moved. Items are looked up by the key's
            // decimal string.
            CGoods gs = (CGoods) CGame.curHero.hsItemList.get(curMaterialKey + "");
            if (gs == null) {
                isShowTip = true;
                tip = failedInfo;
            } else if (gs.property[2] < 10) {
                isShowTip = true;
                tip = failedInfo;
            } else {
                gs.property[2] -= 10;
                // The price is indexed by window start plus cursor, the same index as the row
                // shown.
                CGame.curHero.addMoney(materialPrice[curIndexPage + curCursor]);
                // A stack that reaches zero is removed so no empty entry stays in the item list.
                if (gs.property[2] <= 0) {
                    CGame.curHero.hsItemList.remove(curMaterialKey + "");
                }
                isShowTip = true;
                tip = succesInfo;
            }
        }
    }

    private static String tempStr1;
    private static String tempStr2;
    private static String tempStr3;
    public static CGoods[] tempGoods;
    private static int curMaterialKey;
    private static String succesInfo = "兑换成功!";
    private static String failedInfo = "素材不够兑换失败!";

    public static void drawForm_material(Graphics g) {
        drawFrame(g, 12);
        // The bar position is the absolute item index out of 18, not the row.
        UIUtil.drawScrollBar1(g, 12, 48, curCursor + curIndexPage, materialPrice.length);
        UIdata.drawSLAni(g, 12, curCursor + 2);
        UIdata.drawBlock(g, 12, curCursor + 36);
        StringBuffer sb = new StringBuffer();
        short tempBlock[];
        for (int i = 0; i <= 3; i++) {
            // One buffer is reused for every string and cleared before each use.
            sb.delete(0, sb.length());
            // tempGoods must hold at least curIndexPage + 4 entries, up to 18, matching
            // materialPrice.
            sb.append(tempGoods[curIndexPage + i].getName());
            sb.append("x10");
            UIUtil.drawIconInBlock(g, 12, (i + 10), tempGoods[curIndexPage + i].getIconID());
            tempBlock = UIdata.getBlock(12, (i + 18));
            FontDrawer.drawString(
                    g,
                    sb.toString(),
                    tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                    tempBlock[1] + tempBlock[3]
                    - UIdata.UI_offset_Y,
                    Graphics.BOTTOM | Graphics.HCENTER, 16777215);
            sb.delete(0, sb.length());
            sb.append(materialPrice[curIndexPage + i]);
            tempBlock = UIdata.getBlock(12, (i + 26));
            FontDrawer.drawString(
                    g,
                    sb.toString(),
                    tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                    tempBlock[1] + tempBlock[3]
                    - UIdata.UI_offset_Y,
                    Graphics.BOTTOM | Graphics.HCENTER, 16777215);
        }
        sb.delete(0, sb.length());
        sb.append(curMaterialKey);
        // 记录当前选中素材的键值, 供兑换时使用
        curMaterialKey = tempGoods[curCursor + curIndexPage].getKey();
        CGoods gs = (CGoods) CGame.curHero.hsItemList.get(sb.toString());
        int goodsNum = 0;
        if (gs != null) {
            goodsNum = gs.property[2];
        }
        tempBlock = UIdata.getBlock(12, 34);
        sb.delete(0, sb.length());
        sb.append(goodsNum);
        FontDrawer.drawString(
                g,
                sb.toString(),
                tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                tempBlock[1] + tempBlock[3]
                - UIdata.UI_offset_Y,
                Graphics.BOTTOM | Graphics.HCENTER, 16777215);
        tempBlock = UIdata.getBlock(12, 35);
        sb.delete(0, sb.length());
        sb.append(CGame.curHero.money);
        FontDrawer.drawString(
                g,
                sb.toString(),
                tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                tempBlock[1] + tempBlock[3]
                - UIdata.UI_offset_Y,
                Graphics.BOTTOM | Graphics.HCENTER, 16777215);
        if (isShowTip) {
            UIUtil.promptString(g, tip);
        }
    }

    private static void initForm_map() {
    }

    private static void exitForm_map() {
    }

    private static void doForm_map() {
        if (Key.IsKeyPressed(131072)) {
            Key.initKey();
            if (CGame.preState == 19) {
                CGame.setState((byte) 4);
            } else {
                CGame.setState(CGame.preState);
            }
        }

        if (Key.IsKeyPressed(32)) {
            setCurrent(4);
        }

        if (Key.IsKeyPressed(128)) {
            setCurrent(7);
        }

        if (Key.IsKeyPressed(4)) {
            setCurrent(4);
        } else if (Key.IsKeyPressed(8)) {
            setCurrent(7);
        }
    }

    private static void drawForm_map(Graphics g) {
        drawFrame(g, 5);
        drawFrame(g, 0);
        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 5);
        UIUtil.drawMoveMouse(g, 0, 5);
    }

    private static void initForm_Achievement() {
        tempStr1 = null;
        tempStr2 = null;
        tempStr3 = null;
        curCursor = 0;
        curIndexPage = 0;
    }

    private static void exitForm_Achievement() {
        tempStr1 = null;
        tempStr2 = null;
        tempStr3 = null;
        curCursor = 0;
        curIndexPage = 0;
    }

    private static void doForm_Achievement() {
        if (Key.IsKeyPressed(131072)) {
            Key.initKey();
            curSystemSecondState = 0;
            exitForm_Achievement();
        }
        if (Key.IsKeyPressed(1)) {
            if (curCursor <= 0) {
                curIndexPage--;
                if (curIndexPage < 0) {
                    curIndexPage = 0;
                }
            } else {
                curCursor--;
            }
        } else {

            if (Key.IsKeyPressed(2)) {
                if (curCursor >= achievementPageMaxNum - 1) {
                    curIndexPage++;
                    // Three rows over 26 entries: curIndexPage is capped at 23, so the last index
                    // read is 25.
                    if (curIndexPage + achievementPageMaxNum > 26) {
                        curIndexPage = 26 - achievementPageMaxNum;
                    }
                } else {
                    curCursor++;
                }
            }
        }

    }

    private static void drawForm_Achievement(Graphics g) {
        drawFrame(g, 8);
        UIUtil.drawScrollBar1(g, 8, 20, curIndexPage, 24);
        UIdata.drawSLAni(g, 8, 3);
        tempStr1 = Achievement.getAchievementDesc((byte) (curCursor + curIndexPage));
        UIdata.drawTxt(
                g,
                tempStr1,
                8,
                9,
                20,
                62203, -1, 0);
        UIdata.drawSLAni(g, 8, curCursor + 11);
        tempStr2 = Achievement.getAchievementResult((byte) (curCursor + curIndexPage));
        UIdata.drawTxt(
                g,
                tempStr2,
                8,
                10,
                20,
                62203, -1, 0);
        for (int i = 0; i < 3; i++) {
            tempStr3 = Achievement.getAchievementName((byte) (curIndexPage + i));
            short[] block = UIdata.getBlock(8, i + 14);
            UITools.drawVScrollString(g, tempStr3, 2, block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, block[2], block[3], 20, 62203, -1);
        }
    }

    public static void intoTitle(byte type) {
        titleType = type;
        bAchieveShowWinMove = true;
        CGame.setSysShakeScreen(3, 200);
    }

    public static boolean doTitle() {
        boolean z = false;
        if (titleType != -1) {
            // Returns true while a title is up. The frame that key 262144 closes it returns false.
            if (Key.IsKeyPressed(262144)) {
                Key.initKey();
                titleType = -1;
            } else {
                z = true;
            }
        }
        return z;
    }
    private static String tempStr;

    /**
     * Five slots, with -1 meaning free. The type goes in the first free slot, and when all five
     * are used it is dropped.
     */
    public static void addIntoAchieveShowList(byte type) {
        for (int i = 0; i < AchieveShowList.length; i++) {
            if (AchieveShowList[i] == -1) {
                AchieveShowList[i] = type;
                break;
            }
        }
    }

    public static void doAchieveShowList() {
        // Only one achievement shows at a time, and only in game state 4 outside teaching.
        if (showAchievementType >= 0 || CGame.gameState != 4 || XTeach.IsTeaching == true) {
            return;
        }
        // Shows the lowest filled slot. Order follows slot position, not arrival, since a freed
        // low slot is refilled first.
        for (int i = 0; i < AchieveShowList.length; i++) {
            if (AchieveShowList[i] > -1) {
                initAchieveShow(AchieveShowList[i]);
                AchieveShowList[i] = -1;
                break;
            }
        }
    }

    public static void initAchieveShow(byte type) {
        showAchievementType = type;
        bAchieveShowWinMove = true;
        CartoonControlFactory.produceACartoonControl((byte) 4,
                CGame.effectAniID,
                (short) 41,
                200, 120, null, (byte) 1);
        CGame.setSysShakeScreen(3, 200);
    }

    public static void exitAchieveShow() {
        showAchievementType = -1;
        bAchieveShowWinMove = false;
    }

    public static void drawAchieveShow(Graphics g) {
        doAchieveShowList();
        if (showAchievementType < 0) {
            return;
        }
        // Waits until cartoon 4 has finished its showTime before drawing the window.
        if (CartoonControlFactory.cartoonsUnderCtrl[4] != null) {
            if (CartoonControlFactory.cartoonsUnderCtrl[4].showTime != 0) {
                return;
            }
        }
        // The first frame draws the window 100 pixels higher and starts a larger shake. Later
        // frames draw the name and reward.
        if (bAchieveShowWinMove) {
            drawFrameInPos(g, 18, 0, -100);
            bAchieveShowWinMove = false;
            CGame.setSysShakeScreen(5, 400);
        } else {
            drawFrame(g, 18);
            UIdata.drawTxt(
                    g,
                    Achievement.getAchievementName(showAchievementType),
                    18,
                    3,
                    17,
                    62203, -1, 0);
            UIdata.drawTxt(
                    g,
                    "获得奖励:&" + Achievement.getAchievementResult(showAchievementType),
                    18,
                    4,
                    20,
                    62203, -1, 0);
        }
    }

    public static boolean doAchieveShow() {
        if (showAchievementType < 0) {
            return false;
        }
        if (CartoonControlFactory.cartoonsUnderCtrl[4] != null) {
            if (CartoonControlFactory.cartoonsUnderCtrl[4].isActionOver() == false) {
                return false;
            }
        }
        // Closing needs the first move frame to have been drawn. While the window is up this
        // returns true, which blocks other input.
        if (Key.IsKeyPressed(327680) && bAchieveShowWinMove == false) {
            Key.initKey();
            exitAchieveShow();
        }
        return true;
    }

    private static void initForm_PersonalRecord() {
        StringBuffer sb = new StringBuffer();
        sb.append("最高连击：").append(XHero.maxLevelLXNumber).append("&").append("最高伤害:").append(XHero.maxHurt).append("&");
        sb.append("游戏时间：");
        // Selectors 2, 1 and 0 give the hour, minute and second parts, matching the labels
        // appended after them.
        sb.append(Tools.getTime((byte) 2, CGame.curHero.PERSONAL_RECORD[0])).append("时").append(Tools.getTime((byte) 1, CGame.curHero.PERSONAL_RECORD[0])).append("分").append(Tools.getTime((byte) 0, CGame.curHero.PERSONAL_RECORD[0])).append("秒");
        sb.append("&");
        sb.append("总游戏时间：");
        // RECORD_CUR_ID counts from 1. A value of 0 would read index -1 and throw.
        sb.append(Tools.getTime((byte) 2, Record.play_timer_totle[Record.RECORD_CUR_ID - 1])).append("时").append(Tools.getTime((byte) 1, Record.play_timer_totle[Record.RECORD_CUR_ID - 1])).append("分").append(Tools.getTime((byte) 0, Record.play_timer_totle[Record.RECORD_CUR_ID - 1])).append("秒");
        tempStr = sb.toString();
    }

    private static void exitForm_PersonalRecord() {
        tempStr = null;
    }

    private static void doForm_PersonalRecord() {
        if (Key.IsKeyPressed(131072) || Key.IsKeyPressed(327680)) {
            {
                curSystemSecondState = 0;
                exitForm_PersonalRecord();
            }
        }
    }

    private static void drawForm_PersonalRecord(Graphics g) {
        drawFrame(g, 7);
        UIdata.drawSLAni(g, 8, 2);
        UIdata.drawTxt(
                g,
                tempStr,
                7,
                9,
                20,
                62203, -1, 0);
    }
    // 复活界面界面具体模块变量定义
    private static byte fuhoIndex = 0;
    static Image shopJianTouImage;

    public static void initForm_fuhuo() {
        shopJianTouImage = Tools.loadImage("shopjiantou");
    }

    public static void exitForm_fuhuo() {
        // The choice resets only on exit, so it persists if the form is opened again without
        // exiting.
        fuhoIndex = 0;
        shopJianTouImage = null;
    }

    public static void drawForm_fuhuo(Graphics g) {
        drawFrame(g, 24);
        UIdata.drawTxt(g, "复活方式", 24, 4, 17, 16777215, 0, 0);
        UIdata.drawTxt(g, "原地复活", 24, 2, 17, fuhoIndex == 0 ? 16711680 : 60159, 0, 0);
        UIdata.drawTxt(g, "回主城(金钱经验-30%)", 24, 3, 17, fuhoIndex == 1 ? 16711680 : 60159, 0, 0);
    }

    public static void doForm_fuhuo() {
        // Key 3 toggles between the two options. The modulo wraps 1 back to 0.
        if (Key.IsKeyPressed(3)) {
            fuhoIndex++;
            fuhoIndex %= 2;
        } else if (Key.IsKeyPressed(327680)) {
            switch (fuhoIndex) {
                case 0:
                    MessageQQ.into_Message((byte) 12);
                    break;
                case 1: {
                    CGame.curHero.clearFlag(8192);
                    CGame.curHero.setFlag(16);
                    CGame.curHero.setFlag(8);
                    // Integer arithmetic truncates the loss: money 1005 loses 301 and keeps 704.
                    // Experience is cut the same way.
                    CGame.curHero.addMoney(-CGame.curHero.property[10] * 30 / 100);
                    CGame.curHero.addEXP(-CGame.curHero.curExp * 30 / 100);
                    // Copies property[3] into property[2] before the reload.
                    CGame.curHero.property[2] = CGame.curHero.property[3];
                    // Centre of cell column 72 and row 12: a 16-pixel cell gives 16 * 72 + 8 =
                    // 1160. The short cast truncates past 32767.
                    short x = (short) (CGame.curMap.getCellWidth() * 72 + (CGame.curMap.getCellWidth() >> 1));
                    short y = (short) (CGame.curMap.getCellHeight() * 12 + (CGame.curMap.getCellHeight() >> 1));
                    CGame.initLoad_Common(3, x, y, 1, true);
                    break;
                }
            }
        }
    }

    // 同用函数
    public static int getGoodsPartIndex(CGoods goods) {
        // Maps the goods detail type to a part slot. Type 4 uses property[11] to pick slot 2 or 5.
        // Any other type or property value gives -1.
        int index = -1;
        switch (goods.getDetailType()) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 4: {
                int id = goods.property[11];
                if (id == 0) {
                    index = 2;
                } else if (id == 1) {
                    index = 5;
                }
                break;
            }
            case 2:
                index = 4;
                break;
            case 3:
                index = 3;
                break;
        }
        return index;
    }

    public static boolean handlerTip() {
        boolean z = false;
        // Before UIUtil.showOver this returns false, so the calling form still takes keys while
        // the tip appears. Key 131072 or 327680 then dismisses it and clears the text.
        if (isShowTip && UIUtil.showOver) {
            if (Key.IsKeyPressed(131072) || Key.IsKeyPressed(327680)) {
                isShowTip = false;
                UIUtil.clearData();
                tip = "";
            }
            z = true;
        }
        return z;
    }
    // 通用变量与方法

    public static boolean isShowTip;
    // 系统二级菜单指针
    public static byte curSystemFirstState, curSystemSecondState;
    public static int curFrame = 1;
}
