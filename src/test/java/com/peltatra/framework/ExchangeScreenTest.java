/*
 * Opens More from the main menu and expects an empty list while no exchange data is saved. It then
 * saves two categories, caches the image of the first item only, and reruns onCreate so the JSON
 * is read again. It checks that two rows appear in key order, with an image only on the cached
 * row. A tap on the second row must start a VIEW intent for its url. No request may reach the
 * local server, so images must come only from the cache.
 */
package com.peltatra.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltatra.framework.moreexchange.ExchangeActivity;
import com.peltatra.framework.moreexchange.model.ExchangeItem;
import com.solnerio.kingdom.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 13: More on the main menu opens the exchange screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class ExchangeScreenTest {
	private Fixture fx;

	@Before
	public void setUp() throws Exception {
		fx = new Fixture();
	}

	@After
	public void tearDown() throws Exception {
		fx.stop();
	}

	@Test
	public void moreListsSavedItemsWithCachedImagesAndOpensTheirUrls() throws Exception {
		Phone phone = new Phone();
		phone.start();
		phone.waitSeconds(6);
		// The More button on the main menu; the assertion after it checks that ExchangeActivity
		// opened.
		phone.tap(400, 324);
		assertTrue(phone.top() instanceof ExchangeActivity);
		assertEquals(0, rows(phone).size());
		phone.back();

		String a = fx.url("/a.png"), b = fx.url("/b.png");
		fx.app.saveExchangeData("{\"games\":[{\"image_url\":\"" + a + "\",\"url\":\"" + fx.url("/ga")
				+ "\"}],\"apps\":[{\"image_url\":\"" + b + "\",\"url\":\"" + fx.url("/gb") + "\"}]}");
		// The file is written under the key ExchangeActivity reads, and only for the first item.
		fx.write(fx.cache("net-" + a.hashCode()), Fixture.PNG);
		// saveExchangeData only writes the file, so onCreate must run again to parse it.
		fx.app.onCreate(); // the next start reads the saved JSON
		phone.tap(400, 324);
		List<ViewGroup> rows = rows(phone);
		assertEquals(2, rows.size());
		assertEquals(fx.url("/ga"), ((TextView) rows.get(0).getChildAt(1)).getText().toString());
		assertTrue(((ImageView) rows.get(0).getChildAt(0)).getDrawable() != null);
		assertEquals(fx.url("/gb"), ((TextView) rows.get(1).getChildAt(1)).getText().toString());
		assertEquals(null, ((ImageView) rows.get(1).getChildAt(0)).getDrawable());

		int[] at = new int[2];
		rows.get(1).getLocationOnScreen(at);
		// The tap lands at the centre of the row, found from its on-screen position.
		phone.tap(at[0] + rows.get(1).getWidth() / 2, at[1] + rows.get(1).getHeight() / 2);
		String screen = phone.screen();
		assertTrue(screen, screen.contains("started intent android.intent.action.VIEW " + fx.url("/gb")));
		// An empty request log means the missing image of the second row was never fetched.
		assertTrue(fx.requests.isEmpty());
	}

	private static List<ViewGroup> rows(Phone phone) {
		List<ViewGroup> rows = new ArrayList<ViewGroup>();
		collect(phone.top().getWindow().getDecorView(), rows);
		return rows;
	}

	/**
	 * Walks the tree depth first and stops at each tagged view, so rows come back in layout order.
	 */
	private static void collect(View v, List<ViewGroup> rows) {
		if (v.getTag() instanceof ExchangeItem) {
			rows.add((ViewGroup) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), rows);
			}
		}
	}
}
