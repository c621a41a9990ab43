/*
 * Plays the decoration screen reached by cookToDecoration and the eat screen after it. pick opens
 * a category by its y in the left column at x 78 and takes the grid's middle cell, which swaps the
 * bowl or chopsticks or adds meat; next at (750,220) moves the food node onto RiceEatLayer and
 * back at (80,40) returns it. The eat screen's share, album and favourite buttons are checked
 * through the started chooser Intent, the dialogs and the favourite folder.
 */
package com.zalranex.android_make_friednoodleskf;

import android.content.Intent;

import com.make.framework.layers.BaseFavoriteLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.zalranex.android_make_friednoodleskf_layer.NoodlesDecorationLayer;
import com.zalranex.android_make_friednoodleskf_layer.RiceEatLayer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DecorationEatTest extends GameTestBase {
	/**
	 * Category y positions in the left column.
	 */
	private static final float BOWL = 405, CHOPSTICK = 295, MEAT = 75;

	/** Taps the category, then its middle item in the grid. */
	private static void pick(float category) throws InterruptedException {
		tap(78, category);
		tap(190, 240);
	}

	private static void toEat() throws InterruptedException {
		cookToDecoration();
		pick(BOWL);
		tap(750, 220);
	}

	@Test
	public void categoryTapShowsTheGridAndASecondTapHidesIt() throws Exception {
		cookToDecoration();
		// bowl2 is the default; opening the category highlights its button and lists bowl1.
		assertNotNull(shown("bowl/bowl2.png"));
		assertNotNull(shown("ui02_bowl.png"));
		tap(78, BOWL);
		assertNotNull(shown("grid_bg.png"));
		assertNotNull(shown("ui02_bowl_h.png"));
		assertNotNull(shown("bowl/bowl1.png"));
		tap(78, BOWL);
		assertNull(shown("grid_bg.png"));
		assertNull(shown("bowl/bowl1.png"));
	}

	@Test
	public void picksRetextureTheBowlAndChopsticksAndAddDraggableMeat() throws Exception {
		cookToDecoration();
		// Next starts disabled, and a bowl pick enables it.
		assertFalse(shown("ui02_btn_next.png").getParent().isEnabled());
		pick(BOWL);
		assertEquals(450, shown("bowl/bowl1.png").getPositionX(), 0);
		assertNull(shown("grid_bg.png"));
		assertTrue(shown("ui02_btn_next.png").getParent().isEnabled());
		pick(CHOPSTICK);
		// A second chopstick pick, from the cell at (190,110), replaces chopstick1 with chopstick2
		// at x 700.
		tap(78, CHOPSTICK);
		tap(190, 110);
		assertNull(shown("chopstick/chopstick1.png"));
		assertEquals(700, shown("chopstick/chopstick2.png").getPositionX(), 0);
		pick(MEAT);
		Sprite meat = shown("meat/meat1.png");
		assertTrue(meat.getParent() instanceof Sprite);
		// Meat is added under a sprite, so (720,280) is in that sprite's space after a drag from
		// (450,250) to (790,470) in base coordinates.
		drag(450, 250, 790, 470);
		assertEquals(720, meat.getPositionX(), 0);
		assertEquals(280, meat.getPositionY(), 0);
	}

	@Test
	public void resetPutsTheBowlBackAndDropsTheToppings() throws Exception {
		cookToDecoration();
		pick(BOWL);
		pick(CHOPSTICK);
		pick(MEAT);
		tapOn("ui02_btn_reset.png");
		assertTrue(dialogText().startsWith(str(R.string.reset_title)));
		answerDialog(true);
		// Reset brings back bowl2 and drops the meat and chopsticks but keeps the cooked noodle
		// and beef.
		assertNotNull(shown("bowl/bowl2.png"));
		assertNull(shown("meat/meat1.png"));
		assertNull(shown("chopstick/chopstick1.png"));
		assertNotNull(shown("noodle0_inbowl.png"));
		assertNotNull(shown("beef_2.png"));
	}

	@Test
	public void nextPutsTheEatScreenOnTopWithTheFood() throws Exception {
		cookToDecoration();
		Node decoration = top();
		pick(CHOPSTICK);
		// Next moves this same node onto the eat layer, so assertSame on its parent holds.
		Node food = shown("noodle0_inbowl.png").getParent();
		tap(750, 220);
		assertTrue(top() instanceof RiceEatLayer);
		// The decoration layer stays below, only hidden.
		assertFalse(decoration.isVisible());
		assertSame(top(), food.getParent());
		assertNotNull(shown("bowl/bowl2.png"));
		assertNotNull(shown("chopstick/chopstick1.png"));
		assertNotNull(shown("ui02_tte.png"));
	}

	@Test
	public void eachTouchBitesTheFood() throws Exception {
		toEat();
		Node food = shown("noodle0_inbowl.png").getParent();
		int played = soundsPlayed();
		// A touch plays one sound and leaves eat.png in the food node at the touch point, within
		// half a unit.
		tap(450, 250);
		assertEquals(played + 1, soundsPlayed());
		Sprite bite = shown("homeUI/eat.png");
		assertSame(food, bite.getParent());
		assertEquals(450, bite.getPositionX(), 0.5);
		assertEquals(250, bite.getPositionY(), 0.5);
	}

	@Test
	public void shareOffersTheScreenshotAndWaitsHalfASecond() throws Exception {
		toEat();
		// Share at (80,440) disables itself and is enabled again within 0.6 s.
		tap(80, 440);
		Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(str(R.string.email_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(str(R.string.email_content), send.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertFalse(shown("btn_share.png").getParent().isEnabled());
		run(0.6f);
		assertTrue(shown("btn_share.png").getParent().isEnabled());
	}

	@Test
	public void albumAndFavouriteSaveTheScreenshot() throws Exception {
		toEat();
		// (230,440) saves to the album and (380,440) adds a favourite, which writes exactly one
		// file.
		tap(230, 440);
		assertTrue(dialogText().startsWith(str(R.string.save_ok)));
		answerDialog(true);
		tap(380, 440);
		assertTrue(dialogText().startsWith(str(R.string.add_favorite_ok)));
		assertEquals(1, BaseFavoriteLayer.getFavoriteDir(controller.get()).list().length);
	}

	@Test
	public void backTakesTheEatScreenOffAndTheDecorationGetsItsFoodBack() throws Exception {
		toEat();
		tap(450, 250);
		int played = soundsPlayed();
		// Back plays one sound; the food, its bite and bowl1 return to the decoration layer with
		// no grid open.
		tap(80, 40);
		assertEquals(played + 1, soundsPlayed());
		assertTrue(top() instanceof NoodlesDecorationLayer);
		assertSame(top(), shown("noodle0_inbowl.png").getParent().getParent());
		assertNotNull(shown("homeUI/eat.png"));
		assertNull(shown("grid_bg.png"));
		assertNotNull(shown("bowl/bowl1.png"));
	}
}
