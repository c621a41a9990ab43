/*
 * Runs the frying step: an oiled pan over animated flames, a horizontal list of seven ingredient
 * buttons, a reset button and a looping oil-splash animation. Picking an item disables the list,
 * shows that ingredient in the pan, starts the looping fry sound and plays a three-frame frying
 * animation. When that animation finishes, the step ends by opening NoodlesDecorationLayer with
 * the item position and the noodle index received from NoodlesStep1. The reset button undoes a
 * pick so another item can be tried, and the fry music follows pause and resume and is released in
 * End.
 */
package com.zalranex.android_make_friednoodleskf_step;

import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.zalranex.android_make_friednoodleskf_layer.NoodlesDecorationLayer;
import com.zalranex.android_make_friednoodleskf_orther.AnimationBack;
import com.make.framework.audio.Music;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.make.framework.widget.MKTypeBtnAdapter;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class NoodlesStep2 extends Step1 implements MKScrollView.MKOnViewItemClick {
	private NoodlesDecorationLayer ndl;
	private MKSprite dishesSprite, oilstainSprite;
	private MKSprite potSprite;
	private MKSprite fireSprite;
	private ArrayList<Texture2D> lvItems;
	private MKTypeBtnAdapter lvAdapter;
	private MKListView mListView;
	private Button resetButton;
	/**
	 * Read by the frying callback; only resetClick sets it false, and only for the moment while
	 * the dish's actions are being stopped.
	 */
	private boolean isreset = true;
	private Music zhaMusic;
	/**
	 * The noodle index chosen in NoodlesStep1; it is -1 until the constructor stores it, and it is
	 * passed on unchanged to the decoration layer.
	 */
	private int mianindex = -1;

	public NoodlesStep2(BaseOperateLayer operateParent, int index) {
		super(operateParent);
		// Created before initView, which fills it with the button textures.
		lvItems = new ArrayList<Texture2D>();
		zhaMusic = mAudio.newMusic("sounds/fry.mp3");
		zhaMusic.setLooping(true);
		zhaMusic.setVolume(HomeActivity.soundVoice);
		mianindex = index;
		initView();
	}

	private void initView() {
		// 锅
		potSprite = new MKSprite(
				mTextureManagerUtil.createTexture(PATH + "noodles/2/pan_oil.png",
						cacheList));
		potSprite.setPosition(465, 190);
		addChild(potSprite, 2);
		limitRect = potSprite.getBoundingBoxRelativeToWorld();

		// 炉火
		fireSprite = new MKSprite(
				mTextureManagerUtil.createTexture(
						PATH + "noodles/fire0.png", cacheList));
		fireSprite.setPosition(410, 140);
		addChild(fireSprite, 1);

		Animation fireanimation = new Animation(0, 0.2f, mTextureManagerUtil
				.createTexture(PATH + "noodles/fire0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/fire1.png",
						cacheList), mTextureManagerUtil.createTexture(PATH
						+ "noodles/fire2.png", cacheList));

		Animate fireanimate = Animate.make(fireanimation);
		fireSprite.runActionForever(fireanimate);

		// Loads seven textures, btn0.png to btn6.png, one per list position; the position a tap
		// reports is the same index used for the carrots file names.
		for (int i = 0; i < 7; i++) {
			lvItems.add(mTextureManagerUtil.createTexture(PATH
					+ "noodles/2/btn" + i + ".png", cacheList));
		}

		lvAdapter = new MKTypeBtnAdapter(lvItems);
		mListView = new MKListView();
		mListView.setRelativeAnchorPoint(true);
		mListView.setAnchor(0.5f, 0.5f);
		mListView.setPosition(410, 410);
		mListView.setSize(580, 115);
		mListView.setSpace(20);
		mListView.setLeftMargin(0);
		mListView.setRightMargin(0);
		mListView.setHorizontal(true);
		mListView.setAdapter(lvAdapter);
		mListView.setOnVewItemClick(this);
		addChild(mListView, 2);

		// reset
		resetButton = Button.make(Sprite.make(Texture2D
				.make("images/homeUI/ui02_btn_reset.png")), null, null, null,
				this, "resetClick");
		resetButton.setPosition(750, 410);
		addChild(resetButton, 3);

		oilstainSprite = new MKSprite(
				mTextureManagerUtil.createTexture(PATH + "noodles/2/oil0.png",
						cacheList));
		oilstainSprite.setPosition(400, 185);
		// Z order 6 puts the oil splash above the dish, which is added at 3.
		addChild(oilstainSprite, 6);

		Animation oilanimation = new Animation(0, 0.2f, mTextureManagerUtil
				.createTexture(PATH + "noodles/2/oil0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/2/oil1.png",
						cacheList), mTextureManagerUtil.createTexture(PATH
						+ "noodles/2/oil2.png", cacheList));

		Animate oilanimate = Animate.make(oilanimation);

		oilstainSprite.runActionForever(oilanimate);
	}

	public void resetClick() {
		// isreset is false while the dish's actions are stopped, so a frying stopped here does not
		// move on; afterwards it is true again, with or without a dish.
		if (dishesSprite != null) {
			dishesSprite.setVisible(false);
		}
		mOperateParent.getBtn_next().setVisible(false);
		mListView.setEnabled(true);
		zhaMusic.stop();
		isreset = false;
		if (dishesSprite != null) {
			dishesSprite.stopAllActions();
		}
		isreset = true;
	}

	@Override
	public void resume(boolean isFirst) {
		// Only resumes music that is currently paused.
		if (zhaMusic != null && zhaMusic.isPause()) {
			zhaMusic.play();
		}
	}

	@Override
	public void pause() {
		if (zhaMusic != null && zhaMusic.isPlaying()) {
			zhaMusic.pause();
		}
	}

	@Override
	public void onItemClick(final int position, Button convertView) {
		// Blocks further picks while frying; only resetClick enables the list again.
		mListView.setEnabled(false);
		// The dish sprite is created on the first pick and reused after that with a swapped
		// texture, so repeated picks after a reset never stack sprites.
		if (dishesSprite == null) {
			dishesSprite = new MKSprite(
					mTextureManagerUtil.createTexture(PATH + "noodles/2/carrots"
							+ position + "_0.png", cacheList));
			dishesSprite.setPosition(400, 190);
			addChild(dishesSprite, 3);
			startFried(dishesSprite, position);
		} else {
			dishesSprite.setVisible(true);
			dishesSprite.setTexture(mTextureManagerUtil.createTexture(PATH
					+ "noodles/2/carrots" + position + "_0.png", cacheList));
			startFried(dishesSprite, position);
		}
	}

	/**
	 * The parameter shadows the field of the same name, and every call from onItemClick passes
	 * that field. Position 3, for example, loads carrots3_0.png, carrots3_1.png and
	 * carrots3_2.png.
	 */
	private void startFried(MKSprite dishesSprite, final int position) {
		zhaMusic.play();
		Animation fryingAnimation = new Animation(0, 1,
				mTextureManagerUtil
						.createTexture(PATH + "noodles/2/carrots" + position
								+ "_0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/2/carrots"
						+ position + "_1.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/2/carrots"
						+ position + "_2.png", cacheList));

		Animate fryingAnimate = Animate.make(fryingAnimation, true);
		fryingAnimate.setCallback(new AnimationBack() {

			@Override
			public void onStop(int value) {
				if (isreset) {
					// Both indexes reach the decoration layer: the ingredient position from this
					// list and the noodle index from the first step.
					ndl = new NoodlesDecorationLayer(position,mianindex);
					OperateEndToDecoration(ndl);
				}
			}
		});
		dishesSprite.runAction(fryingAnimate);
	}

	@Override
	public void End() {
		super.End();
		// Stopped and then disposed after the base class End has run.
		if (zhaMusic != null) {
			zhaMusic.stop();
			zhaMusic.dispose();
		}
	}
}
