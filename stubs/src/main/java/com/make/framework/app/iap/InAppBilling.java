// Billing stand-in (no store here): answers unpaid; only a test's own call may set a purchase.
package com.make.framework.app.iap;

import android.os.Handler;
import android.os.Looper;

import com.common.android.PurchaseBean;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.layers.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class InAppBilling {
	private static final InAppBilling instance = new InAppBilling();
	private final List<String> purchased = new ArrayList<String>();
	private String publicKey;

	public static InAppBilling getInstance() {
		return instance;
	}

	/** Ads show until something is bought. */
	public static boolean isShowADs() {
		return instance.purchased.isEmpty();
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public boolean isPurchased(String packageName) {
		return purchased.contains(packageName);
	}

	/** The store stand-in answers unpaid: nothing is bought. */
	public void purchase(String packageName) {
	}

	/** Answers, on the main thread, to the layers on screen with what has been bought. */
	public void restore(boolean debug) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				List<PurchaseBean> list = new ArrayList<PurchaseBean>();
				for (String packageName : purchased) {
					list.add(new PurchaseBean(packageName));
				}
				for (BaseLayer layer : BaseActivity.getLayersOnScreen()) {
					layer.Query_Succeeded(list);
				}
			}
		});
	}

	/** For tests only: sets or clears a purchase, and tells the layers on screen. */
	public void setPurchased(String packageName, boolean bought) {
		purchased.remove(packageName);
		if (bought) {
			purchased.add(packageName);
			for (BaseLayer layer : BaseActivity.getLayersOnScreen()) {
				layer.IAB_Succeeded();
			}
		}
	}
}
