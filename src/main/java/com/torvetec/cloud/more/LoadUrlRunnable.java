/*
 * Task that stops the web view's current load, then loads the stored url when run.
 */
package com.torvetec.cloud.more;

class LoadUrlRunnable implements Runnable {

  final MoreGameWeb web;
  final String url;

  LoadUrlRunnable( MoreGameWeb web, String url ) {
    this.web = web;
    this.url = url;
  }

  @Override
  public void run() {
    web.webView.stopLoading();
    web.webView.loadUrl(url);
  }
}
