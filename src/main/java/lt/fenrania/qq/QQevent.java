/*
 * Receives the SDK callbacks and turns the SMS send result code into the shared QQSMS.msmState
 * value.
 */
package lt.fenrania.qq;

import com.tencent.webnet.WebNetEvent;

public class QQevent implements WebNetEvent {
	/*
	 * 在调用发送短信接口后，短信发送结果回调函数
	 * 
	 * @param replyCode表示发送结果码，1040为成功，1041至1045为失败
	 * @param billingIndex表示计费索引
	 * @return 始终返回true
	 */
	@Override
	public boolean SendSMSCB(int replyCode, String billingIndex) {
		 // Code 1040 sets success and 1041 through 1045 set failure; any other code leaves
		 // msmState as it was.
		 switch (replyCode) {
		 case 1040:
			 QQSMS.msmState = 1;
			 break;
		 case 1044:
			 QQSMS.msmState = -1;
			 break;
		 case 1042:
			 QQSMS.msmState = -1;
			 break;
		 case 1043:
			 QQSMS.msmState = -1;
			 break;
		 case 1041:
			 QQSMS.msmState = -1;
			 break;
		 case 1045:
			 QQSMS.msmState = -1;
			 break;
		 }
		 return true;
	}
	/*
	 * 微博同步回调，不做处理
	 */
	@Override
	public boolean SyncMicBlogCB(int index, String mark) {
		return false;
	}
}
