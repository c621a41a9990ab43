/*
 * Shows the saved favourite pictures, which the base class provides in texs, as swipeable pages of
 * a PageControl, with each picture centred on a frame sprite. One delete button sits on the page
 * control and is shown only while at least one picture exists. It is hidden during a drag and
 * shown again once a page settles or is clicked. picIndex and currentPicIndex follow the current
 * page, so deletePicture removes that page after the base class deletes the file and then moves to
 * a valid neighbour. Textures are gathered into two lists that destory recycles.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import com.zalranex.android_make_friednoodleskf.ChineseApplication;
import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.zalranex.android_make_friednoodleskf.R;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseFavoriteLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class FavoriteLayer extends BaseFavoriteLayer implements PageControl.IPageControlCallback {
	/**
	 * Played when a picture has actually been deleted.
	 */
	private Sound delete ;
	
	private Button deleteBtn;
	/**
	 * Holds only the background texture. cacheList holds the button and page frame textures, and
	 * both lists are recycled in destory.
	 */
	private ArrayList<Texture2D> cache = new ArrayList<Texture2D>();
	/**
	 * Page index that deletePicture removes. It is kept equal to currentPicIndex by every page
	 * callback.
	 */
	private int picIndex = -1 ;
	private PageControl pageControl;
	private  ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	
	public FavoriteLayer() {
		delete = mAudio.newSound("sounds/delete.mp3");
		MKSprite bg = null;
		// bg is set only when BASE_WIDTH is 960, 800 or 480, and all three load the same image, so
		// the layer depends on one of those widths.
		if (ChineseApplication.BASE_WIDTH == 960) {
			bg = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_favbg.jpg", cache));
		} else if (ChineseApplication.BASE_WIDTH == 800) {
			bg = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_favbg.jpg", cache));
		} else if (ChineseApplication.BASE_WIDTH == 480) {
			bg = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_favbg.jpg", cache));
		}
		bg.setAnchor(0, 0);
		bg.setPosition(0, 0);
		addChild(bg, 0);
		
		deleteBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_close.png", cacheList)), null, null, null, this,
				"deleteClick");
		deleteBtn.setAnchor(1, 1);
		
		pageControl = PageControl.make();
        pageControl.setCallback(this);
		// Position, size and delete button placement depend on BASE_HEIGHT. For example, a height
		// of 800 centres the control at 240,400 with a content size of 480 by 446. Other heights
		// keep the PageControl defaults.
		if (ChineseApplication.BASE_HEIGHT == 800) {
			pageControl.setPosition(240, 400);
			pageControl.setContentSize(480, 446);
			deleteBtn.setPosition(430, 485);
		} else if (ChineseApplication.BASE_HEIGHT == 480) {
			pageControl.setPosition(400, 220);
			pageControl.setContentSize(800, 284);
			deleteBtn.setPosition(650, 330);
		} else if (ChineseApplication.BASE_HEIGHT == 640) {
			pageControl.setPosition(400, 300);
			pageControl.setContentSize(1136, 300);
			deleteBtn.setPosition(800, 310);
		}
		pageControl.setPageSpacing(DP(80));
		pageControl.setRelativeAnchorPoint(true);
		pageControl.addChild(deleteBtn,4);
		pageControl.setInitialPage(0);
		
		 
		// Pages are added in texs order, so a page index is also an index into texs, which
		// deletePicture relies on through picIndex.
		for (int i = 0; i < texs.size(); i++) {
			Sprite bgSprite ;
			if(ChineseApplication.BASE_WIDTH == 800 || ChineseApplication.BASE_WIDTH == 960){
				bgSprite = Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/fav_item_bg.png", cacheList));
			}else{
				bgSprite = Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/fav_item_bg.png", cacheList));
			}
			
			final Sprite sp = (Sprite) Sprite.make(texs.get(i)).autoRelease();
			sp.setPosition(bgSprite.getWidth()/2, bgSprite.getHeight()/2);
			bgSprite.addChild(sp,1);
			pageControl.addPage(bgSprite);
		}
		
		addChild(pageControl,2);
		currentPicIndex = 0;
		picIndex= 0;
		// Starts hidden and is shown only when the base class has at least one favourite file
		// name.
		deleteBtn.setVisible(false);
		if(mFavoirteFileNames != null && mFavoirteFileNames.size() > 0){
			deleteBtn.setVisible(true);
		}
		
		Button backSprite = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_back.png", cacheList)), null, null,
				null, this, "backClick");
		backSprite.setAnchor(0, 1);
		// Anchored at its top-left corner, 20 units in from the left edge and 5 below the top.
		backSprite.setPosition(20, ChineseApplication.BASE_HEIGHT  - 5);
		addChild(backSprite,3);
	}
	
	public void backClick() {
		HomeActivity.popScene();
	}
	
	@Override
	public void initNecessaryInfo() {
		// Fills the base class fields. texts keeps this order: email subject, email content,
		// delete item label, delete confirmation, save ok and save failed.
		btnPaths = new String[3];
		pointX = new float[] { 0, 0, 0, 0};
		pointY = new float[] { 0, 0, 0, 0};
		texts = new String[] { context.getString(R.string.email_subject), context.getString(R.string.email_content), context.getString(com.make.framework.R.string.menu_item_delete),
				context.getString(R.string.delete_fav_content), context.getString(R.string.save_ok), context.getString(R.string.save_failed) };

		editPath = null;
		editPoint = new float[] { 0, 0 };

		labelCancel = Label.make(" ");
		labelOk = Label.make(" ");
	}
	
	@Override
	public void resume(boolean is) {
		super.resume(is);
	}
	
	@Override
	protected void destory() {
		super.destory();
		// Recycles the textures collected in cache, which holds the background, and in cacheList,
		// which holds the buttons and page backgrounds.
		mTextureManagerUtil.recycle(cache, true);
		mTextureManagerUtil.recycle(cacheList, true);
	}
	
	@Override
	public void onPageChanged(int pageControlPointer, int index) {
		currentPicIndex = index ;
		picIndex = index ;
		if (texs.size() > 0) {
			deleteBtn.setVisible(true);
		}
	}
	
	@Override
	public void onPageClicked(int pageControlPointer, int index) {
		currentPicIndex = index ;
		picIndex = index ;
		if (texs.size() > 0) {
			deleteBtn.setVisible(true);
		}
	}

	@Override
	public void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset) {
		if (deleteBtn.isVisible()) {
			deleteBtn.setVisible(false);
		}
		
		float rate = Math.abs(offset) / 100f;
		Node page = Node.from(pagePointer);
		page.setScale(1f + 0.2f * (1f - Math.min(1f, rate)));
	}

	/**
	 * The confirmation dialog comes from the base class showDeleteDialog. With no pictures left,
	 * the call only hides the button.
	 */
	public void deleteClick() {
		if (texs.size() > 0) {
			showDeleteDialog();
		} else {
			deleteBtn.setVisible(false);
		}
	}
	
	@Override
	public boolean deletePicture() {
		// The page is removed only when the base class actually deleted the file. gotoPage then
		// stays on the same index, which now holds the next picture, or goes to the one before
		// when the last page was deleted.
		if(super.deletePicture()){
			HomeActivity.playSound(delete, HomeActivity.soundVoice);
			pageControl.removePageAt(picIndex);
			
			// For example, if texs drops from 3 to 2 while picIndex is 2, picIndex becomes 1. A
			// picIndex of 0 is left as it is.
			if (picIndex > 0 && picIndex >= texs.size()) {
				picIndex = texs.size() - 1;
				currentPicIndex = picIndex;
			}
			pageControl.gotoPage(picIndex , 0.2f);
		}
		if(texs.size() <= 0){
			deleteBtn.setVisible(false);
		}
		// Returns true whatever the base class deletion reported.
		return true;
	}
}
