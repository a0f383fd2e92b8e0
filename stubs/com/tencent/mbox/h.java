// Stand-in for Tencent's MBox SDK (com.tencent.mbox): its switches.
package com.tencent.mbox;

public class h {
	/** True when the MBox desktop is switched off; the stand-in has it on. */
	public static boolean o;
}
