/*
 * Wraps a BillingService and a CheckoutPurchaseObserver behind one shared instance and records
 * purchase state as boolean flags in a private SharedPreferences file. initCheckout must run
 * first, since it sets the activity that every preference read, toast and later init uses.
 * setCallBack must also come before any forwarded result, because forwarding calls the stored
 * callback directly. Observer results arrive in operatorResult as codes that update the support
 * and restore flags or mark a product as bought. startCharge reads those flags to answer from the
 * cache, re-run init, or request a purchase.
 */
package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Payments.Checkout.BillingService;
import com.telrelix.PaymentSdkV2.Payments.Checkout.CheckoutKey;
import com.telrelix.PaymentSdkV2.Payments.Checkout.CheckoutPurchaseObserver;
import com.telrelix.PaymentSdkV2.Payments.Checkout.CheckoutResult;
import com.telrelix.PaymentSdkV2.Payments.Checkout.ResponseHandler;

import java.util.ArrayList;

public class CheckoutEntry  implements CheckoutResult
{    
	private static final String PREFE_FILE = "joy.charge.checkout";
	private static final String PREFE_FILE_TIME = "joy.charge.checkout.time";
	private static final String RESTORE_INIT = "joy_restore_init";
	private static final String SUPPORT_INIT = "joy_support_init";
	private static final String VALIED_INIT = "joy_valied_init";
	/**
	 * 1000 * 30 = 30000 ms, the age after which initAppData wipes every stored flag.
	 */
	private static final long INVALID_TIME = 1000 * 30;
	
	/**
	 * These are static, so the service, observer, handler, callback and registration state outlive
	 * a single activity and are built only when null.
	 */
	private static BillingService mBillingService = null;
    private static CheckoutPurchaseObserver  mPurchaseObserver = null;
    private static Handler mHandler = null;
    private static PaymentCb mCb = null;
    private static boolean isRegist = false;
    private static CheckoutEntry mInstance = null;
    private String mProductId = null,mCateId = null;
    private Activity mContext = null;	
    /**
     * mBIsCharging decides whether a success code is passed to the callback or only logged as an
     * init-time success.
     */
    private boolean mBIsCharging = false,mBInitialize = false,mBSupport = true;
    
    private String TAG = "CheckoutEntry";
    
    public void initCheckout(Activity activity,String cpId)
    {
    	mContext = activity;
    	CheckoutKey.GetInstance().SetKey(cpId.trim());
    	if (mHandler == null) {
    		new LooperThread().start();
    		try{
    			// give the looper thread time to create the handler
    			Thread.sleep(100);
    		} catch(Exception e){ }
		}
    	
    	
    	initAppData();
        if(mBillingService == null)
        {
        	mBillingService = new BillingService();
        	mBillingService.setContext(mContext);
        }
    		
        if (mPurchaseObserver == null) {
            mPurchaseObserver = new CheckoutPurchaseObserver(activity, mHandler);
            ResponseHandler.register(mPurchaseObserver);
            isRegist = true;
            mPurchaseObserver.registerCb(this);
            
        }
        // The restore flag gates the billing-support check, so once a restore or an init failure
        // has been recorded this step is skipped.
        if(!getItemResult(RESTORE_INIT)){
        	mBillingService.checkBillingSupported();
        }
        mBSupport = true;
    }
	
	private void saveItem(String it,boolean _isbool){
		  try{
			  SharedPreferences om = mContext.getSharedPreferences(PREFE_FILE, Context.MODE_PRIVATE);  
			  om.edit().putBoolean(it, _isbool).commit();  
		  }catch(Exception e){}
	}
	
	/**
	 * A missing key and any exception both yield false, so an unreadable store reads as not
	 * bought, not supported and not restored.
	 */
	private boolean getItemResult(String _item){
		boolean _bResult = false;
		try{
			  SharedPreferences om = mContext.getSharedPreferences(PREFE_FILE, Context.MODE_PRIVATE);  
			  _bResult = om.getBoolean(_item, false);
			  Log.e(TAG, "item :"+_item + "_bResult : "+_bResult);
		  }catch(Exception e){_bResult = false;}
		return _bResult;
	}
	
	// Clears all stored flags once the last init is older than INVALID_TIME
	private void initAppData(){
		try{
			SharedPreferences om = mContext.getSharedPreferences(PREFE_FILE, Context.MODE_PRIVATE); 
			long _lastInitTime = om.getLong(VALIED_INIT, 0);
			long _currentTime = System.currentTimeMillis();
			Log.e(TAG, "_lastInitTime : "+_lastInitTime);
			if( 0 == _lastInitTime ){
				_lastInitTime = _currentTime;
				om.edit().putLong(VALIED_INIT, _currentTime ).commit();  
			}
			
			// Example: a stamp of 1,000,000 and a current time of 1,040,000 differ by 40,000,
			// which is above 30,000, so every flag, bought products included, is cleared and the
			// stamp is reset. When no stamp is stored it is set to now first, so the difference is
			// 0 and nothing clears.
			if (_currentTime - _lastInitTime > INVALID_TIME) {
				om.edit().clear().commit();
				om.edit().putLong(VALIED_INIT, _currentTime ).commit();  
				Log.e(TAG, "clear data");
			}
			Log.e(TAG, "last time :"+_lastInitTime + " current time : "+_currentTime);
		}catch(Exception _e){_e.printStackTrace();}	 
	}
    
    public static CheckoutEntry getInstance(){
    	if( null == mInstance )
    	{
    		mInstance = new CheckoutEntry();
    	}    	    	
    	return mInstance;
    }
    
