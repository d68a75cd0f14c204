package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's video listener.
 */
public interface AdColonyAdListener {
	void onAdColonyAdStarted(AdColonyAd ad);

	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
