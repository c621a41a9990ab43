// Framework replacement: a draggable sprite. Kept inside its rect, or, as a drop target, dropped into it.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class MKRectLimitSprite extends MKSprite {
	private final WYRect rect;
	private final boolean dropTarget;
	private boolean bringToFront = true, moved;
	private float savedX, savedY, startX, startY, touchX, touchY;

	/**
	 * With dropTarget the sprite moves freely and a release inside the rect is a click, while a release
	 * elsewhere puts it back at its saved position; else it stays inside the rect.
	 */
	public MKRectLimitSprite(Texture2D texture, WYRect rect, boolean dropTarget) {
		super(texture);
		this.rect = rect;
		this.dropTarget = dropTarget;
		setTouchEnabled(true);
	}

	public void savePosition() {
		savedX = getPositionX();
		savedY = getPositionY();
	}

	public void setBringToFront(boolean bringToFront) {
		this.bringToFront = bringToFront;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (!isEnabled() || !hitTest(event)) {
			return false;
		}
		moved = false;
		startX = getPositionX();
		startY = getPositionY();
		touchX = event.getX();
		touchY = event.getY();
		if (bringToFront) {
			setZOrder(getZOrder());
		}
		if (listener != null) {
			listener.onClickDownSprite(this, getTag(), event);
		}
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		follow(event);
		if (listener != null) {
			listener.onMoveSprite(this, getTag(), 0, event);
		}
		return true;
	}

	private void follow(MotionEvent event) {
		float x = startX + event.getX() - touchX, y = startY + event.getY() - touchY;
		moved |= Math.abs(x - startX) + Math.abs(y - startY) > 10;
		if (!dropTarget) {
			x = Math.max(rect.x + getWidth() / 2, Math.min(rect.x + rect.width - getWidth() / 2, x));
			y = Math.max(rect.y + getHeight() / 2, Math.min(rect.y + rect.height - getHeight() / 2, y));
		}
		setPosition(x, y);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		follow(event);
		if (dropTarget && moved && !rect.containsPoint(event.getX(), event.getY())) {
			setPosition(savedX, savedY);
		} else if (listener != null) {
			listener.onClickUpSprite(this, getTag(), event);
		}
		return true;
	}
}
