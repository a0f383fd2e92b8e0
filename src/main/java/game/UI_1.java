/*
 * Runs the game's front end as a static state machine: the main menu, its sub-pages (save slots,
 * setup, help/about, exit, wonder images), the intro animation, the story scroll, an animated
 * dialog frame and the store item lists. doMainMenu reads keys, drawMainMenu renders, and
 * doPointer turns taps into key codes, and all three switch on MM_State. Each sub-page has init,
 * do, draw and exit steps. Entering a page stores the menu row in preIndex, and leaving copies it
 * back into curIndex, because the pages reuse curIndex for their own cursor. initMainMenu must
 * load the shared images and start the intro player before any page is drawn.
 */
package game;

import com.garsario.framework.plugin.cz.LTCharge;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import lt.fenrania.cm.CMSMS;

public class UI_1 {
    /**
     * Cursor shared by every page. It is the main-menu row on the options page, the music row on
     * the setup page and the page number on the help/about page, which is why each page entry
     * saves the row to come back to in preIndex.
     */
    public static int curIndex;
    // the rows of the menu frame (UI frame 33) in OPTIONS_MM_* order
    public static String[] options_MainMenu = {"开始游戏", "继续游戏", "设置",
            "关于", "帮助", "退出"};
    /**
     * Selects the page that doMainMenu, drawMainMenu and doPointer handle. A value that none of
     * their switches lists does nothing in any of them.
     */
    public static byte MM_State;
    public final static byte MM_STATE_PAGE = 0;
    public final static byte MM_STATE_START_GAME = 1;
    public final static byte MM_STATE_CONTIUNE = 2;
    public final static byte MM_STATE_SETUP_PAGE = 3;
    public final static byte MM_STATE_HELP_PAGE = 4;
    public final static byte MM_STATE_ABOUT_PAGE = 5;
    public final static byte MM_STATE_EXIT_PAGE = 6;
    public final static byte MM_STATE_START_QQ = -2;
    public final static byte MM_STATE_WONDERFUL = -8;
    public final static byte OPTIONS_MM_MORE_GAME = -5;
    public final static byte OPTIONS_MM_WONDERFUL = -3;
    public final static byte OPTIONS_MM_QQ = -2;
    public final static byte OPTIONS_MM_START_GAME = 0;
    public final static byte OPTIONS_MM_CONTIUNE = 1;
    public final static byte OPTIONS_MM_SETUP = 2;
    public final static byte OPTIONS_MM_ABOUT = 3;
    public final static byte OPTIONS_MM_HELP = 4;
    public final static byte OPTIONS_MM_EXIT = 5;
    public static Image[] mainMenu;
    public static Image mainMenuSelector;
    public static Image[] mmchar1;
    public static Image[] mmchar2;
    /**
     * Number of wonder image slots. The index wraps modulo this count, so with 2 it alternates 0,
     * 1, 0 and the images load as wonder1 and wonder2.
     */
    private static final int WONDER_URL_COUNT = 2;
    private static Image[] wonderfulImage = new Image[WONDER_URL_COUNT];
    private static int wonderfulIndex;
    static int passCounter;
    public final static String url1 = "http://microblog-a.example/studio";
    public final static String url2 = "http://microblog-b.example/studio";

    /**
     * Stops any sound, restarts the menu track if music is on, starts the intro player, resets the
     * cursor and loads the shared UI images that the setup, help/about and menu drawing below rely
     * on.
     */
    public static void initMainMenu() {
        SoundManager.stopAllSound();
        if (CGame.bMusicOn)
            SoundManager.playSound("story.mid", -1);

        UI_1.initCG();
        curIndex = 0;
        Record.isCheck = true;
        loadCGTimer = 0;
        hp1 = Tools.loadImage("hp1");
        bg = Tools.loadImage("bg");
        mp1 = Tools.loadImage("mp1");
        exp1 = Tools.loadImage("exp1");
        levelNum1 = Tools.loadImage("levelNum1");
        UI_shuzi1 = Tools.loadImage("UI_shuzi1");
        pet1 = Tools.loadImage("pet1");
        pet2 = Tools.loadImage("pet2");
        petname1 = Tools.loadImage("petname1");
        petname2 = Tools.loadImage("petname2");
        shop = Tools.loadImage("shop");
        suit1 = Tools.loadImage("suit1");
        about = Tools.loadImage("about");
        set = Tools.loadImage("set");
        help = Tools.loadImage("help");
        help1 = Tools.loadImage("help1");
        help2 = Tools.loadImage("help2");
        back = Tools.loadImage("back");
        shi = Tools.loadImage("shi");
        shi1 = Tools.loadImage("shi1");
        fou = Tools.loadImage("fou");
        fou1 = Tools.loadImage("fou1");
        close = Tools.loadImage("close");
        petlev = Tools.loadImage("petlev");
        scrollbar = Tools.loadImage("scrollbar");
        move = Tools.loadImage("move");
        up = Tools.loadImage("up");
        down = Tools.loadImage("down");
        left = Tools.loadImage("left");
        right = Tools.loadImage("right");
        jineng = Tools.loadImage("jineng");
        jineng1 = Tools.loadImage("jineng1");
        att = Tools.loadImage("att");
        att1 = Tools.loadImage("att1");
        QQimg = Tools.loadImage("qq", QQimg);
        buy = Tools.loadImage("buy");
        sell = Tools.loadImage("sell");
        save = Tools.loadImage("save");
        pick = Tools.loadImage("pick");
        mainMenu =
                new Image[]{Tools.loadImage("f1"), Tools.loadImage("f2"),
                        Tools.loadImage("f3"), Tools.loadImage("f4")};
        mainMenuSelector = Tools.loadImage("mainMenuSelector");
        CGame.systemVariates[44] = 0;
        // 按行切分菜单文字图片，空选项不占行
        Image imgOptionsChar = Tools.loadImage("mmchar1");
        mmchar1 = new Image[options_MainMenu.length];
        // j counts only non-empty options, so empty entries get no strip and their slots stay
        // null. With all six options filled, strips are cut at y 0, 21, 42, 63, 84 and 105, so the
        // sheet must be at least 126 pixels tall.
        for (int i = 0, j = 0; i < options_MainMenu.length; i++) {
            if (options_MainMenu[i] != null && !options_MainMenu[i].equals("")) {
                mmchar1[i] = Image.createImage(imgOptionsChar, 0, charImgHeight * (j++), imgOptionsChar.getWidth(), charImgHeight, 0);
            }
        }
        // The second sheet is cut with the same packed row numbering, so index i of mmchar1 and
        // mmchar2 refer to the same option.
        imgOptionsChar = Tools.loadImage("mmchar2");
        mmchar2 = new Image[options_MainMenu.length];
        for (int i = 0, j = 0; i < options_MainMenu.length; i++) {
            if (options_MainMenu[i] != null && !options_MainMenu[i].equals("")) {
                mmchar2[i] = Image.createImage(imgOptionsChar, 0, charImgHeight * (j++), imgOptionsChar.getWidth(), charImgHeight, 0);
            }
        }
    }

