package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garsario.framework.J2meTestRunner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** QQ services against the MBox stand-in: score upload, the PK arena, the game centre page. */
@RunWith(J2meTestRunner.class)
public class QQTest {
    @Rule
    public GameHarness game = new GameHarness();

    @Before
    public void town() throws Exception {
        game.launch();
        game.toMenu();
        CGame.init_GAME_DoUI();
        CGame.initLoad_Common(3, -1, -1, 1, false);
    }

    @Test
    public void uploadedScoreIsAnsweredInATipAndIsTheOpponentOfThePkArena() throws Exception {
        CGame.QQ_score = 100;
        CGame.setState(CGame.ST_FORM);
        GameDoUI.setCurrent(7);
        for (int k : new int[] {5, 2, 2, 2, 5}) game.key(k); // System form: upload the score
        game.frames(6);
        assertTrue(CGame.m_showString[0].startsWith("上传成功"));
        game.key(5);
        assertFalse(CGame.isShowTip);

        CGame.setState(CGame.ST_GAME); // the arena keeper
        CGame.curHero.setXY((short) 1100, (short) 130);
        for (int i = 0; i < 20 && CGame.curLevelID != 6; i++) {
            game.key(5);
            game.frames(5);
        }
        assertTrue(CGame.isPKMap);
        XPKHero opp = (XPKHero) CGame.getObject(31);
        assertEquals(String.valueOf(CGame.curHero.property[0]), CGame.oppInfo[1]); // the uploaded hero
        opp.property[2] = 1; // one blow: the hero walks at the opponent and fights, attack held
        CMIDlet.display.keyPressed(4);
        for (int i = 0; i < 200 && opp.baseInfo[8] - CGame.curHero.baseInfo[8] > 40; i++) game.frames(1);
        CMIDlet.display.keyReleased(4);
        CMIDlet.display.keyPressed(5);
        for (int i = 0; i < 600 && CGame.gameState != CGame.ST_PK_RESULT; i++) game.frames(1);
        CMIDlet.display.keyReleased(5);
        assertTrue(CGame.isPKWin);
        assertEquals(130, CGame.QQ_score); // an opponent of the same level: +30
        game.key(5);
        assertEquals(3, CGame.curLevelID);
        assertFalse(CGame.isPKMap);
    }

    @Test
    public void qqButtonOpensTheGameCentrePageThroughThePlatformRequest() {
        game.tap(290, 10);
        assertEquals(MessageQQ.strRecommand[1],
                shadowOf(game.controller.get()).getNextStartedActivity().getDataString());
    }
}
