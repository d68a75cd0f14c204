/*
 * A CloseClickListener built from the pause task's host and listener.
 */
package com.h.ads;

class PauseAdContinueListener extends CloseClickListener {
	PauseAdContinueListener(PauseAdTask task) {
		super(task.host, task.listener);
	}
}
