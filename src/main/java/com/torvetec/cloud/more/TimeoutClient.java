package com.torvetec.cloud.more;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Flags a page as timing out from its start until it finishes.
 */
class TimeoutClient extends WebViewClient {
	final MoreGameWeb web;
	boolean isTimeOut = false;

	TimeoutClient(MoreGameWeb web) {
		this.web = web;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Raised before the timeout thread starts; every page start launches its own thread.
		isTimeOut = true;
		new TimeoutThread(this).start();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		isTimeOut = false;
	}
}
