package com.peltatra.framework.moreexchange.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.peltatra.framework.GameApplication;

import java.io.File;

/**
 * Images KenelService downloaded into the cache directory.
 */
public class ExchangeCache {

	/**
	 * The file cachePath/key decoded, or null when it is absent.
	 */
	public static Bitmap get(String key) {
		if (GameApplication.cachePath == null) {
			return null;
		}
		File file = new File(GameApplication.cachePath, key);
		if (!file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

}
