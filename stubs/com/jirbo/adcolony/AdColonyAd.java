package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's ad: whether it was shown.
 */
public class AdColonyAd {
	boolean shown = false;

	public boolean shown() {
		return shown;
	}
}
