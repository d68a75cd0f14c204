/*
 * A CloseClickListener built from the pass-level task's host and listener.
 */
package com.h.ads;

class PassLevelContinueListener extends CloseClickListener {
	PassLevelContinueListener(PassLevelAdTask task) {
		super(task.host, task.listener);
	}
}
