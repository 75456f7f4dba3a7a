/*
 * Shows a full-screen image ad whose settings come from the online config key image_ad_params. It
 * also decides from the same settings whether any ad may be shown. The static hasAdToShow answers
 * that question for callers before launch, and onCreate repeats the checks through loadConfig,
 * which fills the fields that AdContentView reads. The cached image counts as current when the
 * stored image-ad version equals the hash of image_url; when they differ, the activity starts an
 * ImageAdPreloader thread. The activity closes itself when the config rejects the ad or when no
 * image is ready on resume.
 */
package com.peltatra.framework;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.peltatra.framework.util.ConfigParser;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * 全屏图片广告，参数来自在线配置 image_ad_params
 */
public class ImageAdActivity extends BaseActivity {

	/**
	 * Two-digit-year day stamp, so expiry can be checked by comparing strings of equal length,
	 * which orders them by day within one century.
	 */
	private static DateFormat				shortDateFormat		= new SimpleDateFormat(
																		"yyMMdd");

	private AdContentView					adView;
	String									imageUrl;
	String									cacheDir;
	/**
	 * Holds only the bare name until onCreate turns it into the full cache path.
	 */
	String									imageFileName		= "image_ad.jpg";
	boolean									needsDownload		= false;
	boolean									isShowing			= false;
	String									clickUrl			= "";
	/**
	 * Four values parsed from a comma-separated config string; left all zero when the string is
	 * absent, has fewer than four parts or holds a bad number.
	 */
	int[]									exitButtonPosition	= new int[4];
	int[]									okButtonPosition	= new int[4];
	/**
	 * Display time in milliseconds, taken from the duration config value given in seconds.
	 */
	int										durationMillis		= 5000;
	boolean									webEmbedded			= false;

	private Map								configParams;

