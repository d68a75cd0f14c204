/*
 * Follows the level-complete flow for the pause position and PAUSE_AD slot. It shows the filled
 * continue layout, or, when that layout is empty, switches the slot to FACEBOOK and requests an
 * interstitial for GAME_PAUSE.
 */
package com.h.ads;

import android.content.res.Resources;
import android.view.View;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;

class PauseAdTask implements Runnable {
	final GameAdManager host;
	final IAdListener listener;

	PauseAdTask(GameAdManager host, IAdListener listener) {
		this.host = host;
		this.listener = listener;
	}

	@Override
	public void run() {
		Resources res = host.activity.getResources();
		String pkgName = host.activity.getPackageName();
		int resourceID = res.getIdentifier(
				"i_vy_ad_continue", "layout",
				pkgName);

		int imageId = res.getIdentifier(
				"i_vy_ad_image_view", "id",
				pkgName);
		host.layout = host.prepareLayout(resourceID, imageId,
				IAd.AD_POS.GAME_PAUSE, listener);
		if (!host.hasChildren(host.layout)) {
			PluginConfig.setSetting(host.activity,
					PluginConfig.SETTING_IDX.PAUSE_AD,
					IAd.INTERSTITIAL_MODE.FACEBOOK);
			Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL,
					IAd.AD_POS.GAME_PAUSE);
		} else {
			View continueView = host.layout
					.findViewById(res
							.getIdentifier(
									"i_vy_ad_continue_button",
									"id", pkgName));
			// No try block surrounds this step. If the layout lacks the continue button, the
			// exception reaches whoever called run.
			continueView.setOnClickListener(new PauseAdContinueListener(this));
			int waitingId = res.getIdentifier(
					"i_vy_ad_waiting", "id",
					pkgName);
			host.showView(host.layout, continueView, waitingId, listener);
		}
	}

}
