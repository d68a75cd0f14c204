/*
 * Runs free-coin requests over four ad adaptors, one request at a time. init sets up AdColony,
 * Chartboost, AdMob and Facebook, and enables the manager if any of them is ready. requestFreeCoin
 * picks an adaptor either by mode or by a weighted draw, and showFreeAd hands it a
 * FreeModeCallback. That callback either pins the mode for later requests or calls fallback.
 * collectCoins pays out from the current adaptor.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

public final class FreeCoinManager {

	/**
	 * 免费视频模式
	 */
	public enum FREECOIN_MODE {

		DISABLE(0), RANDOM(1), ADCOLONY(2), CHARTBOOST(3), ADMOB(4), FACEBOOK(5);

		private int idx;

		FREECOIN_MODE(int idx) {
			this.idx = idx;
		}

		/**
		 * Maps 0, 2, 3, 4 and 5 to their modes; 1 and any other number give RANDOM.
		 */
		public static FREECOIN_MODE valueOf(int mode) {

            switch (mode) {
                case 0:
                    return DISABLE;

                case 2:
                    return ADCOLONY;

                case 3:
                    return CHARTBOOST;

                case 4:
                    return ADMOB;

                case 5:
                    return FACEBOOK;

                default:
                    return RANDOM;
            }
		}

		public int getMode() {
			// Converts a mode to its index in adaptors: ADCOLONY 2 becomes 0, up to FACEBOOK 5,
			// which becomes 3. DISABLE and RANDOM give negative values.
			return idx - 2;
		}

		public int getSize() {
			return 2;
		}
	}

	// Weights for [AdColony, ChartBoost, AdMob, Facebook]
	private final float[] weights = new float[] { 0.2f, 0.4f, 0.1f, 0.3f };

	private Activity activity;

	/**
	 * Set by FreeModeCallback on success; once set, it overrides the mode passed to every later
	 * request.
	 */
	FREECOIN_MODE forcedMode = null;

	boolean requesting = false;

	private final IFreeAdaptor[] adaptors = new IFreeAdaptor[4];

	private int currentIndex = 0;

	private int failCount = 0;

	private boolean enabled = false;

	final IFreeAdaptor getAdaptor() {
		if (!enabled)
			return null;

		// A negative current index, or one whose adaptor is not ready, is replaced by a weighted
		// draw among ready adaptors.
		if (currentIndex < 0 || !adaptors[currentIndex].isReady()) {
			currentIndex = pickAdaptorIndex();
		}
		return adaptors[currentIndex];
	}

	private void showFreeAd(FREECOIN_MODE mode) {

		try {
			if (CommonUtil.isDeviceOnline(activity)) {
				// Reset here so that the fallback triggered by this request can run once.
				failCount = 0;
				IFreeAdaptor adaptor = getAdaptor();
				FreeModeCallback callback = new FreeModeCallback(this, mode);
				if (adaptor != null) {
					adaptor.request(callback);
				} else {
					fallback();
				}
			} else {
				requesting = false;
			}
		} catch (Exception e) {
			requesting = false;
			e.printStackTrace();
		}
	}

	private int pickAdaptorIndex() {
		while (true) {
			// Draws indices with the weights 0.2, 0.4, 0.1 and 0.3, and returns only when the
			// drawn adaptor is ready.
			int idx = CommonUtil.fetchInRating(weights);
			if (adaptors[idx].isReady())
				return idx;
		}
	}

	// 失败之后换一个模式
	final void fallback() {
		// A second failure before the next showFreeAd is ignored. Example: a failed Chartboost
		// request switches to AdMob at index 2 with mode ADMOB. If AdMob then fails, more games
		// are shown and a FallbackTimer is started instead.
		if (!enabled || ++failCount > 1) {
			return;
		}

		requesting = false;

		if (currentIndex == 2) {
			Facade.Instance().showMoreGame(false);	// 显示More Game
			new FallbackTimer(this, 4000, 1000).start();
			return;
		} else {
			currentIndex = 2;
			showFreeAd(FREECOIN_MODE.valueOf(currentIndex + 2));
			PluginUtils.println("switch free ad to " + currentIndex);
		}
	}

	public void pauseAll() {

		if (!enabled) {
			return;
		}

		for (IFreeAdaptor adaptor : adaptors) {
			adaptor.pause();
		}
	}

	public void init(Activity activity, JSONObject config) {
		this.activity = activity;
		// AdColony
		AdColonyFreeAdaptor.getInstance().init(activity, config);
		adaptors[0] = AdColonyFreeAdaptor.getInstance();
		// ChartBoost
		ChartboostFreeAdaptor.getInstance().init(activity, config);
		adaptors[1] = ChartboostFreeAdaptor.getInstance();
		// AdMob
		AdMobFreeAdaptor.getInstance().init(activity, config);
		adaptors[2] = AdMobFreeAdaptor.getInstance();
		// Facebook
		FacebookFreeAdaptor.getInstance().init(activity, config);
		adaptors[3] = FacebookFreeAdaptor.getInstance();
		// Init adaptors
		for (IFreeAdaptor adaptor : adaptors) {

			if (adaptor == null)
				continue;

			// Each adaptor was already initialized above with the same activity, so this second
			// init leaves it unchanged and only feeds the ready check.
			adaptor.init(activity, config);
			if (adaptor.isReady()) {
				enabled = true;
			} else {
				PluginUtils.println("The free coin of " + adaptor.getName() + " is not enabled!");
			}
		}
	}

	public void requestFreeCoin(FREECOIN_MODE mode) {

		// Only one request can run at a time. The flag is cleared on ad success, in fallback, or
		// when nothing is requested.
		if (!enabled || requesting) {
			return;
		}

		try {
			// ForcedMode
			if (forcedMode != null) {
				mode = forcedMode;
			}
			// Choose the ad program
			requesting = true;

			switch (mode) {
			case DISABLE:
				requesting = false;
				return;

			case ADCOLONY:
			case CHARTBOOST:
			case ADMOB:
			case FACEBOOK:
				currentIndex = mode.getMode();
				break;

			case RANDOM:
			default:
				currentIndex = pickAdaptorIndex();
				break;
			}

			showFreeAd(mode);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void collectCoins(IFreeResultListener listener) {

		if (!enabled) {
			return;
		}

		// Collects from the adaptor at currentIndex, which is the one last requested unless it has
		// become not ready.
		IFreeAdaptor adaptor = getAdaptor();
		if (adaptor != null) {
			adaptor.collect(listener);
		}
	}

	// Activity等交给FreeCoinManager处理
	public void onEvent(String event) {
		if (!enabled)
			return;

		for (IFreeAdaptor adaptor : adaptors) {
			adaptor.onEvent(event);
		}
	}
}
