package com.h.ads;

import android.view.View;

/**
 * A house ad's close or continue button: hides the ad, then tells the task's listener.
 */
class CloseClickListener implements View.OnClickListener {
	final GameAdManager manager;
	final IAdListener listener;

	CloseClickListener(GameAdManager manager, IAdListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	CloseClickListener(StartAdTask task) {
		this(task.adManager, task.listener);
	}

	@Override
	public void onClick(View v) {
		manager.hide();
		if (listener != null)
			listener.onAdHide(v);
	}
}
