// Stand-in for Umeng's MobclickAgent online-config service (getConfigParams/updateOnlineConfig).
// The values come from online_config.properties in the app's files directory instead of a server.
package com.umeng.analytics;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class MobclickAgent {

	private static Properties	cache	= new Properties();

	/**
	 * The cached value for key, "" when there is none.
	 */
	public static String getConfigParams(Context context, String key) {
		return cache.getProperty(key, "");
	}

	/**
	 * Reloads the cache from online_config.properties when that file exists.
	 */
	public static void updateOnlineConfig(Context context) {
		File file = new File(context.getFilesDir(), "online_config.properties");
		if (!file.exists()) {
			return;
		}
		try {
			Properties props = new Properties();
			FileInputStream is = new FileInputStream(file);
			props.load(is);
			is.close();
			cache = props;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
