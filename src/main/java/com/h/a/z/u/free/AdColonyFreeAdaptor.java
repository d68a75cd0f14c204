/*
 * Singleton adaptor that plays AdColony video ads for free coins. init configures the SDK once per
 * activity when both an app id and a zone id are present, and registers for availability changes.
 * request stores the callback and shows a fresh video ad. collect pays out the reward and then
 * resumes the SDK, and pause pauses it.
 */
package com.h.a.z.u.free;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.json.JSONObject;

//+----------------------------------------------------
// AdColony免费二级模式
//+----------------------------------------------------
final class AdColonyFreeAdaptor extends AbsFreeAdaptor implements AdColonyAdAvailabilityListener {
    private static final AdColonyFreeAdaptor INSTANCE = new AdColonyFreeAdaptor();
    private AdColonyVideoAd videoAd;
    /**
     * The app and zone ids are static and are read from config only when the activity changes.
     */
    private static String appId = null;
    private static String zoneId = null;

    private static String getAppVersion(Context context) {
        // Falls back to "1.0" when the package info cannot be found.
        String resultStr = "1.0";
        // Get App version
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            resultStr = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultStr;
    }

    private void showVideo(IFreeAdCallback callback, IFreeAdaptor adaptor) {
        // Cancel cache
        if (videoAd != null)
            videoAd.canceled();
        // Check show
        videoAd = new AdColonyVideoAd(zoneId).withListener(new MyListener(callback, adaptor));
        videoAd.show();
    }

    public static AdColonyFreeAdaptor getInstance() {
        return INSTANCE;
    }

    private AdColonyFreeAdaptor() {
    }

    @Override
    public void init(Activity activity, JSONObject config) {
        // Does nothing for the same activity, so a repeat call neither reconfigures the SDK nor
        // resets the reward counters.
        if (this.activity != activity) {
            // Normal
            super.init(activity, config);
            // Config
            try {
                appId = this.config.optString("adcolony_appid", "");
                zoneId = this.config.optString("adcolony_zone", "");
                // Both ids must be longer than one character; otherwise the adaptor stays not
                // ready.
                if (appId.length() > 1 && zoneId.length() > 1) {
                    AdColony.configure(activity, "version:" +
                            getAppVersion(activity) + ",store:google", appId, zoneId);
                    AdColony.addAdAvailabilityListener(this);
                    AdColony.forceMobileCache();
                    ready = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ready = false;
            }
        }
    }

    @Override
    public void collect(IFreeResultListener listener) {
        super.collect(listener);
        // The SDK is resumed only after the reward has been handed over.
        AdColony.resume(activity);
    }

    @Override
    public void request(IFreeAdCallback callback) {
        super.request(callback);
        showVideo(callback, this);
    }

    @Override
    public void pause() {
        super.pause();
        AdColony.pause();
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String s) {
        // When ads become unavailable, the cached video ad is canceled and dropped, and the next
        // request builds a new one.
        if (!available) {
            if (videoAd != null)
                videoAd.canceled();
            videoAd = null;
        }
    }
}
