/*
 * Reports each finished AdColony video attempt to a free-coin callback; the start event does
 * nothing.
 */
package com.h.a.z.u.free;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

/**
 * AdColony video: a video watched to its end pays.
 */
class MyListener implements AdColonyAdListener {
	final IFreeAdCallback callback;
	final IFreeAdaptor adaptor;

	MyListener(IFreeAdCallback callback, IFreeAdaptor adaptor) {
		this.callback = callback;
		this.adaptor = adaptor;
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		// When shown() is true, the reward is computed and success is reported; otherwise failure
		// is reported.
		if (ad.shown()) {
			adaptor.computeReward();
			callback.onSuccess();
		} else {
			callback.onFail();
		}
	}
}
