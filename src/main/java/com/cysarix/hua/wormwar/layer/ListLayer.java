/*
 * Main menu screen: a stretched background, a logo, and play, more, sound and help buttons, all
 * routing taps to xingClicked with index 0, 1, 3 or 4. Play, more and help post messages 14, 103
 * and 106 to activity.han. The sound button flips its own focused state and calls
 * activity.setSound. At construction the focus mirrors the activity's isSound flag, with focused
 * meaning sound is off.
 */
package com.cysarix.hua.wormwar.layer;

import android.os.Message;

import com.solnerio.kingdom.R;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class ListLayer extends Layer {
	WormWarActivity activity;
	private WYSize size;
	Button soundButton;

	public ListLayer(WormWarActivity activity) {
		this.activity = activity;
		size = Director.getInstance().getWindowSize();
		Texture2D text=Texture2D.makeJPG(R.drawable.imagelist);
		Sprite spbg = Sprite.make(text);
		spbg.setScale(size.width/spbg.getWidth(), size.height/spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		addChild(spbg);
		
		Sprite sp = Sprite.make(R.drawable.logo);
		// Logo spans 0.638 of width and 0.168 of height, centred three quarters of the way up.
		sp.setScale(0.6376953f*size.width / sp.getWidth(), 0.16833334f*size.height / sp.getHeight());
		sp.setPosition(size.width / 2, size.height / 4 *3);
		addChild(sp);

		Button play = Button.make(R.drawable.playgame,
				R.drawable.playgame_click, R.drawable.playgame,
				R.drawable.playgame_click, new TargetSelector(this,
						"xingClicked(int)", new Object[] { 0 }));
		play.setScale(0.22460938f*size.width/play.getWidth(), 0.16f*size.height/play.getHeight());
		// play sits h/70 above centre and more sits 0.16h + h/70 below it, so with both 0.16h tall
		// the gap between them is 2h/70, about 13.7 px on a 480-px tall window.
		play.setPosition(size.width/2, size.height/2+size.height/70);
		addChild(play);
		Button more = Button.make(R.drawable.more,
				R.drawable.more_click, R.drawable.more,
				R.drawable.more_click, new TargetSelector(this,
						"xingClicked(int)", new Object[] { 1 }));
		// Scale divides by play's size, so more matches play on screen only if both images have
		// the same dimensions.
		more.setScale(0.22460938f*size.width/play.getWidth(), 0.16f*size.height/play.getHeight());
		more.setPosition(size.width/2, size.height/2-0.16f*size.height-size.height/70);
		addChild(more);
		
		
		soundButton = Button.make(R.drawable.yinyue_unclicked,
				R.drawable.yinyue_clicked,
				R.drawable.yinyue_unclicked, R.drawable.yinyue_clicked,
				new TargetSelector(this, "xingClicked(int)",
						new Object[] { 3 }));
		soundButton.setScale(0.068359375f*size.width/soundButton.getWidth(), 0.105f*size.height/soundButton.getHeight());
		// Pressed scale is 1.2 times the normal x scale.
		soundButton.setClickScale(0.068359375f*size.width/soundButton.getWidth()*1.2f);
		soundButton.setPosition(size.width / 12, size.height / 12);
		addChild(soundButton);
		// Focus marks sound as off when the screen opens; xingClicked toggles it on each tap.
		if (!activity.isSound) {
			soundButton.setFocused(true);
		}
		
		Button help = Button.make(R.drawable.helpbutton,
				R.drawable.helpbutton,R.drawable.helpbutton, R.drawable.helpbutton,
				new TargetSelector(this, "xingClicked(int)",
						new Object[] { 4 }));
		// Scale comes from soundButton's size, so help matches it only if the images share
		// dimensions.
		help.setScale(0.068359375f*size.width/soundButton.getWidth(), 0.105f*size.height/soundButton.getHeight());
		help.setClickScale(0.068359375f*size.width/soundButton.getWidth()*1.2f);
		// help sits one button width (0.068 of window width) right of the sound button.
		help.setPosition(size.width / 12+0.068359375f*size.width, size.height / 12);
		addChild(help);
	}
	
	
	/**
	 * 0：开始游戏，1：更多，3：声音、音乐按钮，4：帮助界面
	 */
	public void xingClicked(int index) {
		// Focus is toggled alongside setSound, so the button's look changes each time setSound is
		// called from here; unmatched indexes do nothing.
		if (index == 3) {
			if (soundButton.isFocused()) {
				soundButton.setFocused(false);
			} else {
				soundButton.setFocused(true);
			}
			activity.setSound();
			
		}else if(index==0){
			activity.han.sendEmptyMessage(14);
		}else if(index==1){
			activity.han.sendEmptyMessage(103);//跳转到更多
			
		}else if(index==4){
			activity.han.sendEmptyMessage(106);//跳转到帮助界面
			
		}
	}

	/**
	 * Thirteen points whose coordinates all lie between 0 and 1, with x rising from 0.04 to 0.948.
	 */
	public static WYPoint points[] = new WYPoint[] {
			WYPoint.make(0.04f, 0.405555555f),
			WYPoint.make(0.14f, 0.427777770f),
			WYPoint.make(0.196000000f, 0.577777770f),
			WYPoint.make(0.264000000f, 0.372222210f),
			WYPoint.make(0.340000000f, 0.655555550f),
			WYPoint.make(0.404000000f, 0.477777800f),
			WYPoint.make(0.464000020f, 0.627777800f),
			WYPoint.make(0.528000000f, 0.394444440f),
			WYPoint.make(0.60f, 0.555555560f),
			WYPoint.make(0.688000000f, 0.733333350f),
			WYPoint.make(0.720000000f, 0.477777800f),
			WYPoint.make(0.828000000f, 0.638888900f),
			WYPoint.make(0.948000000f, 0.688888850f),

	};
	public static WYPoint thebaise[];
	private String name[];
	private int imageId[];
	private WYPoint theot[];

	/**
	 * arg1 carries the caller's index unchanged, with what set to 1.
	 */
	public void clicked(int index) {
		Message message = new Message();
		message.arg1 = index;
		message.what = 1;
		activity.han.sendMessage(message);
	}
}
