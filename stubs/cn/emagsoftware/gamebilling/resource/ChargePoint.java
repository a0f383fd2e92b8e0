// Stand-in for China Mobile's game billing SDK (cn.emagsoftware.gamebilling): one billing point.
package cn.emagsoftware.gamebilling.resource;

public class ChargePoint {
	private final String consumerCode;

	public ChargePoint(String consumerCode) {
		this.consumerCode = consumerCode;
	}

	public String getConsumerCode() {
		return consumerCode;
	}
}
