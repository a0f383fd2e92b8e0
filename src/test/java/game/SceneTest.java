package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.garsario.framework.J2meTestRunner;

@RunWith(J2meTestRunner.class)
public class SceneTest {
    @Rule
    public GameHarness game = new GameHarness();

    @Before
    public void start() throws Exception {
        game.launch();
        game.toMenu();
    }

    /** one frame of the scene and of the active objects */
    static void frame() {
        CGame.sceneLogic();
        for (int i = 0; i < CGame.objList.length; i++) {
            XObject o = CGame.objList[i];
            if (o != null && o.checkFlag(16) && !o.checkFlag(8192)) o.action();
        }
        Key.endFrame();
    }

    @Test
    public void newGameStartsTheTutorialScriptWithTheHeroAtItsSpawn() {
        CGame.destoryGameRun();
        CGame.initLoad_newGame(0);
        assertEquals(60, CGame.curHero.baseInfo[8]);
        assertTrue(CGame.getObject(41) instanceof XTeach);
        assertEquals(0, CGame.getTrailerIDByCameraID(42));
        frame();
        frame();
        assertEquals(CGame.ST_SCRIPT, CGame.gameState);
        assertEquals("维克多", CGame.dlgName);
    }

    @Test
    public void battleFieldWakesItsEnemiesAndItsEndOpensTheWayToTown() {
        CGame.destoryGameRun();
        CGame.initLoad_Common(4, -1, -1, 1, false);
        XBattleField bf = (XBattleField) CGame.getObject(30);
        assertFalse(CGame.getObject(31).checkFlag(16));
        CGame.curHero.setXY((short) 300, (short) 160);
        frame();
        assertTrue(CGame.curBF == bf && CGame.getObject(31).checkFlag(16) && CGame.getObject(32).checkFlag(16));
        CGame.getObject(31).setFlag(8192);
        CGame.getObject(32).setFlag(8192);
        for (int i = 0; i < 80; i++) frame();
        assertTrue(bf.checkFlag(8192) && CGame.showBattleScore);
        assertTrue(CGame.levelPassEasy[4 - 2]);
        CGame.curHero.setXY((short) 600, (short) 120);
        frame();
        frame();
        assertEquals(3, CGame.curLevelID);
    }
}
