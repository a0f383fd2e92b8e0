package lt.fenrania.dx;

import android.graphics.Canvas;
import android.view.SurfaceView;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.egame.plugin.EgamePlugin;
import com.garsario.framework.plugin.cz.LTCharge;

import java.util.Calendar;

public class LTSMSDX {
	public static String Log = "LTSMSDX";

	/**
	 * -1 pending, 1 paid, 0 failed or cancelled; each send resets it to -1 before charging.
	 */
	public static int sendState = -1;
	public static Canvas canvas = null;
	public static boolean moreGameLoopStarted = false;
	public static boolean mLoop = false;

	/**
	 * Send a message.
	 *
	 * @param callString
	 *            the call string
	 * @param message
	 *            The message which the customer consumed.
	 * @param des
	 *            Short concrete information.
	 * @param tip
	 *            List the information of the SMS payment and the server
	 *            telephone number.
	 * @param ltCG
	 *            the LTCharge object
	 * @param canRepeat
	 *            Append the current time to the fee name so the same order
	 *            can be sent again.
	 */
	public static void sendMessage(String callString, String message,
			String des, String tip, LTCharge ltCG, boolean canRepeat) {
		sendState = -1;

		if (ltCG == null) {
			ltCG = LTCharge.getInstance();
		}

		String pay_code = callString;
		if (canRepeat) {
			// Appending the current time makes every fee name distinct, so the same order can be
			// charged again.
			pay_code += System.currentTimeMillis();
		}

		SMS.checkFee(pay_code, LTCharge.hostActivity, new SMSListener() {
			@Override
			public void smsOK(String feeName) {
				sendState = 1;
			}

			@Override
			public void smsFail(String feeName, int errorCode) {
				sendState = 0;
			}

			@Override
			public void smsCancel(String feeName, int errorCode) {
				sendState = 0;
			}

		}, message, des, tip);

	}

	/**
	 * Send a message.
	 *
	 * @param orderId
	 *            Order ordination.
	 * @param message
	 *            Long information.
	 * @param des
	 *            Short concretely information.
	 * @param orderTip
	 *            List the information of the SMS payment and the server
	 *            telephone number.
	 * @param ltCG
	 *            the LTCharge object.
	 */
	public static void sendMessage(String orderId, String message, String des,
			String orderTip, LTCharge ltCG) {
		sendState = -1;

		if (ltCG == null) {
			ltCG = LTCharge.getInstance();
		}

		SMS.checkFee(orderId, LTCharge.hostActivity, new SMSListener() {

			@Override
			public void smsOK(String feeName) {
				sendState = 1;
			}

			@Override
			public void smsFail(String feeName, int errorCode) {
				sendState = 0;
			}

			@Override
			public void smsCancel(String feeName, int errorCode) {
				sendState = 0;
			}

		}, message, des, orderTip);

	}

	/**
	 * Return feedback value of the sending information
	 *
	 * @return sendState the sending state of the SMS message
	 */
	public static int getIsSUC() {
		return sendState;
	}

	public static void onClickMoreGame() {
		EgamePlugin.onClickMoreGame();
	}

	/**
	 * Show the more game logo.
	 *
	 * @param canvas
	 */
	public static void draw(Canvas canvas) {
		// Fixed pixel position, not scaled to the screen size.
		EgamePlugin.drawFlag(canvas, 750, 15);
	}

	/**
	 * @param ltCG
	 *            the LTCharge object
	 */
	public static void drawmoregame(LTCharge ltCG) {

		// The flag keeps this to one thread per process. The loop ends at once unless mLoop is
		// already true, and this method never starts another thread afterwards.
		if (!moreGameLoopStarted) {
			new Thread() {

				@Override
				public void run() {
					while (mLoop) {
						canvas = null;
						try {
							// 获取画布
							canvas = ((SurfaceView) LTCharge.hostActivity
									.getCurrentFocus()).getHolder()
									.lockCanvas();
							draw(canvas);
						} finally {
							// 更新画布
							if (canvas != null) {
								((SurfaceView) LTCharge.hostActivity
										.getCurrentFocus()).getHolder()
										.unlockCanvasAndPost(canvas);
							}
						}
					}
				}
			}.start();

			moreGameLoopStarted = true;
		}
	}

public static boolean isshowactivity = false;	
	 /**
	  * Returns the date as year, month and day with Chinese unit suffixes and, as a side effect,
	  * sets isshowactivity.
	  */
	 public static String getShowTime_ymd(long currentTimeMillis) {  
	    	// 获取当前时间  
	    	Calendar mCalendar = Calendar.getInstance();  
	    	mCalendar.setTimeInMillis(currentTimeMillis);  
	    	int day = mCalendar.get(Calendar.DAY_OF_MONTH);  
	    	int mYear = mCalendar.get(Calendar.YEAR);  
	    	int mMonth = mCalendar.get(Calendar.MONTH);//月份是从0开始的,切记  
	    	// Calendar.MONTH counts from 0, so January reads 0 and becomes 1.
	    	mMonth+=1;  
	    	StringBuffer sb = new StringBuffer();  
	    	sb.append(mYear+"年").append(mMonth+"月").append(day+"日");  
	    	System.out.println(mMonth+"月");  
	    	System.out.println(mYear+"年");  
	    	System.out.println(day+"日");  
	    	// isshowactivity is true only inside a fixed window spanning two months of one
	    	// hard-coded year, and false on any other date.
	    	if (mYear == 2013) {
	    		// 仅在2013年4月19日至5月3日显示活动
	    		if (mMonth == 4) {
	    			if (day >= 19 && day <= 30) {
	    				isshowactivity = true;
	    			} else {
	    				isshowactivity = false;
	    			}
				} else if (mMonth == 5) {
					if (day >= 1 && day <= 3) {
	    				isshowactivity = true;
	    			} else {
	    				isshowactivity = false;
	    			}
				} else {
					isshowactivity = false;
				}
	    		
			} else {
				isshowactivity = false;
			}
	    	System.out.println(isshowactivity);
	    	return sb.toString();  
	    	
	  
	}  

}
