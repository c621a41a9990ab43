// Ads stand-in (no ad network here): a fullscreen ad; it loads when it has an ad unit id, and shows nothing.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Unlike MoPub, this stub requests no ad. Any non-empty ad unit id counts as loaded, and the
	 * answer comes later on the main looper.
	 */
	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				ready = adUnitId != null && !adUnitId.isEmpty();
				if (ready) {
					listener.onInterstitialLoaded(MoPubInterstitial.this);
				} else {
					listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
				}
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * This stub displays nothing, unlike MoPub.
	 */
	public boolean show() {
		if (ready && listener != null) {
			listener.onInterstitialShown(this);
		}
		return ready;
	}

	public void destroy() {
		listener = null;
		ready = false;
	}
}
