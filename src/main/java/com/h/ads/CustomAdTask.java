/*
 * Runs on the UI thread, posted by GameAdManager.showCustomAd, to build the custom house ad into
 * the manager's shared layout. When the prepared layout has no children, it falls back to a
 * network interstitial instead.
 */
package com.h.ads;

import android.content.res.Resources;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;

class CustomAdTask implements Runnable {
    final GameAdManager adManager;
    final IAdListener listener;

	CustomAdTask(GameAdManager adManager, IAdListener listener) {
		this.adManager = adManager;
		this.listener = listener;
	}

	public void run() {
        Resources res = adManager.activity.getResources();
        String pkg = adManager.activity.getPackageName();
        adManager.layout = adManager.prepareLayout(res.getIdentifier("i_vy_ad_custom", "layout", pkg), res.getIdentifier("i_vy_ad_image_view", "id", pkg), IAd.AD_POS.GAME_CUSTOM,
            listener);
            // A null or empty layout switches the CUSTOM_AD setting to the Facebook interstitial
            // mode and asks the facade for an interstitial at GAME_CUSTOM. Otherwise the close
            // button gets a listener bound to this task, and no timer is registered here.
            if (!adManager.hasChildren(adManager.layout)) {
                PluginConfig.setSetting(adManager.activity, PluginConfig.SETTING_IDX.CUSTOM_AD,
                    IAd.INTERSTITIAL_MODE.FACEBOOK);
                Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.GAME_CUSTOM);
            } else {
                adManager.layout.findViewById(res.getIdentifier("i_vy_ad_close_button", "id", pkg)).setOnClickListener(new CustomCloseClickListener(this));
            }
	}
}
