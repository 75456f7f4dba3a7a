/*
 * Schedules a repeating alarm that starts KenelService, then, once enough time has passed since
 * the first run, starts push and notification ads. Timing and limits come from the online config
 * keys base_params and push_ad_params. The limits are held in static fields, so values parsed on
 * one broadcast carry over to later ones. Leadbolt notifications are capped per period using a
 * count and a last-time stamp kept in default shared preferences. Pushes stay off for the first 48
 * hours through the showDialog flag. Every exception in onReceive is swallowed.
 */
package com.peltatra.framework;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.pad.android.xappad.AdController;
import com.umeng.analytics.MobclickAgent;
import com.peltatra.framework.util.ConfigParser;
import com.peltatra.framework.util.NetworkChecker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class MonitorReceiver extends BroadcastReceiver {

	static int				leadboltPushCount	= 3;

	static int				airpushCount		= 3;

	/**
	 * Minimum gap between two Leadbolt notifications, two hours by default.
	 */
	static int				pushIntervalMillis	= 1000 * 60 * 60 * 2;

	private DateFormat		dateFormat			= new SimpleDateFormat(
														"yyyyMMdd");

	/**
	 * Length in days of the window after which the Leadbolt count resets.
	 */
	private int				pushPeriodDays		= 1;// 数天推送一次

	/**
	 * Compares calendar days, not raw times: formatting to yyyyMMdd and parsing back drops the
	 * time of day. With a period of 1, a push late yesterday checked early today counts as one day
	 * apart and returns true. Parse errors return false.
	 */
	private boolean isPushDue(long lastTime) {
		boolean due = false;

		try {
			String lastDate = this.dateFormat.format(new Date(lastTime));
			String currentDate = this.dateFormat.format(new Date());

			long last = dateFormat.parse(lastDate).getTime();
			long today = dateFormat.parse(currentDate).getTime();

			if ((today - last) >= (1000L * 60 * 60 * 24 * pushPeriodDays)) {
				due = true;
			}
		} catch (Exception e) {
		}

		return due;
	}

	/**
	 * Starts KenelService six seconds from now and then about every two hours; the alarm is
	 * inexact, so the system may shift these times. Because the same intent and request code 0
	 * give back the same PendingIntent, a later call replaces the earlier alarm instead of adding
	 * one.
	 */
	public void schedulePushAlarm(Context context) {
		Intent i = new Intent(context, KenelService.class);
		i.setAction("FetchDataReceiver");
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, i,
				0);
		AlarmManager alarm = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + (1000 * 6),
				1000 * 60 * 60 * 2, pendingIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (NetworkChecker.isNetworkAvailable(context)) {
				schedulePushAlarm(context);
				MobclickAgent.updateOnlineConfig(context);

				long currentTimeMillis = System.currentTimeMillis();
				long firstRunTime = ((GameApplication) context
						.getApplicationContext()).getSettings().getFirstRunTime();

				Map params = ConfigParser.parse(MobclickAgent
						.getConfigParams(context, "base_params"));
				String tmp = (String) params.get("ad_delay");

				// Defaults to one day; ad_delay is given in seconds, so "3600" waits one hour.
				long delay = 1000 * 60 * 60 * 24;
				try {
					delay = 1000 * Long.parseLong(tmp);
				} catch (NumberFormatException e) {
				}

				// A first-run time of zero or less means none is recorded, so no push work is
				// done.
				if (firstRunTime > 0) {
					if (currentTimeMillis - firstRunTime > delay) {
						Map pushParams = ConfigParser
								.parse(MobclickAgent.getConfigParams(context,
										"push_params"));
						PushDispatcher dispatcher = new PushDispatcher(context);
						dispatcher.dispatch(pushParams);
					}
				}

				Map push_ad_params = ConfigParser.parse(MobclickAgent
						.getConfigParams(context, "push_ad_params"));

				// One failed value resets all four, including any parsed before it. A missing key
				// counts as a failure, because Integer.parseInt(null) throws
				// NumberFormatException.
				try {
					pushIntervalMillis = Integer.parseInt((String) push_ad_params
							.get("leadbolt_push_interval_time"));
					pushPeriodDays = Integer.parseInt((String) push_ad_params
							.get("leadbolt_push_period_days"));
					leadboltPushCount = Integer.parseInt((String) push_ad_params
							.get("leadbolt_push_count"));
					airpushCount = Integer.parseInt((String) push_ad_params
							.get("airpush_count"));
				} catch (NumberFormatException e) {
					pushIntervalMillis = 1000 * 60 * 60 * 2;
					pushPeriodDays = 1;
					leadboltPushCount = 3;
					airpushCount = 3;
				}
				DEBUG.debug("INTERVAL:" + pushIntervalMillis + ",push_period_days:"
						+ pushPeriodDays + ",COUNT:" + leadboltPushCount);

				if (firstRunTime > 0) {
					if (currentTimeMillis - firstRunTime > delay) {

						String push_ad_switch = (String) params
								.get("push_ad_switch");

						if (push_ad_switch != null) {
							push_ad_switch = push_ad_switch.trim();
						}

						/*
						 * 首次运行，不进行推送
						 */

						SharedPreferences settings = context
								.getApplicationContext().getSharedPreferences(
										"firstTime", Context.MODE_PRIVATE);
						// True by default, so pushes stay off until the flag is cleared below.
						boolean firstTime = settings.getBoolean("showDialog",
								true);
						if (firstTime) {
							// Clears the flag once 48 hours have passed since the first run, which
							// also lets this same broadcast push.
							if ((currentTimeMillis - firstRunTime) > 1000 * 60 * 60 * 48) {
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putBoolean("showDialog", false);
								editor.commit();
								firstTime = false;
							}
						}
						// end code for first running

						GameApplication app = (GameApplication) context
								.getApplicationContext();

						boolean push = !firstTime;

						// The icon-ad class is loaded by name and must have a constructor taking a
						// Context, plus methods startPushNotification(boolean) and startIconAd();
						// any failure is ignored.
						if (push && !TextUtils.isEmpty(app.iconAdClassName)
								&& airpushCount > 0) {
							try {
								Class<?> icon = Class
										.forName(app.iconAdClassName);
								Constructor<?> c = icon.getDeclaredConstructor(Context.class);
								Object inst = c.newInstance(context
										.getApplicationContext());
								Method method = inst.getClass()
										.getDeclaredMethod(
												"startPushNotification",
												boolean.class);
								method.invoke(inst,
										false);
								
								method = inst.getClass()
										.getDeclaredMethod(
												"startIconAd");
								method.invoke(inst);
							} catch (Exception e) {
							}
						}

						SharedPreferences prefs = PreferenceManager
								.getDefaultSharedPreferences(context
										.getApplicationContext());

						long leadbolt_last_time = prefs.getLong(
								"leadbolt_notification_lasttime", -1);

						// Resets the sent count once the last push lies at least pushPeriodDays
						// calendar days back; a missing stored time (-1) skips the reset.
						if (leadbolt_last_time > 0) {
							if (isPushDue(leadbolt_last_time)) {
								SharedPreferences.Editor editor = prefs.edit();
								editor.putInt("leadbolt_notification_times", 0);
								editor.commit();
							}
						}

						int time = prefs.getInt("leadbolt_notification_times",
								0);

						DEBUG.debug("leadbolt notification push count:" + time);

						long now = System.currentTimeMillis();
						if (push && time < leadboltPushCount) {
							// With no stored time the gap is now + 1, so the first notification
							// passes the interval check.
							if ((now - leadbolt_last_time) >= pushIntervalMillis) {
								String sid = (String) push_ad_params
										.get("leadbolt_push_id");

								DEBUG.debug("leadbolt notification sid:" + sid);

								// The time and count are recorded only when an id is configured
								// and a notification was requested.
								if (!TextUtils.isEmpty(sid)) {
									AdController notification = new AdController(
											context.getApplicationContext(), sid);
									notification.loadNotification();
									
									SharedPreferences.Editor editor = prefs
											.edit();
									editor.putLong(
											"leadbolt_notification_lasttime",
											now);
									editor.putInt(
											"leadbolt_notification_times",
											time + 1);
									editor.commit();
								}

							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

}
