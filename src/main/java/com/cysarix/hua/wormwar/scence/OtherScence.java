/*
 * Scene whose back key and dialog OK both post code 7 to the activity's handler; cancel clears the
 * child game layer's ok flag and closes the dialog.
 */
package com.cysarix.hua.wormwar.scence;

import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.ResolutionIndependent;

public class OtherScence extends Scene
{
	WormWarActivity activity;

	public OtherScence(WormWarActivity activity)
	{
		this.activity = activity;
		setKeyEnabled(true);
		autoRelease(true);
	}

	@Override
	protected boolean onBackButton()
	{
		activity.han.sendEmptyMessage(7);
		return true;
	}

	float DP(float value)
	{
		return ResolutionIndependent.resolveDp(value);
	}

	/**
	 * OK closes the dialog first, then posts the same code as the back key.
	 */
	public void onOKButton(float delta, Object dialog)
	{
		((Dialog) dialog).dismiss(true);
		activity.han.sendEmptyMessage(7);
	}

	public void oncancelButton(float delta, Object dialog)
	{
		activity.mChildGameLayer.setIsok(false);
		((Dialog) dialog).dismiss(true);
	}
}
