/*
 * Runnable, posted to the UI thread by InterstitialAdManager, that builds a more-apps alert from
 * SOMaster's "dd" result and reports it as shown.
 */
package com.h.ads;

import android.app.AlertDialog;
import android.content.Context;

import com.h.a.z.u.SOMaster;

import java.util.Locale;

import org.json.JSONObject;

class MoreAppsDialog implements Runnable {
	final InterstitialAdManager owner;
	final IAdListener listener;

	MoreAppsDialog(InterstitialAdManager owner, IAdListener listener){
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void run(){
		try {
			JSONObject settings = (JSONObject) SOMaster.invoke(owner.activity, "dd", new Class[]{Context.class}, new Object[]{owner.activity});
			// A null result falls back to an empty object, so every text uses its built-in
			// default.
			if(settings == null)
				settings = new JSONObject();

			// Chinese locales get the Chinese texts and listeners, and all other locales get
			// English. In both, the positive button declines and the negative button confirms.
			if(Locale.getDefault().getLanguage().startsWith("zh")) {
				new AlertDialog.Builder(owner.activity)
				.setTitle(settings.optString("title", "更多精彩"))
				.setMessage(settings.optString("desc", "您想要更多精彩游戏和应用吗，请跟我来吧！"))
				.setPositiveButton("取消", new MoreAppsCancelListener(this))
				.setNegativeButton("确定", new MoreAppsConfirmListener(this, settings)).show();
				if(listener != null) {
					listener.onAdShow();
				}
			}else{
				new AlertDialog.Builder(owner.activity)
				.setTitle(settings.optString("title", "MORE APPS"))
				.setMessage(settings.optString("desc", "Do you want more excellent apps? So please click yes!"))
				.setPositiveButton("No, thanks", new MoreAppsCancelEnListener(this))
				.setNegativeButton("Sure, Let's go!", new MoreAppsConfirmEnListener(this, settings)).show();
				if(listener != null)
					listener.onAdShow();
			}

		} catch (Exception e) {
			// Any failure here, including a result that is not a JSONObject, is only logged, and
			// the listener then gets no onAdShow.
			e.printStackTrace();
		}
	}
}
