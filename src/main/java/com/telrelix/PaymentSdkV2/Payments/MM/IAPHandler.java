/*
 * Turns MM billing results into callbacks on the thread whose Looper the handler was created on.
 * IAPListener posts a BILL_FINISH message whose obj is the purchase status. handleMessage closes
 * the progress dialog and maps that status to a numeric code passed to PaymentInnerCb.InnerResult,
 * together with a four-item list. setChargeIndex must be called before the purchase finishes, or
 * the list starts with null. Init, query and unsubscribe messages are accepted but do nothing.
 */
package com.telrelix.PaymentSdkV2.Payments.MM;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

import mm.vending.OnPurchaseListener;

public class IAPHandler extends Handler{
    /**
     * Message what values posted by IAPListener; only BILL_FINISH leads to any work in
     * handleMessage.
     */
    public static final int INIT_FINISH = 10000;
    public static final int BILL_FINISH = 10001;
    public static final int QUERY_FINISH = 10002;
    public static final int UNSUB_FINISH = 10003;
    
    /**
     * Charge point echoed back as the first item of every result list; it stays null until
     * setChargeIndex runs.
     */
    private String     chargeIndex;
    
    private PaymentInnerCb mCb;
    private ProgressDialog mDialog;
    
    
    public IAPHandler(PaymentInnerCb mCb , ProgressDialog mDialog)
    {
    	this.mCb = mCb;
    	this.mDialog = mDialog;
    }

	
    /**
     * For BILL_FINISH, msg.obj must be non-null because equals is called on it, and the dialog
     * passed to the constructor must be non-null. Each branch sends the same list shape,
     * [chargeIndex, "0", "0", status text], and differs only in the code.
     */
    @Override
    public void handleMessage (Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case BILL_FINISH:
       	
        	
        	// The dialog is dismissed before any callback, so it closes whatever status arrives.
        	mDialog.dismiss();
        	
        	// BILL_SUCCEED and AUTH_SUCCEED both report code 1, ENV_NOT_CMCC reports 256,
        	// ENV_INIT_RUNNING reports 6, and any other status reports 2.
        	if(msg.obj.equals(OnPurchaseListener.StatusCode.BILL_SUCCEED))
        	{
        		ArrayList<String> retParamArrayList = new ArrayList<String>();
        		retParamArrayList.add(this.chargeIndex);
        		retParamArrayList.add("0");
        		retParamArrayList.add("0");
        		retParamArrayList.add(msg.obj.toString());		
        		mCb.InnerResult(1, retParamArrayList);
        	}
        	 else
		 if (msg.obj.equals(OnPurchaseListener.StatusCode.AUTH_SUCCEED))        		
         {
	
        		ArrayList<String> retParamArrayList = new ArrayList<String>();
        		retParamArrayList.add(this.chargeIndex);
        		retParamArrayList.add("0");
        		retParamArrayList.add("0");
        		retParamArrayList.add(msg.obj.toString());		
        		mCb.InnerResult(1, retParamArrayList);
        	}
		else
     if (msg.obj.equals(OnPurchaseListener.StatusCode.ENV_NOT_CMCC))
     {
	
		ArrayList<String> retParamArrayList = new ArrayList<String>();
		retParamArrayList.add(this.chargeIndex);
		retParamArrayList.add("0");
		retParamArrayList.add("0");
		retParamArrayList.add(msg.obj.toString());		
		mCb.InnerResult(256, retParamArrayList);
	}
	else
 if (msg.obj.equals(OnPurchaseListener.StatusCode.ENV_INIT_RUNNING))
 {

	ArrayList<String> retParamArrayList = new ArrayList<String>();
	retParamArrayList.add(this.chargeIndex);
	retParamArrayList.add("0");
	retParamArrayList.add("0");
	retParamArrayList.add(msg.obj.toString());		
	mCb.InnerResult(6, retParamArrayList);
}
        	
        	
        	else
        	{
            
        		// Fallback for any status not matched above; for example, a cancelled purchase
        		// gives [chargeIndex, "0", "0", its status text] with code 2.
        		ArrayList<String> retParamArrayList = new ArrayList<String>();
        		retParamArrayList.add(this.chargeIndex);
        		retParamArrayList.add("0");
        		retParamArrayList.add("0");
        		retParamArrayList.add(msg.obj.toString());		
        		mCb.InnerResult(2, retParamArrayList);
        	}
        	
        	break;
        // Init, query and unsubscribe results are accepted and ignored.
        case INIT_FINISH:
            break;
        case QUERY_FINISH:
            break;
        case UNSUB_FINISH:
            break;
        default:
            break;
        }
    }
	
	public void setChargeIndex(String index)
	{
		this.chargeIndex = index;
	}

}
