// Engine stand-in (WiEngine cannot be had): pages side by side; a drag moves them, release settles on the nearest.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class PageControl extends Node {
	public interface IPageControlCallback {
		void onPageChanged(int pageControlPointer, int index);

		void onPageClicked(int pageControlPointer, int index);

		void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset);
	}

	private final List<Node> pages = new ArrayList<Node>();
	private IPageControlCallback callback;
	private float spacing, offset, startX;
	private int current;
	private boolean moved;

	private PageControl() {
		setTouchEnabled(true);
	}

	public static PageControl make() {
		return new PageControl();
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
	}

	public void setInitialPage(int index) {
		current = index;
		layout();
	}

	public void addPage(Node page) {
		pages.add(page);
		addChild(page, 1);
		layout();
	}

	public void removePageAt(int index) {
		removeChild(pages.remove(index), true);
		layout();
	}

	/** Settles on the page (the nearest existing one) and reports it. */
	public void gotoPage(int index, float seconds) {
		if (!pages.isEmpty()) {
			current = Math.max(0, Math.min(pages.size() - 1, index));
			// The seconds argument is ignored in this stub, which jumps straight to the page,
			// whereas WiEngine's PageControl slides to it over that time.
			offset = 0;
			layout();
			callback.onPageChanged(getPointer(), current);
		}
	}

	/** Places the pages and reports each one's offset from the centre. */
	private void layout() {
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).setPosition(width / 2 + (i - current) * (pages.get(0).getWidth() + spacing) + offset, height / 2);
			callback.onPagePositionChanged(getPointer(), pages.get(i).getPointer(), pages.get(i).getPositionX() - width / 2);
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		startX = event.getX();
		moved = false;
		return !pages.isEmpty() && hitTest(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		follow(event);
		return true;
	}

	private void follow(MotionEvent event) {
		offset = event.getX() - startX;
		moved |= Math.abs(offset) > 10;
		layout();
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		follow(event);
		if (moved) {
			gotoPage(Math.round(current - offset / (pages.get(0).getWidth() + spacing)), 0.2f);
		} else {
			offset = 0;
			layout();
			callback.onPageClicked(getPointer(), current);
		}
		return true;
	}
}
