package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.garsario.framework.J2meTestRunner;

@RunWith(J2meTestRunner.class)
public class AnimationTest {
    @Rule
    public GameHarness game = new GameHarness();

    @Before
    public void start() throws Exception {
        game.launch();
        game.toMenu();
    }

    @Test
    public void attackFrameHasItsBoxAndHurtId() {
        Animation[] anims = new Animation[80];
        Animation.load("animation.mp3", new int[]{0, 15}, anims, 0);
        Animation hero = anims[0];
        Animation.load("animation.mp3", new int[]{0}, anims, 0);
        assertSame(hero, anims[0]);
        // hero action 5 (stand attack 3): a wind-up step, then an upward strike with hurt id 1
        assertFalse(hero.isAttackFrame(5, 0));
        assertTrue(hero.isAttackFrame(5, 1));
        assertEquals(1, hero.getAttackFrameHurtID(5, 1));
        assertEquals(2, hero.getAttackFrameReserve(5, 1));
        assertArrayEquals(new short[]{108, 138, 128, 186}, hero.getAttackBox(5, 1, 100, 200, false));
        assertArrayEquals(new short[]{72, 138, 92, 186}, hero.getAttackBox(5, 1, 100, 200, true));
        short[] asc = {0, 0};
        hero.updateActionSquenceController(5, asc);
        hero.updateActionSquenceController(5, asc);
        assertArrayEquals(new short[]{1, 0}, asc);
        asc[1] += hero.getAttackFrameSkipNum(5, 1);
        hero.updateActionSquenceController(5, asc);
        hero.updateActionSquenceController(5, asc);
        assertArrayEquals(new short[]{0, 0}, asc);
    }
}
