/*
 * Contract for one free-coin ad network: init with its JSON config, request an ad with a callback,
 * and computeReward for the coins.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import org.json.JSONObject;

interface IFreeAdaptor {
	void init(Activity activity, JSONObject config);

	void collect(IFreeResultListener listener);

	void request(IFreeAdCallback callback);

	void onEvent(String eventId);

	boolean isReady();

	String getName();

	String getClickMessage();

	void pause();

	int computeReward();
}
