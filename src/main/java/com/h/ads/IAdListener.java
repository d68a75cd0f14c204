package com.h.ads;

import android.view.View;

public interface IAdListener {
	void onAdShow();

	void onAdHide();

	void onAdHide(View view);

	/**
	 * The ad could not be loaded or shown.
	 */
	void onAdFailed();
}
