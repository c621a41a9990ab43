// Framework replacement: the base of the framework's lists, with their item click listener.
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ScrollableLayer;

public class MKScrollView extends ScrollableLayer {
	public interface MKOnViewItemClick {
		void onItemClick(int position, Button convertView);
	}
}
