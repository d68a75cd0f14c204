/*
 * Singleton that decides how an interstitial is shown at each ad position. A per-position setting
 * maps either to an in-house action (own ads, web view, dialog, front activity, Solo) or to an
 * index into five provider slots. Provider modes go through pickProvider, which falls back to a
 * weighted random ready slot, and then showAd, which hands an InterstitialShowListener to the
 * provider. The loading flag and showCount keep requests from overlapping and let preload retry
 * once with slot 0. Lifecycle calls are forwarded to each ready provider.
 */
package com.h.ads;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.solo.SoloHelper;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

/**
 * 插屏广告管理
 *
 */
public final class InterstitialAdManager extends BaseInterstitialAd {
	/**
	 * -1 means the request was handled without a provider. 0 to 4 index adProviders: 0 AdMob, 1
	 * Chartboost, 2 and 3 AdColony, 4 Facebook.
	 */
	private int mode;
	final IInterstitialAd[] adProviders = new IInterstitialAd[5];

	/**
	 * 每种插屏广告出现的比例
	 */
	private final float[] ratios = new float[] {
			// admob, chartboost, acv, cbv, fb,
			0.40f, 0.25f, 0.05f, 0.05f, 0.25f
	};
	/**
	 * Counts preload calls since showAd last handed a request to a provider; only the first of
	 * them acts.
	 */
	private int showCount = 0;
	boolean loading = false;
	/**
	 * True when at least one provider reported ready at init. show, preload, pickProvider and the
	 * lifecycle forwarders do nothing while it is false.
	 */
	private boolean enabled = false;
	private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

	/**
	 * Only the first call after a dispatch acts. With mode 0 it clears loading and shows the
	 * in-house start ad. Otherwise it retries with AdMob; e.g. a Chartboost request (mode 1)
	 * becomes mode 0 and is shown again at the last position.
	 */
	final void preload(final IAdListener listener){
		if(!enabled) return;
		showCount++;
		if(showCount > 1) return;

		if (mode == 0) {
			loading = false;
			GameAdManager.getInstance().showStartAd(null);
		}else{
			mode = 0;
			showAd(listener, IAd.INTERSTITIAL_MODE.valueOf(mode), position);
			PluginUtils.println("switch interstitial to "+mode);
		}
	}
	
	private void showAd(final IAdListener listener, IAd.INTERSTITIAL_MODE im, final IAd.AD_POS pos) {
		try {
			// An offline device makes no request, and loading is cleared so the next show can try
			// again.
			if(!CommonUtil.isDeviceOnline(activity)){
				loading = false;
				return;
			}

			// The listener captures mode as it is now, before pickProvider below may change it.
			final InterstitialShowListener il = new InterstitialShowListener(this, mode, listener);

			// pick a provider to show the ad
			IInterstitialAd provider = pickProvider();
			if(provider != null) {
				// Resetting showCount lets the next preload act once more.
				showCount = 0;
				provider.show(il, pos);
			} else {
				loading = false;
			}
		}catch (Exception e) {
			loading = false;
			e.printStackTrace();
		}
	}
	
	public static InterstitialAdManager getInstance() {
		return INSTANCE;
	}

	private InterstitialAdManager(){
	}

	private IInterstitialAd pickProvider() {
		IInterstitialAd provider = null;
		if(!enabled) return provider;

		// A negative mode, or a slot whose provider is not ready, is replaced by a weighted random
		// ready slot.
		if(mode < 0 || (mode >= 0 && !adProviders[mode].isReady())) {
			mode = randomIndex();
		}
		provider = adProviders[mode];

		return provider;
	}
	
	/**
	 * 根据比例随机取出一个插屏广告类型
	 */
	private int randomIndex() {
		int index;
		do {
			// Repeatedly draws a slot from CommonUtil.fetchInRating with the ratios weights (0.40,
			// 0.25, 0.05, 0.05, 0.25 for slots 0 to 4) until the drawn slot's provider is ready.
			index = CommonUtil.fetchInRating(ratios);
		} while(!adProviders[index].isReady());
		return index;
	}

