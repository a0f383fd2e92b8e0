/*
 * Collects fixed settings for drawing and menus: MIDP fonts, 24-bit colour values, anchor flags
 * built from Graphics constants, UI text and a 400 by 240 screen size. Most fields are
 * compile-time constants. giftBox, the four fonts and the baseline values are instead computed at
 * class initialisation, in the order they are written, so the first read of any of these runs
 * Font.getFont and copies from INFO.giftBox.
 */
package game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class dConfig {

    // / 默认水波的颜色
    public static final int DEFAULT_WATER_COLOR = 126;

    /**
     * Copies the first six entries of INFO.giftBox when dConfig initialises. If that array is null
     * or shorter than six, initialisation fails with ExceptionInInitializerError. Slots reassigned
     * in INFO.giftBox afterwards are not reflected in this array.
     */
    public final static String[] giftBox = { INFO.giftBox[0], INFO.giftBox[1],
            INFO.giftBox[2], INFO.giftBox[3], INFO.giftBox[4], INFO.giftBox[5], };

    // 退出退出游戏选择选项
    public final static String STR_EXIT = "是否退出游戏?";
    // 退出退出游戏选择选项 -- 确定
    public final static String STR_OK = "确定";
    // 退出退出游戏选择选项 -- 返回
    public final static String STR_BACK = "返回";
    
    public static final boolean useEnlargeImage = false;

    /** Bitmap文字颜色ID */
    public final static int COLOR_TEXT = 0xffcc77;
    /** Bitmap文字描边颜色ID */
    public final static int COLOR_TEXT_OUTER = 0xffffffff;

    public static final boolean FULL_SCREEN_MODE = true;

    // /////////////////////////////////////////////for NOKIA////////////////////////////////////////////////
    /** NOKIA */
    public static final byte MODE_NOKIA = 0;
    /** Moto */
    public static final byte MODE_MOTO = 1;


    public static final Font F_SMALL_DEFAULT = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font F_SMALL_DEFAULT1 = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font F_MIDDLE = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static final Font F_LARGE = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_BOLD, Font.SIZE_LARGE);

    public static final short[] spRole = { 0, 1, };

    public static final byte FPS_RATE = 50;

    // 字体宽高
    public static final int SF_HEIGHT = 22;
    public static final int SF_WIDTH = 14;

    // / 边界色
    public static final int COLOR_BORDER = 0x2E2619;

    public static final int COLOR_EXP = 0xFFF600;
    public static final int COLOR_HP = 0xFF0000;
    public static final int COLOR_MP = 0x0000FF;

    // 字体换行偏移
    private final static int SF_BASELINE_POS = F_SMALL_DEFAULT
            .getBaselinePosition();

    /**
     * The small bold font's baseline minus 11 pixels: a baseline of 14 gives 3, and a baseline of
     * 9 gives -2.
     */
    public final static int SF_DELTA_BASELINE = SF_BASELINE_POS - 11;

    public static final int CUSTOM_FONT_COLOR = 0x84f68c;

    public static final int COLOR_BLACK = 0x00000000;
    public static final int COLOR_WHITE = 0x00ffffff;
    public static final int COLOR_RED = 0x00ff0000;
    public static final int COLOR_YELLOW = 0x00ffff00;
    public static final int COLOR_BLUE = 0x000000ff;
    public static final int COLOR_GREEN = 0x0000ff00;
    public static final int COLOR_ORANGE = 0x00ff658d;
    public static final int COLOR_PURPLE = 0x00ff00ff;
    public static final int COLOR_CYAN = 0x0000ffff;
    public static final int COLOR_GRAY = 0x808080;
    public static final int COLOR_DARKRED = 0xa80000;

    /**
     * Index 0 equals ANCHOR_LT, index 1 equals ANCHOR_HB and index 2 equals ANCHOR_HT. Any index
     * outside 0 to 2 throws.
     */
    public static final int ANCHOR_TABLE[] = { Graphics.LEFT | Graphics.TOP,
            Graphics.HCENTER | Graphics.BOTTOM, Graphics.TOP | Graphics.HCENTER };

    public static final int HZW_COLOR_NORAL_EQUIP_TEXT = 0xf2fb;
    public static final int HZW_COLOR_EQUIP_WHITE = 0xffffff;
    public static final int HZW_COLOR_EQUIP_GREEN = 0x319241;
    public static final int HZW_COLOR_EQUIP_BLUE = 0x2ea7d9;
    public static final int HZW_COLOR_EQUIP_PURPLE = 0x834cb6;
    public static final int HZW_COLOR_EQUIP_YELLOW = 0xfec630;
    public static final int HZW_COLOR_EQUIP_RED = 0x110a;
    public static final int HZW_COLOR_BLUE_EQUIP_TEXT = 0xFFCE78;
    public static final int HZW_COLOR_BLUE_EQUIP_BACK = 0xFFCE78;
    public static final int HZW_COLOR_TEXT_HIGH_LIGHT = 0x00eaff;
    public static final int HZW_COLOR_MISSION_BORDER = 0xa0c2d6;
    public static final int HZW_COLOR_MISSION_HIGH_LIGHT = 0x00eaff;
    public static final int HZW_COLOR_MISSION_NOMAL = 0x008080;
    public static final int HZW_COLOR_MISSION_NAME = 0x8B5DFF;

    /**
     * Sixteen entries, indices 0 to 15. Index 0 is COLOR_CYAN and index 14 is COLOR_WHITE, so a
     * colour is chosen by its position here, not by its name.
     */
    public static final int SD_COLOR_TABLE[] = { COLOR_CYAN, COLOR_BLACK,
            COLOR_BLUE, COLOR_PURPLE, COLOR_GRAY, 0x8000, COLOR_GREEN, 0x800000,
            0x80, 0x808000, 0x800080, COLOR_RED, 0xc0c0c0, 0x8080, COLOR_WHITE,
            COLOR_YELLOW };

     /**
      * Lines are separated by '&' and the two sections by '&&'. The string contains no newline
      * characters.
      */
     public static final String STR_HELP =
     "主菜单操作：&"
     + "方向键—移动选项&"
     + "左软键—确定&"
     + "右软键—返回&&"
     + "游戏操作：&"
     + "方向键或(1,3,7,9,2,4,6,8键)—控制主角移动&"
     + "连续按2下方向键或(连续按2下1,3,7,9,2,4,6,8键)—控制主角跑动&"
     + "中间键或(5键)—攻击&"
     + "跑动下按攻击键—跑攻击&"
     + "*，0，#键控制主角释放大招。";

    // 划线的坐标
    public static final int ANCHOR_LT = Graphics.LEFT | Graphics.TOP;
    public static final int ANCHOR_LB = Graphics.LEFT | Graphics.BOTTOM;
    public static final int ANCHOR_HT = Graphics.HCENTER | Graphics.TOP;
    public static final int ANCHOR_HB = Graphics.HCENTER | Graphics.BOTTOM;
    public static final int ANCHOR_RT = Graphics.RIGHT | Graphics.TOP;
    public static final int ANCHOR_RB = Graphics.RIGHT | Graphics.BOTTOM;
    public static final int ANCHOR_HV = Graphics.HCENTER | Graphics.VCENTER;
    public static final int ANCHOR_LV = Graphics.LEFT | Graphics.VCENTER;
    public static final int ANCHOR_RV = Graphics.RIGHT | Graphics.VCENTER;
    public static final int ANCHOR_HB_LINE = Graphics.HCENTER | Graphics.BASELINE;

    public static final String GAMEPASS_EXP = "  恭喜您已通关战役模式！&&Let the game create happiness !&";

    /**
     * The half values are literals, not computed from the full values. Changing S_WIDTH or
     * S_HEIGHT means updating its half to match: 400 / 2 = 200 and 240 / 2 = 120.
     */
    public static final short S_WIDTH = 400;
    public static final short S_HEIGHT = 240;
    public static final short S_HEIGHT_HALF = 120;
    public static final short S_WIDTH_HALF = 200;
}
