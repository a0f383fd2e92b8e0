package com.garsario.framework.plugin.gcf;

import android.telephony.SmsManager;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * WMA client connection "sms://number[:port]"; text messages go out through Android's SmsManager.
 */
public class SMSConnection implements MessageConnection {

	public static final String SCHEME = "sms://";

	private final String url;

	public SMSConnection(String url) {
		this.url = url;
	}

	public Message newMessage(String type) {
		TextMessage msg = new TextMessage() {
			private String address;
			private String text;

			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public String getPayloadText() {
				return text;
			}

			public void setPayloadText(String data) {
				text = data;
			}
		};
		msg.setAddress(url);
		return msg;
	}

	public void send(Message msg) {
		// "sms://+8610086:5000" is sent to +8610086; the port does not exist for plain SMS.
		String number = msg.getAddress().substring(SCHEME.length());
		int port = number.indexOf(':');
		if (port > -1)
			number = number.substring(0, port);
		SmsManager.getDefault().sendTextMessage(number, null,
				((TextMessage) msg).getPayloadText(), null, null);
	}

	public void close() {
	}
}
