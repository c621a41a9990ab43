/*
 * Decoration screen where the player dresses a bowl before eating it. Both constructors load three
 * sounds and call initDecoration, but only the index constructor also calls initView, so
 * subclasses call it themselves. A grid pick is routed by category name: bowl retextures the bowl;
 * chopstick, drink, rice and sourchopstick create one fixed sprite on the first pick and retexture
 * it afterwards; any other category adds a new draggable sprite to the eat container. next hands
 * the eat container, the background texture and nolist to a new RiceEatLayer, and reset restores
 * the plain bowl and rice.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.zalranex.android_make_friednoodleskf.ChineseApplication;
import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.zalranex.android_make_friednoodleskf.R;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewFull;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewManager;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseDecorationLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

/**
 * 操作界面，右侧是gridview，左侧是ListView项。提供重置，点击下一步
 * 
 * 
 */
public class RiceDecorationLayer extends BaseDecorationLayer implements
		OnMKSpriteTouchListener {

	protected static String IMAGE_PATH = "images/";

	protected static String PATH = "images/indgredients/";

	protected MKSprite background;

	protected WYRect rect; // 界面中添加其他控件的位置限制

	protected Texture2D bgTexture;
	protected MKSprite bowlSprite; // 碗
	protected MKSprite riceSprite; // 碗里的主食
	protected boolean isMute = false; // 是否静音

	// 声音
	protected Sound soundReset;
	protected Sound soundNest;
	protected Sound soundSelect;

	/**
	 * Every texture made through createTexture in this layer is collected here, so destory can
	 * recycle them in one call.
	 */
	protected ArrayList<Texture2D> decorationCache = new ArrayList<Texture2D>();
	public MKSprite chopstickSprite, drinkSprite, ricesSprite, wanSprite,
			wanSprite1; // 筷子,饮料,米饭,小碗及其底层

	public MKSprite sourSprite;
	// 需要复制到eat layer上的sprite
	protected ArrayList<MKSprite> nolist = new ArrayList<MKSprite>();

	/**
	 * 构造函数
	 */
	public RiceDecorationLayer() {
		// 创建声音
		soundReset = mAudio.newSound(ChineseApplication.Sounds.RESET);
		soundNest = mAudio.newSound(ChineseApplication.Sounds.NEXT);
		soundSelect = mAudio.newSound(ChineseApplication.Sounds.SELECT);

		// initView is not called here. A subclass sets the fields its paths need and then calls
		// it, as NoodlesDecorationLayer does.
		initDecoration();

	}

	/**
	 * 构造函数 根据参数加载不同的米饭
	 * 
	 * @param index
	 *            1 表示白米饭，其他值表示糙米饭
	 */
	public RiceDecorationLayer(int index) {
		// Set before initView, which reads it: 1 gives white rice, and any other value, such as 0
		// or 2, gives brown rice.
		this.index = index;
		soundReset = mAudio.newSound(ChineseApplication.Sounds.RESET);
		soundNest = mAudio.newSound(ChineseApplication.Sounds.NEXT);
		soundSelect = mAudio.newSound(ChineseApplication.Sounds.SELECT);

		initDecoration();
		initView();
	}

	protected int index = -1;

	/**
	 * 初始化背景、列表位置和触摸优先级
	 */
	protected void initDecoration() {
		// Bounds handed to every draggable MKRectLimitSprite created in the last branch of
		// onGridViweItemClick.
		rect = WYRect.make(80, 60, 680, 250);
		bgTexture = mTextureManagerUtil.createTexture(
				"images/homeUI/bg_800.jpg", decorationCache);
		background = new MKSprite(bgTexture);
		background.setAnchor(0, 0);
		background.setPosition(0, 0);
		// Anchored at (0,0), placed at the origin and added at z -1, so it sits behind the other
		// children.
		addChild(background, -1);
		mListView.setPosition(78, 240);
		gridviewBg.setPosition(110, 0);
		eatSpriteContainer.setTouchPriority(200);
		btnNext.setTouchPriority(Integer.MAX_VALUE);
	}

	/**
	 * 初始化碗和碗里的米饭
	 */
	protected void initView() {
		bowlSprite = new MKSprite(mTextureManagerUtil.createTexture(
				"images/bowl/bowl2.png", decorationCache));
		bowlSprite.setPosition(450, 170);
		addChild(bowlSprite);
		// The bowl sits on this layer rather than in the eat container, so it is listed in nolist
		// for the eat layer to copy; the rice goes straight into the container.
		nolist.add(bowlSprite);
		if (index == 1) {
			riceSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
					+ "rice/5/white_inbowl.png", decorationCache));
		} else {
			riceSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
					+ "rice/5/brown_inbowl.png", decorationCache));
		}
		riceSprite.setPosition(450, 250);
		eatSpriteContainer.addChild(riceSprite);
	}

	/**
	 * 初始化按钮、列表的位置和图片路径
	 */
	@Override
	public void initNecessaryInfo() {
		labelOk = Label.make(" ");
		labelCancel = Label.make(" ");
		nextPath = "images/homeUI/ui02_btn_next.png";
		resetPath = "images/homeUI/ui02_btn_reset.png";
		lvX = 1;
		lvY = 442;
		nextX = 750;
		nextY = 220;
		resetX = 750;
		resetY = 50;
		// The eat container is a sprite with a transparent texture. Everything added to it reaches
		// RiceEatLayer as one node in next.
		eatSpriteContainer = Sprite.make(Texture2D
				.make("images/homeUI/transparent.png"));
	}

	@Override
	public void onReAdd() {
		showADs();
		adapter.click();
		// -1 means no list category is selected, and the grid is marked as not shown.
		currentTypePosition = -1;
		isGridViewVisible = false;
		oldShowTypePosition = -1; // 设置当前的选中的GridView为隐藏的状态
	}

	@Override
	public boolean onBack() {
		Dialog d = getDialog(context.getString(R.string.restart_title),
				context.getString(R.string.restart_message),
				1);
		d.show(true);
		return true;
	}

	public boolean isresume = true; // 是否刷新广告

	/**
	 * 点击了ListView
	 * */
	@Override
	public void clickListView(int position) {
		HomeActivity.playSound(soundSelect, HomeActivity.soundVoice);
		if (mGridView.isVisible())
			gridviewBg.setVisible(true);
		else
			gridviewBg.setVisible(false);
	}

	/**
	 * 点击下一步
	 * */
	@Override
	public void next() {
		MoPubViewFull.getInstance().showad(1);
		/*
		 * 隐藏gridview，并且播放声音
		 */
		gridviewBg.setVisible(false);
		// The grid and its background are hidden before the eat layer is created on top.
		mGridView.setVisible(false);
		HomeActivity.playSound(soundNest, HomeActivity.soundVoice);// 前进的声音
		// The eat container object itself is passed, together with nolist, whose sprites
		// RiceEatLayer copies.
		RiceEatLayer mEatLayer = new RiceEatLayer(eatSpriteContainer,
				Texture2D.make("images/homeUI/eat.png"), bgTexture, nolist);
		mEatLayer.setGameScene(gameScene);
		gameScene.addLayer(mEatLayer, false);
	}

	/**
	 * 恢复时显示广告
	 */
	@Override
	public void resume(boolean is) {
		MoPubViewManager.getInstance().showAd();
		super.resume(is);
	}

	/*
	 * 点击下一步之后，屏幕截图的回掉方法
	 */
	@Override
	public void screenShotToNext(Bitmap bmp) {
	}

	/**
	 * 弹出重置确认对话框
	 */
	@Override
	public void btn_reset() {

		// 重置图
		getDialog(context.getString(R.string.reset_title),
				context.getString(R.string.reset_message),
				2).show(true);
	}

	/**
	 * 执行reset操作 更换碗背景，删除所有eat layer上的子控件
	 */
	@Override
	public void reset() {
		HomeActivity.playSound(soundReset, HomeActivity.soundVoice);
		// IMAGE_PATH + "bowl/bowl2.png" gives the same default bowl image that initView loads.
		bowlSprite.setTexture(mTextureManagerUtil.createTexture(IMAGE_PATH
				+ "bowl/bowl2.png", decorationCache));
		// Removing every child also drops the draggable pieces and the rice of the small bowl;
		// only riceSprite is put back.
		eatSpriteContainer.removeAllChildren(false);
		eatSpriteContainer.addChild(riceSprite);
		if (chopstickSprite != null)
			chopstickSprite.setVisible(false);
		if (drinkSprite != null)
			drinkSprite.setVisible(false);
	}

	/**
	 * 设置GridView的Item点击监听器
	 */
	@Override
	public void onGridViweItemClick(int position, String categoriesName) {

		HomeActivity.playSound(soundSelect, HomeActivity.soundVoice);

		// For example, category "drink" at position 3 gives ChineseApplication.IMAGE_PATH +
		// "drink/drink3", and each branch then appends ".png".
		String path = ChineseApplication.IMAGE_PATH + categoriesName + "/"
				+ categoriesName + position;
		if (categoriesName.equals("bowl"))// 替换背景图片
		{
			path += ".png";
			bowlSprite.setTexture(mTextureManagerUtil.createTexture(path,
					decorationCache));
		} else if (categoriesName.equals("chopstick")) {
			path += ".png";// 筷子的路径
			// Created once on the first pick and added to the layer and to nolist. Later picks
			// make it visible again, undoing reset, and swap its texture.
			if (chopstickSprite == null) {
				chopstickSprite = new MKSprite(mTextureManagerUtil
						.createTexture(path, decorationCache));
				chopstickSprite.setPosition(700, 180);
				addChild(chopstickSprite);
				nolist.add(chopstickSprite);
			} else {
				chopstickSprite.setVisible(true);
				chopstickSprite.setTexture(mTextureManagerUtil.createTexture(
						path, decorationCache));
			}
		} else if (categoriesName.equals("drink")) {
			path += ".png"; // 饮料的路径
			if (drinkSprite == null) {
				drinkSprite = new MKSprite(mTextureManagerUtil.createTexture(
						path, decorationCache));
				drinkSprite.setPosition(180, 150);
				addChild(drinkSprite);
				nolist.add(drinkSprite);
			} else {
				drinkSprite.setVisible(true);
				drinkSprite.setTexture(mTextureManagerUtil.createTexture(path,
						decorationCache));
			}
		} else if (categoriesName.equals("rice")) {
			path += ".png";
			// The lower layer uses the same name with a _1 suffix, so rice/rice3.png becomes
			// rice/rice3_1.png.
			String path1 = path.replace(".png", "_1.png");
			if (wanSprite == null) {
				wanSprite = new MKSprite(mTextureManagerUtil.createTexture(path,
						decorationCache));
				wanSprite1 = new MKSprite(mTextureManagerUtil.createTexture(
						path1, decorationCache));
				ricesSprite = new MKSprite(mTextureManagerUtil.createTexture(
						"images/rice/rice.png", decorationCache));
				ricesSprite.setPosition(100, 155);

				wanSprite.setPosition(100, 130);
				// The small bowl goes at z 7 and its _1 layer at z 1. The eat layer copies each
				// sprite with its z order, so this stacking is kept.
				addChild(wanSprite, 7);
				wanSprite1.setPosition(100, 130);
				addChild(wanSprite1, 1);
				// The rice itself goes into the eat container, so it is part of what RiceEatLayer
				// receives, while both bowl layers are listed in nolist.
				eatSpriteContainer.addChild(ricesSprite);
				nolist.add(wanSprite1);
				nolist.add(wanSprite);
			} else {
				wanSprite1.setVisible(true);
				wanSprite.setVisible(true);
				wanSprite.setTexture(mTextureManagerUtil.createTexture(path,
						decorationCache));
				wanSprite1.setTexture(mTextureManagerUtil.createTexture(path1,
						decorationCache));
				// The parent check stops the rice from being added twice when no reset has
				// happened since the last pick.
				ricesSprite.setVisible(true);
				// reset() took the rice out of eatSpriteContainer; it goes back in.
				if (ricesSprite.getParent() == null)
					eatSpriteContainer.addChild(ricesSprite);
			}
		} else if (categoriesName.equals("sourchopstick")) {
			path += ".png";
			if (sourSprite == null) {
				sourSprite = new MKSprite(mTextureManagerUtil.createTexture(
						path, decorationCache));
				sourSprite.setPosition(640, 180);
				addChild(sourSprite);
				nolist.add(sourSprite);
			} else {
				sourSprite.setVisible(true);
				sourSprite.setTexture(mTextureManagerUtil.createTexture(path,
						decorationCache));
			}
		} else {

			// Each pick in the other categories makes a new sprite, so picking the same item twice
			// puts two copies in the container.
			path += ".png"; // 生成可移动的图片
			MKRectLimitSprite sprite = new MKRectLimitSprite(
					mTextureManagerUtil.createTexture(path, decorationCache),
					rect, false);
			sprite.setPosition(450, 250);// 向eat layer添加，设置触摸事件的优先级
			sprite.setTouchPriority(200);
			// Placed at z 5 inside the eat container, with the same touch priority (200) as the
			// container.
			eatSpriteContainer.addChild(sprite, 5);
		}
		// Any grid pick enables the next button, and afterwards the grid background is hidden.
		btnNext.setEnabled(true);
		adapter.click();// 设置item为没有点击的状态
		gridviewBg.setVisible(false);
	}

	@Override
	protected void destory() {
		super.destory();
		// Textures are recycled and sounds disposed only after the base cleanup has run.
		mTextureManagerUtil.recycle(decorationCache, false);
		if (soundReset != null)
			soundReset.dispose();
		if (soundNest != null)
			soundNest.dispose();
		if (soundSelect != null)
			soundSelect.dispose();
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {

	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int gesture_type,
			MotionEvent event) {

	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {

	}

	@Override
	public void gotoShop() {
	}
}
