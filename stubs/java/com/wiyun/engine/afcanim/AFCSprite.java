// Stand-in for the engine's frame animations (com.wiyun.engine, not served by any registry).
// The animation art is a blank placeholder, so an animation has one frame the size of its
// texture; tick moves a frame every unit interval and tells the callback of each frame and of
// the end of each pass.
package com.wiyun.engine.afcanim;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class AFCSprite extends Sprite {
	public interface IAFCSpriteCallback {
		void onAFCAnimationFrameChanged(int tag);

		void onAFCAnimationEnded(int tag);
	}

	private static final int FRAME_COUNT = 1;
	private IAFCSpriteCallback callback;
	private int loopCount = 1, passes, frame;
	private float unitInterval = 0.1f, elapsed;
	private boolean flipX, ended;

	protected AFCSprite(Texture2D texture) {
		super(texture, null);
	}

	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
	}

	public void setUnitInterval(float interval) {
		unitInterval = interval;
	}

	public void setAFCSpriteCallback(IAFCSpriteCallback callback) {
		this.callback = callback;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public WYRect getFrameRect() {
		return WYRect.make(0, 0, getWidth(), getHeight());
	}

	public void tick(float dt) {
		elapsed += dt;
		while (!ended && elapsed >= unitInterval) {
			elapsed -= unitInterval;
			if (++frame >= FRAME_COUNT) {
				frame = 0;
				passes++;
				ended = loopCount != -1 && passes >= loopCount;
				if (callback != null) {
					callback.onAFCAnimationEnded(0);
				}
			}
			if (!ended && callback != null) {
				callback.onAFCAnimationFrameChanged(0);
			}
		}
	}
}