    /**
     * Drops the menu images and the intro player but leaves CGanimations allocated. A later initCG
     * reuses that array and reloads entry 0, because CGPlayer is null again.
     */
    public static void exitMainMenu() {
        UI_1.CGPlayer = null;
        Record.isCheck = false;
        mmchar1 = null;
        mmchar2 = null;
        mainMenuSelector = null;
        mainMenu = null;
        CGame.initFireFly = false;
    }

    /**
     * Per-frame input step that only dispatches; each page method reads Key itself.
     * MM_STATE_CONTIUNE shares the save-slot handler with MM_STATE_START_GAME.
     */
    public static void doMainMenu() {
        switch (MM_State) {
            case MM_STATE_PAGE:
                doOptionsPage();
                break;
            case MM_STATE_START_GAME:
            case MM_STATE_CONTIUNE:
                doStart_Continue();
                break;
            case MM_STATE_SETUP_PAGE:
                doSetUp();
                break;
            case MM_STATE_HELP_PAGE:
            case MM_STATE_ABOUT_PAGE:
                doHelpAbout();
                break;
            case MM_STATE_EXIT_PAGE:
                doGameExit();
                break;
            case MM_STATE_WONDERFUL:
                doWonderful();
                break;
        }
    }

    /**
     * Taps inside fixed screen rectangles are forwarded as key codes through ctrl.keyPressed
     * rather than changing page state here. The setup page is the exception: it switches music
     * directly.
     */
    public static void doPointer(CGame ctrl, int x, int y) {
        switch (MM_State) {
            case MM_STATE_PAGE:
                // Menu rows are blocks 2 to 7 of UI frame 33, the same numbering drawOptionsPage
                // uses when it highlights curIndex + 2. A hit moves the cursor to that row before
                // key code 6 is sent.
                for (int i = 0; i < 6; i++)
                    if (UIUtil.isPointerInBlock(33, i + 2, x, y)) {
                        curIndex = i;
                        ctrl.keyPressed(6);
                    }
                if (Tools.isPointInRect(x, y, new short[]{10, 10, 55, 55})) {
                }
                if (Tools.isPointInRect(x, y, new short[]{359, 10, 400, 50})) {
                }
                // While the menu text is still hidden, any tap also forwards key code 5.
                if (!showMMchar) {
                    ctrl.keyPressed(5);
                }
                break;
            case MM_STATE_CONTIUNE:
            case MM_STATE_START_GAME:
                GameDoUI.pointerForm_archive(ctrl, x, y);
                break;
            case MM_STATE_SETUP_PAGE:
                // These two rectangles set music on or off immediately, unlike doSetUp, which
                // applies the highlighted row only on confirm.
                if (Tools.isPointInRect(x, y, new short[]{87, 94, 190, 172})) {
                    CGame.bMusicOn = true;
                    SoundManager.playSound("story.mid", -1);
                } else if (Tools.isPointInRect(x, y, new short[]{218, 91,
                        337, 172})) {
                    CGame.bMusicOn = false;
                    SoundManager.stopAllSound();
                }
                if (Tools.isPointInRect(x, y, new short[]{350, 192, 400, 240})) {
                    ctrl.keyPressed(7);
                }

                break;
            case MM_STATE_WONDERFUL:
            case MM_STATE_HELP_PAGE:
            case MM_STATE_ABOUT_PAGE:
                // On the help page, a tap in the bottom-left strip sends key 4 on page 0 and key 3
                // on later pages.
                if (MM_State == MM_STATE_HELP_PAGE && x > 0 && x < 80
                        && y > 200 && y < 240) {
                    if (curIndex == 0) {
                        ctrl.keyPressed(4);
                    } else {
                        ctrl.keyPressed(3);
                    }
                }
                if (MM_State == OPTIONS_MM_WONDERFUL) {
                    if (Tools.isPointInRect(x, y, new short[]{79, 243, 108, 265})) {
                        ctrl.keyPressed(3);
                    } else if (Tools.isPointInRect(x, y, new short[]{129, 243, 161, 265})) {
                        ctrl.keyPressed(4);
                    }
                } else {
                    if (Tools.isPointInRect(x, y, new short[]{171, 185, 201, 215})) {
                        ctrl.keyPressed(3);
                    } else if (Tools.isPointInRect(x, y, new short[]{199, 185, 229, 215})) {
                        ctrl.keyPressed(4);
                    }
                }
                // In this branch, shared by the help, about and wonder pages, the bottom-right
                // corner forwards key 7 and the bottom-left corner forwards key 6.
                if (Tools.isPointInRect(x, y, new short[]{370, 210, 400, 240})) {
                    ctrl.keyPressed(7);
                } else if (Tools.isPointInRect(x, y, new short[]{0, 210, 60, 240})) {
                    ctrl.keyPressed(6);
                }
                break;
            case MM_STATE_EXIT_PAGE:
                if (Tools.isPointInRect(x, y, new short[]{0, 210, 30, 240})) {
                    ctrl.keyPressed(6);
                } else if (Tools.isPointInRect(x, y, new short[]{370, 210, 400, 240})) {
                    ctrl.keyPressed(7);
                }
        }

    }

    /**
     * While gotoQQCenter is set, its prompt replaces whatever page MM_State selects. This matches
     * doOptionsPage, which routes keys to that prompt while the flag is set.
     */
    public static void drawMainMenu(Graphics g) {
        if (gotoQQCenter) {
            CGame.cls(g, 0);
            FontDrawer.drawString(g, "访问QQ游戏中心?", 200, 142, 0x21, 0xffffff);
            FontDrawer.drawString(g, "确定", 2, 235, 0x24, 0xffffff);
            FontDrawer.drawString(g, "返回", 398, 235, 0x28, 0xffffff);
        } else {
            switch (MM_State) {
                case MM_STATE_PAGE:
                    drawOptionsPage(g);
                    break;
                case MM_STATE_CONTIUNE:
                case MM_STATE_START_GAME:
                    drawStart_Continue(g);
                    break;
                case MM_STATE_SETUP_PAGE:
                    drawSetUp(g);
                    break;
                case MM_STATE_HELP_PAGE:
                case MM_STATE_ABOUT_PAGE:
                    drawHelpAbout(g);
                    break;
                case MM_STATE_EXIT_PAGE:
                    drawGameExit(g);
                    break;
                case MM_STATE_WONDERFUL:
                    drawWonderful(g);
                    break;
            }
        }
    }

