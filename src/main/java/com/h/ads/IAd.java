package com.h.ads;

/**
 * The plugin's ad kinds, positions, banner sizes and interstitial modes.
 */
public interface IAd {

	enum AD_MODE {
		INTERSTITIAL
	}

	enum AD_POS {
		GAME_START(0), GAME_PAUSE(1), GAME_PASSLEVEL(2), GAME_CUSTOM(3), GAME_EXIT(4),
		LEFT_TOP(5), LEFT_MIDDLE(6), LEFT_BOTTOM(7), MIDDLE_TOP(8), MIDDLE_MIDDLE(9),
		MIDDLE_BOTTOM(10), RIGHT_TOP(11), RIGHT_MIDDLE(12), RIGHT_BOTTOM(13);

		private final int pos;

		AD_POS(int pos) {
			this.pos = pos;
		}

		public int getPos() {
			return pos;
		}
	}

	enum BANNER_SIZE {
		AUTO, BANNER, FULL_BANNER, LARGE_BANNER, LEADERBOARD, MEDIUM_RECTANGLE, SMART_BANNER, WIDE_SKYSCRAPER;

		/**
		 * The size with that ordinal; any other number gives AUTO.
		 */
		public static BANNER_SIZE valueOf(int size) {
			return size > 0 && size < values().length ? values()[size] : AUTO;
		}
	}

	/**
	 * Keeps PluginConfig.INTERSTITIAL_MODE's numbers for its seven names and goes on from there.
	 */
	enum INTERSTITIAL_MODE {
		DISABLE(0), RANDOM(1), MY(2), ADMOB(3), CHARTBOOST(4), WEBVIEW(5), MYAD_FULL(6), MESSAGEBOX(7),
		HL_FRONT(8), SOLO_AD(9), ADCOLONY_VIDEO(10), CHARTBOOST_VIDEO(11), FACEBOOK(12), ADMOB_RECT(13);

		private final int mode;

		INTERSTITIAL_MODE(int mode) {
			this.mode = mode;
		}

		/**
		 * Any code without a mode of its own maps to RANDOM.
		 */
		public static INTERSTITIAL_MODE valueOf(int mode) {
			for (INTERSTITIAL_MODE m : values()) {
				if (m.mode == mode)
					return m;
			}
			return RANDOM;
		}

		public int getMode() {
			return mode;
		}
	}
}
