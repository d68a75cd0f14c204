package com.h.a.z.u.free;

public interface IFreeResultListener {
	/**
	 * The coins earned.
	 */
	void onResult(int coins);
}
