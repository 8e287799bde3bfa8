// Stand-in for the Unity engine's player callbacks: the two that UnityPlayerActivity implements.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents
{
	void onUnityPlayerUnloaded();

	void onUnityPlayerQuitted();
}
