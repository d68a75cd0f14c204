/*
 * Passes a Facebook banner's load on to the ad's callback, if one is set, and closes the ad on
 * error; clicks are ignored.
 */
package com.h.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
	final FacebookBannerAd ad;

	FacebookBannerListener(FacebookBannerAd ad) {
		this.ad = ad;
	}

	@Override
	public void onAdLoaded(Ad a) {
		if (ad.callback != null)
			ad.callback.onAdLoaded();
	}

	@Override
	public void onError(Ad a, AdError error) {
		ad.close();
	}

	@Override
	public void onAdClicked(Ad a) {
	}
}
