/*
 * A CountDownTimer that ignores ticks; when it finishes it calls show again, but only while the
 * static BannerManager.isShowing flag is true.
 */
package com.h.ads;

import android.os.CountDownTimer;

/**
 * Brings a hidden banner back when it ends.
 */
class BannerTimer extends CountDownTimer {
	final BannerManager manager;

	BannerTimer(BannerManager manager, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.manager = manager;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		if (BannerManager.isShowing)
			manager.show();
	}
}
