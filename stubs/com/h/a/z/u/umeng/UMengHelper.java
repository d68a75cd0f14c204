package com.h.a.z.u.umeng;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the UMeng analytics service (not rebuilt here): logs the calls.
 */
public final class UMengHelper {
	public static void onCreate(Context context, JSONObject data) {
		Log.i("UMeng", "onCreate " + data);
	}

	public static void onKillProcess(Context context) {
		Log.i("UMeng", "onKillProcess");
	}
}
