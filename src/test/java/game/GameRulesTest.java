package game;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/** The rules Key, Tools' boxes and the arrays Record writes rest on. */
public class GameRulesTest {
    @Test
    public void aPressCountsOneFrameAHoldUntilReleased() {
        Key.initKey();
        Key.keyPressed(Key.NUM5 | Key.FIRE); // '5' as CGame maps it
        assertTrue(Key.IsKeyPressed(Key.LEFT_SOFT | Key.FIRE)); // any bit of the mask: the forms' confirm
        assertTrue(Key.IsKeyHold(Key.NUM5));
        Key.endFrame();
        assertFalse(Key.IsAnyKeyPressed());
        assertTrue(Key.IsKeyHold(Key.FIRE));
        Key.keyPressed(Key.UP);
        Key.keyReleased(Key.UP); // pressed and released within one frame still counts
        assertTrue(Key.IsKeyPressed(Key.UP));
        assertFalse(Key.IsKeyHold(Key.UP));
        Key.keyReleased(Key.NUM5 | Key.FIRE);
        assertFalse(Key.IsKeyHold(Key.FIRE));
        Key.initKey();
    }

    @Test
    public void boxesAreCornerToCornerWithTheirEdgesInside() {
        short[] box = {10, 20, 30, 40};
        assertTrue(Tools.isPointInRect(10, 40, box));
        assertTrue(Tools.isPointInRect(30, 20, box));
        assertFalse(Tools.isPointInRect(31, 30, box));
        assertFalse(Tools.isPointInRect(20, 19, box));
        assertTrue(Tools.isRectIntersect(box, new short[]{30, 40, 50, 60})); // corners touch
        assertTrue(Tools.isRectIntersect(box, new short[]{0, 0, 100, 100})); // contains
        assertTrue(Tools.isRectIntersect(new short[]{15, 25, 20, 30}, box)); // inside
        assertFalse(Tools.isRectIntersect(box, new short[]{31, 20, 50, 40}));
        assertFalse(Tools.isRectIntersect(box, new short[]{10, 41, 30, 60}));
    }

    @Test
    public void arraysComeBackInOrderAndAMissingOneAsNull() throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        Tools.saveArrayShort1(new short[]{-1, 300}, dos);
        dos.writeShort(0); // as Record writes an equipment's missing addProperty
        Tools.saveArrayShort1(null, dos);
        Tools.saveArrayInt1(new int[]{262656, -7}, dos); // an ACTION_ORDER row
        dos.writeBoolean(true);
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(baos.toByteArray()));
        assertArrayEquals(new short[]{-1, 300}, Tools.readArrayShort1(dis));
        assertNull(Tools.readArrayShort1(dis));
        assertNull(Tools.readArrayShort1(dis));
        assertArrayEquals(new int[]{262656, -7}, Tools.readArrayInt1(dis));
        assertTrue(dis.readBoolean());
        assertEquals(0, dis.available());
    }
}
