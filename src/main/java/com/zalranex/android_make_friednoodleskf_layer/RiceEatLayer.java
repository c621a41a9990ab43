/*
 * Eat screen built from what the decoration layer hands over: its eat container, an eat-shape
 * texture, the background texture and the nolist sprites. The constructor draws the background,
 * moves the eat container to the top z order and raises the start-new and back buttons' touch
 * priority. init then copies the visible decoration sprites and loads the eat, back and explode
 * sounds. Share, album and favourite go through the base class, and completeOperate turns the save
 * and favourite results into dialogs. Leaving through preLayer, or being removed, clears the
 * children and disposes the sounds.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import android.util.Log;
import android.view.MotionEvent;

import com.zalranex.android_make_friednoodleskf.ChineseApplication;
import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.zalranex.android_make_friednoodleskf.R;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewManager;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseEatLayer;
import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

/**
 * 吃碗里的米饭，主要实现屏幕的截图的
 * 
 * Eat screen: shows the decorated food over a copy of the decoration, plays a sound on each
 * touch, and offers share, save, favourite and restart.
 */

public class RiceEatLayer extends BaseEatLayer implements
		OnMKSpriteTouchListener {

	ColorLayer shadeLayer;
	// 右上角标记手势
	protected MKSprite taptoeat;
	// 声音：吃、返回、爆炸
	private Sound eatSound, backSound, explodeSound;
	// 一个界面的背景的sprite
	private MKSprite bgSprite;

	// 存放为了添加在eat上面的sprite
	protected ArrayList<MKSprite> nolist = new ArrayList<MKSprite>();
	private BaseLayer decoLayer = new BaseLayer() {
	};

	public boolean menuPop = true;
	/**
	 * resume calls the base resume only while this is true, and nothing in this class changes it.
	 */
	protected boolean isresume = true;

	/**
	 * 构造函数
	 * 
	 * @param eatSprite
	 *            吃的sprite容器
	 * @param eatShape
	 *            吃掉的形状
	 * @param bg
	 *            背景
	 * @param nolists
	 *            需要复制到当前界面的sprite
	 */
	public RiceEatLayer(Sprite eatSprite, Texture2D eatShape, Texture2D bg,
			ArrayList<MKSprite> nolists) {
		super(eatSprite, eatShape);
		// The caller's list is kept by reference; init reads it right away to copy the
		// decorations.
		nolist = nolists;
		// 初始化背景
		bgSprite = new MKSprite(bg);
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite);

		// 初始化显示图片
		eatSprite.setZOrder(Integer.MAX_VALUE);

		// 设置按钮的触摸优先级
		initSprite();
		setTouchEnabled(true);
		labelOk = Label.make(" ");
		labelCancel = Label.make(" ");

		// 复制装饰的sprite，加载声音
		init();

	}

	private void init() {

		if (nolist != null) {
			// Each copy shares the original's texture, position and z order. Hidden originals,
			// such as chopsticks after reset, are built but not added.
			for (int i = 0; i < nolist.size(); i++) {
				MKSprite sprite = new MKSprite(nolist.get(i).getTexture());
				sprite.setPosition(nolist.get(i).getPositionX(), nolist.get(i)
						.getPositionY());
				sprite.setVisible(nolist.get(i).isVisible());
				if (nolist.get(i).isVisible())
					addChild(sprite, nolist.get(i).getZOrder());
			}
		}

		eatSound = mAudio.newSound(ChineseApplication.Sounds.EAT);
		backSound = mAudio.newSound(ChineseApplication.Sounds.BACK);
		explodeSound = mAudio.newSound(ChineseApplication.Sounds.EXPLODE);

		// 设置触摸属性
		setTouchEnabled(true);// 当前的层能够接受到Touch事件

	}

	// 设置preLayer、startNew的触摸优先级
	private void initSprite() {
		// 触摸权重
		startNew.setTouchPriority(Integer.MAX_VALUE);
		preLayer.setTouchPriority(Integer.MAX_VALUE);
	}

	/**
	 * 初始化对话框按钮文字
	 */
	@Override
	public void initNecessaryInfo() {
		labelOk = Label.make(" ");
		labelCancel = Label.make(" ");

	}

	/**
	 * Static, so it outlives the layer. callbackClick sets it to 1 just before the scene is
	 * popped, and this class never clears it.
	 */
	public static int CALLBACK = 0;

	public void callbackClick() {
		CALLBACK = 1;
		HomeActivity.popScene();
	}

	/**
	 * 点击了share
	 */
	@Override
	public void onShareClick() {
		setOtherEnabled(true);
		share.setEnabled(false);
		// Share is disabled for half a second and the delay's onStop re-enables it, so quick
		// repeated taps cannot start several shares.
		DelayTime delay = DelayTime.make(0.5f);
		delay.setCallback(new Action.Callback() {
			@Override
			public void onStop(int tag) {
				share.setEnabled(true);
			}

			@Override
			public void onStart(int tag) {
			}

			@Override
			public void onUpdate(int tag, float progress) {
			}
		});
		share.runAction(delay);
		sharePicture(context.getString(R.string.email_subject),
				context.getString(R.string.email_content));
	}

	/**
	 * 点击了相册
	 */
	@Override
	public void onAlbumClick() {
		setOtherEnabled(true);
		super.onAlbumClick();
	}

	/**
	 * 点击了收藏
	 */
	@Override
	public void onFavoriteClick() {
		setOtherEnabled(true);
		super.onFavoriteClick();
	}

	/**
	 * 显示的队话框
	 * 
	 */
	@Override
	public void startNewOne() {
		// 显示一个Dialog让用户选择是否要重新开始

		Dialog d = getDialog(context.getString(R.string.restart_title),
				context.getString(R.string.restart_message),
				1);
		d.show(true);

	}

	private void setOtherEnabled(boolean flag) {
	}

	@Override
	public void screenShot() {
		super.screenShot();

	}

	/**
	 * 返回上一个界面
	 * 
	 */
	@Override
	public void preLayer() {
		// 上一步点击按钮的时候，播放的音效
		HomeActivity.playSound(backSound, HomeActivity.soundVoice);
		// The back sound plays first. Then the children are removed and the sounds disposed before
		// the base preLayer runs.
		if (BaseApplication.DEBUG_INFO)
			Log.d("tag", "吃的界面的pre方法执行了");
		// 释放所有的资源
		removeAllChildren(true);
		disposeSound();
		super.preLayer();
	}

	/**
	 * 对话框确定按钮的回调方法
	 */
	@Override
	public void btnOkClick_new(Object d) {

		super.btnOkClick_new(d);
	}

	/**
	 * 完成了保存，收藏的时候，会回调的方法
	 */
	@Override
	public void completeOperate(int operateType, boolean isSuccess) {
		// Type 2 reports a save and type 3 a favourite. Both failures show the save_failed text,
		// and other types show nothing.
		switch (operateType) {
		case 2:
			// SUCCESS:成功||FAIL:失败
			if (isSuccess) {
				Dialog d = MKDialogFactory.getInstance().createDialog(null,
						context.getString(R.string.save_ok));
				d.addButton(btnYes, labelOk, null);
				d.show(true);
			} else {
				Dialog d = MKDialogFactory.getInstance().createDialog(null,
						context.getString(R.string.save_failed));
				d.addButton(btnYes, labelOk, null);
				d.show(true);
			}
			break;
		case 3:
			if (isSuccess) {
				Dialog d = MKDialogFactory.getInstance().createDialog(null,
						context.getString(R.string.add_favorite_ok));
				d.addButton(btnYes, labelOk, null);
				d.show(true);
			} else {
				Dialog d = MKDialogFactory.getInstance().createDialog(null,
						context.getString(R.string.save_failed));
				d.addButton(btnYes, labelOk, null);
				d.show(true);
			}
			break;
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Every touch start plays the eat sound and returns true to claim the touch. Unlike
		// wyTouchesEnded, this method does not call the base method.
		HomeActivity.playSound(eatSound, HomeActivity.soundVoice);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return super.wyTouchesEnded(event);
	}

	/**
	 * mk_layer声音释放
	 */
	@Override
	protected void destory() {
		// The sounds are freed after the base cleanup.
		super.destory();
		if (BaseApplication.DEBUG_INFO)
			Log.d("tag", "吃的界面的资源被销毁了");
		disposeSound();
	}

	/**
	 * 恢复时根据购买状态显示或隐藏广告
	 */
	@Override
	public void resume(boolean is) {
		// Ads follow the purchase state first; the base resume runs only while isresume is true.
		if (InAppBilling.isShowADs())
			MoPubViewManager.getInstance().showAd();
		else
			MoPubViewManager.getInstance().hideAd();
		if (isresume) {
			super.resume(is);
			MoPubViewManager.getInstance().showAd();
		}
	}

	/**
	 * 当前吃的layer被移除的回调方法
	 */
	@Override
	public void onRemoved() {
		super.onRemoved();
		if (BaseApplication.DEBUG_INFO)
			Log.d("tag", "吃的界面remove方法执行了");
		// Removal clears the children and frees the sounds, just as preLayer does.
		removeAllChildren(true);
		disposeSound();
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {

	}

	@Override
	public boolean onBack() {
		// Back behaves like the start-new button and opens the restart dialog.
		startNewOne();
		return true;
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int gesture_type,
			MotionEvent event) {

	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {

	}

	/**
	 * 声音释放
	 */
	private void disposeSound() {
		// 释放掉
		if (eatSound != null)
			eatSound.dispose();
		if (backSound != null)
			backSound.dispose();
		if (explodeSound != null)
			explodeSound.dispose();
	}
}
