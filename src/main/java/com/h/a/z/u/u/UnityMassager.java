package com.h.a.z.u.u;

import com.unity3d.player.UnityPlayer;

/**
 * Sends messages to the plugin's receiver object in the Unity game.
 */
public final class UnityMassager {
	public static final String RECEIVER = "PluginReceiver";

	public static void Send(String method, String message) {
		UnityPlayer.UnitySendMessage(RECEIVER, method, message);
	}
}
