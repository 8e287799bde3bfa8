// Stand-in for the Unity engine's player view: no engine runs here. It takes its command line
// from the "unity" extra of the activity's intent, and logs each call that the activity forwards
// to it and each message sent to the game.
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Activity activity, IUnityPlayerLifecycleEvents lifecycleEvents)
	{
		super(activity);
		Log.i(TAG, "command line: " + activity.getIntent().getStringExtra("unity"));
	}

	public static void UnitySendMessage(String gameObject, String method, String argument)
	{
		Log.i(TAG, "message to the game: " + gameObject + " " + method + " \"" + argument + "\"");
	}

	public void newIntent(Intent intent)                      { Log.i(TAG, "newIntent: " + intent); }
	public void pause()                                       { Log.i(TAG, "pause"); }
	public void resume()                                      { Log.i(TAG, "resume"); }
	public void destroy()                                     { Log.i(TAG, "destroy"); }
	public void lowMemory()                                   { Log.i(TAG, "lowMemory"); }
	public void configurationChanged(Configuration newConfig) { Log.i(TAG, "configurationChanged: " + newConfig); }
	public void windowFocusChanged(boolean hasFocus)          { Log.i(TAG, "windowFocusChanged: " + hasFocus); }

	public boolean injectEvent(KeyEvent event)
	{
		Log.i(TAG, "injectEvent: " + event);
		return true;
	}

	public boolean injectEvent(MotionEvent event)
	{
		Log.i(TAG, "injectEvent: " + event);
		return true;
	}
}
