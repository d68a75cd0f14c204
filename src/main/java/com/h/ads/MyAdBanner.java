/*
 * Eager singleton BaseInterstitialAd; the private constructor blocks other instances.
 */
package com.h.ads;

public class MyAdBanner extends BaseInterstitialAd {
	private static final MyAdBanner instance = new MyAdBanner();

	public static MyAdBanner getInstance() {
		return instance;
	}

	private MyAdBanner() {
	}
}
