/*
 * Scene whose back key and dialog buttons post message codes to the activity's handler; the index
 * given at construction is the code sent when OK is pressed.
 */
package com.cysarix.hua.wormwar.scence;

import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.ResolutionIndependent;

public class GameScence extends Scene
{
	int index;
	WormWarActivity activity;

	public GameScence(WormWarActivity activity, int index)
	{
		this.activity = activity;
		this.index = index;
		setKeyEnabled(true);
		autoRelease(true);
	}

	@Override
	protected boolean onBackButton()
	{
		activity.han.sendEmptyMessage(102);
		return true;
	}

	float DP(float value)
	{
		return ResolutionIndependent.resolveDp(value);
	}

	public void onOKButton(float delta, Object dialog)
	{
		((Dialog) dialog).dismiss(true);
		activity.han.sendEmptyMessage(index);
	}

	/**
	 * Cancel clears the child game layer's ok flag and closes the dialog without posting any
	 * message.
	 */
	public void oncancelButton(float delta, Object dialog)
	{
		activity.mChildGameLayer.setIsok(false);
		((Dialog) dialog).dismiss(true);
	}
}
