// Stand-in for China Mobile's MM in-app purchase SDK (mm.vending): an order answers BILL_FAILED unless a test sets paid.
package mm.vending;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static boolean paid;
	private final String appId;
	private boolean inited;

	/** Test hook: whether an order goes through. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public Purchase(Context context, String appId, String appKey, boolean debug) {
		this.appId = appId;
	}

	public void init(OnPurchaseListener listener) {
		inited = true;
		listener.onInitFinish(OnPurchaseListener.StatusCode.INIT_OK);
	}

	public String checkAndOrder(String payCode, int count, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		result.put("OrderId", appId + System.currentTimeMillis());
		OnPurchaseListener.StatusCode code = !inited ? OnPurchaseListener.StatusCode.ENV_INIT_RUNNING
				: paid ? OnPurchaseListener.StatusCode.BILL_SUCCEED : OnPurchaseListener.StatusCode.BILL_FAILED;
		listener.onBillingFinish(code, result);
		return code.name();
	}
}
