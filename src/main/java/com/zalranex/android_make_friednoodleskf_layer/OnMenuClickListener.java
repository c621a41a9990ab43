/*
 * Callback for a click on a menu entry, given the entry's position.
 */
package com.zalranex.android_make_friednoodleskf_layer;

public interface OnMenuClickListener {
	//menu点击事件
				public void onMenuClick(int position);
}
