/*
 * Drives the plugin's services under Robolectric. The tests cover launching with xData, the stored
 * settings string, the more-games web view, page timeouts, JavaScript dialogs, the payment quit
 * dialog, the Facebook handlers and Google service toasts. Facade is a singleton whose state
 * carries from test to test, so each test resets the fields it depends on, and restore puts
 * PluginConfig's statics back afterwards. Plugin.start launches with xData and an optional
 * deep-link Uri and returns the NaActivity; Plugin.idle is called after anything posted to the UI
 * thread, before its effects are asserted.
 */
package com.h.a.z.u;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;
import com.h.a.z.u.facebook.Facebook4Unity;
import com.h.a.z.u.facebook.FacebookHelper;
import com.h.a.z.u.google.GoogleService;
import com.h.a.z.u.payment.StorePaymentAdaptor;
import com.h.ads.IAd;
import com.h.ads.InterstitialAdManager;
import com.h.ads.NaActivity;
import com.h.ads.Plugin;
import com.torvetec.cloud.more.MoreGameWeb;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginServicesTest {
	/**
	 * The shared Facade singleton; each test sees whatever earlier tests left in it.
	 */
	final Facade facade = Facade.Instance();

	@After
	public void restore() {
		PluginConfig.HAS_PAYMENT = false;
		PluginConfig.LOAD_TIME_OUT = 30 * 1000;
		PluginConfig.SHOW_MORE_IN_VEBVIEW = true;
		PluginConfig.CONF_MORE_URL = PluginConfig.HLAD_URL = "";
		PluginConfig.CONF_SETTING = null;
	}

	/**
	 * The .SDK preferences file, where the launch keeps the settings string and payment data.
	 */
	static SharedPreferences sdk() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(".SDK", Context.MODE_PRIVATE);
	}

	/**
	 * The most recent EasyTracker hit; an empty hit list would throw IndexOutOfBoundsException.
	 */
	static Map<String, String> lastHit() {
		List<Map<String, String>> hits = EasyTracker.getInstance(null).hits;
		return hits.get(hits.size() - 1);
	}

	// The launch hands dp to the managers and its setting to storage, sends the campaign
	// hit and fires each queued listener once, also over a second launch.
	@Test
	public void launchAppliesXDataSendsCampaignAndCompletesOnce() throws Exception {
		// Clearing initialized and tracker makes this launch redo start-up and tracking.
		facade.initialized = false;
		facade.tracker = null;
		// One counter per queued listener, to show that each listener fires exactly once.
		final int[] fired = { 0, 0 };
		facade.addCompleteListener(() -> fired[0]++);
		facade.addCompleteListener(() -> fired[1]++);

		// The utm_source parameter should come back as the hit's campaign name.
		Plugin.start(Plugin.XDATA, Uri.parse("app://host/promo?utm_source=news"));

		assertEquals("admob-banner", facade.dpData.getString("admob_id"));
		// assertSame: the interstitial manager holds the very dpData object.
		assertSame(facade.dpData, Plugin.field(InterstitialAdManager.getInstance(), "settings"));
		// The dp setting string is written to the .CONF_SETTING preference.
		assertEquals("2033333333c1", sdk().getString(".CONF_SETTING", null));
		assertEquals("appview", lastHit().get("&t"));
		assertEquals("news", lastHit().get(Fields.CAMPAIGN_NAME));
		assertArrayEquals(new int[] { 1, 1 }, fired);

		// The second launch has a referrer parameter instead of utm tags; the hit reports it as
		// medium referral with source friend.
		facade.tracker = null;
		Plugin.start(Plugin.XDATA, Uri.parse("app://host/?referrer=friend"));
		assertEquals("referral", lastHit().get(Fields.CAMPAIGN_MEDIUM));
		assertEquals("friend", lastHit().get(Fields.CAMPAIGN_SOURCE));
		// initialized stays set from the first launch, and both counts stay at one, so no listener
		// fires twice.
		assertArrayEquals(new int[] { 1, 1 }, fired);
	}

	// An xData that is no JSON is ignored and the launch still completes.
	@Test
	public void launchIgnoresXDataThatIsNoJson() {
		// One string that is not JSON at all and one truncated object.
		for (String xData : new String[] { "x", "{" }) {
			facade.initialized = false;
			// Known starting values, so the asserts can show that bad xData changed neither of
			// them.
			facade.dpData = null;
			PluginConfig.CONF_SETTING = "201111111100";
			final int[] fired = { 0 };
			facade.addCompleteListener(() -> fired[0]++);
			Plugin.start(xData, null);
			assertNull(xData, facade.dpData);
			assertEquals("201111111100", PluginConfig.CONF_SETTING);
			assertTrue(facade.initialized);
			// xData is the assertion message, so a failure names the input that broke it.
			assertEquals(xData, 1, fired[0]);
		}
	}

	// With payment on, xData's payment entries merge over the stored ones; without raw/pt
	// no adaptor is made.
	@Test
	public void launchMergesPaymentEntriesAndMakesNoAdaptorWithoutAsset() throws Exception {
		PluginConfig.HAS_PAYMENT = true;
		facade.payment = null;
		// Stored data with an entry OLD that xData lacks and an entry PT that xData replaces.
		sdk().edit().putString(".PAYMENT", "{\"OLD\":{\"payment\":\"a\"},\"PT\":{\"payment\":\"old\"}}").commit();

		Plugin.start("{\"dp\":{\"setting\":\"2033333333c1\"},\"PT\":{\"payment\":\"new\"},\"no\":{\"id\":1},\"s\":\"payment\"}",
				null);

		JSONObject stored = facade.getOriginPaymentData();
		assertEquals("a", stored.getJSONObject("OLD").getString("payment"));
		assertEquals("new", stored.getJSONObject("PT").getString("payment"));
		// Exactly two entries: no (an object with no payment key) and s (a plain string) are not
		// merged.
		assertEquals(2, stored.length());
		// payment was cleared before the launch, so null here means the launch created no adaptor.
		assertNull(facade.payment);
	}

	// The settings string: letters for codes of 10 and more, an index past the end that
	// lengthens it, save and load without raw/cf.
	@Test
	public void settingsReadWriteAndSaveTheStoredString() {
		Activity a = Robolectric.setupActivity(Activity.class);
		// With no config asset, load leaves the defaults: a null config object, a 30 s timeout and
		// the web view on.
		PluginConfig.load(a);
		assertNull(PluginConfig.getConfObject());
		assertEquals(30 * 1000, PluginConfig.LOAD_TIME_OUT);
		assertTrue(PluginConfig.SHOW_MORE_IN_VEBVIEW);

		PluginConfig.CONF_SETTING = null;
		// With no settings string, START_AD reads as 1.
		assertEquals(1, PluginConfig.getSetting(a, SETTING_IDX.START_AD));
		PluginConfig.CONF_SETTING = "2033333333c1";
		// The c at CMB_TYPE's position reads as 12.
		assertEquals(12, PluginConfig.getSetting(a, SETTING_IDX.CMB_TYPE));
		// EXTRA_AD lies past the end of the 12-character string and reads as 0.
		assertEquals(0, PluginConfig.getSetting(a, SETTING_IDX.EXTRA_AD));
		// ADCOLONY_VIDEO, code 10, is written as a into the third character, so 2033333333c1
		// becomes 20a3333333c1, and the new string is saved to preferences.
		PluginConfig.setSetting(a, SETTING_IDX.START_AD, IAd.INTERSTITIAL_MODE.ADCOLONY_VIDEO);
		assertEquals("20a3333333c1", sdk().getString(".CONF_SETTING", null));
		assertEquals(10, PluginConfig.getSetting(a, SETTING_IDX.START_AD));
		PluginConfig.CONF_SETTING = "201111111100";
		PluginConfig.setSetting(a, SETTING_IDX.EXTRA_AD, IAd.INTERSTITIAL_MODE.ADMOB);
		// EXTRA_AD is one position past the end, so ADMOB's code 3 is appended, giving 13
		// characters.
		assertEquals("2011111111003", PluginConfig.CONF_SETTING);
		PluginConfig.CONF_SETTING = "20";
		PluginConfig.setSetting(a, SETTING_IDX.PASSLEVEL_AD, IAd.INTERSTITIAL_MODE.ADMOB);
		// From 20, writing PASSLEVEL_AD at the fifth character pads the gap with zeros: 20, then
		// 00, then 3.
		assertEquals("20003", PluginConfig.CONF_SETTING);

		sdk().edit().putString(".CONF_SETTING", "2111").commit();
		PluginConfig.CONF_SETTING = null;
		// With the in-memory string null, saveSetting fills it from the stored 2111.
		PluginConfig.saveSetting(a);
		assertEquals("2111", PluginConfig.CONF_SETTING);
	}

	// More games in the web view over the activity, and the browser when it is off.
	@Test
	public void moreGamesShowInWebViewOrBrowser() {
		NaActivity a = Plugin.start(Plugin.XDATA, null);
		PluginConfig.CONF_MORE_URL = "http://more.example/";
		// In-view mode: the URL loads into the MoreGameWeb that was added over NaActivity's
		// content.
		facade.showMoreGame(true);
		Plugin.idle();
		assertEquals("http://more.example/", shadowOf(webOf(a)).getLastLoadedUrl());

		PluginConfig.SHOW_MORE_IN_VEBVIEW = false;
		// With the web view off, the same call starts an ACTION_VIEW intent for the URL instead.
		facade.showMoreGame(true);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://more.example/", i.getDataString());
	}

	/**
	 * Takes the last child of the content view as the MoreGameWeb and its first child as the
	 * WebView; if another view was added last, the cast fails.
	 */
	static WebView webOf(Activity a) {
		ViewGroup content = a.findViewById(android.R.id.content);
		MoreGameWeb web = (MoreGameWeb) content.getChildAt(content.getChildCount() - 1);
		return (WebView) web.getChildAt(0);
	}

	/**
	 * Fires the page-start callback, and the finish callback when asked, then polls every 20 ms
	 * while running UI work. A finished page gets 300 ms in which a wrong close could still
	 * happen; otherwise polling stops when the MoreGameWeb leaves its parent, with a 5 s cap.
	 */
	static void startAndWait(WebView view, boolean finish) throws Exception {
		shadowOf(view).getWebViewClient().onPageStarted(view, "http://slow/", null);
		if (finish)
			shadowOf(view).getWebViewClient().onPageFinished(view, "http://slow/");
		long end = System.currentTimeMillis() + (finish ? 300 : 5000);
		while (System.currentTimeMillis() < end && (finish || view.getParent().getParent() != null)) {
			Thread.sleep(20);
			Plugin.idle();
		}
	}

	// FrontActivity on HLAD_URL; a page unfinished by the timeout is closed (its
	// FrontActivity finished), a finished one stays; a JavaScript alert is answered.
	@Test
	public void webPagesTimeOutAndAnswerJavaScript() throws Exception {
		PluginConfig.HLAD_URL = "http://hlad.example/";
		// A 50 ms timeout keeps the wait for an unfinished page short.
		PluginConfig.LOAD_TIME_OUT = 50;
		// Creating a FrontActivity loads HLAD_URL into its own web view.
		Activity front = Robolectric.setupActivity(FrontActivity.class);
		Plugin.idle();
		WebView view = webOf(front);
		assertEquals("http://hlad.example/", shadowOf(view).getLastLoadedUrl());

		final boolean[] answered = { false };
		// The JsResult's callback records that the page received an answer.
		JsResult result = new JsResult(r -> answered[0] = true);
		// onJsConfirm returns true and shows the dialog itself; its positive button confirms the
		// result.
		assertTrue(shadowOf(view).getWebChromeClient().onJsConfirm(view, "u", "Sure?", result));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Plugin.idle();
		assertTrue(answered[0] && result.getResult());

		// The page never finishes, so after the timeout the MoreGameWeb is removed and, because it
		// sits on a FrontActivity, that activity finishes.
		startAndWait(view, false);
		assertNull(view.getParent().getParent());
		assertTrue(front.isFinishing());

		NaActivity a = Plugin.start(Plugin.XDATA, null);
		facade.showInWebView("http://page/");
		Plugin.idle();
		view = webOf(a);
		// A page that finishes before the timeout stays attached.
		startAndWait(view, true);
		assertTrue(view.getParent().getParent() != null);
		// A later page start without a finish is closed in the same way, but NaActivity is not a
		// FrontActivity, so it keeps running.
		startAndWait(view, false);
		assertNull(view.getParent().getParent());
		assertFalse(a.isFinishing());
	}

	/**
	 * Counts onDestroy calls in place of the parent's behaviour.
	 */
	static class Adaptor extends StorePaymentAdaptor {
		int destroyed;

		@Override
		public void onDestroy() {
			destroyed++;
		}
	}

	// The billing stand-in's quit dialog: no keeps the activity, yes destroys the adaptor
	// and finishes it.
	@Test
	public void quitDialogKeepsOrFinishes() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		// Facade.activity is static and is set by hand, so the payment dialogs have an activity to
		// show on.
		Facade.activity = a;
		facade.paymentData = new JSONObject("{\"PT\":{\"payment\":\"store\"}}");
		facade.initPayment("PT");
		// initPayment picks the PT entry, and that same object becomes the adaptor's payment info.
		assertSame(facade.paymentData.get("PT"), facade.payment.getPaymentInfo());
		assertFalse(facade.payment.isBillingPurchased(0));
		// onQuit returns false after showing a dialog; pressing no dismisses it and leaves the
		// activity running.
		assertFalse(facade.payment.onQuit());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Plugin.idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(a.isFinishing());

		// A fresh adaptor created on the same activity: pressing yes destroys it exactly once and
		// finishes the activity.
		Adaptor adaptor = new Adaptor();
		adaptor.onCreate(a, null);
		adaptor.onQuit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Plugin.idle();
		assertEquals(1, adaptor.destroyed);
		assertTrue(a.isFinishing());
	}

	/**
	 * Reads a private static field of Facebook4Unity; get(null) works because the field is static.
	 */
	static Object handler(String name) throws Exception {
		Field f = Facebook4Unity.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	// Each Facebook handler sends its message to Unity with the user id.
	@Test
	public void facebookHandlersMessageUnity() throws Exception {
		UnityPlayer.messages.clear();
		FacebookHelper.ILoginHandler login = (FacebookHelper.ILoginHandler) handler("loginHandler");
		FacebookHelper.IShareHandler share = (FacebookHelper.IShareHandler) handler("shareHandler");
		FacebookHelper.IInviteHandler invite = (FacebookHelper.IInviteHandler) handler("inviteHandler");
		login.onSuccess();
		login.onError("e");
		share.onSuccess();
		share.onError("e");
		invite.onSuccess();
		invite.onError("e");
		String id = Facebook4Unity.getUserId();
		// Expected messages in call order: each success carries the user id and each failure an
		// empty string.
		String[][] expected = { { "facebookLoginSuccess", id }, { "facebookLoginFailure", "" },
				{ "facebookShareSuccess", id }, { "facebookLoginFailure", "" }, { "facebookInvateSuccess", id },
				{ "facebookInvateFailure", "" } };
		assertEquals(expected.length, UnityPlayer.messages.size());
		// Each message is an array of the target object PluginReceiver, the method name and the
		// argument.
		for (int i = 0; i < expected.length; i++)
			assertArrayEquals(new String[] { "PluginReceiver", expected[i][0], expected[i][1] },
					UnityPlayer.messages.get(i));
	}

	// Once init has run, each GoogleService call shows its toast.
	@Test
	public void googleServiceCallsToast() {
		GoogleService gs = new GoogleService();
		// Ten calls follow init, and 11 toasts are expected in all.
		assertTrue(gs.init(Robolectric.setupActivity(Activity.class)));
		gs.startResolutionForResult(null, 0);
		gs.showAllLeaderBoards();
		gs.showLeaderBoards("L");
		gs.signIn();
		gs.signOut();
		gs.submitScore("L", 7);
		gs.unlockAchievement("A");
		gs.onActivityResult(0, 0, null);
		gs.saveToCloud(1, "d");
		gs.loadFromCloud(2);
		// Idle first, so any toast posted to the UI thread is counted.
		Plugin.idle();
		assertEquals(11, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("Submit Google Score : 7"));
		assertEquals("Load from Google cloud : 2", ShadowToast.getTextOfLatestToast());
		assertTrue(gs.hasAuthorised());
	}
}
