// Stand-in for Shanda's GamePlus SDK (com.shandagames.gameplus): called when a GamePlus dialog closes, with its result.
package com.shandagames.gameplus.api.callback;

import java.util.Map;

public interface GLDialogDismissCB {
	void onDismiss(Map result);
}
