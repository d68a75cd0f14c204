/*
 * Drives Chartboost interstitials through a singleton that forwards activity lifecycle events to
 * the SDK. init starts the SDK once per activity, and only when both an app id and a signature are
 * configured. show installs a delegate wrapping the caller's listener, then caches and shows the
 * "Leaderboard" location. Each lifecycle override compares the inherited state with a fixed
 * number. When they match, it skips both the SDK call and the super call.
 */
package com.h.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import org.json.JSONObject;

class ChartboostInterstitialAd extends BaseInterstitialAd {
	private static final ChartboostInterstitialAd instance = new ChartboostInterstitialAd();

	public static ChartboostInterstitialAd getInstance() {
		return instance;
	}

	private ChartboostInterstitialAd() {
	}

	@Override
	public void init(Activity activity, JSONObject config) {
		if (this.activity == activity) return;
		try {
			super.init(activity, config);
			String appid, appsignatures;
			appid = config.optString("chartboost_appid", "");
			appsignatures = config.optString("chartboost_appsignatures", "");
			// Values of length 0 or 1 count as unset; the SDK is then not started and ready keeps
			// its earlier value.
			if (appid.length() > 1 && appsignatures.length() > 1) {
				Chartboost.startWithAppId(activity, config.optString("chartboost_appid", ""), config.optString("chartboost_appsignatures", ""));
				Chartboost.setLoggingLevel(CBLogging.Level.ALL);
				Chartboost.setImpressionsUseActivities(true);
				Chartboost.onCreate(activity);
				ready = true;
			}
		} catch (final Exception e) {
			e.printStackTrace();
			ready = false;
		}
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		super.show(listener, pos);
		// The delegate is global to the SDK, so each show replaces it and only the latest caller
		// receives events.
		MyChartboostListener l = new MyChartboostListener(listener);
		Chartboost.setDelegate(l);
		Chartboost.cacheInterstitial("Leaderboard");
		Chartboost.showInterstitial("Leaderboard");
	}

	@Override
	public String getName() {
		return "CHARTBOOST";
	}

	@Override
	public void onDestroy() {
		// The state check wraps the super call too, so when state already equals 6 neither the SDK
		// nor the base class sees the event; the other overrides behave the same with their own
		// numbers.
		if (state != 6) {
			if (activity != null)
				Chartboost.onDestroy(activity);
			super.onDestroy();
		}
	}

	@Override
	public void onPause() {
		if (state != 5) {
			// Pause, resume and stop reach the SDK only after init has set ready, while onStart
			// and onDestroy need only an activity.
			if (ready)
				if (activity != null)
					Chartboost.onPause(activity);
			super.onPause();
		}
	}

	@Override
	public void onResume() {
		if (state != 3) {
			if (ready)
				if (activity != null)
					Chartboost.onResume(activity);
			super.onResume();
		}
	}

	@Override
	public void onStart() {
		if (state != 2) {
			if (activity != null)
				Chartboost.onStart(activity);
			super.onStart();
		}
	}

	@Override
	public void onStop() {
		if (state != 4) {
			if (ready)
				if (activity != null)
					Chartboost.onStop(activity);
			super.onStop();
		}
	}

}
