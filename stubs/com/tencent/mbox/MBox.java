// Stand-in for Tencent's MBox SDK (com.tencent.mbox): the QQ game centre pages (sign-in, desktop, game centre) with a leaderboard of the scores kept on this device.
package com.tencent.mbox;

import com.tencent.mbox.cp.InfoListener;
import com.tencent.mbox.cp.ResponseInfo;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class MBox {
	/** Page 17 signs in; leaving any other page goes back to the game. */
	public static final int PAGE_LOGIN = 17;
	static final String STORE = "MBOX_SCORES";

	final Display display;
	final Displayable game;
	final InfoListener listener;
	final int colorBg;
	int leftKey = -6, rightKey = -7;

	public MBox(MIDlet midlet, Display display, Displayable game, InfoListener listener, int x, int y,
			int width, int height, int colorBg, int isInRect, int isBestSoundQuality, String themeName) {
		this.display = display;
		this.game = game;
		this.listener = listener;
		this.colorBg = colorBg;
	}

	/** Shows the page; its left soft key answers success, its right one failure. */
	public void startMBox(int type, int page) {
		display.setCurrent(new Page(page));
	}

	/** The kept scores, best first: {score, record id}. */
	static int[][] scores() {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			int[][] s = new int[rs.getNumRecords()][];
			for (int i = 0; i < s.length; i++) {
				s[i] = new int[] {new DataInputStream(new ByteArrayInputStream(rs.getRecord(i + 1))).readInt(), i + 1};
			}
			rs.closeRecordStore();
			java.util.Arrays.sort(s, (p, q) -> q[0] - p[0]);
			return s;
		} catch (Exception e) {
			return new int[0][];
		}
	}

	class Page extends Canvas {
		final int page;

		Page(int page) {
			this.page = page;
		}

		protected void paint(Graphics g) {
			g.setColor(colorBg);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0xffffff);
			g.drawString(page == PAGE_LOGIN ? "QQ登录" : "QQ游戏中心", getWidth() / 2, 4, Graphics.TOP | Graphics.HCENTER);
			int[][] s = scores();
			for (int i = 0; i < s.length && i < 8; i++) {
				g.drawString((i + 1) + ".  " + s[i][0], 20, 30 + i * 22, Graphics.TOP | Graphics.LEFT);
			}
			g.drawString("确定", 4, getHeight() - 4, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("返回", getWidth() - 4, getHeight() - 4, Graphics.BOTTOM | Graphics.RIGHT);
		}

		protected void keyPressed(int keyCode) {
			if (keyCode == leftKey || keyCode == rightKey) {
				close(keyCode == leftKey ? 0 : -1);
			}
		}

		protected void pointerPressed(int x, int y) {
			if (y > getHeight() - 30) {
				close(x < getWidth() / 2 ? 0 : -1);
			}
		}

		void close(int code) {
			if (game != null) {
				display.setCurrent(game);
			}
			listener.notify(page == PAGE_LOGIN ? 1 : 2, new ResponseInfo(code, null));
		}
	}
}
