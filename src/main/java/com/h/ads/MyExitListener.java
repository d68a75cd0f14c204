/*
 * MyLaunchListener under its own type, with identical forwarding behaviour.
 */
package com.h.ads;

class MyExitListener extends MyLaunchListener {
	MyExitListener(GameAdManager manager, IAd.AD_POS pos, IAdListener listener) {
		super(manager, pos, listener);
	}
}
