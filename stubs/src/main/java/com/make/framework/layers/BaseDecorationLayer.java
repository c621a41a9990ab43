// Framework replacement: the decoration screen: category list, item grid, next and reset, and the food container.
package com.make.framework.layers;

import android.graphics.Bitmap;

import com.make.framework.Ad.AdSpritePositionManager;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.make.framework.widget.MKTypeBtnAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;


public abstract class BaseDecorationLayer extends BaseLayer {
	protected String nextPath, resetPath;
	protected float lvX, lvY, nextX, nextY, resetX, resetY;
	/** The food: what the eat screen eats. */
	protected Sprite eatSpriteContainer;
	protected MKListView mListView, mGridView;
	protected Sprite gridviewBg;
	/** The category list's items. */
	protected MKTypeBtnAdapter adapter;
	/** Disabled until a first pick. */
	protected Button btnNext;
	protected int currentTypePosition = -1, oldShowTypePosition = -1;
	protected boolean isGridViewVisible;
	private final Button resetButton;

	public BaseDecorationLayer() {
		eatSpriteContainer.setAnchor(0, 0);
		addChild(eatSpriteContainer, 5);
		adapter = new MKTypeBtnAdapter(MKTypeBtnAdapter.textures(BaseApplication.listItems),
				MKTypeBtnAdapter.textures(BaseApplication.lvChooseItem));
		mListView = new MKListView();
		mListView.setVertical(true);
		mListView.setSpace(10);
		mListView.setRelativeAnchorPoint(true);
		mListView.setPosition(lvX, lvY);
		mListView.setAdapter(adapter);
		mListView.setOnVewItemClick(new MKScrollView.MKOnViewItemClick() {
			@Override
			public void onItemClick(int position, Button convertView) {
				showGrid(position);
			}
		});
		addChild(mListView, 10);
		gridviewBg = Sprite.make(Texture2D.make("images/framework/grid_bg.png"));
		gridviewBg.setAnchor(0, 0);
		gridviewBg.setVisible(false);
		addChild(gridviewBg, 8);
		mGridView = new MKListView();
		mGridView.setVertical(true);
		mGridView.setSpace(10);
		mGridView.setRelativeAnchorPoint(true);
		mGridView.setVisible(false);
		mGridView.setOnVewItemClick(new MKScrollView.MKOnViewItemClick() {
			@Override
			public void onItemClick(int position, Button convertView) {
				mGridView.setVisible(false);
				isGridViewVisible = false;
				onGridViweItemClick(position, BaseApplication.currentCategory[currentTypePosition]);
			}
		});
		addChild(mGridView, 9);
		btnNext = Button.make(Sprite.make(Texture2D.make(nextPath)), null, null, null, this, "next");
		btnNext.setPosition(nextX, nextY);
		btnNext.setEnabled(false);
		addChild(btnNext, 10);
		resetButton = Button.make(Sprite.make(Texture2D.make(resetPath)), null, null, null, this, "btn_reset");
		resetButton.setPosition(resetX, resetY);
		addChild(resetButton, 10);
		AdSpritePositionManager.getInstance().addAdSprite(resetButton);
	}

	/** Shows the category's items in the grid, or hides the grid on a second tap. */
	private void showGrid(int position) {
		if (isGridViewVisible && position == oldShowTypePosition) {
			isGridViewVisible = false;
			adapter.click();
		} else {
			MKTypeBtnAdapter items = new MKTypeBtnAdapter(BaseApplication.type_icons.get(BaseApplication.currentCategory[position]));
			for (Button button : items.getButtons()) {
				button.setScale(Math.min(1, 120f / Math.max(button.getWidth(), button.getHeight())));
			}
			mGridView.setAdapter(items);
			isGridViewVisible = true;
			adapter.select(position);
		}
		mGridView.setPosition(gridviewBg.getPositionX() + gridviewBg.getWidth() / 2, gridviewBg.getPositionY() + gridviewBg.getHeight() / 2);
		mGridView.setVisible(isGridViewVisible);
		currentTypePosition = position;
		oldShowTypePosition = position;
		clickListView(position);
	}

	/** Moves the ad-aware sprites above the banner while ads show. */
	public void showADs() {
		if (InAppBilling.isShowADs()) {
			AdSpritePositionManager.getInstance().updateAdSpritePosition();
		}
	}

	@Override
	protected void destory() {
		AdSpritePositionManager.getInstance().removAdSprite(resetButton);
	}

	public abstract void clickListView(int position);

	public abstract void onGridViweItemClick(int position, String categoriesName);

	public abstract void next();

	public abstract void btn_reset();

	public abstract void screenShotToNext(Bitmap bmp);

	public abstract void gotoShop();
}
