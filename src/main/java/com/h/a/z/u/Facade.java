/*
 * A singleton plugin entry for an Android host game. The static init stores the activity in Facade
 * and CommonUtil, loads PluginConfig, records the host's xData and listener, and then runs a
 * LaunchTask on the UI thread. Code that waits for the launch goes through addCompleteListener,
 * which either fires at once or queues until initialized is true. Other methods use PluginConfig
 * values for more-games pages, InterstitialAdManager for ads, EasyTracker for events, and shared
 * preferences for stored payment data.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.free.FreeCoinManager;
import com.h.a.z.u.payment.IPaymentAdaptor;
import com.h.a.z.u.payment.StorePaymentAdaptor;
import com.h.a.z.u.u.CommonUtil;
import com.h.ads.IAd;
import com.h.ads.InterstitialAdManager;
import com.torvetec.cloud.more.MoreGameWeb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The object the host game talks to.
 */
public final class Facade {

	public interface ICompleteListener {
		void success();
	}

	/**
	 * Set by init. Methods that read context or activity need init to have run first.
	 */
	public static Context context;
	public static Activity activity;
	public static int MNC_CODE = 0;
	public static String[] MNC_NAMES = { "PT" };

	private static Facade instance;

	JSONObject dpData;
	IPaymentAdaptor payment;
	JSONObject paymentData;
	String paymentText;
	JSONObject umengData;
	EasyTracker tracker;
	FreeCoinManager freeCoinManager;
	/**
	 * Read by addCompleteListener to choose between calling a listener now and queueing it.
	 */
	boolean initialized = false;
	ICompleteListener completeListener;
	List<ICompleteListener> completeListeners;
	private String xData;

	/**
	 * The first call creates the instance and later calls return it; the null check takes no lock.
	 */
	public static Facade Instance() {
		if (instance == null)
			instance = new Facade();
		return instance;
	}

	/**
	 * The plugin's start: keeps the activity, the host's xData and listener, loads the
	 * configuration and runs the launch on the UI thread.
	 */
	public static void init(Activity activity, String xData, ICompleteListener listener) {
		Facade.activity = activity;
		Facade.context = activity;
		CommonUtil.context = activity;
		// The configuration is loaded before the instance is fetched and before the launch task is
		// posted.
		PluginConfig.load(activity);
		Facade facade = Instance();
		facade.xData = xData;
		facade.completeListener = listener;
		// runOnUiThread runs the task at once when called on the UI thread, and posts it
		// otherwise.
		activity.runOnUiThread(new LaunchTask(facade));
	}

	/**
	 * Calls the listener once the launch has completed: at once if it has.
	 */
	public void addCompleteListener(ICompleteListener listener) {
		// After launch, the listener runs on the caller's thread and is not stored.
		if (initialized) {
			listener.success();
			return;
		}
		// The list is created for the first queued listener, so it stays null while none wait.
		if (completeListeners == null)
			completeListeners = new ArrayList<ICompleteListener>();
		completeListeners.add(listener);
	}

	/**
	 * The "setting" of the dp data, when present, becomes the saved settings string.
	 */
	static void updateDp(Facade facade, JSONObject dp) {
		// A missing key gives null, which leaves the saved setting untouched.
		String setting = dp.optString("setting", null);
		if (setting != null) {
			// The in-memory value is updated, then persisted through the static context that init
			// set.
			PluginConfig.CONF_SETTING = setting;
			PluginConfig.saveSetting(context);
		}
	}

	public String getXData() {
		return xData;
	}

	public JSONObject getJSONData() {
		return PluginConfig.getConfObject();
	}

	public FreeCoinManager getFreeCoinManager() {
		return freeCoinManager;
	}

	/**
	 * Reads JSON text stored under .PAYMENT in the private .SDK preferences: absent text gives
	 * null, and malformed text throws JSONException.
	 */
	JSONObject getOriginPaymentData() throws JSONException {
		String data = context.getSharedPreferences(".SDK", Context.MODE_PRIVATE).getString(".PAYMENT", null);
		return data == null ? null : new JSONObject(data);
	}

	void setOriginPaymentData(JSONObject data) {
		// apply writes to disk later, but the in-memory preferences update at once, so a following
		// read sees the new text.
		context.getSharedPreferences(".SDK", Context.MODE_PRIVATE).edit().putString(".PAYMENT", data.toString()).apply();
	}

	/**
	 * A null key skips setup and leaves payment as it was.
	 */
	void initPayment(String key) {
		if (key == null)
			return;
		payment = new StorePaymentAdaptor();
		// paymentData must already be set; optJSONObject gives null for a missing or non-object
		// key, and that null goes to onCreate.
		payment.onCreate(activity, paymentData.optJSONObject(key));
	}

	public void showMoreGame(boolean inWebView) {
		// The web view is used only when the caller asks for it and the configuration allows it;
		// otherwise the URL goes to whatever app handles ACTION_VIEW.
		if (inWebView && PluginConfig.SHOW_MORE_IN_VEBVIEW)
			showInWebView(PluginConfig.CONF_MORE_URL);
		else
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PluginConfig.CONF_MORE_URL)));
	}

	public void showAd(IAd.AD_MODE mode, IAd.AD_POS pos) {
		// Only INTERSTITIAL is acted on, with no listener; AD_MODE currently has just that value.
		if (mode == IAd.AD_MODE.INTERSTITIAL)
			InterstitialAdManager.getInstance().show(null, pos);
	}

	public void showInWebView(String url) {
		MoreGameWeb web = new MoreGameWeb(activity);
		// The web view is added over the existing content at full size rather than replacing it.
		activity.addContentView(web, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		web.load(url);
	}

	public void trackEvent(String category, String action, long value) {
		// With no tracker, the event is dropped; the label is always sent as null.
		if (tracker != null)
			tracker.send(MapBuilder.createEvent(category, action, null, value).build());
	}

	/**
	 * Asks whether to quit; yes tells the listener and finishes the activity.
	 */
	public static void showQuitDlg(final Activity activity, final ICompleteListener listener) {
		// Yes calls the listener, if any, before finishing the activity; No only dismisses the
		// dialog.
		new AlertDialog.Builder(activity).setMessage("Do you want to quit?")
				.setPositiveButton("Yes", (dialog, which) -> {
					if (listener != null)
						listener.success();
					activity.finish();
				}).setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
	}
}
