/*
 * Coordinates the single on-screen banner: it picks the provider, positions the banner and
 * switches provider after failures. loadBanner stores the activity and config and creates the
 * overlay views on first use. It then rebuilds the layout rules for adPos and inits the current
 * provider's banner for bannerSize with the shared callback. attachView puts the overlay into the
 * window and the banner view into the frame. show makes the banner visible, hide makes it
 * invisible and starts a BannerTimer, and destroy tears down every banner handed out by getAdView.
 */
package com.h.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;

import java.util.Vector;

import org.json.JSONObject;

public class BannerManager {
    private static final BannerManager instance = new BannerManager();
    /**
     * Holds every banner object returned by getAdView, each once, so that destroy can reach all of
     * them.
     */
    private final Vector<BannerAd> banners = new Vector<BannerAd>();
    private Activity activity;
    private JSONObject config;
    private RelativeLayout bannerLayout;
    private FrameLayout frameLayout;
    private RelativeLayout.LayoutParams layoutParams;
    private WindowManager.LayoutParams windowParams;
    /**
     * Set true when a load is requested with showNow; nothing in this class sets it back to false.
     */
    public static boolean isShowing;
    IAd.BANNER_SIZE bannerSize = IAd.BANNER_SIZE.AUTO;
    IAd.AD_POS adPos = null;
    private int adType = 0;
    IAdListener listener;
    boolean showNow = false;
    /**
     * Counts calls to switchAdType over the manager's life. It is never reset here, so fallbacks
     * stop after the third switch.
     */
    int failCount = 0;
    private CountDownTimer timer = null;

    private final AdCallback adCallback = new BannerCallback(this);

    public static BannerManager getInstance() {
        return instance;
    }

    private BannerManager() {
    }

