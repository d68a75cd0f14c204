package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK's errors.
 */
public final class CBError {
	public enum CBImpressionError {
		NO_AD_FOUND
	}
}
