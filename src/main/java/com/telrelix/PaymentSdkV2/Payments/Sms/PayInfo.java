/*
 * Holds a game id, channel id, cp id and integer price given at construction; with no setters,
 * these values cannot change afterwards.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms;

public class PayInfo {

	private String mGameId;
	private String mChannelId;
	private String mCpId;
	private int mPrice = 0;

	public PayInfo(String gameId, String channelId, String cpId, int price) {
		this.mGameId = gameId;
		this.mChannelId = channelId;
		this.mCpId = cpId;
		this.mPrice = price;
	}

	public String gameId() {
		return this.mGameId;
	}

	public String channelId() {
		return this.mChannelId;
	}

	public String cpId() {
		return this.mCpId;
	}

	public int price() {
		return this.mPrice;
	}
}
