/*
 * Turns Chartboost interstitial display, close and load failure into onAdShow, onAdHide and
 * onAdFailed on the given IAdListener. The location string and the impression error are ignored,
 * and a null listener receives nothing.
 */
package com.h.ads;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

class MyChartboostListener extends ChartboostDelegate {
	final IAdListener listener;

	MyChartboostListener(IAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void didDisplayInterstitial(String location) {
		if (listener != null)
			listener.onAdShow();
	}

	@Override
	public void didCloseInterstitial(String location) {
		if (listener != null)
			listener.onAdHide();
	}

	@Override
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		if (listener != null)
			listener.onAdFailed();
	}
}
