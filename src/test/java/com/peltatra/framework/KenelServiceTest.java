/*
 * Checks the refresh service that the push alarm starts. setUp serves an empty exchange JSON and
 * sets json_url to it with json_hour 6. It also back-dates the last update by 7 hours, so every
 * run starts out due. The first test fires the scheduled alarm, runs the service it starts, and
 * then checks the order of the requests, the cached files and the stored settings. The second test
 * runs the service under each condition that skips the fetch, and then with a lock file old enough
 * to be removed.
 */
package com.peltatra.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.peltatra.framework.moreexchange.model.ExchangeItem;
import com.solnerio.kingdom.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Job 15: the refresh service the alarm starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class KenelServiceTest {
	/**
	 * One hour in milliseconds (3,600,000), used to back-date the last update time relative to
	 * now.
	 */
	private static final long HOUR = 3600000L;
	private Fixture fx;

	@Before
	public void setUp() throws Exception {
		fx = new Fixture();
		fx.network(true);
		fx.serve("/exchange.json", "{}".getBytes("UTF-8"));
		// With json_hour 6 and the last update 7 hours back (next line), the exchange data counts
		// as due; the second test shows that 1 hour back is not enough.
		fx.config("base_params", Fixture.json("json_url", fx.url("/exchange.json"), "json_hour", "6"));
		fx.app.getSettings().setLastUpdateTime(System.currentTimeMillis() - 7 * HOUR);
	}

	@After
	public void tearDown() throws Exception {
		fx.stop();
	}

	/** Starts the service as the alarm would and waits until it stops itself. */
	private void run(Intent intent) throws Exception {
		// startCommand(0, 1) passes flags 0 and start id 1. The service's work may finish later,
		// so the test polls until the service has called stopSelf, and fails with "service did not
		// stop" if that never happens.
		KenelService s = Robolectric.buildService(KenelService.class, intent).create().startCommand(0, 1).get();
		assertTrue("service did not stop", Fixture.poll(() -> shadowOf(s).isStoppedBySelf()));
	}

	@Test
	public void theAlarmStartsTheServiceWhichCachesTheImageAdTheExchangeDataAndItsImages() throws Exception {
		String ad = fx.url("/ad.jpg"), a = fx.url("/a.png"), b = fx.url("/b.png");
		String json = "{\"games\":[{\"image_url\":\"" + a + "\",\"url\":\"" + fx.url("/ga") + "\"},{\"image_url\":\""
				+ b + "\",\"url\":\"" + fx.url("/gb") + "\"}]}";
		// Arrays.copyOf pads with one zero byte, so b's body differs from a's; the check on b's
		// cache file proves that each image is stored under its own URL and not copied from the
		// other.
		byte[] other = Arrays.copyOf(Fixture.PNG, Fixture.PNG.length + 1);
		fx.serve("/exchange.json", json.getBytes("UTF-8"));
		fx.serve("/ad.jpg", Fixture.PNG);
		fx.serve("/a.png", Fixture.PNG);
		fx.serve("/b.png", other);
		fx.config("base_params", Fixture.json("json_url", fx.url("/exchange.json"), "json_hour", "6"),
				"image_ad_params", Fixture.json("image_url", ad, "url", fx.url("/promo")));
		long t0 = System.currentTimeMillis();

		// Scheduling goes through the receiver's own method, so the alarm's type, interval and
		// operation are the app's real ones.
		new MonitorReceiver().schedulePushAlarm(fx.app);
		AlarmManager am = (AlarmManager) fx.app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The alarm repeats every 2 hours, 7,200,000 ms.
		assertEquals(2 * HOUR, alarm.getIntervalMs());
		// Sending the operation asks the application to start a service; Robolectric records that
		// start, and the next line reads the recorded intent instead of running it.
		alarm.operation.send();
		Intent started = shadowOf(fx.app).getNextStartedService();
		assertEquals(KenelService.class.getName(), started.getComponent().getClassName());
		run(started);

		// The ad image is fetched first, then the exchange JSON, then the game images in the order
		// they are listed in the JSON.
		assertEquals(Arrays.asList("/ad.jpg", "/exchange.json", "/a.png", "/b.png"), fx.requests);
		assertArrayEquals(Fixture.PNG, Files.readAllBytes(fx.cache("image_ad.jpg").toPath()));
		// The stored ad version is the String hashCode of the ad image URL, so a new URL gives a
		// new version.
		assertEquals(ad.hashCode(), fx.app.getSettings().getImageAdVersion());
		assertTrue(ImageAdActivity.hasAdToShow(fx.app));
		List<ExchangeItem> items = fx.app.getExchangeData().get("games");
		assertEquals(fx.url("/gb"), items.get(1).url);
		assertEquals(json, new String(Files.readAllBytes(fx.cache("exchange.json").toPath()), "UTF-8"));
		// Game images are cached as "net-" plus the URL's hashCode; a negative hash gives a name
		// such as "net--123".
		assertArrayEquals(Fixture.PNG, Files.readAllBytes(fx.cache("net-" + a.hashCode()).toPath()));
		assertArrayEquals(other, Files.readAllBytes(fx.cache("net-" + b.hashCode()).toPath()));
		// The lock file the service holds while fetching is gone once it has stopped.
		assertFalse(fx.cache(".lock").exists());
		// A successful run moves the last update time to the current time, which is at least t0.
		assertTrue(fx.app.getSettings().getLastUpdateTime() >= t0);
	}

	@Test
	public void jsonHourNetworkAndAFreshLockStopTheFetchAStaleLockIsRemoved() throws Exception {
		fx.app.getSettings().setLastUpdateTime(System.currentTimeMillis() - HOUR);
		// One hour since the last update is below json_hour 6, so this run must not fetch.
		run(null); // updated an hour ago, json_hour 6
		fx.app.getSettings().setLastUpdateTime(System.currentTimeMillis() - 7 * HOUR);
		fx.network(false);
		run(null);
		assertTrue(fx.requests.isEmpty());

		fx.network(true);
		File lock = fx.cache(".lock");
		// createNewFile fails if the file already exists, which also proves that the earlier runs
		// left no lock behind.
		assertTrue(lock.createNewFile());
		fx.app.getSettings().setLastUpdateTime(System.currentTimeMillis() - 7 * HOUR);
		long t0 = System.currentTimeMillis();
		run(null);
		assertTrue(fx.requests.isEmpty());
		// A fresh lock stops the fetch and is left in place, yet the last update time still moves
		// forward on the next line.
		assertTrue(lock.exists());
		assertTrue(fx.app.getSettings().getLastUpdateTime() >= t0);

		// Back-dates the lock by 31 minutes (1,860,000 ms), which is old enough for the service to
		// delete it and go on.
		assertTrue(lock.setLastModified(System.currentTimeMillis() - 31 * 60000L));
		fx.app.getSettings().setLastUpdateTime(System.currentTimeMillis() - 7 * HOUR);
		run(null);
		// Only the JSON is requested, because setUp's config has no image_ad_params and the served
		// "{}" lists no images.
		assertEquals(Arrays.asList("/exchange.json"), fx.requests);
		assertFalse(lock.exists());
	}
}
