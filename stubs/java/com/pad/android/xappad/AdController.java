// Stand-in for the Leadbolt ad SDK's AdController: loadNotification() posts a plain Android
// notification naming the sid instead of fetching an ad.
package com.pad.android.xappad;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts one local notification per sid, under tag leadbolt and id sid.hashCode() (0 for null), so
 * repeating a sid replaces it.
 */
public class AdController {

	private static final String	CHANNEL_ID	= "leadbolt";

	private Context				context;

	private String				sid;

	public AdController(Context context, String sid) {
		this.context = context;
		this.sid = sid;
	}

	public void loadNotification() {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Leadbolt",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.stat_notify_more)
				.setContentTitle("Leadbolt ad").setContentText("sid " + sid);
		nm.notify(CHANNEL_ID, sid == null ? 0 : sid.hashCode(), builder.build());
	}

}
