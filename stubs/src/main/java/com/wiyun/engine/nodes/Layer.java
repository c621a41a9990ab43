// Engine stand-in (WiEngine cannot be had): a screen-sized node that may take touches.
package com.wiyun.engine.nodes;

public class Layer extends Node {
	public Layer() {
		setContentSize(Director.getInstance().getWindowWidth(), Director.getInstance().getWindowHeight());
	}
}
