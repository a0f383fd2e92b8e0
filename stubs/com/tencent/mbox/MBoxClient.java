// Stand-in for Tencent's MBox SDK (com.tencent.mbox): the in-game client; scores uploaded are kept on this device, and the opponent for a PK comes from them.
package com.tencent.mbox;

import com.tencent.mbox.cp.InfoListener;
import com.tencent.mbox.cp.OppUserInfo;
import com.tencent.mbox.cp.ResponseInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class MBoxClient extends MBox {
	/** requestData: the data of an opponent. */
	public static final int REQUEST_OPPONENT = 1002;
	private OppUserInfo oppUserInfo;

	public MBoxClient(MIDlet midlet, Display display, Displayable game, InfoListener listener, int width,
			int height, int leftKey, int rightKey, int gameId, int cpId, String themeName) {
		super(midlet, display, game, listener, 0, 0, width, height, 0x1e3c78, 1, 1, themeName);
		this.leftKey = leftKey;
		this.rightKey = rightKey;
	}

	/** Keeps the score with its extra data and answers (3) with its rank, on its own thread. */
	public void uploadUserData(int score, String uppid, int oppScore, int winner, String dataKey,
			String extraData, String extInfo) {
		ResponseInfo answer;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(score);
			dos.writeUTF(extraData);
			dos.close();
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			rs.addRecord(baos.toByteArray(), 0, baos.size());
			rs.closeRecordStore();
			int rank = 1;
			for (int[] s : scores()) {
				if (s[0] > score)
					rank++;
			}
			answer = new ResponseInfo(0, "上传成功，排名第" + rank + "名");
		} catch (Exception e) {
			answer = new ResponseInfo(-1, null);
		}
		final ResponseInfo a = answer;
		new Thread(() -> { // answered later, as over the network
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
			listener.notify(3, a);
		}).start();
	}

	/** REQUEST_OPPONENT picks a kept score as the opponent and answers (8); none kept gives null. */
	public void requestData(int id) {
		oppUserInfo = null;
		int[][] s = scores();
		if (id == REQUEST_OPPONENT && s.length > 0) {
			try {
				RecordStore rs = RecordStore.openRecordStore(STORE, true);
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
						rs.getRecord(s[new Random().nextInt(s.length)][1])));
				dis.readInt(); // the score
				oppUserInfo = new OppUserInfo(dis.readUTF());
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
		listener.notify(8, new ResponseInfo(oppUserInfo == null ? -1 : 0, null));
	}

	public OppUserInfo getOppUserInfo() {
		return oppUserInfo;
	}
}
