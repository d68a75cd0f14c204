package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner sizes.
 */
public final class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize(), BANNER_HEIGHT_50 = new AdSize(),
			BANNER_HEIGHT_90 = new AdSize(), RECTANGLE_HEIGHT_250 = new AdSize();
}
