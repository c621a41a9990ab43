// Framework replacement: the favourites: the image files of the app's favourites folder, oldest first.
package com.make.framework.layers;

import android.content.Context;

import com.make.framework.app.base.BaseActivity;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseFavoriteLayer extends BaseLayer {
	protected List<String> mFavoirteFileNames = new ArrayList<String>();
	protected List<Texture2D> texs = new ArrayList<Texture2D>();
	protected int currentPicIndex;
	/** Images and places of the extra buttons (none for a null image), and the texts of share, delete and save. */
	protected String[] btnPaths, texts;
	protected float[] pointX, pointY, editPoint;
	protected String editPath;

	public BaseFavoriteLayer() {
		File[] files = getFavoriteDir(context).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				mFavoirteFileNames.add(file.getPath());
				texs.add(Texture2D.makeFile(file.getPath()));
			}
		}
	}

	public static File getFavoriteDir(Context context) {
		return new File(context.getFilesDir(), "favorites");
	}

	/** Asks (texts[2], texts[3]) before deletePicture(). */
	public void showDeleteDialog() {
		getDialog(texts[2], texts[3], 0).show(true);
	}

	/** OK on the delete dialog, the only one here. */
	@Override
	public void btnOkClick_new(Object dialog) {
		deletePicture();
	}

	/** Deletes the favourite at currentPicIndex; true when its file is gone. */
	public boolean deletePicture() {
		if (currentPicIndex < 0 || currentPicIndex >= texs.size()
				|| !new File(mFavoirteFileNames.get(currentPicIndex)).delete()) {
			return false;
		}
		mFavoirteFileNames.remove(currentPicIndex);
		texs.remove(currentPicIndex);
		return true;
	}

	@Override
	public boolean onBack() {
		BaseActivity.popScene();
		return true;
	}
}
