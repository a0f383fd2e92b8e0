package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsario.framework.J2meTestRunner;

import java.util.Arrays;
import java.util.Enumeration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Every purchase point from where the game offers it, through the confirmation (state 19) and the charge. */
@RunWith(J2meTestRunner.class)
public class PurchaseTest {
    @Rule
    public GameHarness game = new GameHarness();
    /** in the order the tests buy them: mall, pets, suit, suit box, revive, then the town's storage and full game */
    static final int[] POINTS = {1, 2, 3, 4, 5, 8, 6, 7, 9, 10, 12, 11, 0};

    @Before
    public void town() throws Exception {
        game.launch();
        game.toMenu();
        CGame.init_GAME_DoUI();
        CGame.initLoad_Common(3, -1, -1, 1, false);
        CGame.systemVariates[9] = 2; // both companions have joined
    }

    void open(int p) {
        if (p == 0 || p == 11) { // the portal past the trial, the storage keeper
            CGame.setState(CGame.ST_GAME);
            CGame.curHero.setXY((short) (p == 0 ? 960 : 420), (short) (p == 0 ? 160 : 130));
            for (int i = 0; i < 20 && CGame.gameState != CGame.ST_MESSAGE; i++) {
                game.key(5);
                game.frames(5);
            }
            return;
        }
        int form = p == 6 || p == 7 ? 6 : p == 9 || p == 10 ? 29 : p == 12 ? 24 : 22;
        if (GameDoUI.curFrame != form || CGame.gameState != CGame.ST_FORM) {
            CGame.setState(CGame.ST_FORM);
            GameDoUI.setCurrent(form);
        }
        if (form == 22) {
            GameDoUI.mainShopIndex = "453281".indexOf('0' + p);
        } else if (form == 6) {
            GameDoUI.curPet = (CPet) CPet.allPet.get(String.valueOf(p - 4));
            game.key(6); // call the locked companion: its purchase is asked
        } else if (p == 10) {
            short[] b = UIdata.getOffsetBlock(30, 3);
            game.tap(b[0] + 2, b[1] + 2); // the box: chosen, then bought
            game.tap(b[0] + 2, b[1] + 2);
            return;
        } else if (p == 9) {
            game.key(5); // the suit shop's suit page
        }
        game.key(5);
    }

    /** confirms and waits for the charge's answer, shows it, then applies it with a key */
    void buy(String result) throws Exception {
        game.key(5);
        for (int i = 0; i < 200 && MessageQQ.sendstate == 0; i++) {
            game.frames(1);
            Thread.sleep(10);
        }
        game.frames(6);
        assertEquals(result, CGame.m_showString[0]);
        game.key(5);
        game.frames(2); // a script asking it goes on
    }

    static int count(int id) {
        int n = 0;
        for (Enumeration e = CGame.curHero.hsItemList.elements(); e.hasMoreElements();) {
            CGoods g = (CGoods) e.nextElement();
            n += g.getDataID() == id ? g.property[2] : 0;
        }
        return n;
    }

    static String grants() {
        XHero h = CGame.curHero;
        return CGame.totalMoney + " " + h.property[0] + " " + CGame.systemVariates[45] + " " + CGame.systemVariates[53]
                + " " + h.hsItemList.size() + " " + h.hsEquipList.size() + Arrays.toString(MessageQQ.isBuyLevel);
    }

    /** pets #6/#7, suit #9, suit box #10 are paid with the diamonds at the confirmation, not through the charge */
    static boolean diamonds(int p) {
        return p == 6 || p == 7 || p == 9 || p == 10;
    }

