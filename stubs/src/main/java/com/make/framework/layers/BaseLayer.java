// Framework replacement: the base of every layer of the game: context, textures, audio, dialogs, life cycle.
package com.make.framework.layers;

import android.content.Context;

import com.common.android.PurchaseBean;
import com.make.framework.audio.Audio;
import com.make.framework.scene.GameScene;
import com.make.framework.util.TextureManagerUtil;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.util.List;

public class BaseLayer extends ColorLayer {
	protected Context context;
	protected TextureManagerUtil mTextureManagerUtil;
	protected Audio mAudio;
	protected Label labelOk, labelCancel;
	protected GameScene gameScene;

	/** A transparent layer. */
	public BaseLayer() {
		this(new WYColor4B(0, 0, 0, 0));
	}

	public BaseLayer(WYColor4B color) {
		super(color);
		context = Director.getInstance().getContext();
		mTextureManagerUtil = new TextureManagerUtil();
		mAudio = new Audio(context);
		initNecessaryInfo();
	}

	/** Called by the constructor, before the layer is built: the subclass sets its settings here. */
	public void initNecessaryInfo() {
	}

	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}

	/** First is true when the layer is first shown, false when it is shown again. */
	public void resume(boolean first) {
	}

	public void pause() {
	}

	/** The layer leaves for good. */
	protected void destory() {
	}

	/** Its scene lets the layer go for good. */
	public void onExit() {
		destory();
	}

	/** The layer above this one in its scene was taken off. */
	public void onReAdd() {
	}

	/** This layer was taken off its scene. */
	public void onRemoved() {
	}

	/** Returns true when the layer took the back key. */
	public boolean onBack() {
		return false;
	}

	/** A framework button (images/framework/) at x, y that calls the selector on this layer. */
	protected Button makeButton(String image, String selector, float x, float y) {
		Button button = Button.make(Sprite.make(Texture2D.make("images/framework/" + image)), null, null, null, this, selector);
		button.setPosition(x, y);
		return button;
	}

	public float DP(float x) {
		return x * context.getResources().getDisplayMetrics().density;
	}

	/** A dialog with OK and cancel; OK calls btnOkClick_new(dialog). Type 1 restarts, type 2 resets. */
	public Dialog getDialog(String title, String message, int type) {
		final Dialog dialog = MKDialogFactory.getInstance().createDialog(title, message);
		dialog.setTag(type);
		dialog.addButton(Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().btnPath)), null, null, null),
				labelOk, new Runnable() {
					@Override
					public void run() {
						btnOkClick_new(dialog);
					}
				});
		dialog.addButton(Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().getCanclePath())), null, null,
				null), labelCancel, null);
		return dialog;
	}

	public void btnOkClick_new(Object dialog) {
		int type = ((Dialog) dialog).getTag();
		if (type == 1) {
			Director.getInstance().popToRootScene();
		} else if (type == 2) {
			reset();
		}
	}

	public void reset() {
	}

	/** Billing answers reach the layers on screen. */
	public void Query_Succeeded(List<PurchaseBean> list) {
	}

	public void Query_Failed(int errorCode) {
	}

	public void IAB_Succeeded() {
	}
}
