package com.h.a.z.u;

import android.app.Activity;
import android.os.Bundle;

import com.h.a.z.u.df.PluginConfig;
import com.torvetec.cloud.more.MoreGameWeb;

/**
 * Full-screen house ad page; closing its web view finishes it.
 */
public class FrontActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MoreGameWeb web = new MoreGameWeb(this);
		setContentView(web);
		web.load(PluginConfig.HLAD_URL);
	}
}
