// Stand-in for Tencent's QQ game centre SDK (com.tencent.webnet): its events (SMS: 1040 sent, 1041-1045 failed).
package com.tencent.webnet;

public interface WebNetEvent {
	boolean SendSMSCB(int nEvent, String param);
	boolean SyncMicBlogCB(int nEventType, String strInfo);
}
