/*
 * Checks the free-coin manager after a launch with a cached game list. The tests cover requests in
 * each mode, the reward each adaptor pays from a game's fg entry, fallback when an ad fails,
 * offline requests and random choice among adaptors. Each test launches through the @Before
 * method, which also clears requesting and forcedMode so no earlier request carries over. Payouts
 * go to a wallet lambda that adds them to coins.
 */
package com.h.a.z.u.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.h.a.z.u.Facade;
import com.h.a.z.u.free.FreeCoinManager.FREECOIN_MODE;
import com.h.ads.NaActivity;
import com.h.ads.Plugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeCoinTest {
	FreeCoinManager manager;
	NaActivity activity;
	int coins = 0;
	/**
	 * Adds each payout to coins, so a test can check the total and that nothing is paid twice.
	 */
	final IFreeResultListener wallet = c -> coins += c;

	void launch(String xData) throws Exception {
		// The game list is cached before the launch so rewards can be computed from it.
		Plugin.cacheGames(Plugin.GAMES);
		activity = Plugin.start(xData, null);
		manager = Facade.Instance().getFreeCoinManager();
		// Clears any pending request or forced mode left on the shared manager by another test.
		manager.requesting = false;
		manager.forcedMode = null;
	}

	@Before
	public void launch() throws Exception {
		launch(Plugin.XDATA);
	}

	@Test
	public void videoPaysTheGameListsRewardOnce() {
		manager.requestFreeCoin(FREECOIN_MODE.ADCOLONY);
		// Collecting before the posted work has run pays nothing.
		manager.collectCoins(wallet);
		assertEquals(0, coins);
		Plugin.idle();
		manager.collectCoins(wallet);
		// The payout falls between 50 and 79.
		assertTrue(String.valueOf(coins), coins >= 50 && coins < 80);
		int paid = coins;
		// A second collect pays nothing more, and the request is over.
		manager.collectCoins(wallet);
		assertEquals(paid, coins);
		assertFalse(manager.requesting);
	}

	@Test
	public void rewardRangesFromTheGameList() {
		// Expected payouts for each fg value: 100 pays exactly 100, empty also pays 100, 80,50
		// pays 50 to 79, and 50,50 or the unreadable x pay 0.
		String[] fg = { "100", "", "80,50", "50,50", "x" };
		int[][] range = { { 100, 100 }, { 100, 100 }, { 50, 79 }, { 0, 0 }, { 0, 0 } };
		for (int i = 0; i < fg.length; i++) {
			Plugin.cacheGames("{\"0\":{\"fg\":\"" + fg[i] + "\"}}");
			// computeReward reads the list just cached, then collect pays the result into the
			// reset coins.
			AdColonyFreeAdaptor.getInstance().computeReward();
			coins = 0;
			AdColonyFreeAdaptor.getInstance().collect(wallet);
			assertTrue(fg[i] + ": " + coins, coins >= range[i][0] && coins <= range[i][1]);
		}
		Plugin.cacheGames("{\"0\":{\"fg\":\"100\"}}");
		AdMobFreeAdaptor.getInstance().computeReward();
		coins = 0;
		AdMobFreeAdaptor.getInstance().collect(wallet);
		// AdMob pays 40 for the same fg of 100.
		assertEquals(40, coins);
		Plugin.cacheGames("{\"7\":{\"fg\":\"100\"}}");
		// A collect with no computeReward since the last payout adds nothing, so coins stay at 40.
		AdMobFreeAdaptor.getInstance().collect(wallet);
		AdMobFreeAdaptor.getInstance().computeReward();
		assertEquals(40, coins);
	}

	@Test
	public void failureFallsBackToAdmobOnceThenToMoreGames() {
		manager.requestFreeCoin(FREECOIN_MODE.CHARTBOOST);
		Plugin.idle();
		// Chartboost fails to load; the manager falls back to AdMob and shows a toast telling the
		// user to click the ad.
		Chartboost.getDelegate().didFailToLoadInterstitial("Leaderboard", CBError.CBImpressionError.NO_AD_FOUND);
		Plugin.idle();
		assertEquals("Please click the AD and you will get the free coins.", ShadowToast.getTextOfLatestToast());
		// Leaving the app through the AdMob ad counts as the click, paying between 20 and 31.
		AdMobFreeAdaptor.getInstance().interstitial.getAdListener().onAdLeftApplication();
		manager.collectCoins(wallet);
		assertTrue(String.valueOf(coins), coins >= 20 && coins < 32);
		// After this fallback, AdMob stays the forced mode.
		assertEquals(FREECOIN_MODE.ADMOB, manager.forcedMode);

		// A RANDOM request goes to the forced AdMob; when it fails to load with code 3, more games
		// open through an ACTION_VIEW intent and the request ends.
		manager.requestFreeCoin(FREECOIN_MODE.RANDOM);
		AdMobFreeAdaptor.getInstance().interstitial.getAdListener().onAdFailedToLoad(3);
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(manager.requesting);
	}

	@Test
	public void offlineRequestShowsNothingAndTheNextOneRuns() {
		// A null network takes the activity offline, and the previous network is returned for
		// restoring later.
		NetworkInfo network = Plugin.network(activity, null);
		manager.requestFreeCoin(FREECOIN_MODE.ADCOLONY);
		Plugin.idle();
		manager.collectCoins(wallet);
		assertEquals(0, coins);
		Plugin.network(activity, network);
		manager.requestFreeCoin(FREECOIN_MODE.ADCOLONY);
		Plugin.idle();
		manager.collectCoins(wallet);
		assertTrue(String.valueOf(coins), coins >= 50);
	}

	@Test
	public void disableShowsNothingAndRandomPicksOnlyReadyAdaptors() throws Exception {
		// DISABLE shows nothing and pays nothing.
		manager.requestFreeCoin(FREECOIN_MODE.DISABLE);
		Plugin.idle();
		manager.collectCoins(wallet);
		assertEquals(0, coins);

		// Relaunch with only an AdMob interstitial id in dp.
		launch("{\"dp\":{\"admob_interstitial_id\":\"admob-interstitial\"}}");
		// Twenty RANDOM requests must all land on index 2, the only adaptor ready with this xData;
		// requesting is cleared each time so every request runs.
		for (int i = 0; i < 20; i++) {
			manager.requesting = false;
			manager.requestFreeCoin(FREECOIN_MODE.RANDOM);
			assertEquals(2, Plugin.field(manager, "currentIndex"));
		}
	}
}
