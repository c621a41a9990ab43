/*
 * Shows a boiling pan over animated flames and three noodle choices at the top of the screen;
 * tapping one hides the others and plays a short cooking animation in the pan. The pan is built
 * first so that its world bounding box can bound the three noodle sprites, which all use this
 * object as their touch listener. Each noodle's tag, 0 to 2, both routes the tap in
 * onClickUpSprite and names the frames that setCooked loads. When that animation stops, the step
 * ends by handing the tag to NoodlesStep2.
 */
package com.zalranex.android_make_friednoodleskf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.zalranex.android_make_friednoodleskf_orther.AnimationBack;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;

public class NoodlesStep1 extends Step1 {
	/**
	 * Loaded once per step and played on each noodle choice at the volume held in
	 * HomeActivity.soundVoice.
	 */
	private Sound sound = mAudio.newSound("sounds/add.mp3");
	private MKRectLimitSprite cooked_left;
	private MKRectLimitSprite cooked_center;
	private MKRectLimitSprite cooked_right;
	private MKSprite potSprite;
	private MKSprite fireSprite, waterSprite;

	public NoodlesStep1(BaseOperateLayer operateParent) {
		super(operateParent);

		initView();
	}

	private void initView() {
		potSprite = new MKSprite(
				mTextureManagerUtil.createTexture(PATH + "noodles/1/pan.png",
						cacheList));
		potSprite.setPosition(465, 190);
		addChild(potSprite, 2);
		// Must be read after the pan is placed and before the noodle sprites are built, since each
		// of them receives this rectangle as its limit.
		limitRect = potSprite.getBoundingBoxRelativeToWorld();
		// 炉火
		fireSprite = new MKSprite(
				mTextureManagerUtil.createTexture(
						PATH + "noodles/fire0.png", cacheList));
		fireSprite.setPosition(410, 140);
		// Z order 1 keeps the flames under the pan at 2; the bubbles at 5 draw over both.
		addChild(fireSprite, 1);

		Animation fireanimation = new Animation(0, 0.2f, mTextureManagerUtil
				.createTexture(PATH + "noodles/fire0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/fire1.png",
						cacheList), mTextureManagerUtil.createTexture(PATH
						+ "noodles/fire2.png", cacheList));

		Animate fireanimate = Animate.make(fireanimation);
		fireSprite.runActionForever(fireanimate);

		// 水泡
		waterSprite = new MKSprite(
				mTextureManagerUtil.createTexture(
						PATH + "noodles/1/bubble0.png", cacheList));
		waterSprite.setPosition(400, 200);
		addChild(waterSprite, 5);

		Animation animation = new Animation(0, 0.2f, mTextureManagerUtil
				.createTexture(PATH + "noodles/1/bubble0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/1/bubble1.png",
						cacheList), mTextureManagerUtil.createTexture(PATH
						+ "noodles/1/bubble2.png", cacheList));

		Animate animate = Animate.make(animation);
		waterSprite.runActionForever(animate);

		// 面1
		cooked_left = new MKRectLimitSprite(mTextureManagerUtil.createTexture(
				PATH + "noodles/1/icon_noodle0.png", cacheList), limitRect, true);
		cooked_left.setPosition(240, 390);
		cooked_left.savePosition();
		cooked_left.setBringToFront(false);
		// The tag is the noodle index: onClickUpSprite dispatches on it, and setCooked builds file
		// names and the next step's argument from it.
		cooked_left.setTag(0);
		cooked_left.setOnMKSpriteTouchListener(this);
		addChild(cooked_left, 2);

		// 面2
		cooked_center = new MKRectLimitSprite(mTextureManagerUtil.createTexture(
				PATH + "noodles/1/icon_noodle1.png", cacheList), limitRect, true);
		cooked_center.setPosition(400, 390);
		cooked_center.savePosition();
		cooked_center.setBringToFront(false);
		cooked_center.setTag(1);
		cooked_center.setOnMKSpriteTouchListener(this);
		addChild(cooked_center, 2);

		// 面3
		cooked_right = new MKRectLimitSprite(mTextureManagerUtil.createTexture(
				PATH + "noodles/1/icon_noodle2.png", cacheList), limitRect, true);
		cooked_right.setPosition(560, 390);
		cooked_right.savePosition();
		cooked_right.setBringToFront(false);
		cooked_right.setTag(2);
		cooked_right.setOnMKSpriteTouchListener(this);
		addChild(cooked_right, 2);
	}

	@Override
	public void resume(boolean isFirst) {
		// Only clears the flag shared from Step1; nothing is rebuilt or restarted here.
		if (isresume) {
			isresume = false;
		}
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int objectId,
			MotionEvent event) {
		// Tags other than 0 to 2 are ignored.
		switch (objectId) {
		case 0:
		case 1:
		case 2:
			setCooked(sprite);
			break;
		}
	}

	/**
	 * All three noodles are hidden first so only the chosen one reappears; disabling it stops
	 * further taps from starting the animation again.
	 */
	private void setCooked(final MKSprite cookSprite) {
		cooked_left.setVisible(false);
		cooked_center.setVisible(false);
		cooked_right.setVisible(false);

		HomeActivity.playSound(sound, HomeActivity.soundVoice);

		cookSprite.setVisible(true);
		cookSprite.setEnabled(false);
		cookSprite.setPosition(400, 220);

		// Frame names come from the tag, so tag 1 loads noodle1_0.png, then noodle1_1.png twice,
		// which holds the last picture for one extra frame.
		Animation animation = new Animation(0, 1, mTextureManagerUtil
				.createTexture(
						PATH + "noodles/1/noodle" + cookSprite.getTag()
								+ "_0.png", cacheList), mTextureManagerUtil
				.createTexture(PATH + "noodles/1/noodle" + cookSprite.getTag()
						+ "_1.png", cacheList), mTextureManagerUtil
				.createTexture(PATH + "noodles/1/noodle" + cookSprite.getTag()
						+ "_1.png", cacheList));

		Animate animate = Animate.make(animation, true);
		animate.setCallback(new AnimationBack() {
			@Override
			public void onStop(int value) {
				// Runs once the cooking animation ends and passes the same tag, so the next step
				// knows which noodle was chosen.
				OperateEnd(new NoodlesStep2(mOperateParent, cookSprite.getTag()));
			}
		});
		cookSprite.runAction(animate);
	}
}
