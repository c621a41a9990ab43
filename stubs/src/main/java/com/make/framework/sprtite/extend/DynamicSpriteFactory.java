// Framework replacement: stops and restarts the animations (the engine's action clock).
package com.make.framework.sprtite.extend;

import com.wiyun.engine.nodes.Director;

public class DynamicSpriteFactory {
	private static final DynamicSpriteFactory instance = new DynamicSpriteFactory();

	public static DynamicSpriteFactory getInstance() {
		return instance;
	}

	public void pasue() {
		Director.getInstance().pause();
	}

	public void resume() {
		Director.getInstance().resume();
	}
}
