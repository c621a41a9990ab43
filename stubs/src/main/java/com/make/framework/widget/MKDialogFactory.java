// Framework replacement: builds the game's dialogs from the images and text style it is given.
package com.make.framework.widget;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;

public class MKDialogFactory {
	private static final MKDialogFactory instance = new MKDialogFactory();
	/** The OK button's image. */
	public String btnPath;
	private String bgPath, canclePath, okPath, textStyle;
	private WYColor3B textColor;
	private float textWidth, textSize = 24, labelWidth, labelHeight;

	public static MKDialogFactory getInstance() {
		return instance;
	}

	public void setBgPath(String path) {
		bgPath = path;
	}

	public void setBtnPath(String path) {
		btnPath = path;
	}

	public void setBntCanclePath(String path) {
		canclePath = path;
	}

	public String getCanclePath() {
		return canclePath;
	}

	public void setOkPath(String path) {
		okPath = path;
	}

	public String getOkPath() {
		return okPath;
	}

	public void setDialog_text_color(WYColor3B color) {
		textColor = color;
	}

	public void setDialog_text_width(float width) {
		textWidth = width;
	}

	/** The font asset of the dialog text. */
	public void setDialog_text_style(String fontPath) {
		textStyle = fontPath;
	}

	public void setDialog_text_size(float size) {
		textSize = size;
	}

	public void setLabelContenSize(float width, float height) {
		labelWidth = width;
		labelHeight = height;
	}

	/** A dialog on the background image, with the title (may be null) and the message; no buttons yet. */
	public Dialog createDialog(String title, String message) {
		Sprite box = Sprite.make(Texture2D.make(bgPath));
		Dialog dialog = new Dialog(box);
		if (title != null) {
			Label label = text(title);
			label.setPosition(box.getWidth() / 2, box.getHeight() * 0.85f);
			box.addChild(label);
		}
		Label label = text(message);
		label.setContentSize(labelWidth, labelHeight);
		label.setPosition(box.getWidth() / 2, box.getHeight() * 0.6f);
		box.addChild(label);
		return dialog;
	}

	/** A label in the dialog text's font, size, colour and width. */
	private Label text(String text) {
		Label label = Label.make(text, textSize, textStyle, textWidth);
		label.setColor(textColor);
		return label;
	}
}
