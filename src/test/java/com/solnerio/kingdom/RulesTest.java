package com.solnerio.kingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cysarix.hua.wormwar.layer.ChildGameLayer;
import com.cysarix.hua.wormwar.layer.GameLayer;
import com.cysarix.hua.wormwar.manager.SpriteManager;
import com.cysarix.hua.wormwar.mode.FortBean;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.cysarix.hua.wormwar.mode.SpriteBean;
import com.solnerio.kingdom.phone.Phone;
import com.wiyun.engine.types.WYPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class RulesTest extends AppTestBase {
	private SpriteManager m;
	private List<FortBean> forts;
	private LevelStoreBean level;

	/**
	 * Level 1's forts, built by the game's own layer in the running app but outside any scene,
	 * so no frame touches them. Player forts 0, 1; neutral 2-5; enemy 6, 7. Links: 3 -> 0, 2, 7;
	 * 7 -> 5, 3, 6.
	 */
	private void level1Forts() throws Exception {
		phone = new Phone();
		a = phone.start();
		level = new LevelStoreBean(1);
		m = manager(new ChildGameLayer(level, a));
		forts = m.fortbeanList;
	}

	private void flags(int... kinds) {
		for (int i = 0; i < kinds.length; i++) {
			forts.get(i).beanflag = kinds[i];
		}
	}

	private static SpriteBean unit(int flag, int attack) {
		SpriteBean s = new SpriteBean(SpriteManager.getId());
		s.setFlag(flag);
		s.setAttackForce(attack);
		return s;
	}

	@Test
	public void updateFortBeanTellsWinLossOrNeither() throws Exception {
		level1Forts();
		assertEquals(-1, m.updateFortBean()); // both sides hold forts
		flags(-4, -3, -3, -3, -3, -3, -3, -5);
		assertEquals(2, m.updateFortBean()); // only the player's side (a tower counts): win
		flags(-3, -3, -3, -3, -3, -3, -6, -3);
		assertEquals(3, m.updateFortBean()); // only the enemy's side: loss
		flags(-3, -3, -3, -3, -3, -5, -3, -3);
		assertEquals(-1, m.updateFortBean()); // neither side
	}

	@Test
	public void canGoTakesNeutralFirstThenPlayerThenTheNearestOther() throws Exception {
		level1Forts();
		FortBean enemy = forts.get(7);
		flags(-1, -1, -3, -3, -3, -1, -2, -2);
		assertSame(forts.get(3), m.canGo(enemy, enemy.canGoList)); // neutral 3 before player 5, listed first
		flags(-1, -1, -3, -1, -3, -4, -2, -2);
		assertSame(forts.get(3), m.canGo(enemy, enemy.canGoList)); // player 3 before the tower 5
		flags(-4, -1, -5, -2, -3, -3, -2, -2);
		FortBean from = forts.get(3);
		assertSame(forts.get(2), m.canGo(from, from.canGoList)); // check(): 2 is nearer than 0, listed first
	}

	@Test
	public void addSpriteReinforcesDefendsAndCapturesAnEmptyFort() throws Exception {
		level1Forts();
		FortBean own = forts.get(0), neutral = forts.get(2), empty = forts.get(4);
		own.addSprite(unit(-1, 10));
		assertEquals(11, own.getSpriteNum());
		SpriteBean weak = unit(-2, 5);
		neutral.addSprite(weak); // defender life 10, defence 0: 5 left, it survives
		assertEquals(10, neutral.getSpriteNum());
		assertTrue(weak.getLifeValue() < 0);
		neutral.addSprite(unit(-2, 5)); // the wounded defender falls
		assertEquals(9, neutral.getSpriteNum());
		assertEquals(-3, neutral.beanflag);
		empty.setSpriteNum(0);
		empty.addSprite(unit(-2, 1));
		assertEquals(-2, empty.beanflag);
		assertEquals(-2, empty.getGroupid());
		assertEquals(1, empty.getSpriteNum());
	}

	@Test
	public void capturesLossesAndKillsAreEachCountedOnce() throws Exception {
		level1Forts();
		FortBean own = forts.get(0), ownTower = forts.get(3), enemyTower = forts.get(4), defender = forts.get(1);
		ownTower.beanflag = -4;
		enemyTower.beanflag = -6;
		for (FortBean f : new FortBean[] { own, ownTower, enemyTower }) {
			f.setSpriteNum(0);
		}
		own.addSprite(unit(-2, 1)); // the enemy takes a player fort
		ownTower.addSprite(unit(-2, 1)); // and a player tower
		assertEquals(2, level.lossLairs);
		enemyTower.addSprite(unit(-1, 1)); // the player takes an enemy tower
		assertEquals(1, level.zhanling_Lairs);
		SpriteBean raider = unit(-2, 5);
		defender.addSprite(raider);
		defender.addSprite(raider); // the same unit again
		assertEquals(1, level.totalKills);
	}

	private static void assertLineary(float x, float y, float toX, float toY) {
		WYPoint p = GameLayer.getLinear(WYPoint.make(2, 2), WYPoint.make(toX, toY));
		assertEquals(x, p.x, 1e-4f);
		assertEquals(y, p.y, 1e-4f);
	}

	@Test
	public void getLinearyIsADirectionOfLength3() {
		assertLineary(0, 3, 2, 7);
		assertLineary(0, -3, 2, 1);
		assertLineary(3, 0, 9, 2);
		assertLineary(-3, 0, -1, 2);
		assertLineary(-1.8f, -2.4f, -1, -2);
	}

	@Test
	public void scoreIsFlooredAtZeroAndStarsFollowItsThresholds() {
		LevelStoreBean b = new LevelStoreBean(1);
		b.startGame();
		b.ourTotalSprites = 200;
		b.lossLairs = 1;
		assertEquals(10000 - 200 * 5 - 13, b.getScore());
		b.ourTotalSprites = 3000;
		assertEquals(0, b.getScore());
		assertEquals(0, b.getXing()); // not won
		b.setIsWin(1);
		int[][] scoreStars = { { 8001, 3 }, { 8000, 2 }, { 4001, 2 }, { 4000, 1 }, { 0, 1 } };
		for (int[] c : scoreStars) {
			b.setScore(c[0]);
			assertEquals("score " + c[0], c[1], b.getXing());
		}
	}

	@Test
	public void aWinOnLevel20OpensLevel21AndItsNextStartsLevel21() throws Exception {
		toMenu();
		a.levelList.get(19).setPrevison(1); // level 20 open
		String s = tap(400, 233);
		assertTrue(s, s.contains("button listitembutton enabled at 229,390"));
		assertTrue(s.contains("button listitem_disabelbutton disabled at 343,390"));
		tapLevel(20);
		assertTrue(giveForts(-2, -1).contains("image levelcomplete_title"));
		s = tap(400, 245); // Next: message 22 from index 19
		assertTrue(s, s.startsWith("scene GameScence\nimage image21") && s.contains("text \"21\""));
		tap(691, 32);
		s = tap(400, 320); // pause, Menu: the list
		assertTrue(s, s.contains("button listitembutton enabled at 343,390"));
	}
}
