/*
 * Relays share results to Unity: success sends the user id, and failure sends an empty payload and
 * ignores the error text.
 */
package com.h.a.z.u.facebook;

import com.h.a.z.u.u.UnityMassager;

final class ShareUnityListener implements FacebookHelper.IShareHandler {
	
	@Override
	public void onSuccess() {
		UnityMassager.Send("facebookShareSuccess", Facebook4Unity.getUserId());
	}
	
	@Override
	public void onError(String error) {
		UnityMassager.Send("facebookLoginFailure", "");
	}	
}
