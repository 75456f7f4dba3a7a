/*
 * Pause overlay: a translucent black layer with three buttons stacked around the centre, whose
 * taps reach buttonCliced as index 1, 2 or 3. Resume posts message 5, replay posts message 6 with
 * the level in arg1, and menu posts message 14 to activity.han. setlevel should be called before
 * replay is tapped, otherwise level stays at 1.
 */
package com.cysarix.hua.wormwar.layer;

import android.os.Message;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class GamePauseLayer extends ColorLayer{

	private WormWarActivity activity;
	private WYSize size;
    int level=1;
	public GamePauseLayer(WormWarActivity activity) {
		// Black with alpha 180 of 255 dims the scene behind by about 70 percent.
		super(new WYColor4B(0, 0, 0, 180));
		this.activity = activity;
		size = Director.getInstance().getWindowSize();

		Button resume = Button
				.make(R.drawable.btn_resume, R.drawable.btn_resume_click,
						R.drawable.btn_resume, R.drawable.btn_resume,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 1 }));
		resume.setScale(size.width*0.22460938f / resume.getWidth(), size.height * 0.16f
				/ resume.getHeight());
		// Buttons step down by resume.getHeight(): resume above centre, replay at centre, menu
		// below.
		resume.setPosition(size.width / 2, size.height / 2 + resume.getHeight());
		addChild(resume);
		Button replay = Button
				.make(R.drawable.btn_replay, R.drawable.btn_replay_click,
						R.drawable.btn_replay, R.drawable.btn_replay,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 2 }));
		replay.setScale(size.width*0.22460938f / replay.getWidth(), size.height * 0.16f
				/ replay.getHeight());
		replay.setPosition(size.width / 2, size.height / 2);
		addChild(replay);
		Button menu = Button
				.make(R.drawable.btn_menu, R.drawable.btn_menu_click,
						R.drawable.btn_menu, R.drawable.btn_menu,
						new TargetSelector(this, "buttonCliced(int)",
								new Object[] { 3 }));
		menu.setScale(size.width*0.22460938f / menu.getWidth(), size.height * 0.16f
				/ menu.getHeight());
		menu.setPosition(size.width / 2, size.height / 2
				- resume.getHeight());
		addChild(menu);
	}
    /**
     * Only the replay branch of buttonCliced reads this value.
     */
    public void setlevel(int id){
    	level=id;
    }
	/**
	 * Any index other than 1, 2 or 3 posts nothing.
	 */
	public void buttonCliced(int index) {
		if (index == 1) {
			activity.han.sendEmptyMessage(5);
		} else if (index == 2) {
			Message message = new Message();
			message.what = 6;
			message.arg1=level;
			activity.han.sendMessage(message);
		} else if (index == 3) {
			activity.han.sendEmptyMessage(14);
		}

	}
}
