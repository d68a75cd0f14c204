/*
 * Shows the game's own full-screen house ads, as a singleton in the interstitial hierarchy, at
 * start, exit, pause, level pass and custom positions. show hides the banner, wraps the caller's
 * listener and dispatches by position. Each show method checks its PluginConfig setting (except
 * exit) and posts a task to the UI thread. The tasks fill the shared layout field through
 * prepareLayout and manage timerId. hide and removeLayout cancel that timer and take the layout
 * down.
 */
package com.h.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.h.a.z.u.Facade;
import com.h.a.z.u.SOMaster;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.TimerManager;

import org.json.JSONObject;

public class GameAdManager extends BaseInterstitialAd {
	private static final GameAdManager instance = new GameAdManager();

	public static GameAdManager getInstance() {
		return instance;
	}

	private GameAdManager() {
	}

	/**
	 * Id of the timer a task registered with TimerManager, -1 until one is set; the custom, pause
	 * and pass-level paths remove it before posting their task.
	 */
	short timerId = -1;
    /**
     * The house ad currently on screen. The UI tasks set it from prepareLayout and removeLayout
     * clears it; it is null when preparation failed.
     */
    RelativeLayout layout;

	@Override
	public void init(Activity activity, JSONObject config) {
		super.init(activity, config);
		ready = true;
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		super.show(listener, pos);
		IAdListener myListener = new MyLaunchListener(this, pos, listener);
		try {
		    BannerManager.getInstance().hide();
			// GAME_CUSTOM and every position without its own case, GAME_START included, go to the
			// custom ad.
			switch (pos) {
			case GAME_EXIT:
				showExitAd(false, myListener);
				break;
			case GAME_PASSLEVEL:
				showPassLevelAd(myListener);
				break;
			case GAME_PAUSE:
				showPauseAd(myListener);
				break;
			case GAME_CUSTOM:
				showCustomAd(myListener);
				break;
			default:
				showCustomAd(myListener);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAd(boolean isExit, IAdListener listener, Object... args) {
		if (!isExit) return;
		// Without arguments the position defaults to GAME_START. A first argument that is not an
		// AD_POS throws ClassCastException here, outside the try.
		final IAd.AD_POS pos = args.length > 0 ? (IAd.AD_POS) args[0] : IAd.AD_POS.GAME_START;
		final IAdListener myListener = new MyExitListener(this, pos, listener);
		try {
			showStartAd(myListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean hasChildren(RelativeLayout layout) {
		return layout != null && layout.getChildCount() > 0;
	}

	void showStartAd(IAdListener listener) {
		// Each gated path runs only when its setting is above zero, and its task runs later on the
		// UI thread rather than inside this call.
		if (activity != null && PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.START_AD) > 0) {
			activity.runOnUiThread(new StartAdTask(this, listener));
		}
	}

	/**
	 * The exit ad has no setting check, and reload is ignored.
	 */
	void showExitAd(boolean reload, IAdListener listener) {
		if (activity != null) {
			activity.runOnUiThread(new ExitAdTask(this, listener));
		}
	}

	void showCustomAd(IAdListener listener) {
		if (activity != null && PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.CUSTOM_AD) > 0) {
			TimerManager.removeEventListener(timerId);
			activity.runOnUiThread(new CustomAdTask(this, listener));
		}
	}

	void showPauseAd(IAdListener listener) {
		if (activity != null && PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.PAUSE_AD) > 0) {
			TimerManager.removeEventListener(timerId);
			activity.runOnUiThread(new PauseAdTask(this, listener));
		}
	}

	void showPassLevelAd(IAdListener listener) {
		if (activity != null && PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.PASSLEVEL_AD) > 0) {
			TimerManager.removeEventListener(timerId);
			activity.runOnUiThread(new PassLevelAdTask(this, listener));
		}
	}

	RelativeLayout prepareLayout(int id, int imageId, IAd.AD_POS pos, IAdListener listener) {
		RelativeLayout layout = null;
		try {
		    BannerManager.getInstance().hide();
			FrameLayout frame = (FrameLayout) activity.getLayoutInflater().inflate(id, null);
			// The inflated frame is passed to SOMaster together with the image id, the position
			// code, the screen orientation and the Facade class, and the result is cast to
			// RelativeLayout. onAdShow fires whenever nothing threw; any exception leaves the
			// returned layout null.
			layout = (RelativeLayout) SOMaster.a(activity, "prepare", new Class[] {Context.class, FrameLayout.class, int.class, int.class, int.class, Class.class}, new Object[] {activity, frame, imageId, pos.getPos(), CommonUtil.getScreenOrientation(activity), Facade.class });
			if (listener != null)
				listener.onAdShow();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layout;
	}
	
	/**
	 * Takes the house ad down: its timer and its layout.
	 */
	void hide() {
		TimerManager.removeEventListener(timerId);
		removeLayout();
	}

	final void removeLayout() {
		// The view is emptied and set to GONE rather than detached from its parent. Once the field
		// is null, repeated calls do nothing.
		if (layout != null) {
			layout.removeAllViews();
			layout.setVisibility(View.GONE);
			layout = null;
		}
	}

	/**
	 * Shows the button and hides the view with waitingId; a missing id throws inside and is only
	 * logged.
	 */
	void showView(RelativeLayout layout, View button, int waitingId, IAdListener listener) {
		try {
			View waiting = layout.findViewById(waitingId);
			button.setVisibility(View.VISIBLE);
			waiting.setVisibility(View.GONE);
			if (listener != null)
				listener.onAdShow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
