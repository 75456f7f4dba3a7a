/*
 * Builds the end-of-level panel over a framed backdrop. The constructor places only the frame, and
 * updateShuju must be called afterwards to add either the win widgets or the fail widgets. That
 * call also stores the bean's level so a later replay can carry it. Every button routes its tap to
 * buttonCliced with index 1, 2 or 3, which post messages 22, 6 (with the level in arg1) or 14 to
 * activity.han. Each win or fail call adds new children without removing earlier ones, so calling
 * updateShuju twice stacks two panels.
 */
package com.cysarix.hua.wormwar.layer;

import android.os.Message;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;

import java.util.ArrayList;

public class GameOVerlayer extends ColorLayer {
	/**
	 * Sent in arg1 of message 6 by restartgame; it stays 1 until updateShuju copies bean.level.
	 */
	private int level = 1;

	public void fail() {
		Sprite sp = Sprite.make(R.drawable.gameover_title);
		// Scale is target size over natural size, so the title covers 0.3945 of window width and
		// 0.1267 of height regardless of image resolution.
		sp.setScale(size.width * 0.39453125f / sp.getWidth(), size.height
				* 0.12666667f / sp.getHeight());
		// Vertical layout steps by reported heights: the title above centre, replay at centre,
		// menu below it.
		sp.setPosition(size.width / 2, size.height / 2 + sp.getHeight());

		addChild(sp);
		Button replay = Button
				.make(R.drawable.btn_replay, R.drawable.btn_replay_click,
						R.drawable.btn_replay, R.drawable.btn_replay,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 2 }));
		replay.setScale(size.width * 0.22460938f / replay.getWidth(), size.height
				* 0.16f / replay.getHeight());
		replay.setPosition(size.width / 2, size.height / 2);
		addChild(replay);
		Button menu = Button
				.make(R.drawable.btn_menu, R.drawable.btn_menu_click,
						R.drawable.btn_menu, R.drawable.btn_menu,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 3 }));
		menu.setScale(size.width * 0.22460938f / menu.getWidth(), size.height
				* 0.16f / menu.getHeight());
		// Offset by replay.getHeight() so the menu stacks under replay, mirroring the title's
		// offset above centre.
		menu.setPosition(size.width / 2, size.height / 2
				- replay.getHeight());
		addChild(menu);

	}

	public void win(LevelStoreBean bean) {
		Sprite sp = Sprite.make(R.drawable.levelcomplete_title);// 题目
		float scaleX = size.width * 0.3857422f / sp.getWidth();
		float scaleY = size.height * 0.096666664f / sp.getHeight();
		sp.setScale(scaleX, scaleY);
		// Centre y is 11/12 of the window height minus the title's target height; on a 480-px tall
		// window that is 440 − 46.4 ≈ 393.6.
		sp.setPosition(size.width / 2, (size.height * 11.f / 12.0f)
				- size.height * 0.096666664f);
		addChild(sp);
		Texture2D score_tex = Texture2D.makePNG(R.drawable.score_font);
		// Uses only the strip of score_font from x 0 to 100 dp, 20 dp tall, which lies left of the
		// digit glyphs mapped below.
		Sprite st = Sprite.make(score_tex, WYRect.make(0, 0,
				ResolutionIndependent.resolveDp(100),
				ResolutionIndependent.resolveDp(20)));
		
		// Width target is a third of 0.376 of the window width and height target half of 0.08 of
		// its height; the score digits reuse the same factors so they match this strip.
		st.setScale(0.37597656f*size.width / st.getWidth() / 3,
				0.08f * size.height / st.getHeight() / 2);

		// Shifting left by 0.376·width/6, half the strip's target width, puts the strip's right
		// edge at the window centre with the default centre anchor, where the left-anchored score
		// begins.
		st.setPosition(size.width / 2-0.37597656f*size.width/6 ,
				(size.height * 11.f / 12.0f - 0.08f * size.height * 2.5f));
		addChild(st);

		/** 成绩条，画 */
		CharMap map = CharMap.make();
		map.autoRelease();
		// Glyph cells are 15 dp wide and 20 dp tall, placed left to right from x 100 dp; character
		// codes 49 to 57 are '1' to '9', so '5' is at 160 dp, and 48 ('0') is last at 235 dp.
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(100), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 49);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(115), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 50);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(130), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 51);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(145), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 52);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(160), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 53);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(175), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 54);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(190), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 55);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(205), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 56);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(220), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 57);
		map.mapChar(WYRect.make(ResolutionIndependent.resolveDp(235), 0,
				ResolutionIndependent.resolveDp(15),
				ResolutionIndependent.resolveDp(20)), 48);

		Texture2D texture = Texture2D.makePNG(R.drawable.score_font);
		// The score is turned into its decimal string, and each digit is drawn from the cell
		// mapped to its character code.
		AtlasLabel label_num = AtlasLabel.make(bean.getScore() + "", texture,
				map);
		// Anchor x 0 makes the number grow rightwards from the window centre, next to the strip;
		// its scale is computed from st's size, so it matches the strip's scale.
		label_num.setAnchorX(0);
		label_num.setScale(0.37597656f*size.width / st.getWidth() / 3,
				0.08f * size.height / st.getHeight() / 2);
		// Reusing the strip's y keeps caption and number on one line.
		label_num.setPosition(size.width / 2, st.getPositionY());
		addChild(label_num);
		// Of the three star slots, the first num get bigstar and the rest bigstar2, so values
		// above 3 show three bigstars and 0 or less show none.
		int num = bean.getXing();

		for (int i = 0; i < 3; i++) {

			Sprite ss;
			if (i < num) {
				ss = Sprite.make(R.drawable.bigstar);

			} else {
				ss = Sprite.make(R.drawable.bigstar2);
			}
			// Each star is scaled to a height of 5/48 of the window height (5/12 split by 4),
			// which is 50 px on a 480-px tall window; the same length is the spacing.
			ss.setScale(size.height * 5.f / 12f / 4.f / ss.getHeight());

			// Stars start one step left of centre, so i = 0, 1, 2 land at centre − 50, centre and
			// centre + 50 on a 480-px tall window, all at y = centre + 50.
			ss.setPosition(size.width / 2 - size.height * 5.f / 12f / 4.f
					+ (size.height * 5.f / 12f / 4.f) * i, size.height / 2
					+ size.height * 5.f / 12f / 4.f);
			// Z order 100 draws the stars above the other children.
			addChild(ss, 100);
		}

		// Uses the btn_next images and index 1, which buttonCliced maps to message 22.
		Button replay = Button
				.make(R.drawable.btn_next, R.drawable.btn_next_click,
						R.drawable.btn_next, R.drawable.btn_next,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 1 }));
		replay.setScale(size.width * 0.22460938f / replay.getWidth(), size.height
				* 0.16f / replay.getHeight());
		// Placed 0.16·height/3 + 5 px below centre; the menu goes a further replay height plus 5
		// px lower.
		replay.setPosition(size.width / 2, size.height / 2 - size.height
				* 0.16f / 3 - 5);
		addChild(replay);
		Button menu = Button
				.make(R.drawable.btn_menu, R.drawable.btn_menu_click,
						R.drawable.btn_menu, R.drawable.btn_menu,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 3 }));
		menu.setScale(size.width * 0.22460938f / menu.getWidth(), size.height
				* 0.16f / menu.getHeight());
		menu.setPosition(size.width / 2, size.height / 2
				- replay.getHeight() - 5);
		addChild(menu);
	}

	/**
	 * size must be set here, because win and fail size and place every widget from it.
	 */
	public GameOVerlayer(WormWarActivity activity) {
		this.activity = activity;
		size = Director.getInstance().getWindowSize();
		Sprite sp = Sprite.make(R.drawable.frame);// 背景
		float frameScaleX = size.width * 0.68359375f / sp.getWidth();
		float frameScaleY = size.height * 0.8333333f / sp.getHeight();
		sp.setScale(frameScaleX, frameScaleY);
		sp.setPosition(size.width / 2, size.height / 2);
		// Z order -100 keeps the frame behind everything that win() or fail() adds later.
		addChild(sp, -100);

	}

	private ArrayList<Label> list;

	private WormWarActivity activity;
	private WYSize size;

	/**
	 * Reached from the replay button (index 2); arg1 carries the level stored by updateShuju.
	 */
	public void restartgame() {
		Message message = new Message();
		message.what = 6;
		message.arg1=level;
		activity.han.sendMessage(message);
	}

	public void jixu() {
		activity.han.sendEmptyMessage(14);
	}

	/**
	 * Only getIsWin() == 1 counts as a win; any other value builds the fail panel. level is copied
	 * first, so a replay after either outcome uses it.
	 */
	public void updateShuju(LevelStoreBean bean) {
		level=bean.level;
		if (bean.getIsWin() == 1) {
			win(bean);
		} else {
			fail();
		}
	}

	/**
	 * Index 1 comes from the next button in win, 2 from replay in fail, and 3 from menu in both;
	 * other values post nothing.
	 */
	public void buttonCliced(int index) {
		if (index == 1) {
			activity.han.sendEmptyMessage(22);

		} else if (index == 2) {
			restartgame();
		} else if (index == 3) {
			activity.han.sendEmptyMessage(14);
		}
	}
}
