/*
 * Countdown that, when it finishes, shows one chosen provider's interstitial at the custom
 * position. It calls the provider directly rather than going through InterstitialAdManager. So the
 * manager's enabled flag, loading guard and per-position settings are not consulted.
 */
package com.h.ads;

import android.os.CountDownTimer;

/**
 * 倒计时结束后显示指定类型的插屏广告
 */
class InterstitialCountdownTimer extends CountDownTimer {
	final NaActivity activity;
	final int type;
	final IAdListener listener;

	InterstitialCountdownTimer(NaActivity activity, long totalMillis,
			long interval, int type, IAdListener listener) {
		super(totalMillis, interval);
		this.activity = activity;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void onFinish() {
		switch (type) {
		case 5:
			AdmobInterstitialAd.getInstance().show(listener,
					IAd.AD_POS.GAME_CUSTOM);
			break;
		case 6:
			FacebookInterstitialAd.getInstance().show(listener,
					IAd.AD_POS.GAME_CUSTOM);
			break;
		case 7:
			ChartboostInterstitialAd.getInstance().show(listener,
					IAd.AD_POS.GAME_CUSTOM);
			break;
		case 8:
			AdColonyInterstitial.getInstance().show(listener,
					IAd.AD_POS.GAME_CUSTOM);
			break;
		// Types outside 5 to 8 show nothing.
		default:
			break;
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
