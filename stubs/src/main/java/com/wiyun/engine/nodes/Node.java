// Engine stand-in (WiEngine cannot be had): a node of the scene graph; nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
	private static final Map<Integer, Node> pointers = new HashMap<Integer, Node>();
	private static int lastPointer;
	private int pointer;
	protected Node parent;
	protected final List<Node> children = new ArrayList<Node>();
	protected float x, y, anchorX = 0.5f, anchorY = 0.5f, width, height, scale = 1, rotation;
	protected boolean relativeAnchorPoint, visible = true, enabled = true, touchEnabled;
	protected int zOrder, tag, touchPriority;

	public static Node from(int pointer) {
		return pointers.get(pointer);
	}

	/**
	 * Here a pointer is a counter, handed out from 1 on the first call and kept in the static map;
	 * in WiEngine a node's pointer is the address of its native object.
	 */
	public int getPointer() {
		if (pointer == 0) {
			pointer = ++lastPointer;
			pointers.put(pointer, this);
		}
		return pointer;
	}

	public void addChild(Node child) {
		addChild(child, child.zOrder);
	}

	/** Children stay ordered by z; among equal z the later one is on top. */
	public void addChild(Node child, int z) {
		if (child.parent != null) {
			child.parent.removeChild(child, false);
		}
		child.zOrder = z;
		child.parent = this;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) {
			i--;
		}
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup) {
				child.cleanup();
			}
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node child : new ArrayList<Node>(children)) {
			removeChild(child, cleanup);
		}
	}

	private void cleanup() {
		stopAllActions();
		for (Node child : children) {
			child.cleanup();
		}
	}

	public List<Node> getChildren() {
		return children;
	}

	public Node getParent() {
		return parent;
	}

	public void setZOrder(int z) {
		if (parent != null) {
			parent.addChild(this, z);
		} else {
			zOrder = z;
		}
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setRelativeAnchorPoint(boolean relative) {
		relativeAnchorPoint = relative;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float s) {
		scale = s;
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setTag(int t) {
		tag = t;
	}

	public int getTag() {
		return tag;
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setTouchEnabled(boolean e) {
		touchEnabled = e;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setTouchPriority(int p) {
		touchPriority = p;
	}

	public int getTouchPriority() {
		return touchPriority;
	}

	public void runAction(Action action) {
		action.start(this);
	}

	public void runActionForever(Action action) {
		action.setRepeatForever();
		action.start(this);
	}

	/** Stops this node's running actions; each one's onStop is called at once. */
	public void stopAllActions() {
		Director.getInstance().stopActions(this);
	}

	/**
	 * Both autoRelease calls do nothing in this stub and just return the node; in WiEngine they
	 * hand the native object to the engine's autorelease pool.
	 */
	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean b) {
		return this;
	}

	public float getScale() {
		return scale;
	}

	/** The scale of the node on the screen: its own times its parents'. */
	public float getWorldScale() {
		return (parent == null ? 1 : parent.getWorldScale()) * scale;
	}

	/** World x of the node's lower-left corner. */
	public float getWorldX() {
		float x0 = parent == null ? x : parent.getWorldX() + x * parent.getWorldScale();
		return x0 - (relativeAnchorPoint ? anchorX * width * getWorldScale() : 0);
	}

	public float getWorldY() {
		float y0 = parent == null ? y : parent.getWorldY() + y * parent.getWorldScale();
		return y0 - (relativeAnchorPoint ? anchorY * height * getWorldScale() : 0);
	}

	public WYRect getBoundingBoxRelativeToWorld() {
		return WYRect.make(getWorldX(), getWorldY(), width * getWorldScale(), height * getWorldScale());
	}

	protected boolean hitTest(MotionEvent e) {
		return getBoundingBoxRelativeToWorld().containsPoint(e.getX(), e.getY());
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}
}
