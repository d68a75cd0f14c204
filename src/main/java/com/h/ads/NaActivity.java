package com.h.ads;

import android.app.Activity;
import android.os.Bundle;

import com.h.a.z.u.Facade;

/**
 * The plugin's launcher: starts the plugin with the xData its intent carries.
 */
public class NaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "xdata" extra may be absent, in which case Facade.init gets null.
		Facade.init(this, getIntent().getStringExtra("xdata"), null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ads pause and resume with the activity, so neither manager runs while it is in the
		// background.
		InterstitialAdManager.getInstance().onPause();
		BannerManager.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		InterstitialAdManager.getInstance().onResume();
		BannerManager.getInstance().resume();
	}

	/**
	 * Shows the interstitial of the given type (5 AdMob, 6 Facebook, 7 Chartboost, 8 AdColony) after
	 * delayMillis.
	 */
	public void showInterstitialDelayed(long delayMillis, int type, IAdListener listener) {
		// Ticks every 1000 ms until delayMillis has passed.
		new InterstitialCountdownTimer(this, delayMillis, 1000, type, listener).start();
	}
}
