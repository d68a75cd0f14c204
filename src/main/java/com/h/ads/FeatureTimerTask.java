package com.h.ads;

import com.h.a.z.u.u.ITimerListener;

/**
 * Hides the start ad when its feature time is over.
 */
class FeatureTimerTask implements ITimerListener {
	final StartAdTask task;

	FeatureTimerTask(StartAdTask task) {
		this.task = task;
	}

	@Override
	public void onTimer(byte type, Object data) {
		task.adManager.hide();
		if (task.listener != null)
			task.listener.onAdHide();
	}
}
