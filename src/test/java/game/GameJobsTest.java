package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garsario.framework.J2meTestRunner;

import java.awt.Rectangle;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** New game, tutorial, moving and fighting, enemies and fields. */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest {
    @Rule
    public GameHarness game = new GameHarness();

    /** presses key until the game is in state */
    void until(int state, int key) {
        for (int i = 0; i < 40 && CGame.gameState != state; i++) {
            game.key(key);
            game.frames(4);
        }
        assertEquals(state, CGame.gameState);
    }

    void hold(int key, int frames) {
        CMIDlet.display.keyPressed(key);
        game.frames(frames);
        CMIDlet.display.keyReleased(key);
        game.frames(1);
    }

    /** menu, an empty slot, the role select: confirms the selected role, then skips the story */
    XHero newGame(boolean gunner) throws Exception {
        CGame.totalMoney = 0;
        CPet.GoodsPostion.removeAllElements();
        Arrays.fill(CGame.systemVariates, (short) 0);
        GameDoUI.roleIndex = 0;
        GameDoUI.titleType = -1;
        game.launch();
        game.toMenu();
        game.key(5);
        until(CGame.ST_FORM, 5);
        if (gunner) game.key(4);
        until(CGame.ST_STORY, 5);
        game.frames(3);
        game.tap(200, 120);
        game.frames(2);
        return CGame.curHero;
    }

    /** turns to and closes in on the actor, attacks until it is down */
    void fight(int id) {
        XHero h = CGame.curHero;
        XObject e = CGame.getObject(id);
        for (int n = 0; n < 400 && e.property[2] > 0 && !e.checkFlag(16384); n++) {
            int dx = e.baseInfo[8] - h.baseInfo[8], dy = e.baseInfo[9] - h.baseInfo[9];
            if ((dx > 0) != (h.baseInfo[16] == 1)) hold(dx < 0 ? 3 : 4, 1);
            else if (Math.abs(dy) > 8) hold(dy < 0 ? 1 : 2, 1);
            else if (Math.abs(dx) > 40) hold(dx < 0 ? 3 : 4, 1);
            else { hold(5, 1); game.frames(3); }
        }
        assertTrue(e.property[2] <= 0 || e.checkFlag(16384));
        game.frames(30);
    }

    /** the HUD's top 60 rows as painted now */
    static int[] hud() {
        Image img = Image.createImage(400, 240);
        CGame.drawHUD(img.getGraphics());
        int[] px = new int[400 * 60];
        img.getRGB(px, 0, 400, 0, 0, 400, 60);
        return px;
    }

    /** the box of the pixels in which two paintings differ */
    static Rectangle changed(int[] a, int[] b) {
        Rectangle r = null;
        for (int i = 0; i < a.length; i++) if (a[i] != b[i]) r = new Rectangle(i % 400, i / 400, 1, 1).union(r == null ? new Rectangle(i % 400, i / 400, 1, 1) : r);
        return r;
    }

    void enter(int level) {
        Scene.enter(level, -1, -1, -1, true, null);
        game.frames(2);
    }

    @Test
    public void newGameStartsTheFirstLevelWithTheChosenRole() throws Exception {
        game.launch();
        game.toMenu();
        game.key(5);
        until(CGame.ST_FORM, 5);
        game.key(4); // the gunner, locked and no diamonds: the purchase dialog, no game
        GameDoUI.isopenhero[1] = false;
        GameDoUI.zuanshinum = 0;
        game.key(5);
        assertTrue(GameDoUI.isopenherofail);
        assertEquals(CGame.ST_FORM, CGame.gameState);
        GameDoUI.isopenherofail = false;
        GameDoUI.zuanshinum = 5;
        game.key(5); // unlocked with 5 diamonds
        assertTrue(GameDoUI.isopenhero[1]);
        assertEquals(0, GameDoUI.zuanshinum);
        GameDoUI.isopenherook = false;
        until(CGame.ST_STORY, 5);
        game.tap(200, 120);
        game.frames(2);
        assertEquals(0, CGame.curLevelID);
        assertEquals(1, CGame.heroAniID);
        assertEquals(1, CGame.curHero.property[XHero.PRO_OBJ_VOCATION]);
    }

    @Test
    public void tutorialLeadsThroughLessonsAndAFightIntoTheTown() throws Exception {
        XHero h = newGame(false);
        game.frames(10);
        game.key(5);
        assertTrue(XTeach.IsTeaching);
        short y = h.baseInfo[9];
        hold(2, 4); // not the lesson's key: locked
        assertEquals(y, h.baseInfo[9]);
        game.key(-3); // left, right and OK as MIDP sends them
        game.key(-4);
        game.key(-5);
        assertEquals(CGame.ST_TRAILER, CGame.gameState);
        for (int i = 0; i < 60 && Scene.wait != Scene.W_ASK; i++) game.frames(1);
        game.frames(10);
        game.key(2); // "look again": one more line before leaving
        game.key(5);
        assertEquals(1, CGame.systemVariates[11]);
        for (int i = 0; i < 10 && CGame.curLevelID == 0; i++) { game.frames(10); game.key(5); }
        assertEquals(1, CGame.curLevelID);
        until(CGame.ST_GAME, 5);
        game.frames(10);
        game.key(-5); // the lesson "5"
        hold(4, 40);
        assertTrue(CGame.lockBox != null);
        fight(31);
        assertEquals(h.property[3], h.property[2]); // no damage in the tutorial
        assertTrue(h.curExp > 0);
        game.frames(40);
        assertNull(CGame.lockBox);
        hold(4, 40);
        for (int i = 0; i < 20 && CGame.curLevelID != 3; i++) { game.frames(10); game.key(5); }
        assertEquals(3, CGame.curLevelID);
        assertEquals(1, CGame.systemVariates[9]);
        assertTrue(CGame.totalMoney >= 100);
    }

    @Test
    public void heroWalksByKeysAndPadFightsGainsExpAndLevelsUp() throws Exception {
        XHero h = newGame(true);
        enter(4);
        short x = h.baseInfo[8];
        hold(4, 10);
        assertTrue(h.baseInfo[8] > x);
        x = h.baseInfo[8];
        CMIDlet.display.pointerPressed(CGame.PAD_X + 60, CGame.PAD_Y + 32); // the pad's right arm
        game.frames(20);
        CMIDlet.display.pointerReleased(0, 0);
        assertTrue(h.baseInfo[8] > x);
        hold(4, 30);
        assertTrue(CGame.cameraTX > 0);
        // damage: attack minus defence, from level 3 on
        h.wudiTime = -1;
        int hp = h.property[2];
        h.hurtBy(CGame.getObject(31), h.property[7] + 10);
        assertEquals(hp - 10, h.property[2]);
        // a level per painted frame that reaches the need; the rest of the EXP is dropped
        for (int lv = 2; lv <= 3; lv++) {
            h.addEXP(h.curNeedExp + 5);
            game.frames(1);
            assertEquals(lv, h.property[0]);
            assertEquals(0, h.curExp);
        }
        // a skill costs its MP once
        h.skills[0].setHasLearn(true);
        int mp = h.property[4] = h.property[5];
        h.setState(XHero.ST_OBJ_SKILL1_1);
        assertEquals(mp - h.skills[0].getMpNeed(), h.property[4]);
        game.frames(40);
        fight(31);
        fight(32);
        assertEquals(2, h.levelEnemyNum);
        assertTrue(h.curExp >= 2 * 15); // 15 a monster of level 1
    }

    @Test
    public void fieldWakesItsEnemiesTheirDropsArePickedUpAndTheFieldIsScored() throws Exception {
        XHero h = newGame(false);
        enter(4);
        XObject a = CGame.getObject(31), b = CGame.getObject(32);
        assertFalse(a.checkFlag(XObject.INFO_ACTIVE_TYPE));
        hold(4, 60);
        assertTrue(CGame.lockBox != null && a.checkFlag(XObject.INFO_ACTIVE_TYPE) && b.checkFlag(XObject.INFO_ACTIVE_TYPE));
        h.wudiTime = 30000;
        fight(31);
        fight(32);
        int drops = 0;
        for (int i = 1; i < 26; i++) if (CGame.objList[i] instanceof XMoney || CGame.objList[i] instanceof Goods) drops++;
        assertTrue(drops >= 2); // copies of the level's prototypes 26 and 27
        for (int i = 0; i < 40 && CGame.gameState != CGame.ST_FORM; i++) game.frames(1);
        assertEquals(13, GameDoUI.curFrame);
        assertTrue(CGame.totalScore > 0 && GameDoUI.batterLevel > 0);
        until(CGame.ST_GAME, 5);
        for (int i = 0; i < 9 && (GameDoUI.titleType >= 0 || GameDoUI.showAchievementType >= 0); i++) game.key(5); // titles won
        game.frames(20); // drops made while the forms were up land
        int left = CPet.GoodsPostion.size();
        for (int i = 1; i < 26; i++) { // a step onto each drop on the ground picks it up
            XObject d = CGame.objList[i];
            if (d instanceof Goods && d.baseInfo[3] == 0) {
                h.setXY((short) (d.baseInfo[8] - 6), d.baseInfo[9]);
                hold(4, 2);
            }
        }
        assertTrue(CPet.GoodsPostion.size() < left);
    }

    @Test
    public void bossEndsItsFieldAndTheTimedFieldFailsWhenTimeRunsOut() throws Exception {
        XHero h = newGame(false);
        enter(5);
        assertTrue(CGame.showTimer);
        CGame.totalMoney = 0;
        int[] none = hud();
        CGame.totalMoney = Integer.MAX_VALUE;
        int[] gold = hud();
        CGame.showTimer = false;
        Rectangle timer = changed(hud(), gold), goldText = changed(none, gold);
        assertFalse(timer.intersects(goldText)); // the timer apart from the gold
        CGame.showTimer = true;
        CGame.totalMoney = 0;
        XObject boss = CGame.getObject(31);
        int hp = boss.property[2];
        boss.hurtBy(h, 0); // a hit below its defence still hurts
        assertEquals(hp - 1, boss.property[2]);
        h.wudiTime = 30000;
        hold(4, 60);
        fight(31);
        assertEquals(13, GameDoUI.curFrame); // the field's score
        until(CGame.ST_GAME, 5);
        for (int i = 0; i < 80 && XLevel.levelResult != XLevel.LR_WIN; i++) game.key(5); // closes the title won
        assertTrue(CGame.getObject(30).checkFlag(8192));
        assertEquals(XLevel.LR_WIN, XLevel.levelResult);
        enter(5);
        h.wudiTime = -1;
        CGame.curBattleTimer = 2;
        game.frames(3);
        assertTrue(CGame.failure);
        assertEquals(XHero.ST_OBJ_DIE, h.baseInfo[3]);
    }
}
