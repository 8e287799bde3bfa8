/*
 * Launches UnityPlayerActivity under Robolectric with a command-line extra and runs the main
 * looper so that the ad loads the stubs post can finish. It then calls every *_PYH entry point
 * once, in the order the game would. Nothing is asserted; the result is the log output.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android launches the game's activity with a "unity" extra, then the game's Nativebridge
 * script calls each *_PYH method once. Run it with
 * mvn -q test -Dtest=NativebridgeExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class NativebridgeExample
{
	@Test
	public void launchAndCallEachMethod()
	{
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("unity", "-force-gles");
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.showBannerAd_PYH(true);
		activity.showRectAd_PYH(true);
		activity.showInterstitialAd_PYH();
		activity.showRewardedVideoAd_PYH();
		activity.showTips_PYH("Hello from the game");
		activity.isEnglish_PYH();
		activity.postMessage_PYH("level_complete", "{\"level\":3,\"stars\":2,\"mode\":\"hard\"}");
		// Runs the callbacks the stubs post instead of running at once, such as the rewarded
		// video's reward message to the game.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
