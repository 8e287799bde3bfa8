// Stand-in for the Unity Ads SDK: no ad is fetched or shown; see README.md.
package com.unity3d.services.core.log;

import android.util.Log;

public class DeviceLog {
	public static void debug(String message) {
		Log.d("UnityAds", message);
	}
}
