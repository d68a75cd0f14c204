/*
 * Confirm button of the English more-apps dialog. It passes the activity and the dialog's settings
 * to SOMaster under the name "cc". Then it dismisses the dialog and, if a listener is set, reports
 * the ad as hidden.
 */
package com.h.ads;

import android.content.Context;
import android.content.DialogInterface;

import com.h.a.z.u.SOMaster;

import org.json.JSONObject;

class MoreAppsConfirmEnListener implements DialogInterface.OnClickListener {
	final MoreAppsDialog parent;
	final JSONObject settings;

	MoreAppsConfirmEnListener(MoreAppsDialog parent, JSONObject settings) {
		this.parent = parent;
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SOMaster.invoke(parent.owner.activity, "cc", new Class[]{Context.class, JSONObject.class}, new Object[]{parent.owner.activity, settings});

		dialog.dismiss();
		if (parent.listener != null)
			parent.listener.onAdHide();
	}
}
