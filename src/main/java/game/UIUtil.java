/*
 * Static helpers that draw UI elements and hit-test touch points against rectangular blocks of UI
 * forms. Each block is read through UIdata.getBlock(formID, index) as {x, y, w, h}, and
 * UI_offset_X/UI_offset_Y are subtracted to get screen coordinates. Numbers are drawn glyph by
 * glyph from digit strip images with drawRegion; several strips are loaded lazily into CGame or
 * UIUtil fields on first use. State is shared in static fields: the prompt banner (LineY, totalH,
 * showOver, reset by clearData), the sliding frame (isFirst and the frame fields), the two
 * horizontal scrollers, and a single saved clip, so a pushClip must be followed by popClip before
 * another pushClip.
 */
package game;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.lang.reflect.Array;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UIUtil{
    public static final int FULL_ALPHA = 255;
    /**
     * Scratch array: each block helper replaces it with the latest getBlock result, so it holds
     * whichever block was fetched last.
     */
    static short[] tmpBlock = new short[4];
    /**
     * LineY is how far the prompt banner is still collapsed toward y=120, and totalH is half the
     * banner height once it is fully open.
     */
    public static short LineX = 0, LineY = 20, totalH = 20;
    public static int[] mouseShowPosX = new int[4], mouseShowPosY = new int[4];
    public static int mouse_offsetX = 0, mouse_offsetY = 0;
    /**
     * Position state for drawMoveFrame: the current offset and the end offset, which the code
     * always sets to 0.
     */
    private static int frameShowPosX = 0, frameShowPosY = 0, frameEndPosX = 0, frameEndPosY = 0;
    /**
     * Current speed (frameX/frameY) and acceleration (frameAX/frameAY) of the sliding frame.
     */
    private static int frameX = 0, frameY = 0, frameAX = 10, frameAY = 10;
    /**
     * True when the next drawMoveFrame call should start a new slide.
     */
    private static boolean isFirst = true;
    /**
     * Set by promptString when the banner has finished opening.
     */
    public static boolean showOver = false;
    public static boolean mustUpdatePro = false;
    /**
     * Speed difference computed by drawPropertyChange and kept after the call returns.
     */
    public static short changeSpeed;
    /**
     * Scroll offset used by drawHScrollString, and the string that offset belongs to.
     */
    private static short iDHS = 0;
    private static String sDHS = "";
    /**
     * A key of -1 means the slot is empty. Any other key must be present in hero 0's equipment
     * table under its decimal string, or equip is null.
     */
    public static void drawWeaponIcon(Graphics g, int formID, int blockID, int key) {
        if (key != -1) {
            CGoods equip = (CGoods) CGame.heros[0].hsEquipList.get(String.valueOf(key));
            drawIconInBlock(g, formID, blockID, equip.getIconID());
        }
    }
    /**
     * Draws the icon centred in the block; for example block {10,20,30,40} with zero offsets gives
     * the centre (25,40).
     */
    public static void drawIconInBlock(Graphics g, int formID, int blockIndex, int iconID) {
        if (iconID != -1) {
            tmpBlock = UIdata.getBlock(formID, blockIndex);
            int x = tmpBlock[0] + tmpBlock[2] / 2 - UIdata.UI_offset_X;
            int y = tmpBlock[1] + tmpBlock[3] / 2 - UIdata.UI_offset_Y;
            equipAnim.drawFrame(g, iconID, 0, x, y, false, false);
        }
    }
    /**
     * Makes the next promptString call animate the banner from fully collapsed again.
     */
    public static void clearData() {
        showOver = false;
        LineY = 20;
        totalH = 20;
        CGame.m_showString = null;
    }
    /**
     * Each call draws one frame. LineY drops 5 per call, so from 20 it reaches 0 on the fourth
     * call (15, 10, 5, 0); only then is showOver set and the text drawn.
     */
    public static void promptString(Graphics g, String str) {
        LineY -= 5;
        if (LineY <= 0) {
            LineY = 0;
            showOver = true;
        }
        // Wrap width depends on which font is used.
        if (CGame.useFontLib)
        CGame.m_showString = Tools.breakString(str, 375);
        else
            CGame.m_showString =Tools.breakString(str, 305);
        // Half-height = line pitch × (lines − 1) + 20. The pitch is 22 with the font library,
        // otherwise font height − 9. For example, 3 lines with the font library give 22×2+20 = 64.
        totalH = (short) ((CGame.useFontLib ? 22:dConfig.F_SMALL_DEFAULT.getHeight() - 1 - 8) * (CGame.m_showString.length - 1) + 20);
        // Top of the fully open banner, which is centred on y=120; with totalH 64 it is 56.
        int i = 120 - totalH;

        // Fills from 120−totalH+LineY with height 2×(totalH−LineY), so the band stays centred on
        // 120 and grows as LineY shrinks.
        Tools.fillPolygon(g, 0, LineY + i, 400, totalH * 2 - LineY * 2, -802610135);
        g.setColor(11265340);
        // Two-pixel border lines at the current top and bottom edges of the band.
        g.drawLine(0, 120 - totalH + LineY, 400, 120 - totalH + LineY);
        g.drawLine(0, 120 - totalH - 1 + LineY, 400, 120 - totalH - 1 + LineY);
        g.drawLine(0, totalH + 120 - 1 - LineY, 400, totalH + 120 - 1 - LineY);
        g.drawLine(0, totalH + 120 - LineY, 400, totalH + 120 - LineY);

        if (LineY == 0) {
            for (i = 0; i < CGame.m_showString.length; i++){
                if (CGame.useFontLib)
                    FontDrawer.drawString(g, CGame.m_showString[i], 200, 120-(CGame.m_showString.length - 1)*11 + i*22, 3, 16764023);
                else{
                    g.setColor(16764023);
                    // System-font lines start 3 pixels below the banner top, each one font height
                    // − 1 lower.
                    g.drawString(CGame.m_showString[i], 200, 120 - totalH + 3 + (dConfig.F_SMALL_DEFAULT.getHeight() - 1) * i, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
    }
    /**
     * Draws six base stats into blocks blockID..blockID+5. When goods are given and onlyShowBase
     * is false, compares the goods' affected values with the hero's current ones and draws "sign +
     * resulting value" for each differing stat in blocks from blockID+6.
     */
    public static void drawPropertyChange(Graphics g, CGoods curGoods, int formID, int blockID, boolean onlyShowBase) {

        drawImageNumInBlock(g, CGame.heros[0].property[3], formID, blockID);
        drawImageNumInBlock(g, CGame.heros[0].property[5], formID, blockID + 1);
        drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[6], formID, blockID + 2, true, 0);
        drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[7], formID, blockID + 3, true, 0);
        drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[32], formID, blockID + 4, true, 0);
        drawImageNumInBlockWithDeviation(g, CGame.heros[0].property[8], formID, blockID + 5, true, 0);

        if (curGoods != null && !onlyShowBase) {
            CGame.heros[0].getChangeInfo(curGoods);
            short[] checkPro = curGoods.getAffectedPro();
            short[] curPro = CGame.heros[0].getChangeInfo(curGoods);
            // Defence is compared including the skill percentage bonus, with integer division; for
            // example 10 + (40+10)×20/100 = 20.
            short checkDEF = (short) (checkPro[5] + (CGame.heros[0].PROS[7] + checkPro[5]) * XHero.SKILL_PROS[7] / 100);
            changeSpeed = (short)(checkPro[7] - curPro[7]);
            for (int i = 0; i < curPro.length; i++) {
                // Index 7 (speed) passes this test but has no case in the switch; it is drawn
                // after the loop from changeSpeed. Case 5 compares checkDEF rather than
                // checkPro[5].
                if ((i == 1 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7) && checkPro[i] != curPro[i]){
                    switch(i){
                        case 1:
                            // The string is the sign followed by the new total; for example
                            // property[3]=50 with 8 vs 10 gives "-48", which drawColorNumInBlock
                            // shows in red.
                            drawColorNumInBlock(g, (checkPro[i] < curPro[i] ? "-":"+") + (CGame.curHero.property[3] + (checkPro[i] - curPro[i])), formID, blockID + 6);
                            break;
                        case 3:
                            drawColorNumInBlock(g, (checkPro[i] < curPro[i] ? "-":"+") + (CGame.curHero.property[5] + (checkPro[i] - curPro[i])), formID, blockID + 6 + 1);
                            break;
                        case 4:
                            drawColorNumInBlock(g, (checkPro[i] < curPro[i] ? "-":"+") + (CGame.curHero.property[6] + (checkPro[i] - curPro[i])), formID, blockID + 6 + 2);
                            break;
                        case 5:
                            drawColorNumInBlock(g, (checkDEF < curPro[i] ? "-":"+") + (CGame.curHero.property[7] + (checkDEF - curPro[i])), formID, blockID + 6 + 3);
                            break;
                        case 6:
                            drawColorNumInBlock(g, (checkPro[i] < curPro[i] ? "-":"+") + (CGame.curHero.property[8] + (checkPro[i] - curPro[i])), formID, blockID + 6 + 5);
                            break;
                    }
                }
            }
            // The speed change goes in block blockID+10. It is shown only when the goods affect
            // speed and the difference is nonzero.
            if (curGoods.getAffectedPro()[7] != 0 && changeSpeed != 0)
                drawColorNumInBlock(g, (changeSpeed < 0 ? "-":"+") + (CGame.heros[0].property[21] + changeSpeed), formID, blockID + 10);
        }
    }
    /**
     * Thumb top = block top + (h−2)×curPage/pageCount; for example h=102 with page 2 of 5 gives
     * 40. pageCount must be positive.
     */
    public static void drawScrollBar(Graphics g, int formID, int blockID, int curPage, int pageCount) {
        short[] block = UIdata.getBlock(formID, blockID);
        int posy = block[1] - UIdata.UI_offset_Y + (block[3] - 2) * curPage / (pageCount );
        g.drawImage(UI_1.scrollbar, block[0] - UIdata.UI_offset_X, posy, 0);
    }
    /**
     * Shows a 1-based "current/total" above the block using strip 2, moved 5 pixels left once the
     * page number has two digits.
     */
    public static void drawScrollBar1(Graphics g, int formID, int blockID, int curPage, int pageCount) {
        short[] block = UIdata.getBlock(formID, blockID);
        int i = curPage + 1;
        if(i > 9)
        drawStringNumInPos(g, i + "/" + pageCount, block[0] + 75, block[1] - 25, 2);
        else
        drawStringNumInPos(g, i + "/" + pageCount, block[0] + 80, block[1] - 25, 2);
    }
    /**
     * position is {x, y, w, h}. The thumb height is h/max − 3 and its top moves with cur/max, so
     * max must be positive.
     */
    public static void drawScrollBar(Graphics g, int[] position, int cur, int max) {
        g.setColor(0xffffff);
        g.drawRect(position[0], position[1], position[2], position[3]);
        g.fillRect(position[0] + 2, position[1] + (position[3] - 2) * cur / max + 2, position[2] - 3, position[3] / max - 3);
    }
    /**
     * Draws a white box, then curLength in bgCol and the rest in foreCol inside a 1-pixel border.
     * For example totalLength 50 and curLength 20 give 18 pixels of bgCol and 30 of foreCol,
     * ending at x+49.
     */
    public static void drawProcessBar(Graphics g, int formID, int blockIndex, int totalLength, int curLength, int bgCol, int foreCol, int height, boolean changeY) {
        tmpBlock = UIdata.getBlock(formID, blockIndex);
        int x = tmpBlock[0] + 3 - UIdata.UI_offset_X;
        int y = (changeY ? 6:0) + tmpBlock[1] - UIdata.UI_offset_Y;
        if (curLength > 2) {
            curLength -= 2;
        }
        g.setColor(0xffffff);
        g.fillRect(x, y, totalLength, height);
        g.setColor(bgCol);
        g.fillRect(x + 1, y + 1, curLength, height - 2);
        g.setColor(foreCol);
        g.fillRect(x + 1 + curLength, y + 1, totalLength - curLength - 2, height - 2);
    }
    /**
     * Red and green 7×7 digit strips, loaded on first use by drawColorNumInBlock.
     */
    static Image UI_NUM_RED,UI_NUM_GREEN;
    public static void drawImageNumInBlock(Graphics g, int num, int formID, int blockIndex) {
        drawImageNumInBlockWithDeviation(g, num, formID, blockIndex, false,0);
    }
    /**
     * The first character picks red for '-' and green for anything else, and is drawn as glyph 10
     * (x offset 70). Each later character must be a digit, drawn from (c−'0')×7; for example "+12"
     * takes glyphs at 7 and 14.
     */
    private static void drawColorNumInBlock(Graphics g, String levelStr, int formID, int blockIndex) {
        if (UI_NUM_RED == null) {
            UI_NUM_RED = Tools.loadImage("UI_shuzired");
        }
        if (UI_NUM_GREEN == null) {
            UI_NUM_GREEN = Tools.loadImage("UI_shuzigreen");
        }
        tmpBlock = UIdata.getBlock(formID, blockIndex);
        int x = tmpBlock[0] + 3 - UIdata.UI_offset_X;
        int y = tmpBlock[1] + 4 - UIdata.UI_offset_Y;
        Image tmpImage;
        if (levelStr.charAt(0) == '-'){
            tmpImage = UI_NUM_RED;
            g.drawRegion(tmpImage, 10 * 7, 0, 7, 7, 0, x, y, 20);
        } else{
            tmpImage = UI_NUM_GREEN;
            g.drawRegion(tmpImage, 10 * 7, 0, 7, 7, 0, x, y, 20);
        }
        for (int i = 1; i < levelStr.length(); i++) {
            g.drawRegion(tmpImage, (levelStr.charAt(i) - 48) * 7, 0, 7, 7, 0, x + i * 7, y, 20);
        }
    }
    /**
     * Uses the block's top-left corner as it is, without centring.
     */
    public static void drawStringNumInBlock(Graphics g, String str, int formID, int blockIndex,int color) {
        tmpBlock = UIdata.getBlock(formID, blockIndex);
        int x = tmpBlock[0] - UIdata.UI_offset_X;
        int y = tmpBlock[1] - UIdata.UI_offset_Y;
        drawStringNumInPos(g, str, x, y, color);
    }
    /**
     * color selects the strip: 0–2 are lazily loaded into CGame, and 3 and 4 come from UI_1; any
     * other value leaves image null. Spaces and '-' are skipped but still take up a slot, because
     * x is computed from i.
     */
    public static void drawStringNumInPos(Graphics g, String str, int x, int y,int color) {
        for (int i = 0; i < str.length(); i++) {
            if(str.charAt(i) == ' ' || str.charAt(i) == '-')
                continue;
            Image image = null;
            switch(color){
                case 0:
                    if (CGame.UINumImage == null) {
                        CGame.UINumImage = Tools.loadImage("UI_shuzi");
                    }
                    image = CGame.UINumImage;
                    break;
                case 1:
                    if (CGame.UINumImage_down == null) {
                        CGame.UINumImage_down = Tools.loadImage("UI_shuzi_down");
                    }
                    image = CGame.UINumImage_down;
                    break;
                case 2:
                    if (CGame.UINumImage_up == null) {
                        CGame.UINumImage_up = Tools.loadImage("UI_shuzi_up");
                    }
                    image = CGame.UINumImage_up;
                    break;
                case 3:
                    image = UI_1.UI_shuzi1;
                    break;
                case 4:
                    image = UI_1.levelNum1;
                    break;
            }
            // Glyph sizes are 7×15 for strip 3, 10×18 for strip 4 and 6×7 otherwise. '/' maps to
            // glyph 10 except on strip 4.
            if(color == 3)
                g.drawRegion(image, (str.charAt(i) == '/' ? 10 * 7:(str.charAt(i) - 48) * 7), 0, 7, 15, 0, x + i * 7, y, 20);
            else if(color == 4)
                g.drawRegion(image, (str.charAt(i) - 48) * 10, 0, 10, 18, 0, x + i * 10, y, 20);
            else
                g.drawRegion(image, (str.charAt(i) == '/' ? 10 * 6:(str.charAt(i) - 48) * 6), 0, 6, 7, 0, x + i * 6, y, 20);
        }
    }
    public static void drawImageNumInBlockWithDeviation(Graphics g, int num, int formID, int blockIndex, boolean changeY, int color) {
        tmpBlock = UIdata.getBlock(formID, blockIndex);
        // With changeY the number is moved 1 pixel left and 4 pixels down.
        int x = (changeY ? tmpBlock[0] - 1:tmpBlock[0]) - UIdata.UI_offset_X;
        int y = (changeY ? tmpBlock[1] + 4:tmpBlock[1]) - UIdata.UI_offset_Y;
        drawImageNumInPos(g, num, x, y, color);
    }
    public static void drawImageNumInPos(Graphics g, int num, int x, int y, int color) {
        Image image = null;
        switch(color){
            case 0:
                if (CGame.UINumImage == null) {
                    CGame.UINumImage = Tools.loadImage("UI_shuzi");
                }
                image = CGame.UINumImage;
                break;
            case 1:
                if (CGame.UINumImage_down == null) {
                    CGame.UINumImage_down = Tools.loadImage("UI_shuzi_down");
                }
                image = CGame.UINumImage_down;
                break;
            case 2:
                if (CGame.UINumImage_up == null) {
                    CGame.UINumImage_up = Tools.loadImage("UI_shuzi_up");
                }
                image = CGame.UINumImage_up;
                break;
        }
        // Negative values are drawn as 0. Glyphs are 6×7, and a color outside 0–2 leaves image
        // null.
        String levelStr = String.valueOf(num < 0 ? 0:num);
        for (int i = 0; i < levelStr.length(); i++) {
            g.drawRegion(image, (levelStr.charAt(i) - 48) * 6, 0, 6, 7, 0, x + i * 6, y, 20);
        }
    }
    /**
     * The strip holds numberCount equal glyphs ordered 1..9 then 0, so '0' maps to index 9 and any
     * other digit d maps to d−1. Each digit advances by width − xInteval; for example width 10 and
     * xInteval 2 give an 8-pixel pitch.
     */
    public static void drawImageNumInPos(Graphics g, Image numImage, int numberCount, int num, int x, int y, int xInteval) {
        String levelStr = String.valueOf(num);
        int width = numImage.getWidth() / numberCount;
        // Multi-digit values are moved 5 pixels left during ST_GAME and 5 pixels right in other
        // states.
        if(levelStr.length() > 1){
            if(CGame.gameState == CGame.ST_GAME)
                x -= 5;
            else
                x += 5;
        }
        for (int i = 0; i < levelStr.length(); i++) {
            g.drawRegion(numImage, (levelStr.charAt(i) == '0' ? (9):(levelStr.charAt(i) - 48 - 1)) * width, 0, width, numImage.getHeight(), 0, x + (width - xInteval) * i, y, 20);
        }
    }
    static Image[] MOUSE_IMAGES = new Image[4];
    static Image MOUSE_IMAGE;
    public static void drawMoveMouse(Graphics g, int formID, int blockID) {
    }
    // Slides the frame in with acceleration and a bounce; returns true once it rests at its end position.
    public static boolean drawMoveFrame(Graphics g, int frameID, int vx, int vy, int ax, int ay) {
        boolean finished = true;
        short[] block = UIdata.getBlock(frameID, 1);
        // The first call of a slide sets the start from block 1 (half its height − 400
        // vertically), and copies speed and acceleration. Later calls still use ax/ay to choose
        // the axis.
        if (isFirst) {
            frameShowPosX = block[2] / 2 - 240;
            frameShowPosY = block[3] / 2 - 400;
            frameEndPosX = 0;
            frameEndPosY = 0;

            isFirst = false;
            frameX = vx;
            frameAX = ax;
            frameY = vy;
            frameAY = ay;
        }
        // Vertical motion wins whenever ay is nonzero. If both ay and ax are zero, nothing is
        // drawn and the call returns false.
        if (ay != 0) {
            GameDoUI.drawFrameInPos(g, frameID, 0, frameShowPosY);
            // The frame is drawn at the end position once more, then the call returns true and
            // re-arms isFirst for the next slide.
            if (frameShowPosY == frameEndPosY) {
                isFirst = true;
                return finished;
            }
            frameShowPosY += frameY;
            frameY += frameAY;
            // Shakes whenever the next step would reach the end, which can happen on several
            // consecutive frames.
            if (frameShowPosY + frameY >= frameEndPosY) {
                CGame.setSysShakeScreen(3, (short) 400);
            }
            // This test is strict, unlike the horizontal branch. For example, from −20 with speed
            // 8 and acceleration 4 the frame lands exactly on 0, so it stops without bouncing and
            // the following call returns true.
            if (frameShowPosY > frameEndPosY) {
                if (frameShowPosY - frameEndPosY < 4) {
                    frameShowPosY = frameEndPosY;
                }
                // The bounce speed is then increased by the acceleration on each later step, so
                // the frame rises and falls back.
                frameY = -12;
            }
        } else if (ax != 0) {
            GameDoUI.drawFrameInPos(g, frameID, frameShowPosX, 0);
            if (frameShowPosX == frameEndPosX) {
                isFirst = true;

                return finished;
            }
            frameShowPosX += frameX;
            frameX += frameAX;
            if (frameShowPosX + frameX >= frameEndPosX) {
                CGame.setSysShakeScreen(3, (short) 400);
            }
            // On reaching or passing the end the frame bounces back at speed -12 and snaps to
            // the end once it is less than 4 pixels past it.
            if (frameShowPosX >= frameEndPosX) {
                if (frameShowPosX - frameEndPosX < 4) {
                    frameShowPosX = frameEndPosX;
                }
                frameX = -12;
            }
        }
        return false;
    }
    /**
     * Read during class initialisation, so CGame.animations must be filled before UIUtil is first
     * used.
     */
    static Animation equipAnim = CGame.animations[CGame.equipIconAniID];
    /**
     * Horizontal scroll offset and timer used by drawHScrollStrInBlock. Scrolling starts only once
     * H_SCROLL_WAIT_TIME ms have passed since HScrollTimer.
     */
    static int HScrollOffsetX;
    static long HScrollTimer;
    public static final long H_SCROLL_WAIT_TIME = 1500;
    /**
     * alpha is a percentage scaled to 0–255, for example 50 → 127. rgb is OR-ed below the alpha
     * byte, so it must not set bits 24–31.
     */
    public static void renderAlphaRect(Graphics g, final int rgb, final int x, final int y, final int w, final int h, final int alpha) {
        final int  alphaValue = alpha * FULL_ALPHA / 100;
        final int argb = (alphaValue << 24) | (rgb);

        renderRectEX(DirectUtils.getDirectGraphics(g), x, y, w, h, 0 , 0, argb);
    }
    private static void renderRectEX(final DirectGraphics g, final int x, final int y, final int w, final int h, final int offsetX, final int offsetY, final int argb) {
        // The four corners of the rectangle, in order, filled as one polygon with the ARGB colour
        // through the Nokia DirectGraphics API.
        final int [] xPoints = { x, x + w, x + w, x };
        final int [] yPoints = { y, y, y + h, y + h };
        final int nPonits = 4;

        g.fillPolygon(xPoints, offsetX, yPoints, offsetY, nPonits, argb);
    }
    public static void drawHScrollStrInBlock(Graphics g, String str, int formID, int blockID, int color, int BGcolor) {
        short[] block = UIdata.getBlock(formID, blockID);
        Rect r = new Rect(block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, block[2], block[3]);
        if(str == null || str == "")
            return;

        boolean scrolling = false;
        // Scrolls only when the text, estimated at 12 pixels per character, is wider than the
        // block; for example 10 characters (120) against w=100.
        if (System.currentTimeMillis() - HScrollTimer >= H_SCROLL_WAIT_TIME && str.length() * 12 > r.w)
            scrolling = true;

        int i = (scrolling ? HScrollOffsetX : 0);
        pushClip(g);
        // Clips 3 pixels short of the right edge and restores the previous clip after drawing.
        g.setClip(r.x0, r.y0, r.w - 3, r.h);
        FontDrawer.drawDualString(g, str, r.x0 - i, r.y0, Graphics.TOP | Graphics.LEFT, color, BGcolor);
        popClip(g);
        // Advances 3 pixels per call; once the whole text has passed, it jumps to −w so the text
        // re-enters from the right.
        if (scrolling) {
            HScrollOffsetX +=3;
            if(HScrollOffsetX > FontMgr.stringWidth(str))
                HScrollOffsetX = (short)-r.w;
        }
    }

    /**
     * Enlarges by an integer factor with nearest-neighbour sampling: target pixel (i,j) takes
     * source pixel (i/m, j/m). Source pixels equal to −1 (opaque white) stay 0, so they become
     * fully transparent because alpha is processed.
     */
    public static Image enlargeImage(Image src, int multiple){
        int [] srcDims = new int [2] ;
        int srcW = src.getWidth() ;
        int srcH = src.getHeight() ;
        srcDims[0] = srcH ;
        int [] rgbSrcData = new int[srcW*srcH];
        srcDims[1] = srcW ;
        src.getRGB(rgbSrcData, 0, srcW, 0, 0, srcW, srcH);
        // Reflection with dims {h, w} creates an int[h][w] row array.
        int [][] rowSrcData = (int [][])Array.newInstance( int.class,srcDims);
        int i ;
        for(i=0; i<srcH ; i++){
            // Splits the flat getRGB buffer into rows of srcW.
            System.arraycopy(rgbSrcData,i*srcW,rowSrcData[i],0,srcW);
        }
        int [] dstDims = new int[2] ;
        int dstW=srcW*multiple;//拉伸之后的宽度
        int dstH=srcH*multiple;//拉伸之后的高度
        dstDims[0]=dstH;
        dstDims[1]=dstW;
        int [][] rowDstData=(int[][])Array.newInstance(int.class, dstDims);
        for (i = 0; i < dstH; i++) {
            for (int j = 0; j < dstW; j++) {
                if(rowSrcData[i/multiple][j/multiple]!=-1)
                    rowDstData[i][j]=rowSrcData[i/multiple][j/multiple];
            }
        }
        // Flattens the rows back into the layout createRGBImage expects.
        int[]outDstData=new int[dstW*dstH];
        for (i = 0; i < dstH; i++) {
            System.arraycopy(rowDstData[i],0,outDstData,i*dstW,dstW);
        }
        return Image.createRGBImage(outDstData,dstW,dstH,true);
    }
    /**
     * Tests against the block's screen rectangle, passed as left, top, right, bottom.
     */
    public static boolean isPointerInBlock(int formID, int blockID, int x, int y) {
        short[] block = UIdata.getBlock(formID, blockID);
        return Tools.isPointInRect(x, y, block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, block[2] + block[0] - UIdata.UI_offset_X, block[3] + block[1] - UIdata.UI_offset_Y);
    }
    /**
     * The touch point is moved 10 right and 5 up before the test.
     */
    public static boolean isPointerInBlock1(int formID, int blockID, int x, int y) {
        short[] block = UIdata.getBlock(formID, blockID);
        return Tools.isPointInRect(x + 10, y - 5, block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, block[2] + block[0] - UIdata.UI_offset_X, block[3] + block[1] - UIdata.UI_offset_Y);
    }
    /**
     * Moves the point into the space of posBlock's origin (its raw x,y, without UI offsets), then
     * tests it against showBlock's screen rectangle.
     */
    public static boolean isPointerInOffsetBlock(int showFormID, int showBlockID, int posFrameID, int posBlockID, int x, int y) {
        short[] showBlock = UIdata.getBlock(showFormID, showBlockID);
        short[] posBlock = UIdata.getBlock(posFrameID, posBlockID);
        return Tools.isPointInRect(x - posBlock[0], y - posBlock[1], showBlock[0] - UIdata.UI_offset_X, showBlock[1] - UIdata.UI_offset_Y, showBlock[2] + showBlock[0] - UIdata.UI_offset_X, showBlock[3] + showBlock[1] - UIdata.UI_offset_Y);
    }
    public static boolean isPointerInOffsetBlock1(int showFormID, int showBlockID, int posFrameID, int posBlockID, int x, int y) {//触点偏移
        short[] showBlock = UIdata.getBlock(showFormID, showBlockID);
        short[] posBlock = UIdata.getBlock(posFrameID, posBlockID);
        return Tools.isPointInRect(x - posBlock[0], y - posBlock[1], showBlock[0] - UIdata.UI_offset_X, showBlock[1] - UIdata.UI_offset_Y, showBlock[2] + showBlock[0] - UIdata.UI_offset_X, showBlock[3] + showBlock[1] - UIdata.UI_offset_Y);
    }
    /**
     * Like isPointerInOffsetBlock, but the point is also moved 30 left and 10 up.
     */
    public static boolean isPointerInOffsetBlock2(int showFormID, int showBlockID, int posFrameID, int posBlockID, int x, int y) {//触点偏移
        short[] showBlock = UIdata.getBlock(showFormID, showBlockID);
        short[] posBlock = UIdata.getBlock(posFrameID, posBlockID);
        return Tools.isPointInRect(x - posBlock[0] - 30, y - posBlock[1] - 10, showBlock[0] - UIdata.UI_offset_X, showBlock[1] - UIdata.UI_offset_Y, showBlock[2] + showBlock[0] - UIdata.UI_offset_X, showBlock[3] + showBlock[1] - UIdata.UI_offset_Y);
    }
    /**
     * Changing the string restarts the scroll at −w/2, so with w=100 the text starts at x0+51.
     * Only one string scrolls through iDHS at a time, and alternating between two strings restarts
     * both. Text moves 3 pixels per call and wraps to −w once it has passed.
     */
    public static final void drawHScrollString(Graphics g, String str, Rect r, int color, int BGcolor){
        if(str == null || str == "")
            return;
        if(!sDHS.equals(str)){
            iDHS = (short)(-(r.w/2));
            sDHS = str;
        }
        pushClip(g);
        g.setClip(r.x0, r.y0, r.w - 3, r.h);
        FontDrawer.drawDualString(g, str, r.x0 - iDHS + 1, r.y0, Graphics.TOP | Graphics.LEFT, color, BGcolor);
        iDHS += 3;
        if(iDHS > FontMgr.stringWidth(str))
            iDHS = (short)-r.w;
        popClip(g);
    }
    /**
     * The single saved clip slot for pushClip/popClip.
     */
    private static int preX, preY, preCW, preCH;

    public static final void pushClip(Graphics g){
        preX = g.getClipX();
        preY = g.getClipY();
        preCW = g.getClipWidth();
        preCH = g.getClipHeight();
    }
    /**
     * Restores the clip most recently saved by pushClip.
     */
    public static final void popClip(Graphics g){
        g.setClip(preX, preY, preCW, preCH);
    }
}
