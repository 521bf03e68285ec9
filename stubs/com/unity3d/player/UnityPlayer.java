// Stand-in for the Unity engine's UnityPlayer: only the members this plug-in uses.
// Unity brings the real class; this one is compiled for the tests and the start, and left out of the jar.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	public static Activity currentActivity;

	// Logs what the game object would receive, so a run or a test can read it.
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
	}
}
