// Framework replacement: one purchase, as the billing answers it.
package com.common.android;

public class PurchaseBean {
	public final String productId;

	public PurchaseBean(String productId) {
		this.productId = productId;
	}
}
