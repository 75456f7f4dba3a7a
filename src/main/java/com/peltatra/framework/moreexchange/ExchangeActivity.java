/*
 * Builds the "More" screen in code: a vertical list inside a ScrollView, with one row per item of
 * every category, in map order. Each row is tagged with its ExchangeItem. It holds an image at
 * child 0 and a text with the url at child 1. Images come only from files already in the cache;
 * nothing is downloaded here. The data is read once, in onCreate.
 */
package com.peltatra.framework.moreexchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peltatra.framework.GameApplication;
import com.peltatra.framework.moreexchange.cache.ExchangeCache;
import com.peltatra.framework.moreexchange.model.ExchangeItem;

import java.util.List;

/**
 * The "More" screen: one row per exchange item, with its cached image and its url. A tap on a
 * row opens the url.
 */
public class ExchangeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);

		GameApplication app = (GameApplication) getApplication();
		// Categories are laid out one after another; an empty map gives an empty list.
		for (List<ExchangeItem> items : app.getExchangeData().values()) {
			for (ExchangeItem item : items) {
				list.addView(makeRow(item), new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}

		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}

	private View makeRow(final ExchangeItem item) {
		LinearLayout row = new LinearLayout(this);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(8, 8, 8, 8);
		row.setTag(item);

		ImageView image = new ImageView(this);
		// The cache key is "net-" plus the url's hashCode. A missing file leaves the image view
		// without a drawable.
		Bitmap bitmap = item.imageUrl == null ? null : ExchangeCache.get("net-"
				+ item.imageUrl.hashCode());
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
		// Image first, then text: callers rely on these child positions.
		row.addView(image, new LinearLayout.LayoutParams(72, 72));

		TextView text = new TextView(this);
		text.setText(item.url);
		text.setPadding(8, 0, 0, 0);
		row.addView(text);

		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A url no activity can open only prints the error; the screen stays open.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return row;
	}

}