    /**
     * This releases the page images but keeps a wonderfulImage array, so the state can be set to
     * MM_STATE_WONDERFUL again.
     */
    private static void exitWonderful() {
        for (int i = 0; i < WONDER_URL_COUNT; i++) {
            wonderfulImage[i] = null;
        }
        wonderfulImage = new Image[WONDER_URL_COUNT];
        // Returning to the options page also resets scrollPos, the bound that drawWonderful
        // compares passCounter against.
        MM_State = MM_STATE_PAGE;
        scrollPos = 0;
    }

    /**
     * Left and right both advance wonderfulIndex and load the new slot's image at once, so with
     * two slots either key switches between them. The right soft key leaves the page.
     */
    private static void doWonderful() {
        if (Key.IsKeyPressed(Key.LEFT_SOFT)) {

        } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            exitWonderful();
        } else if (Key.IsKeyPressed(Key.LEFT)) {
            wonderfulIndex++;
            wonderfulIndex = wonderfulIndex % WONDER_URL_COUNT;
            wonderfulImage[wonderfulIndex] = Tools.loadImage("wonder"
                    + (wonderfulIndex + 1));
        } else if (Key.IsKeyPressed(Key.RIGHT)) {
            wonderfulIndex++;
            wonderfulIndex = wonderfulIndex % WONDER_URL_COUNT;
            wonderfulImage[wonderfulIndex] = Tools.loadImage("wonder"
                    + (wonderfulIndex + 1));
        }
    }

    /**
     * Clears to black, draws the current wonder image centred at the top (anchor 0x11 is
     * TOP|HCENTER), then the option labels and the page number between the arrows.
     */
    private static void drawWonderful(Graphics g) {
        CGame.cls(g, 0x000000);

        // The current slot is loaded here while it is still empty. Page keys also load a slot
        // when they change the index.
        if (wonderfulImage[wonderfulIndex] == null) {
            wonderfulImage[wonderfulIndex] = Tools.loadImage("wonder"
                    + (wonderfulIndex + 1));
        }
        g.drawImage(wonderfulImage[wonderfulIndex], 200, 1, 0x11);

        CGame.drawOption(g, "下载", "返回", 0x03acff, -1);

        // passCounter counts down once per frame and restarts when it drops below -scrollPos. With
        // scrollPos 0 and an image 100 pixels tall, it restarts at 200 - 100 - 30 = 70, runs down
        // to -1 and is reset to 70 on that same frame.
        scrollTimer++;
        passCounter--;

        if (-passCounter > scrollPos) {
            passCounter = 200 - wonderfulImage[wonderfulIndex].getHeight() - 30;
        }

        // 翻页
        Tools.afficheSmall(g, "<<", 186, 200, 0x28, 0x808080, 0xffffff);
        Tools.afficheSmall(g, String.valueOf(wonderfulIndex + 1), 200, 200,
                0x21, 0x808080, 0xffffff);
        Tools.afficheSmall(g, ">>", 214, 200, 0x24, 0x808080, 0xffffff);
    }

    public static boolean ReFromBattle = false;

    /**
     * Prepares the game UI and the save-slot form. The do, draw and pointer steps for this state
     * then hand everything to GameDoUI.
     */
    public static void initStart_Continue() {
        CGame.init_GAME_DoUI();
        GameDoUI.initForm_archive();
    }

    /**
     * Restores the saved menu row. Both start and continue store 0, so the cursor comes back on
     * row 0.
     */
    public static void exitStart_Continue() {
        curIndex = preIndex;
        MM_State = MM_STATE_PAGE;
    }

    public static void doStart_Continue() {
        GameDoUI.doForm_archive();
    }

    /**
     * The intro animation keeps playing behind the save-slot form.
     */
    public static void drawStart_Continue(Graphics g) {
        CGame.cls(g, 0);
        drawCG(g);
        GameDoUI.drawForm_archive(g);
    }

    public static boolean gotoQQCenter = false;
    static int closeMainMenuTimer = 0;
    static int c_va = 0;
    static int c_h = 0;
    static int c_w = 0;
    static int c_x = 0;
    static int c_y = 0;
    static boolean needInitClosePro = true;

    /**
     * Works in three phases. Until showMMchar is set, any key only reveals the menu. While
     * gotoQQCenter is set, keys go to that prompt. Otherwise the cursor moves through
     * options_MainMenu and confirm opens the chosen page.
     */
    public static void doOptionsPage() {

        if (!showMMchar) {

            if (Key.IsAnyKeyPressed()) {
                showMMchar = true;
                renyi = null;
            }

        } else {
            if (gotoQQCenter) {
                // The prompt stays open after the request and is closed only by the right soft
                // key. Any exception thrown by the 100 ms sleep or by the request is ignored.
                if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                    Key.initKey();
                    try {
                        Thread.sleep(100);
                        MessageQQ.platformRequest(1);
                    } catch (Exception e) {
                    }
                }
                if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                    Key.initKey();
                    gotoQQCenter = false;
                }

            } else {
                // navigateMenu skips null or empty entries, so the cursor lands only on rows that
                // had strips cut in initMainMenu.
                curIndex = UI_1
                        .navigateMenu(UI_1.options_MainMenu, curIndex);
                if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                    Key.initKey();
                    switch (curIndex) {
                        case OPTIONS_MM_CONTIUNE: // the save slots start or continue a game
                        case OPTIONS_MM_START_GAME:
                            // Both rows enter the same state with preIndex 0, so returning from
                            // the form puts the cursor on row 0 even after row 1 was chosen.
                            preIndex = 0;
                            MM_State = MM_STATE_START_GAME;
                            UI_1.initStart_Continue();
                            break;
                        case OPTIONS_MM_EXIT:
                            // Row 5 opens the exit confirmation and saves message data. Returning
                            // restores row 5.
                            preIndex = 5;
                            MM_State = MM_STATE_EXIT_PAGE;
                            // initGameExit may leave the exit page at once. The message data is
                            // still saved after that call either way.
                            UI_1.initGameExit();
                            MessageQQ.saveMessageData();
                            break;
                        case OPTIONS_MM_SETUP:
                            preIndex = 2;
                            MM_State = MM_STATE_SETUP_PAGE;
                            UI_1.initSetUp();
                            break;
                        case OPTIONS_MM_ABOUT:
                            preIndex = 3;
                            MM_State = MM_STATE_ABOUT_PAGE;
                            // About and help share one page. Only the text passed in and MM_State
                            // differ, and drawHelpAbout picks its layout from MM_State.
                            UI_1.initHelpAbout(CGame.str_About[0]);
                            break;
                        case OPTIONS_MM_HELP:
                            preIndex = 4;
                            MM_State = MM_STATE_HELP_PAGE;
                            UI_1.initHelpAbout(CGame.str_help[0]);
                            break;
                        case OPTIONS_MM_MORE_GAME:
                            QQinterface.mBox.startMBox(1, 10);
                            CGame.isdestoryGame = true;
                            break;
                        case OPTIONS_MM_QQ:
                            gotoQQCenter = true;
                            break;
                        case OPTIONS_MM_WONDERFUL:
                            QQinterface.EnterPage(10);
                            break;
                    }
                }
            }
        }
    }

    /**
     * The menu frame and its highlight appear only after drawCG has moved the intro player to
     * action 1; before that, only the animation shows. setMlgs switches to UIdata's animation
     * table, replacing the CG table that drawCG set, before frame 33 is drawn.
     */
    public static void drawOptionsPage(Graphics g) {
        drawCG(g);
        if (CGPlayer.actionID == 1) {
            AniData.setMlgs(UIdata.UIaniMlgs);
            GameDoUI.drawFrame(g, 33);
            UIdata.drawSLAni(g, 33, curIndex + 2);
        }
    }

    static int closeMainMenu_y = 0;
    /**
     * Text lines shown on one help/about page.
     */
    static private final int ROW_NUMBER = 7;
    /**
     * Height in pixels of one row strip cut from the mmchar sheets.
     */
    private static int charImgHeight = 21;
    public static boolean showMMchar = false;
    static byte showRenyiTimer = 0;

    public static void initSetUp() {
        // Confirm in doSetUp treats row 0 as music on and row 1 as music off, so the cursor starts
        // on the current setting.
        curIndex = CGame.bMusicOn ? 0 : 1;
    }

    public static void exitSetUp() {
        curIndex = preIndex;
        MM_State = MM_STATE_PAGE;
    }

    private static final String[] SETUPINFO = {"声音开启", "声音关闭"};
    private static boolean isShowIfMusic = false;

    /**
     * Up and down move between the two rows. Confirm applies the highlighted row without leaving
     * the page: row 0 starts the menu track and row 1 stops all sound. The right soft key returns
     * to the options page.
     */
    public static void doSetUp() {
        if (!isShowIfMusic) {
            curIndex = UI_1.navigateMenu(SETUPINFO, curIndex);
            if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                CGame.bMusicOn = curIndex == 0 ? true : false;
                if (CGame.bMusicOn) {
                    SoundManager.playSound("story.mid", -1);
                } else {
                    SoundManager.stopAllSound();
                }

            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                Key.initKey();
                UI_1.exitSetUp();
            }
        } else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
            if (!CGame.bMusicOn) {
                SoundManager.stopAllSound();
            }
            UI_1.exitSetUp();
            isShowIfMusic = false;
        } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            Key.initKey();
            isShowIfMusic = false;
        }
    }

    /**
     * Both choices are drawn plain, then shi1 or fou1 is drawn over the current setting. The back
     * image sits in the bottom-right corner, since anchor 40 is BOTTOM|RIGHT at (400, 240).
     */
    public static void drawSetUp(Graphics g) {
        CGame.cls(g, 0);
        g.drawImage(set, 0, 0, 0);
        g.drawImage(shi, 115, 118, 0);
        g.drawImage(fou, 260, 118, 0);

        if (CGame.bMusicOn) {
            g.drawImage(shi1, 115, 115, 0);
        } else {
            g.drawImage(fou1, 260, 118, 0);
        }
        g.drawImage(back, 400, 240, 40);
    }

    public static void initHelpAbout(String info) {
        CGame.m_showString = null;
        CGame.m_showString = Tools.breakLongMsg(info,
                dConfig.F_SMALL_DEFAULT, 380);
        if (CGame.m_showString.length - 1 == ROW_NUMBER) {
            pages = (CGame.m_showString.length - 1) / ROW_NUMBER;
        } else {
            pages = (CGame.m_showString.length - 1) / ROW_NUMBER + 1;
        }
        curIndex = 0;
    }

    private static int pages = 0;

    /**
     * MM_State returns to the options page in the same step that clears the text, so the about
     * layout is not drawn with a null m_showString.
     */
    public static void exitHelpAbout() {
        MM_State = MM_STATE_PAGE;
        CGame.m_showString = null;
        curIndex = preIndex;
    }

    /**
     * Right and left turn pages within 0..pages-1 and stop at the ends instead of wrapping. Exit
     * is checked first, but the page keys are still read in the same call.
     */
    public static void doHelpAbout() {
        if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            Key.initKey();
            UI_1.exitHelpAbout();
        }
        if (Key.IsKeyPressed(Key.RIGHT)) {
            if (curIndex < pages - 1)
                curIndex++;
        } else if (Key.IsKeyPressed(Key.LEFT)) {
            if (curIndex > 0)
                curIndex--;
        }
    }

    /**
     * The help page shows fixed art, help1 on page 0 and help2 after that. Only the about page
     * draws the wrapped text.
     */
    public static void drawHelpAbout(Graphics g) {
        CGame.cls(g, 0);
        if (MM_State == MM_STATE_HELP_PAGE) {
            if (curIndex == 0) {
                g.drawImage(help1, 0, 0, 0);
            } else {
                g.drawImage(help2, 0, 0, 0);
            }

        } else {
            g.drawImage(UI_1.bg, 0, 0, 0);

            // Out-of-range page indexes are folded back into range: with 3 pages, -1 becomes 2 and
            // 3 becomes 0.
            if (curIndex >= pages || curIndex < 0) {
                curIndex = (curIndex + pages) % pages;
            }
            // Page n starts at line n × 7 and places one line every 25 pixels from y 50. The loop
            // also stops at the end of the text, so a last page holding 3 lines draws only 3.
            int start = curIndex * ROW_NUMBER;
            for (int i = 0; i < ROW_NUMBER && start + i < CGame.m_showString.length; i++) {

                Tools.afficheSmall(g, CGame.m_showString[start + i], 200,
                        i * 25 + 50, 0x21, 0x000000, -1);
            }
            // Each arrow appears only when there is a page to turn to in that direction.
            if (curIndex != 0) {
                Tools.afficheSmall(g, "<<", 186, 200, 0x28, 0xFF0000, 0xFF0000);
            }
            if (curIndex != pages - 1) {
                Tools.afficheSmall(g, ">>", 214, 200, 0x24, 0xFF0000, 0xFF0000);
            }
        }
        g.drawImage(UI_1.back, 400, 240, 40);
    }

    /**
     * Lower bound used by drawWonderful for passCounter; it is reset to 0 when the wonder page
     * closes.
     */
    static int scrollPos = 0;
    static int scrollTimer = 0x00;
    static final short backX = 32;
    static final short backY = 55;

    /**
     * Menu row to restore when a sub-page exits. Each menu action sets it before changing
     * MM_State.
     */
    public static int preIndex = 0x00;

    /** China Mobile's new billing (22) asks in its own exit dialog: confirming ends the game, cancelling resumes it */
    public static void initGameExit() {
        // When the check passes, the menu state is restored before the exit dialog is posted, so
        // the options page runs behind the platform dialog instead of the in-game exit prompt.
        // runOnUiThread is needed because the host activity's dialogs must be created on the
        // Android UI thread.
        if (LTCharge.isNewCM()) {
            exitGameExit();
            LTCharge.hostActivity.runOnUiThread(CMSMS::exitGame);
        }
    }

    public static void exitGameExit() {
        MM_State = MM_STATE_PAGE;
        curIndex = preIndex;
    }

    private static void drawGameExit(Graphics g) {
        CGame.cls(g, 0);

        Tools.afficheSmall(g, "是否退出游戏?", 200, 120, 0x21, 0x03acff, -1);
        CGame.drawOption(g, "确定", "返回", 0x03acff, -1);
    }

    /**
     * Confirm only clears CGame.isRunning and releases nothing here. The right soft key returns to
     * the saved row, as exitGameExit does.
     */
    private static void doGameExit() {
        if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
            CGame.isRunning = false;
        }
        if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            MM_State = MM_STATE_PAGE;
            curIndex = preIndex;
        }
    }

    /**
     * Returns the new cursor for key codes 10 and 5 and steps past null or empty entries. The
     * parameter shadows the field, so callers must store the result. Forward moves wrap from the
     * last entry to 0, for example 5 to 0 in the six-row menu. At least one entry must be
     * non-empty, or the skip loop never ends.
     */
    public static int navigateMenu(String[] menu, int curIndex) {
        if (Key.IsKeyPressed(10)) {
            curIndex++;
            curIndex = curIndex % menu.length;
            while (menu[curIndex] == null || menu[curIndex].equals("")) {
                curIndex++;
                curIndex = curIndex % menu.length;
            }
        } else if (Key.IsKeyPressed(5)) {
            curIndex--;
            if (curIndex < 0)
                curIndex = menu.length - 1;
            while (menu[curIndex] == null || menu[curIndex].equals("")) {
                curIndex--;
                if (curIndex > menu.length - 1)
                    curIndex = 0;
            }
        }
        return curIndex;
    }

    static int loadCGTimer = 0;
    public static boolean isLoadingCG = false;
    public static int[] animationID;
    static boolean isFirstShowMM = true;
    /**
     * Animation that initCG loads on its background thread into CGame.animations.
     */
    public final static int menuAniID = 52;
    public static byte start_continue = 0;

    public static void initCG() {
        animationID = new int[1];
        animationID[0] = menuAniID;
        // The loading thread is started and not joined, so this method returns while animation 52
        // may still be loading; the intro player below does not depend on it.
        new Thread() {
            public void run() {
                CGame.loadAnimation("animation.mp3", UI_1.animationID,
                        CGame.animations, CGame.aniMlgs);
            }
        }.start();

        // The array is allocated only once, and entry 0 of /bin/res.bin is loaded only when no
        // player exists. Repeated calls therefore just reset the existing player.
        if (CGanimations == null) {
            CGanimations = new AniData[100];
        }
        if (CGPlayer == null) {
            AniData.loadAnimation("/bin/res.bin", new int[]{0}, CGanimations, CGame.CGaniMlgs);

            CGPlayer = new AniPlayer(CGanimations[0]);
        }
        // The player is reset to the screen centre (200, 120), action 0 and play flag 8, and the
        // CG animation table is made current.
        CGPlayer.setSpriteX(200);
        CGPlayer.setSpriteY(120);
        CGPlayer.setAnimAction(0);
        CGPlayer.setAniPlayFlag(8);
        AniData.setMlgs(CGame.CGaniMlgs);
    }

    static AniData[] CGanimations = null;
    static AniPlayer CGPlayer = null;
    public static int[] loadAniID = null;

    /**
     * Frees entry 0 and the player so that the next initCG loads the intro again, then requests a
     * garbage collection after dropping these large resources.
     */
    public static void exitCG() {
        if (CGanimations != null) {
            AniData.releaseAni(new int[]{0}, CGanimations, CGame.CGaniMlgs);
        }
        loadCGTimer = 0;
        CGanimations = null;
        CGPlayer = null;
        Tools.PolygonImage = null;
        mainMenu = null;
        System.gc();
    }

    /**
     * Advances the intro by one frame. While on action 0, it switches to action 1 once
     * testAniPlayFlag(4) reports true; action 1 is the state drawOptionsPage waits for. The CG
     * table is set first because drawOptionsPage switches to UIdata's table after this call.
     */
    public static void drawCG(Graphics g) {
        CGame.cls(g, 0);
        AniData.setMlgs(CGame.CGaniMlgs);
        if (CGPlayer != null) {
            if (CGPlayer.actionID == 0) {
                if (CGPlayer.testAniPlayFlag(4)) {
                    CGPlayer.setAnimAction(1);
                }
            } else if (CGPlayer.actionID == 1) {

            }
            CGPlayer.updateAnimation();
            CGPlayer.drawFrame(g);
        }
    }

    // 闪图
    public static void drawCoverImage(Graphics g) {
        // Stacks the four mainMenu strips top-left aligned (anchor 20 is TOP|LEFT), each starting
        // where the previous one ends. Strips 60 pixels tall land at y 0, 60, 120 and 180.
        // initMainMenu must have loaded mainMenu first.
        g.drawImage(UI_1.mainMenu[0], 0, 0, 20);
        int y = 0;
        Image frame1 = mainMenu[1];
        y += mainMenu[0].getHeight();
        g.drawImage(frame1, 0, y, 20);
        Image frame2 = mainMenu[2];
        y += mainMenu[1].getHeight();
        g.drawImage(frame2, 0, y, 20);
        Image frame3 = mainMenu[3];
        y += mainMenu[2].getHeight();
        g.drawImage(frame3, 0, y, 20);
    }

    // 对话窗口
    static Image imgDlg;

    public static final int DLG_TYPE_LEFT = 0x50000; // 左窗口
    public static final int DLG_TYPE_RIGHT = 0x50001; // 右窗口
    /**
     * Has the same value as DLG_TYPE_LEFT, so getDialogBlock and ShowdlgName treat it exactly as
     * the left window.
     */
    public static final int DLG_TYPE_OP_2 = 0x50000; // 两个选项窗口
    public static final int DLG_TYPE_OP_3 = 0x50002; // 三个选项窗口
    public static final int DLG_TYPE_PROMPT = 0x50003; // 通用对话框
    /**
     * Each row is {background, x, y, width, height}, as showWindow reads it; the left window's
     * area is x 8, y 138, 384 by 75. Row 0 of a type is the window and row 1 the name plate. The
     * prompt type has only the window row.
     */
    private static int[][][] DLG_RECT = {
            // DLG_TYPE_LEFT
            {
                    {-1, 8, 0x8a, 0x180, 0x4b}, // 活动区域
                    {-1, 2, 160, 103, 16}// 人物名称
            },
            // DLG_TYPE_RIGHT
            {
                    {-1, 8, 0x8a, 0x180, 0x4b}, // 活动区域
                    {-1, 0x11b, 0x9e, 103, 16} // 人物名称
            },
            // DLG_TYPE_OP_3
            {
                    {-1, 0, 0xb6, 0x190, 0x3a}, // 活动区域
                    {-1, 0, 0xa6, 16, 16} // 人物名称
            },
            // DLG_TYPE_PROMPT
            {
                    // 通用的对话框，类似于是或者否选择等窗口
                    {-1, 8, 0x38, 0x180, 0x4e} // 活动区域
            }};

    public static final int DLG_BLOCK_BACK_COLOR = 0x00;
    public static int DialogDrawFrameCount = 8;
    public static int COLOR_WIN_BODY = 0xaf0d002c;
    public static int COLOR_WIN_BODER1 = 0xffffff;
    public static int COLOR_WIN_BODER2 = 0x242437;

    // 人物名称动画效果
    public static byte dlgNameFrameCount = 0;
    /**
     * Sentinel value: setting dlgNameFrameCount to it makes ShowdlgName restart the name slide.
     */
    public static byte dlgNameNeedInit = 100;
    private static byte showEftFlag;
    private static final byte alpha_speed = 5;
    private static short alpha = 255;
    private static short alphaImage = 255;
    private static byte speed = 0;

    /**
     * 绘制对话框
     *
     * @param type DLG_TYPE_LEFT, DLG_TYPE_RIGHT,
     *             DLG_TYPE_OP_2,DLG_TYPE_OP_3,DLG_TYPE_PROMPT
     */
    public final static void showDialog(Graphics g, int type) {
        showWindow(g, getDialogBlock(type)[0]);
    }

    /**
     * 绘制人物名称
     */
    public static void ShowdlgName(Graphics g, int type) {
        int[] dlgNamerect = getDialogBlock(type)[1];
        switch (type) {
            case DLG_TYPE_LEFT:
                if (dlgNameFrameCount == dlgNameNeedInit) {
                    dlgNameFrameCount = -2;
                } else {
                    // Increment first, then clamp: negative values are kept, and anything reaching
                    // 0 is held at 0.
                    dlgNameFrameCount = ++dlgNameFrameCount < 0 ? dlgNameFrameCount
                            : 0;
                }
                break;
            case DLG_TYPE_RIGHT:
                if (dlgNameFrameCount == dlgNameNeedInit) {
                    dlgNameFrameCount = 2;
                } else {
                    dlgNameFrameCount = --dlgNameFrameCount > 0 ? dlgNameFrameCount
                            : 0;
                }
                break;
            default:
                break;
        }

        int w_h = dlgNamerect[3] >> 1;
        // 动画效果
        g.drawImage(CGame.ImgDlgName, dlgNamerect[1] + w_h * dlgNameFrameCount
                + 2, dlgNamerect[2] + dlgNamerect[4] - 9,
                Graphics.BOTTOM | Graphics.LEFT);
        // 人物名称
        FontDrawer.drawString(g, CGame.dlgName, dlgNamerect[1] + w_h + w_h
                * dlgNameFrameCount + 7, dlgNamerect[2] - 14, 0x11,
                CGame.startTextColor);
    }

    /**
     * 获取对话框的块
     *
     * @param type DLG_TYPE_LEFT, DLG_TYPE_RIGHT,
     *             DLG_TYPE_OP_2,DLG_TYPE_OP_3,DLG_TYPE_PROMPT
     */
    public final static int[][] getDialogBlock(int type) {
        // Maps a type to its DLG_RECT rows. The array order differs from the constants: OP_3 is
        // row 2 and PROMPT is row 3. Any unlisted value returns null.
        int[][] blocks = null;
        switch (type) {
            case DLG_TYPE_LEFT:
                blocks = DLG_RECT[0];
                break;
            case DLG_TYPE_RIGHT:
                blocks = DLG_RECT[1];
                break;
            case DLG_TYPE_PROMPT:
                blocks = DLG_RECT[3];
                break;
            case DLG_TYPE_OP_3:
                blocks = DLG_RECT[2];
        }
        return blocks;
    }

    public static boolean DialogKeyControl = false;

    /**
     * 显示窗口,带动画效果
     *
     * @param g         画笔
     * @param rectBlank 块矩形,格式为——背景，坐标x,坐标y,宽度,高度
     */
    public static final void showWindow(Graphics g, int[] rectBlank) {
        int offSetY = 26;
        if (DialogDrawFrameCount < rectBlank[4] >> 1) {
            DialogDrawFrameCount += 8;
        } else {
            DialogDrawFrameCount = rectBlank[4] >> 1;
            DialogKeyControl = true;
        }

        // 填充
        int x = rectBlank[1] - 4;
        // The body is centred on the block's middle and grows with the count, shifted down by
        // offSetY plus 2. With y 138, height 75 and count 37, the fill starts at y 138 + 37 - 37 +
        // 28 = 166 with height 37 + 37 - 5 = 69.
        int y = (rectBlank[2] + (rectBlank[4] / 2) - DialogDrawFrameCount)
                + offSetY + 2;
        int width = rectBlank[3] + 8;
        int height = DialogDrawFrameCount + (rectBlank[4] / 2) - 5;
        Tools.fillPolygon(g, x, y, width, height, COLOR_WIN_BODY);

        // 边框绘制
        int BorderX = 30;
        int BorderY = 27;
        // The top corners come from the 30×27 region at the sheet origin. The mirrored right
        // corner sits at x + 400 - 38, so the frame spans a fixed 400-pixel width whatever the
        // block width.
        g
                .drawRegion(CGame.borderImage, 0, 0, BorderX, BorderY,
                        Sprite.TRANS_NONE, rectBlank[1] - 8, (rectBlank[2] + (rectBlank[4] / 2) - DialogDrawFrameCount)
                                + offSetY + 2, 0);
        g.drawRegion(CGame.borderImage, 0, 0, BorderX, BorderY,
                Sprite.TRANS_MIRROR, rectBlank[1] - 8 + 400 - BorderX,
                (rectBlank[2] + (rectBlank[4] / 2) - DialogDrawFrameCount
                        - 4)
                        + offSetY + 6, 0);
        // 左下角
        BorderX = 30;
        BorderY = 21;
        g
                .drawRegion(CGame.borderImage, 29, 0, 31, BorderY,
                        Sprite.TRANS_NONE, rectBlank[1] - 9, (rectBlank[2] + (rectBlank[4] / 2) + DialogDrawFrameCount)
                                + 6, 0);
        g.drawRegion(CGame.borderImage, 29, 0, 31, BorderY,
                Sprite.TRANS_MIRROR, rectBlank[1] - 8 + 400 - BorderX,
                (rectBlank[2] + (rectBlank[4] / 2) + DialogDrawFrameCount)
                        + 6, 0);

        // 上框直线
        BorderX = 37;
        int count = 11;
        // The top edge is 11 tiles 37 pixels wide starting 18 pixels right of the block's x.
        for (int k = 0; k < count; k++) {
            g.drawRegion(CGame.borderImage, 30, 20, BorderX, 3,
                    Sprite.TRANS_NONE, rectBlank[1] - 8 + 26 + k * BorderX,
                    (rectBlank[2] + (rectBlank[4] / 2) - DialogDrawFrameCount
                            - 5)
                            + offSetY + 6, 0);
        }

        // 边框左侧直线
        int count2 = count;
        // The side edges use 15-pixel tiles: 2 of them with no options or 2 options, 4 with 3
        // options, and 11 for any other option count.
        if (CGame.dlgOpContent == null) {
            count2 = 2;
        } else {
            switch (CGame.dlgOpContent.length) {
                case 2:
                    count2 = 2;
                    break;// 选项 2-4
                case 3:
                    count2 = 4;
                    break;// 选项 2-4
            }
        }

        int h = 15;
        for (int k = 0; k < count2; k++) {
            g.drawRegion(CGame.borderImage, 60, 0, 6, h, Sprite.TRANS_NONE,
                    rectBlank[1] - 7, (rectBlank[2] + (rectBlank[4] / 2)
                            - DialogDrawFrameCount - 4)
                            + k * h + offSetY + 5 + 28, 0);
        }
        // 边框右侧直线
        for (int k = 0; k < count2; k++) {
            g.drawRegion(CGame.borderImage, 60, 0, 6, h, Sprite.TRANS_MIRROR,
                    rectBlank[1] - 8 + 400 - 7, (rectBlank[2]
                            + (rectBlank[4] / 2) - DialogDrawFrameCount - 4)
                            + k * h + offSetY + 5 + 28, 0);
        }
        // 下框直线
        BorderX = 32;
        BorderY = 9;
        count = 7;
        // The bottom edge is built from 7 tiles 32 pixels wide that overlap by 1 pixel, laid right
        // to left from x + 331, plus 2 more from x + 20. Two mirrored ornaments are added at x +
        // 82.
        for (int k = 0; k < count; k++) {
            g.drawRegion(CGame.borderImage, 65, 0, BorderX, BorderY,
                    Sprite.TRANS_NONE, rectBlank[1] - 8 + 400 - 61 - k
                            * (BorderX - 1), rectBlank[2] + (rectBlank[4] / 2)
                            + DialogDrawFrameCount + 17, 0);
        }
        for (int k = 0; k < 2; k++) {
            g.drawRegion(CGame.borderImage, 65, 0, BorderX, BorderY,
                    Sprite.TRANS_NONE, rectBlank[1] + 20 + k * (BorderX - 1),
                    rectBlank[2] + (rectBlank[4] / 2) + DialogDrawFrameCount
                            + 17, 0);
        }
        // 下框装饰(两边)
        BorderX = 38;
        BorderY = 10;

        g.drawRegion(CGame.borderImage, 65, 10, BorderX, BorderY,
                Sprite.TRANS_NONE, rectBlank[1] + 82,
                rectBlank[2] + (rectBlank[4] / 2) + DialogDrawFrameCount + 16,
                0);
        g.drawRegion(CGame.borderImage, 65, 10, BorderX, BorderY,
                Sprite.TRANS_MIRROR, rectBlank[1] + 82 + BorderX,
                rectBlank[2] + (rectBlank[4] / 2) + DialogDrawFrameCount + 16,
                0);
    }

    // story
    public final static String storyInfo_1 = "四年的安宁时光转瞬即逝，四年后维克多一行人收到关于神秘宝藏的信函，为了荣耀和财富，他们再次踏上旅行。";
    private static int storyCounter = 0;
    private static byte storyCurState = 0;
    private static int tempH = 0;

    public static void exitGameStory() {
        storyCurState = 0;
    }

    /**
     * Restarts the story track if music is on and loads dialogCover, which drawGameStory draws
     * above and, rotated, below the text.
     */
    public static void initGameStory() {
        SoundManager.stopAllSound();
        if (CGame.bMusicOn) {
            SoundManager.playSound("story.mid", -1);
        }
        CGame.dialogCoverImage = Tools.loadImage("dialogCover");
    }

    /**
     * Number key 0 skips the scroll: the state advances and the full-screen fade restarts from
     * alpha 255. From state 1 on, each call requests loading the new game at CGame.curLevelID,
     * while drawGameStory's state 1 requests level 0.
     */
    public static void doGameStory() {
        if (Key.IsKeyPressed(Key.NUM0)) {
            alpha = 0xff;
            showEftFlag = 0x01;
            storyCounter = 0x00;
            storyCurState++;
        }
        if (storyCurState >= 1) {
            CGame.initLoad_newGame(CGame.curLevelID);
        }
    }

    /**
     * State 0 scrolls storyInfo_1 upward one pixel per frame from y 180 inside the box {-1, 20,
     * 130, 360, 90}. It ends once storyCounter exceeds the height returned by drawScrollString by
     * 40.
     */
    public static void drawGameStory(Graphics g) {
        CGame.cls(g, 0);
        switch (storyCurState) {
            case 0:
                tempH = Tools.drawScrollString(g, storyInfo_1,
                        180 - (++storyCounter), new short[]{-1, 20, 130, 360,
                                90}, 17, 0xffce78);
                g.drawImage(CGame.dialogCoverImage, 200, 130, 17);
                g.drawRegion(CGame.dialogCoverImage, 0, 0, CGame.dialogCoverImage.getWidth(),
                        CGame.dialogCoverImage.getHeight(), Sprite.TRANS_ROT180, 200, 230, 33);

                // The picture timeline is keyed on exact counts, so each case runs on one frame
                // only. gushi1 loads at 5, starts fading back at 160 and is dropped at 230; gushi2
                // follows at 250, 400 and 460; gushi3 loads at 470 with no fade-back.
                switch (storyCounter) {
                    case 5:
                        if (CGame.storyImage == null) {
                            alphaImage = 255;
                            CGame.storyImage = Tools.loadImage("gushi1");
                            speed = 4;
                        }
                        break;
                    case 160:
                        speed = -4;
                        break;
                    case 230:
                        CGame.storyImage = null;
                        break;
                    case 250:
                        if (CGame.storyImage == null) {
                            alphaImage = 255;
                            CGame.storyImage = Tools.loadImage("gushi2");
                            speed = 4;
                        }
                        break;
                    case 400:
                        speed = -4;
                        break;
                    case 460:
                        CGame.storyImage = null;
                        break;
                    case 470:
                        if (CGame.storyImage == null) {
                            alphaImage = 255;
                            CGame.storyImage = Tools.loadImage("gushi3");
                            speed = 4;
                        }
                        break;
                }
                if (CGame.storyImage != null) {
                    g.drawImage(CGame.storyImage, 200, 4, 17);
                    // The top 130 rows are covered with alphaImage << 24. speed 4 lowers that
                    // value so the picture fades in, reaching 0 after 64 frames from 255. speed -4
                    // raises it back, and the clamps keep it within 0..255.
                    alphaImage -= speed;
                    if (alphaImage < 0) {
                        alphaImage = 0;
                    }
                    if (alphaImage > 255) {
                        alphaImage = 255;
                    }
                    Tools.fillPolygon(g, 0, 0, 400, 130, alphaImage << 24);
                }
                if (storyCounter - 40 >= tempH) {
                    storyCounter = 0;
                    storyCurState = 1;
                    showEftFlag = 1;
                }
                break;
            case 1:
                CGame.initLoad_newGame(0);
                break;
        }
        // Full-screen fade after the story: alpha drops by 5 per frame, so from 255 it draws 51
        // frames (250 down to 0) and sets showEftFlag to -1 on the next.
        switch (showEftFlag) {
            case 0x01:
                alpha -= alpha_speed;
                if (alpha >= 0) {
                    Tools.fillPolygon(g, 0, 0, 400, 240, (alpha << 24 | 0));
                } else {
                    showEftFlag = -1;
                }
                break;
        }
    }

    // 背包UI
    public static final int HERO_MAX_LOAD_PROCESS = 4;
    public static boolean bInRoleLoading;
    /**
     * 英雄加载进度
     */
    public static byte loadRoleProcess;
    /**
     * 英雄加载显示进度
     */
    public static byte loadRoleShowProcess;
    /**
     * 属性图片
     */
    public static Image levelNum1, exp1, hp1, mp1;
    /**
     * UI上的数字
     */
    public static Image UI_shuzi1;
    /**
     * 宠物图片
     */
    public static Image pet1, pet2;
    public static Image petname1, petname2;
    /**
     * 购买
     */
    public static Image shop;
    /**
     * 更换
     */
    public static Image suit1;
    /**
     * 关于
     */
    public static Image about;
    /**
     * 设置
     */
    public static Image set;
    /**
     * 帮助
     */
    public static Image help;
    public static Image help1, help2;
    public static Image back;
    public static Image bg;
    public static Image shi, shi1;
    public static Image fou, fou1;
    public static Image close;
    public static Image petlev;
    public final static int MAX_SELECT_HERO_NUM = 3;
    public static Image scrollbar;
    public static Image move;
    public static Image up, down;
    public static Image left, right;
    public static Image jineng, jineng1;
    public static Image att, att1;
    public static Image QQimg;
    public static Image buy, sell, save, pick;
    public static Image gif, renyi;
    public static Image zuanshi, zuanshi1, zuanshi3;
    public static short[] menuAsc = new short[2];
    public static short[] roleAsc = new short[2];

    /**
     * Store contents keyed by String.valueOf(getKey()); each item keeps its count in property[2].
     */
    public static Hashtable store_ItemList = new Hashtable();
    public static Hashtable store_EquipList = new Hashtable();

    /**
     * Scans the stored values rather than the key, so a match by CGoods.isTheSame adds num to that
     * entry's count even if the keys differ. Otherwise t itself is stored with its count set to
     * num, cast to short. Always returns true.
     */
    static public boolean addAItem(CGoods t, int num) {
        for (Enumeration e = UI_1.store_ItemList.keys(); e.hasMoreElements(); ) {
            String key = (String) e.nextElement();
            CGoods g = (CGoods) UI_1.store_ItemList.get(key);
            if (CGoods.isTheSame(g, t)) {
                g.property[2] += num;
                return true;
            }
        }
        t.property[2] = (short) num;
        UI_1.store_ItemList.put(String.valueOf(t.getKey()), t);

        return true;
    }

    /**
     * Equipment is not merged: any entry with the same key is replaced. Always returns true.
     */
    static public boolean addAEquip(CGoods t) {
        UI_1.store_EquipList.put(String.valueOf(t.getKey()), t);
        return true;
    }
}
