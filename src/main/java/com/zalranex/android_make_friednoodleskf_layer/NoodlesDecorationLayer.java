/*
 * Builds the noodle serving screen on top of the rice decoration layer. The no-argument parent
 * constructor loads the sounds and the background, then this class fills the bowl with a noodle
 * image picked by noodlesType and a beef image picked by index.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import com.make.framework.sprtite.extend.MKSprite;

public class NoodlesDecorationLayer extends RiceDecorationLayer {
	private MKSprite rouSprite;// 肉
	private int noodlesType;

	public NoodlesDecorationLayer(int index,int mianindex) {
		super();
		// Both fields must be set before initView, because the texture paths embed them; for
		// example, noodlesType 2 loads PATH + "noodles/3/noodle2_inbowl.png".
		this.index = index;
		this.noodlesType = mianindex;
		initView();
	}

	@Override
	protected void initView() {
		/*
		 * 初始化右侧碗背景
		 */

		bowlSprite = new MKSprite(mTextureManagerUtil.createTexture(
				"images/bowl/bowl2.png", decorationCache));
		bowlSprite.setPosition(450, 170);
		addChild(bowlSprite);
		nolist.add(bowlSprite);

		/*
		 * 初始化面条图片
		 */

		riceSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
				+ "noodles/3/noodle" + noodlesType +"_inbowl.png", decorationCache));
		riceSprite.setPosition(450, 250);
		eatSpriteContainer.addChild(riceSprite);
		
		/*
		 * 初始化肉
		 */
		rouSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
				+ "noodles/3/beef_"+index+".png", decorationCache));
		rouSprite.setPosition(450, 250);
		eatSpriteContainer.addChild(rouSprite);
	}

	/**
	 * 执行reset操作 更换碗背景，删除所有eat layer上的子控件，再加回肉
	 */
	@Override
	public void reset() {
		super.reset();
		// The beef goes back in after the parent has restored the noodles, keeping the same add
		// order as in initView.
		eatSpriteContainer.addChild(rouSprite);
	}
	
	
}
