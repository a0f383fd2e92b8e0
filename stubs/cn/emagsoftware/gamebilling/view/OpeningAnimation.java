// Stand-in for China Mobile's game billing SDK (cn.emagsoftware.gamebilling): the opening splash, shown for two seconds.
package cn.emagsoftware.gamebilling.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import cn.emagsoftware.gamebilling.api.GameInterface;

public class OpeningAnimation extends TextView {
	private final Runnable done;

	public OpeningAnimation(Context context, final boolean hasBilling, final GameInterface.AnimationCompleteCallback callback) {
		super(context);
		setText("中国移动游戏");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0, 100, 180));
		setGravity(Gravity.CENTER);
		done = new Runnable() {
			public void run() {
				callback.onAnimationCompleted(hasBilling);
			}
		};
		postDelayed(done, 2000);
	}

	public void destroySplash() {
		removeCallbacks(done);
	}
}
