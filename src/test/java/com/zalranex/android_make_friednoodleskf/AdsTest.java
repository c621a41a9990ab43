/*
 * Checks the ad side of the running game: the banner view's visibility and the height it reserves
 * for sprites, and which interstitial ad unit MoPubViewFull holds after the start tap and after a
 * pause and resume. The purchase set in one test is undone in a finally block, since InAppBilling
 * is reached as a shared instance that later tests also read.
 */
package com.zalranex.android_make_friednoodleskf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.mopub.mobileads.MoPubView;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewFull;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdsTest extends GameTestBase {
	/**
	 * Takes child 1 of the content frame as the banner; a view of another type at that index makes
	 * the cast throw.
	 */
	private MoPubView banner() {
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		return (MoPubView) content.getChildAt(1);
	}

	private static Object interstitialId() throws ReflectiveOperationException {
		return get(MoPubViewFull.getInstance().getMopubInterstitial(), "adUnitId");
	}

	@Test
	public void bannerShowsOnTheGameScreensAndLiftsTheAdSprites() throws Exception {
		assertEquals("phone-banner-placeholder", get(banner(), "adUnitId"));
		assertEquals(81, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		assertEquals(View.GONE, banner().getVisibility());
		// Zeroed first, so the later 75 must come from reaching the decoration screen and not from
		// a previous test.
		BaseApplication.AD_HEIGHT = 0;
		cookToDecoration();
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(75, BaseApplication.AD_HEIGHT);
		// The reset button's parent rises from 50 by the banner's 75, giving 125.
		assertEquals(50 + 75, shown("ui02_btn_reset.png").getParent().getPositionY(), 0);
		back();
		// Confirming the restart goes home, which hides the banner; the start tap at (400,150)
		// then shows it again.
		answerDialog(true);
		assertEquals(View.GONE, banner().getVisibility());
		tap(400, 150);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void shopHidesTheBanner() throws Exception {
		tap(700, 60);
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void startAsksForTheCrossPromotionAndAResumeForTheFullscreenAd() throws Exception {
		run(2);
		tap(400, 150);
		assertEquals("phone-crosspromo-placeholder", interstitialId());
		assertTrue(ChineseApplication.isShowAds);
		// Pause clears isShowAds and leaves isFirstShow false, so the resume takes the fullscreen
		// path.
		controller.pause();
		assertFalse(ChineseApplication.isShowAds);
		assertFalse(HomeActivity.isFirstShow);
		controller.resume();
		// One second after the resume no ad is flagged yet; by two seconds the fullscreen unit is
		// loaded and isShowAds is set.
		run(1);
		assertFalse(ChineseApplication.isShowAds);
		run(1);
		assertEquals("phone-fullscreen-placeholder", interstitialId());
		assertTrue(ChineseApplication.isShowAds);
	}

	@Test
	public void onceAdsAreBoughtStartAsksForNoInterstitial() throws Exception {
		run(2);
		// The assertSame below proves the start tap left MoPubViewFull's interstitial untouched
		// once ads are bought.
		Object shown = MoPubViewFull.getInstance().getMopubInterstitial();
		String bought = controller.get().getResources().getStringArray(R.array.showPacakgeNames)[0];
		InAppBilling.getInstance().setPurchased(bought, true);
		try {
			tap(400, 150);
			assertSame(shown, MoPubViewFull.getInstance().getMopubInterstitial());
		} finally {
			InAppBilling.getInstance().setPurchased(bought, false);
		}
	}

	@Test
	public void firstDelayedShowRunsTheNewsBlastInsteadOfAnAd() throws Exception {
		run(2);
		tap(400, 150);
		controller.pause();
		HomeActivity.isFirstShow = true;
		Object shown = MoPubViewFull.getInstance().getMopubInterstitial();
		controller.resume();
		run(1);
		assertTrue(HomeActivity.isFirstShow);
		run(1);
		assertFalse(HomeActivity.isFirstShow);
		assertSame(shown, MoPubViewFull.getInstance().getMopubInterstitial());
		assertFalse(ChineseApplication.isShowAds);
	}

	@Test
	public void pauseStopsTheMusicAndAnimationsAndResumePlaysThemOn() throws Exception {
		tap(400, 150);
		// While running, the fire frame changes within 0.25 s, so the same texture after 0.3 s
		// shows that pause halted the animation.
		Sprite fire = shown("fire0.png");
		controller.pause();
		assertFalse(playing(HomeActivity.bgMusic));
		Texture2D frame = fire.getTexture();
		run(0.3f);
		assertSame(frame, fire.getTexture());
		controller.resume();
		assertTrue(playing(HomeActivity.bgMusic));
		run(0.3f);
		assertNotSame(frame, fire.getTexture());
	}
}
