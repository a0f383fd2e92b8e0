package javax.microedition.lcdui.game;

/**
 * The transforms of Graphics.drawRegion and Image.createImage.
 */
public class Sprite {

	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_ROT270 = 6;
}
