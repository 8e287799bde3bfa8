// Replacement for the Umeng analytics SDK: it keeps the events here instead of sending them.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
	public enum PageMode { AUTO, MANUAL }

	/** The events recorded so far, in order: each id with its attributes. */
	public static final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

	private static PageMode pageMode;

	public static void setPageCollectionMode(PageMode mode) {
		pageMode = mode;
	}

	public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
		events.add(new AbstractMap.SimpleImmutableEntry<>(eventId, attributes));
		if (UMConfigure.isDebugLog()) {
			Log.i("MobclickAgent", "event " + eventId + ": " + attributes);
		}
	}
}
