// Stand-in for the engine (com.wiyun.engine, not served by any registry): a button with normal,
// selected, disabled and focused images; a tap on it calls its selector.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final Texture2D normal, selected, disabled, focusedImage;
	private final TargetSelector selector;
	private boolean focused;
	private float clickScale;

	private Button(int normal, int selected, int disabled, int focused, TargetSelector selector) {
		this.normal = Texture2D.makePNG(normal);
		this.selected = Texture2D.makePNG(selected);
		this.disabled = Texture2D.makePNG(disabled);
		this.focusedImage = Texture2D.makePNG(focused);
		this.selector = selector;
	}

	public static Button make(int normal, int selected, int disabled, int focused, TargetSelector selector) {
		return new Button(normal, selected, disabled, focused, selector);
	}

	public static Button make(int normal, int selected, int disabled, int focused, Object target, String method) {
		return new Button(normal, selected, disabled, focused, new TargetSelector(target, method, null));
	}

	public static Button make(int normal, int selected, Object target, String method) {
		return make(normal, selected, normal, normal, target, method);
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public boolean isFocused() {
		return focused;
	}

	public void setClickScale(float scale) {
		clickScale = scale;
	}

	/** The image the button shows now. */
	public Texture2D getTexture() {
		// The selected image is never returned, even while the button is held down, whereas the
		// engine's button shows it during a press.
		return !isActive() ? disabled : focused ? focusedImage : normal;
	}

	void click() {
		selector.invoke(0);
	}

	@Override
	public float getWidth() {
		return normal.getWidth();
	}

	@Override
	public float getHeight() {
		return normal.getHeight();
	}
}
