// Framework replacement: a scene holding a stack of layers; the top one is shown and gets the life cycle.
package com.make.framework.scene;

import android.os.Handler;
import android.os.Looper;

import com.make.framework.layers.BaseLayer;
import com.wiyun.engine.nodes.Scene;

import java.util.ArrayList;
import java.util.List;

public class GameScene extends Scene {
	private final List<BaseLayer> layers = new ArrayList<BaseLayer>();
	private boolean shown;

	public GameScene(BaseLayer layer) {
		addLayer(layer, false);
	}

	/**
	 * Puts the layer on top; with replace the top one leaves for good, once the method that replaced
	 * it has returned.
	 */
	public void addLayer(BaseLayer layer, boolean replace) {
		final BaseLayer top = getTopLayer();
		if (replace) {
			layers.remove(top);
			removeChild(top, true);
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					top.onExit();
				}
			});
		} else if (top != null) {
			top.setVisible(false);
		}
		layers.add(layer);
		layer.setGameScene(this);
		addChild(layer, layers.size());
		if (shown) {
			layer.resume(true);
		}
	}

	/** Takes the top layer off; the one below is shown again. */
	public void removeTopLayer() {
		BaseLayer top = layers.remove(layers.size() - 1);
		removeChild(top, true);
		top.onRemoved();
		top.onExit();
		BaseLayer below = getTopLayer();
		below.setVisible(true);
		below.onReAdd();
		below.resume(false);
	}

	public BaseLayer getTopLayer() {
		return layers.isEmpty() ? null : layers.get(layers.size() - 1);
	}

	@Override
	public void onEnter() {
		getTopLayer().resume(!shown);
		shown = true;
	}

	@Override
	public void onExit() {
		for (BaseLayer layer : layers) {
			layer.onExit();
		}
	}
}
