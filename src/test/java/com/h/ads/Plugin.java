package com.h.ads;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the plugin as its launcher does, with the README's example xData.
 */
public final class Plugin {
	/**
	 * XDATA holds an id for each network. HouseAdTest times its start ad against feature_time
	 * 3000.
	 */
	public static final String XDATA = "{\"dp\":{\"setting\":\"2033333333c1\",\"feature_time\":3000,"
			+ "\"admob_id\":\"admob-banner\",\"admob_interstitial_id\":\"admob-interstitial\","
			+ "\"chartboost_appid\":\"cb-app\",\"chartboost_appsignatures\":\"cb-signature\","
			+ "\"adcolony_appid\":\"ac-app\",\"adcolony_zone\":\"ac-zone\","
			+ "\"facebook_interstitial_id\":\"fb-interstitial\",\"facebook_banner_id\":\"fb-banner\"}}";

	public static NaActivity start(String xData, Uri data) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaActivity.class).putExtra("xdata", xData)
				.setData(data);
		// setup() takes the activity through create, start and resume.
		return Robolectric.buildActivity(NaActivity.class, intent).setup().get();
	}

	/**
	 * Caches the game list the hidden module would have fetched.
	 */
	public static void cacheGames(String json) {
		// commit() rather than apply() writes synchronously, so the list is in place before the
		// plugin's next read.
		RuntimeEnvironment.getApplication().getSharedPreferences(".SDK", Context.MODE_PRIVATE).edit().putString(".GAME_LIST", json)
				.commit();
	}

	/**
	 * One game; the tests check for its title "Racer" and its market url.
	 */
	public static final String GAMES = "{\"0\":{\"title\":\"Racer\",\"desc\":\"Drive\",\"url\":\"market://details?id=racer\",\"fg\":\"50,80\"}}";

	/**
	 * Runs what is due on the main looper.
	 */
	public static void idle() {
		// Runs only the tasks already due and leaves the clock alone. Delayed posts need
		// ShadowLooper.idleMainLooper with a time.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Puts the device on the given network, or off every network for null; returns the one it had.
	 */
	public static NetworkInfo network(Context context, NetworkInfo info) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo had = manager.getActiveNetworkInfo();
		// A null active network reads as offline to the plugin.
		Shadows.shadowOf(manager).setActiveNetworkInfo(info);
		return had;
	}

	/**
	 * Counts what an ad reports.
	 */
	public static class Recorder implements IAdListener {
		public int shown, hidden, failed;

		public void onAdShow() {
			shown++;
		}

		public void onAdHide() {
			hidden++;
		}

		/**
		 * Both hide overloads count into hidden.
		 */
		public void onAdHide(View view) {
			hidden++;
		}

		public void onAdFailed() {
			failed++;
		}
	}

	/**
	 * Reads a field by name, even a private one, starting at the owner's class. A subclass field
	 * hides a superclass field of the same name.
	 */
	public static Object field(Object owner, String name) throws Exception {
		// The loop has no end test, so a name that no class declares ends in a
		// NullPointerException once the walk passes Object.
		for (Class<?> c = owner.getClass();; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(owner);
				}
			}
		}
	}
}
