// Framework replacement: what an MKSprite reports of the touches it takes.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

public interface OnMKSpriteTouchListener {
	void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event);

	void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event);

	void onMoveSprite(MKSprite sprite, int tag, int gestureType, MotionEvent event);
}
