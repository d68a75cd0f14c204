/*
 * Tests InterstitialAdManager through the plugin's activity. It covers how the loading flag
 * absorbs a repeated request, an offline request, which provider each mode picks, and weighted
 * random picks. It also covers fallback after failed loads, the more-apps dialog in two locales,
 * the web view, front and solo modes, and the launch-time start interstitial. launch clears
 * loading after the activity starts, and showWith writes a mode into one settings slot before each
 * request.
 */
package com.h.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.google.analytics.tracking.android.EasyTracker;
import com.h.a.z.u.FrontActivity;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;
import com.h.a.z.u.u.CommonUtil;
import com.torvetec.cloud.more.MoreGameWeb;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
	/**
	 * The manager is a singleton shared by all tests, so loading is cleared in launch and again in
	 * showWith.
	 */
	final InterstitialAdManager manager = InterstitialAdManager.getInstance();
	final Plugin.Recorder recorder = new Plugin.Recorder();
	NaActivity activity;

	@Before
	public void launch() {
		activity = Plugin.start(Plugin.XDATA, null);
		manager.loading = false;
	}

	/**
	 * Stores the mode in the slot and clears loading, so an unfinished earlier load does not
	 * absorb the request. It then shows at pos and runs the posted callbacks.
	 */
	void showWith(SETTING_IDX slot, IAd.INTERSTITIAL_MODE mode, IAd.AD_POS pos) {
		PluginConfig.setSetting(activity, slot, mode);
		manager.loading = false;
		manager.show(recorder, pos);
		Plugin.idle();
	}

	@Test
	public void slotsNetworkShowsOnceWhileLoadingAndHidesOnClose() {
		// show sets loading at once, and the second call made while loading adds no show. After
		// idling, shown is 1 and loading is false again.
		manager.show(recorder, IAd.AD_POS.GAME_PAUSE);
		assertTrue(manager.loading);
		manager.show(recorder, IAd.AD_POS.GAME_PAUSE);
		Plugin.idle();
		assertEquals(1, recorder.shown);
		assertFalse(manager.loading);
		// A user closing the ad is simulated by calling the AdMob listener directly; it reports
		// the hide.
		AdmobInterstitialAd.getInstance().interstitial.getAdListener().onAdClosed();
		assertEquals(1, recorder.hidden);
	}

	@Test
	public void offlineRequestShowsNothingAndTheNextOneShows() {
		// Removes the active network and keeps the old one to restore. The offline request shows
		// nothing and does not block the next request.
		NetworkInfo network = Plugin.network(activity, null);
		manager.show(recorder, IAd.AD_POS.GAME_PAUSE);
		Plugin.idle();
		assertEquals(0, recorder.shown);
		Plugin.network(activity, network);
		manager.show(recorder, IAd.AD_POS.GAME_PAUSE);
		Plugin.idle();
		assertEquals(1, recorder.shown);
	}

	@Test
	public void settingsLettersPickTheProvider() throws Exception {
		IAd.INTERSTITIAL_MODE[] modes = { IAd.INTERSTITIAL_MODE.ADMOB, IAd.INTERSTITIAL_MODE.CHARTBOOST,
				IAd.INTERSTITIAL_MODE.ADCOLONY_VIDEO, IAd.INTERSTITIAL_MODE.CHARTBOOST_VIDEO,
				IAd.INTERSTITIAL_MODE.FACEBOOK };
		// The mode field ends equal to the mode's index in this array, 0 to 4, and each pass
		// reports one more show.
		for (int i = 0; i < modes.length; i++) {
			showWith(SETTING_IDX.CUSTOM_AD, modes[i], IAd.AD_POS.GAME_CUSTOM);
			assertEquals(modes[i].name(), i, Plugin.field(manager, "mode"));
			assertEquals(i + 1, recorder.shown);
		}
		assertEquals("20333c3333c1", PluginConfig.CONF_SETTING);
	}

	@Test
	public void weightedPicksFollowTheWeights() {
		int ones = 0;
		for (int i = 0; i < 4000; i++) {
			// fetchInRating picks an index by weight. With 0, 0.5, 0 only index 1 can come out.
			// With 0.25, 0.75 index 1 is expected about 3000 times in 4000 draws, and 2800 to 3200
			// leaves room for chance.
			assertEquals(1, CommonUtil.fetchInRating(new float[] { 0f, 0.5f, 0f }));
			ones += CommonUtil.fetchInRating(new float[] { 0.25f, 0.75f });
		}
		assertTrue(String.valueOf(ones), ones > 2800 && ones < 3200);
	}

	@Test
	public void failedProviderFallsBackToAdmobThenToTheStartAd() {
		Plugin.cacheGames(Plugin.GAMES);
		// The first show displays through Chartboost (shown 1). The failure sent by hand makes the
		// manager fall back to AdMob, which shows (shown 2). When AdMob fails too, loading clears
		// and the house layout from the cached games gets children.
		showWith(SETTING_IDX.CUSTOM_AD, IAd.INTERSTITIAL_MODE.CHARTBOOST, IAd.AD_POS.GAME_CUSTOM);
		Chartboost.getDelegate().didFailToLoadInterstitial("Leaderboard", CBError.CBImpressionError.NO_AD_FOUND);
		Plugin.idle();
		assertEquals(2, recorder.shown);
		AdmobInterstitialAd.getInstance().interstitial.getAdListener().onAdFailedToLoad(3);
		Plugin.idle();
		assertFalse(manager.loading);
		assertTrue(GameAdManager.getInstance().hasChildren(GameAdManager.getInstance().layout));
	}

	@Test
	public void moreAppsDialogSpeaksTheLocaleAndItsButtonsHide() {
		// setDefault changes the locale for the whole JVM, so the saved default is restored in
		// finally.
		Locale locale = Locale.getDefault();
		try {
			showWith(SETTING_IDX.CUSTOM_AD, IAd.INTERSTITIAL_MODE.MESSAGEBOX, IAd.AD_POS.GAME_CUSTOM);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Before any games are cached, the positive button reads "No, thanks", and clicking it
			// hides the ad.
			assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Plugin.idle();
			// Under the Chinese locale with the games cached, the dialog's title is the cached
			// game's title. Its negative button is labeled in Chinese and opens the game's market
			// URL.
			Locale.setDefault(Locale.CHINA);
			Plugin.cacheGames(Plugin.GAMES);
			manager.show(recorder, IAd.AD_POS.GAME_CUSTOM);
			Plugin.idle();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Racer", shadowOf(dialog).getTitle());
			assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			Plugin.idle();
			assertEquals("market://details?id=racer", shadowOf(activity).getNextStartedActivity().getDataString());
			assertEquals(2, recorder.shown);
			assertEquals(2, recorder.hidden);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void webViewFrontAndSoloModes() throws Exception {
		// Runs the first two seconds of launch work before the Facade's tracker is read.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		EasyTracker tracker = (EasyTracker) Plugin.field(com.h.a.z.u.Facade.Instance(), "tracker");
		showWith(SETTING_IDX.PASSLEVEL_AD, IAd.INTERSTITIAL_MODE.WEBVIEW, IAd.AD_POS.GAME_PASSLEVEL);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof MoreGameWeb);
		// The newest analytics hit carries the position's name as its event category.
		Map<String, String> hit = tracker.hits.get(tracker.hits.size() - 1);
		assertEquals("GAME_PASSLEVEL", hit.get("&ec"));

		showWith(SETTING_IDX.PASSLEVEL_AD, IAd.INTERSTITIAL_MODE.HL_FRONT, IAd.AD_POS.GAME_PASSLEVEL);
		// HL_FRONT starts FrontActivity for a result.
		assertEquals(FrontActivity.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// The listener is cleared first, so a non-null listener afterwards shows that SOLO_AD set
		// up an AdMob request.
		AdmobInterstitialAd.getInstance().interstitial.setAdListener(null);
		showWith(SETTING_IDX.PASSLEVEL_AD, IAd.INTERSTITIAL_MODE.SOLO_AD, IAd.AD_POS.GAME_PASSLEVEL);
		assertNotNull(AdmobInterstitialAd.getInstance().interstitial.getAdListener());
	}

	@Test
	public void launchShowsTheStartInterstitialAfterTwoSeconds() {
		// The AdMob listener is still unset at 1900 ms and set by 2100 ms, when the launch-time
		// start request has run.
		assertNull(AdmobInterstitialAd.getInstance().interstitial.getAdListener());
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(AdmobInterstitialAd.getInstance().interstitial.getAdListener());
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertNotNull(AdmobInterstitialAd.getInstance().interstitial.getAdListener());
	}
}
