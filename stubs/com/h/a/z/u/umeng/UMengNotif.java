package com.h.a.z.u.umeng;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the UMeng push service (not rebuilt here): logs the call.
 */
public final class UMengNotif {
	public static void onCreate(Activity activity) {
		Log.i("UMeng", "push onCreate");
	}
}
