/*
 * On create, stores the cache directory path in the static cachePath and in Settings, then parses
 * exchange.json from that directory, if present, into exchangeData. saveExchangeData only writes
 * that file. New items therefore show up after the next onCreate or a direct parseExchangeData
 * call. getSettings creates one Settings lazily and then keeps returning it.
 */
package com.peltatra.framework;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.peltatra.framework.moreexchange.model.ExchangeItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: holds the cache path, the settings and the exchange data.
 */
public class GameApplication extends Application {

	/**
	 * Static so that ExchangeCache and Settings.getCachePath can reach it without the instance; it
	 * is null until onCreate runs.
	 */
	public static String				cachePath;

	public static boolean				killOnStop			= false;

	public static Map<String, Boolean>	downloadingFiles	= Collections
																	.synchronizedMap(new HashMap<String, Boolean>());

	private static final String			EXCHANGE_FILE		= "exchange.json";

	/** Class name of an icon ad, loaded by name in MonitorReceiver; none is set. */
	public String						iconAdClassName		= null;

	private Settings					settings;

	/**
	 * Insertion order is kept, so ExchangeActivity lists the categories in the order the JSON keys
	 * were read.
	 */
	private Map<String, List<ExchangeItem>>	exchangeData	= new LinkedHashMap<String, List<ExchangeItem>>();

	@Override
	public void onCreate() {
		super.onCreate();
		cachePath = getCacheDir().getAbsolutePath();
		getSettings().setCachePath(cachePath);

		File file = new File(cachePath, EXCHANGE_FILE);
		if (file.exists()) {
			try {
				FileInputStream is = new FileInputStream(file);
				// The buffer is sized to the file length. The loop repeats because read may return
				// fewer bytes. off counts only the bytes actually read, so the string never
				// includes unread zero bytes.
				byte[] raw = new byte[(int) file.length()];
				int off = 0;
				int read;
				while (off < raw.length && (read = is.read(raw, off, raw.length - off)) != -1) {
					off += read;
				}
				is.close();
				parseExchangeData(new String(raw, 0, off, "UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Settings getSettings() {
		if (settings == null) {
			settings = new Settings(this);
		}
		return settings;
	}

	/**
	 * True when some activity can open a market://details link.
	 */
	public boolean isMarketAvailable() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName()));
		return getPackageManager().resolveActivity(intent, 0) != null;
	}

	/**
	 * Reads {"category": [{"image_url": ..., "url": ...}, ...], ...}. Bad text gives an empty map.
	 */
	public void parseExchangeData(String json) {
		// The data is built in a fresh map and assigned only at the end. A parse error therefore
		// replaces the old data with an empty map, never a partial one.
		Map<String, List<ExchangeItem>> data = new LinkedHashMap<String, List<ExchangeItem>>();
		try {
			JSONObject obj = new JSONObject(json);
			Iterator keys = obj.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				JSONArray array = obj.optJSONArray(key);
				// Keys whose value is not an array are skipped, as are elements that are not
				// objects. Missing fields become "".
				if (array == null) {
					continue;
				}
				List<ExchangeItem> list = new ArrayList<ExchangeItem>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.optJSONObject(i);
					if (o == null) {
						continue;
					}
					ExchangeItem item = new ExchangeItem();
					item.imageUrl = o.optString("image_url", "");
					item.url = o.optString("url", "");
					list.add(item);
				}
				data.put(key, list);
			}
		} catch (Exception e) {
			data.clear();
		}
		exchangeData = data;
	}

	public Map<String, List<ExchangeItem>> getExchangeData() {
		return exchangeData;
	}

	/**
	 * Keeps the JSON text in the cache, to be parsed again at the next start.
	 */
	public void saveExchangeData(String json) {
		// Failures are printed and ignored; the parsed data in memory is not touched here.
		try {
			FileOutputStream os = new FileOutputStream(new File(cachePath, EXCHANGE_FILE));
			os.write(json.getBytes("UTF-8"));
			os.flush();
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
