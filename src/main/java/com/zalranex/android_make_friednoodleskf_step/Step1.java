/*
 * Base for these step layers, holding the image path prefix, the list that collects textures made
 * through mTextureManagerUtil, the pan-based drag bound and a resume flag.
 */
package com.zalranex.android_make_friednoodleskf_step;

import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class Step1 extends StepLayer {
	protected String PATH = "images/indgredients/";
	protected ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	protected WYRect limitRect = null;
	protected boolean isresume = true;

	public Step1(BaseOperateLayer operateParent) {
		super(operateParent);
	}

	/**
	 * Does nothing, so subclasses that call super.End() get no cleanup from this level.
	 */
	@Override
	public void End() {
		
	}
}
