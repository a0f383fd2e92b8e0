package com.garsario.framework.plugin.gcf.util;

/**
 * Receiver of incoming SMS for the messaging connections, kept by JavaApplicationManager.
 */
public interface SMSRecvListener {
}
