// Framework replacement: makes textures and keeps them in the caller's cache list.
package com.make.framework.util;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class TextureManagerUtil {
	/** The cache may be null. */
	public Texture2D createTexture(String assetPath, ArrayList<Texture2D> cache) {
		Texture2D texture = Texture2D.make(assetPath);
		if (cache != null) {
			cache.add(texture);
		}
		return texture;
	}

	/** Releases the cached textures. */
	public void recycle(ArrayList<Texture2D> cache, boolean all) {
		if (cache != null) {
			cache.clear();
		}
	}
}
