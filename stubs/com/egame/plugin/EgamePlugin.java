// Stand-in for China Telecom's Egame plugin (com.egame.plugin): the more-games flag and page.
package com.egame.plugin;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.game189.sms.SMS;

public class EgamePlugin {
	public static void onClickMoreGame() {
		if (SMS.gameActivity != null) {
			SMS.gameActivity.runOnUiThread(new Runnable() {
				public void run() {
					new AlertDialog.Builder(SMS.gameActivity).setTitle("更多游戏").setPositiveButton("返回", null).show();
				}
			});
		}
	}

	public static void drawFlag(Canvas canvas, int x, int y) {
		Paint paint = new Paint();
		paint.setColor(Color.rgb(230, 120, 0));
		canvas.drawRect(x, y, x + 40, y + 20, paint);
		paint.setColor(Color.WHITE);
		canvas.drawText("更多", x + 4, y + 15, paint);
	}
}
