package game;

import static org.junit.Assert.*;

import com.garsario.framework.J2meTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The menu pages, the System form's save and the tab row forms. */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameFormsTest {
    @Rule
    public GameHarness game = new GameHarness();

    void tb(int f, int b) {
        short[] k = UIdata.getBlock(f, b);
        game.tap(k[0] + k[2] / 2, k[1] + k[3] / 2);
    }

    String tip() {
        game.frames(6);
        String t = GameDoUI.isShowTip ? GameDoUI.tip : null;
        game.tap(395, 235); // a shown tip closes at a tap
        return t;
    }

    static int units(XHero h) {
        int n = h.hsEquipList.size();
        for (Object g : h.hsItemList.values()) n += ((CGoods) g).property[2];
        return n;
    }

    /** the game as a new process starts it, then slot 1 (empty), the swordsman, the story, the town */
    XHero newGameInTown() throws Exception {
        game.launch();
        game.toMenu();
        game.key(5);
        game.frames(20);
        game.key(48); // delete asked on the empty slot: only a tip
        assertEquals("当前存档为空！", tip());
        game.key(5);
        game.frames(15);
        game.key(5);
        game.tap(200, 120);
        game.frames(20);
        CGame.initLoad_Common(3, -1, -1, -1, true);
        game.key(7); // the tab row, on the property form
        game.frames(1);
        return CGame.curHero;
    }

    @Test
    public void menuRowsOpenSettingsHelpAndAboutOverTheCg() throws Exception {
        game.launch();
        game.toMenu();
        game.frames(40);
        assertEquals(1, UI_1.CGPlayer.actionID); // the CG's intro is over, the rows show
        game.key(2);
        game.key(2);
        game.key(5);
        game.key(2);
        game.key(5);
        assertFalse(CGame.bMusicOn);
        game.key(7);
        game.key(5); // the page opens on the setting made
        assertEquals(UI_1.MM_STATE_SETUP_PAGE, UI_1.MM_State);
        assertEquals(1, UI_1.curIndex);
        game.key(1);
        game.key(5);
        game.key(7);
        assertTrue(CGame.bMusicOn);
        javax.microedition.media.Player story = SoundManager.curPlayer;
        SoundManager.playSound("music.bin", -1); // another sound replaces the story's
        assertEquals(javax.microedition.media.Player.CLOSED, story.getState());
        game.key(2);
        game.key(2);
        game.key(5);
        game.key(4);
        game.key(4);
        assertEquals(UI_1.MM_STATE_HELP_PAGE, UI_1.MM_State);
        assertEquals(1, UI_1.curIndex); // the second and last page
        game.key(7);
        game.key(1);
        game.key(5);
        assertEquals(UI_1.MM_STATE_ABOUT_PAGE, UI_1.MM_State);
        assertEquals(CGame.appProperty("MIDlet-Name"), CGame.m_showString[0]);
    }

    @Test
    public void systemSaveComesBackAfterARestartAndTheSlotDeletes() throws Exception {
        XHero h = newGameInTown();
        CGame.totalMoney = 4321;
        h.addItem(CGoods.createGoods((short) 0, (short) 0, null), 3, false);
        h.addItem(CGoods.createGoods((short) 0, (short) 4, null), 2, false);
        for (int id = 0; id < 4; id += 2) {
            CGoods e = CGoods.createGoods((short) 1, (short) id, new int[3]);
            h.addAEquip(e, false, null);
            h.putOnEquip(e);
        }
        Mission.missions[2].value = 3;
        CGame.ACHIEVEMENT_FINISHED[0][5] = true;
        tb(0, 8);
        game.key(5);
        game.key(2);
        game.key(5); // System: save (FUNCTION_INDEX_RECORD)
        String parts = java.util.Arrays.deepToString(h.equipsPart);
        game.end();
        game.launch(); // a new process: only the save remains
        game.toMenu();
        game.key(5);
        game.frames(20);
        game.key(48);
        game.key(7); // delete asked and cancelled
        game.key(5);
        h = CGame.curHero;
        assertEquals(CGame.ST_GAME, CGame.gameState);
        assertEquals(3, CGame.curLevelID);
        assertEquals(4321, CGame.totalMoney);
        assertEquals(3, ((CGoods) h.hsItemList.get("0")).property[2]);
        assertEquals(2, ((CGoods) h.hsItemList.get("4")).property[2]);
        assertEquals(parts, java.util.Arrays.deepToString(h.equipsPart));
        assertEquals(3, Mission.missions[2].value);
        assertTrue(CGame.ACHIEVEMENT_FINISHED[0][5]);
        game.key(7);
        game.frames(1);
        tb(0, 8);
        tb(7, 8);
        game.key(5); // back to the main menu
        UI_1.curIndex = 0;
        game.key(5);
        game.frames(20);
        game.key(48);
        game.key(5); // delete confirmed
        assertFalse(Record.readFromRMS(Record.DB_ROL, 1));
        assertEquals("此存档尚未使用!", Record.recordInfo[0]);
    }

    @Test
    public void tabRowFormsSpendPointsWearUseDropOpenAndLearn() throws Exception {
        XHero h = newGameInTown();
        h.property[38] = 2;
        short str = h.property[6];
        tb(1, 21);
        tb(1, 21);
        assertEquals(str + 2, h.property[6]);
        assertEquals(0, h.property[38]);
        tb(1, 25);
        assertEquals("当前没有属性点可重置!", tip()); // level 1: nothing to reset
        h.property[0] = 2;
        h.property[38] = 2;
        short p39 = h.property[39];
        tb(1, 22);
        tb(1, 22); // counter 35 from 10 to 12, a multiple of 4
        assertEquals(p39 + 1, h.property[39]);
        tb(1, 25);
        assertEquals(p39, h.property[39]); // the reset takes it back
        assertEquals(4, h.property[38]);
        CGoods sword = CGoods.createGoods((short) 1, (short) 0, new int[3]);
        h.addAEquip(sword, false, null);
        tb(0, 3);
        tb(34, 3); // the weapon part, its first piece, wear
        tb(34, 13);
        tb(34, 33);
        assertEquals("装备成功!", tip());
        assertEquals(sword.getKey(), h.equipsPart[0][0]);
        tb(34, 19);
        h.addItem(CGoods.createGoods((short) 0, (short) 0, null), 3, false);
        h.addItem(CGoods.createGoods((short) 0, (short) 31, null), 1, false);
        h.addItem(CGoods.createGoods((short) 0, (short) 38, null), 1, false);
        h.property[2] = 10;
        tb(0, 4);
        tb(2, 9);
        tb(2, 11);
        tb(2, 38); // use the HP potion
        assertEquals("使用成功!", tip());
        tb(2, 11);
        tb(2, 39);
        game.frames(1);
        game.key(5); // drop one, confirmed
        assertTrue(h.property[2] > 10);
        assertEquals(1, ((CGoods) h.hsItemList.get("0")).property[2]);
        int held = units(h);
        tb(2, 8);
        tb(2, 12); // the box after the sword: open it with the quintessence stone
        tb(2, 38);
        game.frames(1);
        game.key(5);
        game.frames(200);
        game.key(5);
        assertNull(h.hsItemList.get("38"));
        assertNull(h.hsItemList.get("31"));
        assertEquals(held - 2 + 1, units(h)); // box and stone spent, one of the box's goods got (it may stack)
        tb(0, 5);
        tb(4, 32); // upgrade tapped before a skill is picked: nothing to upgrade
        h.property[11] = 0;
        game.key(5);
        game.key(5);
        game.key(5);
        assertEquals("技能点不够!", tip());
        h.property[11] = 20;
        for (int i = 0; i < 2; i++) {
            if (i > 0) game.key(4);
            game.key(5);
            game.key(5);
            assertEquals(" 学习成功,该技能已开启!", tip());
        }
        game.key(5);
        game.key(2);
        game.key(5); // level up the second
        assertEquals("加点成功!", tip());
        assertEquals(2, h.skills[1].getLevel());
        game.key(51);
        assertEquals(5, GameDoUI.curFrame); // the world map
        tb(0, 6);
        tb(0, 7);
        assertEquals(6, GameDoUI.curFrame);
        tb(0, 8);
        SoundManager.releasemusic();
        tb(7, 7); // sound off, with the role's sounds unloaded
        assertFalse(CGame.bMusicOn);
    }
}
