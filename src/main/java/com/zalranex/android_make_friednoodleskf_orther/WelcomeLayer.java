/*
 * Shows a confirmation screen over a background chosen by the given index, with yes and no
 * sprites. When a sprite is released, its tag (100 for yes, 200 for no) picks which ButtonClick
 * method runs. Yes passes the original index back so the receiver knows which choice was
 * confirmed.
 */
package com.zalranex.android_make_friednoodleskf_orther;

import android.view.MotionEvent;

import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class WelcomeLayer extends BaseLayer implements OnMKSpriteTouchListener
{
	/**背景图片*/
	private MKSprite bgSprite;
	/**点击的序号*/
	private int clickIndex =0;
	/**图片集合*/
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private ButtonClick buttonClick;
	/**确定按钮*/
	private MKSprite yesSprite;
	/**取消按钮*/
	private MKSprite noSprite;
	/**
	 * The index must be set before initView, which uses it to choose the background.
	 */
	public WelcomeLayer(int index ,ButtonClick buttonC)
	{
		this.clickIndex = index;
		buttonClick = buttonC;
		initView();
	}
	
	/**绘制界面*/
	private void initView()
	{
		// Indexes 0, 1 and 2 pick their own backgrounds. Any other value, including negatives,
		// falls through to the fourth image.
		if(clickIndex==0)
		{
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg1_1.png",cacheList));
		}else if(clickIndex ==1)
		{
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg2_1.png",cacheList));
		}else if(clickIndex ==2)
		{
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg3_1.png",cacheList));
		}else
		{
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg4_1.png",cacheList));
		}
		// Anchored at its bottom-left corner and placed at the origin, so the image starts from
		// the screen corner rather than being centred on a point.
		bgSprite.setAnchor(0f, 0f);
		bgSprite.setPosition(0f, 0f);
		addChild(bgSprite,0);
		//ok按钮
		yesSprite = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_yes_.png",cacheList));
		yesSprite.setPosition(300f, 100f);
		// These tags are the only way onClickUpSprite tells the two sprites apart, so they must
		// match the values tested there.
		yesSprite.setTag(100);
		yesSprite.setOnMKSpriteTouchListener(this);
		addChild(yesSprite,4);
		//no按钮
		noSprite  = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_no_.png",cacheList));
		noSprite.setPosition(480f, 100f);
		noSprite.setTag(200);
		noSprite.setOnMKSpriteTouchListener(this);
		addChild(noSprite,4);
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event)
	{
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int dis, MotionEvent event)
	{
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event)
	{
		// Acts on release only. A null callback makes both sprites do nothing, and other tags are
		// ignored.
		if(tag==100)
		{
			if(buttonClick!=null)
			{
				buttonClick.yesButton(clickIndex);
			}
		}else if(tag==200)
		{
			if(buttonClick!=null)
			{
				buttonClick.noButton();
			}
		}
	}
	/**按钮回掉接口*/
	public interface ButtonClick
	{
		/**
		 * ok button to click
		 * @param index integer
		 */
		public void yesButton(int index);
		/**
		 * cancel button to click
		 */
		public void noButton();
	}
	
}
