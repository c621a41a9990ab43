// Framework replacement: one step of the operate screen; it tells its operate layer what comes next.
package com.make.framework.layers;

import android.view.MotionEvent;

import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;

public abstract class StepLayer extends BaseLayer implements OnMKSpriteTouchListener {
	protected BaseOperateLayer mOperateParent;

	public StepLayer(BaseOperateLayer operateParent) {
		mOperateParent = operateParent;
	}

	/** This step is done; the next button leads to the next step. */
	public void OperateEnd(StepLayer next) {
		mOperateParent.stepEnded(next, null);
	}

	/** The last step is done; the next button leads to the decoration layer. */
	public void OperateEndToDecoration(BaseDecorationLayer layer) {
		mOperateParent.stepEnded(null, layer);
	}

	/** The step leaves the screen. */
	public abstract void End();

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int gestureType, MotionEvent event) {
	}
}
