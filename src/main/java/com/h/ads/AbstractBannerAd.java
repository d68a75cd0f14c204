/*
 * Base for banner ads. It keeps the activity, settings and listener given to init, detects
 * tablets, and supplies no-op defaults for the view and lifecycle calls that subclasses override.
 */
package com.h.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import org.json.JSONObject;

abstract class AbstractBannerAd implements BannerAd {
	protected IAdListener listener;
	protected Activity activity;
	protected JSONObject settings;
	protected boolean tablet = false;
	protected boolean requested = false;
	public int size;
	
	protected AdCallback callback;
	
	@Override
	public void init(Activity activity, JSONObject settings, IAdListener _listener) {
		tablet = isTablet(activity);
		
		this.activity = activity;
		this.settings = settings;
		this.listener = _listener;
		this.requested = false;
	}

	public void setSize(IAd.BANNER_SIZE size) {}

	@Override
	public View getView() {
		return null;
	}

	@Override
	public void setCallback(AdCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {}

	@Override
	public void onResume() {}

	@Override
	public void onDestroy() {}

	protected boolean isTablet(Context context) {
		// Large and extra-large screen layouts count as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	protected void close() {
		// The banner is destroyed before BannerManager.switchAdType receives this ad's size field,
		// so size must hold a meaningful value before close runs.
		onDestroy();
		BannerManager.getInstance().switchAdType(this.size);
	}

}
