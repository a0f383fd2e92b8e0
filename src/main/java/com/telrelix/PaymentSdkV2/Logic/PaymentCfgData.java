package com.telrelix.PaymentSdkV2.Logic;

import java.util.Map;
import java.util.TreeMap;

/**
 * One payment config: the payment type (a PaymentConst id), the app id and key for the adapter,
 * two reserve values and the charge points by number.
 */
public class PaymentCfgData {
	public String mCfgDataVersion;
	public int mCfgDataType;
	public String mCfgDataAppId;
	public String mCfgDataAppKey;
	public String mCfgDataReserve1;
	public String mCfgDataReserve2;
	public Map<Integer, ChargePt> mChargePts = new TreeMap<Integer, ChargePt>();

	/**
	 * The values handed to PaymentPayImp.Pay for one charge point.
	 */
	public class ChargePt {
		public String mChargePt;
		public String mPrice;
		public String mChargeIndex;
		public String[] mReserves;
	}
}
