/*
 * On load, shows the banner only when the manager's showNow flag is set.
 */
package com.h.ads;

class BannerCallback implements AdCallback {
	final BannerManager manager;

	BannerCallback(BannerManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdLoaded() {
		if (manager.showNow)
			manager.show();
	}
}
