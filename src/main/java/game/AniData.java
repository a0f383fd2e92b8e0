package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Animation data of UI and menu animations (played by AniPlayer), loaded from /bin/res.bin.
 */
public class AniData {
	/** image module table used for drawing */
	static Image[] mlgs;

	public static void setMlgs(Image[] m) {
		mlgs = m;
	}

	/** loads the animations ids of file into dst (once), with their images into m */
	public static void loadAnimation(String file, int[] ids, AniData[] dst, Image[] m) {
		// TODO fill: read /bin/res.bin
	}

	public static void releaseAni(int[] ids, AniData[] dst, Image[] m) {
		for (int i = 0; i < ids.length; i++) {
			dst[ids[i]] = null;
		}
		// TODO fill: free the images the released animations used
	}

	public int getSquenceCount(int action) {
		// TODO fill
		return 1;
	}

	public int getSquenceDuration(int action, int seq) {
		// TODO fill
		return 1;
	}

	public void drawFrame(Graphics g, int action, int seq, int x, int y) {
		// TODO fill
	}
}
