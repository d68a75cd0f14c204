package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics' hit field names (no analytics server here).
 */
public final class Fields {
	public static final String SCREEN_NAME = "&cd";
	public static final String CAMPAIGN_SOURCE = "&cs";
	public static final String CAMPAIGN_NAME = "&cn";
	public static final String CAMPAIGN_MEDIUM = "&cm";
}
