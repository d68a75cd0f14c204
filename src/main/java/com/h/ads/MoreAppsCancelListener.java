/*
 * Dialog button handler that dismisses the dialog and then tells the parent's listener, if there
 * is one, that the ad is hidden.
 */
package com.h.ads;

import android.content.DialogInterface;

class MoreAppsCancelListener implements DialogInterface.OnClickListener {
	final MoreAppsDialog parent;

	MoreAppsCancelListener(MoreAppsDialog parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (parent.listener != null)
			parent.listener.onAdHide();
	}
}
