/*
 * Runs the cooking steps one after another, starting with the first noodle step, behind a
 * background and a next button. initNecessaryInfo supplies the button's image and position to the
 * base layer. Pressing next advances through the base class and then plays the next sound. Back
 * opens a restart dialog, and resume shows the ad only while purchases allow ads. The sound is
 * created in the constructor and disposed in destory after the base cleanup.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import android.view.MotionEvent;

import com.zalranex.android_make_friednoodleskf.ChineseApplication;
import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.zalranex.android_make_friednoodleskf.R;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewManager;
import com.zalranex.android_make_friednoodleskf_step.NoodlesStep1;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

/**
 * 操作界面，从第一步开始依次执行制作步骤，提供下一步按钮
 */
public class OperateLayr extends BaseOperateLayer {

	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private Sound nextSound;

	public OperateLayr() {
		nextSound = mAudio.newSound(ChineseApplication.Sounds.NEXT);
		doFirstStep(new NoodlesStep1(this));
		// The next button is raised to the highest touch priority once the first step is in place.
		btn_next.setTouchPriority(Integer.MAX_VALUE);
	}

	@Override
	public void initNecessaryInfo() {
		labelOk = Label.make(" ");
		labelCancel = Label.make(" ");
		bgPath = "images/homeUI/bg_1_800.jpg";
		btnPath = "images/homeUI/ui02_btn_next.png";
		btnX = 750;
		// Vertically centred at half of the base screen height.
		btnY = BaseApplication.BASE_HEIGHT / 2.0F;

	}

	@Override
	public void initMusicButton(Texture2D textOn, Texture2D textOFF) {
		super.initMusicButton(textOn, textOFF);
		// All three callbacks of this listener are empty.
		isMusicMuteBtn.setOnMKSpriteTouchListener(new OnMKSpriteTouchListener() {

			@Override
			public void onMoveSprite(MKSprite sprite, int tag, int gesture_type,
					MotionEvent event) {

			}

			@Override
			public void onClickUpSprite(MKSprite sprite, int tag,
					MotionEvent event) {
			}

			@Override
			public void onClickDownSprite(MKSprite sprite, int tag,
					MotionEvent event) {
			}
		});

	}

	/**
	 * 按钮点击事件
	 */
	@Override
	public void btnClick() {
		super.btnClick();
		HomeActivity.playSound(nextSound, HomeActivity.soundVoice);

	}

	@Override
	public void completeAllStep() {
	}

	@Override
	public void btnOkClick_new(Object d) {
		super.btnOkClick_new(d);
	}

	// 返回键：弹出重新开始的对话框
	@Override
	public boolean onBack() {
		// Type 1 dialog with no title, carrying the same restart message as the other screens.
		Dialog d = getDialog(null, context.getString(R.string.restart_message),
				1);
		d.show(true);
		// Returning true reports the back key as handled.
		return true;
	}

	// 恢复时显示广告
	@Override
	public void resume(boolean is) {
		super.resume(is);
		if (InAppBilling.isShowADs())
			MoPubViewManager.getInstance().showAd();// 显示广告
	}

	/**
	 * mk_layer声音释放
	 */
	@Override
	protected void destory() {
		super.destory();
		if (nextSound != null)
			nextSound.dispose();
	}
}
