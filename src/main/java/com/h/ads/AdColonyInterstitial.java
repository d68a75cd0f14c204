/*
 * Singleton AdColony video interstitial. init configures the SDK once per activity from the
 * "adcolony_appid" and "adcolony_zone" settings, and show plays a fresh video in that zone.
 * Availability callbacks drop the current video when the zone has none. The ids are static and
 * shared across calls. Pause and resume go to the SDK, with the state field preventing repeats.
 */
package com.h.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.json.JSONObject;

/**
 * ADCOLONY视频穿插广告
 */
final class AdColonyInterstitial extends BaseInterstitialAd implements
		AdColonyAdAvailabilityListener {
	private static final AdColonyInterstitial INSTANCE = new AdColonyInterstitial();
	private static String appId = null, zoneId = null;
	private AdColonyVideoAd videoAd;

	private static String getVersionName(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Falls back to "1.0" when the package cannot be found, so configure always gets a
			// version string.
			return "1.0";
		}
	}

	private AdColonyInterstitial() {
	}

	private void showVideo(IAdListener listener) {
		// 取消上一次的
		if (videoAd != null) {
			videoAd.canceled();
		}
		videoAd = new AdColonyVideoAd(zoneId).withListener(new MyListener(listener));
		videoAd.show();
	}

	public static AdColonyInterstitial getInstance() {
		return INSTANCE;
	}

	@Override
	public void init(Activity activity, JSONObject settings) {
		if (this.activity != activity) {
			super.init(activity, settings);
			try {
				appId = this.settings.optString("adcolony_appid", "");
				zoneId = this.settings.optString("adcolony_zone", "");

				// Both ids must be at least two characters long. An empty or missing setting
				// leaves the ad not ready and skips SDK configuration.
				if (appId.length() <= 1 || zoneId.length() <= 1) {
					ready = false;
					return;
				}

				AdColony.configure(activity, "version:"
						+ getVersionName(activity) + ",store:google", appId,
						zoneId);
				// 设置广告可用监听器
				AdColony.addAdAvailabilityListener(this);
				AdColony.forceMobileCache();

				ready = true;
			} catch (Exception e) {
				e.printStackTrace();
				ready = false;
			}
		}
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		if (ready) {
			super.show(listener, pos);
			showVideo(listener);
			// onAdShow is reported right after the show call, before any playback result.
			if (listener != null) {
				listener.onAdShow();
			}
		}
	}

	@Override
	public void onPause() {
		// State 5 means already paused, so the SDK is not paused twice. InterstitialAdManager
		// calls this twice, because two of its slots hold this instance.
		if (state == 5) {
			return;
		}
		super.onPause();
		AdColony.pause();
	}

	@Override
	public void onResume() {
		if (state == 3) {
			return;
		}
		super.onResume();
		AdColony.resume(activity);
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
		// 没有广告时取消当前视频
		if (!available) {
			if (videoAd != null) {
				videoAd.canceled();
			}
			videoAd = null;
		}
	}
}
