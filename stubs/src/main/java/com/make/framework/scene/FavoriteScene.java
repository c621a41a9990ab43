// Framework replacement: the favourites scene.
package com.make.framework.scene;

import com.make.framework.layers.BaseLayer;

public class FavoriteScene extends GameScene {
	public FavoriteScene(BaseLayer layer) {
		super(layer);
	}
}
