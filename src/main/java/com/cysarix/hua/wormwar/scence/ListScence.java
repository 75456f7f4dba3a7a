/*
 * Scene whose back key posts code 101 and whose dialog OK posts code 10 to the activity's handler;
 * cancel only closes the dialog.
 */
package com.cysarix.hua.wormwar.scence;

import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.ResolutionIndependent;

public class ListScence extends Scene
{

	public ListScence(WormWarActivity activity)
	{
		this.activity = activity;
		setKeyEnabled(true);
		autoRelease(true);
	}

	/**
	 * Returning true marks the back key as handled by this scene.
	 */
	@Override
	protected boolean onBackButton()
	{
		activity.han.sendEmptyMessage(101);
		return true;
	}

	float DP(float value)
	{
		return ResolutionIndependent.resolveDp(value);
	}

	WormWarActivity activity;

	public void onOKButton(float delta, Object dialog)
	{
		((Dialog) dialog).dismiss(true);
		activity.han.sendEmptyMessage(10);

	}

	public void oncancelButton(float delta, Object dialog)
	{
		((Dialog) dialog).dismiss(true);
	}

}
