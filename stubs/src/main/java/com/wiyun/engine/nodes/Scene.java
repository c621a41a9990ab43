// Engine stand-in (WiEngine cannot be had): the root of a screen, run by the Director.
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public Scene() {
		setContentSize(Director.getInstance().getWindowWidth(), Director.getInstance().getWindowHeight());
	}

	/** Called each time the scene becomes the running one. */
	public void onEnter() {
	}

	/** Called when the scene is popped for good. */
	public void onExit() {
	}
}
