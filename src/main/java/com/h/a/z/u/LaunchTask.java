/*
 * Runs the plugin's start-up sequence against the shared Facade. It parses the optional xData JSON
 * and builds the payment data from stored entries plus an encrypted asset. It then starts UMeng,
 * Facebook, Solo, the ad managers, analytics, the free-coin manager and a delayed timer. The "dp"
 * object parsed first gates the Solo and ad set-up, so that parse must come before them. Most
 * stages catch their own exceptions, so one failing SDK does not stop the later ones. It ends by
 * marking the Facade initialized and notifying each complete listener once.
 */
package com.h.a.z.u;

import android.net.Uri;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.h.ads.BannerManager;
import com.h.ads.GameAdManager;
import com.h.ads.InterstitialAdManager;
import com.h.ads.MyAdBanner;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.facebook.FacebookHelper;
import com.h.a.z.u.free.FreeCoinManager;
import com.h.a.z.u.solo.SoloHelper;
import com.h.a.z.u.umeng.UMengHelper;
import com.h.a.z.u.umeng.UMengNotif;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch task
 *
 * Runs the plugin's start-up initialization.
 */
class LaunchTask implements Runnable{
	final Facade facade;

	LaunchTask(Facade facade){
		this.facade = facade;
	}

	@Override
	public void run(){
		JSONObject config = null;
		try{
			String xdata = facade.getXData();
			// Null or one-character xData is ignored. A "dp" object, when present, becomes
			// facade.dpData, which the Solo and ad set-up below depend on.
			if(xdata != null && xdata.length() > 1){
				config = new JSONObject(xdata.trim());
				if(config != null){
					JSONObject j = config.optJSONObject("dp");
					if(j != null) {
						facade.dpData = j;
						Facade.updateDp(facade, facade.dpData);
					}
				}
			}
		}catch (JSONException e) {
			// Malformed xData leaves config null. The payment merge and the "fb" step below are
			// then skipped, but the rest of start-up still runs.
			config = null;
		}

		// Payment set-up is skipped when payments are off or facade.payment already exists.
		if(PluginConfig.HAS_PAYMENT && facade.payment == null) {
			// Merge the xData entries that carry a payment into the stored payment data
			if(config != null) {
				JSONObject prev = null;
				int cnt = 0;
				try {
					prev = facade.getOriginPaymentData();
					if(prev == null) {
						prev = new JSONObject();
					}

					// Each top-level xData entry whose value is an object with a "payment" string
					// is copied into the stored data, replacing any entry with the same key; e.g.
					// {"a":{"payment":"x"},"b":1} stores only "a". The store is rewritten only if
					// at least one entry matched.
					for (Iterator<String> it = config.keys(); it.hasNext();) {
						String key = it.next();
						JSONObject j = config.optJSONObject(key);
						if(j != null && j.optString("payment", null) != null) {
							prev.put(key, j);
							cnt++;
						}
					}
					if(cnt > 0) {
						facade.setOriginPaymentData(prev);
					}
				} catch (Exception e) {
					e.printStackTrace();
					facade.payment = null;
				}
			}

			// 支付
			String key = null;
			try {
				facade.paymentData = facade.getOriginPaymentData();
				InputStream inStream = Facade.context.getAssets().open("raw/pt");
				facade.paymentText = PluginConfig.decrypt(inStream);
				JSONObject pt_json = new JSONObject(facade.paymentText);
				// is not PT format, remap it
				boolean toUpdate = false;
				// When the decrypted asset has no top-level "payment" string, each of its object
				// entries is added only if that key is not stored yet, so stored data wins.
				// Otherwise the stored data is wrapped under a single "PT" key.
				if(pt_json.optString("payment", null) == null) {
					for (Iterator<String> it = pt_json.keys(); it.hasNext();) {
						key = it.next();
						JSONObject j = pt_json.optJSONObject(key);
						if(j != null && !facade.paymentData.has(key)) {
							facade.paymentData.put(key, j);
							toUpdate = true;
						}
					}
				} else {
					JSONObject newObj = new JSONObject();
					newObj.put("PT", facade.paymentData);
					facade.paymentData = newObj;
					toUpdate = true;
				}

				if(toUpdate){
					facade.setOriginPaymentData(facade.paymentData);
				}

				if(facade.paymentData != null) {
					key = "PT";
					// MNC_CODE is clamped into MNC_NAMES' range as a side effect; e.g. -1 or a
					// value past the end becomes 0.
					Facade.MNC_CODE = ((Facade.MNC_CODE < 0 || Facade.MNC_CODE >= Facade.MNC_NAMES.length) ? 0 : Facade.MNC_CODE);
					key = Facade.MNC_NAMES[Facade.MNC_CODE];
					try {
						key = "PT";
						if(facade.paymentData.has(key) && !facade.paymentData.has(key)) {
							facade.paymentData.put("PT", facade.paymentData.getJSONObject(key));
						}
					} catch (Exception e) {
						e.printStackTrace();
						facade.payment = null;
					}
				} else {
					key = null;
				}
			} catch (Exception e) {
				// Any failure in this block, such as a missing asset or bad JSON, ends with
				// initPayment(null).
				e.printStackTrace();
				key = null;
				facade.payment = null;
			}
			// key is "PT" whenever paymentData is non-null, otherwise null.
			facade.initPayment(key);
		}

		// UMeng
		try{
			UMengHelper.onCreate(Facade.context, facade.umengData);
			UMengNotif.onCreate(Facade.activity);
		}catch (Exception e1) {
			e1.printStackTrace();
		}

		// FB Application
		FacebookHelper.onCreate(Facade.activity, facade.getJSONData());

		try{
			// Solo uses the "aid" and "sid" fields of dpData and falls back to placeholder strings
			// when they are absent.
			if(facade.dpData != null){
				SoloHelper.init(Facade.activity, facade.dpData.optString("aid",
						"YOUR_SOLO_AID"), facade.dpData.optString("sid", "YOUR_SOLO_SID"));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		// Ad Manager
		try{
			// All four ad managers get the same dpData object; without it no ad manager is set up
			// in this block.
			if(facade.dpData != null){
				GameAdManager.getInstance().init(Facade.activity, facade.dpData);
				MyAdBanner.getInstance().init(Facade.activity, facade.dpData);
				InterstitialAdManager.getInstance().init(Facade.activity, facade.dpData);
				BannerManager.getInstance().loadBanner(Facade.activity, facade.dpData, false);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		// Start Google Analysis
		if(facade.tracker == null){
			facade.tracker = EasyTracker.getInstance(Facade.activity);
			// Extract referral strings from the intent.
			Uri data = Facade.activity.getIntent().getData();
			if (data != null) {
				// Parse for standard UTM URL parameters
				Map<String, String> campaignParamMap = new HashMap<String, String>();
				// With utm_source present, the URI path becomes the campaign source and the
				// utm_source value the campaign name. Otherwise a referrer parameter is reported
				// as a referral source. With neither, the view is sent with no campaign fields.
				if(data.getQueryParameter("utm_source") != null){
					campaignParamMap.put(Fields.CAMPAIGN_SOURCE, data.getPath());
					campaignParamMap.put(Fields.CAMPAIGN_NAME, data.getQueryParameter("utm_source"));
				}else if(data.getQueryParameter("referrer") != null){
					campaignParamMap.put(Fields.CAMPAIGN_MEDIUM, "referral");
					campaignParamMap.put(Fields.CAMPAIGN_SOURCE, data.getQueryParameter("referrer"));
				}

				facade.tracker.set(Fields.SCREEN_NAME, "Home Screen");
				MapBuilder mapBuilder = MapBuilder.createAppView();
				facade.tracker.send(mapBuilder.setAll(campaignParamMap).build());
			}
		}

		if(facade.freeCoinManager == null)
			facade.freeCoinManager = new FreeCoinManager();
		// init runs on every launch, even when the manager already exists, and gets dpData even if
		// it is null.
		facade.freeCoinManager.init(Facade.activity, facade.dpData);

		BannerManager.getInstance().init(PluginConfig.getSetting(Facade.context, PluginConfig.SETTING_IDX.BANNER_TYPE), Facade.activity, facade.dpData, null);

		// Delayed work after 2 seconds
		new LaunchTimer(this, 2000L, 1000L).start();

		// Facebook is set up a second time with the "fb" object from xData, after the earlier call
		// with the Facade's own data.
		if(config != null){
			try{
				FacebookHelper.onCreate(Facade.activity, config.optJSONObject("fb"));
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		try{
			// initialized is set before the listeners run. The list is cleared and nulled
			// afterwards so each queued listener is called only once.
			facade.initialized = true;

			if(facade.completeListener != null){
				facade.completeListener.success();
			}
			if(facade.completeListeners != null){
				for (Facade.ICompleteListener cl : facade.completeListeners) {
					cl.success();
				}
				facade.completeListeners.clear();
				facade.completeListeners = null;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
