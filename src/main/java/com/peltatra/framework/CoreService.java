package com.peltatra.framework;

import android.app.Activity;
import android.content.Intent;

import com.peltatra.framework.moreexchange.ExchangeActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The calls the game makes into the framework.
 */
public class CoreService {

	public static final int	CENTER_TOP		= 1;

	public static final int	CENTER_BOTTOM	= 2;

	/**
	 * Records the first run time, refreshes the online config and arms MonitorReceiver.
	 */
	public static void onStart(Activity activity) {
		GameApplication app = (GameApplication) activity.getApplication();
		if (app.getSettings().getFirstRunTime() == 0) {
			app.getSettings().setFirstRunTime(System.currentTimeMillis());
		}
		MobclickAgent.updateOnlineConfig(activity);
		activity.sendBroadcast(new Intent(activity, MonitorReceiver.class));
	}

	/**
	 * Shows the image ad when one is ready.
	 */
	public static void onMainScreen(Activity activity) {
		if (ImageAdActivity.hasAdToShow(activity)) {
			activity.startActivity(new Intent(activity, ImageAdActivity.class));
		}
	}

	public static void startMoreActivity(Activity activity) {
		activity.startActivity(new Intent(activity, ExchangeActivity.class));
	}

	public static void exit(Activity activity) {
		activity.finish();
	}

}
