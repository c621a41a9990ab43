// Framework replacement: the shop's items; a bought package shows its disabled image and can't be tapped.
package com.make.framework.widget;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.iap.InAppBilling;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;

public class MKShopAdapter extends MKTypeBtnAdapter {
	public MKShopAdapter(String[] normalImages, String[] disabledImages) {
		super(textures(normalImages), textures(disabledImages));
		notifyDataSetChanged();
	}

	@Override
	protected Button makeButton(int position) {
		return Button.make(Sprite.make(normal.get(position)), null, Sprite.make(other.get(position)), null);
	}

	public void notifyDataSetChanged() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setEnabled(!InAppBilling.getInstance().isPurchased(BaseActivity.showPackageNames[i]));
		}
	}
}
