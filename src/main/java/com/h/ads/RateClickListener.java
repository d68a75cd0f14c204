/*
 * Rate button of the exit view: opens the rating flow, calls hide on the ExitAdTask's host, then
 * passes the clicked view to the listener's onAdHide.
 */
package com.h.ads;

import android.view.View;

import com.h.a.z.u.u.PluginUtils;

class RateClickListener implements View.OnClickListener {
	final ExitAdTask host;

	RateClickListener(ExitAdTask host){
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		PluginUtils.rate(host.host.activity);
		host.host.hide();
		if(host.listener != null)
			host.listener.onAdHide(v);
	}
}
