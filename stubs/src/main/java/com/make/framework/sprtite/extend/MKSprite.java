// Framework replacement: a sprite that reports touches on it to its listener.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class MKSprite extends Sprite {
	protected OnMKSpriteTouchListener listener;

	public MKSprite(Texture2D texture) {
		super(texture);
	}

	public void setOnMKSpriteTouchListener(OnMKSpriteTouchListener listener) {
		this.listener = listener;
		setTouchEnabled(listener != null);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (!isEnabled() || !hitTest(event)) {
			return false;
		}
		listener.onClickDownSprite(this, getTag(), event);
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		listener.onMoveSprite(this, getTag(), 0, event);
		return true;
	}

	/** A release on the sprite is a click. */
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (hitTest(event)) {
			listener.onClickUpSprite(this, getTag(), event);
		}
		return true;
	}
}
