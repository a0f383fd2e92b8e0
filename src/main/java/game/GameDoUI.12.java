package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Skill form and system form screens. All state lives in static fields, and each form has its own
 * draw, pointer and key handlers that read and write those fields.
 */
public class GameDoUI {
    public static byte curSkillFirstState;//1:技能主目录 2：技能学习
    public static byte curSkillSecondState;//1:技能子目录
    public static byte curSkillThirdState;//1：技能信息 2：设置技能热键 3：技能洗点 4：未购买技能点操作道具

    public static byte curSystemFirstState;
    public static byte curSystemSecondState;
    public static boolean isShowTip;
    private static String tempStr;
    static Image lvImage = null;
    static Image skillNum = null;
    /**
     * -1 means no skill is selected. Draw and pointer code check for it before indexing the hero's
     * skills.
     */
    private static byte skill_index = -1;
    private static byte skill_function_index = -1;
    private static byte skill_hot_key_index = -1;
    public static String tip = "";
    private static byte system_function_index = -1;//系统功能索引
    /**
     * Up/down navigation skips entries below 0. The cursor is the array index (0..8), and that
     * index, not the stored value, picks the case in the confirm switch of doForm_System.
     */
    private static byte system_function[] = {8, 9, 10, 11, 12, 13, 14, 15, 16};
    public static int curCursor = 0;

    private static void pointerForm_skill(CGame c, int pointerX, int pointerY) {
        // The skill grid takes taps only outside the learn confirm (first state 2) and outside the
        // sub-menu. The first tap on a cell selects it, and a second tap on the same cell sends
        // key 6.
        if ((curSkillFirstState != 2) && (curSkillSecondState != 1)) {
            for (byte i = 0; i < 12; i++) {
                if (UIUtil.isPointerInBlock(4, i + 2, pointerX, pointerY)) {
                    if (skill_index == i) {
                        c.keyPressed(6);
                        return;
                    } else {
                        skill_index = i;
                    }
                    curSkillFirstState = 1;
                    curSkillSecondState = 0;
                    return;
                }
            }
        }
        // Block 31 reacts only for a skill at level 0, matching drawForm_skill, which draws that
        // button only at level 0.
        if ((curSkillFirstState != 2) && (curSkillSecondState != 1) && skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() == 0) {
                if (UIUtil.isPointerInBlock(4, 31, pointerX, pointerY)) {
                    c.keyPressed(6);
                }
            }
        }
        // State and function index are set before key 6 is forwarded, so the key handler runs with
        // function index 1. Block 33 below does the same with index 2.
        if (UIUtil.isPointerInBlock(4, 32, pointerX, pointerY)) {
            curSkillThirdState = 0;
            curSkillFirstState = 1;
            curSkillSecondState = 1;
            skill_function_index = 1;
            c.keyPressed(6);
        }
        if (UIUtil.isPointerInBlock(4, 33, pointerX, pointerY)) {
            curSkillThirdState = 0;
            curSkillFirstState = 1;
            curSkillSecondState = 1;
            skill_function_index = 2;
            c.keyPressed(6);
        }

