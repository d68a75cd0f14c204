/*
 * Relays invite results to Unity: success sends the user id, and failure sends an empty string and
 * ignores the error text.
 */
package com.h.a.z.u.facebook;

import com.h.a.z.u.u.UnityMassager;

final class InviteUnityListener implements FacebookHelper.IInviteHandler {

	@Override
	public void onSuccess() {
		UnityMassager.Send("facebookInvateSuccess", Facebook4Unity.getUserId());
	}

	@Override
	public void onError(String error) {
		UnityMassager.Send("facebookInvateFailure", "");
	}
}
