package com.peltatra.framework.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns an online config value (a JSON object) into a map of strings.
 */
public class ConfigParser {

	/**
	 * Never returns null: null, empty or bad text gives an empty map.
	 */
	public static Map<String, String> parse(String json) {
		Map<String, String> map = new HashMap<String, String>();
		if (json == null || json.trim().length() == 0) {
			return map;
		}
		try {
			JSONObject obj = new JSONObject(json);
			Iterator keys = obj.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				map.put(key, obj.optString(key));
			}
		} catch (Exception e) {
			map.clear();
		}
		return map;
	}

}
