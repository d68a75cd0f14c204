/*
 * Default interstitial that holds the activity, settings, ready flag and last position. It also
 * keeps a lifecycle state code: 0 new, 2 started, 3 resumed, 4 stopped, 5 paused, 6 destroyed.
 */
package com.h.ads;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 广告的基类
 */
class BaseInterstitialAd implements IInterstitialAd {

    protected Activity activity;
    protected JSONObject settings;

    protected boolean ready = false;

    protected byte state;
    protected IAd.AD_POS position = IAd.AD_POS.GAME_START;

    public BaseInterstitialAd() {
        this.state = 0;
    }

    @Override
    public void init(Activity activity, JSONObject settings) {
        // Re-initialising with the same activity does nothing. A new activity resets ready to
        // false, and subclasses set it true once configured.
        if (this.activity != activity) {
            this.activity = activity;
            this.settings = settings;
            this.ready = false;
        }
    }

    @Override
    public void show(IAdListener listener, IAd.AD_POS position) {
        this.position = position;
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void clear() {
        // clear drops the references but leaves ready unchanged.
        this.activity = null;
        this.settings = null;
    }

    @Override
    public void onDestroy() {
        this.clear();
        this.state = 6;
    }

    @Override
    public void onPause() {
        this.state = 5;
    }

    @Override
    public void onResume() {
        this.state = 3;
    }

    @Override
    public void onStart() {
        this.state = 2;
    }

    @Override
    public void onStop() {
        this.state = 4;
    }

}
