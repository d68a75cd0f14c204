/*
 * Outcome callback for one free-coin ad request; the listeners shown pass it no arguments.
 */
package com.h.a.z.u.free;

interface IFreeAdCallback {
	void onSuccess(Object... input);

	void onFail(Object... input);
}
