// Engine stand-in (WiEngine cannot be had): the base of the framework's lists; it does not scroll.
package com.wiyun.engine.nodes;

public class ScrollableLayer extends Layer {
	public interface IScrollableLayerCallback {
		void onEndFling(int layerPointer);

		void onScrollOffsetChanged(int layerPointer);

		void onScrollableChildNotVisible(int layerPointer, int childPointer);

		void onStartFling(int layerPointer);
	}

	public void setCallback(IScrollableLayerCallback callback) {
	}
}
