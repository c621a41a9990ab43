// Engine stand-in (WiEngine cannot be had): runs the scenes, the action clock and the touches of its view.
package com.wiyun.engine.nodes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.actions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Director {
	private static Director instance = new Director();
	private Context context;
	private View view;
	private float windowWidth, windowHeight;
	private final LinkedList<Scene> scenes = new LinkedList<Scene>();
	private final List<Action> actions = new ArrayList<Action>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean paused, scheduled;
	private long lastTick;
	private Node touched;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			scheduled = false;
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			for (Action action : new ArrayList<Action>(actions)) {
				if (actions.contains(action) && action.step(dt)) {
					actions.remove(action);
					action.stop();
				}
			}
			schedule();
		}
	};

	public static Director getInstance() {
		return instance;
	}

	/** Binds a new Director to the activity, on a screen of the given base size; returns its view. */
	public static View attach(Activity activity, float windowWidth, float windowHeight) {
		instance.handler.removeCallbacksAndMessages(null);
		instance = new Director();
		instance.context = activity;
		instance.windowWidth = windowWidth;
		instance.windowHeight = windowHeight;
		instance.view = new View(activity) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return instance.onTouch(event);
			}
		};
		return instance.view;
	}

	public Context getContext() {
		return context;
	}

	public View getView() {
		return view;
	}

	public float getWindowWidth() {
		return windowWidth;
	}

	public float getWindowHeight() {
		return windowHeight;
	}

	/** The first scene is entered once the engine's view is up: after the activity's onCreate. */
	public void runWithScene(final Scene scene) {
		scenes.add(scene);
		handler.post(new Runnable() {
			@Override
			public void run() {
				scene.onEnter();
			}
		});
	}

	public void pushScene(Scene scene) {
		scenes.add(scene);
		scene.onEnter();
	}

	public void popScene() {
		leave(scenes.removeLast());
		scenes.getLast().onEnter();
	}

	public void popToRootScene() {
		while (scenes.size() > 1) {
			leave(scenes.removeLast());
		}
		scenes.getLast().onEnter();
	}

	/** The scene leaves for good: its actions stop with no callback, then it exits. */
	private void leave(Scene scene) {
		for (Action action : new ArrayList<Action>(actions)) {
			Node node = action.getTarget();
			while (node != null && node != scene) {
				node = node.getParent();
			}
			if (node == scene) {
				actions.remove(action);
			}
		}
		scene.onExit();
	}

	public Scene getRunningScene() {
		return scenes.peekLast();
	}

	/** The dialogs shown on the running scene, the top one last. */
	public List<Node> getDialogs() {
		return getRunningScene().dialogs;
	}

	public void showDialog(Node dialog) {
		getDialogs().add(dialog);
	}

	public void dismissDialog(Node dialog) {
		getDialogs().remove(dialog);
	}

	/** A blank bitmap of the screen: this engine draws nothing. */
	public Bitmap makeScreenshot() {
		return Bitmap.createBitmap((int) windowWidth, (int) windowHeight, Bitmap.Config.ARGB_8888);
	}

	public void addAction(Action action) {
		actions.add(action);
		schedule();
	}

	public void stopActions(Node target) {
		for (Action action : new ArrayList<Action>(actions)) {
			if (action.getTarget() == target && actions.remove(action)) {
				action.stop();
			}
		}
	}

	/** Stops the action clock. */
	public void pause() {
		paused = true;
		scheduled = false;
		handler.removeCallbacks(tick);
	}

	public void resume() {
		paused = false;
		schedule();
	}

	private void schedule() {
		if (!paused && !scheduled && !actions.isEmpty()) {
			scheduled = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(tick, 33);
		}
	}

	/**
	 * Hands a touch, in base coordinates, to the touch-enabled visible nodes of the top dialog or else
	 * the running scene: highest priority first, then topmost. The node whose wyTouchesBegan returns
	 * true gets the rest of the gesture.
	 */
	private boolean onTouch(MotionEvent event) {
		MotionEvent e = MotionEvent.obtain(event);
		e.setLocation(event.getX() * windowWidth / view.getWidth(),
				windowHeight - event.getY() * windowHeight / view.getHeight());
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = null;
			List<Node> nodes = new ArrayList<Node>();
			List<Node> dialogs = getDialogs();
			collect(dialogs.isEmpty() ? getRunningScene() : dialogs.get(dialogs.size() - 1), nodes);
			Collections.reverse(nodes);
			Collections.sort(nodes, (a, b) -> Integer.compare(b.getTouchPriority(), a.getTouchPriority()));
			for (Node node : nodes) {
				if (node.wyTouchesBegan(e)) {
					touched = node;
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touched != null) {
				touched.wyTouchesMoved(e);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (touched != null) {
				touched.wyTouchesEnded(e);
			}
			touched = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (touched != null) {
				touched.wyTouchesCancelled(e);
			}
			touched = null;
			break;
		}
		e.recycle();
		return true;
	}

	private static void collect(Node node, List<Node> nodes) {
		if (node != null && node.isVisible()) {
			if (node.isTouchEnabled()) {
				nodes.add(node);
			}
			for (Node child : node.getChildren()) {
				collect(child, nodes);
			}
		}
	}
}
