package com.garsario.framework;

public final class R {
	/**
	 * Most attributes just require a value of the same type.
	 *         Other types:
	 *             <enum> An enumeration of allowed values.
	 *                 Must define the allowed values in the value attribute
	 *                 (value=&quot;foo|bar&quot;) <flag> A flag, or bitmask.
	 *                 Must define the allowed values in the value attribute
	 *                 (value=&quot;foo|bar&quot;)
	 *         
	 */
	public static final class attr {
	}
	public static final class drawable {
		public static final int icon=0x7f020000;
	}
	public static final class layout {
		public static final int main=0x7f030000;
	}
	public static final class raw {
		public static final String device="bin/device.bin"; // raw/device

	}
	public static final class string {
		public final static String about="About";
		public final static String about_dialog="GarsaRio,Inc";
		public final static String alert="Alert";
		public final static String cancel="Cancel";
		public final static String confirm="Confirm";
		public final static String disable_smooth_scale="High performance";
		public final static String enable_smooth_scale="High quality";
		public final static String exit="Quit";
		public final static String exit_dialog="Are you sure to quit?";
		public final static String launcher="Start";
		public final static String no="No";
		public final static String no_midlet_found="No avaliable MIDLET";
		public final static String reject="Reject";
		public final static String restart="Restart";
		public final static String service_name="JoyLibService";
		public final static String skip="Ignore";
		public static final String smsnotify="你确定要发送付费短信吗？";
		public final static String yes="Yes";

	}
	public static final class style {
		public static final int Theme_NoBackground=0x7f060000;
	}
}