	/**
	 * Returns false when the ad is past expire_date, has no image_url or url, uses a market link
	 * while no market is available, or targets an installed package; otherwise fills the display
	 * fields and returns true. Unlike hasAdToShow, it does not require the image to be cached and
	 * only flags a download.
	 */
	private boolean loadConfig() {
		boolean loaded = true;

		configParams = ConfigParser.parse(MobclickAgent.getConfigParams(this,
				"image_ad_params"));

		int localVersion = app.getSettings().getImageAdVersion();

		imageUrl = (String) configParams.get("image_url");
		String expireDate = (String) configParams.get("expire_date");
		String today = shortDateFormat.format(new Date());
		if (expireDate != null && !"".equals(expireDate)) {
			// The ad counts as expired only when today sorts after expireDate, so the expiry day
			// itself still passes.
			if (today.compareTo(expireDate) > 0) {
				loaded = false;
			}
		}
		if (loaded && !TextUtils.isEmpty(imageUrl)) {
			clickUrl = (String) configParams.get("url");
			if (TextUtils.isEmpty(clickUrl)) {
				loaded = false;
			} else if (clickUrl.indexOf("market://") >= 0 && !app.isMarketAvailable()) {
				loaded = false;
			} else {
				if (clickUrl.startsWith("market://details?id=")) {
					// Takes everything after the prefix to the end of the URL, so any further
					// query parameters stay part of the package name.
					String packageName = clickUrl.substring(
							"market://details?id=".length(), clickUrl.length());
					DEBUG.debug("splash package:" + packageName);
					boolean show = true;
					// 目标应用已安装时不再显示广告
					try {
						// getInstallerPackageName throws IllegalArgumentException for a package
						// that is not installed, so reaching the next line means the target app is
						// present.
						getPackageManager()
								.getInstallerPackageName(packageName);
						show = false;
					} catch (IllegalArgumentException e) {
					}
					if (!show) {
						return false;
					}
				}
				// The hash of the image URL stands for the ad version, so a new URL marks the
				// cached file as stale.
				if (localVersion != imageUrl.hashCode()) {
					needsDownload = true;
				}
				// Any of "true", "on" or "1" turns on embedded web mode; other values leave it
				// false.
				if ("true".equals(configParams.get("web_embedded"))
						|| "on".equals(configParams.get("web_embedded"))
						|| "1".equals(configParams.get("web_embedded"))) {
					webEmbedded = true;
				}

				try {
					// duration is given in seconds: "3" becomes 3000 ms. A missing value or one that
					// is not a number falls back to 5000.
					String duration = (String) configParams.get("duration");
					durationMillis = duration == null ? 5000 : Integer.parseInt(duration.trim()) * 1000;
				} catch (NumberFormatException e) {
					durationMillis = 5000;
				}

				try {
					String exitButtonPos = (String) configParams
							.get("exit_button_position");

					// Example: "10, 20, 110, 60" gives {10, 20, 110, 60}; parts after the fourth
					// are ignored.
					String[] poses = exitButtonPos == null ? null : exitButtonPos.split(",");
					if (poses != null && poses.length >= 4) {
						for (int i = 0; i < 4; i++) {
							exitButtonPosition[i] = Integer.parseInt(poses[i].trim());
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					// Also clears values the loop wrote before it reached the bad part.
					Arrays.fill(exitButtonPosition, 0);
				}

				try {
					String okButtonPos = (String) configParams.get("ok_button_position");

					String[] poses = okButtonPos == null ? null : okButtonPos.split(",");
					if (poses != null && poses.length >= 4) {
						for (int i = 0; i < 4; i++) {
							okButtonPosition[i] = Integer.parseInt(poses[i].trim());
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					Arrays.fill(okButtonPosition, 0);
				}
			}
		} else {
			loaded = false;
		}

		return loaded;
	}

	/**
	 * Refreshes the online config first. Returns true only when the config is present and
	 * unexpired, has image_url and url, passes the market check, targets no installed package, and
	 * the stored image-ad version equals the hash of image_url, which means the image is already
	 * downloaded.
	 */
	public static boolean hasAdToShow(Context context) {
		MobclickAgent.updateOnlineConfig(context);

		boolean loaded = true;

		Map configParams = ConfigParser.parse(MobclickAgent.getConfigParams(
				context, "image_ad_params"));
		if (configParams == null || configParams.size() == 0) {
			loaded = false;
		} else {
			GameApplication app = (GameApplication) context
					.getApplicationContext();

			String imageUrl = (String) configParams.get("image_url");
			String expireDate = (String) configParams.get("expire_date");
			String today = shortDateFormat.format(new Date());
			if (expireDate != null && !"".equals(expireDate)) {
				if (today.compareTo(expireDate) > 0) {
					loaded = false;
				}
			}
			if (loaded && !TextUtils.isEmpty(imageUrl)) {
				String clickUrl = (String) configParams.get("url");
				if (TextUtils.isEmpty(clickUrl)) {
					loaded = false;
				} else if (clickUrl.indexOf("market://") >= 0 && !app.isMarketAvailable()) {
					loaded = false;
				} else {
					boolean show = true;
					if (clickUrl.startsWith("market://details?id=")) {
						String packageName = clickUrl.substring(
								"market://details?id=".length(),
								clickUrl.length());
						try {
							context.getPackageManager()
									.getInstallerPackageName(packageName);
							show = false;
						} catch (IllegalArgumentException e) {
						}
					}
					if (show) {
						int localVersion = app.getSettings().getImageAdVersion();
						// A version mismatch means the image is not cached yet, so the ad is
						// reported unavailable rather than shown without it.
						loaded = localVersion == imageUrl.hashCode();
					} else {
						loaded = false;
					}
				}
			} else {
				loaded = false;
			}
		}

		return loaded;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cacheDir = app.getSettings()
				.getCachePath();
		// Must run before loadConfig so that the preloader and the view get the full path.
		imageFileName = cacheDir + File.separator + imageFileName;

		if (!loadConfig()) {
			finish();
		} else {
			// The download runs on its own thread while the view is built right away.
			if (this.needsDownload) {
				new Thread(new ImageAdPreloader(this)).start();
			}

			adView = new AdContentView(this, this);
			setContentView(adView);
		}
	}

	@Override
	protected void onPause() {
		// Releases the view only when the activity is really closing, not on an ordinary pause.
		if (isFinishing()) {
			adView.release();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// A null image in AdContentView means nothing was loaded, so the activity closes instead
		// of showing an empty ad.
		if(adView.image != null){
			adView.startShow();
		}else{
			finish();
		}
	}

}
