/*
 * Wraps the WebNetInterface SMS billing SDK in static methods and a static state that the SDK
 * callback class also writes. getSMSContents prefetches billing info for an index, keeps it in
 * retPreSMS and returns its text. sendMessage then sends the billing SMS only if that prefetch
 * succeeded. msmState is 0 while a result is pending and -1 on failure, and QQevent sets it to 1
 * on success for getSMSstate to report.
 */
package lt.fenrania.qq;

import com.garsario.framework.plugin.cz.LTCharge;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.WebNetInterface;

/*
 * 使用QQ短代计费
 */
public class QQSMS {
	// 计费状态：0 等待结果，1 成功，-1 失败
	public static int msmState = 0;
	public static String contents = null;
	public static PreSMSReturn retPreSMS = null;
	/**
	 * 初始化Init
	 */
	static public void initQQ(LTCharge ltCG) {
		WebNetInterface.Init(LTCharge.hostActivity, new QQevent());
	}
	/**
	 * SetCurActivity 
	 */
	static public void SetCurActivity() {
		WebNetInterface.SetCurActivity(LTCharge.hostActivity);
	}

	/**
	 * StartWeb
	 */
	static public void StratWeb() {
		WebNetInterface.StartWeb(LTCharge.hostActivity);
	}

	/**
	 * Destory 释放SDK资源
	 */
	static public void QQDestory() {
		WebNetInterface.Destroy();
	}

	/**
	 * 传入当前需要计费的Index值，预取计费信息成功时调用SMSBillingPoint发送计费短信
	 */
	public static void sendMessage(int index, String paramName) {
		msmState = 0;
		if (retPreSMS == null) {
			msmState = -1;
			return;
		}
		if (retPreSMS.m_bSuccess) {
			msmState = 0;
			WebNetInterface.SMSBillingPoint(index, paramName);
		} else {
			msmState = -1;
		}
		// Clearing the prefetch means every send needs a fresh getSMSContents call first; a second
		// send without one fails at once.
		retPreSMS = null;
	}
	public static String getSMSContents(int index){
		retPreSMS = WebNetInterface.PreSMSBillingPoint(index);
		if (retPreSMS != null) {
			String info = "";
			// Drops newline characters from the SDK text, so "A\nB" is returned as "AB".
			for (int i = 0; i < retPreSMS.m_contents.length(); i++) {
				char c = retPreSMS.m_contents.charAt(i);
				if (c != '\n') {
					info+=c;
				}
			}
			return info;
		}else{
			return "获取信息失败！";
		}
	}
	/**
	 * 返回计费点的状态
	 */
	public static int getSMSstate() {
		return msmState;
	}
	/**
	 * 返回短代信息
	 */
	public static String getContents(){
		return contents;
	}
}
