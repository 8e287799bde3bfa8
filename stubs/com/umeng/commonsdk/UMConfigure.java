// Replacement for the Umeng analytics SDK: it keeps the events here instead of sending them.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
	public static final int DEVICE_TYPE_PHONE = 1;

	private static String appKey;
	private static String channel;
	private static boolean logEnabled;
	private static boolean processEvent;

	/**
	 * Only stores the key and channel; the SDK starts its services here.
	 */
	public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
		UMConfigure.appKey = appKey;
		UMConfigure.channel = channel;
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static boolean isDebugLog() {
		return logEnabled;
	}

	public static void setProcessEvent(boolean enabled) {
		processEvent = enabled;
	}
}
