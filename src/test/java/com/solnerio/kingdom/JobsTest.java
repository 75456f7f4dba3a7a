/*
 * Runs each user-facing job end to end on the Phone, using AppTestBase's helpers to start the app,
 * tap, drag, press Back and let time pass. Each test then asserts on the printed screen text: the
 * scene name, and the image, button, label and banner lines with their screen positions. A few
 * tests reach into the activity's fields (levelList, mChildGameLayer and its forts) to set up a
 * state or to read the result, such as unlocking a level or checking the saved data file.
 */
package com.solnerio.kingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.cysarix.hua.wormwar.layer.ChildGameLayer;
import com.cysarix.hua.wormwar.mode.FortBean;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.solnerio.kingdom.phone.Phone;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ObjectInputStream;
import java.util.List;

/** One test per job 1-12 of jobs.md, through the app's activity, touches and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class JobsTest extends AppTestBase {

	@Test
	public void job1_launchShowsLoadingThenTheMenuAndPlaysMusic() {
		phone = new Phone();
		a = phone.start();
		// The loading image sits at 400,240, the middle of the 800x480 screen, and music starts
		// right at launch.
		assertTrue(phone.screen().startsWith("scene Scene\nimage loading at 400,240"));
		assertTrue(AudioManager.isBackgroundPlaying());
		// The loading screen is still there at 4.7 s and gone by 5.2 s, so it lasts between those
		// two times.
		phone.waitSeconds(4.7f);
		assertTrue(phone.screen().contains("image loading"));
		phone.waitSeconds(0.5f);
		String s = phone.screen();
		assertTrue(s, s.startsWith("scene ListScence"));
		assertTrue(s, s.contains("button playgame enabled at 400,233") && s.contains("button more enabled at 400,324")
				&& s.contains("button yinyue_unclicked enabled at 67,440") && s.contains("button helpbutton enabled at 121,440"));
		assertTrue(AudioManager.isBackgroundPlaying());
	}

	@Test
	public void job2_menuMusicButtonHelpPageAndPlay() {
		toMenu();
		// The first tap on 67,440 stops the music and shows the clicked texture, which the screen
		// prints as focused; the second tap restores both.
		String s = tap(67, 440);
		assertFalse(AudioManager.isBackgroundPlaying());
		assertTrue(s, s.contains("button yinyue_clicked enabled focused at 67,440"));
		s = tap(67, 440);
		assertTrue(AudioManager.isBackgroundPlaying());
		assertTrue(s, s.contains("button yinyue_unclicked enabled at 67,440"));
		s = tap(121, 440);
		assertTrue(s, s.startsWith("scene Scene\nimage howtoplay"));
		// A tap anywhere on the help page leaves it for the menu.
		assertTrue(tap(400, 240).startsWith("scene ListScence"));
		s = tap(400, 233);
		assertTrue(s, s.startsWith("scene OtherScence\nimage levelbg"));
	}

	@Test
	public void job3_freshListHas21ButtonsOnlyLevel1OpenAndALockedOneDoesNothing() {
		toMenu();
		String s = tap(400, 233);
		// Exactly one enabled button, at the first slot 114,150, plus 20 disabled ones: 21 levels
		// in all.
		assertEquals(s, 1, count(s, "button listitembutton enabled"));
		assertTrue(s.contains("button listitembutton enabled at 114,150"));
		assertEquals(20, count(s, "button listitem_disabelbutton disabled"));
		// Tapping locked level 2 leaves the printed screen identical, so nothing was drawn,
		// started or finished.
		assertEquals(s, tapLevel(2));
	}

	@Test
	public void job4_firstLaunchShowsHelpPage1ThenTheLevel() {
		toMenu();
		tap(400, 233);
		String s = tapLevel(1);
		assertTrue(s, s.startsWith("scene Scene\nimage howtoplay"));
		// Any tap on the first-launch help page starts the level; the text "1" at 59,32 shows the
		// level number.
		s = tap(600, 100);
		assertTrue(s, s.startsWith("scene GameScence\nimage image1"));
		assertTrue(s, s.contains("text \"1\" at 59,32"));
	}

	@Test
	public void job5_dragSendsUnitsThatMoveAndFightTheLinkedFort() {
		String s = toLevel1();
		assertEquals(10, label(s, "243,373")); // neutral fort 3 at 219,398
		// from player fort 0 straight at fort 3's centre (rounding puts that cosine just above 1)
		phone.drag(122, 248, 219, 398);
		// Two snapshots 0.2 s apart; since screen y grows downward, both x and y rising means the
		// unit heads down-right toward fort 3.
		phone.waitSeconds(0.8f);
		int[] p1 = place(phone.screen(), "sprite1");
		phone.waitSeconds(0.2f);
		int[] p2 = place(phone.screen(), "sprite1");
		assertTrue(p2[0] > p1[0] && p2[1] > p1[1]); // moving down-right, towards fort 3
		phone.waitSeconds(1f);
		s = phone.screen();
		// Fort 3's count label sits 24 px right of and 25 px above its fort (219,398 to 243,373);
		// after the units arrive it drops below its starting 10.
		assertTrue(s, label(s, "243,373") < 10);
		assertTrue(s, s.contains("image sprite22")); // the enemy sends units by itself
	}

	@Test
	public void job6_windDrainsEveryFortUnderItOnceAndHasOneCharge() throws Exception {
		toLevel1();
		// The list holds the forts in level order, so indexes 4 and 5 are the two neutral forts
		// named in the comment.
		List<FortBean> forts = manager(a.mChildGameLayer).fortbeanList;
		forts.get(4).setSpriteNum(30); // neutral forts at 555,185 and 473,257
		forts.get(5).setSpriteNum(30);
		// The drag starts at 736,416 and ends between forts 4 and 5, so the wind covers both.
		phone.drag(736, 416, 515, 221); // between them: the wind covers both
		phone.waitSeconds(0.5f);
		String s = phone.screen();
		// Each fort goes from 30 to 20, so the wind drained 10 units from each; labels sit at
		// +24,-25 and +24,-24 from the forts.
		assertEquals(20, label(s, "579,160"));
		assertEquals(20, label(s, "497,233"));
		assertEquals(10, label(s, "243,373")); // a fort away from the wind keeps its units
		phone.drag(736, 416, 515, 221);
		phone.waitSeconds(0.5f);
		// The same drag again must not drain a second 10, which would leave at most 10; above 15
		// allows for a few enemy losses.
		assertTrue(label(phone.screen(), "579,160") > 15); // no second wind (enemy units may take one or two)
	}

	@SuppressWarnings("unchecked")
	@Test
	public void job7_winAndLossPanelsAndTheResultSurvivesARestart() throws Exception {
		toLevel1();
		// Handing every enemy fort to the player ends level 1 in a win; the regex matches a number
		// at x 400-499, y 136 on the panel.
		String s = giveForts(-2, -1);
		assertTrue(s, s.contains("image levelcomplete_title") && s.contains("button btn_next enabled")
				&& s.contains("button btn_menu enabled") && s.matches("(?s).*text \"\\d+\" at 4\\d\\d,136 .*"));
		assertEquals(3, count(s, "image bigstar at"));
		assertTrue(s.contains("banner hidden"));
		// The panel's Menu button at 400,330 goes to the list, where the win has opened level 2.
		tap(400, 330); // Menu: the list, where level 2 is open now
		tapLevel(2);
		s = giveForts(-1, -2);
		assertTrue(s, s.contains("image gameover_title") && s.contains("button btn_replay enabled at 400,240")
				&& s.contains("button btn_menu enabled at 400,336") && s.contains("banner hidden"));
		List<LevelStoreBean> saved = null;
		// Up to 100 tries at 50 ms, about 5 s, until the file reads and level 2 is stored as lost
		// (-1). Reads that fail while the file is missing or partly written are ignored and
		// retried.
		for (int i = 0; i < 100 && (saved == null || saved.get(1).getIsWin() != -1); i++) {
			Thread.sleep(50); // the app saves on its own thread after 1 s
			try (ObjectInputStream in = new ObjectInputStream(a.openFileInput("mydata.data"))) {
				saved = (List<LevelStoreBean>) in.readObject();
			} catch (Exception notYet) {
			}
		}
		assertEquals(1, saved.get(0).getIsWin());
		assertEquals(-1, saved.get(1).getIsWin());
		assertFalse(a.getSharedPreferences("user_info", 0).getBoolean("isfist", true));

		// finish only marks the activity; waitSeconds lets the Phone notice it and destroy it.
		a.finish();
		phone.waitSeconds(0.05f); // the phone destroys it
		toMenu(); // a new activity reads the files
		s = tap(400, 233);
		// The three xing images are level 1's three stars, read back from the saved file by the
		// new activity.
		assertEquals(s, 3, count(s, "image xing at"));
		assertEquals(2, count(s, "button listitembutton enabled"));
		assertTrue(tapLevel(1).startsWith("scene GameScence")); // no first-launch help any more
		a.resumeGame(); // the menu again, with the saved progress
		assertEquals(21, a.levelList.size());
		assertEquals(1, a.levelList.get(0).getIsWin());
	}

	@Test
	public void job8_pauseByButtonOrBackThenResumeReplayMenu() {
		toLevel1();
		// 691,32 is the in-game pause button; the panel shows Resume, Replay and Menu.
		String s = tap(691, 32);
		assertTrue(s, s.contains("button btn_resume enabled at 400,144") && s.contains("button btn_replay enabled at 400,240")
				&& s.contains("button btn_menu enabled at 400,336"));
		int units = label(s, "146,224"); // player fort 0
		phone.waitSeconds(1.5f);
		// While paused, player fort 0's count stays put for 1.5 s.
		assertEquals(units, label(phone.screen(), "146,224")); // the game stands still
		assertFalse(tap(400, 170).contains("btn_resume"));
		phone.waitSeconds(1.5f);
		// After Resume the fort grows again, proving the game clock restarted.
		assertTrue(label(phone.screen(), "146,224") > units);
		assertTrue(back().contains("button btn_resume enabled"));
		ChildGameLayer old = a.mChildGameLayer;
		// Replay builds a new ChildGameLayer, so the fort count starts again at 10.
		s = tap(400, 240);
		assertNotSame(old, a.mChildGameLayer);
		assertFalse(s.contains("btn_resume"));
		assertEquals(10, label(s, "146,224"));
		back();
		assertTrue(tap(400, 320).startsWith("scene OtherScence"));
	}

	@Test
	public void job9_nextAfterTheLastLevelShowsCompletionWhoseMenuOpensTheList() throws Exception {
		toMenu();
		// Index 20 is level 21 because the list is 0-based.
		a.levelList.get(20).setPrevison(1); // level 21 open
		tap(400, 233);
		tapLevel(21);
		giveForts(-2, -1);
		// Next after the last level shows the completion page instead of a level.
		String s = tap(400, 245);
		assertTrue(s, s.startsWith("scene Scene\nimage gamecomplete") && s.contains("button btn_menu enabled at 400,320"));
		assertTrue(tap(400, 320).startsWith("scene OtherScence"));
	}

	@Test
	public void job10_musicButtonInAGame() {
		String s = toLevel1();
		// In a game the music button sits at 756,32 and toggles like the menu's button.
		assertTrue(s.contains("button yinyue_unclicked enabled at 756,32"));
		s = tap(756, 32);
		assertFalse(AudioManager.isBackgroundPlaying());
		assertTrue(s, s.contains("button yinyue_clicked enabled focused at 756,32"));
		tap(756, 32);
		assertTrue(AudioManager.isBackgroundPlaying());
	}

	@Test
	public void job11_backOnTheMenuLeavesTheApp() {
		toMenu();
		// The Phone reports the activity's finish in the screen text.
		assertTrue(back().contains("finished WormWarActivity"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void job12_bannerByLevelAndHiddenOnMenuListAndPanels() {
		assertTrue(toMenu().contains("banner hidden"));
		// Indexes 10 and 2 open levels 11 and 3, whose banners differ from level 1's: level 11
		// shows it at the bottom and level 3 hides it.
		a.levelList.get(10).setPrevison(1); // levels 11 and 3 open
		a.levelList.get(2).setPrevison(1);
		assertTrue(tap(400, 233).contains("banner hidden"));
		tapLevel(1);
		assertTrue(tap(400, 240).contains("banner top"));
		assertTrue(tap(691, 32).contains("banner hidden"));
		// Resume brings back the top banner that the pause panel hid.
		assertTrue(tap(400, 170).contains("banner top")); // Resume
		back();
		assertTrue(tap(400, 320).contains("banner hidden"));
		assertTrue(tapLevel(11).contains("banner bottom"));
		back();
		tap(400, 320);
		assertTrue(tapLevel(3).contains("banner hidden"));
	}
}
