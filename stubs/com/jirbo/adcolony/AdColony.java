package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;

/**
 * Stand-in for the AdColony SDK (an ad service, not rebuilt here): remembers the configured app
 * and zones; a video of a configured zone plays through.
 */
public class AdColony {
	private static String appId;
	private static String[] zones = {};

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.appId = appId;
		zones = zoneIds;
	}

	static boolean isConfigured(String zoneId) {
		return appId != null && Arrays.asList(zones).contains(zoneId);
	}

	/**
	 * Videos of the stand-in never become unavailable, so no listener is told of a change.
	 */
	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
	}

	/**
	 * Empty here; AdColony would allow caching over mobile data.
	 */
	public static void forceMobileCache() {
	}

	public static void pause() {
	}

	public static void resume(Activity activity) {
	}
}
