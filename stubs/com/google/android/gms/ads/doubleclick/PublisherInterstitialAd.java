package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt here): a load with an ad
 * unit id reports loaded on the main looper, without one it fails; a loaded ad shown reports
 * opened. Clicks and closes come only from the user, through the listener.
 */
public class PublisherInterstitialAd {
	private String adUnitId = "";
	private AdListener listener;
	private boolean loaded = false;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public AdListener getAdListener() {
		return listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(PublisherAdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = adUnitId.length() > 0;
			if (loaded)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(3);
		});
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		final AdListener l = listener;
		new Handler(Looper.getMainLooper()).post(l::onAdOpened);
	}
}
