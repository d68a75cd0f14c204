package com.h.ads;

import android.view.View;

/**
 * Ends the manager's loading state when the ad shows or hides, and falls back when it fails.
 */
class InterstitialShowListener implements IAdListener {
	final InterstitialAdManager owner;
	final int mode;
	final IAdListener listener;

	InterstitialShowListener(InterstitialAdManager owner, int mode, IAdListener listener) {
		this.owner = owner;
		this.mode = mode;
		this.listener = listener;
	}

	@Override
	public void onAdShow() {
		owner.loading = false;
		if (listener != null)
			listener.onAdShow();
	}

	@Override
	public void onAdHide() {
		owner.loading = false;
		if (listener != null)
			listener.onAdHide();
	}

	@Override
	public void onAdHide(View view) {
		owner.loading = false;
		if (listener != null)
			listener.onAdHide(view);
	}

	@Override
	public void onAdFailed() {
		owner.preload(listener);
	}
}
