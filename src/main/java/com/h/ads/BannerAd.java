/*
 * Contract for a banner network: init with settings and a listener, expose the banner View, and
 * follow start, resume and destroy.
 */
package com.h.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public interface BannerAd {
	void init(Activity activity, JSONObject settings, IAdListener listener);

	View getView();

	void setCallback(AdCallback callback);

	void onStart();

	void onResume();

	void onDestroy();
}
