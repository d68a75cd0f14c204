/*
 * A CloseClickListener built from a CustomAdTask's ad manager and listener.
 */
package com.h.ads;

class CustomCloseClickListener extends CloseClickListener {
	CustomCloseClickListener(CustomAdTask task) {
		super(task.adManager, task.listener);
	}
}
