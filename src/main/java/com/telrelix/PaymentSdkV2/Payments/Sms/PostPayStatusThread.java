/*
 * Posts a pay status, pay type and device IMEI to the server through PayStatusNet on its own
 * thread, so the caller does not wait on the network. LtSmsCharge starts it with status 3 or 2 and
 * type 2.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms;

import com.telrelix.PaymentSdkV2.Payments.PayStatusNet;

public class PostPayStatusThread extends Thread{

		// 支付状态
		private int mPayStatus;
		// 支付类型
		private int mPayType;
		private String mIMEI;

		public PostPayStatusThread(int payStatus, int payType, String IMEI) {
			this.mPayStatus = payStatus;
			this.mPayType = payType;
			this.mIMEI = IMEI;
		}

		/**
		 * Each run creates a new PayStatusNet; the argument order is status, IMEI, type, unlike
		 * the constructor's.
		 */
		public void run() {
			new PayStatusNet().postPayStatusToServer(this.mPayStatus, this.mIMEI, this.mPayType);
	}
}
