package com.h.ads;

public interface AdCallback {
	/**
	 * The banner has loaded.
	 */
	void onAdLoaded();
}
