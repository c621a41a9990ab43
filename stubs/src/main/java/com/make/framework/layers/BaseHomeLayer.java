// Framework replacement: the home screen: background, and the start, settings, favourites, restore and shop buttons.
package com.make.framework.layers;

import android.os.Handler;
import android.os.Message;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeLayer extends BaseLayer {
	/** Set while a restore started by the player waits for its answer. */
	public static boolean isRestoreClicked;
	protected String[] mCategoriesNames = BaseApplication.currentCategory;
	/** The category icon loads still running. */
	protected int endCount;
	/** The buttons; hidden while the icons load, when isLoadingPage. */
	protected Layer uiLayer;

	public BaseHomeLayer() {
		Sprite bg = Sprite.make(Texture2D.make(BaseApplication.bgPath));
		bg.setAnchor(0, 0);
		addChild(bg, 0);
		uiLayer = new Layer();
		uiLayer.addChild(makeButton("btn_start.png", "onStartClicked", 400, 150));
		uiLayer.addChild(makeButton("btn_setting.png", "onSettingClicked", 100, 420));
		uiLayer.addChild(makeButton("btn_favorite.png", "onFavoriteClicked", 100, 60));
		uiLayer.addChild(makeButton("btn_restore.png", "onRestoreClicked", 700, 420));
		uiLayer.addChild(makeButton("btn_shop.png", "onShopClicked", 700, 60));
		uiLayer.setVisible(!BaseApplication.isLoadingPage);
		addChild(uiLayer, 1);
		makeHomeLayer();
	}

	public abstract void makeHomeLayer();

	public abstract void onStartClicked();

	public abstract void onSettingClicked();

	public abstract void onFavoriteClicked();

	public abstract void onRestoreClicked();

	public void onShopClicked() {
	}

	/** All category icons have loaded. */
	public abstract void completeLoad();

	/**
	 * Loads the icons of a category, off the main thread: the entries of the string array named like
	 * the category, asset paths. Its callback, on the main thread, puts them in type_icons and
	 * calls completeLoad() after the last category.
	 */
	public class GetIconTexThread implements Runnable, Handler.Callback {
		private final String name;
		private final List<Texture2D> icons = new ArrayList<Texture2D>();

		public GetIconTexThread(int index, String name) {
			this.name = name;
		}

		@Override
		public void run() {
			try {
				int id = BaseActivity.stringArrayClass.getField(name).getInt(null);
				for (String path : context.getResources().getStringArray(id)) {
					icons.add(Texture2D.make(path));
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("no icon list for " + name, e);
			}
		}

		@Override
		public boolean handleMessage(Message msg) {
			BaseApplication.type_icons.put(name, icons);
			if (--endCount == 0) {
				completeLoad();
			}
			return true;
		}
	}
}
