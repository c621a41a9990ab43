// Engine stand-in (WiEngine cannot be had): a texture is its image's path and size; nothing is uploaded.
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private final String path;
	private final int width, height;

	private Texture2D(String path, BitmapFactory.Options size) {
		if (size.outWidth <= 0) {
			throw new IllegalArgumentException("not an image: " + path);
		}
		this.path = path;
		width = size.outWidth;
		height = size.outHeight;
	}

	/** Reads the image's size from the APK assets; a missing asset fails loudly. */
	public static Texture2D make(String assetPath) {
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (InputStream in = Director.getInstance().getContext().getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (IOException e) {
			throw new IllegalArgumentException("missing asset: " + assetPath, e);
		}
		return new Texture2D(assetPath, size);
	}

	public static Texture2D makeFile(String filePath) {
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, size);
		return new Texture2D(filePath, size);
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
