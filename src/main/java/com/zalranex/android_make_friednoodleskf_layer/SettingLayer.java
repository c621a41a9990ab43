/*
 * Shows a modal settings panel with on/off toggles for background music and sound effects. It dims
 * the screen and places a banner holding close, music and sound buttons. Each toggle flips the
 * matching static level in HomeActivity between 1.0 and 0, swaps the button image and saves the
 * value under the "voice" preferences. The static isShow flag records whether the panel is on
 * screen, so onBack closes it only while it is shown.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.util.ArrayList;

public class SettingLayer extends BaseLayer
{
	/**
	 * Static, so it is shared by every instance and reflects whether any settings panel is
	 * currently attached.
	 */
	public static boolean isShow = false;
	private String path = "images/homeUI/";
	/**
	 * Every texture this layer creates is recorded here through createTexture.
	 */
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKSprite bannerSprite;
	private Button closeBtn;
	private Button musicBtn;
	private Button soundBtn;
	public SettingLayer()
	{
		// Black at alpha 125 of 255 dims the scene underneath to about half.
		super(new WYColor4B(0, 0, 0, 125));
		initLayer();
	}
	private void initLayer()
	{
		setTouchEnabled(true);
		// The buttons are children of this banner, so the coordinates set on them below are
		// relative to the banner rather than to the screen.
		bannerSprite = new MKSprite(mTextureManagerUtil.createTexture(path+"ui02_setting_bg.png",cacheList));
		bannerSprite.setPosition(BaseApplication.BASE_WIDTH/2.0f, BaseApplication.BASE_HEIGHT/2.0f);
		addChild(bannerSprite,1);
		
		closeBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(path+"ui02_btn_close.png",cacheList)), null,
                null, null, this, "closeClick");
		closeBtn.setPosition(344,191);
		bannerSprite.addChild(closeBtn,2);
		String musicPath ="";
		// The initial image follows the stored level: 1.0 shows "on" and 0 shows "off".
		if(HomeActivity.musicVoice==1.0f)
			musicPath = path+"ui02_setting_on.png";
		else if(HomeActivity.musicVoice==0f)
			musicPath = path+"ui02_setting_off.png";
		musicBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(musicPath,cacheList)), null,
                null, null, this, "musicClick");
		musicBtn.setPosition(240,103);
		bannerSprite.addChild(musicBtn,2);
		String soundPath ="";
		if(HomeActivity.soundVoice==1.0f)
			soundPath =path+"ui02_setting_on.png";
		else if(HomeActivity.soundVoice==0)
			soundPath = path+"ui02_setting_off.png";
		soundBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture(soundPath,cacheList)), null,
                null, null, this, "soundClick");
		soundBtn.setPosition(240,42);
		bannerSprite.addChild(soundBtn,2);
		isShow = true;
	}

	public void closeClick()
	{
		// Detaches the panel from its parent and clears the shared flag, so a later back press is
		// not consumed here.
		getParent().removeChild(this, true);
		isShow = false;
	}
	public void musicClick()
	{
		SharedPreferences share = context.getSharedPreferences("voice",Context.MODE_PRIVATE);
		// Toggles between exactly 1.0 and 0. For example, at 1.0 the button turns "off", 0 is
		// committed to preferences, and the background music volume is then set to 0.
		if(HomeActivity.musicVoice==1.0f)//关闭
		{
			musicBtn.setTexture(mTextureManagerUtil.createTexture(path+"ui02_setting_off.png",cacheList),null, null, null);
			share.edit().putFloat("musicVoice", 0f).commit();
			HomeActivity.musicVoice=0f;
		}else if(HomeActivity.musicVoice==0f)//打开
		{
			musicBtn.setTexture(mTextureManagerUtil.createTexture(path+"ui02_setting_on.png",cacheList),null, null, null);
			share.edit().putFloat("musicVoice", 1.0f).commit();
			HomeActivity.musicVoice=1f;
		}
		// Applies the new level at once, whichever branch ran.
		HomeActivity.bgMusic.setVolume(HomeActivity.musicVoice);
	}
	//返回键退出
	@Override
	public boolean onBack()
	{
		// Captures the flag before closeClick clears it, so the return value tells the caller
		// whether this press closed the panel.
		boolean is = isShow;
		if(is)
		{
			closeClick();
		}
		return is;
	}
	public void soundClick()
	{
		SharedPreferences share = context.getSharedPreferences("voice",Context.MODE_PRIVATE);
		// Mirrors musicClick for the sound level: it swaps the image and persists and stores the
		// new value, but it changes no playing volume here.
		if(HomeActivity.soundVoice==1.0f)
		{
			
			soundBtn.setTexture(mTextureManagerUtil.createTexture(path+"ui02_setting_off.png",cacheList),null, null, null);
			share.edit().putFloat("soundVoice", 0f).commit();
			HomeActivity.soundVoice=0f;
		}else if(HomeActivity.soundVoice==0f)
		{
			soundBtn.setTexture(mTextureManagerUtil.createTexture(path+"ui02_setting_on.png",cacheList),null, null, null);
			share.edit().putFloat("soundVoice", 1f).commit();
			HomeActivity.soundVoice=1f;
		}
		
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{
		// Returning true claims each touch, so taps do not reach the layers beneath the panel
		// while it is shown.
		return true;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event)
	{
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event)
	{
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event)
	{
		return true;
	}
}
