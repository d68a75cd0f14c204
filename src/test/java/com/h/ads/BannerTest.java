/*
 * Drives the banner manager through a Robolectric activity. The first test shows the banner at
 * each of nine places and checks the two layout rules set on its parent at each place. It then
 * checks that hiding lasts a minute, that activity pause and resume reach the ad view, and that
 * destroy replaces the view. The second test checks how many failures init counts for two configs.
 */
package com.h.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static android.widget.RelativeLayout.*;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	/**
	 * This is Plugin.XDATA with the last character of the setting string changed from 1 to 0.
	 */
	static final String ADMOB_BANNERS = Plugin.XDATA.replace("2033333333c1", "2033333333c0");
	/**
	 * The manager is a singleton, so failCount and adType carry over from earlier calls; the
	 * second test therefore resets failCount before each init.
	 */
	final BannerManager banners = BannerManager.getInstance();

	@Test
	public void bannerShowsAtEachPlaceHidesComesBackAndFollowsTheActivity() {
		ActivityController<NaActivity> controller = Robolectric.buildActivity(NaActivity.class,
				new Intent().putExtra("xdata", ADMOB_BANNERS)).setup();
		IAd.AD_POS[] places = { IAd.AD_POS.LEFT_TOP, IAd.AD_POS.LEFT_MIDDLE, IAd.AD_POS.LEFT_BOTTOM,
				IAd.AD_POS.MIDDLE_TOP, IAd.AD_POS.MIDDLE_MIDDLE, IAd.AD_POS.MIDDLE_BOTTOM, IAd.AD_POS.RIGHT_TOP,
				IAd.AD_POS.RIGHT_MIDDLE, IAd.AD_POS.RIGHT_BOTTOM };
		// Row i holds the two RelativeLayout rules expected for places[i]. MIDDLE_MIDDLE lists
		// CENTER_IN_PARENT twice so the same product check works for it.
		int[][] rules = { { ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP }, { ALIGN_PARENT_LEFT, CENTER_VERTICAL },
				{ ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM }, { CENTER_HORIZONTAL, ALIGN_PARENT_TOP },
				{ CENTER_IN_PARENT, CENTER_IN_PARENT }, { CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM },
				{ ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP }, { ALIGN_PARENT_RIGHT, CENTER_VERTICAL },
				{ ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM } };
		Plugin.Recorder recorder = new Plugin.Recorder();
		View view = null;
		for (int i = 0; i < places.length; i++) {
			banners.showAt(places[i], recorder);
			Plugin.idle();
			assertEquals(i + 1, recorder.shown);
			view = banners.getAdView(IAd.BANNER_SIZE.AUTO).getView();
			int[] set = ((RelativeLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getRules();
			// getRules holds 0 for an unset rule and TRUE (-1) for a set one. The product is
			// therefore non-zero only when both expected rules are set; for LEFT_TOP it is
			// set[ALIGN_PARENT_LEFT] * set[ALIGN_PARENT_TOP].
			assertNotEquals(places[i].name(), 0, set[rules[i][0]] * set[rules[i][1]]);
		}
		// The overlay is the ad view's grandparent. After hide it is still INVISIBLE at 59 s, and
		// one more second, 60 s in all, makes it VISIBLE.
		View overlay = (View) view.getParent().getParent();
		banners.hide();
		assertEquals(View.INVISIBLE, overlay.getVisibility());
		ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
		assertEquals(View.INVISIBLE, overlay.getVisibility());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, overlay.getVisibility());

		// The activity's pause and resume reach the PublisherAdView, whose stub only flips a
		// paused flag.
		controller.pause();
		assertTrue(((PublisherAdView) view).isPaused());
		controller.resume();
		assertFalse(((PublisherAdView) view).isPaused());
		banners.destroy();
		// After destroy, asking for the AUTO size gives a different view object.
		assertNotSame(view, banners.getAdView(IAd.BANNER_SIZE.AUTO).getView());
	}

	@Test
	public void failedBannersSwitchNetworksThreeTimesAtMost() throws Exception {
		NaActivity activity = Plugin.start(ADMOB_BANNERS, null);
		// With only a Facebook banner id, init counts one failure; with an empty config it counts
		// four. In both cases adType ends at 1.
		banners.failCount = 0;
		banners.init(0, activity, new JSONObject("{\"facebook_banner_id\":\"fb-banner\"}"), null);
		assertEquals(1, banners.failCount);
		assertEquals(1, Plugin.field(banners, "adType"));

		banners.failCount = 0;
		banners.init(0, activity, new JSONObject(), null);
		assertEquals(4, banners.failCount);
		assertEquals(1, Plugin.field(banners, "adType"));
	}
}
