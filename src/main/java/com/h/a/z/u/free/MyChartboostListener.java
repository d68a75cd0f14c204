/*
 * Chartboost delegate for a free-coin request: an interstitial click computes the reward and then
 * reports success, and a failed load reports failure. Other delegate events keep the base
 * defaults.
 */
package com.h.a.z.u.free;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Chartboost interstitial: a click pays.
 */
class MyChartboostListener extends ChartboostDelegate {
	final IFreeAdCallback callback;
	final IFreeAdaptor adaptor;

	MyChartboostListener(IFreeAdCallback callback, IFreeAdaptor adaptor) {
		this.callback = callback;
		this.adaptor = adaptor;
	}

	@Override
	public void didClickInterstitial(String location) {
		adaptor.computeReward();
		callback.onSuccess();
	}

	@Override
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		callback.onFail();
	}
}
