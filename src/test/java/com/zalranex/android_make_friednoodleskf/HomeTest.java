/*
 * Checks what launch leaves ready: three icons per decoration category in
 * ChineseApplication.type_icons, the third being that category's image 2, and the home background
 * and five buttons visible.
 */
package com.zalranex.android_make_friednoodleskf;

import com.wiyun.engine.opengl.Texture2D;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class HomeTest extends GameTestBase {
	@Test
	public void launchLoadsTheCategoryIconsAndShowsTheHomeButtons() {
		for (String category : new String[]{"bowl", "chopstick", "drink", "meat"}) {
			List<Texture2D> icons = ChineseApplication.type_icons.get(category);
			assertEquals(3, icons.size());
			assertEquals("images/" + category + "/" + category + "2.png", icons.get(2).getPath());
		}
		assertNotNull(shown("start_800.jpg"));
		for (String button : new String[]{"btn_start.png", "btn_setting.png", "btn_favorite.png", "btn_restore.png", "btn_shop.png"}) {
			assertNotNull(button, shown(button));
		}
	}
}
