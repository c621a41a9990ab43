package com.zalranex.android_make_friednoodleskf;

import com.make.framework.audio.Audio;
import com.make.framework.scene.GameScene;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import host.Start;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.util.List;

/** Launches the game as a phone does and plays it through real touches on the engine's view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<HomeActivity> controller;

	@Before
	public void launch() throws Exception {
		controller = Start.launch();
		run(0.5f);
	}

	protected static void run(float seconds) throws InterruptedException {
		Start.run(seconds);
	}

	protected static void tap(float x, float y) throws InterruptedException {
		drag(x, y, x, y);
	}

	/** A gesture in base coordinates (800x480, origin bottom-left), as real MotionEvents. */
	protected static void drag(float x1, float y1, float x2, float y2) throws InterruptedException {
		Start.drag(x1, y1, x2, y2);
		run(0.1f);
	}

	/** Taps the middle of the visible sprite showing the image. */
	protected static void tapOn(String image) throws InterruptedException {
		WYRect r = shown(image).getBoundingBoxRelativeToWorld();
		tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	protected void back() throws InterruptedException {
		Start.back(controller.get());
		run(0.1f);
	}

	protected static Node top() {
		return ((GameScene) Director.getInstance().getRunningScene()).getTopLayer();
	}

	/** The visible sprite showing the image (path ends with it) on screen or in the top dialog, or null. */
	protected static Sprite shown(String image) {
		List<Node> dialogs = Director.getInstance().getDialogs();
		return find(dialogs.isEmpty() ? Director.getInstance().getRunningScene() : dialogs.get(dialogs.size() - 1), image);
	}

	private static Sprite find(Node node, String image) {
		if (!node.isVisible()) {
			return null;
		}
		if (node instanceof Sprite && ((Sprite) node).getTexture().getPath().endsWith(image)) {
			return (Sprite) node;
		}
		for (Node child : node.getChildren()) {
			Sprite found = find(child, image);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The texts of the dialog on top, or "" when none is shown. */
	protected static String dialogText() {
		List<Node> dialogs = Director.getInstance().getDialogs();
		return dialogs.isEmpty() ? "" : texts(dialogs.get(dialogs.size() - 1));
	}

	private static String texts(Node node) {
		StringBuilder s = new StringBuilder(node instanceof Label ? ((Label) node).getText() + "|" : "");
		for (Node child : node.getChildren()) {
			s.append(texts(child));
		}
		return s.toString();
	}

	/** Taps the dialog's first (OK) or second (cancel) button. */
	protected static void answerDialog(boolean ok) throws InterruptedException {
		List<Node> dialogs = Director.getInstance().getDialogs();
		Node box = dialogs.get(dialogs.size() - 1).getChildren().get(0);
		int index = 0;
		for (Node button : box.getChildren()) {
			if (button instanceof Button && index++ == (ok ? 0 : 1)) {
				tap(button.getWorldX() + 10, button.getWorldY() + 10);
				return;
			}
		}
	}

	protected static Object get(Object object, String name) throws ReflectiveOperationException {
		for (Class<?> c = object.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(object);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	/** Sound effects played so far. */
	protected static int soundsPlayed() throws ReflectiveOperationException {
		Field pool = Audio.class.getDeclaredField("pool");
		pool.setAccessible(true);
		return ((List<?>) get(Shadow.extract(pool.get(null)), "playedSounds")).size();
	}

	protected static boolean playing(Object music) throws ReflectiveOperationException {
		return music != null && (Boolean) music.getClass().getMethod("isPlaying").invoke(music);
	}

	protected static String str(int id) {
		return Director.getInstance().getContext().getString(id);
	}

	/** From home: start, boil noodle 0, fry topping 2, on to the decoration screen. */
	protected static void cookToDecoration() throws InterruptedException {
		tap(400, 150);
		tap(240, 390);
		run(3.5f);
		tap(750, 240);
		tap(320, 410);
		run(3.5f);
		tap(750, 240);
	}
}
