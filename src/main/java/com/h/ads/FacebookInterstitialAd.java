/*
 * Manages one Facebook interstitial as a singleton and recreates the ad object on every show. init
 * only stores the placement id and marks the ad ready. Each show destroys any previous
 * InterstitialAd and builds a new one for the current activity. It then attaches a listener that
 * wraps the caller's listener, and shows the ad if it is loaded or starts a load otherwise.
 */
package com.h.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

class FacebookInterstitialAd extends BaseInterstitialAd {
    private InterstitialAd interstitial;
    private static final FacebookInterstitialAd instance = new FacebookInterstitialAd();
    private static String placementId = "";

    private FacebookInterstitialAd() {
    }

    public static FacebookInterstitialAd getInstance() {
        return instance;
    }

    /**
     * Any existing ad is destroyed first, so the inner null check always passes. An empty
     * placement id returns null, which leaves the interstitial field null.
     */
    private InterstitialAd createAd() {
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        if (interstitial == null) {
            if (placementId.length() < 1) {
                PluginUtils.println("You must set facebook placement id first, then show the interstitial!");
                return null;
            } else
                interstitial = new InterstitialAd(activity, placementId);
        }
        return interstitial;
    }

    @Override
    public void init(Activity activity, JSONObject config) {
        // A repeat init with the same activity returns early and keeps the stored id.
        if (this.activity == activity) return;
        super.init(activity, config);
        placementId = config.optString("facebook_interstitial_id", "");
        if (placementId.length() > 1) {
            ready = true;
        }
    }

    @Override
    public void show(IAdListener listener, IAd.AD_POS pos) {
        super.show(listener, pos);
        showInterstitial(listener);
    }

    private void showInterstitial(IAdListener listener) {
        interstitial = createAd();
        // Without an ad object there is no listener and no load, so the caller receives no
        // callback.
        if (interstitial == null) return;
        MyFacebookListener l = new MyFacebookListener(interstitial, listener);
        interstitial.setAdListener(l);
        if (interstitial.isAdLoaded()) {
            interstitial.show();
        } else {
            interstitial.loadAd();
        }
    }

    @Override
    public String getName() {
        return "FACEBOOK";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first; then the current ad object is destroyed and dropped, so
        // the next show starts from scratch.
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
    }

}
