package game;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDoUI {

    /**
     * Every instance runs the property-form setup, but all state it touches is static, so a second
     * construction re-initializes the same shared fields.
     */
    public GameDoUI() {
        initFrame(1);
    }

    // 根据表单编号初始化对应界面
    private static void initFrame(int frameName) {
        // Case labels must stay distinct compile-time constants, so a new Form_ value equal to an
        // existing label will not compile. Form numbers not listed here fall to default and
        // initialize nothing.
        switch (frameName) {
            case Form_mainMenu:
                initForm_mainMenu();
                break;
            case Form_porperty:
                initForm_property();
                break;
            case Form_goods:
                initForm_goods();
                break;
            case Form_skill:
                initForm_skill();
                break;
            case Form_map:
                initForm_map();
                break;
            case Form_pets:
                initForm_Pets();
                break;
            // Form 7 has no named constant and is matched only by this literal.
            case 7:
                initForm_System();
                break;
            case Form_shop:
                initForm_shop();
                break;
            // The literals 12, 13, 16, 22 and 25 equal Form_duihuan, Form_jifen, Form_mairu,
            // Form_zsdian and Form_xuanren. Renumbering one of those constants does not move its
            // case here. 19 has no named constant.
            case 12:
                initForm_material();
                break;
            case 13:
                initForm_evaluate();
                break;
            case 16:
                initForm_select();
                break;
            case 19:
                initForm_archive();
                break;
            case 22:
                initForm_mainShop();
                break;
            case Form_fuhuo:
                initForm_fuhuo();
                break;
            case 25:
                initForm_sRole();
                break;
            case Form_mission:
                initForm_Mission();
                break;
            case Form_nandu:
                initForm_Difficulty();
                break;
            case Form_taozhuang:
                initForm_suit();
                break;
            case Form_tzshop:
                initForm_suitShop();
                break;
            case Form_fm5:
                initForm_fm5();
                break;
            // Form_make, Form_task, Form_ziskill2, Form_xiangqing, Form_xtanchu, Form_jifei,
            // Form_queren, Form_guanqia and Form_fm1 to Form_fm4 end up here.
            default:
                break;
        }
    }
    /**
     * The numbers have gaps at 7, 11, 14, 17 and 19. initFrame matches some forms by these names
     * and some by the bare number, so a value must not change without updating both.
     */
    public static final short
            Form_mainMenu = 0, /* 主菜单界面 */
            Form_porperty = 1, /* 角色属性界面 */
            Form_goods = 2, /* 角色物品界面 */
            Form_make = 3,
            Form_skill = 4, /* 角色技能页面 */
            Form_map = 5,
            Form_pets = 6, /* 宠物界面 */
            Form_task = 8,
            Form_ziskill2 = 9,
            Form_shop = 10, /* 商店界面 */
            Form_duihuan = 12,
            Form_jifen = 13,
            Form_xiangqing = 15,
            Form_mairu = 16,
            Form_xtanchu = 18,
            Form_jifei = 20,
            Form_queren = 21,
            Form_zsdian = 22,
            Form_guanqia = 23,
            Form_fuhuo = 24, /* 复活界面 */
            Form_xuanren = 25,
            Form_mission = 26, /* 任务界面 */
            Form_nandu = 27, /* 难度选择页面 */
            Form_taozhuang = 28, /* 套装页面 */
            Form_tzshop = 29, /* 套装商店页面 */
            Form_fm1 = 30,
            Form_fm2 = 31,
            Form_fm3 = 32,
            Form_fm4 = 33,
            Form_fm5 = 34;

    public static final byte SELECT_SHOP = 0;
    public static final byte SELECT_STORE = 1;
    public static byte select_type;
    private static byte select_award;
    private static byte select_index;

    private static final int SHOP_TYPE_COUNT = 6;

    public static int shop_weapon_index = -1;

    /**
     * Only the first four entries of INFO.SHOP_TYPE_STR are copied, once, when this class is
     * initialized. Later replacement of elements in the INFO array is not seen here.
     */
    private static final String[] SHOP_TYPE_STR = new String[]{
        INFO.SHOP_TYPE_STR[0],
                INFO.SHOP_TYPE_STR[1],
                INFO.SHOP_TYPE_STR[2],
                INFO.SHOP_TYPE_STR[3]
    };
    private static short[][] showGoods_shopUI = new short[6][];
    public static CGoods curShopGoods = null;
    public static byte shop_type;
    public static int shop_type_index;

    public static final byte
            SHOP_FIRST_MAIN = 0,
            SHOP_FIRST_ALL = 1,
            SHOP_ALL_FUNCTION = 2;

    public static byte shopFirstState;
    public static final byte SHOP_BUY = 0;
    public static final byte SHOP_SELL = 1;
    public static final byte SHOP_SAVE = 2;
    public static final byte SHOP_PICK = 3;


    private static boolean isIntoSMS;
    private static String into_sms_str;
    private static byte status_before_into_sms;

    public static byte MAINSHOP_page = 0;
    public static final byte MAINSHOP_START = 0;
    public static final byte MAINSHOP_BUYMATERIAL = 1;
    public static final byte MAINSHOP_WAREHOUSE = 2;
    public static final byte MAINSHOP_GIFT_BOX = 3;

    public static byte dealer_index;

    public static final short STEP_TIME = 10;
    static final short ImageoffsetX = 0;
    static final short ImageoffsetY = 0;
    static final short SHOWN_SMALL_NUM = 5;

    public static final byte
            SHOW_EVALUATE_PREPARE = 0,
            SHOW_EVALUATE = 1,
            SHOW_SELECT_PREPARE = 3,
            SHOW_SELECT = 4,
            SHOW_AWARD = 5,
            SHOW_ACTIVE = 6;
    public static short evaluateTimer;

    public static final byte formFirstState = 0;
    public static final byte formSecondState = 1;
    public static final byte formThreesState = 2;
    public static byte formState;

    static short sbattleX = 0;
    public static short batterLevel;
    public static int preFrame;
    public static boolean keepScript = false;
    public static int conduct = -1;
    public static int conductCount = -1;
    public static int conductIndex = -1;
    public static XObject objScript = null;
    /**
     * 28 entries, the same length as xenemy. Only index 0 starts false.
     */
    public static boolean[] mapopen = {false, true, true, true, true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};

    static byte indexDiffculty = 0;
    /**
     * Indexed by level number minus 2 (baseInfo[15] - 2 in drawForm_Difficulty), so entry i
     * belongs to levelName[i + 2]. Each value is used as an index into CGame.animations and is
     * loaded before it is drawn.
     */
    public static short[] xenemy = {21, 22, 19, 26, 23, 27, 17, 15, 22, 30, 16, 67, 67, 19, 70, 19, 17, 31, 18, 28,
            23, 67, 29, 28, 25, 30, 31, 32};
    private static String[] levelName;
    static int levelCount = 0;

    public static final byte
            missoonmain = 0,
    missionreach = 1;

    static short roleIndex = 0;
    public static final byte materialShopId = 8;
    public static boolean isopenherook = false;
    public static boolean isopenherofail = false;
    private static boolean sRoleAnimationDone = false;
    public static boolean[] isopenhero = {true, true};

    public static int mainShopIndex = 0;
    public static int[] shopprice = {5, 5, 5, 5, 5};
    public static int[] suitprice = {5, 7, 9, 11, 13, 15};
    static byte[] costMenu = {4, 5, 3, 2, 8, 1, -1};

    // 关卡名称，下标与关卡编号对应，前两项为空
    public static void initForm_Difficulty() {
        // 30 entries: level n reads INFO.mapname[n - 2], so valid level numbers are 2 to 29. For
        // example, levelName[5] is INFO.mapname[3]. Rebuilt on every init, so changes to
        // INFO.mapname show up the next time this form opens.
        levelName = new String[]{"", "", INFO.mapname[0], INFO.mapname[1], INFO.mapname[2], INFO.mapname[3],
                INFO.mapname[4], INFO.mapname[5], INFO.mapname[6], INFO.mapname[7], INFO.mapname[8], INFO.mapname[9],
                INFO.mapname[10], INFO.mapname[11], INFO.mapname[12], INFO.mapname[13], INFO.mapname[14],
                INFO.mapname[15], INFO.mapname[16], INFO.mapname[17], INFO.mapname[18], INFO.mapname[19],
                INFO.mapname[20], INFO.mapname[21], INFO.mapname[22], INFO.mapname[23], INFO.mapname[24],
                INFO.mapname[25], INFO.mapname[26], INFO.mapname[27]};
    }

    public static void exitForm_Difficulty() {

    }

    /**
     * Both key branches read objScript, so it must be set before this form is shown.
     */
    public static void doForm_Difficulty() {
        if (Key.IsKeyPressed(131072)) {
            Key.initKey();
            indexDiffculty = 0;
            keepScript = false;
            // Cancel clears the difficulty cursor and the script flags before the state change, so
            // the script is no longer marked running when state 4 takes over.
            objScript.isInScriptRunning = false;
            CGame.setState((byte) 4);
        }


        if (Key.IsKeyPressed(327680)) {
            Key.initKey();

            // CGame.levelName is assigned before setState(8) and scanScript. baseInfo[15] must lie
            // in 2 to 29 or this index throws.
            CGame.levelName = levelName[objScript.baseInfo[15]];

            CGame.setState((byte) 8);
            CGame.scanScript(objScript);
        }
    }

    public static void drawForm_Difficulty(Graphics g) {
        drawFrame(g, Form_nandu);
        UIdata.drawTxt(g, levelName[objScript.baseInfo[15]], Form_nandu, 2, 17,
                0xffffff, 0, -1);
        // loadAnimation runs every frame before animations[73] is read, so the slot is filled
        // before drawAction uses it.
        CGame.loadAnimation("animation.mp3", new int[] {73}, CGame.animations, CGame.aniMlgs);
        short[] block = UIdata.getBlock(Form_nandu, 6);
        // The action index is the level number minus 2, so level 2 shows action 0. Drawn at the
        // centre of block 6 in screen terms: a block {40, 60, 100, 50} gives x = 40 + 50 -
        // UI_offset_X and y = 60 + 25 - UI_offset_Y.
        CGame.animations[73].drawAction(g, objScript.baseInfo[15] - 2, CGame.bbasc,
                (block[0] + (block[2] / 2)) - UIdata.UI_offset_X,
                (block[1] + (block[3] / 2)) - UIdata.UI_offset_Y, false);
        // The enemy animation for this level is loaded just before it is drawn. For level 5 that
        // is xenemy[3] = 26, so animations[26] must be filled before the next line reads it.
        CGame.loadAnimation("animation.mp3", new int[] {xenemy[objScript.baseInfo[15] -
                2]}, CGame.animations, CGame.aniMlgs);
        short[] block1 = UIdata.getBlock(Form_nandu, 7);
        // Centred in block 7 like the preview above, then moved 20 pixels down. The asc array is
        // passed in here.
        CGame.animations[xenemy[objScript.baseInfo[15] - 2]].drawAction(g, 0,
                asc, (block1[0] + (block1[2] / 2)) - UIdata.UI_offset_X,
                (block1[1] + (block1[3] / 2)) - UIdata.UI_offset_Y + 20, true);

        // The cursor is shifted by 3, so indexDiffculty 0 selects block 3, the same block drawn on
        // the next line.
        UIdata.drawSLAni(g, Form_nandu, indexDiffculty + 3);
        UIdata.drawBlock(g, Form_nandu, 3);
    }

    public static final byte SYSTEM_ALL_BASE = 0,
            SYSTEM_ALL_SET_MUSIC = 1,
            SYSTEM_ALL_MAINMENU = 2,
            SYSTEM_ALL_ACHIVEMENT = 3,
            SYSTEM_PERSONAL_RECORD = 4,
            SYSTEM_ALL_AUTO_CURE = 5;
    public static final byte SYSTEM_FIRST_ALL = 1;
    public static final byte SYSTEM_FIRST_MAIN = 0;
    public static byte curSystemFirstState;
    public static byte curSystemSecondState;
    private static byte curStep;

    private static int[][] showGoods_goodsUI = new int[4][];
    public static int[] tmpgoodsliul = new int[150];

    public static final byte
            MAP_SHOW_BASE = 0,
    MAP_FIRST_BASE = 0,
    MAP_FIRST_ALL = 1,
    MAP_FUNCTION = 1;
    public static byte mapFirstState;
    public static byte mapSecondState;
    public static final int[] CUR_POS_IN_MAP = {80, 96, 0, 0, 80, 96, 80, 96, 80, 96, 58, 44, 58, 44, 76, 68, 58, 44,
            76, 68, 76, 68, 76, 68, 58, 44, 100, 20, 100, 20, 100, 20, 109, 55, 100, 20, 91, 50, 80, 96, 35, 86, 35, 86,
            35, 86, 91, 50, 91, 50, 91, 50, 91, 50, 109, 55, 109, 55, 100, 20, 100, 20, 100, 20, 100, 20, 100, 20};

    public static final byte GOODS_ALL_BASE = 0,
            GOODS_ALL_SHOW = 1,
            GOODS_ALL_FUNCTION = 2;

    public static final byte GOODS_FUNCTION_BASE = 0,
            GOODS_FUNCTION_MAKE = 1,
            GOODS_FUNCTION_INFO = 2,
            GOODS_FUNCTION_OPEN = 3,
            GOODS_FUNCTION_DROP = 4,
            GOODS_FUNCTION_REMOVE = 5;

    private static int giftBoxIndex;
    private static int boxLogicTimer;
    static Image mapImage;

    public final static byte SHOP_FUNCTION_INTO_SMS = 3;

    public static int part_index = 0;

    public static int form_shop_indexxuanze = -1;
    public static int form_index = -1;
    private static short buyCount;

    public static short canGetGoods;
    public static short canGetEquip;
    public static short canGetMoney;
    public static boolean isPressUp;
    public static boolean isShowTip;
    public static boolean confirmDelRecord;

    private static byte select_archive;
    public static byte archiveFirstState;
    static byte blink = 0;
    public static String archiveConfirmTempString = null;

    public static int zhuangbeiCountliu;
    public static int zhuangbeiCountliufm5;
    public static int curPageliu;
    public static int pageCountliu;
    public static CGoods curGoods;
    public static CGoods curOnGoods;
    public static CGoods curGoodsliu;
    public static CGoods perOnGoods;
    public static CGoods curGoodsliufm5;
    public static CGoods perOnGoodsfm5;
    public static CGoods[] tempGoods;
    private static CGoods getGoods;
    public static short[] preProperty;
    public static short[] prePropertyliu;

    private static boolean buyEVE = false;
    private static boolean buyANNA = false;
    public static boolean buysuceve = false;
    public static boolean buyfaileve = false;
    public static boolean buysucanna = false;
    public static boolean buyfailanna = false;


    public static byte petsFirstState;
    public static boolean ispointpetleft = false;
    public static boolean ispointpetright = false;
    public static boolean ispointhuchu = false;
    /**
     * Indexed as [row][level - 1]: each row holds ten talent levels, and index 0 is the level-1
     * text.
     */
    public static String[][] petSkillDesc = {{"天赋1级：获得经验增加10% &体力恢复3/秒 连击倍数*2",
                                              "天赋2级：获得经验增加20%  体力恢复6/秒  连击倍数*2",
                                              "天赋3级：获得经验增加30%  体力恢复9/秒  连击倍数*2",
                                              "天赋4级：获得经验增加40%  体力恢复12/秒 连击倍数*2",
                                              "天赋5级：获得经验增加50%  体力恢复15/秒 连击倍数*2",
                                              "天赋6级：获得经验增加60%  体力恢复18/秒 连击倍数*3",
                                              "天赋7级：获得经验增加70%  体力恢复21/秒 连击倍数*3",
                                              "天赋8级：获得经验增加80%  体力恢复24/秒 连击倍数*3",
                                              "天赋9级：获得经验增加90%  体力恢复27/秒 连击倍数*3",
                                              "天赋10级：获得经验增加100%  体力恢复30/秒  连击倍数*3"},
                                             {"天赋1级：获得金钱增加20% 幸运值增加1 生命恢复1%/秒",
                                              "天赋2级：获得金钱增加30% 幸运值增加2 生命恢复2%/秒",
                                              "天赋3级：获得金钱增加40% 幸运值增加3 生命恢复3%/秒",
                                              "天赋4级：获得金钱增加50% 幸运值增加4 生命恢复4%/秒",
                                              "天赋5级：获得金钱增加60% 幸运值增加5 生命恢复5%/秒",
                                              "天赋6级：获得金钱增加70% 幸运值增加6 生命恢复6%/秒",
                                              "天赋7级：获得金钱增加80% 幸运值增加7 生命恢复7%/秒",
                                              "天赋8级：获得金钱增加90% 幸运值增加8 生命恢复8%/秒",
                                              "天赋9级：获得金钱增加100% 幸运值增加9 生命恢复9%/秒",
                                              "天赋10级：获得金钱增加110% 幸运值增加10 生命恢复10%/秒"}};
    public static CPet curPet = null;
    static boolean bianhua = false;

    public static AniPlayer[] mapAni = new AniPlayer[6];

    public static boolean isboxsuc = false;
    public static boolean isboxfail = false;

    public static byte suitIndex = 0;

    public static byte boxindex = 0;
    /**
     * Copied from INFO.suitSucName when this class is initialized. Later reassignment of the INFO
     * field does not reach this copy.
     */
    public static String suitSucName = INFO.suitSucName;

    public static boolean ispressbox = false;

    public static boolean ispressleft = false;
    public static boolean ispressright = false;

    public static byte[] suitId;
    private static CGoods curSuitGoods;
    public static AniPlayer suitAni;
    private static byte suitPartIndex;

    private static boolean canGetkey = false;

    static boolean showMainMenu = false;
    static boolean showchazhi = false;

    public static int property_index = -1;

    private static CGoods curAward = null;

    public static Image dianImage = null;
    public static Image jiajianImage = null;
    public static boolean reset = false;
    public static boolean isreset = false;
    public static boolean[] pointpro = {false, false, false, false};
    /**
     * Two shorts passed to drawAction for the enemy preview in drawForm_Difficulty.
     */
    static short[] asc = new short[2];

    public static int goods_part_index = -1;
    public static int goods_shop_index = -1;
    public static int goods_weapon_index = -1;
    public static int goods_function_index = -1;
    public static int form_shop_index = -1;
    private static String[] suitName;
    private static short[] suitInfo;
    public static final byte GOODS_FIRST_MAIN = 0,
            GOODS_FIRST_ALL = 1;

    public static byte goodsFirstState;
    public static byte goodsSecondState;
    public static byte goodsThirdState;

    static boolean notEnoughLevel = false;
    static boolean notEnoughBoxStone = false;
    static boolean notEnoughQuintessenceStone = false;
    static boolean useQuintessenceStone = false;
    static boolean usedQuintessenceStone = false;
    static boolean usedor4 = false;
    public static short beforeBuyLevel = 0;
    static boolean isPutOnEquip = false;
    static boolean isPutOffEquip = false;
    static boolean usedor5 = false;
    public static boolean notpoint = false;
    static Image lvImage = null;
    static Image skillNum = null;

    public static final byte SKILL_FIRST_MAIN = 0,
            SKILL_FIRST_ALL = 1;

    private static byte skill_index = -1;
    private static byte skill_function_index = -1;
    private static byte skill_hot_key_index = -1;
    public static String tip = "";

    public static final byte
            SKILL_FIRST_ADD_POINT = 2;
    public static byte curSkillFirstState;
    public static byte curSkillSecondState;
    public static byte curSkillThirdState;

    public static final byte SKILL_ALL_BASE = 0,
            SKILL_ALL_FUNCTION = 1,
            SKILL_FUNCTION_BASE = 0,
            SKILL_FUNCTION_INFO = 1,
            SKILL_FUNCTION_HOT_KEY = 2,
            SKILL_FUNCTION_CLEAN = 3,
            SKILL_CLEARPOINT = 4;

    private static byte system_function_index = -1;
    private static byte[] system_function = {8, 9, 10, 11, 12, 13, 14, 15, 16};
    public static final byte[] system = {1, 2};

    private static Vector sortMission = null;
    public static Vector sortMission1 = null;
    public static Vector sortMission2 = null;
    private static byte missionPages = 0;
    public static byte missionpages1 = 0;
    public static byte missionpages2 = 0;
    public static byte misssionCurPage = 0;
    public static byte missionCurIndex = 0;
    public static byte missionindex = 0;

    public static short disCount;
    private static String succesInfo = "兑换成功!";
    private static String failedInfo = "素材不够兑换失败!";
    private static final short[] materialPrice = new short[] {
            300, 350, 400, 350, 300, 600, 300, 600, 800, 500, 500, 350, 600, 400, 600, 800, 1000, 1000};
    public static int curCursor = 0;
    public static int curIndexPage = 0;
    private static int materialPageMaxNum = 4;
    static int mouseIndex = 0;
    private static int achievementPageMaxNum = 3;
    static byte titleType = -1;
    public static byte[] AchieveShowList = {-1, -1, -1, -1, -1};
    public static byte showAchievementType = -1;

    public static boolean bAchieveShowWinMove = false;

    public static byte start_continue = 0;

    public static final short[][] POINTER = {
            {26, 0, 25, 20}, {26, 43, 25, 22}, {0, 20, 25, 24}, {52, 20, 22, 24}, {97, 15, 46, 22}, {167, 15, 46, 22}};
    public static int curPage;
    public static int pageCount;

    static Image shopJianTouImage;
    private static String tempStr;
    private static String tempStr1;
    private static String tempStr2;
    private static String tempStr3;
    private static int curMaterialKey;

    private static byte fuhoIndex = 0;
    private static int[] frameManager = {0, 1, 2, 4, 6, 5, 7, 16, 10, 13, 19, 12, 18, 21, 20, 25, 27, 22, 28, 29, 24,
            26, 34};
    /**
     * Starts at 1, the same form number the constructor initializes.
     */
    public static int curFrame = 1;
    public static int zuanshinum = 100;

}
