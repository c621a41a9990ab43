/*
 * Shows full-screen MoPub ads through one shared instance that is also the ad listener for every
 * interstitial it creates. createMopubFull must run first, because it stores the activity and
 * picks the phone or tablet ad unit ids that each showad call reads. Each showad call runs on the
 * UI thread, destroys any previous interstitial, builds a new one, registers this object as its
 * listener and starts a load. The ad is displayed from onInterstitialLoaded once it reports ready,
 * and ChineseApplication.isShowAds is set when an ad is shown, loaded or dismissed.
 */
package com.zalranex.android_make_friednoodleskf_ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalranex.android_make_friednoodleskf.ChineseApplication;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.wiyun.engine.nodes.Director;

public class MoPubViewFull implements MoPubInterstitial.InterstitialAdListener {
	/**
	 * Created eagerly and, with the private constructor, reachable only through getInstance, so
	 * every caller shares the same ids, context and current interstitial.
	 */
	private static MoPubViewFull mopubFull  = new MoPubViewFull();
	private MoPubViewFull(){
		
	}
	public static MoPubViewFull getInstance(){
		return mopubFull;
	}
	/**
	 * Full Ad
	 */
	private MoPubInterstitial mInterstitial;
	private String id;
	private String crossId;
	private Context context;
	
	/**
	 * Only stores values: ChineseApplication.isTablet picks the tablet or phone pair, and ac is
	 * kept as the context that later interstitials are built with.
	 */
	public void createMopubFull(Activity ac,String adPhoneId, String adTabletId , String adCrossPhoneId,String adCrossTabletId){
		context = ac;
		if(ChineseApplication.isTablet(ac)){
			id = adTabletId;
			crossId = adCrossTabletId;
		}else{
			id = adPhoneId;
			crossId = adCrossPhoneId;
		}
	}
	
	
	/**
	 * Always loads the main id and does not make the InAppBilling.isShowADs check that showad(int)
	 * makes.
	 */
	public void showad(){
		((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Destroying the previous ad first means at most one interstitial is held, and a
				// new one is built on every call.
				if(mInterstitial != null){
					mInterstitial.destroy();
				}
				
				mInterstitial = new MoPubInterstitial((Activity) context,id);
				mInterstitial.setInterstitialAdListener(MoPubViewFull.this);
				if (mInterstitial != null) {
					mInterstitial.load();
				}
			}
		});
	}
	
	/**
	 * A type of 0 selects id and any other value selects crossId; HomeLayer passes 1, so the cross
	 * ad unit is used there.
	 */
	public void showad(final int type){
		// Nothing once ads are bought, as MoPubViewManager.showAd does for the banner.
		if(!InAppBilling.isShowADs()){
			return;
		}
		((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mInterstitial != null){
					mInterstitial.destroy();
				}
				if(type == 0){
					mInterstitial = new MoPubInterstitial((Activity) context,id);
				}else{
					mInterstitial = new MoPubInterstitial((Activity) context,crossId);
				}
				mInterstitial.setInterstitialAdListener(MoPubViewFull.this);
				if (mInterstitial != null) {
					mInterstitial.load();
				}
			}
		});
	}
	
	public MoPubInterstitial getMopubInterstitial() {
		return mInterstitial;
	}
	
	

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	}


	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if(BaseApplication.DEBUG_INFO){
			Log.w("MoPubViewFull", "onInterstitialDismissed");
		}
		ChineseApplication.isShowAds = true ;
	}


	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
		if(BaseApplication.DEBUG_INFO){
			Log.e("MoPubViewFull", "onInterstitialFailed" + errorCode);
		}
	}


	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		if(BaseApplication.DEBUG_INFO){
			Log.w("MoPubViewFull", "onInterstitialLoaded:" +interstitial );
		}
		// Shows the field mInterstitial, which is the instance most recently built by showad, and
		// only when the loaded ad reports ready.
		if (interstitial.isReady()) {
			mInterstitial.show();
			ChineseApplication.isShowAds = true ;
		}
	}


	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		if(BaseApplication.DEBUG_INFO){
			Log.w("MoPubViewFull", "onInterstitialShown");
		}
		ChineseApplication.isShowAds = true ;
	}
}
