/*
 * Singleton adaptor that shows Chartboost interstitials at the "Leaderboard" location for free
 * coins. init starts the SDK once per activity when both an app id and a signature are present.
 * collect and pause forward the activity's resume and pause to the SDK, but only while the adaptor
 * is ready.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import org.json.JSONObject;

//+----------------------------------------------------
//ChartBoot免费二级模式
//+----------------------------------------------------
class ChartboostFreeAdaptor extends AbsFreeAdaptor {

    private static final ChartboostFreeAdaptor INSTANCE = new ChartboostFreeAdaptor();

    public static ChartboostFreeAdaptor getInstance() {
        return INSTANCE;
    }

    private ChartboostFreeAdaptor() {
    }

    @Override
    public void init(Activity activity, JSONObject config) {
        if (this.activity != activity) {
            try {
                // Normal
                super.init(activity, config);
                // Config
                String appId = config.optString("chartboost_appid", "");
                String appSign = config.optString("chartboost_appsignatures", "");
                // Both values must be longer than one character; otherwise the SDK is not started
                // and ready stays false.
                if (appId.length() > 1 && appSign.length() > 1) {
                    // Configure the SDK
                    Chartboost.startWithAppId(activity, config.optString("chartboost_appid", ""),
                            config.optString("chartboost_appsignatures", ""));
                    Chartboost.setLoggingLevel(CBLogging.Level.ALL);
                    Chartboost.setImpressionsUseActivities(true);
                    Chartboost.onCreate(activity);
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
        // The SDK resume runs before the reward is handed over; without ready or an activity, only
        // the reward is collected.
        if (ready && activity != null)
            Chartboost.onResume(activity);
        super.collect(listener);
    }

    @Override
    public void request(IFreeAdCallback callback) {
        super.request(callback);
        // A new delegate for each request routes this request's outcome to its callback. The
        // interstitial is cached and then shown at the same location.
        Chartboost.setDelegate(new MyChartboostListener(callback, this));
        Chartboost.cacheInterstitial("Leaderboard");
        Chartboost.showInterstitial("Leaderboard");
    }

    @Override
    public String getName() {
        return "CHARTBOOST";
    }

    @Override
    public void pause() {
        if (ready && activity != null)
            Chartboost.onPause(activity);
        super.pause();
    }
}
