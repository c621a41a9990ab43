// Engine stand-in (WiEngine cannot be had): a text node; its size is estimated from the text, laid out
// on lines no wider than its line width when it has one.
package com.wiyun.engine.nodes;

import android.graphics.Typeface;

import com.wiyun.engine.types.WYColor3B;

import java.util.ArrayList;
import java.util.List;

public class Label extends Node {
	private final String text;
	private final List<String> lines = new ArrayList<String>();
	private Typeface font;
	private WYColor3B color;

	private Label(String text, float size, float lineWidth) {
		this.text = text;
		setRelativeAnchorPoint(true);
		float charWidth = size * 0.55f, widest = 0;
		for (String paragraph : text.split("\n", -1)) {
			String line = null;
			for (String word : paragraph.split(" ", -1)) {
				if (line != null && lineWidth > 0 && (line.length() + 1 + word.length()) * charWidth > lineWidth) {
					lines.add(line);
					line = null;
				}
				line = line == null ? word : line + " " + word;
			}
			lines.add(line);
		}
		for (String line : lines) {
			widest = Math.max(widest, line.length() * charWidth);
		}
		setContentSize(widest, lines.size() * size);
	}

	public static Label make(String text) {
		return new Label(text, 24, 0);
	}

	public static Label make(String text, float size) {
		return new Label(text, size, 0);
	}

	/** A label in the font (an asset; a missing one fails loudly) whose words wrap at the line width. */
	public static Label make(String text, float size, String fontPath, float lineWidth) {
		Label label = new Label(text, size, lineWidth);
		label.font = Typeface.createFromAsset(Director.getInstance().getContext().getAssets(), fontPath);
		return label;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	public String getText() {
		return text;
	}

	/** The text as laid out. */
	public List<String> getLines() {
		return lines;
	}
}
