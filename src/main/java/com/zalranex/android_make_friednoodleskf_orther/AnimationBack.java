/*
 * Implements the engine's action callback with empty start, stop and update handlers, reacting to
 * nothing.
 */
package com.zalranex.android_make_friednoodleskf_orther;

import com.wiyun.engine.actions.Action;

public  class AnimationBack implements Action.Callback
{
	@Override
	public void onStart(int tag)
	{	
	}
	
	@Override
	public void onStop(int tag)
	{	
	}
	
	@Override
	public void onUpdate(int tag, float progress)
	{
	}
}
