package com.h.a.z.u.solo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Solo ad service (not rebuilt here): it has no offer, so a listener hears that
 * on the main looper.
 */
public final class SoloHelper {
	public interface IPlayListener {
		void onNoOffer();
	}

	public static void init(Activity activity, String aid, String sid) {
		Log.i("Solo", "init " + aid + " " + sid);
	}

	public static void gotoGooglePlay(IPlayListener listener) {
		new Handler(Looper.getMainLooper()).post(listener::onNoOffer);
	}
}
