/*
 * Builds the level-selection screen: a stretched background, a banner, and a grid of up to 21
 * level buttons in rows of six. A button is enabled when its level is won, is level 1, or carries
 * the unlock flag. Enabled buttons also get a number label drawn from a digit atlas and three
 * stars based on the level's stored count. The constructor both reads and updates
 * activity.levelList, and taps go through gameItem to the activity's handler.
 */
package com.cysarix.hua.wormwar.layer;

import android.os.Message;
import android.util.Log;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;

/**
 * 播放关卡列表
 * 
 */
public class ListLayer2 extends Layer {
	WormWarActivity activity;
	private WYSize size;
	int index = 0;
	public ListLayer2(WormWarActivity activity) {
		this.activity = activity;
		size = Director.getInstance().getWindowSize();
		Texture2D text = Texture2D.makeJPG(R.drawable.levelbg);
		Sprite spbg = Sprite.make(text);
		// Scales each axis separately so the background fills the window whatever its aspect
		// ratio.
		spbg.setScale(size.width / spbg.getWidth(), size.height
				/ spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		addChild(spbg);

		Sprite top = Sprite.make(R.drawable.level_top);
		top.setScale(
				0.46484375f * size.width / top.getWidth(),
				0.14666666f * size.height / top.getHeight());
		top.setPosition(size.width / 2,
				size.height / 16 * 14);
		addChild(top);

		CharMap map = CharMap.make();
		map.autoRelease();
		// Maps each digit to a 21 by 25 dp cell of one horizontal glyph strip, in the order 1
		// through 9 then 0, so '0' takes the last cell at x = 189 dp.
		map.mapChar(WYRect.make(0, 0, DP(21), DP(25)),
				'1');
		map.mapChar(WYRect.make(DP(21), 0, DP(21), DP(25)),
				'2');
		map.mapChar(WYRect.make(DP(42), 0, DP(21), DP(25)),
				'3');
		map.mapChar(WYRect.make(DP(63), 0, DP(21), DP(25)),
				'4');
		map.mapChar(WYRect.make(DP(84), 0, DP(21), DP(25)),
				'5');
		map.mapChar(WYRect.make(DP(105), 0, DP(21), DP(25)),
				'6');
		map.mapChar(WYRect.make(DP(126), 0, DP(21), DP(25)),
				'7');
		map.mapChar(WYRect.make(DP(147), 0, DP(21), DP(25)),
				'8');
		map.mapChar(WYRect.make(DP(168), 0, DP(21), DP(25)),
				'9');
		map.mapChar(WYRect.make(DP(189), 0, DP(21), DP(25)),
				'0');

		Texture2D texture = Texture2D.makePNG(R.drawable.level_font);

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 6; j++) {
				// The counter runs 1 to 24 over the 24 grid slots, and slots 22 to 24 get nothing;
				// boxing index into the selector's argument array fixes that button's level number
				// at its current value.
				index++;
				if(index<=21){
					Button button = Button.make(R.drawable.listitembutton,
					R.drawable.listitembutton,
					R.drawable.listitem_disabelbutton,
					R.drawable.listitembutton,
					new TargetSelector(ListLayer2.this,
							"gameItem(int)",
							new Object[] { index }));
					button
					.setScale(0.12695312f * size.width
							/ button.getWidth(), 1f / 6
							* size.height
							/ button.getHeight());
					button.setClickScale(0.12695312f * size.width
							/ button.getWidth() * 1.2f);
					// Columns sit at 1/7 through 6/7 of the width; row 0 is at 11/16 of the height
					// and each later row is one sixth of the height lower.
					button.setPosition(size.width / 7f + j
							* (size.width / 7f), size.height / 8f * 5
							- i * (size.height / 6f) + size.height / 16f);
					LevelStoreBean bean=activity.levelList.get(index-1);
					if(bean.getIsWin()==1||index==1||bean.getPrevison()==1){
						button.setEnabled(true);
						// A win sets the next level's unlock flag; levels are visited in ascending
						// order, so the next button sees it in this same pass. Level 21 has no next
						// level and sets nothing.
						if(bean.getIsWin()==1 && index<21)
							activity.levelList.get(index).setPrevison(1);
						addChild(button);
						AtlasLabel label_num = AtlasLabel.make(index + "",
								texture, map);
						label_num.setAnchor(0, 0);
						// With the anchor at bottom-left, each label is shifted left by half its
						// scaled width so it is centred horizontally on the button: two digits are
						// scaled to a third of the button width, one digit to a sixth.
						if (index >= 10) {
							label_num.setScale(0.12695312f * size.width / 3
									/ label_num.getWidth(), 1f / 6
									* size.height / 3 / label_num.getHeight());
							
							label_num.setPosition(
									button.getPositionX() - 0.12695312f * size.width / 6,
									button.getPositionY() - 1f / 6 * size.height / 12);
						} else {
							label_num.setScale(0.12695312f * size.width / 6
									/ label_num.getWidth(), 1f / 6
									* size.height / 3 / label_num.getHeight());
							label_num.setPosition(
									button.getPositionX() - 0.12695312f * size.width / 12,
									button.getPositionY() - 1f / 6 * size.height / 12);
						}
						addChild(label_num);
						int xing=activity.levelList.get(index-1).getXing();
						Log.e("tt","xing:"+xing);
						for(int k=0;k<3;k++){
							Sprite sq;
							// Stars past the stored count use xing2, the rest use xing; for xing =
							// 2, stars 0 and 1 use xing and star 2 uses xing2.
							if(k+1>xing){
								sq=Sprite.make(R.drawable.xing2);
							}else{
								sq=Sprite.make(R.drawable.xing);
							}
							sq.setScale(1f / 9 * size.height / 3 / sq.getWidth());
							// Stars are h/27 wide and spaced by that width plus 3 pixels, so star
							// 1 sits at the button's x with stars 0 and 2 on either side.
							sq.setPosition(button.getPositionX()-1f / 9 * size.height / 3+(1f / 9 * size.height / 3+3)*k-3, 
									button.getPositionY()-1f / 12 * size.height+1f / 9 * size.height / 12 * 5);
							addChild(sq);
						}
					}else{
						// Locked levels get only a disabled button, with no label or stars.
						button.setEnabled(false);
						addChild(button);
					}
				}										
			}
		}
	}

	/** 屏幕自适应 */
	private float DP(float pix) {
		return ResolutionIndependent.resolveDp(pix);
	}
	
	/**
	 * Turns the 1-based level number back into the 0-based list position before posting it with
	 * what = 1.
	 */
	public void gameItem(int levelNumber) {
		Message msg =new Message();
		msg.arg1=levelNumber-1;
		msg.what=1;
		activity.han.sendMessage(msg);
	}
}
