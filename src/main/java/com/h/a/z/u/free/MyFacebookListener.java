/*
 * Facebook interstitial listener for a free-coin request. Loading shows the ad at once, display
 * toasts the adaptor's message, a click computes the reward and reports success, and any error
 * reports failure.
 */
package com.h.a.z.u.free;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.h.a.z.u.u.CommonUtil;

/**
 * Facebook interstitial: a click pays.
 */
class MyFacebookListener implements InterstitialAdListener {
	final InterstitialAd interstitial;
	final IFreeAdCallback callback;
	final IFreeAdaptor adaptor;

	MyFacebookListener(InterstitialAd interstitial, IFreeAdCallback callback, IFreeAdaptor adaptor) {
		this.interstitial = interstitial;
		this.callback = callback;
		this.adaptor = adaptor;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		interstitial.show();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		CommonUtil.Toast(adaptor.getClickMessage(), true);
	}

	@Override
	public void onAdClicked(Ad ad) {
		adaptor.computeReward();
		callback.onSuccess();
	}

	@Override
	public void onError(Ad ad, AdError error) {
		callback.onFail();
	}

	/**
	 * Dismissal does nothing, so closing the ad without a click reports neither success nor
	 * failure.
	 */
	@Override
	public void onInterstitialDismissed(Ad ad) {
	}
}
