/*
 * Runs the home screen: on creation it sets up MoPub banner and full-screen ads from manifest
 * meta-data keyed by platform, and it hands the framework the home layer, purchase restore and
 * platform settings. On each resume that is not blocked by the lock check, it schedules showDelay
 * 1.5 seconds later through mHandler. The first showDelay in the process starts the news blast and
 * the base session logic, and later ones show a full-screen ad. onPause cancels the pending
 * message and resets the static ad flags, so the order of resume and pause decides which branch
 * runs.
 */
package com.zalranex.android_make_friednoodleskf;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;

import com.common.android.utils.Utils;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewFull;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewManager;
import com.zalranex.android_make_friednoodleskf_layer.HomeLayer;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.layers.BaseLayer;
import com.make.framework.scene.HomeScene;
import com.make.framework.sprtite.extend.DynamicSpriteFactory;

public class HomeActivity extends BaseActivity {
	private BaseLayer mHomeLayer;
	/**
	 * Static, so it survives activity recreation within one process; once cleared by showDelay or
	 * onPause it stays false.
	 */
	public static boolean isFirstShow = true;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				showDelay();
			}
		}
	};

	public void showDelay() {
		if (!ChineseApplication.isShowAds) {
			// Because onPause also clears isFirstShow, pausing within the 1.5 s delay after the
			// first resume sends the next resume straight to the full-screen ad branch.
			if (!isFirstShow) {
				MoPubViewFull.getInstance().showad(0);
			} else {
				againDoNewBalst();
				// Calls the inherited onStartSession explicitly, since this class overrides it
				// with an empty body.
				super.onStartSession();
				isFirstShow = false;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lock-screen receiver is registered only below API 17 (Jelly Bean MR1).
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			initLockScreenReceiver();
		}
		// Meta-data names are a prefix plus the platform code, for example
		// "MoPub_phone_banner_32"; both the phone and the tablet ids are passed in.
		MoPubViewManager.getInstance().createad(
				this,
				Utils.getMetaData(this,
						ChineseApplication.MOPUB_PHONE_BANNER
								+ BaseApplication.PLATFORM),
				Utils.getMetaData(this,
						ChineseApplication.MOPUB_TABLET_BANNER
								+ BaseApplication.PLATFORM));

		MoPubViewFull.getInstance().createMopubFull(
				this,
				Utils.getMetaData(this,
						ChineseApplication.MOPUB_PHONE_FULLSCREEN
								+ BaseApplication.PLATFORM),
				Utils.getMetaData(this,
						ChineseApplication.MOPUB_TABLET_FULLSCREEN
								+ BaseApplication.PLATFORM),
				Utils.getMetaData(this,
						ChineseApplication.PHONE_CROSSPROMO_FULL
								+ BaseApplication.PLATFORM),
				Utils.getMetaData(this,
						ChineseApplication.TABLET_CROSSPROMO_FULL
								+ BaseApplication.PLATFORM));
	}

	
	@Override
	protected void onStartSession() {

	}

	@Override
	public void doRestore() {
		InAppBilling.getInstance().restore(BaseApplication.DEBUG_INFO);
	}

	@Override
	public void initNecessaryInfo() {
		registerPublicKey(getString(R.string.security_pub_key));

		initNewsBlast();

		setPlatformCode(BaseApplication.PLATFORM);
		stringArrayClass = R.array.class;
		showPackageNames = getResources().getStringArray(
				R.array.showPacakgeNames);
	}

	@Override
	public void createHomeScene() {
		mHomeLayer = new HomeLayer();
		homeScene = new HomeScene(mHomeLayer);
	}

	@Override
	protected void init_RateUs() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sprites resume and the delayed ad check is scheduled unless the lock receiver was
		// initialized and the screen is reported locked.
		if (!isInitLock || !isLock) {
			DynamicSpriteFactory.getInstance().resume();
			mHandler.sendEmptyMessageDelayed(0, 1500);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MoPubViewManager.getInstance().destroy();
		if (MoPubViewFull.getInstance().getMopubInterstitial() != null)
			MoPubViewFull.getInstance().getMopubInterstitial().destroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// A showDelay still pending is dropped; onResume sends it again.
		mHandler.removeMessages(0);
		// Clearing isShowAds lets the showDelay scheduled by the next resume act again.
		isFirstShow = false;
		ChineseApplication.isShowAds = false;
		DynamicSpriteFactory.getInstance().pasue();
	}

	/* (non-Javadoc)
	 * @see com.make.framework.app.base.BaseActivity#getPlatformCode()
	 */
	@Override
	public int getPlatformCode() {
		return BaseApplication.PLATFORM;
	}

	/* (non-Javadoc)
	 * @see com.make.framework.app.base.BaseActivity#getDebugMode()
	 */
	@Override
	public boolean getDebugMode() {
		return BaseApplication.DEBUG_INFO;
	}

	/* (non-Javadoc)
	 * @see com.make.framework.app.base.BaseActivity#enableEvent()
	 */
	@Override
	public boolean enableEvent() {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.make.framework.app.base.BaseActivity#enableAnalytics()
	 */
	@Override
	public boolean enableAnalytics() {
		return true;
	}
}
