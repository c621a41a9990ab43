/*
 * Manages a single bottom banner for the activity through a shared instance that also listens to
 * the banner's events. createad must be called first: it builds the MoPubView for the phone or
 * tablet ad unit, sizes it by screen density, passes an Amazon banner size through local extras
 * and attaches it to the activity content. showAd and hideAd switch visibility on the UI thread
 * and do nothing while no banner exists. When a banner loads, BaseApplication.AD_HEIGHT is set
 * from the density and the registered nodes are repositioned through AdSpritePositionManager.
 */
package com.zalranex.android_make_friednoodleskf_ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdSize;
import com.zalranex.android_make_friednoodleskf.ChineseApplication;
import com.make.framework.Ad.AdSpritePositionManager;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.mopub.mobileads.AmazonAdBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.wiyun.engine.nodes.Node;

import java.util.HashMap;
import java.util.Map;

public class MoPubViewManager implements MoPubView.BannerAdListener {
	private static MoPubViewManager mopview  = new MoPubViewManager();
	private MoPubViewManager(){
		
	}
	public static MoPubViewManager getInstance(){
		
		return mopview;
	}
	/**
	 * Banner Ad
	 */
	private MoPubView moPubView;
	private FrameLayout.LayoutParams layoutParams ;
	private Activity act;
	private AdSpritePositionManager positionManager = AdSpritePositionManager.getInstance();
	
	/**
	 * The layout height comes from density plus a tablet bonus. For example, a 240 dpi tablet gets
	 * 75 from the density table, plus 40, for a height of 115 pixels.
	 */
	public void createad(Activity activity ,String adPhoneId, String adTabletId){
		String id ;
		if(ChineseApplication.isTablet(activity)){
			id = adTabletId;
		}else{
			id = adPhoneId;
		}
		act = activity;
		moPubView = new MoPubView(activity);
		moPubView.setAdUnitId(id);
		moPubView.setBannerAdListener(MoPubViewManager.this);
		
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL ;
		layoutParams.bottomMargin = 0;
		
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		Log.i("DisplayMetrics", "DisplayMetrics  dpi = " + dm.densityDpi);
		// DENSITY_MEDIUM is 160, which gives these ranges: below 160 dpi uses 38, 160 to 219 uses
		// 60, 220 to 249 uses 75, and 250 or more uses 100.
		if(dm.densityDpi < DisplayMetrics.DENSITY_MEDIUM){
			layoutParams.height = 38 ; 
		}else if(dm.densityDpi < 220 ){
			layoutParams.height = 60 ; 
		}else if(dm.densityDpi < 250 ){
			layoutParams.height = 75 ; 
		}else {
			layoutParams.height = 100 ;  
		}
		
		if(ChineseApplication.isTablet(activity)){
			layoutParams.height = layoutParams.height + 40;
		}
		
		// Local extras are keyed by AmazonAdBanner.STR_ADSIZE, which requests 600x90 on a tablet
		// and 300x50 on a phone.
		Map<String,Object> localExtras = new HashMap<String,Object>();
		
		if(ChineseApplication.isTablet(activity)){
			localExtras.put(AmazonAdBanner.STR_ADSIZE,AdSize.SIZE_600x90);
		}else{
			localExtras.put(AmazonAdBanner.STR_ADSIZE,AdSize.SIZE_300x50);
		}
		moPubView.setLocalExtras(localExtras);
		// addContentView lays the banner over the existing content, and the gravity pins it to the
		// bottom centre.
		activity.addContentView(moPubView, layoutParams);
	}
	/**
	 * Each call requests a fresh ad before making the view visible. Once ads are switched off by
	 * purchase, the call hides the banner instead.
	 */
	public void showAd(){
		if(moPubView != null){
			if(InAppBilling.isShowADs()){
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						moPubView.loadAd();
						moPubView.setVisibility(View.VISIBLE);
					}
				});
			}else{
				hideAd();
			}
		}
	}
	
	public void hideAd(){
		if(moPubView != null){
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					moPubView.setVisibility(View.GONE);
				}
			});
		}
	}
	
	public void destroy(){
		if(moPubView != null){
			moPubView.destroy();
		}
	}
	/**
	 * Nodes registered here are the ones positionManager moves when updateAdSpritePosition runs,
	 * including after each banner load.
	 */
	public void addNeedChangePositionSprite(Node node){
		positionManager.addAdSprite(node);
	}


	public void removeNeedChangePositionSprite(Node node){
		positionManager.removAdSprite(node);
	}
	
	public void updateAdSpritePosition(){
		positionManager.updateAdSpritePosition();
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		if(BaseApplication.DEBUG_INFO){
			Log.w("MoPubViewManager", "onBannerClicked:" +banner);
		}
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		if(BaseApplication.DEBUG_INFO){
			Log.w("MoPubViewManager", "onBannerCollapsed:" +banner);
		}
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		if(BaseApplication.DEBUG_INFO){
			Log.w("MoPubViewManager", "onBannerExpanded:" +banner);
		}
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		if(BaseApplication.DEBUG_INFO){
			Log.w("MoPubViewManager", "onBannerFailed:" +banner + "       arg1:" +errorCode);
		}
	}

	@Override
	public void onBannerLoaded(MoPubView banner) {
		
		// This table is separate from the layout height and runs the other way, so lower density
		// gets a larger value. For example, a 320 dpi phone gets 50, and a 320 dpi tablet gets 60.
		DisplayMetrics dm = act.getResources().getDisplayMetrics();
		if(dm.densityDpi < DisplayMetrics.DENSITY_MEDIUM){
			BaseApplication.AD_HEIGHT = 90 ; 
		}else if(dm.densityDpi < 220 ){
			BaseApplication.AD_HEIGHT  = 80 ; 
		}else if(dm.densityDpi < 250 ){
			BaseApplication.AD_HEIGHT  = 75 ; 
		}else {
			BaseApplication.AD_HEIGHT  = 50 ;  
		}
		
		if(ChineseApplication.isTablet(act)){
			BaseApplication.AD_HEIGHT = BaseApplication.AD_HEIGHT  + 10;
		}
		
		// Called after AD_HEIGHT is assigned, so the repositioning runs with the value just
		// computed.
		positionManager.updateAdSpritePosition();
	}

}
