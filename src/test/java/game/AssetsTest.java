package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.garsario.framework.J2meTestRunner;

@RunWith(J2meTestRunner.class)
public class AssetsTest {
    @Rule
    public GameHarness game = new GameHarness();

    @Before
    public void start() throws Exception {
        game.launch();
        game.toMenu();
    }

    @Test
    public void billingTextsLoadWithTheirPriceFilledIn() throws Exception {
        Method read = MessageQQ.class.getDeclaredMethod("readMessageInfo");
        read.setAccessible(true);
        read.invoke(null);
        MessageQQ.checkTextInfo();
        assertEquals(MessageQQ.FLAG_QQ, MessageQQ.CHANNEL_FLAG);
        assertEquals(MessageQQ.TYPE_COUNT, MessageQQ.boolValid.length);
        assertTrue(MessageQQ.boolValid[MessageQQ.TYPE_REBORN]);
        assertTrue(MessageQQ.strTexts[MessageQQ.TYPE_MONEY].startsWith("购买10000金币。信息费2元，需发送2条短信，每条1元"));
        assertTrue(MessageQQ.strTexts[MessageQQ.TYPE_MONEY].endsWith("（不含通信费）"));
        assertTrue(MessageQQ.strTexts[MessageQQ.TYPE_PET_EVE].endsWith("钻石，是否购买？")); // paid in diamonds: no SMS fee note
    }

    @Test
    public void fontHasAGlyphForADrawnCharacter() throws Exception {
        FontMgr.initFont();
        assertEquals(12, FontMgr.fontSize);
        short[] codes = (short[]) field("fontInf");
        byte[] pixels = (byte[]) field("fontLibPixel");
        int i = Arrays.binarySearch(codes, (short) '擂'); // the arena keeper's name, from the level data
        assertTrue(i >= 0);
        boolean ink = false;
        for (int k = i * 24; k < i * 24 + 24; k++) ink |= pixels[k] != 0;
        assertTrue(ink);
    }

    private static Object field(String name) throws Exception {
        Field f = FontMgr.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
