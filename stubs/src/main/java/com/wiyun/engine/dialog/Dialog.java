// Engine stand-in (WiEngine cannot be had): a modal dialog over the running scene; it takes touches first.
package com.wiyun.engine.dialog;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor4B;

import java.util.ArrayList;
import java.util.List;

public class Dialog extends ColorLayer {
	private final Node box;
	private final List<Button> buttons = new ArrayList<Button>();

	/** The box is centred on the screen; buttons go in a row along its bottom. */
	public Dialog(Node box) {
		super(new WYColor4B(0, 0, 0, 125));
		this.box = box;
		box.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(box);
	}

	/** A tap on the button dismisses the dialog, then runs the listener if there is one. */
	public void addButton(Button button, Label label, final Runnable listener) {
		buttons.add(button);
		box.addChild(button, 1);
		if (label != null) {
			label.setPosition(button.getWidth() / 2, button.getHeight() / 2);
			button.addChild(label, 1);
		}
		button.setClickListener(new Runnable() {
			@Override
			public void run() {
				dismiss();
				if (listener != null) {
					listener.run();
				}
			}
		});
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setPosition(box.getWidth() * (i + 1) / (buttons.size() + 1), button.getHeight());
		}
	}

	public void show(boolean animate) {
		Director.getInstance().showDialog(this);
	}

	public void dismiss() {
		Director.getInstance().dismissDialog(this);
	}
}
