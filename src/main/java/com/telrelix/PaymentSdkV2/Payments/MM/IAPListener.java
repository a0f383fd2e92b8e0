/*
 * Receives MM purchase SDK events and hands billing and init results to an IAPHandler as messages.
 * The result is then processed on the handler's thread rather than on the thread that invoked the
 * listener. The apply, download, query and unsubscribe hooks are left empty.
 */
package com.telrelix.PaymentSdkV2.Payments.MM;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.vending.OnPurchaseListener;

public class IAPListener implements OnPurchaseListener {
    private final String TAG = "IAPListener";
    private IAPHandler  iapHandler;
    private Context     context;

    public IAPListener(Context context, IAPHandler iapHandler) {
        this.iapHandler = iapHandler;
        this.context = context;
    }

    @Override
    public void onAfterApply() {
    }

    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBeforeApply() {
    }

    @Override
    public void onBeforeDownload() {
    }

    /**
     * Only the status is forwarded: it becomes msg.obj of a BILL_FINISH message, and the HashMap
     * of extra billing data is dropped.
     */
    @Override
    public void onBillingFinish(StatusCode arg0, HashMap arg1) {
        Log.e(TAG, "billing finish, status code = " + arg0.name());
        StatusCode result = arg0;
        Message msg = iapHandler.obtainMessage(IAPHandler.BILL_FINISH);
        msg.obj = result; 
        msg.sendToTarget();
    }

    /**
     * Posts INIT_FINISH without the status code, so the handler cannot tell a failed init from a
     * successful one.
     */
    @Override
    public void onInitFinish(StatusCode arg0) {
        Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
        msg.sendToTarget();
    }

    @Override
    public void onQueryFinish(StatusCode arg0, HashMap arg1) {
    }

    @Override
    public void onUnsubscribeFinish(StatusCode arg0) {
    	
    }
}
