package com.telrelix.PaymentSdkV2.Logic;

import android.os.Environment;

import java.util.ArrayList;

/**
 * Numeric ids for each payment channel. Ids 1 to 9 also index Paymenticon, so renumbering those
 * breaks the icon lookup.
 */
public class PaymentConst {
	public static final int PAYMENT_TYPE_FORTUMO = 1;
	public static final int PAYMENT_TYPE_PAYPAL	= 2;
	public static final int PAYMENT_TYPE_CHECKOUT=3; 
	public static final int PAYMENT_TYPE_SMS=4;
	public static final int PAYMENT_TYPE_YOUMI =5;
	public static final int PAYMENT_TYPE_TAPJOY =6;
	public static final int PAYMENT_TYPE_GARSARIO =7;
	public static final int PAYMENT_TYPE_MM	=8;
	public static final int PAYMENT_TYPE_CMG	=9;
	public static final int PAYMENT_TYPE_CT		=10;
	public static final int PAYMENT_TYPE_QQ		=11;
	public static final int PAYMENT_TYPE_QC		=12;
	public static final int PAYMENT_TYPE_JY		=13;
	public static final int PAYMRNT_TYPE_UC		=14;
	public static final int PAYMRNT_TYPE_KP		=15;
	public static final int PAYMENT_TYPE_91		=16;
	public static final int PAYMENT_TYPE_MI		=17;
	public static final int PAYMENT_TYPE_LW		=18;
	public static final int PAYMENT_TYPE_OPPO	=19;
	public static final int PAYMENT_TYPE_UNICOM =20;
	public static final int PAYMENT_TYPE_DX		=21;
	public static final int PAYMENT_TYPE_NEWCM	=22;
	public static final int PAYMENT_TYPE_KUYU	=23;
	public static final int PAYMENT_TYPE_UUCUN	=24;
	public static final int PAYMENT_CMG_CU		=25;
	public static final int PAYMENT_SK			=26;
	public static final int PAYMENT_UNICOMPHONE			=27;
	public static final int PAYMENT_SOHU		=28;
	
	
	
	
	/**
	 * Environment.getDataDirectory() is usually "/data", so this usually yields "/data/data/".
	 */
	public final static String PAYMENT_DIR_DATA = Environment.getDataDirectory().getAbsolutePath()+"/data/";
	public final static String PAYMENT_SMS_DIR = PAYMENT_DIR_DATA;
	
	public final static String PAYMENT_CFG_FILE = "joy_payment.chg";
	public final static String PAYMENT_CFG_FILE_CM = "joy_payment_cm.chg";
	public final static String PAYMENT_CFG_FILE_CT = "joy_payment_ct.chg";
	public final static String PAYMENT_CFG_FILE_CU = "joy_payment_cu.chg";
	public final static String MOREGAME_CFG_FILE = "joy_moregame.chg";
	public final static String LOGO_CFG_FILE = "joy_logo.chg";

	/**
	 * Index 0 holds the default icon; indexes 1 to 9 line up with PAYMENT_TYPE_FORTUMO to
	 * PAYMENT_TYPE_CMG. For example, index 8 (PAYMENT_TYPE_MM) is payment_mm.png. Ids from 10
	 * upward have no entry here.
	 */
	public static ArrayList<String> Paymenticon = null;
	public static final int PAY_RESULT_UNIT = 0;
	public static final int PAY_RESULT_AMOUNT = 1;

	/**
	 * Builds the icon list only on the first call; later calls keep the existing list.
	 */
	static void init()
	{
		if(Paymenticon==null)
		{
			Paymenticon = new ArrayList<String>();

			Paymenticon.add("paymentSdkV2_res/payment_default2.png");
			Paymenticon.add("paymentSdkV2_res/payment_fortumo.png");
			Paymenticon.add("paymentSdkV2_res/payment_paypal.png");
			Paymenticon.add("paymentSdkV2_res/payment_checkout.png");
			Paymenticon.add("paymentSdkV2_res/payment_sms.png");
			Paymenticon.add("paymentSdkV2_res/payment_youmi.png");
			Paymenticon.add("paymentSdkV2_res/payment_tapjoy.png");
			Paymenticon.add("paymentSdkV2_res/payment_garsario.png");
			Paymenticon.add("paymentSdkV2_res/payment_mm.png");
			Paymenticon.add("paymentSdkV2_res/payment_cmg.png");
		}
	}


}
