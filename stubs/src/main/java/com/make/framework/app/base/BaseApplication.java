// Framework replacement: the application and the settings the game and the framework share.
package com.make.framework.app.base;

import android.app.Application;

import com.wiyun.engine.opengl.Texture2D;

import java.util.List;
import java.util.Map;

public class BaseApplication extends Application {
	public static int VERSION;
	public static int PLATFORM;
	public static String appPackageName;
	public static boolean DEBUG_INFO = false;
	/** Base screen size: every position in the game is in these units, origin bottom-left. */
	public static int BASE_WIDTH = 800;
	public static int BASE_HEIGHT = 480;
	public static int AD_HEIGHT;
	public static String IMAGE_PATH = "images/";
	/** Background music, home background and the eat screen's tap hint (asset paths). */
	public static String BG, bgPath, tapPath;
	/** While true the home buttons stay hidden until the category icons have loaded. */
	public static boolean isLoadingPage;
	/** Decoration categories, with each one's list image and its selected image, by index. */
	public static String[] currentCategory, listItems, lvChooseItem;
	/** Each category's item icons, by category name. */
	public static Map<String, List<Texture2D>> type_icons;
}
