/*
 * Refreshes ad data in the background: it downloads the full-screen image ad, then the exchange
 * list JSON, then each listed item's image into the cache directory. onStart runs this work on a
 * new thread only when the last update is older than the json_hour setting; otherwise the service
 * stops at once. A .lock file in the cache path keeps a second run from fetching the list while
 * another is in progress. On every path, run records the update time and stops the service in its
 * finally block.
 */
package com.peltatra.framework;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.peltatra.framework.util.ConfigParser;
import com.peltatra.framework.util.NetworkChecker;
import com.peltatra.framework.moreexchange.cache.ExchangeCache;
import com.peltatra.framework.moreexchange.model.ExchangeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class KenelService extends Service  implements Runnable{
	
	/**
	 * Set once a fetch starts; run skips all work while it is true.
	 */
	boolean fetching = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	GameApplication application;
	
	@Override
	public void onStart(Intent intent, int startId) {
		application = (GameApplication)this.getApplicationContext();
		
		Map params = ConfigParser.parse(MobclickAgent.getConfigParams(this, "base_params"));
		
		// Defaults to two minutes. A json_hour of "6" gives 6 × 3,600,000 = 21,600,000 ms. A
		// missing or non-numeric value keeps the default, because Long.parseLong(null) also throws
		// NumberFormatException.
		long config_time = 1000L * 60 * 2;
		try {
			config_time = 1000L * 60 * 60 * Long.parseLong((String)params.get("json_hour"));
		} catch (NumberFormatException e) {
		}
		long lastUpdateTime = application.getSettings().getLastUpdateTime();
		long now = System.currentTimeMillis();
		Log.i("KenelService","config value is "+ config_time);
		// A negative stored time is treated as never updated.
		if(lastUpdateTime < 0L || (now - lastUpdateTime) > config_time){
			Log.i("KenelService","FetchDataReceiver start.....");
			new Thread(this).start();
		}else{
			Log.i("KenelService","lastUpdatetime:" + (now - lastUpdateTime) +",stop self....");
			// When this flag is set, the process is killed before stopSelf is reached.
			if (GameApplication.killOnStop) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			stopSelf();
		}
		
	}

	@Override
	public void run() {
		try{
			if(NetworkChecker.isNetworkAvailable(this) && !fetching){
				
				// Runs before the lock check, so the image ad is fetched even while another run
				// holds the lock.
				fetchImageAd();

				File lock = new File(GameApplication.cachePath + File.separator + ".lock");
				
				// A lock older than 30 minutes (1000 × 60 × 60 / 2 ms) is treated as left by a run
				// that never finished, and is removed.
				if(
					(lock.exists()) && 
					((System.currentTimeMillis() - lock.lastModified()) >= 1000 * 60 * 60 / 2)
				){
					lock.delete();
				}
				
				boolean alreadyFetching = lock.exists();
				
				if(!alreadyFetching){
					
					try {
						// A failed create is only logged, so the fetch goes on without a lock.
						lock.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				}
				
				// 更新时间记录与停止服务在 finally 中完成
				if(alreadyFetching){
					// Returning here still runs the finally block, so the update time moves
					// forward even though nothing was fetched.
					return;
				}
				fetching = true;
				
				MobclickAgent.updateOnlineConfig(this);
				Map params = ConfigParser.parse(MobclickAgent.getConfigParams(this, "base_params"));				
				
				HttpURLConnection connection = null;
				String url = "";
				if(NetworkChecker.isNetworkAvailable(this)){
					url = (String)params.get("json_url");
					InputStream is  = null;
					StringBuilder sb = new StringBuilder();
					
					try{
						connection = (HttpURLConnection)new URL(url).openConnection();
						is = connection.getInputStream();
						// Lines are joined without separators, so the JSON must not depend on line
						// breaks.
						Scanner scanner = new Scanner(is);
						while(scanner.hasNextLine()){
							sb.append(scanner.nextLine());
						}
						scanner.close();
					}catch (Exception e) {
						e.printStackTrace();
					}finally{
						if(connection != null){
							connection.disconnect();
						}
					}
					// Runs even when the download failed, in which case it receives an empty
					// string.
					application.parseExchangeData(sb.toString());
					for(List<ExchangeItem> list : application.getExchangeData().values()){
						for(ExchangeItem item : list){
							// Images are cached under "net-" plus the URL hash. The
							// downloadingFiles entry marks that key as in progress during the
							// download and is removed afterwards, since downloadFile swallows its
							// own errors.
							if(ExchangeCache.get("net-" + item.imageUrl.hashCode()) == null){
								if(!GameApplication.downloadingFiles.containsKey("net-" + item.imageUrl.hashCode())){
									GameApplication.downloadingFiles.put("net-" + item.imageUrl.hashCode(), true);
									DEBUG.debug("fetch:" + item.imageUrl);
									downloadFile(item.imageUrl);
									GameApplication.downloadingFiles.remove("net-" + item.imageUrl.hashCode());
								}
							}
						}
					}
					// Saved only after the images have been attempted.
					application.saveExchangeData(sb.toString());
				}
				// Skipped when an exception is thrown above, in which case the lock stays until it
				// turns stale.
				lock.delete();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			this.application.getSettings().setLastUpdateTime(System.currentTimeMillis());
			this.stopSelf();
		}
	}
	
	/**
	 * Streams the URL in 1 KB chunks into the cache file named "net-" plus the URL hash; every
	 * failure is ignored.
	 */
	private void downloadFile(String u){
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection)new URL(u).openConnection();
			try (InputStream is = connection.getInputStream();
					FileOutputStream os = new FileOutputStream(GameApplication.cachePath + File.separator + "net-" + u.hashCode())) {
				int read = -1;
				byte[] raw = new byte[1024];
				while((read = is.read(raw)) != -1){
					os.write(raw, 0, read);
				}
				os.flush();
			}
		} catch (Exception e) {

		}finally{
			if(connection != null){
				connection.disconnect();
			}
		}
	}

	/**
	 * Downloads image_url when the cached image_ad.jpg is missing or the stored version differs
	 * from the URL hash. It writes to image_ad_tmp.jpg first and then renames that over the real
	 * file, so a failed download does not overwrite the old image. After the rename it stores the
	 * new version.
	 */
	private void fetchImageAd() {
		Map params = ConfigParser.parse(MobclickAgent
				.getConfigParams(this, "image_ad_params"));

		String imageUrl = (String) params.get("image_url");
		boolean needsDownload = false;
		String cacheDir = application.getSettings().getCachePath();
		String imageFileName = cacheDir + File.separator + "image_ad.jpg";
		File file = new File(imageFileName);
		if (!file.exists()) {
			needsDownload = true;
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			int localVersion = application.getSettings().getImageAdVersion();
			int serverVersion = imageUrl.hashCode();
			DEBUG.debug("localVersion:" + localVersion + ",server:"
					+ serverVersion);
			if (localVersion != serverVersion) {
				needsDownload = true;
			}
			if(needsDownload){
				HttpURLConnection connection = null;
				try{
					DEBUG.debug("fetch image ad to run...");
					String tmpImageFileName = cacheDir + File.separator
							+ "image_ad_tmp.jpg";
					File f = new File(tmpImageFileName);
					// Removes what an earlier interrupted download left behind.
					if (f.exists()) {
						f.delete();
					}
					connection = (HttpURLConnection) new URL(imageUrl)
							.openConnection();
					try (InputStream is  = connection.getInputStream();
							FileOutputStream os = new FileOutputStream(cacheDir + File.separator
									+ "image_ad_tmp.jpg")) {
						int read = -1;
						byte[] raw = new byte[1024];
						while((read = is.read(raw)) != -1){
							os.write(raw, 0, read);
						}
						os.flush();
					}
					try {
						file = new File(cacheDir, "image_ad_tmp.jpg");
						file.renameTo(new File(imageFileName));
						this.application.getSettings().setImageAdVersion(imageUrl.hashCode());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}catch (Exception e) {
					e.printStackTrace();
				}finally{
					if(connection != null){
						connection.disconnect();
					}
				}
			}
		}
	}

}
