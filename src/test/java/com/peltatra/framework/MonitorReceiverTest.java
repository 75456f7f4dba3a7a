/*
 * Checks the push receiver and the config parser. config() writes base_params (ad_delay),
 * push_params (title, text, URL) and push_ad_params (the Leadbolt interval, period, count and id).
 * broadcast() clears the notifications, sends the explicit broadcast, runs the main looper and
 * returns the titles now posted. The tests move the first-run time and sleep between broadcasts to
 * cover several cases: the alarm being re-armed, the ad_delay gate, the 48-hour gate on Leadbolt,
 * the interval between Leadbolt ads and the daily count that resets on a new day.
 */
package com.peltatra.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.peltatra.framework.util.ConfigParser;
import com.solnerio.kingdom.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Job 16: the push receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class MonitorReceiverTest {
	/**
	 * One hour in milliseconds; first-run times are set as now minus multiples of it.
	 */
	private static final long HOUR = 3600000L;
	private Fixture fx;
	/**
	 * Obtained once in setUp; broadcast() and the assertions read the posted notifications through
	 * its shadow.
	 */
	private NotificationManager nm;

	@Before
	public void setUp() throws Exception {
		fx = new Fixture();
		fx.network(true);
		nm = (NotificationManager) fx.app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@After
	public void tearDown() throws Exception {
		fx.stop();
	}

	/**
	 * All values are strings. From the tests, ad_delay is in seconds ("3600" is one hour) and
	 * leadbolt_push_interval_time is in milliseconds ("2000" is passed by a 2.1 s sleep).
	 */
	private void config(String delay, String count, String interval) throws Exception {
		fx.config("base_params", Fixture.json("ad_delay", delay),
				"push_params", Fixture.json("title", "New levels", "text", "Come back", "url", fx.url("/push")),
				"push_ad_params", Fixture.json("leadbolt_push_interval_time", interval, "leadbolt_push_period_days", "1",
						"leadbolt_push_count", count, "airpush_count", "0", "leadbolt_push_id", "sid42"));
	}

	/** Sends the receiver its broadcast as CoreService.onStart does; returns the posted titles. */
	private List<String> broadcast() {
		// Clearing first makes the returned titles come only from this broadcast, not from earlier
		// ones.
		nm.cancelAll();
		fx.app.sendBroadcast(new Intent(fx.app, MonitorReceiver.class));
		// The broadcast is delivered on the main looper, so it has to be idled before the receiver
		// has run and posted anything.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> titles = new ArrayList<String>();
		for (StatusBarNotification n : shadowOf(nm).getActiveNotifications()) {
			titles.add(n.getNotification().extras.getString(Notification.EXTRA_TITLE));
		}
		return titles;
	}

	@Test
	public void theBroadcastReArmsTheAlarmPushesAfterAdDelayAndLeadboltAfter48HoursWithinItsInterval() throws Exception {
		// ad_delay 1 hour, at most 3 Leadbolt ads, at least 2000 ms between them.
		config("3600", "3", "2000");
		long now = System.currentTimeMillis();
		// First run 30 minutes ago is under the 1-hour ad_delay, so nothing is posted.
		fx.app.getSettings().setFirstRunTime(now - HOUR / 2);
		assertEquals(Arrays.asList(), broadcast()); // before ad_delay
		AlarmManager am = (AlarmManager) fx.app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		Intent service = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(KenelService.class.getName(), service.getComponent().getClassName());
		// The alarm is armed even before ad_delay has passed; it points at KenelService and
		// triggers no sooner than 6 seconds from now.
		assertTrue(alarm.getTriggerAtMs() >= now + 6000);

		fx.app.getSettings().setFirstRunTime(now - 2 * HOUR);
		assertEquals(Arrays.asList("New levels"), broadcast()); // after ad_delay, no Leadbolt before 48 hours
		// A second broadcast replaces the alarm instead of adding one, so there is still exactly
		// one.
		assertEquals(1, shadowOf(am).getScheduledAlarms().size()); // re-armed, not added
		Notification push = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Come back", push.extras.getString(Notification.EXTRA_TEXT));
		// Tapping the push opens its URL with ACTION_VIEW.
		Intent open = shadowOf(push.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(fx.url("/push"), open.getDataString());

		// 49 hours since first run passes the 48-hour gate, so the Leadbolt ad joins the push.
		fx.app.getSettings().setFirstRunTime(now - 49 * HOUR);
		List<String> titles = broadcast();
		assertTrue(titles.toString(), titles.contains("Leadbolt ad") && titles.contains("New levels"));
		// A broadcast right after the last one falls inside the 2000 ms interval, so only the push
		// is posted.
		assertEquals(Arrays.asList("New levels"), broadcast()); // within the interval
		// 2100 ms exceeds the 2000 ms interval, so the next broadcast may post Leadbolt again.
		Thread.sleep(2100);
		assertTrue(broadcast().contains("Leadbolt ad"));
		// Neither the push nor the Leadbolt ad makes a network request.
		assertTrue(fx.requests.isEmpty());
	}

	@Test
	public void theLeadboltCountLimitsADayAndResetsOnTheNextDayAlsoWithoutAnAdDelay() throws Exception {
		// Count 2 and interval 1 ms; each 5 ms sleep below clears the interval, so only the count
		// can block the third ad.
		config(null, "2", "1"); // the ad delay defaults to a day; the Leadbolt limits still hold
		fx.app.getSettings().setFirstRunTime(System.currentTimeMillis() - 49 * HOUR);
		assertTrue(broadcast().contains("Leadbolt ad"));
		Thread.sleep(5);
		assertTrue(broadcast().contains("Leadbolt ad"));
		Thread.sleep(5);
		assertEquals(Arrays.asList("New levels"), broadcast()); // count reached

		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		PreferenceManager.getDefaultSharedPreferences(fx.app).edit()
				.putLong("leadbolt_notification_lasttime", yesterday.getTimeInMillis()).commit();
		assertTrue(broadcast().contains("Leadbolt ad"));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(fx.app).getInt("leadbolt_notification_times", 0));
	}

	@Test
	public void configParserGivesAnEmptyMapForBadText() {
		// null, empty, truncated JSON, a JSON array and plain text all give an empty map rather
		// than an exception.
		for (String bad : new String[] { null, "", "{\"title\":", "[1,2]", "not json" }) {
			assertTrue(bad, ConfigParser.parse(bad).isEmpty());
		}
		// A numeric JSON value comes back as the string "3".
		assertEquals("3", ConfigParser.parse("{\"n\":3}").get("n"));
	}
}
