/*
 * Runs on the UI thread, posted by GameAdManager.showStartAd, to build the start house ad into the
 * manager's shared layout. When the layout has no children, it falls back to a Facebook
 * interstitial. Otherwise it wires the close button and registers a FeatureTimerTask timer.
 */
package com.h.ads;

import android.content.res.Resources;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.TimerManager;

class StartAdTask implements Runnable {
	final GameAdManager adManager;
	final IAdListener listener;

	StartAdTask(GameAdManager adManager, IAdListener listener) {
		this.adManager = adManager;
		this.listener = listener;
	}
	
    public void run() {
        Resources res = this.adManager.activity.getResources();
        String pkg = this.adManager.activity.getPackageName();
        this.adManager.layout = this.adManager.prepareLayout(res.getIdentifier("i_vy_ad_start", "layout", pkg), res.getIdentifier("i_vy_ad_image_feature", "id", pkg),
            IAd.AD_POS.GAME_START, this.listener);

            // The previous timer is removed whether or not a new one is registered, so timerId
            // never refers to more than one live timer from these tasks.
            TimerManager.removeEventListener(this.adManager.timerId);
            // With a null or empty layout, the START_AD setting switches to the Facebook
            // interstitial mode and the facade shows an interstitial at GAME_START instead.
            if (!this.adManager.hasChildren(this.adManager.layout)) {
                PluginConfig.setSetting(this.adManager.activity, PluginConfig.SETTING_IDX.START_AD,
                    IAd.INTERSTITIAL_MODE.FACEBOOK);
                Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.GAME_START);
            } else {
                this.adManager.layout.findViewById(res.getIdentifier("i_vy_ad_close_button", "id", pkg)).setOnClickListener(new CloseClickListener(this));
                // The delay is feature_time from the inherited settings, or 3600 when the key is
                // missing. The returned id is stored so that hide and the next show can remove
                // this timer.
                this.adManager.timerId =
                    TimerManager.addEventListener(
                        new FeatureTimerTask(this),
                        this.adManager.settings.optInt("feature_time", 3600),
                        (byte) 1, 1, null);

            }
    }
}
