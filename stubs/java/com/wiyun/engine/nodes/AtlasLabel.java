// Stand-in for the engine (com.wiyun.engine, not served by any registry): text drawn with glyphs
// cut from a texture; its size is that of the mapped glyphs of its text.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class AtlasLabel extends Node {
	private String text;
	private Texture2D texture;
	private CharMap map;

	public static AtlasLabel make(String text, Texture2D texture, CharMap map) {
		AtlasLabel label = new AtlasLabel();
		label.text = text;
		label.texture = texture;
		label.map = map;
		return label;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public Texture2D getTexture() {
		return texture;
	}

	@Override
	public float getWidth() {
		float w = 0;
		for (int i = 0; i < text.length(); i++) {
			WYRect r = map.getRect(text.charAt(i));
			w += r == null ? 0 : r.size.width;
		}
		return w;
	}

	@Override
	public float getHeight() {
		float h = 0;
		for (int i = 0; i < text.length(); i++) {
			WYRect r = map.getRect(text.charAt(i));
			h = r == null ? h : Math.max(h, r.size.height);
		}
		return h;
	}
}
