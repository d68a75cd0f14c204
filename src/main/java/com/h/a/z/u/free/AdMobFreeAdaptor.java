/*
 * Singleton adaptor that shows AdMob publisher interstitials for free coins, and instantiates the
 * Facebook and AdMob mediation adapters at init. Its rewards are scaled to 40 percent. Each
 * request shows an interstitial that is already loaded, or starts loading one.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.json.JSONObject;

class AdMobFreeAdaptor extends AbsFreeAdaptor {

    private static final AdMobFreeAdaptor INSTANCE = new AdMobFreeAdaptor();
    private static String interstitialId = "";
    private static long lastShownAt = 0;

    PublisherInterstitialAd interstitial;

    private AdMobFreeAdaptor() {
    }

    private void showInterstitial(IFreeAdCallback callback, IFreeAdaptor adaptor) {

        // Requests that arrive within 3000 ms of lastShownAt return without showing or loading
        // anything.
        if (System.currentTimeMillis() - lastShownAt < 3000)
            return;

        // The listener is attached before show or load so that it receives this request's events.
        interstitial.setAdListener(new MyAdmobListener(interstitial, callback, adaptor));
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    public static AdMobFreeAdaptor getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Activity activity, JSONObject config) {
        // A repeat call for the same activity returns at once and leaves ready and the reward
        // counters untouched.
        if (this.activity == activity)
            return;

        // Sets rewardRatio to 0.4, so computeReward turns a base of 100 into 40.
        try {
            // Normal
            super.init(activity, config);
            // Coins ratio
            rewardRatio = 0.4f;
            // Config
            interstitialId = config.optString("admob_interstitial_id", "");
            // Interstitial ID
            if (interstitialId.length() > 1) {
                // Reached only with an id longer than one character; otherwise interstitial stays
                // null and ready stays false.
                interstitial = new PublisherInterstitialAd(activity);
                interstitial.setAdUnitId(interstitialId);
                // Mediation adapters, created and discarded
                new FacebookAdapter();
                new AdMobAdapter();
                ready = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ready = false;
        }
    }

    @Override
    public void request(IFreeAdCallback callback) {
        super.request(callback);
        showInterstitial(callback, this);
    }

    @Override
    public String getName() {
        return "ADMOB";
    }
}
