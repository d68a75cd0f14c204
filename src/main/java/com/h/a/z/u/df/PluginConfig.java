/*
 * Holds process-wide ad and store settings as static fields. load fills them once from the asset
 * "raw/cf", decoding it and parsing the text as JSON; each field keeps its prior value when its
 * key is absent, except timeout. A per-slot setting string lives in the ".SDK" shared preferences
 * under ".CONF_SETTING". saveSetting, setSetting and getSetting each read it into CONF_SETTING on
 * first use and then work only on that cached copy.
 */
package com.h.a.z.u.df;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.h.a.z.u.SOMaster;
import com.h.ads.IAd;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.json.JSONObject;

public final class PluginConfig {

	public static final String GOOGLE_SCHEME = "market://details?id=";
	public static final String AMAZON_SCHEME = "amzn://aps/android?p=";

	public static final String GOOGLE_URL = "https://play.google.com/store/apps/details?id=";
	public static final String AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?s=";

	public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
	public static final String AMAZON_PACKAGE_NAME = "com.amazon.venezia";

	public static int CONF_APPID = 0;
	public static String CONF_PLATFORM = "android";
	public static String CONF_SETTING = null;
	public static String CONF_PUSH_URL = "";
	public static String CONF_MORE_URL = "";
	
	public static String CLOUD_API_URL = "";
	public static String RANK_URL = "";
	public static String HLAD_URL = "";

	public static String GOOGLE_MARKET = "market://";
	public static String GOOGLE_MARKET_HTTPS = "https://play.google.com/store/apps/";
	public static String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

	/**
	 * Milliseconds. When the "timeout" key is absent, load sets this to 60000, not the 30000 given
	 * here.
	 */
	public static int LOAD_TIME_OUT = 30 * 1000;

	public static boolean SHOW_MORE_IN_VEBVIEW = true;
	public static boolean HAS_CHK = false;
	public static String IO = "";

	public static boolean HAS_RANK = false;
	public static boolean HAS_GOOGLE_SERVICE = false;
	public static boolean HAS_PAYMENT = false;

	/**
	 * In seconds: one day here and ten days for REASK_PUSH_TIME. load overrides them from "sleep"
	 * and "reask".
	 */
	public static int PUSH_SLEEP_TIME = 1 * 24 * 3600;// 1天内仅有一次push
	public static int REASK_PUSH_TIME = 10 * 24 * 3600;

	/**
	 * Both stay null until load parses successfully; hasInit and the guard in load test
	 * confObject.
	 */
	private static JSONObject confObject = null;
	private static String confData = null;

	/**
	 * Each idx is a character position in CONF_SETTING. The default "201111111100" covers
	 * positions 0 to 11, so EXTRA_AD at 12 reads as 0 until setSetting lengthens the string.
	 */
	public static enum SETTING_IDX {
		PUSH(0), // 是否开启PUSH
		BANNER(1), // 显示BANNER
		START_AD(2), // 开始显示什么
		PAUSE_AD(3), // 暂停显示什么
		PASSLEVEL_AD(4), // 过关显示什么
		CUSTOM_AD(5), // 自定义广告
		FREECOIN(6), // 免费金币
		AD_CLICK_EVENT(7),
		PUSH_CLICK_EVENT(8),
		EXIT_AD(9), // 结束显示什么
		CMB_TYPE(10),
		BANNER_TYPE(11),
		EXTRA_AD(12);

		private int idx;

		private SETTING_IDX(int idx) {
			this.idx = idx;
		}

		public int getIdx() {
			return idx;
		}
	}

