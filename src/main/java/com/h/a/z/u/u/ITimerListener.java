/*
 * Callback for TimerManager timers, given the type and data supplied at registration.
 */
package com.h.a.z.u.u;

public interface ITimerListener {
	void onTimer(byte type, Object data);
}
