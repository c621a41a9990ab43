// Engine stand-in (WiEngine cannot be had): an action that only waits.
package com.wiyun.engine.actions;

public class DelayTime extends Action {
	private final float seconds;

	private DelayTime(float seconds) {
		this.seconds = seconds;
	}

	public static DelayTime make(float seconds) {
		return new DelayTime(seconds);
	}

	@Override
	protected float getDuration() {
		return seconds;
	}
}
