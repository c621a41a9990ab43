/*
 * Plays the two cooking steps on OperateLayr with taps at base coordinates: step one boils the
 * tapped noodle, step two fries a topping, and next moves on each time, finally to
 * NoodlesDecorationLayer. Reset, the back-key restart dialog and pause are checked against the
 * step's zhaMusic player and its mListView, both read by reflection.
 */
package com.zalranex.android_make_friednoodleskf;

import com.make.framework.layers.BaseOperateLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.zalranex.android_make_friednoodleskf_layer.HomeLayer;
import com.zalranex.android_make_friednoodleskf_layer.NoodlesDecorationLayer;
import com.zalranex.android_make_friednoodleskf_layer.OperateLayr;
import com.zalranex.android_make_friednoodleskf_step.NoodlesStep1;
import com.zalranex.android_make_friednoodleskf_step.NoodlesStep2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CookingTest extends GameTestBase {
	/**
	 * Null when the top layer holds neither step class.
	 */
	private static Node step() {
		for (Node node : top().getChildren()) {
			if (node instanceof NoodlesStep1 || node instanceof NoodlesStep2) {
				return node;
			}
		}
		return null;
	}

	private static boolean nextShown() {
		return ((BaseOperateLayer) top()).getBtn_next().isVisible();
	}

	/**
	 * Taps the noodle at (240,390), waits 3.5 s, past the point where next appears, then taps next
	 * at (750,240).
	 */
	private void toStep2() throws InterruptedException {
		tap(400, 150);
		tap(240, 390);
		run(3.5f);
		tap(750, 240);
	}

	@Test
	public void stepOneBoilsTheTappedNoodlesThenNextShowsStepTwo() throws Exception {
		tap(400, 150);
		assertTrue(top() instanceof OperateLayr);
		assertNotNull(shown("bg_1_800.jpg"));
		assertTrue(step() instanceof NoodlesStep1);
		assertNotNull(shown("fire0.png"));
		run(0.25f);
		assertNotNull(shown("fire1.png"));
		int played = soundsPlayed();
		// Tapping noodle 1 at (400,390) removes the icon row, shows noodle1_0 in the pot and plays
		// one sound; step two then gets mianindex 1.
		tap(400, 390);
		assertNull(shown("icon_noodle0.png"));
		assertNull(shown("icon_noodle2.png"));
		assertEquals(played + 1, soundsPlayed());
		assertNotNull(shown("noodle1_0.png"));
		run(1);
		assertNotNull(shown("noodle1_1.png"));
		// Next stays hidden 1 s into the boil and appears by 3.5 s.
		assertFalse(nextShown());
		run(2.5f);
		assertTrue(nextShown());
		tap(750, 240);
		assertTrue(step() instanceof NoodlesStep2);
		assertEquals(1, get(step(), "mianindex"));
		assertFalse(nextShown());
		assertEquals(played + 2, soundsPlayed());
	}

	@Test
	public void stepTwoFriesTheToppingThenNextShowsTheDecoration() throws Exception {
		toStep2();
		Object music = get(step(), "zhaMusic");
		tap(320, 410);
		assertTrue(playing(music));
		// Frying disables the topping list; reset enables it again.
		assertFalse(((Node) get(step(), "mListView")).isEnabled());
		assertNotNull(shown("carrots2_0.png"));
		run(3.5f);
		assertTrue(nextShown());
		tap(750, 240);
		assertTrue(top() instanceof NoodlesDecorationLayer);
		assertFalse(Director.getInstance().getRunningScene().getChildren().contains(step()));
		// The noodle at (240,390) and the topping at (320,410) give noodle0_inbowl and beef_2 in
		// the bowl.
		assertNotNull(shown("noodles/3/noodle0_inbowl.png"));
		assertNotNull(shown("noodles/3/beef_2.png"));
		assertFalse(playing(music));
	}

	@Test
	public void resetWhileFryingDoesNotMoveOn() throws Exception {
		toStep2();
		Node step = step();
		tap(320, 410);
		run(1);
		// Reset at (750,410), one second into the fry, stops zhaMusic and clears the frying
		// carrots.
		tap(750, 410);
		assertFalse(playing(get(step, "zhaMusic")));
		assertNull(shown("carrots2_0.png"));
		assertTrue(((Node) get(step, "mListView")).isEnabled());
		// Four seconds outlast the 3.5 s fry, so a hidden next button proves the reset cancelled
		// the pending finish; a new fry from (150,410) then shows it.
		run(4);
		assertFalse(nextShown());
		assertTrue(top() instanceof OperateLayr);
		tap(150, 410);
		run(3.5f);
		assertTrue(nextShown());
	}

	@Test
	public void resetBeforeAnyToppingThenFryingMovesOn() throws Exception {
		toStep2();
		tap(750, 410);
		tap(320, 410);
		run(3.5f);
		assertTrue(nextShown());
		tap(750, 240);
		assertTrue(top() instanceof NoodlesDecorationLayer);
	}

	@Test
	public void backAsksToRestartBackAgainClosesTheDialogAndOkGoesHome() throws Exception {
		tap(400, 150);
		back();
		assertTrue(dialogText().contains(str(R.string.restart_message)));
		// A second back dismisses the dialog without restarting.
		back();
		assertEquals("", dialogText());
		assertTrue(top() instanceof OperateLayr);
		back();
		answerDialog(true);
		assertTrue(top() instanceof HomeLayer);
	}

	@Test
	public void restartWhileFryingStopsTheFryMusic() throws Exception {
		toStep2();
		Object music = get(step(), "zhaMusic");
		tap(320, 410);
		back();
		answerDialog(true);
		assertTrue(top() instanceof HomeLayer);
		assertFalse(playing(music));
	}

	@Test
	public void pauseWhileFryingPausesTheFryMusicAndResumePlaysOn() throws Exception {
		toStep2();
		Object music = get(step(), "zhaMusic");
		tap(320, 410);
		controller.pause();
		assertFalse(playing(music));
		controller.resume();
		assertTrue(playing(music));
	}
}