	/**
	 * Returns null on any exception; for example an empty string fails at buff[0], and one shorter
	 * than five bytes fails at the negative array size.
	 */
	public static String decrypt(String data) {
		try {
			byte[] buff = data.getBytes();
			int type = buff[0];
			buff = new byte[buff.length - 5];

			int len = buff.length;

			for (int i = 5; i < len; i++) {
				int a = buff[i];

				if (a + type <= 255 || a < 128) {
					a = a - type;
				}

				buff[i] = (byte) a;
			}
			return new String(buff).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads a one-byte shift, then a four-byte big-endian length, then that many payload bytes. It
	 * subtracts the shift from each byte, casting back to a byte, and returns the trimmed text.
	 * With a shift of 3, a stored 100 becomes 97.
	 */
	public static String decrypt(InputStream data) {
		try {
			DataInputStream stream = new DataInputStream(data);

			int type = stream.read();

			byte[] buff = new byte[stream.readInt()];
			stream.read(buff);

			int len = buff.length;

			for (int i = 0; i < len; i++) {
				int a = buff[i];

				if (a + type <= 255 || a < 128) {
					a = a - type;
				}

				buff[i] = (byte) a;
			}

			stream.close();
			return new String(buff).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void load(Context context) {
		// A failure before the JSON parses leaves confObject null, so a later call retries. A
		// failure after it leaves the config partly applied and never reloaded.
		if (confObject == null) {
			try {
				AssetManager assets = context.getApplicationContext()
						.getAssets();
				confData = decrypt(assets.open("raw/cf"));

				confObject = new JSONObject(confData);

				GOOGLE_MARKET = confObject.optString("market", GOOGLE_MARKET);
				GOOGLE_MARKET_HTTPS = confObject.optString("mk_http",
						GOOGLE_MARKET_HTTPS);

				GOOGLE_PLAY_STORE_PACKAGE = confObject.optString(
						"ps_pkg_name", GOOGLE_PLAY_STORE_PACKAGE);

				LOAD_TIME_OUT = confObject.optInt("timeout", 60 * 1000);
				HAS_GOOGLE_SERVICE = confObject.optInt("has_gs", 0) == 1;
				CONF_PUSH_URL = confObject.optString("hp_url", CONF_PUSH_URL);
				CONF_PLATFORM = confObject.optString("platform", CONF_PLATFORM);
				CONF_APPID = confObject.optInt("appid", CONF_APPID);

				RANK_URL = confObject.optString("rank_url", RANK_URL);
				HLAD_URL = confObject.optString("hlad_url", HLAD_URL);

				CLOUD_API_URL = confObject.optString("cloud_url", CLOUD_API_URL);
				// True only when cloud_url starts with "http", ignoring case; rank_url plays no
				// part.
				HAS_RANK = CLOUD_API_URL.toLowerCase().startsWith("http");

				CONF_MORE_URL = confObject.optString("moreurl", CONF_MORE_URL);

				SHOW_MORE_IN_VEBVIEW = confObject.optInt("more_in", 1) == 1;
				// On when "chk" is missing, so the SOMaster.a call below runs unless the key is
				// present and not 1.
				HAS_CHK = confObject.optInt("chk", 1) == 1;

				IO = confObject.optString("io", "");

				if (HAS_CHK) {
					SOMaster.a(context, "aa",
							new Class[] { Context.class, String.class },
							new Object[] { context, IO });
				}

				// getInt throws on a non-numeric value, and the catch then skips the sleep and
				// reask reads.
				if (confObject.has("payment")) {
					HAS_PAYMENT = confObject.getInt("payment") != 0;
				} else
					HAS_PAYMENT = HAS_PAYMENT;

				PUSH_SLEEP_TIME = confObject.optInt("sleep", PUSH_SLEEP_TIME);
				REASK_PUSH_TIME = confObject.optInt("reask", REASK_PUSH_TIME);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static JSONObject getConfObject() {
		return confObject;
	}

	public static String getConfData() {
		return confData;
	}

	public static boolean hasInit() {
		return confObject != null;
	}

	public static void saveSetting(Context context) {
		try {
			SharedPreferences preferences = context.getSharedPreferences(
					".SDK", Context.MODE_PRIVATE);
			// Falls back to the stored string or the default, then writes it back so the
			// preference exists afterwards.
			CONF_SETTING = CONF_SETTING == null ? preferences.getString(
					".CONF_SETTING", "201111111100") : CONF_SETTING;
			preferences.edit().putString(".CONF_SETTING", CONF_SETTING).apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one mode digit at the slot's position; an index past the end lengthens the string,
	 * with '0' in any gap.
	 */
	public static void setSetting(Context context, SETTING_IDX idx,
			IAd.INTERSTITIAL_MODE mode) {
		try {
			SharedPreferences preferences = context.getSharedPreferences(
					".SDK", Context.MODE_PRIVATE);
			CONF_SETTING = CONF_SETTING == null ? preferences.getString(
					".CONF_SETTING", "201111111100") : CONF_SETTING;

			byte[] setting = CONF_SETTING.getBytes();

			int i = idx.getIdx();

			// For idx 15 on a 12-character string, positions 12 to 14 become '0' and position 15
			// is written below.
			if (i >= setting.length) {
				int length = setting.length;
				setting = Arrays.copyOf(setting, i + 1);
				Arrays.fill(setting, length, i, (byte) '0');
			}

			int value = mode.getMode();

			// Modes 0 to 9 become '0' to '9' (value+48). Modes from 10 become letters (value+87),
			// so 10 is 'a'.
			setting[i] = (byte) (value >= 10 ? value + 87
					: value + 48);

			CONF_SETTING = new String(setting).trim();
			preferences.edit().putString(".CONF_SETTING", CONF_SETTING).apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reverses setSetting's character encoding, returning 0 past the string's end or on any
	 * exception. With the default string, PUSH reads '2', giving 2, and PAUSE_AD reads '1', giving
	 * 1.
	 */
	public static int getSetting(Context context, SETTING_IDX idx) {
		int value = 0;
		try {
			CONF_SETTING = CONF_SETTING == null ? context.getSharedPreferences(
					".SDK", Context.MODE_PRIVATE).getString(".CONF_SETTING", "201111111100")
					: CONF_SETTING;
			byte[] setting = CONF_SETTING.getBytes();

			int i = idx.getIdx();
			if (i < setting.length) {
				i = i < setting.length ? i : 0;

				value = setting[i];
				if (value >= 'a') {
					value = value - 87;
				} else {
					value = value - 48;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public static enum INTERSTITIAL_MODE {
		DISABLE(0), RANDOM(1), MY(2), ADMOB(3), CHARTBOOST(4), WEBVIEW(5), MYAD_FULL(
				6);

		private int type;

		private INTERSTITIAL_MODE(int type) {
			this.type = type;
		}

		/**
		 * Any number without its own case, including 1 and negatives, maps to RANDOM; toString
		 * follows the same table.
		 */
		public static INTERSTITIAL_MODE valueOf(int type) {
			switch (type) {
			case 0:
				return DISABLE;
			case 2:
				return MY;
			case 5:
				return WEBVIEW;
			case 3:
				return ADMOB;
			case 4:
				return CHARTBOOST;
			case 6:
				return MYAD_FULL;
			default:
				return RANDOM;
			}
		}

		public int getMode() {
			return type;
		}

		@Override
		public String toString() {
			switch (type) {
			case 0:
				return "DISABLE";
			case 2:
				return "MY";
			case 5:
				return "WEBVIEW";
			case 3:
				return "ADMOB";
			case 4:
				return "CHARTBOOST";
			case 6:
				return "MYAD_FULL";
			}

			return "RANDOM";
		}

	}

}
