/*
 * Tests the image ad and the rules that hasAdToShow and ImageAdActivity share. setUp puts an image
 * in the cache as image_ad.jpg and stores the hash of the ad's image url as the version. That is
 * the state a successful download leaves, so no download is needed. ad writes image_ad_params as
 * JSON holding image_url plus any extra pairs. The three tests cover: showing the ad on pausing a
 * game, with its timeout, ok and exit regions and embedded web page; parsing of expiry date,
 * regions and defaults; and the conditions hasAdToShow requires.
 */
package com.peltatra.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solnerio.kingdom.WormWarActivity;
import com.solnerio.kingdom.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GetInstallerPackageNameMode;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Job 14: the image ad, and the rules hasAdToShow and ImageAdActivity share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class ImageAdTest {
	private Fixture fx;
	private String image;

	@Before
	public void setUp() throws Exception {
		fx = new Fixture();
		image = fx.url("/ad.jpg");
		fx.write(fx.cache("image_ad.jpg"), Fixture.PNG);
		fx.app.getSettings().setImageAdVersion(image.hashCode());
	}

	@After
	public void tearDown() throws Exception {
		fx.stop();
	}

	/** image_ad_params with image_url and the given key, value pairs. */
	private void ad(String... kv) throws Exception {
		// e.g. ad("url", "x") gives {"image_url": image, "url": "x"}.
		String[] all = new String[kv.length + 2];
		all[0] = "image_url";
		all[1] = image;
		System.arraycopy(kv, 0, all, 2, kv.length);
		fx.config("image_ad_params", Fixture.json(all));
	}

	@Test
	public void pausingAGameShowsTheAdThatTimesOutOpensItsUrlOrCloses() throws Exception {
		String click = fx.url("/promo");
		// duration is in seconds. The ok region is the left half of the 800x480 screen and the
		// exit region its top-right corner. The exit value with spaces still works, as the exit
		// tap below shows.
		ad("url", click, "duration", "3", "ok_button_position", "0,0,400,480",
				"exit_button_position", "600, 0, 800, 100");
		assertTrue(ImageAdActivity.hasAdToShow(fx.app));

		Phone phone = new Phone();
		phone.start();
		phone.waitSeconds(6);
		phone.tap(400, 233); // Play
		phone.tap(114, 150); // level 1
		phone.tap(400, 240); // help page 1 starts it
		phone.waitSeconds(1);
		phone.screen();

		phone.tap(691, 32); // pause
		String s = phone.screen();
		// The ad covers the whole 800x480 screen.
		assertTrue(s, s.startsWith("activity ImageAdActivity\nad image at 0,0 size 800x480"));
		// The ad is still shown at 2.8 s and gone at 3.2 s, which brackets the 3 s duration.
		phone.waitSeconds(2.8f);
		assertTrue(phone.top() instanceof ImageAdActivity);
		phone.waitSeconds(0.4f);
		s = phone.screen();
		assertTrue(s, s.contains("finished ImageAdActivity") && s.contains("banner hidden")); // under the pause panel
		assertTrue(phone.top() instanceof WormWarActivity);

		pauseAgain(phone);
		// (200,300) lies inside the ok region {0,0,400,480}.
		phone.tap(200, 300); // ok region
		s = phone.screen();
		assertTrue(s, s.contains("started intent android.intent.action.VIEW " + click + "\nfinished ImageAdActivity"));

		pauseAgain(phone);
		// (700,50) lies inside the exit region and outside the ok region, so no intent may be
		// started.
		phone.tap(700, 50); // exit region
		s = phone.screen();
		assertTrue(s, s.contains("finished ImageAdActivity") && !s.contains("started intent"));

		// With web_embedded on, the ok tap must show a WebView loading the click url while the
		// activity stays open.
		ad("url", click, "duration", "3", "ok_button_position", "0,0,400,480",
				"exit_button_position", "600,0,800,100", "web_embedded", "on");
		pauseAgain(phone);
		phone.tap(200, 300);
		s = phone.screen();
		assertTrue(s, s.startsWith("activity ImageAdActivity\nweb page") && !s.contains("finished"));
		WebView web = (WebView) ((ViewGroup) phone.top().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(click, shadowOf(web).getLastLoadedUrl());
		// The ad image was taken from the cache, so the server saw no request.
		assertTrue(fx.requests.isEmpty());
	}

	private static void pauseAgain(Phone phone) {
		// Resume closes the pause panel, so the next pause has to start the ad again.
		phone.tap(400, 180); // Resume on the pause panel
		phone.tap(691, 32);
		String s = phone.screen();
		assertTrue(s, s.contains("started activity com.peltatra.framework.ImageAdActivity"));
	}

	@Test
	public void anAdExpiresAfterItsDateAndABadPositionNumberZeroesTheWholeRegionAndMissingValuesTakeDefaults() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyMMdd");
		// An expire date of yesterday, as yyMMdd, means no ad, and the activity finishes itself as
		// soon as it is created.
		ad("url", fx.url("/promo"), "expire_date", f.format(new Date(System.currentTimeMillis() - 86400000L)));
		assertFalse(ImageAdActivity.hasAdToShow(fx.app));
		assertTrue(Robolectric.buildActivity(ImageAdActivity.class).create().get().isFinishing());

		// Today's date still counts as valid. One letter in a coordinate ("6o") zeroes the whole
		// exit region, while the ok region parses as given.
		ad("url", fx.url("/promo"), "expire_date", f.format(new Date()), "duration", "3", "ok_button_position", "1,2,3,4",
				"exit_button_position", "600,6o,800,100");
		assertTrue(ImageAdActivity.hasAdToShow(fx.app));
		ActivityController<ImageAdActivity> c = Robolectric.buildActivity(ImageAdActivity.class).create();
		ImageAdActivity a = c.start().resume().get();
		assertFalse(a.isFinishing());
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, a.okButtonPosition);
		assertArrayEquals(new int[4], a.exitButtonPosition);

		// Without duration or regions, the defaults are 5000 ms and an all-zero ok region.
		ad("url", fx.url("/promo")); // no duration nor positions: the defaults
		a = Robolectric.buildActivity(ImageAdActivity.class).create().get();
		assertFalse(a.isFinishing());
		assertEquals(5000, a.durationMillis);
		assertArrayEquals(new int[4], a.okButtonPosition);
	}

	@Test
	@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
	public void hasAdToShowNeedsConfigClickUrlMarketNoInstalledTargetAndTheCachedVersion() throws Exception {
		assertFalse(ImageAdActivity.hasAdToShow(fx.app)); // no image_ad_params
		ad("url", "");
		assertFalse(ImageAdActivity.hasAdToShow(fx.app));
		ad("url", "market://details?id=com.other.game");
		assertFalse(ImageAdActivity.hasAdToShow(fx.app)); // no market app

		// The market link to this app's own package is made resolvable, which makes the market
		// count as available.
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fx.app.getPackageName()));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		shadowOf(fx.app.getPackageManager()).addResolveInfoForIntent(market, store);
		assertTrue(ImageAdActivity.hasAdToShow(fx.app));

		// Once the package named in the market url is installed, the ad is not shown.
		PackageInfo target = new PackageInfo();
		target.packageName = "com.other.game";
		shadowOf(fx.app.getPackageManager()).installPackage(target);
		fx.app.getPackageManager().setInstallerPackageName("com.other.game", "com.android.vending");
		assertFalse(ImageAdActivity.hasAdToShow(fx.app)); // target already installed

		// A url that is not a market link skips the installed-target check.
		ad("url", fx.url("/promo"));
		assertTrue(ImageAdActivity.hasAdToShow(fx.app));
		// A stored version that differs from the hash of image_url marks the cached image as
		// stale.
		fx.app.getSettings().setImageAdVersion(image.hashCode() + 1);
		assertFalse(ImageAdActivity.hasAdToShow(fx.app)); // cached image is of another url
	}
}
