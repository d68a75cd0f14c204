/*
 * When SoloHelper reports no offer, asks the owning InterstitialAdManager to preload, passing
 * null.
 */
package com.h.ads;

import com.h.a.z.u.solo.SoloHelper;

class SoloPlayListener implements SoloHelper.IPlayListener {
	final InterstitialAdManager owner;

	SoloPlayListener(InterstitialAdManager owner) {
		this.owner = owner;
	}

	@Override
	public void onNoOffer() {
		owner.preload(null);
	}
}
