/*
 * Passes an AdMob banner's load on to the ad's callback, if one is set, and closes the ad when
 * loading fails.
 */
package com.h.ads;

import com.google.android.gms.ads.AdListener;

class AdmobBannerListener extends AdListener {
	final AdmobBannerAd ad;

	AdmobBannerListener(AdmobBannerAd ad) {
		this.ad = ad;
	}

	@Override
	public void onAdLoaded() {
		if (ad.loadedCallback != null)
			ad.loadedCallback.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		ad.close();
	}
}
