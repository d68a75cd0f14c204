/*
 * Exit-button handler: calls hide on its ExitAdTask's host, tells UMeng the process is ending,
 * then terminates the app.
 */
package com.h.ads;

import android.view.View;

import com.h.a.z.u.umeng.UMengHelper;

class ExitClickListener implements View.OnClickListener {
	final ExitAdTask host;

	ExitClickListener(ExitAdTask host){
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.host.hide();
		UMengHelper.onKillProcess(host.host.activity);
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
