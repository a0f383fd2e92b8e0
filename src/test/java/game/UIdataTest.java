package game;

import static org.junit.Assert.assertArrayEquals;

import java.io.FileInputStream;

import org.junit.Test;

public class UIdataTest {
    @Test
    public void blockLookupGivesTheShippedRectAndAFreshCopy() throws Exception {
        UIdata.readForms(new FileInputStream("src/main/assets/bin/ui.txt"));
        short[] ok = UIdata.getBlock(21, 2); // dialog OK button, also hit-tested by frame 11
        assertArrayEquals(new short[]{110, 160, 70, 24}, ok);
        ok[0] -= 35; // GameDoUI moves the returned block to place the hot-key frame
        assertArrayEquals(new short[]{110, 160, 70, 24}, UIdata.getBlock(21, 2));
        UIdata.UI_offset_X = 10;
        assertArrayEquals(new short[]{100, 160, 70, 24}, UIdata.getOffsetBlock(21, 2));
        UIdata.UI_offset_X = 0;
    }
}
