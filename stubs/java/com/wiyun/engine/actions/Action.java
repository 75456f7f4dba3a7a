// Stand-in for the engine (com.wiyun.engine, not served by any registry): an action that a node
// runs frame by frame, with start, update and stop callbacks.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int tag);

		void onUpdate(int tag, float t);

		void onStop(int tag);
	}

	protected Callback callback;
	protected Node target;
	protected int tag;

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void start(Node target) {
		this.target = target;
		if (callback != null) {
			callback.onStart(tag);
		}
	}

	/** Advances by dt seconds; true once the action is done. */
	public abstract boolean step(float dt);
}
