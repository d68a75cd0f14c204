/*
 * A CloseClickListener built from an ExitAdTask's host and listener.
 */
package com.h.ads;

class ExitCloseListener extends CloseClickListener {
	ExitCloseListener(ExitAdTask task) {
		super(task.host, task.listener);
	}
}
