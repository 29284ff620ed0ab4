package com.solrovia.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class PrefUtil {

	private static final String PREF_NAME = "solrovia_prefs";

	/**
	 * The online-config keys that MainActivity copies into these settings. The first is the
	 * show-cards flag; the first three are published to ConfigStore.
	 */
	public static final String[] CONFIG_KEYS = {"show_cards", "config_b", "config_d"};

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key) {
		return readBoolean(context, key, false);
	}

	public static boolean readBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	/**
	 * Returns "" for a key that was never stored.
	 */
	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
