/*
 * Hosts the Unity player as the whole content view and forwards Android lifecycle, configuration,
 * key and touch events to it, while running ads from Google Mobile Ads and Unity Ads and reporting
 * analytics events to Umeng. onCreate builds the player, stores this activity in the static
 * sInstance and only then initializes Google ads, Unity Ads and Umeng, in that order. The static
 * show methods all go through sInstance, so they work only after onCreate has run. Interstitial
 * and rewarded requests alternate between the two networks using static counters and fall back to
 * the other network when the chosen one has nothing ready. Rewards reach the game through
 * UnitySendMessage, and the static showingVideo flag allows one rewarded video at a time.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.log.DeviceLog;
import com.unity3d.services.core.misc.Utilities;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UnityPlayer is built with this activity as its lifecycle listener, so its unload and quit
 * notifications arrive in the two callbacks below.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	/**
	 * Assigned in onCreate before any ad setup, because createAndLoadBannerAd builds its AdViews
	 * from it. Every static entry point dereferences it, so calling one before onCreate throws a
	 * NullPointerException.
	 */
	private static UnityPlayerActivity sInstance;

    protected UnityPlayer mUnityPlayer;

	/**
	 * Used by the _PYH wrappers, while TAG marks logs from the static methods and ad callbacks.
	 */
	public final String TAG1 = "-------android------->>";

	private static final String TAG = "-----------AppActivity";

	// Your ad unit id. Replace with your actual ad unit id.
	private static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";//横幅Ad，小
	private static final String ADMOB_INTER_ID = "YOUR_ADMOB_INTERSTITIAL_ID";//插屏广告
	private static final String ADMOB_REWARDEDVIDEO_ID = "YOUR_ADMOB_REWARDED_VIDEO_ID";//激励视频
	private static final String UNITYADS_ID = "YOUR_UNITY_GAME_ID";//unity
	/**
	 * Unity Ads placement names, passed to isReady and show and compared against the placement
	 * reported to onUnityAdsFinish.
	 */
	private static final String UNITYADS_INTERSTIAL = "video";
	private static final String UNITYADS_REWARDEDVIDEO = "rewardedVideo";

	private static final String UM_APPKEY = "YOUR_UMENG_APP_KEY";//友盟

	/**
	 * Both AdViews are created once in createAndLoadBannerAd and only have their visibility
	 * toggled after that.
	 */
	private AdView mAdMobBanner;
	/**
	 * Null whenever no loaded ad is held. A null value makes the show methods fall back to Unity
	 * or start a new load.
	 */
	private InterstitialAd mInterstitialAd;
	private RewardedAd mRewardedAd;
	protected AdView mAdMobMRect;

	//切换插屏广告
	private static int showInterstitialCount = 1;
	//切换视频广告
	private static int showVideoCount = 1;
	/**
	 * Set in showRewardedVideoAd before the work is posted to the UI thread, and cleared by the
	 * Google callbacks, by onUnityAdsFinish, or when neither network has an ad.
	 */
	static boolean showingVideo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// A window feature must be requested before any content is set, so this runs first, even
		// ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// The command line goes through the overridable hook and is written back into the
		// launching intent before the player is constructed.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);
		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// Set before the ad SDKs start, since their setup and later callbacks reach the activity
		// through this field.
		sInstance = this;

		//初始化googleAd
		initGoogleAdmob();

		//初始化unityAds
		initUnityAds();

		//初始化友盟SDK
		initUMSdk();
	}

	@Override
	public void onUnityPlayerUnloaded()
	{
		// When the player unloads, the task is moved to the background and the activity is not
		// finished.
		moveTaskToBack(true);
	}

	@Override
	public void onUnityPlayerQuitted()
    {}

	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// Replacing the stored intent makes later getIntent calls return this newest one, not the
		// original launch intent.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
	}

	@Override protected void onDestroy ()
	{
		// Unregisters the listener added in initUnityAds, so Unity Ads stops calling back into a
		// destroyed activity.
		UnityAds.removeListener(mIUnityAdsListener);
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is treated as low memory. Other trim levels reach only
		// the superclass.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to the player. All other key events take the normal
		// dispatch path, which ends in onKeyDown and onKeyUp below, and those inject them too.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * The player's return value tells Android whether the event was consumed.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)    { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)  { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event)         { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

	/**
	 * Each _PYH method logs under TAG1 and delegates to the static method of the same base name,
	 * which acts on sInstance rather than on this.
	 */
	public void showBannerAd_PYH(boolean bShow) {

		Log.i(TAG1, "showBannerAd：" + bShow);
		showBannerAd(bShow);
	}

	public void showRectAd_PYH(boolean bShow){
		Log.i(TAG1, "ShowRectAd:" + bShow);
		showRectAd(bShow);
	}

	public void showInterstitialAd_PYH() {

		Log.i(TAG1, "ShowInterstitialAd");
		showInterstitialAd();
	}

	public void showRewardedVideoAd_PYH() {

		Log.i(TAG1, "ShowRewardedVideoAd");
		showRewardedVideoAd();
	}

	public void Callback_RewardAd() {

		// Sends a call with an empty argument to the Callback_RewardAd method of the Nativebridge
		// object in the Unity scene. It is reached from the Google reward listener and from a
		// completed Unity rewarded video.
		UnityPlayer.UnitySendMessage("Nativebridge", "Callback_RewardAd", "");
	}

	public void showTips_PYH(String msg){

		Log.i(TAG1, "ShowTips: " + msg);
		showTips(msg);
	}

	public boolean isEnglish_PYH(){
		Log.i(TAG1, "IsEnglish");
		return isEnglish();
	}

	public void postMessage_PYH(String eventId, String msg){
		Log.i(TAG1, "postMessage: " + eventId + msg);
		postMessage(eventId, msg);
	}

	/**
	 * Visibility is changed on the UI thread because views may only be touched there. GONE also
	 * frees the banner's layout space, and the banner has been loading since onCreate.
	 */
	public static void showBannerAd(final boolean bShow) {

		Log.i(TAG, "===showBannerAd: " + bShow);
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Show the Google ad.
				sInstance.mAdMobBanner.setVisibility(bShow ? View.VISIBLE : View.GONE);
			}
		});
	}

	public static void showRectAd(final boolean bShow){
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "run: showRectAd");
				sInstance.mAdMobMRect.setVisibility(bShow ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * Interstitials alternate networks. The counter starts at 1, so the first call makes it 2 and
	 * tries Google, and the second makes it 3 and tries Unity. If the chosen network has nothing
	 * ready, the code after the switch takes over.
	 */
	public static void showInterstitialAd() {

		showInterstitialCount++;
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (showInterstitialCount % 2){
					case 0:
						//show google AD
						if (sInstance.mInterstitialAd != null) {
							sInstance.mInterstitialAd.show(sInstance);
							return;
						}
						break;
					case 1:
						//show unity AD
						if(UnityAds.isReady(UNITYADS_INTERSTIAL)){
							UnityAds.show(sInstance, UNITYADS_INTERSTIAL, sInstance.mIUnityAdsShowListener);
							return;
						}
						break;
				}

				// Fallback. For example, with the count at 3 and Unity not ready but a Google ad
				// loaded, the Google ad is shown. With the count at 2 and no Google ad, this
				// reaches the else branch, starts a Google load and tries Unity.
				if (sInstance.mInterstitialAd != null) {
					sInstance.mInterstitialAd.show(sInstance);
				} else {
					// The interstitial's own dismissal and failure callbacks only clear the
					// reference, so a new Google interstitial is requested here when a call finds
					// none.
					sInstance.createAndLoadInterstitialAd();

					//show unity AD
					if(UnityAds.isReady(UNITYADS_INTERSTIAL)){
						UnityAds.show(sInstance, UNITYADS_INTERSTIAL, sInstance.mIUnityAdsShowListener);
						return;
					}
				}
			}
		});
	}

	/**
	 * Rewarded videos alternate the same way. showVideoCount goes 1→2 on the first call, which
	 * tries Google, then 2→3 on the next, which tries Unity. The counter and showingVideo change
	 * on the calling thread before the work is posted.
	 */
	public static void showRewardedVideoAd() {
		// Only one rewarded video at a time. The flag is cleared by Google dismissal, reward or a
		// failed show, by onUnityAdsFinish, or below when no source has an ad.
		if(showingVideo){
			return;
		}

		showVideoCount++;
		showingVideo = true;

		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				switch (showVideoCount % 2){
					case 0:
						//show google AD
						Log.i(TAG, "-----11------>>showRewardedVideoAd: google");
						if (sInstance.mRewardedAd != null){
							// The shared callback is attached before each show, so a dismissal
							// clears showingVideo and starts the next load.
							sInstance.mRewardedAd.setFullScreenContentCallback(sInstance.mFullScreenContentCallback);
							sInstance.mRewardedAd.show(sInstance, sInstance.mOnUserEarnedRewardListener);
							return;
						}
						break;
					case 1:
						//show unity AD
						Log.i(TAG, "-----11------>>showRewardedVideoAd: unity");
						if(UnityAds.isReady(UNITYADS_REWARDEDVIDEO)){
							UnityAds.show(sInstance, UNITYADS_REWARDEDVIDEO, sInstance.mIUnityAdsShowListener);
							return;

						}
						break;
				}

				if (sInstance.mRewardedAd != null) {
					Log.i(TAG, "-----22------>>showRewardedVideoAd: google");
					sInstance.mRewardedAd.setFullScreenContentCallback(sInstance.mFullScreenContentCallback);
					sInstance.mRewardedAd.show(sInstance, sInstance.mOnUserEarnedRewardListener);
				} else {
					// Here mRewardedAd is null, so createAndLoadRewardedAd really starts a load,
					// which completes asynchronously and can serve only a later call.
					sInstance.createAndLoadRewardedAd();

					//show unity AD
					if(UnityAds.isReady(UNITYADS_REWARDEDVIDEO)){
						Log.i(TAG, "-----22------>>showRewardedVideoAd: unity");
						UnityAds.show(sInstance, UNITYADS_REWARDEDVIDEO, sInstance.mIUnityAdsShowListener);
						return;
					}

					// Reached only when neither network can play. Clearing the flag lets the next
					// call try again. The toast text is chosen by whether the default locale's
					// language is "zh".
					showingVideo = false;

					if("zh".equals(Locale.getDefault().getLanguage())){
						Toast.makeText(sInstance, "暂时没有可播放的广告，请稍后再试！",Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(sInstance,"Videos could not be shown right now. Please try again later.",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	public static boolean isEnglish(){
		// True for every language other than Chinese, not only English. For example, "fr" returns
		// true.
		return !"zh".equals(Locale.getDefault().getLanguage());
	}

	public static void showTips(final String msg){
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, msg);
				Toast.makeText(sInstance, msg,Toast.LENGTH_SHORT).show();
			}
		});
	}


	// Called when a rewarded ad has granted its reward.
	public void nativeOnAdRewardDismissed() {
		Callback_RewardAd();
	}

	/**
	 * Parses msg as a JSON object and copies each top-level key and value into a map for Umeng's
	 * onEventObject under eventId. For example, {"level":3,"mode":"hard"} becomes level=3 and
	 * mode="hard". Nested objects stay as JSON types. If msg is not valid JSON, the stack trace is
	 * printed and no event is sent.
	 */
	public static void postMessage(String eventId, String msg){
		Log.i(TAG, "postMessage: " + eventId + "," +  msg);
		JSONObject json;

		try{
			json = new JSONObject(msg);
			Map<String, Object> m = new HashMap<String,Object>();
			Iterator<String> iterator = json.keys();

			while(iterator.hasNext()){
				String key = iterator.next();
				m.put(key, json.get(key));
			}
			MobclickAgent.onEventObject(sInstance, eventId, m);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}


	private void initUMSdk(){
		/*
		 * 设置came必填参数
		 * context 当前宿主进程的ApplicationContext上下文
		 * appKey 你的应用申请的Appkey
		 * channel 渠道名称
		 * deviceType 设备类型，包括手机：UMConfigure.DEVICE_TYPE_PHONE，平板：UMConfigure.DEVICE_TYPE_BOX。
		 * pushSecret push密钥
		*/
		UMConfigure.init(this, UM_APPKEY, "android", UMConfigure.DEVICE_TYPE_PHONE, null);
		// Umeng is initialized with the channel "android", the phone device type and no push
		// secret. Page views are then collected automatically and SDK logging is switched on.
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

		/**
		 * 设置组件化的Log开关
		 * 参数: boolean 默认为false，如需查看LOG设置为true
		 */
		UMConfigure.setLogEnabled(true);

		UMConfigure.setProcessEvent(true);
	}

	// Start Google Admob Module Code =================================================================
	private void initGoogleAdmob() {
		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		createAndLoadBannerAd();
		createAndLoadInterstitialAd();
		createAndLoadRewardedAd();

	}

	/**
	 * Builds two AdViews with the same unit ID: a smart banner fixed at the bottom centre and a
	 * medium rectangle in the screen centre. addContentView lays both over the Unity view. Both
	 * start GONE until showBannerAd or showRectAd makes them visible.
	 */
	private void createAndLoadBannerAd() {
		// Define layout params for the banner ad view - put it at the bottom.
		FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bannerParams.gravity = (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		mAdMobBanner = new AdView(sInstance);
		mAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		mAdMobBanner.setAdUnitId(ADMOB_BANNER_ID);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdMobBanner.loadAd(adRequest);
		addContentView(mAdMobBanner, bannerParams);
		mAdMobBanner.setVisibility(View.GONE);

		//MRect
		bannerParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bannerParams.gravity=Gravity.CENTER;
		mAdMobMRect = new AdView(sInstance);
		mAdMobMRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
		mAdMobMRect.setAdUnitId(ADMOB_BANNER_ID);
		mAdMobMRect.setVisibility(View.GONE);
		adRequest = new AdRequest.Builder().build();
		mAdMobMRect.loadAd(adRequest);
		addContentView(mAdMobMRect, bannerParams);
	}

	private void createAndLoadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// The load is asynchronous. The ad is stored only in onAdLoaded, so a show call made
		// before then still finds mInterstitialAd null.
		InterstitialAd.load(this, ADMOB_INTER_ID, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						mInterstitialAd = interstitialAd;
						Log.i(TAG, "createAndLoadInterstitialAd onAdLoaded");
						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd = null;
								Log.d("TAG", "The ad was dismissed.");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd = null;
								Log.d("TAG", "The ad failed to show.");
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								Log.d("TAG", "The ad was shown.");
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						Log.i(TAG, loadAdError.getMessage());
						// Handle the error
						mInterstitialAd = null;
						String error =
								String.format(
										"domain: %s, code: %d, message: %s",
										loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

					}
				});
	}

	private void createAndLoadRewardedAd() {
		// Loads only when no rewarded ad is held, so the calls from showRewardedVideoAd and from
		// the dismissal callback never replace an ad that is already loaded.
		if(mRewardedAd==null){
			// The request configuration is global to the Mobile Ads SDK and applies to the
			// requests made after it, including this load.
			MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
					.setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
			AdRequest adRequest = new AdRequest.Builder().build();

			Log.i(TAG, "createAndLoadRewardedAd: ");
			RewardedAd.load(this, ADMOB_REWARDEDVIDEO_ID, adRequest, new RewardedAdLoadCallback() {
				@Override
				public void onAdLoaded(@NonNull RewardedAd ad) {
					Log.d(TAG, "video onAdLoaded");
					mRewardedAd = ad;
				}

				@Override
				public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
					Log.d(TAG, "video onAdFailedToLoad" + loadAdError);

					Log.d(TAG, loadAdError.getMessage());
					mRewardedAd = null;
				}

			});
		}
	}

	/**
	 * A single callback instance is shared by every rewarded ad. It is built when the activity is
	 * constructed, before onCreate runs.
	 */
	private FullScreenContentCallback mFullScreenContentCallback =
		new FullScreenContentCallback() {

			@Override
			public void onAdShowedFullScreenContent() {
				Log.d(TAG, "onAdShowedFullScreenContent");
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when fullscreen content failed to show.
				Log.d(TAG, "onAdFailedToShowFullScreenContent");
				// A failed show drops the ad and clears showingVideo. The next rewarded request
				// then falls back to Unity and starts a new Google load.
				showingVideo = false;
				mRewardedAd = null;
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Called when fullscreen content is dismissed.
				Log.d(TAG, "onAdDismissedFullScreenContent");
				// Dismissal ends the video. The flag is cleared, the used ad dropped and a
				// replacement requested, so a later Google turn has an ad ready.
				showingVideo = false;
				mRewardedAd = null;
				sInstance.createAndLoadRewardedAd();
			}
		};

	/**
	 * Handles the reward when Google grants it. This can fire before dismissal, so showingVideo is
	 * cleared here as well as in onAdDismissedFullScreenContent.
	 */
	private OnUserEarnedRewardListener mOnUserEarnedRewardListener = new OnUserEarnedRewardListener() {
		@Override
		public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
			Log.d("TAG", "The user earned the reward.");
			showingVideo = false;
			sInstance.nativeOnAdRewardDismissed();
		}
	};

	private void initUnityAds(){
		// The listener is registered before initialize, so ready and finish events that come
		// during or after initialization reach it. The false argument turns test mode off.
		UnityAds.addListener(mIUnityAdsListener);
		UnityAds.initialize(sInstance, UNITYADS_ID , false, new IUnityAdsInitializationListener() {
			@Override
			public void onInitializationComplete() {
				Log.i(TAG, "onInitializationComplete: ");
			}

			@Override
			public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
				Log.i(TAG, "onInitializationFailed: [" + unityAdsInitializationError + "] " + s);
			}
		});

	}

	/**
	 * The legacy Unity Ads listener. onUnityAdsReady only logs by placement name, and
	 * onUnityAdsFinish is the one that affects state.
	 */
	private final IUnityAdsListener mIUnityAdsListener = new IUnityAdsListener() {
		@Override
		public void onUnityAdsReady(final String zoneId) {
			DeviceLog.debug("onUnityAdsReady: " + zoneId);
			Log.i("UnityAds------", "--------------onUnityAdsReady: "+ zoneId);

			// Runs through Unity Ads' UI-thread helper. Each case only writes a log line.
			Utilities.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					//Test
					switch (zoneId) {
						case "video":
						case "defaultZone":
						case "defaultVideoAndPictureZone":
							Log.i("UnityAds------", "--------------video Ready");
							break;
						case "rewardedVideo":
						case "rewardedVideoZone":
						case "incentivizedZone":
							Log.i("UnityAds------", "--------------rewardedVideo Ready");

							break;
						case "interstitial":
							Log.i("UnityAds------", "--------------interstitial Ready");
							break;
					}
					//Test end
				}
			});
		}

		@Override
		public void onUnityAdsStart(String zoneId) {
			Log.i("UnityAds------", "--------------onUnityAdsStart: "+ zoneId);
			DeviceLog.debug("onUnityAdsStart: " + zoneId);

		}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
			DeviceLog.debug("onUnityAdsFinish: " + zoneId + " - " + result);
			// Any finished placement, interstitial included, clears the rewarded-video flag.
			showingVideo = false;
			// 可跳过视频
			if(zoneId.equals(UNITYADS_REWARDEDVIDEO) && result == UnityAds.FinishState.COMPLETED){
				Log.i(TAG, "onUnityAdsFinish: ---------->>>finish:"+result);
				nativeOnAdRewardDismissed();
			}
			Log.i("onUnityAdsFinish--", "-------onUnityAdsFinish：" + zoneId);
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

			DeviceLog.debug("onUnityAdsError: " + error + " - " + message);
			Log.i("UnityAds------", "--------------onUnityAdsError");

		}

		private void toast(String message, String logMessage) {
		}
	};

	/**
	 * Passed to every UnityAds.show call, but all its methods are empty. showingVideo and rewards
	 * for Unity are handled only in mIUnityAdsListener's onUnityAdsFinish.
	 */
	private IUnityAdsShowListener mIUnityAdsShowListener = new IUnityAdsShowListener() {
		@Override
		public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

		}

		@Override
		public void onUnityAdsShowStart(String placementId) {

		}

		@Override
		public void onUnityAdsShowClick(String placementId) {

		}

		@Override
		public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

		}
	};

	// End Google Admob Module Code =================================================================
}
