// Stand-in for China Mobile's game billing SDK (cn.emagsoftware.gamebilling): the exit view, asking to exit with two buttons.
package cn.emagsoftware.gamebilling.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.emagsoftware.gamebilling.api.GameInterface;

public class GameExitView extends LinearLayout {
	public GameExitView(Context context, final GameInterface.GameExitCallback callback) {
		super(context);
		setOrientation(VERTICAL);
		TextView text = new TextView(context);
		text.setText("是否退出游戏？");
		addView(text);
		Button exit = new Button(context);
		exit.setText("退出");
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				callback.onConfirmExit();
			}
		});
		addView(exit);
		Button back = new Button(context);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				callback.onCancelExit();
			}
		});
		addView(back);
	}
}
