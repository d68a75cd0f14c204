/*
 * Confirm button of the Chinese more-apps dialog, behaving like the English one. The activity and
 * settings go to SOMaster under "cc", then the dialog closes and the listener, if any, gets
 * onAdHide.
 */
package com.h.ads;

import android.content.Context;
import android.content.DialogInterface;

import com.h.a.z.u.SOMaster;

import org.json.JSONObject;

class MoreAppsConfirmListener implements DialogInterface.OnClickListener {

	final MoreAppsDialog parent;
	final JSONObject settings;

	MoreAppsConfirmListener(MoreAppsDialog parent, JSONObject settings){
		this.parent = parent;
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SOMaster.invoke(parent.owner.activity, "cc", new Class[]{Context.class, JSONObject.class}, new Object[]{parent.owner.activity, settings});
		
		dialog.dismiss();
		
		if(parent.listener != null) {
			parent.listener.onAdHide();
		}
	}
}
