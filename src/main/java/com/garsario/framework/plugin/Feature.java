package com.garsario.framework.plugin;

import android.app.Activity;

/**
 * A plug-in in com.garsario.framework.plugin.feature, driven by FeatureManager.
 */
public interface Feature {

	String getName();

	/** Events 10 created, 11 started, 12 paused, 13 resumed, 14 destroyed. */
	void onEvent(int eventId, Object data);

	void onCreate(Activity activity);

	void onResume();

	void onStop();

	void onDestroy();
}
