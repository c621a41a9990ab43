// Framework replacement: the shop: a tap on an item buys its package through InAppBilling; back closes it.
package com.make.framework.layers;

import android.view.MotionEvent;

import com.make.framework.app.iap.InAppBilling;
import com.make.framework.widget.MKDialogFactory;
import com.make.framework.widget.MKScrollView;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public abstract class BaseShopLayer extends BaseLayer implements MKScrollView.MKOnViewItemClick {
	protected Button btnOk;
	protected String[] packagePurchaseInfo, showPackageNames;

	public BaseShopLayer() {
		btnOk = Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().getOkPath())), null, null, null);
		setTouchEnabled(true);
		resume(true);
	}

	@Override
	public void onItemClick(int position, Button convertView) {
		InAppBilling.getInstance().purchase(showPackageNames[position]);
	}

	/** The shop covers the screen: it takes the touches no button of its own took. */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onBack() {
		getParent().removeChild(this, true);
		destory();
		return true;
	}
}
