/*
 * Writes PNG files into the favourite folder and opens the favourites screen from home at
 * (100,60), then checks its pages, delete button and exits. Pages are the children of
 * fav_item_bg.png's parent, with one extra child besides them, and the centred page has scale 1.2
 * while the rest have 1.
 */
package com.zalranex.android_make_friednoodleskf;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.make.framework.layers.BaseFavoriteLayer;
import com.wiyun.engine.nodes.Node;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewFull;
import com.zalranex.android_make_friednoodleskf_layer.FavoriteLayer;
import com.zalranex.android_make_friednoodleskf_layer.HomeLayer;

import host.Start;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FavoriteTest extends GameTestBase {
	private File dir;

	/** Saves favourites as the eat screen does, then opens the favourites screen. */
	private void open(int favourites) throws Exception {
		// Kept in the field so the delete checks can count the files left in it.
		dir = BaseFavoriteLayer.getFavoriteDir(controller.get());
		dir.mkdirs();
		for (int i = 0; i < favourites; i++) {
			// Two favourites give 1000.png at 200x100 and 1001.png at 300x100.
			try (OutputStream out = new FileOutputStream(new File(dir, (1000 + i) + ".png"))) {
				Bitmap.createBitmap(200 + 100 * i, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		tap(100, 60);
	}

	private static Node page(int index) {
		return shown("fav_item_bg.png").getParent().getChildren().get(index);
	}

	@Test
	public void withNoFavouritesTheDeleteButtonIsHidden() throws Exception {
		open(0);
		assertTrue(top() instanceof FavoriteLayer);
		assertNull(shown("fav_item_bg.png"));
		assertNull(shown("ui02_btn_close.png"));
	}

	@Test
	public void pagesScaleByTheirDistanceFromTheCentreAndSettleOnTheNearest() throws Exception {
		open(2);
		assertEquals(2, shown("fav_item_bg.png").getParent().getChildren().size() - 1);
		assertEquals(1.2f, page(0).getScale(), 0.01);
		assertEquals(1f, page(1).getScale(), 0.01);
		assertNotNull(shown("ui02_btn_close.png"));
		// A held 50-unit move left scales page 0 down to 1.1 and hides delete; release settles
		// back on page 0.
		Start.touch(MotionEvent.ACTION_DOWN, 400, 220);
		Start.touch(MotionEvent.ACTION_MOVE, 350, 220);
		assertNull(shown("ui02_btn_close.png"));
		assertEquals(1.1f, page(0).getScale(), 0.01);
		assertEquals(1f, page(1).getScale(), 0.01);
		Start.touch(MotionEvent.ACTION_UP, 350, 220);
		assertNotNull(shown("ui02_btn_close.png"));
		assertEquals(0, get(top(), "currentPicIndex"));
		assertEquals(1.2f, page(0).getScale(), 0.01);
		// A 300-unit drag left settles on page 1, which takes scale 1.2.
		drag(400, 220, 100, 220);
		assertEquals(1, get(top(), "currentPicIndex"));
		assertEquals(1.2f, page(1).getScale(), 0.01);
		assertEquals(1f, page(0).getScale(), 0.01);
	}

	@Test
	public void deleteAsksThenRemovesThatFavourite() throws Exception {
		open(2);
		drag(400, 220, 100, 220);
		// (620,378) deletes the centred page after a dialog; cancelling keeps both files.
		tap(620, 378);
		assertTrue(dialogText().contains(str(R.string.delete_fav_content)));
		assertTrue(dialogText().startsWith(str(com.make.framework.R.string.menu_item_delete)));
		answerDialog(false);
		assertEquals(2, dir.list().length);
		int played = soundsPlayed();
		tap(620, 378);
		answerDialog(true);
		assertEquals(played + 1, soundsPlayed());
		// Page 1, 1001.png, was centred, so 1000.png remains; deleting it too empties the folder
		// and hides delete.
		assertEquals("1000.png", dir.list()[0]);
		assertEquals(1, shown("fav_item_bg.png").getParent().getChildren().size() - 1);
		assertNotNull(shown("ui02_btn_close.png"));
		tap(620, 378);
		answerDialog(true);
		assertEquals(0, dir.list().length);
		assertNull(shown("ui02_btn_close.png"));
	}

	@Test
	public void backButtonAndBackKeyReturnHomeWithNoInterstitial() throws Exception {
		run(2);
		// Held before opening favourites; leaving by the button at (70,445) or by back must not
		// replace it or finish the activity.
		Object interstitial = MoPubViewFull.getInstance().getMopubInterstitial();
		open(1);
		tap(70, 445);
		assertTrue(top() instanceof HomeLayer);
		tap(100, 60);
		back();
		assertTrue(top() instanceof HomeLayer);
		run(1);
		assertSame(interstitial, MoPubViewFull.getInstance().getMopubInterstitial());
		assertFalse(controller.get().isFinishing());
	}
}
