package com.garsario.framework.util;

import android.app.Activity;

/**
 * What JavaApplicationManager needs from the hosting activity.
 */
public interface AndroidActivityProxy {

	Activity getActivity();

	void makeToast(String text, int duration);

	/** Closes the activity. */
	void safeExit();
}
