package com.peltatra.framework;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** The framework tests' world: the app, a local HTTP server on 127.0.0.1 and the online config. */
final class Fixture {
	/** A 1x1 PNG. */
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

	final GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
	final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, byte[]> bodies = new ConcurrentHashMap<String, byte[]>();
	private final HttpServer server;

	/**
	 * Starts the server and loads an empty online config. The config cache and the engine's
	 * director are static and outlive a test: both are reset here and in stop() (ending the
	 * director is what the app's onDestroy does).
	 */
	Fixture() throws Exception {
		Director.getInstance().end();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			requests.add(path);
			byte[] body = bodies.get(path);
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream os = ex.getResponseBody()) {
					os.write(body);
				}
			}
			ex.close();
		});
		server.start();
		config();
	}

	void stop() throws Exception {
		server.stop(0);
		config();
		Director.getInstance().end();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	void serve(String path, byte[] body) {
		bodies.put(path, body);
	}

	/** Writes online_config.properties (name, JSON text, ...) and reloads the config. */
	void config(String... nameValue) throws Exception {
		Properties p = new Properties();
		for (int i = 0; i < nameValue.length; i += 2) {
			p.setProperty(nameValue[i], nameValue[i + 1]);
		}
		try (FileOutputStream os = new FileOutputStream(new File(app.getFilesDir(), "online_config.properties"))) {
			p.store(os, null);
		}
		MobclickAgent.updateOnlineConfig(app);
	}

	/** A JSON object from key, value, ... pairs. */
	static String json(String... kv) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.put(kv[i], kv[i + 1]);
		}
		return o.toString();
	}

	File cache(String name) {
		return new File(GameApplication.cachePath, name);
	}

	void write(File f, byte[] b) throws Exception {
		Files.write(f.toPath(), b);
	}

	void network(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	static boolean poll(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
		}
		return true;
	}
}
