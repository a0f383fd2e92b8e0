package game;

/**
 * Key state as bit masks: 1 up, 2 down, 4 left, 8 right, 16 '0', 32 '1', 64 '2', 128 '3',
 * 256 '4', 512 '5', 1024 '6', 2048 '7', 4096 '8', 8192 '9', 16384 '*', 32768 '#',
 * 65536 left soft, 131072 right soft, 262144 fire.
 */
public class Key {
	public static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8;
	public static final int NUM0 = 16, NUM2 = 64, NUM4 = 256, NUM5 = 512, NUM6 = 1024, NUM8 = 4096,
			STAR = 16384, POUND = 32768;
	public static final int LEFT_SOFT = 65536, RIGHT_SOFT = 131072, FIRE = 262144;

	/** keys pressed since the last frame */
	public static int m_fastCurrentKey;
	/** keys held down */
	public static int m_currentKey;

	public static void keyPressed(int bits) {
		m_fastCurrentKey |= bits;
		m_currentKey |= bits;
	}

	public static void keyReleased(int bits) {
		m_currentKey &= ~bits;
	}

	/** End of a logic frame: presses are consumed, held keys stay. */
	public static void endFrame() {
		m_fastCurrentKey = 0;
	}

	public static void initKey() {
		m_fastCurrentKey = 0;
		m_currentKey = 0;
	}

	public static boolean IsKeyPressed(int mask) {
		return (m_fastCurrentKey & mask) != 0;
	}

	public static boolean IsKeyHold(int mask) {
		return (m_currentKey & mask) != 0;
	}

	public static boolean IsAnyKeyPressed() {
		return m_fastCurrentKey != 0;
	}
}
