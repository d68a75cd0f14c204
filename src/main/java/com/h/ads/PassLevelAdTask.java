/*
 * Shows the level-complete continue layout through GameAdManager. If prepareLayout returns a
 * layout with no children, it records FACEBOOK as the PASSLEVEL_AD mode and asks Facade for an
 * interstitial at the same position.
 */
package com.h.ads;

import android.content.res.Resources;
import android.view.View;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;

class PassLevelAdTask implements Runnable {
	final GameAdManager host;
	final IAdListener listener;

	PassLevelAdTask(GameAdManager host, IAdListener listener) {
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
				IAd.AD_POS.GAME_PASSLEVEL, listener);
		if (!host.hasChildren(host.layout)) {
			// Stored as one character of CONF_SETTING, so later getSetting calls for this slot
			// return the new mode.
			PluginConfig.setSetting(host.activity,
					PluginConfig.SETTING_IDX.PASSLEVEL_AD,
					IAd.INTERSTITIAL_MODE.FACEBOOK);
			Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL,
					IAd.AD_POS.GAME_PASSLEVEL);
		} else {
			View continueView = host.layout
					.findViewById(res
							.getIdentifier(
									"i_vy_ad_continue_button",
									"id", pkgName));
			continueView.setOnClickListener(new PassLevelContinueListener(this));

			int waitingId = res.getIdentifier(
					"i_vy_ad_waiting", "id",
					pkgName);
			host.showView(host.layout, continueView, waitingId, listener);
		}

	}

}
