/*
 * Checks showInterstitialDelayed: nothing shows before the delay ends, types 5 to 8 then each move
 * one network's ad to GAME_CUSTOM and report one show, and types 4 and 9 show nothing. An AdMob
 * request with no interstitial id shows nothing.
 */
package com.h.ads;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DelayedInterstitialTest {

	// Types 5 to 8 show AdMob, Facebook, Chartboost and AdColony at GAME_CUSTOM once the
	// countdown ends; other types show nothing.
	@Test
	public void delayedTypesShowTheirNetworkAtCustom() {
		NaActivity activity = Plugin.start(Plugin.XDATA, null);
		// Lets the launch work due within three seconds run before the delayed requests are timed.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		BaseInterstitialAd[] ads = { AdmobInterstitialAd.getInstance(), FacebookInterstitialAd.getInstance(),
				ChartboostInterstitialAd.getInstance(), AdColonyInterstitial.getInstance() };
		for (int type = 4; type <= 9; type++) {
			// Every position is reset to GAME_START, so the one ad that turns GAME_CUSTOM marks
			// which network was used.
			for (BaseInterstitialAd ad : ads)
				ad.position = IAd.AD_POS.GAME_START;
			Plugin.Recorder recorder = new Plugin.Recorder();
			activity.showInterstitialDelayed(2000, type, recorder);
			// The delay is 2000 ms, so nothing has shown at 1 s and the request has run by 3 s.
			// For type 6, only ads[1], Facebook, moves to GAME_CUSTOM.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertEquals(0, recorder.shown);
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			boolean shows = type >= 5 && type <= 8;
			assertEquals("type " + type, shows ? 1 : 0, recorder.shown);
			for (int i = 0; i < ads.length; i++)
				assertEquals(ads[i].getName(), i == type - 5 ? IAd.AD_POS.GAME_CUSTOM : IAd.AD_POS.GAME_START,
						ads[i].position);
		}
	}

	@Test
	public void delayedAdmobWithoutAnIdShowsNothing() {
		// This xData has a setting but no admob_interstitial_id, so type 5 has no AdMob unit to
		// load.
		NaActivity activity = Plugin.start("{\"dp\":{\"setting\":\"2033333333c1\"}}", null);
		Plugin.Recorder recorder = new Plugin.Recorder();
		activity.showInterstitialDelayed(0, 5, recorder);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, recorder.shown);
	}
}
