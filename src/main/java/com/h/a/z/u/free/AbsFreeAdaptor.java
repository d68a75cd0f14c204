/*
 * Base free-coin ad adaptor that holds the reward state shared by its subclasses. computeReward
 * stores a padded reward, and collect hands the unpadded amount to a listener once and then zeroes
 * it. Subclasses override init, request and pause to drive their own ad SDK.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.h.a.z.u.Facade;
import com.h.a.z.u.SOMaster;
import com.h.a.z.u.df.PluginConfig;

import java.util.Random;

import org.json.JSONObject;

class AbsFreeAdaptor implements IFreeAdaptor {

    protected int reward = 0;
    protected int offset = 0;
    protected float rewardRatio = 1.0f;
    protected boolean ready = false;
    protected Activity activity;
    protected JSONObject config;
    protected IFreeAdCallback handler;

    @Override
    public void init(Activity activity, JSONObject config) {
        // The activity, config and ready flag change only when a different activity is passed, but
        // the reward counters reset on every call.
        if (this.activity != activity) {
            this.activity = activity;
            this.config = config;
            this.ready = false;
        }
        this.reward = 0;
        this.offset = 0;
    }

    @Override
    public void collect(IFreeResultListener listener) {
        // Nothing is delivered, and nothing is cleared, when there is no listener or the unpadded
        // reward is zero or less.
        if (listener == null || reward - offset <= 0)
            return;
        listener.onResult(reward - offset);
        offset = 0;
        reward = 0;
    }

    @Override
    public void request(IFreeAdCallback callback) {
        this.handler = callback;
    }

    @Override
    public void onEvent(String eventId) {
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getClickMessage() {
        try {
            JSONObject data = new JSONObject(Facade.Instance().getXData());
            if (data != null && data.has("free_click_msg"))
                return data.getString("free_click_msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "Please click the AD and you will get the free coins.";
    }

    @Override
    public void pause() {
    }

    @Override
    public int computeReward() {
        JSONObject json = (JSONObject) SOMaster.invoke(activity, "cachedGameList", new Class[0], new Object[0]);
        String appId = String.valueOf(PluginConfig.CONF_APPID);
        if (json.has(appId)) {
            try {
                String fg = ((JSONObject) json.get(appId)).optString("fg", "0");
                // An empty "fg" counts as 100, and a single number is used as is. "a,b" picks a
                // random value from the lower bound up to but not including the upper bound, so
                // "10,50" gives 10 to 49.
                if (fg.length() == 0) {
                    fg = "100";
                }
                if (fg.indexOf(",") < 0) {
                    reward = Integer.parseInt(fg);
                }
                else {
                    String[] parts = fg.split(",", 2);
                    int a = Integer.parseInt(parts[0]);
                    int b = Integer.parseInt(parts[1]);
                    int min = a > b ? b : a;
                    int range = a > b ? a - b : b - a;
                    reward = new Random().nextInt(range) + min;
                }
                // Calc ratio
                reward = (int) (reward * rewardRatio);
                // Example: a base of 200 with rewardRatio 0.4 gives 80. An offset of 5000 then
                // makes the returned reward 5080, and collect later pays out 80.
                offset = new Random().nextInt(999999) + 100;
                reward += offset;
            } catch (Exception e) {
                e.printStackTrace();
                // A lookup or parse failure clears both values, so the method returns 0.
                reward = offset = 0;
            }
        }
        return reward;
    }
}
