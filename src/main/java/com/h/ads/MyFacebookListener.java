/*
 * Shows the Facebook interstitial as soon as it loads, then relays display, dismissal and errors
 * to the IAdListener as onAdShow, onAdHide and onAdFailed. Clicks are dropped, and each relay is
 * skipped when the listener is null.
 */
package com.h.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class MyFacebookListener implements InterstitialAdListener {
	final InterstitialAd interstitial;
	final IAdListener listener;

	MyFacebookListener(InterstitialAd interstitial, IAdListener listener) {
		this.interstitial = interstitial;
		this.listener = listener;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Showing from inside the load callback means the caller never makes a separate show call;
		// loading alone puts the ad on screen.
		interstitial.show();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		if (listener != null)
			listener.onAdShow();
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		if (listener != null)
			listener.onAdHide();
	}

	@Override
	public void onError(Ad ad, AdError error) {
		if (listener != null)
			listener.onAdFailed();
	}

	@Override
	public void onAdClicked(Ad ad) {
	}
}
