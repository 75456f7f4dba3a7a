/*
 * Decodes the cached ad image from the activity's imageFileName once, at construction, and
 * stretches it over the whole view. startShow arms a timer that finishes the activity after
 * durationMillis. On a finger lift, the ok region is checked before the exit region, so where the
 * two overlap the click url wins. Every path that ends or replaces the ad removes the pending
 * timer first, so a late timer cannot close an embedded web page. release cancels the timer and
 * frees the bitmap.
 */
package com.peltatra.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

/**
 * Shows the cached image ad over the whole view. A tap in the ok region opens the click url, a
 * tap in the exit region closes the ad.
 */
public class AdContentView extends View {

	/**
	 * Stays null when the file is missing or cannot be decoded; onDraw then draws nothing.
	 */
	public Bitmap			image;

	private ImageAdActivity	activity;

	private Paint			paint		= new Paint(Paint.FILTER_BITMAP_FLAG);

	private Handler			handler		= new Handler();

	private Runnable		finisher	= new Runnable() {
											public void run() {
												activity.finish();
											}
										};

	public AdContentView(Context context, ImageAdActivity activity) {
		super(context);
		this.activity = activity;
		File file = new File(activity.imageFileName);
		if (file.exists()) {
			image = BitmapFactory.decodeFile(activity.imageFileName);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (image != null) {
			// A null source rect scales the whole bitmap into the view's bounds, e.g. into 800x480
			// on that screen size.
			canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), paint);
		}
	}

	/**
	 * Closes the ad after the activity's duration.
	 */
	public void startShow() {
		// Removing the timer first makes a second call restart the timer rather than add another
		// one.
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, activity.durationMillis);
	}

	/**
	 * pos is {left, top, right, bottom} with inclusive bounds: {600,0,800,100} contains (700,50),
	 * and an all-zero array contains only (0,0).
	 */
	private static boolean inside(int[] pos, float x, float y) {
		return x >= pos[0] && x <= pos[2] && y >= pos[1] && y <= pos[3];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP acts, but every event returns true, because a view that refuses
		// ACTION_DOWN gets no later events of that gesture.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			if (inside(activity.okButtonPosition, x, y)) {
				openClickUrl();
			} else if (inside(activity.exitButtonPosition, x, y)) {
				handler.removeCallbacks(finisher);
				activity.finish();
			}
		}
		return true;
	}

	private void openClickUrl() {
		handler.removeCallbacks(finisher);
		if (activity.webEmbedded) {
			WebView web = new WebView(activity);
			web.setWebViewClient(new WebViewClient());
			activity.setContentView(web);
			web.loadUrl(activity.clickUrl);
		} else {
			// If no activity can take the url, the error is printed and the ad still finishes.
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(activity.clickUrl)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.finish();
		}
	}

	public void release() {
		handler.removeCallbacks(finisher);
		if (image != null) {
			image.recycle();
			image = null;
		}
	}

}
