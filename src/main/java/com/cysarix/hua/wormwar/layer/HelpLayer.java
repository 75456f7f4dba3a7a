/*
 * Shows a full-screen help image. When a touch ends anywhere on it, it posts a message chosen by
 * the index given at construction: 1 sends 104, 2 sends 15, and any other value sends nothing.
 */
package com.cysarix.hua.wormwar.layer;

import android.view.MotionEvent;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;

public class HelpLayer extends Layer {
	WormWarActivity activity;
	WYSize size;

	public HelpLayer(WormWarActivity activity, int index) {
		this.activity = activity;
		this.index = index;
		size = Director.getInstance().getWindowSize();
		Sprite sp;
		Texture2D texture = Texture2D.makeJPG(R.drawable.howtoplay);
		
		sp = Sprite.make(texture);
		sp.setPosition(size.width / 2, size.height / 2);
		sp.setScale(size.width/sp.getWidth(), size.height/sp.getHeight());
		
		addChild(sp);

		// Needed so that wyTouchesEnded receives touches on this layer.
		this.setTouchEnabled(true);
	}

	/**
	 * Java runs this initializer before the constructor body, so the constructor's assignment of
	 * the passed index is the value that remains.
	 */
	int index = 0;

	private float DP(float v) {
		return ResolutionIndependent.resolveDp(v);
	}

	/*
	 * 点击此层时，按 index 向 activity 发送对应消息
	 */
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		
		if (index == 1) {
			activity.han.sendEmptyMessage(104);
		} else if(index==2){
			activity.han.sendEmptyMessage(15);
		}

		return super.wyTouchesEnded(event);
	}
}
