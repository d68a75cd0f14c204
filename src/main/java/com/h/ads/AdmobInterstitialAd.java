/*
 * Wraps a single AdMob publisher interstitial as a singleton. init builds the ad object and sets
 * ready once per activity, but only when a unit id is configured. show runs the base show and then
 * attaches a listener that wraps the caller's listener. It then displays the ad if one is loaded,
 * and otherwise only starts a load.
 */
package com.h.ads;

import android.app.Activity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.json.JSONObject;

class AdmobInterstitialAd extends BaseInterstitialAd {
	PublisherInterstitialAd interstitial;
	private static final AdmobInterstitialAd instance = new AdmobInterstitialAd();
	private static String admobId = "";
	private static long lastShowTime = 0;

	public static AdmobInterstitialAd getInstance() {
		return instance;
	}

	private AdmobInterstitialAd() {
	}

	@Override
	public void init(Activity activity, JSONObject config) {
		// A repeat init with the same activity returns at once, so the existing ad object and its
		// loaded state are kept.
		if (this.activity == activity) return;
		try {
			super.init(activity, config);
			admobId = config.optString("admob_interstitial_id", "");
			if (admobId.length() > 1) {
				interstitial = new PublisherInterstitialAd(activity);
				interstitial.setAdUnitId(admobId);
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
	public void show(IAdListener listener, IAd.AD_POS pos) {
		super.show(listener, pos);
		showInterstitial(listener);
	}

	private void showInterstitial(IAdListener listener) {
		if (!ready) return;
		if (System.currentTimeMillis() - lastShowTime < 3 * 1000l) return;
		// Each call installs a new listener bound to this caller, so the ad's callbacks go to the
		// latest show request.
		MyAdmobListener l = new MyAdmobListener(interstitial, listener);
		interstitial.setAdListener(l);
		// When nothing is loaded yet, this call only requests an ad and does not display anything
		// itself.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
			interstitial.loadAd(builder.build());
		}
	}

	@Override
	public String getName() {
		return "ADMOB";
	}

}
