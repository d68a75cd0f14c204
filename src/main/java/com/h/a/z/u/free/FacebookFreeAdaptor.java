/*
 * Singleton adaptor that shows Facebook interstitials for free coins. Each request destroys the
 * previous interstitial and builds a new one for the configured placement. It then attaches a
 * listener that holds the callback, and either shows the ad if it is loaded or starts loading it.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

//+----------------------------------------------------
//Facebook免费二级模式
//+----------------------------------------------------
class FacebookFreeAdaptor extends AbsFreeAdaptor {

    private static final FacebookFreeAdaptor INSTANCE = new FacebookFreeAdaptor();
    /**
     * Static placement id set by init; createAd refuses to build an ad while it is empty.
     */
    private static String placementId = "";
    private InterstitialAd interstitial;

    private FacebookFreeAdaptor() {
    }

    private void showInterstitial(IFreeAdCallback callback, IFreeAdaptor adaptor) {
        interstitial = createAd();
        // createAd returns null when there is no placement id; the request then does nothing and
        // no callback fires from here.
        if (interstitial != null) {
            interstitial.setAdListener(new MyFacebookListener(interstitial, callback, adaptor));
            if (interstitial.isAdLoaded())
                interstitial.show();
            else
                interstitial.loadAd();
        }
    }

    public static FacebookFreeAdaptor getInstance() {
        return INSTANCE;
    }

    private InterstitialAd createAd() {

        // The old ad is always destroyed first, so the null check below always passes and every
        // call yields either a new ad or null.
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }

        if (interstitial == null) {
            if (placementId.length() < 1) {
                PluginUtils.println("You must set facebook placement id first, then show the interstitial!");
                return null;
            }
            interstitial = new InterstitialAd(activity, placementId);
        }

        return interstitial;
    }

    @Override
    public void init(Activity activity, JSONObject config) {
        if (this.activity != activity) {
            // Normal
            super.init(activity, config);
            // Config
            try {
                placementId = config.optString("facebook_interstitial_id", "");
                // Only a placement id longer than one character makes the adaptor ready.
                if (placementId.length() > 1) {
                    ready = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ready = false;
            }
        }
    }

    @Override
    public void request(IFreeAdCallback callback) {
        super.request(callback);
        showInterstitial(callback, this);
    }

    @Override
    public String getName() {
        return "FACEBOOK";
    }
}