	@Override
	public void init(Activity activity, JSONObject settings) {
		if(this.activity != activity) {
			super.init(activity, settings);
			// clear runs before the slots are refilled and uses the previous enabled flag, so
			// providers that were ready for the old activity are cleared first.
			clear();
			adProviders[0] = AdmobInterstitialAd.getInstance();
			adProviders[1] = ChartboostInterstitialAd.getInstance();
			adProviders[2] = AdColonyInterstitial.getInstance();
			// Slots 2 and 3 hold the same AdColony instance, so it is initialised twice and gets
			// every lifecycle call twice.
			adProviders[3] = AdColonyInterstitial.getInstance();
			adProviders[4] = FacebookInterstitialAd.getInstance();
			enabled = false;
			for(IInterstitialAd ad : adProviders) {
				if(ad != null) {
					ad.init(activity, settings);
					if(ad.isReady()){
						enabled = true;
					}else{
						PluginUtils.println("The interstitial ad "+ad.getName()+" is not enabled!");
					}
				}
			}

			// onStart is forwarded only if some provider became ready.
			onStart();
		}
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		try{
			if(enabled){
				super.show(listener, pos);
				PluginUtils.println("show interstitial at "+pos.toString());
				this.position = pos;
				IAd.INTERSTITIAL_MODE im = null;
				// 根据广告位置选择插屏模式
				switch (this.position) {
					case GAME_START:
						im = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.START_AD));
						break;
					case GAME_PAUSE:
						im = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.PAUSE_AD));
						break;
					case GAME_PASSLEVEL:
						im = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.PASSLEVEL_AD));
						break;
					case GAME_CUSTOM:
						im = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.CUSTOM_AD));
						break;
					case GAME_EXIT:
						im = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.EXIT_AD));
						break;
					default:
						im = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.START_AD));
						break;
				}

				switch (im){
					case DISABLE:
						mode = -1;
						break;
					case MY:
						// For the exit position the exit block below shows the in-house ad, so it
						// is skipped here to avoid a second call.
						if(pos != IAd.AD_POS.GAME_EXIT){
							GameAdManager.getInstance().show(listener, pos);
						}
						mode = -1;
						break;
					case MYAD_FULL:
						GameAdManager.getInstance().showAd(true, listener, pos);
						mode = -1;
						break;
					case WEBVIEW:
						Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
						Facade.Instance().trackEvent(pos.toString(),
								PluginConfig.HLAD_URL, 0L);

						mode = -1;
						break;
					case MESSAGEBOX:
						if(activity != null) {
							activity.runOnUiThread(new MoreAppsDialog(this, listener));
						}
						mode = -1;
						break;
					case HL_FRONT: {
						if (activity != null) {
							Intent i = new Intent(activity, com.h.a.z.u.FrontActivity.class);
							activity.startActivityForResult(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 1);
						}
						mode = -1;
						break;
					}
					case SOLO_AD:
						SoloHelper.gotoGooglePlay(new SoloPlayListener(this));
						mode = -1;
						break;
					case ADMOB:
						mode = 0;
						break;
					case CHARTBOOST:
						mode = 1;
						break;
					case ADCOLONY_VIDEO:
						mode = 2;
						break;
					case CHARTBOOST_VIDEO:
						mode = 3;
						break;
					case FACEBOOK:
						mode = 4;
						break;
					case ADMOB_RECT:
						mode = -1;
						break;
					default:
						// Any other mode picks a weighted random ready slot.
						mode = randomIndex();
						break;
				}
				// 显示更多游戏
				if (pos == IAd.AD_POS.GAME_EXIT) {
					GameAdManager.getInstance().show(listener, pos);
				}

				// loading blocks overlapping requests; it is cleared when the ad shows or hides, in
				// preload when mode is 0, and when nothing could be shown.
				if (!loading && mode >= 0) {
					// pickProvider may replace mode with a random ready slot before showAd reads
					// it.
					pickProvider();
					loading = true;
					showAd(listener, im, pos);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {
		if(enabled){
			// Only ready providers are cleared, and every lifecycle forwarder below uses the same
			// ready filter.
			for(IInterstitialAd ad : adProviders) {
				if(ad != null && ad.isReady()) {
					ad.clear();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		if(enabled) {
			PluginUtils.println("Interstitial onDestroy");
			for(IInterstitialAd ad : adProviders) {
				if(ad != null && ad.isReady()) {
					ad.onDestroy();
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		if(enabled) {
			PluginUtils.println("Interstitial onPause");
			for(IInterstitialAd ad : adProviders) {
				if(ad != null && ad.isReady()) {
					ad.onPause();
				}
			}
		}
	}
	
	@Override
	public void onResume() {
		if(enabled) {
			PluginUtils.println("Interstitial onResume");
			for(IInterstitialAd ad : adProviders) {
				if(ad != null && ad.isReady()) {
					ad.onResume();
				}
			}
		}
	}
	
	@Override
	public void onStart() {
		if(enabled) {
			PluginUtils.println("Interstitial onStart");
			for(IInterstitialAd ad : adProviders) {
				if(ad != null && ad.isReady()) {
					ad.onStart();
				}
			}
		}
	}
	
	@Override
	public void onStop() {
		if(enabled) {
			PluginUtils.println("Interstitial onStop");
			for(IInterstitialAd ad : adProviders) {
				if(ad != null && ad.isReady()) {
					ad.onStop();
				}
			}
		}
	}


}
