package com.torvetec.cloud.more;

import com.h.a.z.u.df.PluginConfig;

// Waits for the load timeout and closes the page if it has not finished loading
class TimeoutThread extends Thread {

  final TimeoutClient host;

  TimeoutThread( TimeoutClient client ) {
    super();
    host = client;
  }

  @Override
  public void run() {
    try {
      // Blocks this thread for the whole timeout; an interrupt only prints the trace and falls
      // through to the check early.
      Thread.sleep(PluginConfig.LOAD_TIME_OUT);
    } catch (InterruptedException e1) {
      e1.printStackTrace();
    }
    // The page is closed only if the host still flags a timeout once the wait ends.
    if (host.isTimeOut) {
      host.web.cancelLoad();
      host.web.closeView();
    }
  }
}
