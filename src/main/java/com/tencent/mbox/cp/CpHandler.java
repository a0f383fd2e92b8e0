package com.tencent.mbox.cp;

import com.tencent.mbox.MBox;
import com.tencent.mbox.h;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Bridges the MBox desktop and the game: it listens to MBox messages and hands control to
 * AppHandler once MBox reports success.
 */
public class CpHandler implements InfoListener {
	private MBox mbox;
	private AppHandler appHandler;

	/**
	 * 构造函数
	 * 
	 * @param midlet
	 *            MIDlet对象
	 * @param apphandler
	 *            AppHandler对象
	 * @param display
	 *            Display对象
	 * @param x
	 *            MBox桌面的左上角X坐标
	 * @param y
	 *            MBox桌面的左上角Y坐标
	 * @param mbox_width
	 *            MBox桌面的宽度
	 * @param mbox_height
	 *            MBox桌面的高度
	 * @param color_bg
	 *            MBox桌面的背景颜色
	 * @param is_inrect
	 *            MBox桌面是否支持任意区域进入本应用的游戏
	 * @param is_bestSoundQuality
	 *            游戏内音乐的播放设置
	 * @param themeName
	 * 			  外皮主题的名字（未使用）
	 */
	public CpHandler(MIDlet midlet, AppHandler apphandler, Display display,
			int x, int y, int mbox_width, int mbox_height, int color_bg,
			int is_inrect, int is_bestSoundQuality, String themeName) {
		// When h.o is true, neither field is assigned, so a later notify or startGame would find
		// mbox and appHandler null.
		if(!h.o){
		this.appHandler = apphandler;
		mbox = new MBox(midlet, display, null, this, x, y, mbox_width,
				mbox_height, color_bg, is_inrect, is_bestSoundQuality, "");
		mbox.startMBox(1, 17);
		}
	}

	/**
	 * 侦听MBox发出的消息
	 * 
	 * @param subid
	 *            子ID,即触发此侦听器调用的操作号码
	 * @param responseInfo
	 *            返回信息结构体
	 */
	@Override
	public void notify(int subid, ResponseInfo responseInfo) {
		// Sub id 1 with result 0 moves MBox on to step 18; sub id 2 with result 0 starts the game.
		// Any other id or result is ignored.
		switch (subid) {
		case 1:
			switch (responseInfo.a) {
			case 0:
				mbox.startMBox(1, 18);
				break;
			}
			break;
		case 2:
			switch (responseInfo.a) {
			case 0:
				startGame();
				break;
			}
			break;
		}
	}

	public void startGame() {
		// The MBox reference is dropped before control passes to the game.
		mbox = null;
		appHandler.startGame();
	}
}