        switch (curSkillFirstState) {
            case 1:
                switch (curSkillSecondState) {
                    case 1:
                        switch (curSkillThirdState) {
                            case 1:
                                if (UIUtil.isPointerInBlock(15, 2, pointerX, pointerY)) {
                                    c.keyPressed(7);
                                }
                                break;
                            case 2:
                                // Six hot key slots, 0..5. Tapping the slot already chosen sends
                                // key 5; tapping another slot only moves the choice there.
                                for (byte i = 0; i < 6; i++) {
                                    if (UIUtil.isPointerInBlock1(9, i + 2, pointerX, pointerY)) {
                                        if (skill_hot_key_index - i == 0) {
                                            c.keyPressed(5);
                                        } else {
                                            skill_hot_key_index = i;
                                        }
                                    }
                                }
                                break;
                            case 3:
                                // Every confirm dialog uses block 21, with row 2 sent as key 6 and
                                // row 3 as key 7.
                                if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                                    c.keyPressed(6);
                                } else if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                                    c.keyPressed(7);
                                }
                                break;
                            case 4:
                                if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                                    c.keyPressed(6);
                                } else if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                                    c.keyPressed(7);
                                }
                                break;
                        }
                        break;
                }
                break;
            case 2:
                if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                    c.keyPressed(6);
                } else if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                    c.keyPressed(7);
                }
                break;
        }
    }

    public static void drawForm_skill(Graphics g) {
        drawFrame(g, 4);

        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 5);

        UIUtil.drawImageNumInBlockWithDeviation(g,
                CGame.heros[0].property[11], 4, 26, true, 0);

        if (skill_index != -1) {
            // The detail frame (third state 1) draws the skill info itself, so the info strip is
            // left out then.
            if (curSkillThirdState != 1) {
                UIdata.drawSLAni(g, 4, 2 + skill_index);
                UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getInfo(), 4, 27, 20, 0xf33b, -1, 0);
            }
        }

        for (int i = 0; i < 12; i++) {
            UIUtil.drawIconInBlock(g, 4, i + 2, CGame.heros[0].skills[i].getIconID());
            if (!CGame.curHero.skills[i].hasLearn()) {
                short[] block = UIdata.getBlock(4, 2 + i);
                g.drawImage(CGame.CoverImage, block[0] - UIdata.UI_offset_X - 2, block[1] - UIdata.UI_offset_Y - 2, 0);
            }
            //绘lv图
            short[] block = UIdata.getOffsetBlock(4, 14 + i);
            g.drawImage(lvImage, block[0], block[1], 0);
            //绘lv图中的数字
            UIUtil.drawImageNumInPos(g, skillNum,
                    10, CGame.heros[0].skills[i].getLevel(), block[0] + block[2] / 2 - CGame.heros[0].skills[i].getLevel()/10*7, block[1] + block[3] / 5 - 1, 0);
        }

        switch (curSkillFirstState) {
            case 1:
                switch (curSkillSecondState) {
                    case 1:
                        switch (curSkillThirdState) {
                            case 1:
                                drawFrame(g, 15);
                                UIUtil.drawIconInBlock(g, 15, 3, CGame.heros[0].skills[skill_index].getIconID());
                                UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getName(), 15, 4, 17, 0xf33b, -1, 0);
                                UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getInfo(), 15, 5, 20, 0xf33b, -1, 0);
                                break;
                            case 2:
                                // The hot key frame is placed 35 px left of and 128 px above block
                                // (4,15).
                                short[] b = UIdata.getBlock(4, 15);
                                b[0] -= 35;
                                b[1] -= 128;
                                drawFrameInPos(g, 9, b[0], b[1]);
                                // The highlight row is 2 plus the slot index, so the slot index
                                // must be 0..5 when this state is drawn.
                                UIdata.drawSLAni(g, 9, 2 + skill_hot_key_index);
                                break;
                            case 3:
                                drawFrame(g, 21);
                                UIdata.drawTxt(g, "是否重置该技能等级 &重置以后将恢复到一级。", 21, 4, 17, 0xf33b, -1, 0);
                                break;
                            case 4:
                                drawFrame(g, 21);
                                UIdata.drawTxt(g, "你还没有购买技能洗点的道具，是否购买？", 21, 4, 17, 0xf33b, -1, 0);
                                break;
                        }
                        break;
                }
                break;
            case 2:
                drawFrame(g, 21);
                // This reads skill_index without checking it, so the learn confirm must only be
                // entered with a skill selected.
                UIdata.drawTxt(g, "是否学习此技能?&学习将消耗" +
                        CGame.heros[0].skills[skill_index].getPrice() + "点技能点", 21, 4, 17, 0xf33b, -1, 0);
                break;
        }

        // Learned and unlearned skills show different buttons. Block 31 appears only at level 0,
        // and blocks 32 and 33 only above level 0.
        if (skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() == 0) {
                UIdata.drawSLAniInBlock(g, 4, 28, 4, 31);
            }
        }

        if (skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() != 0) {
                UIdata.drawSLAniInBlock(g, 4, 29, 4, 32);
            }
        }

        if (skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() != 0) {
                UIdata.drawSLAniInBlock(g, 4, 30, 4, 33);
            }
        }
        // The tip is drawn last so it covers the rest of the form.
        if (isShowTip)
            UIUtil.promptString(g, tip);
    }

    public static void updateForm_skill() {
    }

    public static void initForm_System() {
        curSystemFirstState = 1;
        curSystemFirstState = 0;
        curSystemSecondState = 4;
        system_function_index = -1;
    }

    public static void exitForm_System() {
    }

    public static void doForm_System() {
        // While handlerTip() returns true, no other system form input is handled in that call.
        if (!handlerTip()) {
            switch (curSystemFirstState) {
                case 0:
                    // Entering the list from the top layer always starts at index 0.
                    if (Key.IsKeyPressed(327680) || Key.IsKeyPressed(2)) {
                        curSystemFirstState = 1;
                        curSystemSecondState = 0;
                        system_function_index = 0;
                    } else if (Key.IsKeyPressed(131072)) {
                        // Coming back from state 19 goes to state 4 instead of returning to
                        // preState.
                        if (CGame.preState == 19) {
                            CGame.setState((byte) 4);
                        } else {
                            CGame.setState(CGame.preState);
                        }
                    } else if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
                        setCurrent(6);
                    } else if (Key.IsKeyPressed(8) || Key.IsKeyPressed(128)) {
                        setCurrent(1);
                    }
                    break;
                case 1:
                    switch (curSystemSecondState) {
                        case 0:
                            if (Key.IsKeyPressed(32)) {
                                setCurrent(6);
                            } else if (Key.IsKeyPressed(128)) {
                                setCurrent(1);
                            } else if (Key.IsKeyPressed(1)) {
                                // Going up from index 0 reaches -1, which leaves the list for the
                                // top layer. The skip loop also stops at -1.
                                system_function_index--;//减到-1时返回第一层
                                if (system_function_index == -1) {
                                    curSystemFirstState = 0;
                                }
                                while (system_function_index != -1 && system_function[system_function_index] < 0) {
                                    system_function_index--;//跳过无效项
                                    if (system_function_index == -1) {
                                        curSystemFirstState = 0;
                                    }
                                }
                            } else if (Key.IsKeyPressed(2)) {
                                // Down stops at the last index. The last entry must stay at 0 or
                                // above, or the skip loop below never ends.
                                system_function_index = (system_function_index < system_function.length - 1) ? (byte) (system_function_index + 1) : system_function_index;
                                while (system_function[system_function_index] < 0) {
                                    system_function_index = (system_function_index < system_function.length - 1) ? (byte) (system_function_index + 1) : system_function_index;
                                }
                            } else if (Key.IsKeyPressed(8)) {
                                // Left/right moves only within the pairs 4/5 (auto cure on/off)
                                // and 6/7 (sound on/off).
                                if (system_function_index == 4 || system_function_index == 6) {
                                    system_function_index++;
                                }
                            } else if (Key.IsKeyPressed(4)) {
                                if (system_function_index == 5 || system_function_index == 7) {
                                    system_function_index--;
                                }
                            } else if (Key.IsKeyPressed(327680)) {
                                Key.initKey();
                                switch (system_function_index) {
                                    case 0:
                                        setCurrent(26);
                                        break;
                                    case 1:
                                        curSystemSecondState = 4;
                                        initForm_PersonalRecord();
                                        break;
                                    case 2:
                                        curSystemSecondState = 3;
                                        initForm_Achievement();
                                        break;
                                    case 3:
                                        // Upload needs level ID 3 or higher and a nonzero score;
                                        // otherwise only a tip is shown.
                                        if (CGame.curLevelID < 3) {
                                            tip = "暂时无法上传积分!";
                                            isShowTip = true;
                                        } else if (CGame.QQ_score == 0) {
                                            tip = "积分为0无法上传";
                                            isShowTip = true;
                                        } else {
                                            CGame.showPause = true;
                                            QQinterface.uploadScore(CGame.QQ_score, "", 0, 0, "", "");
                                            CGame.showUPloadInfo = true;
                                            // This blocks the calling thread for 2000 ms while the
                                            // upload info is shown.
                                            try {
                                                Thread.sleep(2000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    // Falls through on purpose. Indexes 4 and 5 both open confirm
                                    // state 5, which reads the index to pick on or off.
                                    case 4:
                                        //游戏自动回复血蓝
                                    case 5:
                                        curSystemSecondState = 5;
                                        //游戏自动回复选项
                                        break;
                                    // Falls through on purpose. Indexes 6 and 7 both open confirm
                                    // state 1, which reads the index to pick on or off.
                                    case 6:
                                        //游戏声音开启
                                    case 7:
                                        curSystemSecondState = 1;
                                        //游戏声音关闭
                                        break;
                                    case 8:
                                        curSystemSecondState = 2;
                                        break;
                                }
                            } else if (Key.IsKeyPressed(131072)) {
                                curSystemFirstState = 0;
                                system_function_index = -1;
                            }
                            break;
                        case 1:
                            //声音开关确认
                            if (Key.IsKeyPressed(327680)) {
                                Key.initKey();
                                // Only indexes 6 and 7 change anything here. With any other index
                                // the confirm key leaves the state unchanged.
                                if (system_function_index == 6) {
                                    CGame.bMusicOn = true;
                                    CGame.sound.playSound();
                                    curSystemSecondState = 0;
                                } else if (system_function_index == 7) {
                                    CGame.bMusicOn = false;
                                    SoundManager.stopAllSound();
                                    curSystemSecondState = 0;
                                }
                            } else if (Key.IsKeyPressed(131072)) {
                                Key.initKey();
                                curSystemSecondState = 0;
                            }
                            break;
                        case 2:
                            if (Key.IsKeyPressed(327680)) {
                                Key.initKey();
                                XTeach.IsTeaching = false;
                                // The null checks let this run when no hero or map is loaded. Both
                                // are cleared before destoryGameRun and releaseImage, and only
                                // then is state 2 set.
                                if (CGame.curHero != null) {
                                    CGame.curHero.clearSkillEffect();//清英雄特效
                                }
                                if (CGame.curMap != null) {
                                    CGame.curMap.destoryBuffer();//清地图缓存
                                }
                                CGame.destoryGameRun();
                                CGame.releaseImage();
                                UI_1.ReFromBattle = false;

                                CGame.setState((byte) 2);
                            } else if (Key.IsKeyPressed(131072)) {
                                Key.initKey();
                                curSystemSecondState = 0;
                            }
                            break;
                        case 3:
                            doForm_Achievement();
                            break;
                        case 4:
                            doForm_PersonalRecord();
                            break;
                        case 5:
                            //是否开启
                            if (Key.IsKeyPressed(327680)) {
                                Key.initKey();
                                // As in the sound confirm, only indexes 4 and 5 act. Any other
                                // index leaves the state unchanged.
                                if (system_function_index == 4) {
                                    XHero.isAutoCure = true;
                                    curSystemSecondState = 0;
                                } else if (system_function_index == 5) {
                                    XHero.isAutoCure = false;
                                    curSystemSecondState = 0;
                                }
                            } else if (Key.IsKeyPressed(131072)) {
                                Key.initKey();
                                curSystemSecondState = 0;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    private static void pointerForm_System(CGame c, int pointerX, int pointerY) {
        // While the return-to-menu confirm (state 2) is open, only its two dialog buttons take
        // taps.
        if (curSystemSecondState != 2) {
            //成绩
            if (UIUtil.isPointerInBlock(7, 2, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 4;
                initForm_PersonalRecord();
            }
            //成就
            if (UIUtil.isPointerInBlock(7, 3, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 3;
                initForm_Achievement();
            }
            //成就的"上一项"和"下一项"
            if (curSystemSecondState == 3) {
                // Achievement rows are blocks 14..16 of frame 8, giving cursor 0..2. Blocks 18 and
                // 19 forward keys 1 and 2 for previous and next.
                for (int i = 0; i < 3; i++) {
                    if (UIUtil.isPointerInBlock(8, 14 + i, pointerX, pointerY)) {
                        if (curCursor != i)
                            curCursor = i;
                    }
                }
                if (UIUtil.isPointerInBlock(8, 18, pointerX, pointerY)) {
                    Key.initKey();
                    c.keyPressed(1);
                }
                if (UIUtil.isPointerInBlock(8, 19, pointerX, pointerY)) {
                    Key.initKey();
                    c.keyPressed(2);
                }
            }
            //游戏自动回复血蓝
            if (UIUtil.isPointerInBlock(7, 4, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 5;
                XHero.isAutoCure = true;
                initForm_PersonalRecord();
            }
            //游戏自动回复关闭
            if (UIUtil.isPointerInBlock(7, 5, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 5;
                XHero.isAutoCure = false;
                initForm_PersonalRecord();
            }
            //游戏声音开启
            if (UIUtil.isPointerInBlock(7, 6, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 1;
                CGame.bMusicOn = true;
                initForm_PersonalRecord();
            }
            //游戏声音关闭
            if (UIUtil.isPointerInBlock(7, 7, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 1;
                CGame.bMusicOn = false;
                SoundManager.stopAllSound();
                initForm_PersonalRecord();
            }
            //返回主菜单
            if (UIUtil.isPointerInBlock(7, 8, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 2;
            }
        } else {
            if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                c.keyPressed(6);
            }
            if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                c.keyPressed(7);
            }
        }
    }

    public static void drawForm_System(Graphics g) {
        // The achievement sub-state (3) draws its own frame, so frame 7 and the title are drawn
        // only for the other states.
        if (curSystemSecondState != 3) {
            drawFrame(g, 7);

            drawFrame(g, 0);
            UIdata.drawSLAni(g, 0, 8);
        }
        // The toggle highlights always follow the current flags, not the cursor.
        if (XHero.isAutoCure) {
            UIdata.drawSLAni(g, 7, 4);
        } else {
            UIdata.drawSLAni(g, 7, 5);
        }

        if (CGame.bMusicOn) {
            UIdata.drawSLAni(g, 7, 6);
        } else {
            UIdata.drawSLAni(g, 7, 7);
        }

        switch (curSystemFirstState) {
            case 0:
                UIUtil.drawMoveMouse(g, 0, 7);
                break;
            case 1:
                switch (curSystemSecondState) {
                    // Sub-states 1, 3, 4 and 5 draw frame 0 and the toggle highlights again after
                    // their own content, so those stay on top.
                    case 1:
                        drawFrame(g, 7);
                        UIdata.drawTxt(g, tempStr, 7, 9, 20, 0xf33b, -1, 0);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                    case 2:
                        drawFrame(g, 21);
                        UIdata.drawTxt(g, "返回主菜单?", 21, 4, 17, 0xf33b, -1, 0);
                        break;
                    case 3:
                        drawForm_Achievement(g);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                    case 4:
                        drawForm_PersonalRecord(g);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                    case 5:
                        drawFrame(g, 7);
                        UIdata.drawTxt(g, tempStr, 7, 9, 20, 0xf33b, -1, 0);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                }
                break;
        }
        if (isShowTip)
            UIUtil.promptString(g, tip);
    }

    public static void updateForm_System() {

    }
}
