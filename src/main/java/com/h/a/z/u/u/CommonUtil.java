/*
 * Static helpers that share one Context, set by Facade.init, and one Random: toasts posted to the
 * main looper, a connectivity check, a weighted random pick, and the current screen orientation.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.Random;

public final class CommonUtil {
	public static Context context;

	private static final Random random = new Random();

	/**
	 * Shows the message as a toast on the UI thread of context.
	 */
	public static void Toast(final String message, final boolean longToast) {
		// Posting through a main-looper Handler lets any thread show a toast; context must be set
		// first.
		new Handler(context.getMainLooper()).post(() -> android.widget.Toast.makeText(context, message,
				longToast ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show());
	}

	public static boolean isDeviceOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, info is null, which counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * A random index, each index drawn in proportion to its weight.
	 */
	public static int fetchInRating(float[] weights) {
		float sum = 0;
		for (float w : weights)
			sum += w;
		// Example: for weights {1, 3} the sum is 4; if r is 2.5, it becomes 1.5 after index 0 and
		// -1.5 after index 1, so 1 is returned.
		float r = random.nextFloat() * sum;
		for (int i = 0; i < weights.length; i++) {
			r -= weights[i];
			if (r < 0)
				return i;
		}
		// Reached when float rounding leaves r at zero or above; an empty array returns -1.
		return weights.length - 1;
	}

	public static int getScreenOrientation(Activity activity) {
		return activity.getResources().getConfiguration().orientation;
	}
}
