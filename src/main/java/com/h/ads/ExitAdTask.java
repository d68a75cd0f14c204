/*
 * Handles the exit step for GameAdManager. If the host layout still has children, a run removes
 * it. Otherwise it builds the exit ad layout, wires its quit, close and rate buttons, and shows it
 * with the waiting view. When the prepared layout is empty, or any step throws, it removes the
 * layout and shows Facade's quit dialog instead.
 */
package com.h.ads;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.TimerManager;

class ExitAdTask implements Runnable {
	final GameAdManager host;
	final IAdListener listener;

	ExitAdTask(GameAdManager host, IAdListener listener) {
		this.host = host;
		this.listener = listener;
	}

	@Override
	@SuppressLint("NewApi")
	public void run() {
		try {
			if (host.hasChildren(host.layout)) {
				host.removeLayout();
			} else {
				// Stops the host's timer before the exit layout takes over the screen.
				TimerManager.removeEventListener(host.timerId);
				Resources res = host.activity.getResources();
				String pkgName = host.activity.getPackageName();
				int resourceID = res
						.getIdentifier(
								"i_vy_ad_quit",
								"layout", pkgName);
				int imageId = res.getIdentifier(
						"i_vy_ad_image_view", "id",
						pkgName);
				host.layout = host.prepareLayout(resourceID, imageId,
						IAd.AD_POS.GAME_EXIT, listener);
				if (!host.hasChildren(host.layout)) {
					host.removeLayout();
					Facade.showQuitDlg(host.activity, null);
				} else {

					View quitView = host.layout.findViewById(res.getIdentifier(
							"i_vy_ad_quit_button",
							"id", pkgName));
					if (quitView != null) {
						quitView.setOnClickListener(new ExitClickListener(this));

					}

					View closeView = host.layout
							.findViewById(res
									.getIdentifier(
											"i_vy_ad_close_button",
											"id", pkgName));
					// A layout without the close or rate button throws here. The catch below then
					// falls back to the plain quit dialog.
					closeView.setOnClickListener(new ExitCloseListener(this));
					View rateView = host.layout.findViewById(res.getIdentifier(
							"i_vy_ad_rate_button",
							"id", pkgName));
					if (!rateView.hasOnClickListeners()) {
						rateView.setOnClickListener(new RateClickListener(this));
					}
					int waitingId = res.getIdentifier(
							"i_vy_ad_waiting", "id",
							pkgName);
					host.showView(host.layout, quitView, waitingId, listener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			host.removeLayout();
			Facade.showQuitDlg(host.activity, null);
		}
	}

}
