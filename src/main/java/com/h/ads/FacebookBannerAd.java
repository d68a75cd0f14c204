/*
 * Supplies Facebook Audience Network banner views, one cached instance per requested size.
 * getInstance creates the object and fixes its AdSize through setSize before caching it. init
 * reads the placement id and size setting, builds the AdView lazily with the id and size in effect
 * at that moment, and starts one load. If no request has been made, init calls close. The
 * placement id is static, so every size's instance shares it.
 */
package com.h.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.h.a.z.u.u.PluginUtils;

import java.util.HashMap;

import org.json.JSONObject;

class FacebookBannerAd extends AbstractBannerAd {
    /**
     * Keyed by size, so each size keeps one object and one view; nothing here removes entries.
     */
    private static final HashMap<IAd.BANNER_SIZE, FacebookBannerAd> bannerCache = new HashMap<IAd.BANNER_SIZE, FacebookBannerAd>();
    int adType = 0;
    private static String adId = "";
    private static int bannerSizeType = 0;
    private AdSize adSize = null;
    private AdView adView = null;
    private AdListener adListener = new FacebookBannerListener(this);

    public static FacebookBannerAd getInstance(IAd.BANNER_SIZE bannerSize) {
        if (!bannerCache.containsKey(bannerSize)) {
            FacebookBannerAd ba = new FacebookBannerAd();
            ba.setSize(bannerSize);
            bannerCache.put(bannerSize, ba);
        }
        return bannerCache.get(bannerSize);
    }

    /**
     * Writes the instance's adSize and also returns it. LEADERBOARD and MEDIUM_RECTANGLE both map
     * to the 250-high rectangle, and LARGE_BANNER and WIDE_SKYSCRAPER to the 90-high banner.
     * Unlisted sizes such as AUTO read the inherited tablet flag at the time setSize runs, which
     * getInstance does before init.
     */
    private AdSize toAdSize(IAd.BANNER_SIZE bannerSize) {
        switch (bannerSize) {
            default:
                if (tablet) adSize = AdSize.BANNER_HEIGHT_90;
                else adSize = AdSize.BANNER_HEIGHT_50;
                break;
            case BANNER:
                adSize = AdSize.BANNER_320_50;
                break;
            case FULL_BANNER:
                adSize = AdSize.BANNER_HEIGHT_50;
                break;
            case LEADERBOARD:
            case MEDIUM_RECTANGLE:
                adSize = AdSize.RECTANGLE_HEIGHT_250;
                break;
            case LARGE_BANNER:
            case WIDE_SKYSCRAPER:
                adSize = AdSize.BANNER_HEIGHT_90;
                break;
            case SMART_BANNER:
                adSize = AdSize.BANNER_HEIGHT_50;
                break;
        }
        return adSize;
    }

    private FacebookBannerAd() {
    }

    @Override
    public View getView() {
        if (adView == null) {
            // Built once; adId and adSize are captured here, so init has to set the id before the
            // first call.
            adView = new AdView(activity, adId, adSize);
            adView.setAdListener(adListener);
        }
        return adView;
    }

    @Override
    public void init(Activity activity, JSONObject config, IAdListener listener) {
        super.init(activity, config, listener);
        try {
            size = 1;
            adId = config.optString("facebook_banner_id", "");
            if (adId.length() > 1) {
                bannerSizeType = config.optInt("facebook_banner_size", 0);
                // setSize from getInstance normally fills adSize already, so facebook_banner_size
                // is used only when no size was set yet.
                if (adSize == null)
                    adSize = toAdSize(IAd.BANNER_SIZE.valueOf(bannerSizeType));
                AdView bannerView = (AdView) getView();
                if (bannerView != null) {
                    bannerView.loadAd();
                    requested = true;
                }
            } else {
                PluginUtils.println("Please check your facebook_banner_id is setting correctly!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // close runs only when no request has been made by this or an earlier init.
        if (!requested) close();
    }

    @Override
    public void setSize(IAd.BANNER_SIZE bannerSize) {
        adSize = toAdSize(bannerSize);
    }

    @Override
    public void onDestroy() {
        // Dropping the reference lets a later getView create a new view.
        if (requested && activity != null && adView != null) {
            adView.destroy();
            adView = null;
        }
    }

}
