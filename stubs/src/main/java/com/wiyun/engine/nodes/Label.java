// Engine stand-in (WiEngine cannot be had): a text node; its size is estimated from the text.
package com.wiyun.engine.nodes;

public class Label extends Node {
	private String text;

	private Label(String text, float size) {
		this.text = text;
		setRelativeAnchorPoint(true);
		setContentSize(text.length() * size * 0.55f, size);
	}

	public static Label make(String text) {
		return new Label(text, 24);
	}

	public static Label make(String text, float size) {
		return new Label(text, size);
	}

	public String getText() {
		return text;
	}
}
