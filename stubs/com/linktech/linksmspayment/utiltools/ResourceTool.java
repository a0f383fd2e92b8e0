// Stand-in for Linktech's Unicom SMS SDK: the request code of its pay screen.
package com.linktech.linksmspayment.utiltools;

public class ResourceTool {
	public static final int SDK_DATA_REQ = 1001;
}
