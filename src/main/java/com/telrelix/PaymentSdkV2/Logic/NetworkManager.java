package com.telrelix.PaymentSdkV2.Logic;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.HttpClientUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Collects name/value pairs and POSTs them to a URL, waiting for the answer.
 */
public class NetworkManager {
	private ArrayList<NameValuePair> mParams = new ArrayList<NameValuePair>();

	public NetworkManager(Context context) {
	}

	public void addUrlNameValuePair(String name, String value) {
		mParams.add(new BasicNameValuePair(name, value));
	}

	/**
	 * The answer's body; throws when the server cannot be reached or refuses.
	 */
	public String SendAndWaitResponse(String url) throws Exception {
		return HttpClientUtil.postString(url, mParams);
	}
}
