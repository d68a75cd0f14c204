package com.h.ads;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

/**
 * AdColony video listener: the end of the video hides the ad.
 */
class MyListener implements AdColonyAdListener {
	final IAdListener listener;

	MyListener(IAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
	}

	/**
	 * Any finished attempt counts as the ad hiding; a start is ignored, so no onAdShow is sent.
	 */
	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		if (listener != null)
			listener.onAdHide();
	}
}
