/*
 * Runs the virtual currency requests (balance, consume, add) off the UI thread and reports results
 * to the caller's Handler. Each start method builds a request URL with the user id from
 * Utils.getUid, shows a progress dialog (except for add) and starts a VirtualOPThread. The thread
 * sends one Message whose what code tells the Handler's owner which operation finished. The dialog
 * is stored but never dismissed here, so the owner uses getProgressDlg to close it.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms.Mix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.telrelix.PaymentSdkV2.Payments.Sms.LtSmsCharge;
import com.telrelix.PaymentSdkV2.Payments.Sms.SMSCharge;

public class VirtualOPThreadUtil {
	
	private Activity context = null;
	private Handler hRefresh = null;	
	private ProgressDialog pgdlg = null;
	
	public VirtualOPThreadUtil(Handler h , Activity c, ProgressDialog pgd ) {
		hRefresh = h;
		context = c;
		pgdlg = pgd ;
	}	
	
	public void startGetAmountVirtualThread() {
		// ProgressDialog.show needs a thread with a Looper, normally the UI thread, so the start
		// methods are called from there.
		pgdlg = ProgressDialog.show(context, "", "Loading...");
		LtSmsCharge.Instance().getChannel();
		String url = SMSCharge.str_virtual_url ;
		
		// The base URL is completed with the account action and the user id, e.g. base +
		// account&loginNum=U.
		url += "account" ;
		url += "&loginNum=" ;
		url += Utils.getUid(context) ;
		VirtualOPThread thread = new VirtualOPThread(url);
		thread.start();
    }
	
	
	public void startConsumeVirtualThread(String amount) {
		pgdlg = ProgressDialog.show(context, "", "Paying...");
		String url2 = "http://server1.paysdk.example/androidplus/?c=coin&a=" ;
		
		url2 += "consume" ;
		url2 += "&loginNum=" ;
		url2 += Utils.getUid(context) ;
		url2 += "&amount=" ;
		url2 += amount ;
		url2 += "&appid=" ;
		url2 += LtSmsCharge.Instance().getChannel().getGameId();
		VirtualOPThread thread = new VirtualOPThread(url2);
		thread.start();
    }
	
	public void startAddVirtualThread(String amount) {
		String url = "http://server1.paysdk.example/androidplus/?c=coin&a=" ;
		
		url += "add" ;
		url += "&loginNum=" ;
		url += Utils.getUid(context) ;
		url += "&amount=" ;
		url += amount ;
		url += "&appid=" ;
		url += LtSmsCharge.Instance().getChannel().getGameId();
		VirtualOPThread thread = new VirtualOPThread(url);
		thread.start();
    }
	
    /**
     * This is an inner class, so it reads the outer instance's context and hRefresh.
     */
    class VirtualOPThread extends Thread {
    	String url2 = "";
    	public VirtualOPThread(String url){
    		url2 = url;
    	}
		public void run() {
			Message msg = Message.obtain();
			
			if (!Utils.IsNetworkAvailable(context)){
				// A what of 5 means no network, and no request is made.
				msg.what = 5;
				hRefresh.sendMessage(msg);
				return;
			}
			String amount = LtSmsCharge.Instance().getChannel().getVirtual(url2);
			
			// The operation is recognized by searching the URL text in the order account, add,
			// consume, and the first match wins, e.g. a consume URL gives what 4 with the returned
			// amount as obj.
			int uFindIndex = url2.indexOf("account");
	    	if(uFindIndex != -1 && amount != null){
		    	msg.what = 2;
				msg.obj = amount;
				hRefresh.sendMessage(msg);
	    	} else if(url2.indexOf("add") != -1 && amount != null){
	    		msg.what = 3;
				msg.obj = amount;
				hRefresh.sendMessage(msg);
	    	} else if(url2.indexOf("consume") != -1 && amount != null){
	    		msg.what = 4;
				msg.obj = amount;
				hRefresh.sendMessage(msg);
	    	}else{
	    		// A null amount from getVirtual, or a URL matching none of the actions, gives what
	    		// -1.
	    		msg.what = -1;	 
				hRefresh.sendMessage(msg);
	    	}
		}
    }
    
    public ProgressDialog getProgressDlg() {
    	return pgdlg;
    }
}
