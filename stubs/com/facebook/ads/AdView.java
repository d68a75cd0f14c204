package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner view (an ad service, not rebuilt here): a load
 * with a placement id reports loaded on the main looper, without one it fails.
 */
public class AdView extends View implements Ad {
	private final String placementId;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (placementId.length() > 0)
				listener.onAdLoaded(this);
			else
				listener.onError(this, AdError.NO_FILL);
		});
	}

	public void destroy() {
	}
}