    public void doStart()
    {
    	// Re-registers the observer only if doDestory unregistered it, so repeated starts don't
    	// register it twice.
    	if (mPurchaseObserver != null) {
    		Log.e(TAG, "doStart");
    		if(isRegist){
					Log.i(TAG, "already regist");
			}else{
				ResponseHandler.register(mPurchaseObserver);
				isRegist = true;
			}
    	}
    }
    
    public void doStop()
    {
    	if (mPurchaseObserver != null) {
    		Log.e(TAG, "doStop");
    	}
    }
    
    public void doDestory()
    {
    	if (mBillingService != null) {
    		Log.e(TAG, "doDestory");
    		mBillingService.unbind();
    	}
    	if (mPurchaseObserver != null) {
    		ResponseHandler.unregister(mPurchaseObserver);
    		isRegist = false;
    	}
    	// Nulling the statics makes the next initCheckout build a new service, observer and looper
    	// thread.
    	mBillingService = null;
    	mPurchaseObserver = null;
    	mHandler = null;
    	mBInitialize = false;
    	
    	System.gc();
    }
    
    public void startCharge(String productId,String cateId)
    {
    	mProductId = productId;
    	CheckoutKey.GetInstance().SetKey(cateId.trim());
    	boolean mIsContinue = true;
    	if(mIsContinue){
    		 // A product already flagged as bought gets code 16 at once, with the product id in
    		 // the second slot, and billing is not contacted.
    		 if(getItemResult(productId))
    		 {
    			 operatorResult(16,"",productId ,""); //PAYMENT_BUYED
    		 }
    		 else
    		 {
    			 if(!getItemResult(RESTORE_INIT)){
    				 initCheckout(mContext,cateId);
	    	 	 }
	    		 if(!getItemResult(SUPPORT_INIT))
	    		 {
	    			operatorResult(8,"","",""); //PAYMENT_NOT_SUPPORT
	    		 }
	    		 else
	    		 {
	    			 // This is set before the request so that a later success code is forwarded to
	    			 // the callback.
	    			 mBIsCharging = true;
					if( false == mBillingService.requestPurchase(mProductId, null) ){
						operatorResult(2,"","",""); //PAYMENT_FAILED
	    			}		    		  
	    		 }
    		 }
    	}
    }
    
    class LooperThread extends Thread {
    	@Override
    	public void run() {
    	    // The handler is bound to this thread's looper, so work posted to it runs here rather
    	    // than on the caller's thread.
    	    Looper.prepare();
    	    mHandler = new Handler();
    	    Looper.loop();
    	}
    	}
    
	/**
	 * Every result array holds itemId, mCateId and the error text, in that order. Success stores
	 * mCateId as a bought flag, so a later startCharge with that id returns code 16 instead of
	 * charging.
	 */
	public void operatorResult(int mResult,String itemId,String mCateId,String _sErr){
		if( 1 == mResult )//PAYMENT_SUCCESS
		{
			//Set item buyed
			saveItem(mCateId, true);
			Toast.makeText(mContext, "Get item id :"+mCateId, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Get item id :"+mCateId);
            if(mBIsCharging) {
            	new ArrayList<>();
            	String[] cbpParam = {itemId, mCateId, _sErr};
            	mCb.PaymentResult(mResult, cbpParam);
            } else {
            	Log.d(TAG, "Init Google IAB Success!");
            }
		}
		else if( 2 == mResult ) //PAYMENT_FAILED
		{
			String[] cbpParam = {itemId, mCateId,_sErr};
			mCb.PaymentResult(mResult, cbpParam);
			Log.d(TAG, "PAYMENT_FAILED!");
		}
		else if (32 == mResult) //PAYMENT_INIT_OK
		{
			//Set payment enabled
			saveItem(SUPPORT_INIT, true);
			// Once support is confirmed, a restore runs only if none has been recorded and a
			// service exists; its code 128 then sets the restore flag.
			if(!getItemResult(RESTORE_INIT)){
				if(mBillingService != null)
        		{
					mBillingService.restoreTransactions();
        		}
			}
			Log.d(TAG, "Init ok !");
		}
		else if(8 == mResult) //PAYMENT_NOT_SUPPORT
		{
			//Set payment disabled
			saveItem(SUPPORT_INIT, false);
			String[] cbpParam = {itemId, mCateId,_sErr};
			mCb.PaymentResult(mResult, cbpParam);
			Log.d(TAG, "PAYMENT_NOT_SUPPORT!");
		}
		else if( 4 == mResult)  //PAYMENT_USR_CANCEL
		{
			String[] cbpParam = {itemId, mCateId,_sErr};
			mCb.PaymentResult(mResult, cbpParam);
			Log.d(TAG, "PAYMENT_USR_CANCEL!");
		}
		else if (16 == mResult)//PAYMENT_BUYED
		{
			new ArrayList<>();
			String[] cbpParam = {itemId, mCateId,_sErr};
			mCb.PaymentResult(mResult, cbpParam);
			Log.d(TAG, "PAYMENT_BUYED!");
		}
		else if (128 == mResult) //PAYMENT_RESTORE_OK
		{
			//Set restore
			saveItem(RESTORE_INIT, true);
			Log.d(TAG, "PAYMENT_RESTORE_OK !");
		}
		else if (64 == mResult) //PAYMENT_INIT_FAILED
		{
			Toast.makeText(mContext, "errCode :"+_sErr, Toast.LENGTH_SHORT).show();
			// An init failure also sets the restore flag, so later initCheckout and startCharge
			// calls skip the support check and the re-init.
			saveItem(RESTORE_INIT, true);
		}else
			Log.e(TAG, "Undefined result code ...");
	}
	
    public void setCallBack(PaymentCb cb)
    {
    	mCb = cb;
    }
}
