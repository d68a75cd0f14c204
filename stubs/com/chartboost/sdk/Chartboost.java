package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here): once started with an app id an
 * interstitial shown reports displayed on the main looper, else it fails to load; clicks and closes
 * come only from the user, through the delegate.
 */
public class Chartboost {
	private static String appId;
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.appId = appId;
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setImpressionsUseActivities(boolean useActivities) {
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static ChartboostDelegate getDelegate() {
		return delegate;
	}

	/**
	 * Caches nothing in this stub, unlike the SDK, which prefetches an ad for the location.
	 */
	public static void cacheInterstitial(String location) {
	}

	public static void showInterstitial(final String location) {
		final ChartboostDelegate d = delegate;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (appId != null)
				d.didDisplayInterstitial(location);
			else
				d.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		});
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
