package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player (not rebuilt here): logs each message the plugin sends to
 * the game and keeps them in order, as {object, method, message}.
 */
public class UnityPlayer {
	public static final List<String[]> messages = new ArrayList<String[]>();

	/**
	 * Unity calls the method on that scene object; this only logs and stores it.
	 */
	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + "(" + message + ")");
		messages.add(new String[] { object, method, message });
	}
}
