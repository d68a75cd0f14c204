package com.torvetec.cloud.more;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.h.a.z.u.FrontActivity;

/**
 * A web view over the activity showing the more-games page.
 */
public class MoreGameWeb extends FrameLayout {
	final Activity activity;
	final WebView webView;

	public MoreGameWeb(Activity activity) {
		super(activity);
		this.activity = activity;
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// TimeoutClient watches each page load; JsDialogClient shows alerts and confirms.
		webView.setWebViewClient(new TimeoutClient(this));
		webView.setWebChromeClient(new JsDialogClient());
		addView(webView);
	}

	public void load(String url) {
		// View and WebView work runs on the UI thread, so these methods can be called from any
		// thread.
		activity.runOnUiThread(new LoadUrlRunnable(this, url));
	}

	public void cancelLoad() {
		activity.runOnUiThread(() -> webView.stopLoading());
	}

	/**
	 * Removes the view from its parent; a FrontActivity showing it is finished.
	 */
	public void closeView() {
		activity.runOnUiThread(() -> {
			// The parent is null once the view has been removed, so a second close only finishes
			// the activity.
			if (getParent() != null)
				((ViewGroup) getParent()).removeView(this);
			if (activity instanceof FrontActivity)
				activity.finish();
		});
	}
}
