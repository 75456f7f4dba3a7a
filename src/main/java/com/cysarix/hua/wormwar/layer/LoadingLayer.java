/*
 * Shows a full-screen loading image that fades in over five seconds, then posts empty message 16
 * to the activity's handler when the fade action stops.
 */
package com.cysarix.hua.wormwar.layer;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;

/**
 * 加载页面展示
 * 
 */
public class LoadingLayer extends Layer implements Action.Callback {
	private WormWarActivity activity;

	public LoadingLayer(WormWarActivity activity) {
		this.activity = activity;
		WYSize size = Director.getInstance().getWindowSize();
		Texture2D bg_text = Texture2D.makeJPG(R.drawable.loading);
		Sprite bg_sp = Sprite.make(bg_text);
		bg_sp.setScale(size.width / bg_sp.getWidth(), size.height
				/ bg_sp.getHeight());
		bg_sp.setPosition(size.width / 2, size.height / 2);
		addChild(bg_sp);

		// Opacity runs from 100 to 255; this layer is the action's callback, so onStop fires when
		// the fade ends.
		IntervalAction r = (IntervalAction) FadeTo.make(5f, 100, 255)
				.autoRelease();
		r.setCallback(this);
		bg_sp.runAction(r);

	}

	@Override
	public void onStart(int tag) {

	}

	@Override
	public void onUpdate(int tag, float p) {

	}

	@Override
	public void onStop(int tag) {
		// Only the stop callback does anything; start and update are left empty.
		activity.han.sendEmptyMessage(16);
	}

}
