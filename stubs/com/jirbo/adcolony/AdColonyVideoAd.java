package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdColony SDK's video ad: on the main looper, a video of a configured zone
 * reports started, then finished and shown; any other reports finished, not shown.
 */
public class AdColonyVideoAd extends AdColonyAd {
	private final String zoneId;
	private AdColonyAdListener listener;
	private boolean canceled = false;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Plays no video, unlike AdColony, which shows one full-screen.
	 */
	public void show() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (canceled)
				return;
			if (AdColony.isConfigured(zoneId)) {
				listener.onAdColonyAdStarted(this);
				shown = true;
			}
			listener.onAdColonyAdAttemptFinished(this);
		});
	}

	public void canceled() {
		canceled = true;
	}
}
