// Stand-in for the engine (com.wiyun.engine, not served by any registry): a text label; its
// size is estimated from the font size, as nothing is rendered.
package com.wiyun.engine.nodes;

public class Label extends Node {
	private String text;
	private float fontSize = 12;

	public static Label make(String text) {
		Label label = new Label();
		label.text = text;
		return label;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setFontSize(float size) {
		fontSize = size;
	}

	@Override
	public float getWidth() {
		return text.length() * fontSize * 0.6f;
	}

	@Override
	public float getHeight() {
		return fontSize;
	}
}
