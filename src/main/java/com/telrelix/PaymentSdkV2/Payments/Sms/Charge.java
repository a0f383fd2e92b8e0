/*
 * Pairs a payment screen type with the View that displays it and a flag saying whether it is
 * initialised. LtSmsCharge keeps these in a registry, looks them up by type and shows their views.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms;

import android.view.View;

public class Charge {
	
	public enum ChargeType {
		EXTERNAL,
		CHINA,
		CHINA_SMS_CHARGE,
		CONFIRM,
		EXTERNAL_CHARGE_SELECT,
		SMS,
		PAYPAL
	};

	private ChargeType type;
	private View view;
	/**
	 * Only read and written through isInited and setInited.
	 */
	private boolean inited;

	public Charge(ChargeType ctype, View cview, boolean isInit) {
		this.type = ctype;
		this.view = cview;
		this.inited = isInit;
	}

	public boolean isInited() {
		return inited;
	}

	public void setInited(boolean ini) {
		this.inited = ini;
	}

	public void setChargeType(ChargeType _type) {
		this.type = _type;
	}

	public ChargeType chargeType() {
		return this.type;
	}

	public void setView(View _view) {
		this.view = _view;
	}

	public View chargeView() {
		return this.view;
	}
}
