package com.h.a.z.u;

import android.os.CountDownTimer;

import com.h.ads.IAd;

/**
 * Shows the start interstitial when the launch's delay is over.
 */
class LaunchTimer extends CountDownTimer {
	final LaunchTask task;

	LaunchTimer(LaunchTask task, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.GAME_START);
	}
}
