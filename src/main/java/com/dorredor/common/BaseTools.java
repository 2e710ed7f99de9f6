/*
 * Keeps each setting as one key in a single private SharedPreferences file named effect_settings,
 * so values survive a restart. Each getter or setter opens that file through preferences(), and
 * each setter writes one key with apply().
 */
package com.dorredor.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one SharedPreferences file, so they survive a restart.
 */
public class BaseTools {
	private static final String PREFERENCES = "effect_settings";

	/**
	 * Every accessor goes through here, so all keys share one file and no caller holds a
	 * SharedPreferences of its own.
	 */
	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue) {
		return preferences(context).getInt(key, defValue);
	}

	/**
	 * apply() writes to disk in the background, but a get right after already sees the new value.
	 */
	public static void putInt(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return preferences(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		preferences(context).edit().putBoolean(key, value).apply();
	}

	public static float getFloat(Context context, String key, float defValue) {
		return preferences(context).getFloat(key, defValue);
	}

	public static void putFloat(Context context, String key, float value) {
		preferences(context).edit().putFloat(key, value).apply();
	}
}
