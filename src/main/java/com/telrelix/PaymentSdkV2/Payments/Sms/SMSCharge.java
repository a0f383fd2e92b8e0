/*
 * Runs one SMS charge. It picks a billing channel for the phone's operator type, either from a
 * pipe-delimited server reply or from built-in defaults, fills the price and tip into the host
 * activity's views, and sends the charge SMS through SmsUtil. Send results come back as LT_SENT
 * broadcasts to the inner receiver, which posts numbered messages to mHandler, and the handler
 * drives each UI step. Operator type 0 needs two messages: the first success starts a five-second
 * countdown before the button works again for the second one, which goes to dstNum2. Call setFee
 * and addValue before any tip text is built.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Payments.PayStatusNet;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.HttpConnUtil;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.Utils;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class SMSCharge {
	/**
	 * Base coin-service URL; successToSendSms appends the "add" or "consume" action and its query
	 * parameters.
	 */
	public static String str_virtual_url= "http://server1.payment.example/androidplus/?c=coin&a=";	
	private static final String SP_CMCC = "CMCC";// 中国移动
	private static final String SP_CU = "CU"; // 中国联通
	private static final String SP_CT = "CT";// 中国电信

	private static final String URL_GET_CHANNEL = "http://data.payment.example/awlist.php?operator=";
	private static final String URL_POST_CHARGE = "http://server1.payment.example/charge.php?uid=%s&imei=%s&gameId=%s&charge=%d";

	
	/**
	 * jumpToSmsView sets this to false; the coin add and consume calls in successToSendSms run
	 * only while it is true.
	 */
	private boolean sms_charge_flag=false;
	private String dstNum; //目标号码
	private String dstNum2; //目标号码2
	private String dstCode; // 短信指令
	private String dstType; //通道类型
	private String dstTip;// 界面提示
	private String dstTip2;// 界面提示
	private int dstSPType; // 移动联通电信
	private int dstPrice; // 短信资费
	private boolean isCodeAccurate; // 短信指令是否准确，或者仅仅是关键字

	private String channelId;
	private String cpId;
	private String gameId;
	private int fee;
	/**
	 * For type 0 this stays false until the first send succeeds. It makes sendSms choose between
	 * dstNum and dstNum2, and makes the receiver choose between posting 601 and 602.
	 */
	private boolean isFirstSms = false;
	/**
	 * Set to true by successToSendSms, after which confirmSmsCharge only shows a toast; message
	 * 604 clears it again.
	 */
	private boolean isSendOut = false;
	private Activity hostActivity;
	private Activity context;
	/**
	 * Placeholder-to-value pairs from addValue. Every occurrence of each key in the tip texts is
	 * replaced, e.g. key "{1}" with value "2".
	 */
	private HashMap<String, String> token = new HashMap<String, String>();

	private ProgressDialog progDlg = null;

	/**
	 * Prefix for type 1 server tips: {0} and {1} are filled from token, and %d is filled by
	 * String.format with the message count.
	 */
	private final static String CUT_PRICE = "{0}只需{1}元，需发送%d条短信，";
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so view
	 * updates posted by the receiver and the countdown run on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String str, btnTxt;
			Button btn_sms;

			switch (msg.what) {
			case 101:
				// 处理网络访问结果
				if (msg.arg1 != 200) {
					// Any status other than 200 replaces the channel data with the built-in
					// defaults before the view is filled.
					setDefaultSettings();
				}
				progDlg.dismiss();
				jumpToSmsView();
				break;

			case 501:
				// 定时器重置界面
				str = context.getString(R.string.smstip2);
				// arg1 carries the whole seconds left, which are formatted into smstip2 on the
				// button.
				btnTxt = String.format(str, msg.arg1);
				btn_sms = (Button) hostActivity
						.findViewById(R.id.submitSmsBtn);
				btn_sms.setText(btnTxt);
				break;
			case 502:
				LtSmsCharge.hasPay = true;
				// When the countdown ends, the button is enabled again so the user can confirm the
				// second message.
				btn_sms = (Button) hostActivity
						.findViewById(R.id.submitSmsBtn);
				btn_sms.setEnabled(true);
				btn_sms.setText(R.string.smstip3);
				break;

			// “中国移动”，第一条短信发送成功后，开始倒计时
			case 601:
				startSmsTicks();
				break;
			
		        //“中国移动”，短信第二条发送完成后，执行结束Activity。
                //“中国联通”，短信发送完成后，执行结束Activity。
                case 602:
                case 603:
				LtSmsCharge.hasPay = true;
				successToSendSms();
				break;
			case 604:// sms发送失败
				LtSmsCharge.hasPay = true;
				new PostPayStatusThread(PayStatusNet.PAY_FAILURE, PayStatusNet.TYPE_LT_SMS, Utils.getIMEI(context)).start();
				btn_sms = (Button) hostActivity.findViewById(R.id.submitSmsBtn);
				btn_sms.setEnabled(true);
				// Clearing both flags makes the next confirm send to the first number again for
				// type 0.
				isSendOut = false;
				isFirstSms = false;
				Toast.makeText(context, "短信支付失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
				
			default:
				break;
			}
		}
	};

	SMSReceiver sendSMSReceiver = null;
	SMSReceiver deliveredSMSReceiver = null;

	public SMSCharge(String s_channelId, String s_cpId, String s_gameId,
			Activity hostAct, Activity ctx) {
		channelId = s_channelId;
		cpId = s_cpId;
		gameId = s_gameId;
		hostActivity = hostAct;
		context = ctx;
		
		try {
			// The field starts as null, so each instance creates and registers its own receiver.
			if (sendSMSReceiver == null) {				
				sendSMSReceiver = new SMSReceiver();				
			}
			ctx.registerReceiver(sendSMSReceiver, new IntentFilter(
					SmsUtil.LT_SENT));
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
		
		// Types 0, 1 and 2 map to SP_CMCC, SP_CU and SP_CT in postAndParseChannel and select the
		// branches in the rest of the class.
		dstSPType = Utils.getSPType(context);
	}

	// 发送成功后，显示界面消息，向服务器发送消息
	private void successToSendSms() {
		// Setting this first means any later confirm only shows the toast and never sends again.
		isSendOut = true;
		
		Toast.makeText(context, hostActivity.getString(R.string.smstip11), Toast.LENGTH_SHORT).show();
		//没有使用客户端返回的结果，都是直接返回，计费成功。
		new PostPayStatusThread(PayStatusNet.PAY_SUCCESS, PayStatusNet.TYPE_LT_SMS, Utils.getIMEI(context)).start();
		// 通知Charge引擎，充值成功
		Intent ist = context.getIntent();
		if (ist != null) {
			// The caller gets ChargeResult 5001 with result code 1; if there is no intent, no
			// result is set.
			ist.putExtra("ChargeResult", 5001);
			context.setResult(1, context.getIntent());			
		}

		if (sms_charge_flag){
			String virtual_url = str_virtual_url;

			// Integer division runs before scaling: fee 25 gives 25/10 = 2, and 2 × 100 = 200.
			virtual_url = virtual_url + "add&uid=" + Utils.getUid(context)
					+ "&amount=" + (fee / 10 *100) + "&appid=" + getGameId();
			// 调用乐币充值接口
			String amount_virtual = getVirtual(virtual_url);
			
			Button btn_sms = (Button) hostActivity
			.findViewById(R.id.submitSmsBtn);
			btn_sms.setEnabled(false);
			
			Toast.makeText(context, "短信充值成功，正在支付" , Toast.LENGTH_SHORT).show();
			virtual_url = str_virtual_url;
			virtual_url = virtual_url + "consume&uid=" + Utils.getUid(context)
					+ "&amount=" + 100*2 + "&appid=" + getGameId();
			// 调用乐币消费接口支付
			amount_virtual = getVirtual(virtual_url);
			TextView descText = (TextView) hostActivity
					.findViewById(R.id.smsdescTip);
			String tips="支付成功，您当前支付"+100*2+"乐币, 您当前账户余额:"+amount_virtual+"乐币";
			descText.setText(tips);
			Toast.makeText(context, "支付成功！", Toast.LENGTH_SHORT).show();
		}
		// The activity finishes whether or not the coin block ran.
		context.finish();
	}

	// 第一条短信发送后，显示第二条短信的提示，并开始倒计时。
	private void startSmsTicks() {
		
		TextView descText = (TextView) hostActivity
				.findViewById(R.id.smsdescTip);
		descText.setText(getDstTip2());

		// 设置内部timer，使用本类的 handler
		new CountDownTimer(5000, 1000) {
			public void onFinish() {
				Message msg = Message.obtain();
				msg.what = 502;
				mHandler.sendMessage(msg);
			}

			public void onTick(long millisUntilFinished) {
				Message msg = Message.obtain();
				msg.what = 501;
				// The cast applies before the division, which gives the same result here: 3999
				// becomes 3.
				msg.arg1 = (int) millisUntilFinished / 1000;
				mHandler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * 注销短信发送结果的接收器
	 */
	public void unregisterReceiver() {
		
		// Undoes the constructor's registration; a second call makes the platform throw
		// IllegalArgumentException.
		context.unregisterReceiver(sendSMSReceiver);
		
	}

	/**
	 * 用同步的方法向服务器请求，并获取返回值
	 * 
	 * @param isUseProxy
	 * @return
	 * @throws SecurityException
	 */
	public boolean postAndParseChannel(boolean isUseProxy)
			throws SecurityException {
		try {
			byte[] data;
			// The operator code goes into the query string; any type other than 0, 1 or 2 sends
			// "other".
			String sp = "other";
			String getChannelResult = "";

			if (dstSPType == 0) {
				sp = SP_CMCC;
			} else if (dstSPType == 1) {
				sp = SP_CU;
			} else if (dstSPType == 2) {
				sp = SP_CT;
			}
			data = HttpConnUtil
					.getConnectionResponse(URL_GET_CHANNEL + sp);

			// The reply is split on '|' into type, number, command, accuracy flag, price and tip.
			// "A|N|C|0|100|tip|" yields dstType A, dstNum N, dstCode C, accurate true, price 100
			// and tip "tip". A field with no '|' after it makes substring throw, and the catch
			// returns false.
			if (null != data && data.length != 0) {
				getChannelResult = new String(data, "UTF-8");
				int start = 0;
				int end = getChannelResult.indexOf("|");

				dstType = getChannelResult.substring(start, end);
				start = end + 1;
				end = getChannelResult.indexOf("|", start);
				dstNum = getChannelResult.substring(start, end);

				start = end + 1;
				end = getChannelResult.indexOf("|", start);
				dstCode = getChannelResult.substring(start, end);

				start = end + 1;
				end = getChannelResult.indexOf("|", start);
				// Only "0" marks the command as exact; any other value means ids get appended when
				// sending.
				isCodeAccurate = "0".equals(getChannelResult.substring(start,
						end)) ? true : false;

				start = end + 1;
				end = getChannelResult.indexOf("|", start);
				// A non-numeric price throws NumberFormatException, and the method returns false.
				dstPrice = Integer.parseInt(getChannelResult.substring(start,
						end));

				start = end + 1;
				end = getChannelResult.indexOf("|", start);
				dstTip = getChannelResult.substring(start, end);
				String[] strs;
				if (dstSPType == 0) {
					// For type 0 the number field may hold two numbers joined by '^'. The split is
					// used only when there are exactly two parts; otherwise dstNum stays whole and
					// dstNum2 keeps its old value.
					strs = dstNum.split("\\^");
					if (strs.length == 2) {
						dstNum = strs[0];
						dstNum2 = strs[1];
					} 

					Set<String> keys = token.keySet();
					for (String key : keys) {
						dstTip = dstTip.replace(key, token.get(key));
					}

					// The tip is split the same way, after token replacement, into the first and
					// second prompts.
					strs = dstTip.split("\\^");
					if (strs.length == 2) {
						dstTip = strs[0];
						dstTip2 = strs[1];
					}

					return true;
				} else if (dstSPType == 1) {

					dstTip = CUT_PRICE + dstTip;

					Set<String> keys = token.keySet();
					for (String key : keys) {
						dstTip = dstTip.replace(key, token.get(key));
					}
					// With fee 20 and dstPrice 100, %d becomes 200/100 = 2. A price of 0 throws
					// ArithmeticException, and the method returns false.
					dstTip = String.format(dstTip, (fee * 10) / dstPrice);
					return true;
				} else {
					// Other types keep the parsed fields without any tip processing.
					return true;
				}
			} else {
				return false;
			}

		} catch (SecurityException se) {
			// SecurityException goes to the caller; every other failure is printed and ends in
			// false.
			throw se;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	public void setDefaultSettings() {
		// Any type other than 1 or 2 becomes 0, so a default channel always exists.
		if (dstSPType != 1 && dstSPType != 2) {
			dstSPType = 0;
		}

		// 设置默认的计费点：“中国移动”
		if (dstSPType == 0) {
			dstType = "1";
			isCodeAccurate = false;
			dstTip = "{0}点击确定即同意向1065800000000001发送短信以申请购买示例精品手游{1}元充值{2}，费用为{1}元（需发送2条短信，第1条免费，不含通信费）客服电话4000000000";
			dstTip2 = "尊敬的用户，再次点击确定即同意向1065800000000002发送短信完成支付示例精品手游{1}元充值{2}，费用为{1}元，不含通信费。客服电话4000000000";

			dstNum = "1065800000000001";
			dstNum2 = "1065800000000002";

			// Resets type 0 so the next send goes to the first number.
			isFirstSms = false;

			Set<String> keys = token.keySet();
			for (String key : keys) {
				dstTip = dstTip.replace(key, token.get(key));
				dstTip2 = dstTip2.replace(key, token.get(key));
			}
		} 
		// 设置默认的计费点：“中国联通”
		else if (dstSPType == 1) {
			isCodeAccurate = false;
			dstTip = "{0}只需{1}元，需发送%d条短信，您将选择使用由北京北纬通信公司提供的最新节拍业务，信息费1元/条，不含通信费，继续点播开始享受服务，返回则不扣费。客服电话：4000000001。";

			dstNum = "10660000";
			dstCode = "X860L";
			dstPrice = 100;

			Set<String> keys = token.keySet();
			for (String key : keys) {
				dstTip = dstTip.replace(key, token.get(key));
			}

			// Fee 30 with price 100 gives 300/100 = 3 messages in the tip.
			dstTip = String.format(dstTip, (fee * 10) / dstPrice);
		}
		// 设置默认的计费点：“中国电信”
		else if (dstSPType == 2) {
			isCodeAccurate = false;
			dstTip = "{0}只需{1}元，需发送%d条短信，您将使用由上海蔚蓝公司提供的互动体验业务，信息费1.95元/条，继续点播开始使用，取消则不扣费。客服电话021-00000000。";

			dstNum = "10662000000000";
			dstCode = "3DLT";
			dstPrice = 200;

			Set<String> keys = token.keySet();
			for (String key : keys) {
				dstTip = dstTip.replace(key, token.get(key));
			}
			
			// Fee 40 with price 200 gives 400/200 = 2 messages.
			dstTip = String.format(dstTip, (fee * 10) / dstPrice);
		}
	}


	public String getDstCode() {
		return dstCode;
	}

	public String getDstNum() {
		return dstNum;
	}

	public String getDstTip() {
		return dstTip;
	}

	public int getDstPrice() {
		return dstPrice;
	}

	public boolean isCodeAccurate() {
		return isCodeAccurate;
	}
	
	public String getDstType() {
		return dstType;
	}
	

	public String getChannelId() {
		return channelId;
	}

	public String getCpId() {
		return cpId;
	}

	public String getGameId() {
		return gameId;
	}

	public int spType() {
		return dstSPType;
	}

	public String getDstTip2() {
		return dstTip2;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

	public boolean isSendOut() {
		return isSendOut;
	}

	/**
	 * Repeating a key overwrites its value. Values apply only to tips built after this call.
	 */
	public void addValue(String key, String value) {
		token.put(key, value);
	}

	/**
	 * Only types 0 and 1 have a branch here. Type 0 sends one message per call, and type 1 sends
	 * fee*10/dstPrice messages.
	 */
	public void sendSms() {
		SmsUtil su = SmsUtil.getInstance(context);
			if (dstSPType == 0) {
				String phoneNumber;

				if (isFirstSms == false) {
					phoneNumber = dstNum;
				} else {
					phoneNumber = dstNum2;
				}

				String content;
				
					// Fee 20 gives "02#" followed by cpId, gameId and channelId joined together.
					content = "0" + fee / 10 + "#" + cpId + gameId + channelId;
				
				// A null or empty number sends nothing, so no result broadcast follows.
				if (phoneNumber != null && !"".equals(phoneNumber)) {
					su.sendTextMessage(phoneNumber, content);
				}

			} else if (dstSPType == 1) {
				String phoneNumber = dstNum;
				String content = dstCode;
				// An exact command is sent as it is; otherwise the three ids are appended to it.
				if (!isCodeAccurate) {
					content += cpId + gameId + channelId;
				}

				if (!"".equals(phoneNumber)) {
					// Fee 30 with price 100 sends 3 identical messages, and each one's result
					// broadcast arrives separately.
					int times = (fee * 10) / dstPrice;
					for (int i = 0; i < times; ++i) {
						su.sendTextMessage(phoneNumber, content);
					}
				}
			}
	}
	
	/**
	 * Applies the defaults without contacting the server, and returns false in every case.
	 */
	public boolean checkChannelDesc() {
		setDefaultSettings();
		jumpToSmsView();		
		return false;
	}
	
	public void jumpToSmsView() {
		sms_charge_flag = false;
		EditText priceText = (EditText) hostActivity
				.findViewById(R.id.smsfeeText);
		// Integer division truncates: fee 25 shows "2元".
		priceText.setText((fee / 10) + "元");
		TextView descText = (TextView) hostActivity
				.findViewById(R.id.smsdescTip);
		descText.setText(getDstTip());
	}
	
	public void confirmSmsCharge() {
		if (isSmsSendOut()) {
			
				Toast.makeText(context, hostActivity.getString(R.string.smstip11), Toast.LENGTH_SHORT).show();
			
		} else {
			Button btn_sms = (Button) hostActivity
					.findViewById(R.id.submitSmsBtn);
			// Disabling the button before sending blocks repeated taps; message 502 or 604 enables
			// it again.
			btn_sms.setEnabled(false);
			sendSms();
		}
		}
	public boolean isSmsSendOut() {
		return isSendOut;
	}
	
	
	/**
	 * Acts only on LT_SENT broadcasts that carry this process's SENT_TOKEN. RESULT_OK moves the
	 * flow forward by operator type, and any other result code posts 604.
	 */
	class SMSReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String actionName = intent.getAction();
			int resultCode = this.getResultCode();
			
			if (SmsUtil.LT_SENT.equals(actionName)
					&& SmsUtil.SENT_TOKEN.equals(intent.getStringExtra(SmsUtil.EXTRA_SENT_TOKEN))) {
				switch (resultCode) {
				case Activity.RESULT_OK:					
					// 移动情况下
					if (dstSPType == 0) {
						Message msg = Message.obtain();

						if (isFirstSms == false) {
							// Flipping the flag on the first success sends the next confirm to
							// dstNum2.
							isFirstSms = true;
							msg.what = 601;
							mHandler.sendMessage(msg);
						} else if (isFirstSms == true) {
							msg.what = 602;
							mHandler.sendMessage(msg);
						}
					} else if (dstSPType == 1) {
						// For type 1, every OK result posts 603. Types other than 0 and 1 post
						// nothing on success.
						Message msg = Message.obtain();
						msg.what = 603;
						mHandler.sendMessage(msg);
					}
					break;

				default:
							Message msg = Message.obtain();
							msg.what = 604;
							mHandler.sendMessage(msg);
					break;
				}
			} 
			
		}
	}
	
	 /**
	  * Requests the URL and parses the JSON reply. It returns joyCoin as a string, or "-1" when
	  * status equals the string "-1". Any exception, including a null body or a missing key,
	  * leaves the result null.
	  */
	 public String getVirtual(String url){
		  String last_amount = null;

		     try {
						//发起请求，解析返回的乐币余额
						byte[] data = HttpConnUtil.getConnectionResponse(url);
						String resp = new String(data,"UTF-8");
						JSONObject json = new JSONObject(resp);
						if (!(json.get("status")).equals("-1")){
						last_amount = json.get("joyCoin").toString();
						//success;
						}
						else {
							//fail;
							last_amount = "-1";
						}
			} catch (Exception e) {
						e.printStackTrace();
					}
		     
		      return last_amount;
		 }

}
