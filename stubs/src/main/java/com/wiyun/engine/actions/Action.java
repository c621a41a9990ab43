// Engine stand-in (WiEngine cannot be had): an action run on the Director's clock.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int tag);

		void onStop(int tag);

		void onUpdate(int tag, float progress);
	}

	private Callback callback;
	private boolean forever;
	private float elapsed;
	protected Node target;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void setRepeatForever() {
		forever = true;
	}

	public Node getTarget() {
		return target;
	}

	protected abstract float getDuration();

	/** Shows the state at progress t, from 0 to 1. */
	protected void update(float t) {
	}

	protected void finish() {
	}

	public void start(Node target) {
		this.target = target;
		elapsed = 0;
		update(0);
		Director.getInstance().addAction(this);
		if (callback != null) {
			callback.onStart(0);
		}
	}

	/** Advances by dt seconds; returns true when the action has ended. */
	public boolean step(float dt) {
		elapsed += dt;
		if (forever && elapsed >= getDuration()) {
			elapsed %= getDuration();
		}
		float t = Math.min(1, elapsed / getDuration());
		update(t);
		if (callback != null) {
			callback.onUpdate(0, t);
		}
		return t >= 1;
	}

	/** Ends the action: its final state, then onStop. */
	public void stop() {
		finish();
		if (callback != null) {
			callback.onStop(0);
		}
	}
}
