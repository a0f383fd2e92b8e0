package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.emagsoftware.gamebilling.api.GameInterface;
import com.garsario.framework.J2meTestRunner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Town shops and the mall and suit shop, from a new game's town. */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
    @Rule
    public GameHarness game = new GameHarness();

    /** new game from the menu, then the gift level (3 potions, 100 gold) leads to the town */
    @Before
    public void toTown() throws Exception {
        game.launch();
        game.toMenu();
        for (int i = 0; i < 6 && CGame.gameState != CGame.ST_STORY; i++) key(5, 10);
        for (int i = 0; i < 20 && CGame.gameState == CGame.ST_STORY; i++) key(48, 5);
        CGame.initLoad_Common(2, -1, -1, -1, true);
        for (int i = 0; i < 30 && CGame.curLevelID != 3; i++) key(5, 10);
        assertEquals(100, CGame.totalMoney);
    }

    void key(int k, int n) {
        game.key(k);
        game.frames(n);
    }

    void tap(int frame, int block) {
        short[] b = UIdata.getBlock(frame, block);
        game.tap(b[0] + b[2] / 2, b[1] + b[3] / 2);
    }

    void talk(int x) {
        CGame.curHero.setXY((short) x, (short) 150);
        key(5, 5);
        for (int i = 0; i < 5 && CGame.gameState == CGame.ST_SCRIPT; i++) key(5, 5);
    }

    int count(int id) {
        CGoods g = (CGoods) CGame.curHero.hsItemList.get("" + id);
        return g == null ? 0 : g.property[2];
    }

    @Test
    public void townShopSellsAtItsDiscountBuysBackAndExchangesMaterials() {
        talk(300);
        assertEquals(10, GameDoUI.curFrame);
        key(2, 2); // the goods row, small HP potion (30)
        key(5, 2);
        key(5, 12); // bought at 80%
        key(7, 2);
        for (int i = 0; i < 4; i++) key(4, 1); // small MP potion (30)
        key(5, 2);
        key(5, 12);
        assertEquals(100 - 24 - 24, CGame.totalMoney);
        assertEquals(4, count(0));
        assertEquals(1, count(4));
        key(7, 2);
        key(3, 1); // special HP potion (450): not enough gold
        key(5, 2);
        key(5, 12);
        assertEquals("金钱不足!", GameDoUI.tip);
        assertEquals(52, CGame.totalMoney);
        for (int i = 0; i < 3; i++) key(7, 2);
        tap(10, 36); // sell one of the hero's potions (30 each)
        key(5, 2);
        key(5, 2);
        key(5, 12);
        assertEquals(4, count(0) + count(4));
        assertEquals(52 + 30 / 4, CGame.totalMoney);
        key(7, 2);
        key(7, 2);
        key(7, 5);
        assertEquals(CGame.ST_GAME, CGame.gameState);

        CGame.curHero.addItem(CGoods.createGoods((short) 0, (short) 9, null), 15, false);
        talk(540);
        assertEquals(12, GameDoUI.curFrame);
        key(2, 2);
        key(5, 12);
        key(7, 2);
        key(5, 12); // 5 left: refused
        assertEquals(5, count(9));
        assertEquals(59 + 350, CGame.totalMoney);
    }

    @Test
    public void aTapPicksTheSlotOfThePageShownAndACategoryTapDropsThePick() {
        for (int i = 0; i < 25; i++) { // swords and guns of every tier
            CGame.curHero.addAEquip(CGoods.createGoods((short) 1, (short) (i % 18 / 2 * 6 + i % 2), new int[3]), false, null);
        }
        talk(300);
        tap(10, 36); // sell: 25 weapons, two pages
        tap(10, 3);
        for (int i = 0; i < 4; i++) key(2, 1); // into the slots and down to the second page
        assertEquals(1, GameDoUI.curPage);
        tap(10, 9);
        assertEquals(22, GameDoUI.shop_weapon_index);
        tap(10, 2); // the items, whose first is the potion
        game.frames(1);
        assertEquals(CGoods.TYPE_ITEM, GameDoUI.curShopGoods.getType());
        assertEquals(0, GameDoUI.curPage);
    }

    @Test
    public void storageStaysClosedUnlessPaidThenKeepsGoods() {
        talk(420);
        assertEquals(CGame.ST_MESSAGE, CGame.gameState);
        assertEquals(11, MessageQQ.messageIndex);
        key(5, 20);
        key(5, 5);
        assertEquals(CGame.ST_GAME, CGame.gameState);
        assertFalse(MessageQQ.isBuyLevel[11]);
        GameInterface.setPaid(true);
        talk(420);
        key(5, 20);
        key(5, 5);
        assertTrue(MessageQQ.isBuyLevel[11]);
        assertEquals(10, GameDoUI.curFrame);
        key(5, 2); // deposit one potion
        key(5, 2);
        key(5, 12);
        assertEquals(2, count(0));
        key(7, 2);
        tap(10, 36); // withdraw it
        key(5, 2);
        key(5, 12);
        assertEquals(3, count(0));
        assertTrue(UI_1.store_ItemList.isEmpty());
    }

    @Test
    public void mallAndSuitShopHandPurchasesOnAndSpendDiamonds() {
        key(6, 5);
        assertEquals(22, GameDoUI.curFrame);
        tap(22, 3);
        tap(22, 3); // the elite stones go to the charge, unpaid
        assertEquals(5, MessageQQ.messageIndex);
        key(5, 20);
        key(5, 5);
        assertEquals(22, GameDoUI.curFrame);
        assertEquals(0, count(38));
        key(7, 5);

        talk(740);
        assertEquals(29, GameDoUI.curFrame);
        key(5, 3);
        assertEquals(28, GameDoUI.curFrame);
        key(5, 3);
        assertEquals(9, MessageQQ.messageIndex);
        key(5, 5); // the suit for 5 diamonds
        assertEquals(95, GameDoUI.zuanshinum);
        assertEquals(4, CGame.curHero.hsEquipList.size());
        for (Object piece : CGame.curHero.hsEquipList.values()) CGame.curHero.putOnEquip((CGoods) piece);
        assertTrue(CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID - 1][Achievement.ACHIEVEMENT_12]); // the lucky suit worn
        tap(31, 2);
        GameDoUI.zuanshinum = 3;
        key(5, 3);
        key(5, 5);
        assertTrue(MessageQQ.issuitfail);
        assertEquals(3, GameDoUI.zuanshinum);
        tap(32, 5);
        key(7, 3);
        assertEquals(29, GameDoUI.curFrame);
        GameDoUI.zuanshinum = 10;
        tap(30, 3);
        tap(30, 3); // the suit box
        key(5, 5);
        assertEquals(1, count(138));
        String box = ((CGoods) CGame.curHero.hsItemList.get("138")).getAllInfo(true);
        for (String suit : new String[] {"幸运", "不死", "战神", "海王", "暗黑", "幽龙"}) assertTrue(box.contains(suit + "玉佩"));
        assertEquals(5, GameDoUI.zuanshinum);
        tap(31, 2);
        key(5, 3);
        assertEquals(28, GameDoUI.curFrame);
    }
}
