/*
 * Builds a full-screen completion screen: a JPG background stretched to exactly the window size,
 * with one menu button centred a third of the way up. Tapping that button reaches buttonCliced,
 * which posts message 14 to the activity's han handler.
 */
package com.cysarix.hua.wormwar.layer;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class GameComplement extends Layer {
	WormWarActivity activity;
	WYSize size;

	public GameComplement(WormWarActivity activity) {
		this.activity = activity;
		size = Director.getInstance().getWindowSize();
		Texture2D text = Texture2D.makeJPG(R.drawable.gamecomplete);
		Sprite sp = Sprite.make(text);
		float scaleX = size.width / sp.getWidth();
		float scaleY = size.height / sp.getHeight();
		sp.setScale(scaleX, scaleY);
		sp.setPosition(size.width / 2, size.height / 2);
		addChild(sp);
		Button menu = Button
				.make(R.drawable.btn_menu, R.drawable.btn_menu_click,
						R.drawable.btn_menu, R.drawable.btn_menu,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 3 }));
		// Scale is target size divided by natural size, so the button is 0.2246 of window width
		// and 0.16 of height whatever the image's pixel size; an 800-px wide window gives about
		// 180 px.
		float menuScaleX = size.width * 0.22460938f / menu.getWidth();
		float menuScaleY = size.height * 0.16f / menu.getHeight();
		menu.setScale(menuScaleX, menuScaleY);

		menu.setPosition(size.width / 2, size.height / 3.0f);
		addChild(menu);
	}

	/**
	 * The index from the selector, always 3 here, is not read; every tap posts message 14.
	 */
	public void buttonCliced(int index) {
		activity.han.sendEmptyMessage(14);
	}

}
