/*
 * Bridges AdMob interstitial events to a free-coin request. The ad is shown as soon as it loads,
 * opening it toasts the adaptor's message, leaving the application computes the reward and reports
 * success, and a failed load reports failure.
 */
package com.h.a.z.u.free;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.a.z.u.u.CommonUtil;

/**
 * AdMob interstitial: a click on the ad, which leaves the application, pays.
 */
class MyAdmobListener extends AdListener {
	final PublisherInterstitialAd interstitial;
	final IFreeAdCallback callback;
	final IFreeAdaptor adaptor;

	MyAdmobListener(PublisherInterstitialAd interstitial, IFreeAdCallback callback, IFreeAdaptor adaptor) {
		this.interstitial = interstitial;
		this.callback = callback;
		this.adaptor = adaptor;
	}

	@Override
	public void onAdLoaded() {
		interstitial.show();
	}

	@Override
	public void onAdOpened() {
		CommonUtil.Toast(adaptor.getClickMessage(), true);
	}

	@Override
	public void onAdLeftApplication() {
		// The returned reward is not used here, and onSuccess gets no arguments.
		adaptor.computeReward();
		callback.onSuccess();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		callback.onFail();
	}
}
