// Stand-in for the engine (com.wiyun.engine, not served by any registry): an action that lasts
// a given number of seconds.
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
	private final float duration;
	private float elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public boolean step(float dt) {
		elapsed += dt;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		if (callback != null) {
			callback.onUpdate(tag, t);
		}
		if (t >= 1 && callback != null) {
			callback.onStop(tag);
		}
		return t >= 1;
	}

	/** t goes from 0 to 1 over the duration. */
	protected abstract void update(float t);
}
