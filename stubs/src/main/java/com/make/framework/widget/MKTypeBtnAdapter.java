// Framework replacement: makes a list's item buttons from textures; an item may be shown selected.
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.List;

public class MKTypeBtnAdapter {
	protected final List<Texture2D> normal, other;
	protected final List<Button> buttons = new ArrayList<Button>();

	public MKTypeBtnAdapter(List<Texture2D> textures) {
		this(textures, null);
	}

	/** Other holds each item's selected (or disabled) image, or is null. */
	public MKTypeBtnAdapter(List<Texture2D> normal, List<Texture2D> other) {
		this.normal = normal;
		this.other = other;
		for (int i = 0; i < normal.size(); i++) {
			buttons.add(makeButton(i));
		}
	}

	/** The textures of the images (asset paths). */
	public static List<Texture2D> textures(String[] paths) {
		List<Texture2D> list = new ArrayList<Texture2D>();
		for (String path : paths) {
			list.add(Texture2D.make(path));
		}
		return list;
	}

	protected Button makeButton(int position) {
		return Button.make(Sprite.make(normal.get(position)), null, null, null);
	}

	public List<Button> getButtons() {
		return buttons;
	}

	public void select(int position) {
		click();
		buttons.get(position).setTexture(other.get(position), null, null, null);
	}

	/** Puts every item back to unselected. */
	public void click() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setTexture(normal.get(i), null, null, null);
		}
	}
}
