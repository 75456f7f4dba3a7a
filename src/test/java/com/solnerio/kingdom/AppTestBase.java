package com.solnerio.kingdom;

import static org.junit.Assert.assertTrue;

import com.cysarix.hua.wormwar.layer.GameLayer;
import com.cysarix.hua.wormwar.manager.SpriteManager;
import com.cysarix.hua.wormwar.mode.FortBean;
import com.solnerio.kingdom.phone.Phone;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the app tests share: the phone that drives the real WormWarActivity, and the reset of the
 * state that lives on between tests in one sandbox (the static level, the music, the director).
 * Places are screen pixels from the top left, as Phone.screen() prints them.
 */
public abstract class AppTestBase {
	protected Phone phone;
	protected WormWarActivity a;

	@Before
	public void resetStatics() {
		Director.getInstance().end();
		WormWarActivity.level = 1;
		AudioManager.stopBackgroundMusic();
	}

	@After
	public void endDirector() {
		Director.getInstance().end();
	}

	/** Starts the app and lets the 5 s loading screen pass: the main menu shows. */
	protected String toMenu() {
		phone = new Phone();
		a = phone.start();
		phone.waitSeconds(5.2f);
		return phone.screen();
	}

	protected String tap(float x, float y) {
		phone.tap(x, y);
		return phone.screen();
	}

	protected String back() {
		phone.back();
		return phone.screen();
	}

	/** Taps level n's button in the list (6 a row). */
	protected String tapLevel(int n) {
		return tap(114 + 114.3f * ((n - 1) % 6), 150 + 80 * ((n - 1) / 6));
	}

	/** Fresh install: menu, Play, level 1, a tap on its help page; level 1 runs. */
	protected String toLevel1() {
		toMenu();
		tap(400, 233);
		tapLevel(1);
		return tap(400, 240);
	}

	protected static SpriteManager manager(GameLayer layer) throws Exception {
		Field f = GameLayer.class.getDeclaredField("manager");
		f.setAccessible(true);
		return (SpriteManager) f.get(layer);
	}

	/**
	 * Hands every fort of one side (group -1 player, -2 enemy; towers included) of the running
	 * game to the other through FortBean.updateSprite, then lets a few frames pass, so that the
	 * game's own loop decides the result.
	 */
	protected String giveForts(int group, int to) throws Exception {
		for (FortBean b : manager(a.mChildGameLayer).fortbeanList) {
			if (b.getGroupid() == group) {
				b.updateSprite(to);
			}
		}
		phone.waitSeconds(0.05f);
		return phone.screen();
	}

	protected static int count(String screen, String part) {
		return screen.split(Pattern.quote(part), -1).length - 1;
	}

	/** The number shown by the label at a place, e.g. a fort's unit count. */
	protected static int label(String screen, String at) {
		Matcher m = Pattern.compile("label \"(\\d+)\" at " + at + " ").matcher(screen);
		assertTrue(at + " in\n" + screen, m.find());
		return Integer.parseInt(m.group(1));
	}

	/** Where the first image of that name is, as {x, y}. */
	protected static int[] place(String screen, String image) {
		Matcher m = Pattern.compile("image " + image + " at (\\d+),(\\d+) ").matcher(screen);
		assertTrue(image + " in\n" + screen, m.find());
		return new int[] { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) };
	}
}
