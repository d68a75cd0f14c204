/*
 * Keeps one Unity-forwarding handler each for Facebook login, share and invite, and exposes the
 * current user id from FacebookHelper.
 */
package com.h.a.z.u.facebook;

public final class Facebook4Unity {
	
	static FacebookHelper.ILoginHandler loginHandler = new LoginUnityListener();
	
	static FacebookHelper.IShareHandler shareHandler = new ShareUnityListener();
	
	static FacebookHelper.IInviteHandler inviteHandler = new InviteUnityListener();
			
	public static String getUserId() {
		return FacebookHelper.getId();
	}
}
