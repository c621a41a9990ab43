// Framework replacement: the activity that binds the engine, plays the background music and runs the home scene.
package com.make.framework.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Audio;
import com.make.framework.audio.Music;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseLayer;
import com.make.framework.scene.GameScene;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity {
	public static float musicVoice = 1, soundVoice = 1;
	public static Music bgMusic;
	/** The app's R.array class: category icon lists are found in it by category name. */
	public static Class<?> stringArrayClass;
	public static String[] showPackageNames;
	public static boolean isInitLock, isLock;
	protected Scene homeScene;
	private int platformCode;
	private boolean paused;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Director.attach(this, BaseApplication.BASE_WIDTH, BaseApplication.BASE_HEIGHT));
		SharedPreferences voice = getSharedPreferences("voice", MODE_PRIVATE);
		musicVoice = voice.getFloat("musicVoice", 1);
		soundVoice = voice.getFloat("soundVoice", 1);
		bgMusic = new Audio(this).newMusic(BaseApplication.BG);
		if (bgMusic != null) {
			bgMusic.setLooping(true);
			bgMusic.setVolume(musicVoice);
			bgMusic.play();
		}
		initNecessaryInfo();
		createHomeScene();
		Director.getInstance().runWithScene(homeScene);
		init_RateUs();
		onStartSession();
		doRestore();
	}

	public abstract void doRestore();

	public abstract void initNecessaryInfo();

	public abstract void createHomeScene();

	protected abstract void init_RateUs();

	public abstract int getPlatformCode();

	public abstract boolean getDebugMode();

	public abstract boolean enableEvent();

	public abstract boolean enableAnalytics();

	/** Analytics stand-in: no analytics service here. */
	protected void onStartSession() {
		Log.i("BaseActivity", "analytics session (stand-in)");
	}

	/** News blast stand-in: an ad service, not here. */
	protected void initNewsBlast() {
		Log.i("BaseActivity", "news blast (stand-in)");
	}

	protected void againDoNewBalst() {
		Log.i("BaseActivity", "news blast again (stand-in)");
	}

	protected void registerPublicKey(String key) {
		InAppBilling.getInstance().setPublicKey(key);
	}

	protected void setPlatformCode(int platformCode) {
		this.platformCode = platformCode;
	}

	protected void initLockScreenReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				isLock = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
			}
		}, filter);
		isInitLock = true;
	}

	/** Plays the sound at the volume; nothing for a null sound or volume 0. */
	public static void playSound(Sound sound, float volume) {
		if (sound != null && volume > 0) {
			sound.play(volume);
		}
	}

	public static void changeScene(Scene scene) {
		Director.getInstance().pushScene(scene);
	}

	public static void popScene() {
		Director.getInstance().popScene();
	}

	/** The running scene's visible layers, topmost first. */
	public static List<BaseLayer> getLayersOnScreen() {
		List<BaseLayer> layers = new ArrayList<BaseLayer>();
		collectLayers(Director.getInstance().getRunningScene(), layers);
		return layers;
	}

	private static void collectLayers(Node node, List<BaseLayer> layers) {
		if (node != null && node.isVisible()) {
			for (int i = node.getChildren().size() - 1; i >= 0; i--) {
				collectLayers(node.getChildren().get(i), layers);
			}
			if (node instanceof BaseLayer) {
				layers.add((BaseLayer) node);
			}
		}
	}

	private static BaseLayer getTopLayer() {
		return ((GameScene) Director.getInstance().getRunningScene()).getTopLayer();
	}

	/**
	 * Back closes the top dialog as if cancelled, and goes no further; else it goes to the layers on
	 * screen until one takes it; else the scene is popped, or the app ends.
	 */
	@Override
	public void onBackPressed() {
		List<Node> dialogs = Director.getInstance().getDialogs();
		if (!dialogs.isEmpty()) {
			Director.getInstance().dismissDialog(dialogs.get(dialogs.size() - 1));
			return;
		}
		for (BaseLayer layer : getLayersOnScreen()) {
			if (layer.onBack()) {
				return;
			}
		}
		if (Director.getInstance().getRunningScene() == homeScene) {
			finish();
		} else {
			popScene();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		if (bgMusic != null && bgMusic.isPlaying()) {
			bgMusic.pause();
		}
		getTopLayer().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			if (bgMusic != null && bgMusic.isPause()) {
				bgMusic.play();
			}
			getTopLayer().resume(false);
		}
	}
}
