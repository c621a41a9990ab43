// Engine stand-in (WiEngine cannot be had): a tap inside it while enabled calls target.selector() (or its listener).
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;

import java.lang.reflect.InvocationTargetException;

public class Button extends Node {
	private final Node normal, disabled;
	private final Object target;
	private final String selector;
	private Runnable listener;

	private Button(Node normal, Node disabled, Object target, String selector) {
		this.normal = normal;
		this.disabled = disabled;
		this.target = target;
		this.selector = selector;
		setRelativeAnchorPoint(true);
		setTouchEnabled(true);
		setContentSize(normal.getWidth(), normal.getHeight());
		addState(normal);
		if (disabled != null) {
			addState(disabled);
			disabled.setVisible(false);
		}
	}

	private void addState(Node state) {
		state.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(state);
	}

	public static Button make(Node normal, Node selected, Node disabled, Node focused) {
		return new Button(normal, disabled, null, null);
	}

	public static Button make(Node normal, Node selected, Node disabled, Node focused, Object target, String selector) {
		return new Button(normal, disabled, target, selector);
	}

	/**
	 * Only the normal sprite's texture changes in this stub; the selected, disabled and focused
	 * textures are ignored, whereas WiEngine's Button sets each state's texture.
	 */
	public void setTexture(Texture2D normal, Texture2D selected, Texture2D disabled, Texture2D focused) {
		((Sprite) this.normal).setTexture(normal);
	}

	public void setClickListener(Runnable listener) {
		this.listener = listener;
	}

	@Override
	public void setEnabled(boolean e) {
		super.setEnabled(e);
		if (disabled != null) {
			disabled.setVisible(!e);
			normal.setVisible(e);
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return isEnabled() && hitTest(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (isEnabled() && hitTest(event)) {
			click();
		}
		return true;
	}

	private void click() {
		if (listener != null) {
			listener.run();
		} else if (target != null) {
			try {
				target.getClass().getMethod(selector).invoke(target);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("no selector " + selector, e);
			}
		}
	}
}
