/*
 * Builds the store screen: a background, back and restore buttons, a logo and, optionally, a
 * vertical scrolling list of purchasable packs. Most purchase behaviour comes from BaseShopLayer.
 * This class supplies the item images, the pack descriptions loaded in initNecessaryInfo, list
 * refresh after a successful purchase, and a restore action guarded by a network check and a
 * one-shot flag. The scroll callbacks are empty apart from forwarding the child-not-visible event
 * to the list.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import com.zalranex.android_make_friednoodleskf.R;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewManager;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.layers.BaseHomeLayer;
import com.make.framework.layers.BaseShopLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.util.Utils;
import com.make.framework.widget.MKDialogFactory;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKShopAdapter;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;

public class ShopLayer extends BaseShopLayer implements
		ScrollableLayer.IScrollableLayerCallback {

	private MKListView shopList;
	// 滚动列表adapter
	private MKShopAdapter adapter;
	/**
	 * Guards against repeated restore requests. Once it is set, further taps on restore return
	 * early unless the restore branch below clears it again.
	 */
	private boolean isRestoreClicked = false;
	public Button backSprite;
	public Button mBtnRestore;
	public MKSprite logoSprite;
	/**
	 * Images for list items that are enabled. Index i here pairs with index i in disabledr, so
	 * both arrays must keep the same order and length (six each).
	 */
	public String[] normaldr = { "images/homeUI/ui04_btn_coolchineseciikin.png",
			"images/homeUI/ui04_crazycookies.png",
			"images/homeUI/ui04_funkyfun_fly.png",
			"images/homeUI/ui04_rockinrice_noodles.png",
			"images/homeUI/ui04_btn_tasty.png",
			"images/homeUI/ui04_btn_sparkly.png" };
	/**
	 * Images for the same items in their disabled state, used by the adapter alongside normaldr.
	 */
	public String[] disabledr = {
			"images/homeUI/ui04_btn_coolchineseciikin2.png",
			"images/homeUI/ui04_crazycookies2.png",
			"images/homeUI/ui04_funkyfun_fly2.png",
			"images/homeUI/ui04_rockinrice_noodles2.png",
			"images/homeUI/ui04_tasty2.png",
			"images/homeUI/ui04_btn_sparkly2.png" };

	/**
	 * The dialog labels are created before any button exists because doRestore's dialog uses
	 * labelOk. When is is false, only the static sprites are built and adapter and shopList stay
	 * null.
	 */
	public ShopLayer(boolean is) {
		labelOk = Label.make(context.getString(R.string.alert_dialog_yes), 40);
		labelCancel = Label.make(context.getString(R.string.alert_dialog_no),
				40);
		initSprite();
		if (is) {
			initView();
		}
	}

	private void initSprite() {
		MKSprite background = (MKSprite) new MKSprite(mTextureManagerUtil.createTexture(
				"images/background/bg10.jpg", null)).autoRelease();
		background.setAnchor(0.5f, 0.5f);
		background.setPosition(400f, 240f);
		addChild(background, 0);
		// The button's selector names onBack, so a tap runs the same path as the hardware back
		// key.
		backSprite = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_back.png", null)), null, null, null, this, "onBack");
		backSprite.setPosition(70f, 440f);
		addChild(backSprite, 5);
		mBtnRestore = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/framework/btn_restore.png", null)), null, null, null, this, "doRestore");
		mBtnRestore.setPosition(720f, 440f);
		addChild(mBtnRestore, 5);

		logoSprite = new MKSprite(mTextureManagerUtil.createTexture(
				"images/homeUI/ui04_wa960.png", null));
		logoSprite.setPosition(400f, 420f);
		addChild(logoSprite, 5);
	}
	/**
	 * Public flag, read or set outside the code shown here.
	 */
	public boolean issingle = false;
	public void initView() {
		// The adapter turns the two image arrays into list rows. It is kept in a field so
		// IAB_Succeeded can refresh it.
		adapter = new MKShopAdapter(normaldr, disabledr);
		shopList = (MKListView) new MKListView().autoRelease(true);
		shopList.setRelativeAnchorPoint(true);
		shopList.setAnchor(0.5f, 0.5f);
		// Anchored at its centre, so the 800 by 355 list spans y from roughly 0 to 355, below the
		// buttons and logo at y 420 to 440.
		shopList.setPosition(400f, 177f);
		shopList.setContentSize(800f, 355f);
		shopList.setSpace(0f);
		shopList.setVertical(true);
		shopList.setAdapter(adapter);
		shopList.setOnVewItemClick(this);
		shopList.setCallback(this);
		addChild(shopList, 2);
	}

	public void doRestore() {
		// Without a network connection it only shows an OK dialog and returns, leaving the flag
		// untouched so the user can retry.
		if (!Utils.checkNetwork(context)) {
			Dialog d = MKDialogFactory.getInstance().createDialog(null,
					context.getString(R.string.str_networkclose));
			d.addButton(btnOk, labelOk, null);
			d.show(true);
			return;
		} else {
			if (!isRestoreClicked) {
				isRestoreClicked = true;
				// The home layer's static flag is set at the same time, so code outside this layer
				// can see that a restore was requested.
				BaseHomeLayer.isRestoreClicked = true;
			} else {
				return;
			}

		}
		// Both platform values start the same restore. Only value 33 clears the local flag
		// afterwards, so with 32 a second tap does nothing.
		if (BaseApplication.PLATFORM == 32) {

			InAppBilling.getInstance().restore(false);

		} else if (BaseApplication.PLATFORM == 33) {

			InAppBilling.getInstance().restore(false);
			isRestoreClicked = false;
		}
	}

	@Override
	public void IAB_Succeeded() {
		// 购买成功后刷新列表
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void destory() {
	}

	@Override
	public void resume(boolean isJumptoTarget) {
		super.resume(isJumptoTarget);
		// Each time the layer resumes, the advertising view is hidden after the base resume runs.
		MoPubViewManager.getInstance().hideAd();		
	}

	@Override
	public boolean onBack() {
		return super.onBack();
	}

	@Override
	public void onEndFling(int layerPointer) {
	}

	@Override
	public void onScrollOffsetChanged(int layerPointer) {
	}

	@Override
	public void onScrollableChildNotVisible(int layerPointer, int childPointer) {
		// Forwards the engine's visibility notice so the list can handle rows scrolled out of
		// view.
		shopList.onScrollableChildNotVisible(layerPointer, childPointer);
	}

	@Override
	public void onStartFling(int layerPointer) {
	}

	@Override
	public void onItemClick(int position, Button convertView) {
		super.onItemClick(position, convertView);
	}

	@Override
	public void initNecessaryInfo() {
		// Loads the pack descriptions and display names from string-array resources into fields
		// inherited from the base shop layer.
		packagePurchaseInfo = Director.getInstance().getContext().getResources().getStringArray(R.array.DescribeInfo);
		showPackageNames = Director.getInstance().getContext().getResources().getStringArray(R.array.showPacakgeNames);
	}

}
