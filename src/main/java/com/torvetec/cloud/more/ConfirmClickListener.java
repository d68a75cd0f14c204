/*
 * Click handler that confirms a pending JavaScript dialog result.
 */
package com.torvetec.cloud.more;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmClickListener implements DialogInterface.OnClickListener {

  final JsDialogClient host;
  final JsResult result;

  ConfirmClickListener( JsDialogClient client, JsResult jsResult ) {
    host = client;
    result = jsResult;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The which value is not checked, so any button wired to this listener confirms.
    result.confirm();
  }
}