    private void setLayoutRule(IAd.AD_POS pos) {
        // A null position falls back to MIDDLE_TOP and is stored, so later loads reuse it. Any
        // position without a case, such as the GAME_ ones, pins the banner to the top-left corner.
        adPos = pos == null ? IAd.AD_POS.MIDDLE_TOP : pos;
        // A new params object is made each time because RelativeLayout rules only accumulate;
        // reusing one would keep the previous position's rules.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (adPos) {
            case LEFT_BOTTOM:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case LEFT_MIDDLE:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case LEFT_TOP:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case MIDDLE_MIDDLE:
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case RIGHT_BOTTOM:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case RIGHT_MIDDLE:
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case RIGHT_TOP:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case MIDDLE_BOTTOM:
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case MIDDLE_TOP:
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            default:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
        }

    }

    private void attachView() {
        if (activity == null) return;
        try {
            // The overlay is added to the window only once. After that, only its children are
            // replaced, which makes repeated calls to attachView harmless.
            if (bannerLayout.getParent() == null)
                activity.getWindow().addContentView(bannerLayout, windowParams);
            bannerLayout.removeAllViews();
            bannerLayout.addView(frameLayout, layoutParams);
            // The view comes from the banner for the current adType and bannerSize, so changing
            // either before attaching swaps which ad is shown.
            BannerAd bAd = getAdView(bannerSize);
            View bannerView = bAd.getView();
            frameLayout.removeAllViews();
            frameLayout.addView(bannerView);
            // Raises the overlay, and the frame within it, above their siblings so the banner
            // draws on top of other window content.
            bannerLayout.bringToFront();
            bannerLayout.bringChildToFront(frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeView() {
        // Only the frame and the banner view are detached. The overlay itself stays in the window,
        // and it is added first if it has no parent.
        if (bannerLayout != null && bannerLayout.getParent() == null)
            activity.getWindow().addContentView(bannerLayout, windowParams);
        if (frameLayout != null && frameLayout.getParent() != null)
            bannerLayout.removeView(frameLayout);
        View bannerView = getAdView(bannerSize).getView();
        if (bannerView != null && bannerView.getParent() != null) frameLayout.removeView(bannerView);
    }

    final void show() {
        // On an offline device nothing is attached or shown, and onAdShow is not called.
        if (!CommonUtil.isDeviceOnline(activity)) return;
        attachView();
        bannerLayout.setClickable(false);
        bannerLayout.setVisibility(View.VISIBLE);
        if (listener != null)
            listener.onAdShow();
    }


    public BannerAd getAdView(IAd.BANNER_SIZE bannerSize) {
        AbstractBannerAd bAd = null;
        // type 0 is AdMob, any other type is Facebook
        switch (adType) {
            case 0:
                bAd = AdmobBannerAd.getInstance(bannerSize);
                break;
            default:
                bAd = FacebookBannerAd.getInstance(bannerSize);
                break;
        }
        // Vector.contains compares with equals, so each cached provider instance is tracked only
        // once however often it is fetched.
        if (!banners.contains(bAd)) banners.add(bAd);
        return bAd;
    }

    public void hide() {
        try {
            if (bannerLayout.getVisibility() == View.VISIBLE) {
                if (timer != null) timer.cancel();
                // Only hiding a visible banner restarts the timer, with 60000 ms in total and
                // 10000 ms ticks; hiding an already invisible banner keeps any running timer.
                // Before loadBanner, bannerLayout is null and the resulting exception is
                // swallowed.
                timer = new BannerTimer(this, 60000l, 10000l).start();
            }
            bannerLayout.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    public void switchAdType(int failType) {
        // failType names the provider that failed: a failure of 0 (AdMob) moves to 1, and any
        // other value moves to 0. The first three calls each reload with the other provider. The
        // fourth call raises failCount to 4 and returns without loading.
        failCount++;
        if (failCount > 3) return;
        switch (failType) {
            case 0:
                adType = 1;
                break;
            default:
                adType = 0;
                break;
        }
        PluginUtils.println("switch banner to " + adType);
        // The reload reuses the last showNow, so a banner that was requested for display is still
        // flagged for showing after the switch.
        loadBanner(activity, config, showNow);
    }

    public void init(int adType, Activity activity, JSONObject config, IAdListener listener) {
        this.adType = adType;
        this.listener = listener;
        // init only loads the banner; passing showNow false leaves isShowing untouched.
        loadBanner(activity, config, false);
        PluginUtils.println("init banner type " + adType);
    }

    public void loadBanner(Activity activity, JSONObject config, boolean showNow) {
        this.activity = activity;
        this.config = config;
        this.showNow = showNow;
        // The overlay views are created once and reused across provider switches and later loads.
        // The overlay uses the application context and the frame uses the activity.
        if (bannerLayout == null) {
            bannerLayout = new RelativeLayout(activity.getApplicationContext());
            windowParams = new WindowManager.LayoutParams();
            frameLayout = new FrameLayout(activity);
        }
        setLayoutRule(adPos);
        BannerAd aBannerAd = getAdView(bannerSize);
        // The callback is set before init so that any result of the load started there reaches
        // this manager's BannerCallback.
        aBannerAd.setCallback(adCallback);
        aBannerAd.init(activity, config, listener);
        if (showNow) {
            isShowing = true;
            PluginUtils.println("Show banner : " + adType + ", at : " + adPos.toString());
        }
    }

    public void showAt(IAd.AD_POS pos, IAdListener listener) {
        showBanner(bannerSize, pos, listener);
    }

    public void showBanner(IAd.BANNER_SIZE bannerSize, IAd.AD_POS pos, IAdListener listener) {
        // When the device is offline, the new size, position and listener are not stored either.
        if (!CommonUtil.isDeviceOnline(activity)) return;
        this.listener = listener;
        this.bannerSize = bannerSize;
        this.adPos = pos;
        loadBanner(this.activity, this.config, true);
    }

    public void destroy() {
        // removeView needs the current banner, so it runs before the list is cleared. adPos is
        // reset so that the next load falls back to MIDDLE_TOP.
        removeView();
        adPos = null;
        if (banners.size() > 0)
            for (BannerAd ba : banners)
                ba.onDestroy();
        banners.clear();
    }

    public void pause() {
        BannerAd aBannerAd = getAdView(bannerSize);
        aBannerAd.onResume();
    }

    public void resume() {
        BannerAd aBannerAd = getAdView(bannerSize);
        aBannerAd.onStart();
    }
}
