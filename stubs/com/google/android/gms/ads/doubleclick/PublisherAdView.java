package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): a load with an ad
 * unit id reports loaded on the main looper, without one it fails.
 */
public class PublisherAdView extends View {
	private String adUnitId = "";
	private AdListener listener;
	private boolean paused = false;

	public PublisherAdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignores the sizes in this stub, unlike the SDK, which uses them.
	 */
	public void setAdSizes(AdSize... sizes) {
	}

	public void loadAd(PublisherAdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId.length() > 0)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(3);
		});
	}

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
	}
}
