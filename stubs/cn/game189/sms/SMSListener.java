// Stand-in for China Telecom's Egame SMS billing SDK (cn.game189.sms): the charge result listener.
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String feeName);
	void smsFail(String feeName, int errorCode);
	void smsCancel(String feeName, int errorCode);
}
