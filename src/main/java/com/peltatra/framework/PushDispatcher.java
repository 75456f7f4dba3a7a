/*
 * Posts one notification from a map holding title, text and url. A push with no title or url is
 * dropped, and a missing text becomes "". A tap opens the url through a VIEW intent. Every push
 * uses the fixed id 1001, so each one replaces the previous notification.
 */
package com.peltatra.framework;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Map;

/**
 * Posts the push_params notification: title, text, and the url a tap opens.
 */
public class PushDispatcher {

	private static final String	CHANNEL_ID		= "push";

	private static final int	NOTIFICATION_ID	= 1001;

	private Context				context;

	public PushDispatcher(Context context) {
		this.context = context;
	}

	public void dispatch(Map params) {
		if (params == null) {
			return;
		}
		// Values must be Strings; any other type makes the cast throw.
		String title = (String) params.get("title");
		String text = (String) params.get("text");
		String url = (String) params.get("url");
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
			return;
		}
		if (text == null) {
			text = "";
		}

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is required to start an activity from a context that may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With request code 0 and UPDATE_CURRENT, the same PendingIntent is reused and its url is
		// replaced by the latest one.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, flags);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// Creating a channel that already exists again does not add a second channel.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.stat_notify_more)
				.setContentTitle(title).setContentText(text)
				.setContentIntent(pi).setAutoCancel(true);
		nm.notify(NOTIFICATION_ID, builder.build());
	}

}
