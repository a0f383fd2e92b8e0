package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.emagsoftware.gamebilling.api.GameInterface;
import com.garsario.framework.J2meTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Death and revive, level entry from town, pets, achievements and titles, each from a new game. */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device (the legacy shadow cannot draw pixels across the screen's edge)
public class LifeInPlayTest {
    @Rule
    public GameHarness game = new GameHarness();
    XHero hero;

    /** a new game through the menu (slot, role, story), then level */
    void newGame(int level) throws Exception {
        game.launch();
        game.toMenu();
        for (int i = 0; i < 4; i++) {
            game.key(5);
            game.frames(10);
        }
        game.tap(200, 120);
        hero = CGame.curHero;
        assertNotNull(hero);
        CGame.initLoad_Common(level, -1, -1, -1, true);
    }

    /** the field's two enemies die */
    void killField() {
        hero.setXY((short) 420, (short) 160);
        game.frames(2);
        for (int id = 31; id <= 32; id++) CGame.getObject(id).setState((short) XEnemy.ST_OBJ_DIE);
        game.frames(40);
    }

    /** the field's evaluation and the titles it gives are closed */
    void closeEvaluation() {
        for (int i = 0; i < 8 && (CGame.gameState != CGame.ST_GAME || GameDoUI.titleType >= 0); i++) {
            game.key(5);
            game.frames(20);
        }
    }

    void tapBlock(int form, int block) {
        short[] b = UIdata.getBlock(form, block);
        game.tap(b[0] + b[2] / 2 - UIdata.UI_offset_X, b[1] + b[3] / 2 - UIdata.UI_offset_Y);
    }

    /** the hero dies; the fire key opens the revive purchase */
    void dieAndAskRevive() {
        hero.hurt(hero.property[2]);
        game.frames(40);
        assertEquals(24, GameDoUI.curFrame);
        assertEquals(CGame.ST_FORM, CGame.gameState);
        game.key(5);
        assertEquals(CGame.ST_MESSAGE, CGame.gameState);
        assertEquals(12, MessageQQ.messageIndex);
    }

    /** paid, point p bought through its confirmation: 3 double EXP in the mall, 0 the full game at the portal past the trial */
    void buy(int p) throws Exception {
        GameInterface.setPaid(true);
        if (p == 3) {
            CGame.setState(CGame.ST_FORM);
            GameDoUI.setCurrent(22);
            GameDoUI.mainShopIndex = 2;
        } else {
            hero.setXY((short) 960, (short) 160);
        }
        game.key(5);
        assertEquals(CGame.ST_MESSAGE, CGame.gameState);
        game.key(5);
        for (int i = 0; i < 200 && MessageQQ.sendstate == 0; i++) {
            game.frames(1);
            Thread.sleep(10);
        }
        game.frames(6);
        game.key(5);
        game.key(7);
        assertTrue(MessageQQ.isBuyLevel[p]);
        assertEquals(CGame.ST_GAME, CGame.gameState);
    }

    @Test
    public void deathOffersAnUnpaidReviveThenTownCostsThirtyPercent() throws Exception {
        newGame(4);
        hero.addMoney(1005);
        hero.addEXP(20);
        dieAndAskRevive();
        game.key(6);
        game.frames(10);
        assertEquals(-1, MessageQQ.sendstate);
        game.key(6);
        assertEquals(24, GameDoUI.curFrame); // not paid: back to the choice, nothing granted
        assertEquals(1005, CGame.totalMoney);
        assertEquals(0, hero.property[2]);
        game.key(2);
        game.key(5);
        assertEquals(3, CGame.curLevelID);
        assertEquals(CGame.ST_GAME, CGame.gameState);
        assertEquals(704, CGame.totalMoney);
        assertEquals(14, hero.curExp);
        assertEquals(hero.property[3], hero.property[2]);
        assertEquals(16 * 72 + 8, hero.baseInfo[8]);
    }

    @Test
    public void townPortalEntersTheChosenDifficultyAndMarksItsPass() throws Exception {
        newGame(3);
        hero.setXY((short) 820, (short) 160);
        game.key(5);
        assertEquals(GameDoUI.Form_nandu, GameDoUI.curFrame);
        tapBlock(27, 4);
        game.key(5);
        game.frames(3);
        assertEquals(4, CGame.curLevelID);
        assertEquals(1, GameDoUI.indexDiffculty);
        killField();
        closeEvaluation();
        game.frames(220); // the field's pick-up time, then it ends
        assertTrue(CGame.levelPassHard[2]);
        assertFalse(CGame.levelPassEasy[2]);
        hero.setXY((short) 600, (short) 120);
        game.frames(5);
        assertEquals(3, CGame.curLevelID);
    }

    @Test
    public void eveJoinsInTheTutorialIsBoughtWithDiamondsAndPicksUpDrops() throws Exception {
        newGame(2);
        for (int i = 0; i < 40 && CGame.curLevelID == 2; i++) {
            game.frames(10);
            game.key(5);
        }
        assertEquals(3, CGame.curLevelID);
        assertEquals(1, CGame.systemVariates[9]);
        game.key(7);
        tapBlock(0, 7);
        assertEquals(6, GameDoUI.curFrame);
        game.key(6); // Anna is shown first: only Eve may come
        assertEquals("同伴暂时只能呼出伊芙!", GameDoUI.tip);
        game.frames(30);
        game.key(6);
        game.key(2);
        game.key(4);
        assertEquals(2, GameDoUI.curPet.property[14]);
        game.key(6); // locked: the unlock prompt, confirmed, opens the purchase
        game.key(6);
        assertEquals(CGame.ST_MESSAGE, CGame.gameState);
        game.key(6);
        assertEquals(95, GameDoUI.zuanshinum);
        assertEquals(1, CGame.systemVariates[45]);
        game.key(6);
        CPet pet = hero.carryPet;
        assertEquals(2, pet.property[14]);
        game.frames(30);
        game.key(7);
        game.key(7);
        CGame.initLoad_Common(4, -1, -1, -1, true);
        assertTrue(CGame.getObject(pet.baseInfo[1]) == pet);
        for (int id = 31; id <= 32; id++) {
            CGame.getObject(id).property[XEnemy.PRO_ENEMY_CARRY_MONEY] = 1;
            CGame.getObject(id).property[XEnemy.PRO_MONEY_RATE] = 100;
        }
        int money = CGame.totalMoney;
        killField();
        closeEvaluation();
        assertTrue(CPet.GoodsPostion.size() >= 2);
        int farthest = 0; // the pet runs to the drops beyond x 480 and back to the hero's side
        for (int f = 0; f < 150; f++) {
            game.frames(1);
            farthest = Math.max(farthest, pet.baseInfo[8]);
        }
        assertEquals(0, CPet.GoodsPostion.size());
        assertTrue(CGame.totalMoney >= money + 2 * 5);
        assertTrue(farthest > 480);
    }

    @Test
    public void killsCombosAndPlayTimeShowTitleAndAchievementPopUps() throws Exception {
        newGame(4);
        int slot = Record.RECORD_CUR_ID - 1;
        CGame.num_killedEnemy = 98;
        killField();
        assertEquals(100, CGame.num_killedEnemy);
        assertEquals(Title.TITLE_1, GameDoUI.titleType);
        assertEquals(2000, CGame.totalMoney);
        game.key(5);
        assertEquals(-1, GameDoUI.titleType);
        closeEvaluation();
        hero.hurtNumber = 80 * XHero.HURTBASETIME;
        CGame.curCycleTimer = 50;
        Record.play_timer_totle[slot] = 1800000 - 50;
        game.frames(3);
        assertEquals(Achievement.ACHIEVEMENT_8, GameDoUI.showAchievementType);
        game.frames(40);
        int x = hero.baseInfo[8];
        game.key(4); // the window holds the game
        assertEquals(x, hero.baseInfo[8]);
        game.key(5);
        game.frames(2);
        assertEquals(Achievement.ACHIEVEMENT_1, GameDoUI.showAchievementType);
        assertEquals(3500, CGame.totalMoney);
        assertTrue(CGame.ACHIEVEMENT_FINISHED[slot][Achievement.ACHIEVEMENT_8]);
    }

    @Test
    public void paidReviveHealsInPlaceAndTownCostIsThirtyPercentOfLargeSums() throws Exception {
        newGame(4);
        GameInterface.setPaid(true);
        dieAndAskRevive();
        game.key(6);
        game.frames(10);
        game.key(6);
        assertEquals(CGame.ST_GAME, CGame.gameState);
        assertEquals(4, CGame.curLevelID);
        assertEquals(10000, CGame.totalMoney);
        assertEquals(hero.property[3], hero.property[2]);
        assertEquals(hero.property[5], hero.property[4]);
        hero.addMoney(90000);
        buy(3); // double EXP doubles gains, not the loss
        hero.curExp = 100;
        dieAndAskRevive();
        game.key(7);
        game.key(2);
        game.key(5);
        assertEquals(70000, CGame.totalMoney);
        assertEquals(70, hero.curExp);
    }

    @Test
    public void levelFormCancelAndALockedLevelLeaveTheHeroInTown() throws Exception {
        newGame(3);
        GameDoUI.mapopen[3] = false;
        buy(0); // the full game is bought: the locked level stops the portal
        hero.setXY((short) 960, (short) 160);
        game.key(5);
        game.frames(2);
        assertEquals(CGame.ST_GAME, CGame.gameState);
        assertNull(Scene.runObj);
        hero.setXY((short) 820, (short) 160);
        game.key(5);
        tapBlock(27, 5);
        assertEquals(2, GameDoUI.indexDiffculty);
        game.key(7);
        game.frames(2);
        assertEquals(0, GameDoUI.indexDiffculty);
        assertEquals(CGame.ST_GAME, CGame.gameState);
        assertEquals(3, CGame.curLevelID);
        assertNull(Scene.runObj);
    }
}