    /** confirms a point paid with the diamonds: no charge asked; checks what it granted */
    void payDiamonds(int p, boolean enough) {
        XHero h = CGame.curHero;
        int d = GameDoUI.zuanshinum, pets = CGame.systemVariates[45], equips = h.hsEquipList.size(), boxes = count(37);
        game.key(5);
        assertEquals(0, MessageQQ.sendstate);
        assertEquals(enough ? d - 5 : d, GameDoUI.zuanshinum);
        int n = enough ? 1 : 0;
        assertEquals(pets + n * (p == 6 ? 1 : p == 7 ? 2 : 0), CGame.systemVariates[45]);
        assertEquals(equips + n * (p == 9 ? 4 : 0), h.hsEquipList.size());
        assertEquals(boxes + n * (p == 10 ? 1 : 0), count(37));
        short[] b = UIdata.getOffsetBlock(enough ? 31 : 32, 5); // the result dialog closed
        game.tap(b[0] + 2, b[1] + 2);
    }

    @Test
    public void eachPointShowsItsTextAndPriceAndUnpaidGrantsNothingAndGoesBack() throws Exception {
        for (int p : POINTS) {
            String before = grants();
            open(p);
            assertEquals("point " + p, CGame.ST_MESSAGE, CGame.gameState);
            assertEquals(MessageQQ.strTexts[p], MessageQQ.curShowString);
            assertEquals("point " + p, !diamonds(p), MessageQQ.curShowString.contains("信息费")); // a fee only where a charge is sent
            assertTrue(MessageQQ.curShowString.contains(diamonds(p) ? (p == 9 ? "依次为5" : "消耗5钻石") // as payDiamonds takes (suit 1)
                    : p < 12 ? "信息费" + (p == 0 ? 4 : 2) + "元" : "信息费1元"));
            String from = (p == 11 ? CGame.ST_GAME : CGame.preState) + "/" + GameDoUI.curFrame;
            if (p == 2) {
                game.key(7); // cancelled
                game.frames(2);
            } else if (diamonds(p)) {
                payDiamonds(p, true); // the unpaid charge does not matter
            } else {
                buy("亲，购买失败");
            }
            if (!diamonds(p)) assertEquals(before, grants());
            if (p > 0) assertEquals("point " + p, from, CGame.gameState + "/" + GameDoUI.curFrame);
        }
        assertEquals(80, GameDoUI.zuanshinum);
        // the full game refused: play past the trial stops, back at the main menu
        assertEquals(CGame.ST_MAIN_MENU, CGame.gameState);
        assertEquals(3, CGame.curLevelID);
        game.frames(3);
        assertTrue(UI_1.CGPlayer != null);
    }

    @Test
    public void paidPointsGrantTheirGoodsAndTheFlagsAreSaved() throws Exception {
        cn.emagsoftware.gamebilling.api.GameInterface.setPaid(true);
        GameDoUI.zuanshinum = 0; // the paid charge buys no diamond point
        XHero h = CGame.curHero;
        for (int p : POINTS) {
            int money = CGame.totalMoney, level = h.property[0];
            open(p);
            if (diamonds(p)) {
                payDiamonds(p, false);
                continue;
            }
            buy("亲，购买成功");
            switch (p) {
            case 1: assertEquals(money + 10000, CGame.totalMoney); break;
            case 2: assertEquals(level + 5, h.property[0]); break;
            case 4: case 5: assertEquals(5, count(43 - p)); break;
            case 12: assertEquals(CGame.ST_GAME, CGame.gameState); assertEquals(h.property[3], h.property[2]); break;
            case 11: assertEquals(CGame.ST_FORM + " 2", CGame.gameState + " " + GameDoUI.shop_type); break; // the storage
            case 0: assertEquals(GameDoUI.Form_nandu, GameDoUI.curFrame); break; // the level form past the trial
            }
            if (p == 11) CGame.setState(CGame.ST_GAME);
        }
        assertEquals(1, CGame.systemVariates[53]);
        Arrays.fill(MessageQQ.isBuyLevel, false);
        CGame.systemVariates[53] = 0;
        MessageQQ.readMessageData();
        assertEquals("[true, false, false, true, false, false, false, false, true, false, false, true, false, false]",
                Arrays.toString(MessageQQ.isBuyLevel));
        assertEquals(1, CGame.systemVariates[53]);
    }
}
