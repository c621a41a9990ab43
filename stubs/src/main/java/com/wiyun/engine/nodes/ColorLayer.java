// Engine stand-in (WiEngine cannot be had): a layer filled with a colour (kept, not drawn).
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	protected WYColor4B color;

	public ColorLayer(WYColor4B color) {
		this.color = color;
	}
}
