/*
 * Tests the house ads that GameAdManager builds from the game list cached in shared preferences.
 * It covers the pause, pass-level and custom overlays and the buttons that close them, and the
 * start ad hiding itself after feature_time. It also covers the pause slot turning to Facebook
 * when no games are cached, and the exit ad's quit, rate and close buttons with its quit dialog
 * when the list is empty. launch caches the games before the activity starts and clears the
 * manager's loading flag, so each show call starts from an idle manager.
 */
package com.h.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
	final GameAdManager houseAds = GameAdManager.getInstance();
	final Plugin.Recorder recorder = new Plugin.Recorder();
	NaActivity activity;

	@Before
	public void launch() {
		Plugin.cacheGames(Plugin.GAMES);
		activity = Plugin.start(Plugin.XDATA.replace("2033333333c1", "2002222222c1"), null);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		InterstitialAdManager.getInstance().loading = false;
	}

	/**
	 * Shows the slot's ad and runs the posted work, then looks the button up by resource name
	 * inside the house-ad layout. The result is null if the layout lacks that id.
	 */
	View show(IAd.AD_POS pos, String button) {
		InterstitialAdManager.getInstance().show(recorder, pos);
		Plugin.idle();
		return houseAds.layout.findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName()));
	}

	@Test
	public void overlaysShowFromTheGameListAndTheirButtonsHideThem() {
		Object[][] ads = { { IAd.AD_POS.GAME_PAUSE, "i_vy_ad_continue_button" },
				{ IAd.AD_POS.GAME_PASSLEVEL, "i_vy_ad_continue_button" },
				{ IAd.AD_POS.GAME_CUSTOM, "i_vy_ad_close_button" } };
		for (int i = 0; i < ads.length; i++) {
			View button = show((IAd.AD_POS) ads[i][0], (String) ads[i][1]);
			assertEquals(View.VISIBLE, button.getVisibility());
			button.performClick();
			// A click removes the layout, leaving the field null, and each click reports one more
			// hide.
			assertNull(houseAds.layout);
			assertEquals(i + 1, recorder.hidden);
		}
	}

	@Test
	public void startAdHidesItselfAfterItsFeatureTime() {
		// The start slot is forced to MYAD_FULL. feature_time in XDATA is 3000 ms, so the layout
		// still has children at 2900 ms and is gone at 3000 ms.
		PluginConfig.setSetting(activity, SETTING_IDX.START_AD, IAd.INTERSTITIAL_MODE.MYAD_FULL);
		show(IAd.AD_POS.GAME_START, "i_vy_ad_close_button");
		assertEquals(1, recorder.shown);
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertTrue(houseAds.hasChildren(houseAds.layout));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertNull(houseAds.layout);
		assertEquals(1, recorder.hidden);
	}

	@Test
	public void withoutGamesTheSlotTurnsToFacebook() throws Exception {
		// With an empty game list, the pause slot's setting is rewritten to Facebook's mode, and a
		// new Facebook interstitial object replaces the one read before.
		Plugin.cacheGames("{}");
		Object facebookAd = Plugin.field(FacebookInterstitialAd.getInstance(), "interstitial");
		InterstitialAdManager.getInstance().show(recorder, IAd.AD_POS.GAME_PAUSE);
		Plugin.idle();
		assertEquals(IAd.INTERSTITIAL_MODE.FACEBOOK.getMode(), PluginConfig.getSetting(activity, SETTING_IDX.PAUSE_AD));
		assertNotSame(facebookAd, Plugin.field(FacebookInterstitialAd.getInstance(), "interstitial"));
	}

	@Test
	public void exitAdQuitsRatesOrCloses() {
		View quit = show(IAd.AD_POS.GAME_EXIT, "i_vy_ad_quit_button");
		assertEquals(View.VISIBLE, quit.getVisibility());
		assertTrue(shadowOf(quit).getOnClickListener() instanceof ExitClickListener);
		// The rate button starts a market URI built from the app's own package name.
		houseAds.layout.findViewById(activity.getResources().getIdentifier("i_vy_ad_rate_button", "id", "com.h.ads")).performClick();
		assertEquals("market://details?id=com.h.ads", shadowOf(activity).getNextStartedActivity().getDataString());
		show(IAd.AD_POS.GAME_EXIT, "i_vy_ad_close_button").performClick();
		assertNull(houseAds.layout);
		assertEquals(2, recorder.hidden);

		// With no games cached, the exit request falls back to an alert dialog asking whether to
		// quit.
		Plugin.cacheGames("{}");
		InterstitialAdManager.getInstance().show(recorder, IAd.AD_POS.GAME_EXIT);
		Plugin.idle();
		assertEquals("Do you want to quit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
