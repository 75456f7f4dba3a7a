// Stand-in for the engine (com.wiyun.engine, not served by any registry): an image node whose
// content size is its texture's, or the part of it that a rect cuts out.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	private Texture2D texture;
	private WYRect rect;

	protected Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		this.rect = rect;
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture, null);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	public static Sprite make(int resId) {
		return new Sprite(Texture2D.makePNG(resId), null);
	}

	public Texture2D getTexture() {
		return texture;
	}

	@Override
	public float getWidth() {
		return rect != null ? rect.size.width : texture.getWidth();
	}

	@Override
	public float getHeight() {
		return rect != null ? rect.size.height : texture.getHeight();
	}
}
