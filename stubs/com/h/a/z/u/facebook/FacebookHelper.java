package com.h.a.z.u.facebook;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook sign-in service (not rebuilt here): nobody is signed in.
 */
public final class FacebookHelper {
	public interface ILoginHandler {
		void onSuccess();

		void onError(String error);
	}

	public interface IShareHandler {
		void onSuccess();

		void onError(String error);
	}

	public interface IInviteHandler {
		void onSuccess();

		void onError(String error);
	}

	public static String getId() {
		return "";
	}

	public static void onCreate(Activity activity, JSONObject config) {
		Log.i("Facebook", "onCreate " + config);
	}
}
