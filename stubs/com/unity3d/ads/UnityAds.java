// Stand-in for the Unity Ads SDK: no ad is fetched or shown; see README.md.
// initialize completes later on the main looper, and every placement is ready from then on. show
// starts at once, and a viewer watches it to the end later on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
	public enum UnityAdsInitializationError {}

	public enum UnityAdsError {}

	public enum UnityAdsShowError {}

	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

	private static final List<IUnityAdsListener> listeners = new ArrayList<>();
	private static boolean initialized;

	public static void addListener(IUnityAdsListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(IUnityAdsListener listener) {
		listeners.remove(listener);
	}

	public static void initialize(Context context, String gameId, boolean testMode, final IUnityAdsInitializationListener initializationListener) {
		// Each initialize starts over, as a new start of the app would.
		initialized = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				initialized = true;
				initializationListener.onInitializationComplete();
			}
		});
	}

	/**
	 * The placement id is not checked; the SDK answers for each placement separately.
	 */
	public static boolean isReady(String placementId) {
		return initialized;
	}

	public static void show(Activity activity, final String placementId, final IUnityAdsShowListener showListener) {
		for (IUnityAdsListener listener : listeners) {
			listener.onUnityAdsStart(placementId);
		}
		showListener.onUnityAdsShowStart(placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always COMPLETED, so no SKIPPED or ERROR finish ever comes from here, unlike the
				// SDK.
				for (IUnityAdsListener listener : listeners) {
					listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
				}
				showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
			}
		});
	}
}
