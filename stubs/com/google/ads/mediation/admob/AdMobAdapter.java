package com.google.ads.mediation.admob;

/**
 * Stand-in for Google's AdMob mediation adapter.
 */
public class AdMobAdapter {
}
