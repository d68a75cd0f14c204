/*
 * Supplies AdMob publisher banner views, one cached instance per requested banner size.
 * getInstance creates the object and fixes its AdSize through setSize before it is cached. init
 * reads the unit id and size from the config, builds the view lazily through getView and starts
 * one load, setting requested. If no request has been made, init calls close instead. The unit id
 * is static, so every size's instance uses the value in effect when its view is first built. The
 * lifecycle overrides act only after a request and with an activity set.
 */
package com.h.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.h.a.z.u.u.PluginUtils;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

class AdmobBannerAd extends AbstractBannerAd {

	/**
	 * Keyed by size, so repeated getInstance calls with one size return the same object and the
	 * same view; nothing in this class removes entries.
	 */
	private static final HashMap<IAd.BANNER_SIZE, AdmobBannerAd> instances = new HashMap<IAd.BANNER_SIZE, AdmobBannerAd>();
	private static String admobId = "";
	private static int admobSize = 0;
	private final AdListener adViewListener = new AdmobBannerListener(this);
	private AdSize adSize = null;
	private PublisherAdView adView = null;
	IAdListener adListener;
	AdCallback loadedCallback;

	public static AdmobBannerAd getInstance(IAd.BANNER_SIZE bannerSize) {
		if (!instances.containsKey(bannerSize)) {
			AdmobBannerAd ad = new AdmobBannerAd();
			ad.setSize(bannerSize);
			instances.put(bannerSize, ad);
		}
		return instances.get(bannerSize);
	}

	/**
	 * Maps the plugin size to an AdMob AdSize. Any value without its own case, such as AUTO, is
	 * picked at random with about even odds: nextInt(100) returning 37 gives BANNER, and 73 gives
	 * SMART_BANNER. Because getInstance calls this once per size, that choice then stays fixed for
	 * the cached instance.
	 */
	private static AdSize toAdSize(IAd.BANNER_SIZE bannerSize) {
		AdSize adSize;
		switch (bannerSize) {
        default:
            // no fixed size: pick BANNER or SMART_BANNER at random
            if (new Random().nextInt(100) < 50) adSize = AdSize.BANNER;
            else adSize = AdSize.SMART_BANNER; break;
		case BANNER:
                adSize = AdSize.BANNER;
                break;
		case FULL_BANNER:
			adSize = AdSize.FULL_BANNER;
			break;

		case LARGE_BANNER:
			adSize = AdSize.LARGE_BANNER;
			break;

		case LEADERBOARD:
			adSize = AdSize.LEADERBOARD;
			break;

		case MEDIUM_RECTANGLE:
			adSize = AdSize.MEDIUM_RECTANGLE;
			break;
		case SMART_BANNER:
			adSize = AdSize.SMART_BANNER;
			break;

		case WIDE_SKYSCRAPER:
			adSize = AdSize.WIDE_SKYSCRAPER;
			break;
		}

		return adSize;
	}

	private AdmobBannerAd() {
	}

	@Override
	public View getView() {
		// The view is built once and reused. It captures admobId and adSize at that moment, so
		// init has to set the id before the first call.
		if (adView == null) {
			adView = new PublisherAdView(activity);
			adView.setAdUnitId(admobId);
			adView.setAdListener(adViewListener);
			adView.setAdSizes(adSize);
		}
		return adView;
	}

	@Override
	public void init(Activity activity, JSONObject config, IAdListener listener) {
		super.init(activity, config, listener);
		try {
			size = 0;
			admobId = config.optString("admob_id", "");
			if (admobId.length() > 1) {
				admobSize = config.optInt("admob_size", 0);
				// setSize from getInstance normally fills adSize already, so the configured
				// admob_size is used only when no size was set yet.
				if (adSize == null) adSize = toAdSize(IAd.BANNER_SIZE.valueOf(admobSize));
				PublisherAdView bannerView = (PublisherAdView) getView();
				if (bannerView != null) {
					PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
					bannerView.loadAd(builder.build());
					requested = true;
				}
			} else {
				PluginUtils.println("Please check your admob_id is setting correctly!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If neither this init nor an earlier one made a request, for example because the id was
		// too short or an exception was thrown, the banner is closed.
		if (!requested) close();
	}

	@Override
	public void setSize(IAd.BANNER_SIZE bannerSize) {
		adSize = toAdSize(bannerSize);
	}

	@Override
	public void setCallback(AdCallback callback) {
		this.loadedCallback = callback;
	}

	@Override
	public void onStart() {
		if (requested && activity != null) {
			((PublisherAdView) getView()).resume();
		}
	}

	@Override
	public void onResume() {
		if (requested && activity != null) {
			((PublisherAdView) getView()).pause();
		}
	}

	@Override
	public void onDestroy() {
		// Dropping the reference after destroy lets a later getView build a fresh view.
		if (requested && activity != null && adView != null) {
			adView.destroy();
			adView = null;
		}
	}

}
