/*
 * Checks the home screen's side jobs: the settings panel and its music and sound switches, the
 * restore button with and without a network, and the shop layer and its packages. Settings and
 * shop are found as children of the home layer, and the network is cut by giving Robolectric's
 * ConnectivityManager no active network. Music and sound levels are HomeActivity statics, so the
 * tests set them back to 1.
 */
package com.zalranex.android_make_friednoodleskf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.make.framework.app.iap.InAppBilling;
import com.make.framework.layers.BaseHomeLayer;
import com.make.framework.layers.BaseLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.zalranex.android_make_friednoodleskf_layer.HomeLayer;
import com.zalranex.android_make_friednoodleskf_layer.SettingLayer;
import com.zalranex.android_make_friednoodleskf_layer.ShopLayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends GameTestBase {
	/**
	 * The six shop images, matched with .png added; the first turns into its 2 image when bought.
	 */
	private static final String[] PACKAGES = {"ui04_btn_coolchineseciikin", "ui04_crazycookies", "ui04_funkyfun_fly",
			"ui04_rockinrice_noodles", "ui04_btn_tasty", "ui04_btn_sparkly"};

	private static void networkOff() {
		ConnectivityManager cm = (ConnectivityManager) Director.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static Node child(Class<?> type) {
		for (Node node : top().getChildren()) {
			if (type.isInstance(node)) {
				return node;
			}
		}
		return null;
	}

	@Test
	public void musicSwitchIsStoredAndReadBackAtTheNextLaunch() throws Exception {
		// (100,420) opens settings and (430,223) turns music off, dropping musicVoice and the
		// player's left volume to 0.
		tap(100, 420);
		assertNotNull(child(SettingLayer.class));
		assertNotNull(shown("ui02_setting_bg.png"));
		tap(430, 223);
		assertEquals(0f, HomeActivity.musicVoice, 0);
		assertEquals(0f, shadowOf((android.media.MediaPlayer) get(HomeActivity.bgMusic, "player")).getLeftVolume(), 0);
		assertNotNull(shown("ui02_setting_off.png"));
		// Set to 1 before the relaunch, so reading 0 in the new activity proves the value came
		// from storage.
		HomeActivity.musicVoice = 1;
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		assertEquals(0f, HomeActivity.musicVoice, 0);
		run(0.5f);
		tap(100, 420);
		tap(430, 223);
		assertEquals(1f, HomeActivity.musicVoice, 0);
	}

	@Test
	public void withSoundOffNoEffectPlays() throws Exception {
		tap(100, 420);
		tap(430, 162);
		assertEquals(0f, HomeActivity.soundVoice, 0);
		// The default of 1 makes a missing stored value fail the check.
		assertEquals(0f, controller.get().getSharedPreferences("voice", 0).getFloat("soundVoice", 1), 0);
		tap(534, 311);
		int played = soundsPlayed();
		tap(400, 150);
		assertEquals(played, soundsPlayed());
		// soundVoice is static and outlives this test.
		HomeActivity.soundVoice = 1;
	}

	@Test
	public void panelTakesEveryTouchAndClosesOnBack() throws Exception {
		tap(100, 420);
		// With the panel open, the start tap at (400,150) must not leave home.
		tap(400, 150);
		assertTrue(top() instanceof HomeLayer);
		back();
		assertNull(child(SettingLayer.class));
		// The first back only closes the panel; the second finishes the activity.
		assertFalse(SettingLayer.isShow);
		assertFalse(controller.get().isFinishing());
		back();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void restoreWithoutNetworkShowsOnlyTheNoNetworkDialog() throws Exception {
		networkOff();
		tap(700, 420);
		// Exactly the no-network text and OK, each ending in the | that dialogText adds.
		assertEquals(str(R.string.no_network) + "|" + str(com.make.framework.R.string.alert_dialog_ok) + "|", dialogText());
		assertFalse(BaseHomeLayer.isRestoreClicked);
		answerDialog(true);
		assertEquals("", dialogText());
	}

	@Test
	public void restoreAnswersOnceWithNoData() throws Exception {
		// Two taps still leave one no-data dialog: after OK none is left.
		tap(700, 420);
		tap(700, 420);
		assertTrue(dialogText().startsWith(str(R.string.restore_no_data)));
		answerDialog(true);
		assertEquals("", dialogText());
		assertFalse(BaseHomeLayer.isRestoreClicked);
	}

	@Test
	public void failedRestoreShowsRestoreFailed() throws Exception {
		// Set as a restore tap would set it; the failure callback must then report restore_faild
		// and clear it.
		BaseHomeLayer.isRestoreClicked = true;
		((BaseLayer) top()).Query_Failed(6);
		assertTrue(dialogText().startsWith(str(R.string.restore_faild)));
		assertFalse(BaseHomeLayer.isRestoreClicked);
	}

	@Test
	public void shopListsThePackagesAndBuysNothing() throws Exception {
		tap(700, 60);
		assertNotNull(child(ShopLayer.class));
		assertNotNull(shown("bg10.jpg"));
		for (String image : PACKAGES) {
			assertNotNull(image, shown(image + ".png"));
		}
		// (400,327) taps the first package; nothing is bought, so ads stay on and its image stays.
		tap(400, 327);
		assertTrue(InAppBilling.isShowADs());
		assertNotNull(shown(PACKAGES[0] + ".png"));
		String bought = controller.get().getResources().getStringArray(R.array.showPacakgeNames)[0];
		InAppBilling.getInstance().setPurchased(bought, true);
		try {
			assertNotNull(shown("ui04_btn_coolchineseciikin2.png"));
			assertNull(shown(PACKAGES[0] + ".png"));
		} finally {
			InAppBilling.getInstance().setPurchased(bought, false);
		}
		// (70,440) closes the shop.
		tap(70, 440);
		assertNull(child(ShopLayer.class));
	}

	@Test
	public void shopRestoreAnswersOnTheHomeScreenAndBackClosesTheShop() throws Exception {
		tap(700, 60);
		// (720,440) is the shop's restore: with no data it gives restore_no_data, and with no
		// network str_networkclose, not no_network.
		tap(720, 440);
		assertTrue(dialogText().startsWith(str(R.string.restore_no_data)));
		answerDialog(true);
		networkOff();
		tap(720, 440);
		assertTrue(dialogText().startsWith(str(R.string.str_networkclose)));
		answerDialog(true);
		back();
		assertNull(child(ShopLayer.class));
		assertTrue(top() instanceof HomeLayer);
	}
}
