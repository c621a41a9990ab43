/*
 * Runs the home screen: it queues category icon loading, handles its buttons and shows ads when
 * the user returns to it. The constructor sizes ChineseApplication.type_icons and sets endCount to
 * the category count, then queues one GetIconTexThread per category through AsyncTaskFactory on
 * the UI thread. Start plays a sound, asks for the cross interstitial and switches to a GameScene
 * that owns an OperateLayr. Favourite switches to a FavoriteScene. Restore checks the network and
 * then calls InAppBilling restore. Its result dialogs appear only for a restore the user started,
 * tracked with isRestoreClicked. The static isFullView flag makes resume skip the interstitial on
 * the first resume and after favourites.
 */
package com.zalranex.android_make_friednoodleskf_layer;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

import com.common.android.PurchaseBean;
import com.zalranex.android_make_friednoodleskf.ChineseApplication;
import com.zalranex.android_make_friednoodleskf.HomeActivity;
import com.zalranex.android_make_friednoodleskf.R;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewFull;
import com.zalranex.android_make_friednoodleskf_ad.MoPubViewManager;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseHomeLayer;
import com.make.framework.scene.FavoriteScene;
import com.make.framework.scene.GameScene;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.make.framework.util.AsyncTaskFactory;
import com.make.framework.util.Utils;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.List;

public class HomeLayer extends BaseHomeLayer implements OnMKSpriteTouchListener{
	/**
	 * Static, so it survives new HomeLayer instances. It starts true, so the first resume shows no
	 * interstitial.
	 */
	private static boolean isFullView = true ;
	private Sound start;
	public HomeLayer() {
		
		ChineseApplication.type_icons = new HashMap<>(mCategoriesNames.length);
		endCount = mCategoriesNames.length;
		((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each category index and name get their own task object, which is passed to
				// addSyncTask in both argument positions.
				for (int i = 0; i < mCategoriesNames.length; i++) {
					String name = mCategoriesNames[i];
					GetIconTexThread getIconTexThread = new GetIconTexThread(i, name);
					AsyncTaskFactory.getNewInstance().addSyncTask(getIconTexThread, getIconTexThread);
				}
			}
		});
		
	}
	
	@Override
	public void makeHomeLayer(){
		start = mAudio.newSound(ChineseApplication.SOUNDS_PATH + "start.mp3");
		 
		// Blank labels for the base class dialog buttons.
		labelOk = Label.make(" ");
		labelCancel = Label.make(" ");
		
	}
	@Override
	public void onSettingClicked() {
		SettingLayer sl = new SettingLayer();
		addChild(sl,20);
	}

	@Override
	public void onShopClicked() {
		addChild(new ShopLayer(true), 20);
	}

	@Override
	public void onStartClicked() {
		if (BaseApplication.DEBUG_INFO) {
			Log.d("tag", "start按钮被点击");
		}
		
		HomeActivity.playSound(start,HomeActivity.soundVoice);
		// Passing 1 selects the cross ad unit, and showad itself does nothing when ads are
		// switched off.
		MoPubViewFull.getInstance().showad(1);
		OperateLayr operateLayr = new OperateLayr();
		// The layer is given its scene before changeScene, so it holds that reference when the
		// scene starts.
		GameScene gameScene = new GameScene(operateLayr);
		operateLayr.setGameScene(gameScene);
		BaseActivity.changeScene(gameScene);
	}

	@Override
	public void onFavoriteClicked() {
		if (BaseApplication.DEBUG_INFO) {
			Log.d("tag", "收藏按钮被点击");
		}
		// Makes the next resume, when returning from favourites, skip the interstitial.
		isFullView = true ;
		FavoriteScene fs = new FavoriteScene(new FavoriteLayer());
		BaseActivity.changeScene(fs);
	}
	
	@Override
	public void onRestoreClicked() {
		// When offline, shows a one-button no_network dialog and does not start a restore.
		if(!Utils.checkNetwork(Director.getInstance().getContext())){
			Dialog d =	MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.no_network));
			Label lok = (Label) Label.make(context.getString(com.make.framework.R.string.alert_dialog_ok),40).autoRelease();
			Button bok = (Button)Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().btnPath)), null, null, null).autoRelease();
			d.addButton(bok, lok, null);
			d.show(true);
		}else{
			// Blocks repeated restore requests until Query_Succeeded or Query_Failed clears the
			// flag.
			if(!isRestoreClicked){
				isRestoreClicked = true ;
				InAppBilling.getInstance().restore(BaseApplication.DEBUG_INFO);
			}
		}
	}
	
	@Override
	public void completeLoad() {
		HomeActivity.isFirstShow = false;
		uiLayer.setVisible(true);
	}
	
	
	@Override
	public void resume(boolean is) {
		
		// The banner is hidden on every resume of the home screen.
		MoPubViewManager.getInstance().hideAd();
		// Trace: after returning from the game, isFullView was cleared by the previous resume, so
		// an interstitial is requested when is is false and ads are on.
		if(!isFullView){
			if(!is && InAppBilling.isShowADs()){
				MoPubViewFull.getInstance().showad(1);
			}
		}
		isFullView = false ;
		super.resume(is);
	}

	@Override
	public void Query_Succeeded(List<PurchaseBean> list) {
		int info = R.string.restore_success;
		// An empty or null list shows restore_no_data as it is, while success adds two newlines.
		// The button label stays blank when the dialog factory has a cancel image.
		if(isRestoreClicked){
			if(list == null || list.size() == 0){
				info = R.string.restore_no_data ;
			}
			String infos = "";
			if(info == R.string.restore_no_data){
				infos = context.getString(info);
			}else{
				infos = context.getString(info) + "\n\n";
			}
			Dialog d =	MKDialogFactory.getInstance().createDialog(null, infos);
			Label lok ;
			if(MKDialogFactory.getInstance().getCanclePath() != null){
				lok = (Label) Label.make(" ").autoRelease();
			}else{
				lok = (Label) Label.make(context.getString(R.string.alert_dialog_yes),40).autoRelease();
			}
			Button bok = (Button)Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().btnPath)), null, null, null).autoRelease();
			d.addButton(bok, lok, null);
			d.show(true);
			isRestoreClicked = false;
		}
	}

	@Override
	public void Query_Failed(int errorCode) {
		// Shows the failure dialog only for a restore the user started, then clears the flag.
		if(isRestoreClicked){
			Dialog d =	MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.restore_faild) + "\n\n");
			Label lok ;
			if(MKDialogFactory.getInstance().getCanclePath() != null){
				lok = (Label) Label.make(" ").autoRelease();
			}else{
				lok = (Label) Label.make(context.getString(R.string.alert_dialog_yes),40).autoRelease();
			}
			Button bok = (Button)Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().btnPath)), null, null, null).autoRelease();
			d.addButton(bok, lok, null);
			d.show(true);
			isRestoreClicked = false;
		}
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
		
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int chiffre,
			MotionEvent event) {
		
	}
	
	

}
