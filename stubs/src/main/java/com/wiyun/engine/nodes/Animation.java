// Engine stand-in (WiEngine cannot be had): frames shown in turn, each for the same time.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Animation {
	private final float frameSeconds;
	private final Texture2D[] frames;

	public Animation(int id, float frameSeconds, Texture2D... frames) {
		this.frameSeconds = frameSeconds;
		this.frames = frames;
	}

	public float getFrameSeconds() {
		return frameSeconds;
	}

	public Texture2D[] getFrames() {
		return frames;
	}
}
