/*
 * A CountDownTimer whose ticks do nothing; when it finishes it clears the manager's requesting
 * flag, which it can reach as a class in the same package.
 */
package com.h.a.z.u.free;

import android.os.CountDownTimer;

/**
 * Releases the manager's request when it ends.
 */
class FallbackTimer extends CountDownTimer {
	final FreeCoinManager manager;

	FallbackTimer(FreeCoinManager manager, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.manager = manager;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		manager.requesting = false;
	}
}
