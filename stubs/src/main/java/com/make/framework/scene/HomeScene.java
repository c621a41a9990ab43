// Framework replacement: the home scene.
package com.make.framework.scene;

import com.make.framework.layers.BaseLayer;

public class HomeScene extends GameScene {
	public HomeScene(BaseLayer layer) {
		super(layer);
	}
}
