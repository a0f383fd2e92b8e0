// Stand-in for China Mobile's MM in-app purchase SDK (mm.vending): the purchase listener and its status codes.
package mm.vending;

import java.util.HashMap;

public interface OnPurchaseListener {
	enum StatusCode {
		INIT_OK, BILL_SUCCEED, AUTH_SUCCEED, BILL_FAILED, ENV_NOT_CMCC, ENV_INIT_RUNNING
	}

	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(StatusCode code, HashMap result);
	void onInitFinish(StatusCode code);
	void onQueryFinish(StatusCode code, HashMap result);
	void onUnsubscribeFinish(StatusCode code);
}
