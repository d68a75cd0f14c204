/*
 * Logging under the tag "Plugin", plus a helper that opens the store link.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.h.a.z.u.df.PluginConfig;

public final class PluginUtils {

	public static void println(String message) {
		Log.i("Plugin", message);
	}

	/**
	 * Opens the app's page in the store.
	 */
	public static void rate(Activity activity) {
		// Joins PluginConfig.GOOGLE_SCHEME with the package name and opens the result with
		// ACTION_VIEW.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(PluginConfig.GOOGLE_SCHEME + activity.getPackageName())));
	}
}
