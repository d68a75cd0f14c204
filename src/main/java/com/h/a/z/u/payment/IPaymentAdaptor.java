/*
 * Contract for a store billing back end: forwarding of Activity lifecycle calls, purchases by item
 * index with an optional count and event id, purchase and support queries, and handling of
 * activity results.
 */
package com.h.a.z.u.payment;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public interface IPaymentAdaptor {
	boolean onCreate(Activity activity, JSONObject paymentInfo);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void doBilling(int idx);

	void doBilling(int idx, int count, String eventId);

	boolean isMusicOn();

	boolean moreGame();

	boolean onQuit();

	boolean isBillingPurchased(int idx);

	boolean isBillingSupported();

	JSONObject getPaymentInfo();

	int getType();

	void setContext(Activity activity);

	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
