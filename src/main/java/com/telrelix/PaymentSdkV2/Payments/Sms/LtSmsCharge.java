/*
 * Drives an SMS payment screen inside a host activity through one shared instance.
 * initChannelDataFromIntent must run first: it stores the two activities and builds the SMSCharge
 * channel from the intent extras. initAllCharges then registers the screens, and pushCharges swaps
 * the top screen's view into the PaySdk_content layout. Screens form a stack, and popCharge
 * returns to the previous one. Back and confirm taps either finish the activity after posting a
 * pay status with the device IMEI, or ask the channel to send the charge SMS. onTouch routes
 * events only while the SMS screen is current.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.LocalUtil;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.Utils;
import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.VirtualOPThreadUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class LtSmsCharge implements View.OnTouchListener {
	/**
	 * Created lazily by Instance() without synchronisation. pushCharges, popCharge and the click
	 * handlers go through this field rather than this, so Instance() must have been called before
	 * them.
	 */
	private static LtSmsCharge ltCharge = null;
	/**
	 * Static and shared by every caller; the return handlers read it to choose between status 3
	 * (not paid) and 2 (paid).
	 */
	public static boolean hasPay = false;

	private Activity context;
	private Activity hostActivity;
	public VirtualOPThreadUtil virtualthread;

	/**
	 * Screens currently shown; the top entry is the visible one, and popCharge never removes the
	 * bottom entry.
	 */
	private Stack<Charge> allStackChages = null;
	private Charge.ChargeType curChargeType;
	private boolean isExternal = false;
	public ProgressDialog pgdlg = null;
	public ProgressDialog ProgressDialog = null;

	/**
	 * Registry that getCharge searches by type; initAllCharges fills it and registers only the SMS
	 * screen.
	 */
	private ArrayList<Charge> allCharges = null;

	private boolean external_charge_flag = false;

	private PayInfo payInfo = null;

	private SMSCharge ltChannel = null;
	public String needPayVirtualMoney = "200";
	public String needPayMoney = "1.99";

	public boolean isPayPalFlag = false;

	public LtSmsCharge() {
		this.allStackChages = new Stack<Charge>();
		this.allCharges = new ArrayList<Charge>();
	}

	public static LtSmsCharge Instance() {
		if (ltCharge == null) {
			ltCharge = new LtSmsCharge();
		}
		return ltCharge;
	}

	public SMSCharge getChannel() {
		return ltChannel;
	}

	public Charge.ChargeType chargeType() {
		return curChargeType;
	}

	/**
	 * The type must already be registered. Otherwise getCharge returns null, that null is pushed,
	 * and the chargeType() call on the next line throws. PaySdk_content must exist in the host
	 * activity, and the new view takes that layout's width and height.
	 */
	public void pushCharges(Charge.ChargeType chargeType) {

		Charge chg = getCharge(chargeType);
		ltCharge.allStackChages.push(chg);
		curChargeType = chg.chargeType();

		LinearLayout chargeLayout = (LinearLayout) hostActivity
				.findViewById(R.id.PaySdk_content);
		chargeLayout.removeAllViews();
		chargeLayout.addView(chg.chargeView(), new LinearLayout.LayoutParams(
				chargeLayout.getLayoutParams().width, chargeLayout
						.getLayoutParams().height));

		// Wires the SMS controls whatever the type is.
		initChargeViews(curChargeType);

	}

	/**
	 * With one entry or none, nothing changes except that external_charge_flag is cleared. With
	 * two entries, the top is removed and the one below is shown again.
	 */
	public void popCharge() {

		external_charge_flag = false;

		if (ltCharge.allStackChages.size() > 1) {

			ltCharge.allStackChages.pop();
			Charge chg = ltCharge.allStackChages.peek();

			// A null entry can sit on the stack because pushCharges pushes before it dereferences;
			// such an entry is skipped rather than shown.
			if (chg != null) {
				curChargeType = chg.chargeType();

				LinearLayout chargeLayout = (LinearLayout) hostActivity
						.findViewById(R.id.PaySdk_content);
				chargeLayout.removeAllViews();
				chargeLayout.addView(chg.chargeView(), new LinearLayout.LayoutParams(
						chargeLayout.getLayoutParams().width, chargeLayout
								.getLayoutParams().height));
			}
		}

	}

	/**
	 * Linear scan that returns the first registered Charge of that type, so an earlier duplicate
	 * hides later ones, and returns null when none matches.
	 */
	public Charge getCharge(Charge.ChargeType chargeType) {
		Charge ch = null;
		Iterator<Charge> iterator = allCharges.iterator();
		while (iterator.hasNext()) {
			Charge chg = iterator.next();
			if (chg.chargeType() == chargeType) {
				ch = chg;
				break;
			}
		}
		return ch;
	}

	/**
	 * Resets both the stack and the registry, so any screens shown before are dropped.
	 * hostActivity and context must already be set, and sms_return is looked up in the host
	 * activity, not in the newly inflated view.
	 */
	public void initAllCharges() {
		allStackChages.clear();
		allCharges.clear();
		View chargeView = null;

		chargeView = View.inflate(context, R.layout.sms, null);
		allCharges.add(new Charge(Charge.ChargeType.SMS, chargeView, true));

		Button btn = (Button) hostActivity.findViewById(R.id.sms_return);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// report pay status: 3 when not paid, 2 when paid
				 if (!LtSmsCharge.hasPay) {
					 new PostPayStatusThread(3,
					 2, Utils.getIMEI(context)).start();
				 } else {
					 new PostPayStatusThread(2,
					 2, Utils.getIMEI(context)).start();
				 }

				// Finishes the activity passed as context, which may differ from the host
				// activity.
				context.finish();

			}
		});

	}

	/**
	 * The parameter is not consulted; every call re-wires the SMS views.
	 */
	private void initChargeViews(Charge.ChargeType chargeType) {
		initSMSView();
	}

	/**
	 * The title background is set only when its layout exists, but sms_discription and sms_ok must
	 * exist in the host activity. If the "param2" extra is missing, the description shows the
	 * prefix followed by "null".
	 */
	private void initSMSView() {
		Drawable drawable = hostActivity.getResources().getDrawable(
				R.drawable.mm_back_1);
		LinearLayout title = (LinearLayout) hostActivity
				.findViewById(R.id.sms_discription_layout);
		if (title != null) {
			title.setBackgroundDrawable(drawable);
		}
		TextView charge_des = (TextView) hostActivity
				.findViewById(R.id.sms_discription);

		charge_des.setText("支付描述：" + this.context.getIntent().getStringExtra(
				"param2"));

		Button btn = (Button) hostActivity.findViewById(R.id.sms_ok);
		btn.setText("确认发送");
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the channel through the singleton, so the tap does nothing when no channel
				// has been created.
				SMSCharge channel = ltCharge.getChannel();
				if (channel != null) {
					channel.confirmSmsCharge();
				}
			}
		});

	}

	/**
	 * Stores the two activities and builds a new SMSCharge from the intent extras. Fee defaults to
	 * 10 when "Fee" is missing or empty. A non-numeric Fee such as "abc" throws before the channel
	 * is built; the exception is only printed, so ltChannel keeps its previous value.
	 */
	public void initChannelDataFromIntent(Activity act, Activity context) {

		this.hostActivity = act;
		this.context = context;
		Intent ist = context.getIntent();

		String channelId = null;
		String gameId = null;
		String cpId = null;
		String feeStr = null;
		int fee = 10;
		try {

			if (ist != null) {
				feeStr = ist.getStringExtra("Fee");
				if (feeStr == null || feeStr.isEmpty()) {
					fee = 10;
				} else {
					fee = Integer.parseInt(feeStr);
				}

				channelId = ist.getStringExtra("channelId");
				gameId = ist.getStringExtra("gameId");
				cpId = ist.getStringExtra("cpId");
				this.ltChannel = new SMSCharge(channelId, cpId, gameId,
						hostActivity, context);

				ltChannel.setFee(fee);

				// Copies extras "param0" to "param4" as placeholders; for example, "param1" = " x
				// " becomes "{1}" -> "x", and missing or empty extras are skipped.
				for (int i = 0; i < 5; i++) {
					String p = ist.getStringExtra("param" + i);
					if (p == null || p.isEmpty())
						continue;
					ltChannel.addValue("{" + i + "}", p.trim());
				}
			}
		} catch (Exception e) {
			System.out.print(e.getMessage());
		}

	}

	/**
	 * Reacts only to ACTION_UP and repeats the logic of the click listeners: return posts the pay
	 * status and finishes, and confirm asks the channel to send.
	 */
	private void handleSMSCharge(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int viewId = v.getId();
			if (viewId == R.id.sms_return) {

				if (!hasPay) {
					 new PostPayStatusThread(3,
					 2, Utils.getIMEI(context)).start();
				} else {
					 new PostPayStatusThread(2,
					 2, Utils.getIMEI(context)).start();
				}
				context.finish();

			} else if (viewId == R.id.sms_ok) {
				SMSCharge channel = ltCharge.getChannel();
				if (channel != null) {
					channel.confirmSmsCharge();
				}
			}
		}

	}

	/**
	 * Return here goes back one screen instead of finishing the activity.
	 */
	private void handleSMSChargeVirtual(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int viewId = v.getId();
			if (viewId == R.id.sms_return) {
				ltCharge.popCharge();
			}
		}

	}

	/**
	 * getChannel() must be non-null here. Once the SMS has been sent, tapping again only shows a
	 * toast and does not push another SMS screen.
	 */
	public void displaySMSChargeView() {
		if (getChannel().isSendOut()) {//若已成功发送短信，则仅给出提示
			Toast.makeText(context, "短信支付已成功", Toast.LENGTH_LONG).show();
		} else {
			// The view is pushed before checkChannelDesc runs, so the channel works against the
			// screen that is now on display.
			pushCharges(Charge.ChargeType.SMS);
			getChannel().checkChannelDesc();
		}
	}
	/**
	 * The confirm and account-binding actions first require a network connection and stop with a
	 * NO_NET toast without one.
	 */
	private void handleChina(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int viewId = v.getId();

			if (viewId == R.id.sms_return) {
				context.finish();
			} else if (viewId == R.id.china_sms) {
				displaySMSChargeView();
			} else if (viewId == R.id.china_charge) {// 获取乐币
				Toast.makeText(context, "获取乐币正在建设中", Toast.LENGTH_LONG).show();
			} else if (viewId == R.id.china_turnto_confirm) {
				if (!Utils.IsNetworkAvailable(context)) {
					Toast.makeText(context,
							LocalUtil.getLocalString(hostActivity
									.getResources(), "NO_NET"),
							Toast.LENGTH_LONG).show();
					return;
				}

				pushCharges(Charge.ChargeType.CONFIRM);

			} else if (viewId == R.id.china_charge_1) {
				if (!Utils.IsNetworkAvailable(context)) {
					Toast.makeText(context,
							LocalUtil.getLocalString(hostActivity
									.getResources(), "NO_NET"),
							Toast.LENGTH_LONG).show();
					return;
				}

				View dialoglayout = View.inflate(context,
						R.layout.acc_binding, null);

				TextView tv_nickname = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_nickname4);
				TextView tv_username = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_username4);
				TextView tv_userid = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_userid4);
				TextView tv_email = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_email4);

				// The dialog is shown before its labels are filled; the TextViews are already part
				// of the inflated layout, so the texts still appear. Both buttons only close it.
				AlertDialog.Builder dlg = new AlertDialog.Builder(context);
				dlg.setIcon(0);

				dlg.setTitle(
						LocalUtil.getLocalString(hostActivity.getResources(),
								"ACCOUNT_BINDING")).setView(dialoglayout)
						.setPositiveButton("OK", null).setNegativeButton(
								"Cancel", null).show();
				tv_nickname.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "NICKNAME"));
				tv_username.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "USERNAME"));
				tv_userid.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "PASSWORD"));
				tv_email.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "EMAIL"));
			}
		}
	}

	/**
	 * Every action except return checks the network first. PayPal sets external_charge_flag before
	 * checking isPayPalFlag, so the flag is set even when only the already-paid toast appears.
	 */
	private void handleExternal(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int viewId = v.getId();
			if (viewId == R.id.sms_return) {
				ltCharge.popCharge();
			} else if (viewId == R.id.external_purchase_paypal) { // PayPal买乐币
				if (!Utils.IsNetworkAvailable(context)) {
					Toast.makeText(context,
							LocalUtil.getLocalString(hostActivity
									.getResources(), "NO_NET"),
							Toast.LENGTH_LONG).show();
					return;
				}
				external_charge_flag = true;
				if (!isPayPalFlag) {
					pushCharges(Charge.ChargeType.PAYPAL);
				} else {
					Toast.makeText(context, "To pay has been successfully",
							Toast.LENGTH_LONG).show();
				}
			} else if (viewId == R.id.external_charge) { // 获取乐币
				if (!Utils.IsNetworkAvailable(context)) {
					Toast.makeText(context,
							LocalUtil.getLocalString(hostActivity
									.getResources(), "NO_NET"),
							Toast.LENGTH_LONG).show();
					return;
				}
				Toast.makeText(context, "获取乐币正在建设中！", Toast.LENGTH_LONG).show();
			} else if (viewId == R.id.external_next) { // turn to confirm
				if (!Utils.IsNetworkAvailable(context)) {
					Toast.makeText(context,
							LocalUtil.getLocalString(hostActivity
									.getResources(), "NO_NET"),
							Toast.LENGTH_LONG).show();
					return;
				}
				pushCharges(Charge.ChargeType.CONFIRM);
			} else if (viewId == R.id.external_acc_binding) { // 账号绑定
				if (!Utils.IsNetworkAvailable(context)) {
					Toast.makeText(context,
							LocalUtil.getLocalString(hostActivity
									.getResources(), "NO_NET"),
							Toast.LENGTH_LONG).show();
					return;
				}

				View dialoglayout = View.inflate(context,
						R.layout.acc_binding, null);

				TextView tv_nickname = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_nickname4);
				TextView tv_username = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_username4);
				TextView tv_userid = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_userid4);
				TextView tv_email = (TextView) dialoglayout
						.findViewById(R.id.acc_binding_email4);

				AlertDialog.Builder dlg = new AlertDialog.Builder(context);
				dlg.setIcon(0);

				dlg.setTitle(
						LocalUtil.getLocalString(hostActivity.getResources(),
								"ACCOUNT_BINDING")).setView(dialoglayout)
						.setPositiveButton("OK", null).setNegativeButton(
								"Cancel", null).show();
				tv_nickname.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "NICKNAME"));
				tv_username.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "USERNAME"));
				tv_userid.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "PASSWORD"));
				tv_email.setText(LocalUtil.getLocalString(hostActivity
						.getResources(), "EMAIL"));

			}
		}

	}

	/**
	 * virtualthread is a public field that must be assigned by the caller before confirm is
	 * tapped; the amount passed is always "200".
	 */
	private void handleConfirmCharge(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int viewId = v.getId();
			if (viewId == R.id.sms_return) {
				ltCharge.popCharge();
			} else if (viewId == R.id.confirmation_confirm) {
				virtualthread
						.startConsumeVirtualThread("200");
			}
		}
	}

	/**
	 * Choosing PayPal here clears external_charge_flag, whereas the PayPal action in
	 * handleExternal sets it.
	 */
	private void handleExternalChargeSelect(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int viewId = v.getId();

			if (viewId == R.id.sms_return) {
				context.finish();
			} else if (viewId == R.id.virtual_charge_paypal) {
				external_charge_flag = false;
				pushCharges(Charge.ChargeType.PAYPAL);
			} else if (viewId == R.id.virtual_charge_charge) {
				pushCharges(Charge.ChargeType.EXTERNAL);
			}
		}

	}

	/**
	 * Only the SMS screen's handler is reached; touches on other screen types are ignored.
	 * Returning false leaves the event unconsumed, so views can still handle it themselves.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Charge.ChargeType ct = ltCharge.chargeType();
		if (ct == Charge.ChargeType.SMS) {
			handleSMSCharge(v, event);
		}
		return false;
	}

	/**
	 * Delegates to the channel when it exists; without a channel the call does nothing.
	 */
	public void unregisterReceiver() {
		if (ltChannel != null) {
			ltChannel.unregisterReceiver();
		}
	}

}
