// Framework replacement: lifts the sprites it is given above the ad banner while ads show.
package com.make.framework.Ad;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.wiyun.engine.nodes.Node;

import java.util.HashMap;
import java.util.Map;

public class AdSpritePositionManager {
	private static final AdSpritePositionManager instance = new AdSpritePositionManager();
	private final Map<Node, Float> baseY = new HashMap<Node, Float>();

	public static AdSpritePositionManager getInstance() {
		return instance;
	}

	public void addAdSprite(Node node) {
		baseY.put(node, node.getPositionY());
	}

	public void removAdSprite(Node node) {
		baseY.remove(node);
	}

	/** Each sprite sits AD_HEIGHT above its own place while ads show. */
	public void updateAdSpritePosition() {
		for (Map.Entry<Node, Float> e : baseY.entrySet()) {
			e.getKey().setPosition(e.getKey().getPositionX(),
					e.getValue() + (InAppBilling.isShowADs() ? BaseApplication.AD_HEIGHT : 0));
		}
	}
}
