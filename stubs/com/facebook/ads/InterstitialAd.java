package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network's interstitial (an ad service, not rebuilt here): a load
 * with a placement id reports loaded on the main looper, without one it fails; a loaded ad shown
 * reports displayed. A destroyed ad reports nothing; clicks and dismissals come only from the user.
 */
public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded = false;
	private boolean destroyed = false;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (destroyed)
				return;
			loaded = placementId.length() > 0;
			if (loaded)
				listener.onAdLoaded(this);
			else
				listener.onError(this, AdError.NO_FILL);
		});
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!destroyed)
				listener.onInterstitialDisplayed(this);
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
