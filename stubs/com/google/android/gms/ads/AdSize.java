package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner sizes.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(), FULL_BANNER = new AdSize(), LARGE_BANNER = new AdSize(),
			LEADERBOARD = new AdSize(), MEDIUM_RECTANGLE = new AdSize(), SMART_BANNER = new AdSize(),
			WIDE_SKYSCRAPER = new AdSize();
}
