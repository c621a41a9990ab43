// Framework replacement: lays an adapter's item buttons in a row or a column and reports taps while enabled.
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;

import java.util.List;

public class MKListView extends MKScrollView {
	private MKOnViewItemClick itemClick;
	private boolean horizontal, sized;
	private float space, leftMargin, rightMargin;

	public MKListView() {
		setContentSize(0, 0);
	}

	@Override
	public void setContentSize(float w, float h) {
		super.setContentSize(w, h);
		sized = w > 0;
	}

	public void setSize(float w, float h) {
		setContentSize(w, h);
	}

	public void setSpace(float space) {
		this.space = space;
	}

	public void setLeftMargin(float margin) {
		leftMargin = margin;
	}

	public void setRightMargin(float margin) {
		rightMargin = margin;
	}

	public void setHorizontal(boolean h) {
		horizontal = h;
	}

	public void setVertical(boolean v) {
		horizontal = !v;
	}

	public void setOnVewItemClick(MKOnViewItemClick itemClick) {
		this.itemClick = itemClick;
	}

	public void onScrollableChildNotVisible(int layerPointer, int childPointer) {
	}

	public void setAdapter(MKTypeBtnAdapter adapter) {
		removeAllChildren(false);
		List<Button> buttons = adapter.getButtons();
		float length = leftMargin + rightMargin + space * (buttons.size() - 1), across = 0;
		for (int i = 0; i < buttons.size(); i++) {
			final int position = i;
			final Button button = buttons.get(i);
			length += (horizontal ? button.getWidth() : button.getHeight()) * button.getScale();
			across = Math.max(across, (horizontal ? button.getHeight() : button.getWidth()) * button.getScale());
			button.setClickListener(new Runnable() {
				@Override
				public void run() {
					if (isEnabled() && itemClick != null) {
						itemClick.onItemClick(position, button);
					}
				}
			});
			addChild(button);
		}
		if (!sized) {
			super.setContentSize(horizontal ? length : across, horizontal ? across : length);
		}
		float at = leftMargin;
		for (Button button : buttons) {
			if (horizontal) {
				button.setPosition(at + button.getWidth() * button.getScale() / 2, getHeight() / 2);
				at += button.getWidth() * button.getScale() + space;
			} else {
				button.setPosition(getWidth() / 2, getHeight() - at - button.getHeight() * button.getScale() / 2);
				at += button.getHeight() * button.getScale() + space;
			}
		}
	}
}
