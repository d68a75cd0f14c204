/*
 * Relays login results to Unity: success sends the user id from Facebook4Unity, and failure sends
 * an empty string and ignores the error text.
 */
package com.h.a.z.u.facebook;

import com.h.a.z.u.u.UnityMassager;

final class LoginUnityListener implements FacebookHelper.ILoginHandler {
	
	@Override
	public void onSuccess() {
		UnityMassager.Send("facebookLoginSuccess", Facebook4Unity.getUserId());
	}

	@Override
	public void onError(String error) {
		UnityMassager.Send("facebookLoginFailure", "");
	}
}
