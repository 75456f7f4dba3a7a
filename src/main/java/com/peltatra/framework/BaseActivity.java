package com.peltatra.framework;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's activities: gives them the application and one ad banner. No ad network is
 * named, so the banner is a plain view standing in for one.
 */
public class BaseActivity extends Activity {

	protected GameApplication	app;

	private TextView			banner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GameApplication) getApplication();
	}

	/**
	 * Places the banner centred at the top (CoreService.CENTER_TOP) or bottom
	 * (CoreService.CENTER_BOTTOM), over the content. A second call moves the same banner.
	 */
	public void adRequest(int position, String appId) {
		int gravity = Gravity.CENTER_HORIZONTAL
				| (position == CoreService.CENTER_BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
		if (banner == null) {
			banner = new TextView(this);
			banner.setTag("banner");
			banner.setText("Ad");
			banner.setTextColor(Color.WHITE);
			banner.setBackgroundColor(Color.DKGRAY);
			banner.setGravity(Gravity.CENTER);
			banner.setMinimumWidth(320);
			banner.setMinimumHeight(50);
			addContentView(banner, params);
		} else {
			banner.setLayoutParams(params);
		}
	}

	/**
	 * Loads the online config parameters that the framework reads.
	 */
	public void loadParams() {
		MobclickAgent.updateOnlineConfig(this);
	}

	public void showAd() {
		if (banner != null) {
			banner.setVisibility(View.VISIBLE);
		}
	}

	public void hiddenAd() {
		if (banner != null) {
			banner.setVisibility(View.GONE);
		}
	}

}
