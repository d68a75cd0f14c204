/*
 * Relays all four IAdListener callbacks, including the view-carrying onAdHide, to the wrapped
 * listener, doing nothing when that listener is null. The manager and ad position are held in
 * final fields alongside it.
 */
package com.h.ads;

import android.view.View;

/**
 * Forwards each call of a house ad to the caller's listener.
 */
class MyLaunchListener implements IAdListener {
	final GameAdManager manager;
	final IAd.AD_POS pos;
	final IAdListener listener;

	MyLaunchListener(GameAdManager manager, IAd.AD_POS pos, IAdListener listener) {
		this.manager = manager;
		this.pos = pos;
		this.listener = listener;
	}

	@Override
	public void onAdShow() {
		if (listener != null)
			listener.onAdShow();
	}

	@Override
	public void onAdHide() {
		if (listener != null)
			listener.onAdHide();
	}

	/**
	 * The view is handed through as received, so the wrapped listener gets the same View object.
	 */
	@Override
	public void onAdHide(View view) {
		if (listener != null)
			listener.onAdHide(view);
	}

	@Override
	public void onAdFailed() {
		if (listener != null)
			listener.onAdFailed();
	}
}
