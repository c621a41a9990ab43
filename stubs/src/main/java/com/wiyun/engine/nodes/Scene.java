// Engine stand-in (WiEngine cannot be had): the root of a screen, run by the Director.
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Node {
	/** The dialogs shown on this scene, the top one last. */
	final List<Node> dialogs = new ArrayList<Node>();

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
