/*
 * Reads and writes the framework's values in the private preferences file framework_settings. Each
 * setter commits at once, and each getter has its own default.
 */
package com.peltatra.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The framework's stored values.
 */
public class Settings {

	private static final String	PREFS_NAME	= "framework_settings";

	private SharedPreferences	prefs;

	public Settings(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getImageAdVersion() {
		// ImageAdPreloader stores imageUrl.hashCode() here; 0 means no image has been saved yet.
		return prefs.getInt("image_ad_version", 0);
	}

	public void setImageAdVersion(int version) {
		prefs.edit().putInt("image_ad_version", version).commit();
	}

	public String getCachePath() {
		// The default is the static path, which stays null until GameApplication.onCreate has run.
		return prefs.getString("cache_path", GameApplication.cachePath);
	}

	public void setCachePath(String path) {
		prefs.edit().putString("cache_path", path).commit();
	}

	/** -1 when no update was recorded. */
	public long getLastUpdateTime() {
		return prefs.getLong("last_update_time", -1L);
	}

	public void setLastUpdateTime(long time) {
		prefs.edit().putLong("last_update_time", time).commit();
	}

	/** 0 until the first run is recorded. */
	public long getFirstRunTime() {
		return prefs.getLong("first_run_time", 0L);
	}

	public void setFirstRunTime(long time) {
		prefs.edit().putLong("first_run_time", time).commit();
	}

}
