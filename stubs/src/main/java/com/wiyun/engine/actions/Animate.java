// Engine stand-in (WiEngine cannot be had): shows an Animation's frames on a sprite.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class Animate extends Action {
	private final Animation animation;
	private final boolean restoreOriginalFrame;
	private Texture2D original;

	private Animate(Animation animation, boolean restoreOriginalFrame) {
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation, false);
	}

	/** With restoreOriginalFrame the sprite gets its own texture back at the end. */
	public static Animate make(Animation animation, boolean restoreOriginalFrame) {
		return new Animate(animation, restoreOriginalFrame);
	}

	@Override
	protected float getDuration() {
		return animation.getFrameSeconds() * animation.getFrames().length;
	}

	@Override
	protected void update(float t) {
		Texture2D[] frames = animation.getFrames();
		if (original == null) {
			original = ((Sprite) target).getTexture();
		}
		((Sprite) target).setTexture(frames[Math.min(frames.length - 1, (int) (t * frames.length))]);
	}

	@Override
	protected void finish() {
		if (restoreOriginalFrame) {
			((Sprite) target).setTexture(original);
		}
	}
}
