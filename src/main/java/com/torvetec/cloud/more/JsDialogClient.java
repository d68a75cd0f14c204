/*
 * Each alert or confirm becomes a dialog that can't be cancelled, with a single OK button whose
 * ConfirmClickListener receives the JsResult. Returning true tells the WebView that this client
 * handles the dialog. A confirm is shown exactly like an alert, so it offers no cancel choice.
 */
package com.torvetec.cloud.more;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's JavaScript alerts and confirms as dialogs.
 */
class JsDialogClient extends WebChromeClient {

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		new AlertDialog.Builder(view.getContext()).setMessage(message)
				.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, result))
				.setCancelable(false).show();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return onJsAlert(view, url, message, result);
	}
}
