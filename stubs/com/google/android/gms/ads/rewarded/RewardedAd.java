// Stand-in for the Google Mobile Ads SDK: no ad is fetched or shown; see README.md.
// load completes later on the main looper; show shows at once, and later the viewer earns the
// reward and closes it.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	private FullScreenContentCallback fullScreenContentCallback;

	public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always loads; the SDK's load can fail.
				loadCallback.onAdLoaded(new RewardedAd());
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		fullScreenContentCallback = callback;
	}

	public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
		final FullScreenContentCallback callback = fullScreenContentCallback;
		callback.onAdShowedFullScreenContent();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Every show earns the reward here; in the SDK, a viewer who closes early earns
				// none.
				rewardListener.onUserEarnedReward(new RewardItem() {
				});
				callback.onAdDismissedFullScreenContent();
			}
		});
	}
}
