/*
 * Bridges AdMob interstitial callbacks to an IAdListener. A finished load shows the ad at once,
 * and open, close and load failure become onAdShow, onAdHide and onAdFailed. The error code is
 * dropped, and a null listener only skips the forwarding.
 */
package com.h.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

class MyAdmobListener extends AdListener {
	final PublisherInterstitialAd interstitial;
	final IAdListener listener;

	MyAdmobListener(PublisherInterstitialAd interstitial, IAdListener listener) {
		this.interstitial = interstitial;
		this.listener = listener;
	}

	@Override
	public void onAdLoaded() {
		interstitial.show();
	}

	@Override
	public void onAdOpened() {
		if (listener != null)
			listener.onAdShow();
	}

	@Override
	public void onAdClosed() {
		if (listener != null)
			listener.onAdHide();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		if (listener != null)
			listener.onAdFailed();
	}
}
