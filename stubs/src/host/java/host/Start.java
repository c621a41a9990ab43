// The start (host driver): runs HomeActivity under Robolectric as a phone would, reads commands on
// standard input and prints the screen (the engine stand-in draws nothing) after each.
package host;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.make.framework.app.base.BaseActivity;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.zalranex.android_make_friednoodleskf.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Launches the game as a phone does; the host tells Robolectric's MediaPlayer the media first. */
	public static ActivityController<HomeActivity> launch() {
		// Robolectric's MediaPlayer doubles its events at each loop of looping media: an hour long, none loops.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		return Robolectric.buildActivity(HomeActivity.class).setup();
	}

	@Test
	public void run() throws Exception {
		ActivityController<HomeActivity> controller = launch();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		print(controller.get());
		for (String line; (line = in.readLine()) != null; ) {
			String[] w = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			try {
				switch (w[0]) {
				case "tap":
					drag(f(w[1]), f(w[2]), f(w[1]), f(w[2]));
					break;
				case "drag":
					drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
					break;
				case "back":
					back(controller.get());
					break;
				case "wait":
					run(f(w[1]));
					break;
				case "pause":
					controller.pause();
					break;
				case "resume":
					controller.resume();
					break;
				case "network":
					if (!w[1].matches("on|off")) {
						throw new IllegalArgumentException("network on|off");
					}
					shadowOf(connectivity).setActiveNetworkInfo(w[1].equals("on") ? network : null);
					break;
				case "quit":
					return;
				default:
					System.out.println("commands: tap X Y | drag X1 Y1 X2 Y2 | back | wait S | pause | resume | network on|off | quit");
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			run(0.1f);
			if (controller.get().isFinishing()) {
				System.out.println("(the game has ended)");
				return;
			}
			print(controller.get());
		}
		System.out.println("(end of input)");
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/** Lets seconds of game time run, giving the game's background threads time to finish too. */
	public static void run(float seconds) throws InterruptedException {
		for (int ms = 0; ms < seconds * 1000; ms += 50) {
			Thread.sleep(2);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends a touch event at base coordinates to the engine's view, as a real MotionEvent. */
	public static void touch(int action, float x, float y) {
		View view = Director.getInstance().getView();
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * view.getWidth() / Director.getInstance().getWindowWidth(),
				view.getHeight() * (1 - y / Director.getInstance().getWindowHeight()), 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A gesture from one point to another in five steps; a tap where both are the same. */
	public static void drag(float x1, float y1, float x2, float y2) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i < 5 && (x1 != x2 || y1 != y2); i++) {
			run(0.05f);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		run(0.05f);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static void print(BaseActivity activity) {
		System.out.println("---- screen " + (int) Director.getInstance().getWindowWidth() + "x"
				+ (int) Director.getInstance().getWindowHeight() + " ----");
		print(Director.getInstance().getRunningScene(), 0);
		for (Node dialog : Director.getInstance().getDialogs()) {
			print(dialog, 0);
		}
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			if (v != Director.getInstance().getView() && v.getVisibility() == View.VISIBLE) {
				System.out.println("[view] " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight());
			}
		}
	}

	private static void print(Node node, int depth) {
		if (!node.isVisible()) {
			return;
		}
		String name = node.getClass().getSimpleName().isEmpty() ? node.getClass().getSuperclass().getSimpleName()
				: node.getClass().getSimpleName();
		String what = node instanceof Sprite ? ((Sprite) node).getTexture().getPath()
				: node instanceof Label ? '"' + String.join("\n", ((Label) node).getLines()) + '"' : "";
		WYRect r = node.getBoundingBoxRelativeToWorld();
		boolean plain = !(node instanceof Sprite || node instanceof Label || node instanceof Button) && node.getChildren().isEmpty();
		if (!plain) {
			System.out.println("  ".repeat(depth) + name + " " + what + String.format(" [%.0f,%.0f %.0fx%.0f]", r.x, r.y, r.width, r.height)
					+ (node.isEnabled() ? "" : " disabled"));
		}
		for (Node child : node.getChildren()) {
			print(child, depth + 1);
		}
	}
}
