/*
 * Sets up app-wide configuration when the process starts: asset path constants for sounds and
 * images, ad-unit key prefixes, and, in onCreate, static fields on BaseApplication and the shared
 * MKDialogFactory that other screens read later. HomeActivity joins the MoPub prefixes with
 * BaseApplication.PLATFORM to look up manifest meta-data, so those prefixes and the platform value
 * must match the manifest entries. isTablet is a separate helper that any activity can call.
 */
package com.zalranex.android_make_friednoodleskf;

import android.app.Activity;
import android.content.res.Configuration;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.types.WYColor3B;

public class ChineseApplication extends BaseApplication {
	public static final String SOUND_KEY = "SOUND_KEY";
	public static final String MUSIC_KEY = "MUSIC_KEY";
	// 声音文件
	public interface Sounds {
		String OPEN_OVEN = SOUNDS_PATH + "openoven.mp3";
		String STIR = SOUNDS_PATH + "mix_batter.mp3";
		String ADD_FLOUR = SOUNDS_PATH + "addmac.mp3";
		String ADD_SALAD = SOUNDS_PATH + "spoon_salad.mp3";
		String SCRAPE = SOUNDS_PATH + "cheese.mp3";
		String NEXT = SOUNDS_PATH + "next.mp3";
		String BOIL = SOUNDS_PATH + "boil.mp3";
		String ADD_SALT = SOUNDS_PATH + "add_salt.mp3";
		String SELECT = SOUNDS_PATH + "select.mp3";
		String OVEN = SOUNDS_PATH + "oven_baking.mp3";
		String WATER = SOUNDS_PATH + "water.mp3";
		String MUSIC_PINK = SOUNDS_PATH + "pink_bg_music.mp3";
		String MUSIC_FAIRY = SOUNDS_PATH + "fairy_bg_music.mp3";
		String TEMPRETURE = SOUNDS_PATH + "tempreture.mp3";

		String DELETE = SOUNDS_PATH + "delete.mp3";
		String RESET = SOUNDS_PATH + "reset.mp3";
		String ADD_POWDER = SOUNDS_PATH + "addpowder.mp3";

		String ADD_MILK = SOUNDS_PATH + "addmilk.mp3";
		String ADD_WATER = SOUNDS_PATH + "addwater.mp3";
		String MUSIC_BG = SOUNDS_PATH + "bg_chinese1.mp3";
		String EAT = SOUNDS_PATH + "eat.mp3";
		String BACK = SOUNDS_PATH + "previouspage.mp3";
		String EXPLODE = SOUNDS_PATH + "bowls.mp3";
		String TIME1 = SOUNDS_PATH + "time1.mp3";
		String ROTATE = SOUNDS_PATH + "roast.mp3";
		String DANG = SOUNDS_PATH + "ding.mp3";
		String TIME2 = SOUNDS_PATH + "time2.mp3";
		String ADD_CREAM = SOUNDS_PATH + "cream_mac.mp3";
		String TO_DESK = SOUNDS_PATH + "putondesk.mp3";
		String CUT = SOUNDS_PATH + "cut.mp3";
		String GRATE_CHOCOLATE = SOUNDS_PATH + "gratechocolate.mp3";
	}

	public static String SOUNDS_PATH = "sounds/";
	public static final String MOPUB_PHONE_BANNER = "MoPub_phone_banner_";
	public static final String MOPUB_PHONE_FULLSCREEN = "MoPub_phone_fullscreen_";
	public static final String MOPUB_TABLET_BANNER = "MoPub_tablet_banner_";
	public static final String MOPUB_TABLET_FULLSCREEN = "MoPub_tablet_fullscreen_";
	public static boolean isShowAds = false;
	public static final String PHONE_CROSSPROMO_FULL = "MoPub_phone_crosspromo_";
	public static final String TABLET_CROSSPROMO_FULL = "MoPub_tablet_crosspromo_";
	public static final String IMAGE_INGREDIENTS_PATH = "images/";
	public static final String UIIMAGEPATH = "images/homeUI/";
	/**
	 * Both large and xlarge screen size classes count as tablets, since the masked size value is
	 * compared with >= rather than ==.
	 */
	public static boolean isTablet(Activity act) {
		return (act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	@Override
	public void onCreate() {
		// VERSION is assigned before super.onCreate(), while PLATFORM and every other field here
		// are set only after it returns.
		BaseApplication.VERSION = 9;

		super.onCreate();
		// 设备平台
		BaseApplication.PLATFORM = 32;
		BaseApplication.appPackageName = this.getPackageName();
		/**
		 * Dialog相关属性
		 */
		MKDialogFactory.getInstance().setBgPath(UIIMAGEPATH + "popup.png");
		// Like the background set just above, each dialog button image is resolved under
		// UIIMAGEPATH, for example "images/homeUI/btn_yes.png".
		MKDialogFactory.getInstance().setBtnPath(UIIMAGEPATH + "btn_yes.png");
		MKDialogFactory.getInstance().setBntCanclePath(
				UIIMAGEPATH + "btn_no.png");
		MKDialogFactory.getInstance().setOkPath(UIIMAGEPATH + "btn_ok.png");

		MKDialogFactory.getInstance().setDialog_text_color(
				new WYColor3B(255, 255, 255));
		MKDialogFactory.getInstance().setDialog_text_width(360f);
		MKDialogFactory.getInstance().setDialog_text_style(
				"fonts/10915.ttf");
		MKDialogFactory.getInstance().setDialog_text_size(33);
		MKDialogFactory.getInstance().setLabelContenSize(300, 185);
		BaseApplication.BG = Sounds.MUSIC_BG;
		BaseApplication.bgPath = UIIMAGEPATH + "start_800.jpg";
		BaseApplication.tapPath = UIIMAGEPATH + "ui02_tte.png";
		BaseApplication.isLoadingPage = true;
		/**
		 * ListView 相关属性
		 */
		BaseApplication.currentCategory = new String[] { "bowl", "chopstick",
				"drink", "meat" };
		// currentCategory, listItems and lvChooseItem are parallel arrays: index 1 pairs
		// "chopstick" with ui02_chopstick.png and ui02_chopstick_h.png, so all three must keep the
		// same length and order.
		BaseApplication.listItems = new String[] { UIIMAGEPATH + "ui02_bowl.png", UIIMAGEPATH
				+ "ui02_chopstick.png", UIIMAGEPATH + "ui02_drink.png",
				UIIMAGEPATH + "ui02_meat.png" };
		BaseApplication.lvChooseItem = new String[] {
				UIIMAGEPATH + "ui02_bowl_h.png", UIIMAGEPATH
						+ "ui02_chopstick_h.png", UIIMAGEPATH + "ui02_drink_h.png",
				UIIMAGEPATH + "ui02_meat_h.png" };
	}

}
