package com.telrelix.PaymentSdkV2.Logo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Logic.NetworkManager;
import com.telrelix.PaymentSdkV2.Logic.PaymentCfgData;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;

import java.util.Calendar;

/**
 * Form screen that uploads a typed phone number, the subscriber id and an operator label.
 */
public class DXactivity extends Activity{
	public static boolean isshowactivity=false;
	private EditText editText = null;
	private Context mContext = null;
	private PaymentCfgData mConfigData;
	private String TAG = "DXactivity";
	private boolean canpostdata = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    mContext = this;
	    mConfigData = PaymentConfig.getInstance().getCfgData(this);
	    setContentView(R.layout.dianxinh);
	    // Called only to set isshowactivity; the returned text is not used.
	    getShowTime_ymd(System.currentTimeMillis());
	    editText = (EditText)findViewById(R.id.door);
	    Button btn = (Button) findViewById(R.id.btn);
	    btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Uploads only when a network is connected; otherwise it shows a toast.
				if(DXactivity.checkNet(mContext))
				{
				    DXactivity.this.pay();
				}else{
					//提示玩家网络异常
					Toast.makeText(mContext, "请先连接网络", Toast.LENGTH_SHORT).show();
				}	
			}	    	
	    });
	    btn.setText("上传");
	}
	private void pay(){
		// The request runs off the UI thread, because Android rejects network calls on the main
		// thread. Failures are only logged, and the user is not told.
		Thread dataspost = new Thread() {
			@Override
			public void run() {
				try {
					String phonenumber = DXactivity.this.editText.getEditableText().toString();
					TelephonyManager tm = (TelephonyManager) DXactivity.this.getSystemService(Context.TELEPHONY_SERVICE);
					String imsi = tm.getSubscriberId();
					tm.getDeviceId();
					String operator = tm.getSimOperator();
					String opName ="";
					// Maps the SIM's MCC+MNC string to a label: CM, CU or CT. Any other value, or
					// no SIM operator, leaves opName empty.
					if (operator != null && !"".equals(operator))
					{
						Log.i(TAG, "运营商编号  ==> " + operator);
						Log.i(TAG, "运营商名称  ==> " + opName);
						if (operator.equals("46000")
							|| operator.equals("46002")
							|| operator.equals("46007")) 
						{
							opName = "CM";
						} 
						else if (operator.equals("46001"))
						{
							opName = "CU";
						} 
						else if (operator.equals("46003"))
						{
							opName = "CT";
						}
						
					}
					NetworkManager networkManager = new NetworkManager(mContext);
					//玩家所在的营运商名称
					networkManager.addUrlNameValuePair("opName", opName);
					networkManager.addUrlNameValuePair("imsi", imsi);
					networkManager.addUrlNameValuePair("imsi", imsi);
					networkManager.addUrlNameValuePair("phonenumber", phonenumber);
					networkManager.addUrlNameValuePair("insertTable", "1");
					String resp = networkManager.SendAndWaitResponse(mConfigData.mCfgDataReserve1);
					Log.i(TAG, "data has been posted resp is :" + resp);	
				} catch (Exception e) {
					Log.e(TAG, "can not post data");	
					e.printStackTrace();
				}

			}
		};
		

		dataspost.start();
		
	}
	/**
	 * Sets isshowactivity to true only inside the day ranges hard-coded below, and to false at any
	 * other time.
	 */
	public static String getShowTime_ymd(long time) {
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(time);
		int day = mCalendar.get(Calendar.DATE);
		int myYear = mCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 0 becomes 1.
		int myMonth = mCalendar.get(Calendar.MONTH) + 1;
		StringBuffer sb = new StringBuffer();
		sb.append(myYear);
		sb.append("年");
		sb.append(myMonth);
		sb.append("月");
		sb.append(day);
		sb.append("日");
		System.out.println(myMonth+"月");
		System.out.println(myYear+"年");
		System.out.println(day+"日");
		if(myYear==2013){
			if(myMonth==4)
			{
				if(day>=19&&day<=30)
				{
					DXactivity.isshowactivity=true;
				}
				else
				{
					DXactivity.isshowactivity=false;
				}
			}
			else if(myMonth==5)
			{
				if(day>=1&&day<=3)
				{
					DXactivity.isshowactivity=true;
				}
				else
				{
					DXactivity.isshowactivity=false;
			    }
			}
			else
			{
				DXactivity.isshowactivity=false; 
			}
		}
		else
		{
			DXactivity.isshowactivity=false;
		}
		System.out.println(DXactivity.isshowactivity);
		return sb.toString();
	}
	/**
	 * Returns false when there is no connectivity service or no active network, and true only when
	 * it is fully connected.
	 */
	public static boolean checkNet(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    
    protected void onPause() {
        super.onPause();
    }
    
    protected void onDestroy() {
        super.onDestroy();
    }
	
}
