/*
 * Runs one full plugin launch under Robolectric with the test xData and checks that it reaches its
 * end. The Facade must be marked initialized and its complete listener must fire once. The
 * interstitial and free-coin managers must be enabled, with every provider or adaptor ready, and
 * the auto-size banner must be a FacebookBannerAd. Private state is read through Plugin.field.
 */
package com.h.a.z.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.h.ads.BannerManager;
import com.h.ads.IAd;
import com.h.ads.IInterstitialAd;
import com.h.ads.InterstitialAdManager;
import com.h.ads.Plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchRunsToItsEndWithEveryNetworkReady() throws Exception {
		Facade facade = Facade.Instance();
		// The shared singleton may be initialized by an earlier test, so this is cleared to force
		// a full start-up.
		facade.initialized = false;
		// A one-element array lets the lambda increment the count.
		final int[] completed = { 0 };
		facade.addCompleteListener(() -> completed[0]++);

		Plugin.start(Plugin.XDATA, null);

		assertTrue(facade.initialized);
		assertEquals(1, completed[0]);
		assertTrue((Boolean) Plugin.field(InterstitialAdManager.getInstance(), "enabled"));
		for (IInterstitialAd provider : (IInterstitialAd[]) Plugin.field(InterstitialAdManager.getInstance(), "adProviders"))
			assertTrue(provider.getName(), provider.isReady());
		assertTrue((Boolean) Plugin.field(facade.getFreeCoinManager(), "enabled"));
		for (Object adaptor : (Object[]) Plugin.field(facade.getFreeCoinManager(), "adaptors"))
			assertTrue((Boolean) Plugin.field(adaptor, "ready"));
		assertEquals("FacebookBannerAd", BannerManager.getInstance().getAdView(IAd.BANNER_SIZE.AUTO).getClass().getSimpleName());
	}
}
