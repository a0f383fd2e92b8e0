// Stand-in for Tencent's QQ game centre SDK (com.tencent.webnet): the pre-fetched text of a billing point.
package com.tencent.webnet;

public class PreSMSReturn {
	public boolean m_bSuccess;
	public String m_contents;
}
