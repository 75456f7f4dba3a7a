// Stand-in for the engine (com.wiyun.engine, not served by any registry): the root of what the
// Director runs; gets the Back key when key-enabled.
package com.wiyun.engine.nodes;

public class Scene extends Node {
	private boolean keyEnabled;

	public static Scene make() {
		return new Scene();
	}

	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public boolean isKeyEnabled() {
		return keyEnabled;
	}

	protected boolean onBackButton() {
		return false;
	}
}
