/*
 * Contract for an interstitial network: init with settings, show at a position with a listener,
 * report readiness, and follow lifecycle calls.
 */
package com.h.ads;

import android.app.Activity;

import org.json.JSONObject;

public interface IInterstitialAd {
	void init(Activity activity, JSONObject settings);

	void show(IAdListener listener, IAd.AD_POS position);

	boolean isReady();

	String getName();

	void clear();

	void onDestroy();

	void onPause();

	void onResume();

	void onStart();

	void onStop();
}
