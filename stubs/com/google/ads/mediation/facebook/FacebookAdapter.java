package com.google.ads.mediation.facebook;

/**
 * Stand-in for Google's Facebook mediation adapter.
 */
public class FacebookAdapter {
}
