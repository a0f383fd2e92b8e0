// Stand-in for the Lewan (Leyun) SDK (cn.leqi.leyun): its init has no server to reach here, so it answers status "0".
package cn.leqi.leyun.api;

import android.content.Context;

import cn.leqi.leyun.listen.InitedListener;

import org.json.JSONObject;

public class LewanGame {
	private static String initedResult = "{\"status\":\"0\",\"message\":\"not initialized\"}";
	private static Context context;

	public static void initialize(Context ctx, String gameId, String gameKey, InitedListener listener) {
		try {
			initedResult = new JSONObject().put("status", "0").put("message", "初始化失败").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listener.getInitedResult(initedResult);
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static String getInitedResult() {
		return initedResult;
	}
}
