// Framework replacement: the operate screen: shows the steps in turn, with the next and music buttons.
package com.make.framework.layers;

import android.view.MotionEvent;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public abstract class BaseOperateLayer extends BaseLayer {
	protected String bgPath, btnPath;
	protected float btnX, btnY;
	/** Hidden until a step ends. */
	protected Button btn_next;
	protected MKSprite isMusicMuteBtn;
	private StepLayer currentStep, nextStep;
	private BaseDecorationLayer decorationLayer;

	public BaseOperateLayer() {
		Sprite bg = Sprite.make(Texture2D.make(bgPath));
		bg.setAnchor(0, 0);
		addChild(bg, -1);
		btn_next = Button.make(Sprite.make(Texture2D.make(btnPath)), null, null, null, this, "btnClick");
		btn_next.setPosition(btnX, btnY);
		btn_next.setVisible(false);
		addChild(btn_next, 10);
		initMusicButton(Texture2D.make("images/framework/btn_music_on.png"), Texture2D.make("images/framework/btn_music_off.png"));
	}

	/** Makes the button that mutes and unmutes the background music. */
	public void initMusicButton(final Texture2D textOn, final Texture2D textOff) {
		isMusicMuteBtn = new MKSprite(BaseActivity.bgMusic == null || !BaseActivity.bgMusic.isPlaying() ? textOff : textOn);
		isMusicMuteBtn.setPosition(50, 430);
		isMusicMuteBtn.setOnMKSpriteTouchListener(new OnMKSpriteTouchListener() {
			@Override
			public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
				if (BaseActivity.bgMusic.isPlaying()) {
					BaseActivity.bgMusic.pause();
					sprite.setTexture(textOff);
				} else {
					BaseActivity.bgMusic.play();
					sprite.setTexture(textOn);
				}
			}

			@Override
			public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
			}

			@Override
			public void onMoveSprite(MKSprite sprite, int tag, int gestureType, MotionEvent event) {
			}
		});
		addChild(isMusicMuteBtn, 10);
	}

	public void doFirstStep(StepLayer step) {
		currentStep = step;
		addChild(step, 1);
	}

	void stepEnded(StepLayer next, BaseDecorationLayer decoration) {
		nextStep = next;
		decorationLayer = decoration;
		btn_next.setVisible(true);
	}

	public Button getBtn_next() {
		return btn_next;
	}

	/** Ends the current step and shows the next, or puts the decoration layer in this one's place. */
	public void btnClick() {
		btn_next.setVisible(false);
		currentStep.End();
		removeChild(currentStep, true);
		currentStep = nextStep;
		if (currentStep != null) {
			addChild(currentStep, 1);
			currentStep.resume(true);
		} else {
			gameScene.addLayer(decorationLayer, true);
			completeAllStep();
		}
	}

	public abstract void completeAllStep();

	/** The operate layer leaves for good: its current step ends. */
	@Override
	protected void destory() {
		if (currentStep != null) {
			currentStep.End();
		}
	}

	@Override
	public void resume(boolean first) {
		currentStep.resume(first);
	}

	@Override
	public void pause() {
		currentStep.pause();
	}
}
