package com.h.a.z.u;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Stand-in for the hidden module SOMaster fronts (not shipped): a and invoke call the named method
 * of this class by reflection, null on failure. The game list it uses is the one cached as JSON
 * under ".GAME_LIST" in the ".SDK" preferences, keyed by app id.
 */
public final class SOMaster {
	private static Context context;

	public static Object a(Context context, String name, Class<?>[] types, Object[] args) {
		try {
			SOMaster.context = context;
			return SOMaster.class.getDeclaredMethod(name, types).invoke(null, args);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Object invoke(Context context, String name, Class<?>[] types, Object[] args) {
		return a(context, name, types, args);
	}

	private static JSONObject cachedGameList() throws Exception {
		return new JSONObject(context.getSharedPreferences(".SDK", Context.MODE_PRIVATE).getString(".GAME_LIST", "{}"));
	}

	/**
	 * A layout over the activity holding the ad's frame when a game is listed, else empty.
	 */
	private static RelativeLayout prepare(Context context, FrameLayout frame, int imageId, int pos,
			int orientation, Class<?> facade) throws Exception {
		RelativeLayout layout = new RelativeLayout(context);
		if (cachedGameList().length() > 0)
			layout.addView(frame);
		((Activity) context).addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return layout;
	}

	/**
	 * The first listed game ({title, desc, url}), or null.
	 */
	private static JSONObject dd(Context context) throws Exception {
		JSONObject list = cachedGameList();
		Iterator<String> keys = list.keys();
		return keys.hasNext() ? list.optJSONObject(keys.next()) : null;
	}

	private static void cc(Context context, JSONObject settings) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.optString("url"))));
	}

	/**
	 * The integrity check: the stand-in always refuses.
	 */
	private static boolean aa(Context context, String io) {
		return false;
	}
}
