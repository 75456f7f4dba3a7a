/*
 * Downloads imageUrl into image_ad_tmp.jpg in the cache, deleting any leftover first, then renames
 * that file to imageFileName. Only a successful rename stores imageUrl.hashCode() as the image ad
 * version. A failed or partial download therefore never marks an image as cached.
 */
package com.peltatra.framework;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image ad into the cache: a temporary file first, then renamed, and only then the
 * version is stored.
 */
public class ImageAdPreloader implements Runnable {

	private ImageAdActivity	activity;

	public ImageAdPreloader(ImageAdActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HttpURLConnection connection = null;
		try {
			File tmp = new File(activity.cacheDir, "image_ad_tmp.jpg");
			if (tmp.exists()) {
				tmp.delete();
			}
			connection = (HttpURLConnection) new URL(activity.imageUrl).openConnection();
			InputStream is = connection.getInputStream();
			FileOutputStream os = new FileOutputStream(tmp);
			int read = -1;
			byte[] raw = new byte[1024];
			while ((read = is.read(raw)) != -1) {
				os.write(raw, 0, read);
			}
			os.flush();
			os.close();
			is.close();
			// If the rename fails, the stored version stays at its old value.
			if (tmp.renameTo(new File(activity.imageFileName))) {
				((GameApplication) activity.getApplicationContext()).getSettings()
						.setImageAdVersion(activity.imageUrl.hashCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
