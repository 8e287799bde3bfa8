/*
 * Checks UnityPlayerActivity against the stub SDKs under Robolectric: launching, passing lifecycle
 * calls and input on to the stub UnityPlayer, and each *_PYH call the game makes. Most checks
 * count log lines, because the stub UnityPlayer, the stub UnityAds and the activity all report
 * through android.util.Log, where ShadowLog collects them. The stubs deliver ad loads, ad finishes
 * and rewards by posting to the main looper, so each test calls idle() or runOneTask() to choose
 * when those arrive. The activity keeps its ad turn counters and showingVideo in static fields,
 * and MobclickAgent keeps its events in a static list, so resetTurns puts them back before every
 * test.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
	/**
	 * Log tag the activity uses for its own messages; the load, show and fallback checks read it.
	 */
	private static final String APP = "-----------AppActivity";
	/**
	 * The line the stub UnitySendMessage writes when the activity sends Callback_RewardAd to the
	 * Nativebridge object with an empty argument.
	 */
	private static final String REWARD_SENT = "message to the game: Nativebridge Callback_RewardAd \"\"";

	/** Changes the command line, as a game's subclass may. */
	public static class CommandLineActivity extends UnityPlayerActivity
	{
		/**
		 * Appending a marker lets the launch test see that the activity passes the intent's extra
		 * through this hook and stores the result before UnityPlayer reads it.
		 */
		@Override protected String updateUnityCommandLineArguments(String cmdLine) { return cmdLine + " -changed"; }
	}

	/**
	 * Saved when the test class is created so that restoreLocale can undo the tests that change
	 * the default locale.
	 */
	private final Locale locale = Locale.getDefault();

	@Before public void resetTurns()
	{
		// Both counters start at 1 in every test, and the turn tests show what that means: on 1
		// the next request goes to Google, and on 2 it goes to Unity.
		ReflectionHelpers.setStaticField(UnityPlayerActivity.class, "showInterstitialCount", 1);
		ReflectionHelpers.setStaticField(UnityPlayerActivity.class, "showVideoCount", 1);
		// A test that leaves showingVideo true would make the next showRewardedVideoAd_PYH be
		// ignored.
		UnityPlayerActivity.showingVideo = false;
		// The stub's list is static, so events from earlier tests would otherwise be counted here.
		MobclickAgent.events.clear();
	}

	@After public void restoreLocale() { Locale.setDefault(locale); }

	/**
	 * Builds the activity without starting it; the "unity" extra becomes the command line that the
	 * stub UnityPlayer logs.
	 */
	private static ActivityController<UnityPlayerActivity> controller()
	{
		return Robolectric.buildActivity(UnityPlayerActivity.class, new Intent().putExtra("unity", "-args"));
	}

	/** Launched and shown, with the main looper run: every ad has loaded. */
	private static UnityPlayerActivity launch() { return controller().setup().get(); }

	/**
	 * Runs every task posted to the main looper, which is where the stubs deliver loads, finishes
	 * and rewards.
	 */
	private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	/**
	 * Matches by prefix, so that a check can name an event or intent without the rest of its
	 * toString.
	 */
	private static int logged(String tag, String message)
	{
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.startsWith(message)) count++;
		return count;
	}

	/** Every activity launched so far listens to Unity Ads, so only whether it logged counts. */
	private static boolean unityShown(String placement)
	{
		// The stub UnityAds.show calls onUnityAdsStart before it returns, so this is already true
		// right after the show call and needs no idle().
		return logged("UnityAds------", "--------------onUnityAdsStart: " + placement) > 0;
	}

	/**
	 * Counts from the start of the log or from the last ShadowLog.clear(), whichever is later.
	 */
	private static boolean rewardSent() { return logged("UnityPlayer", REWARD_SENT) > 0; }

	@Test public void launchHandsTheCommandLineToThePlayerAndAddsHiddenAds()
	{
		// A subclass is launched so that the hook's change shows both in the logged command line
		// and in the intent.
		UnityPlayerActivity activity = Robolectric.buildActivity(CommandLineActivity.class,
				new Intent().putExtra("unity", "-args")).setup().get();

		assertEquals(1, logged("UnityPlayer", "command line: -args -changed"));
		assertEquals("-args -changed", activity.getIntent().getStringExtra("unity"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content view holds the player first, then the banner and the medium rectangle above
		// it, both GONE until the game asks for them.
		assertSame(activity.mUnityPlayer, content.getChildAt(0));
		assertSame(ReflectionHelpers.getField(activity, "mAdMobBanner"), content.getChildAt(1));
		assertSame(activity.mAdMobMRect, content.getChildAt(2));
		assertEquals(View.GONE, content.getChildAt(1).getVisibility());
		assertEquals(View.GONE, content.getChildAt(2).getVisibility());
		// Shows that the posted UnityAds initialization has already run by the end of setup().
		assertTrue(UnityAds.isReady("video"));
	}

	@Test public void lifecycleReachesThePlayer()
	{
		ActivityController<UnityPlayerActivity> controller = controller().setup();
		UnityPlayerActivity activity = controller.get();
		Intent intent = new Intent("again");
		// The new intent should replace the activity's intent as well as reach the player; the
		// assertSame below checks both.
		controller.newIntent(intent);
		// Added to the resume that setup() already made, this gives one pause line and two resume
		// lines.
		controller.pause().resume();
		activity.onLowMemory();
		// TRIM_MEMORY_RUNNING_LOW is not passed on, so lowMemory is still logged once;
		// RUNNING_CRITICAL then makes it two.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(1, logged("UnityPlayer", "lowMemory"));
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		activity.onConfigurationChanged(new Configuration());
		activity.onWindowFocusChanged(true);
		// The unload callback should move the task to the back, which isTaskMovedToBack checks at
		// the end.
		activity.onUnityPlayerUnloaded();
		controller.destroy();

		assertSame(intent, activity.getIntent());
		assertEquals(1, logged("UnityPlayer", "newIntent: Intent { act=again"));
		assertEquals(1, logged("UnityPlayer", "pause"));
		assertEquals(2, logged("UnityPlayer", "resume"));
		assertEquals(2, logged("UnityPlayer", "lowMemory"));
		assertEquals(1, logged("UnityPlayer", "configurationChanged"));
		assertEquals(1, logged("UnityPlayer", "windowFocusChanged: true"));
		assertEquals(1, logged("UnityPlayer", "destroy"));
		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}

	@Test public void inputReachesThePlayer()
	{
		UnityPlayerActivity activity = launch();
		long now = SystemClock.uptimeMillis();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		// A key event built from a string is ACTION_MULTIPLE; the true comes from the stub
		// injectEvent, which always returns true.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "abc", 0, 0)));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0);
		// A scroll from a mouse source is a generic motion event, so this checks that the generic
		// path reaches injectEvent too.
		scroll.setSource(InputDevice.SOURCE_MOUSE);
		activity.dispatchGenericMotionEvent(scroll);

		assertEquals(1, logged("UnityPlayer", "injectEvent: KeyEvent { action=ACTION_DOWN"));
		assertEquals(1, logged("UnityPlayer", "injectEvent: KeyEvent { action=ACTION_UP"));
		assertEquals(1, logged("UnityPlayer", "injectEvent: KeyEvent { action=ACTION_MULTIPLE"));
		assertEquals(1, logged("UnityPlayer", "injectEvent: MotionEvent { action=ACTION_DOWN"));
		assertEquals(1, logged("UnityPlayer", "injectEvent: MotionEvent { action=ACTION_SCROLL"));
	}

	@Test public void bannerShowsAndHides()
	{
		UnityPlayerActivity activity = launch();
		// The banner field is private, so it is read by reflection.
		AdView banner = ReflectionHelpers.getField(activity, "mAdMobBanner");
		activity.showBannerAd_PYH(true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		activity.showBannerAd_PYH(false);
		// Hiding uses GONE rather than INVISIBLE, so the hidden banner takes no space in the
		// layout.
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test public void mediumRectangleShowsAndHides()
	{
		UnityPlayerActivity activity = launch();
		activity.showRectAd_PYH(true);
		assertEquals(View.VISIBLE, activity.mAdMobMRect.getVisibility());
		activity.showRectAd_PYH(false);
		assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
	}

	@Test public void interstitialShowsAnAd()
	{
		launch().showInterstitialAd_PYH();
		// The line the activity logs under "TAG" when Google's interstitial is shown.
		assertEquals(1, logged("TAG", "The ad was shown."));
	}

	@Test public void rewardedVideoSendsTheRewardToTheGame()
	{
		launch().showRewardedVideoAd_PYH();
		// The stub RewardedAd grants the reward in a posted task, so the reward reaches the game
		// only after idle().
		assertFalse(rewardSent());
		idle();
		assertTrue(rewardSent());
	}

	@Test public void tipShowsAToast()
	{
		launch().showTips_PYH("Level up");
		assertEquals("Level up", ShadowToast.getTextOfLatestToast());
	}

	@Test public void onlyChineseIsNotEnglish()
	{
		UnityPlayerActivity activity = launch();
		// isEnglish_PYH reads the default locale each time it is called, so changing the locale
		// after launch takes effect.
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		assertFalse(activity.isEnglish_PYH());
		Locale.setDefault(Locale.FRANCE);
		assertTrue(activity.isEnglish_PYH());
	}

	@Test public void analyticsEventKeepsTheJsonTypes() throws Exception
	{
		// Numbers, strings, booleans and nested objects should reach MobclickAgent as Integer,
		// String, Boolean and JSONObject, not turned into strings.
		launch().postMessage_PYH("level", "{\"n\":3,\"s\":\"3\",\"b\":true,\"o\":{\"k\":1}}");

		assertEquals(1, MobclickAgent.events.size());
		assertEquals("level", MobclickAgent.events.get(0).getKey());
		Map<String, Object> attributes = MobclickAgent.events.get(0).getValue();
		assertEquals(4, attributes.size());
		assertEquals(3, attributes.get("n"));
		assertEquals("3", attributes.get("s"));
		assertEquals(true, attributes.get("b"));
		assertEquals(1, ((JSONObject) attributes.get("o")).get("k"));
	}

	@Test public void analyticsSendsNothingForBadJsonAndNoAttributesForAnEmptyObject()
	{
		UnityPlayerActivity activity = launch();
		// Input that cannot be parsed sends no event at all, while {} still sends the event, with
		// an empty map.
		activity.postMessage_PYH("bad", "not json");
		assertTrue(MobclickAgent.events.isEmpty());
		activity.postMessage_PYH("empty", "{}");
		assertEquals("empty", MobclickAgent.events.get(0).getKey());
		assertTrue(MobclickAgent.events.get(0).getValue().isEmpty());
	}

	@Test public void interstitialTurnsAlternateAndFallBackToUnity()
	{
		UnityPlayerActivity activity = launch();
		activity.showInterstitialAd_PYH();
		// Count 1 is Google's turn, so no Unity show has started yet.
		assertEquals(1, logged("TAG", "The ad was shown."));
		assertFalse(unityShown("video"));
		// Runs the interstitial's posted dismissal before the next request is made.
		idle();
		ShadowLog.clear();
		activity.showInterstitialAd_PYH();
		// Unity's turn: its start is logged at once, before any idle().
		assertTrue(unityShown("video"));
		idle();
		// The interstitial uses the "video" placement, and finishing it must not send the reward.
		assertFalse(rewardSent());
		// Google's turn again, but the shown interstitial was used up: Unity shows, Google loads.
		ShadowLog.clear();
		activity.showInterstitialAd_PYH();
		assertTrue(unityShown("video"));
		idle();
		assertEquals(0, logged("TAG", "The ad was shown."));
		// The stub posts its load, so the onAdLoaded line appears only after idle().
		assertEquals(1, logged(APP, "createAndLoadInterstitialAd onAdLoaded"));
	}

	@Test public void rewardedTurnsAlternateAndAnotherRequestWhileShowingIsIgnored()
	{
		UnityPlayerActivity activity = launch();
		activity.showRewardedVideoAd_PYH();
		// This second call arrives while the first Google video is still showing and must be
		// ignored, so only one showed callback is logged.
		activity.showRewardedVideoAd_PYH();
		assertEquals(1, logged(APP, "onAdShowedFullScreenContent"));
		assertFalse(unityShown("rewardedVideo"));
		// Lets the stub grant the Google reward and dismiss the video before Unity's turn.
		idle();
		ShadowLog.clear();
		activity.showRewardedVideoAd_PYH();
		assertTrue(unityShown("rewardedVideo"));
		idle();
		assertTrue(rewardSent());
		// Unity's finish clears showingVideo, so later requests are not ignored.
		assertFalse(UnityPlayerActivity.showingVideo);
	}

	@Test public void aFailedGoogleRewardedShowDoesNotBlockTheNextRequest()
	{
		UnityPlayerActivity activity = launch();
		// Pretends a show is in progress; the failure callback must clear this, or the request
		// below would be ignored.
		UnityPlayerActivity.showingVideo = true;
		FullScreenContentCallback callback = ReflectionHelpers.getField(activity, "mFullScreenContentCallback");
		// Called directly through the activity's field, because the stubs never report a failed
		// show themselves.
		callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
		activity.showRewardedVideoAd_PYH();
		assertTrue(unityShown("rewardedVideo"));
	}

	@Test public void turnsFallBackToGoogleWhileUnityIsNotReady()
	{
		// create() alone runs no looper task, so the Google loads and Unity's initialization are
		// still queued.
		UnityPlayerActivity activity = controller().create().get();
		// The Google loads were started first, so they complete before Unity's initialization.
		shadowOf(Looper.getMainLooper()).runOneTask();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertFalse(UnityAds.isReady("video"));
		// Count 2 is Unity's turn, which has to fall back to Google while Unity is not ready.
		ReflectionHelpers.setStaticField(UnityPlayerActivity.class, "showInterstitialCount", 2);
		ReflectionHelpers.setStaticField(UnityPlayerActivity.class, "showVideoCount", 2);

		activity.showInterstitialAd_PYH();
		activity.showRewardedVideoAd_PYH();
		assertEquals(1, logged("TAG", "The ad was shown."));
		// The activity's own log line for the rewarded Google fallback.
		assertEquals(1, logged(APP, "-----22------>>showRewardedVideoAd: google"));
	}

	@Test public void withNoAdAToastSaysSoInTheLanguageAndTheNextRequestIsNotBlocked()
	{
		// No looper task has run, so neither network has an ad to show.
		UnityPlayerActivity activity = controller().create().get();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		activity.showRewardedVideoAd_PYH();
		assertEquals("暂时没有可播放的广告，请稍后再试！", ShadowToast.getTextOfLatestToast());
		Locale.setDefault(Locale.US);
		// If the first request had left showingVideo set, this call would be ignored and the
		// latest toast would still be the Chinese one.
		activity.showRewardedVideoAd_PYH();
		assertEquals("Videos could not be shown right now. Please try again later.", ShadowToast.getTextOfLatestToast());
	}

	@Test public void unityFinishRewardsOnlyACompletedRewardedVideo()
	{
		UnityPlayerActivity activity = launch();
		// The listener the activity registered with UnityAds, read by reflection so that finishes
		// can be fed in without a show.
		IUnityAdsListener listener = ReflectionHelpers.getField(activity, "mIUnityAdsListener");
		UnityPlayerActivity.showingVideo = true;
		// Neither a skipped rewardedVideo nor a completed "video" may send the reward, but these
		// finishes must still clear showingVideo.
		listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
		listener.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
		assertFalse(rewardSent());
		assertFalse(UnityPlayerActivity.showingVideo);
		// Only a COMPLETED finish on rewardedVideo sends Callback_RewardAd to the game.
		listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
		assertTrue(rewardSent());
	}
}
