/*
 * Checks WelcomeLayer, built from an index and a ButtonClick listener, and GrivatyInduction, which
 * turns accelerometer readings into a sprite's rotation. The layer is driven by taps on the
 * running scene, and the sensor by events sent through Robolectric's sensor manager.
 */
package com.zalranex.android_make_friednoodleskf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.zalranex.android_make_friednoodleskf_orther.GrivatyInduction;
import com.zalranex.android_make_friednoodleskf_orther.WelcomeLayer;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherClassesTest extends GameTestBase {
	@Test
	public void welcomeLayerPicksItsBackgroundAndReportsYesAndNo() throws Exception {
		// Index 0 to 3 picks bg1_1 to bg4_1; a null listener is enough to build the layer.
		String[] backgrounds = {"bg1_1.png", "bg2_1.png", "bg3_1.png", "bg4_1.png"};
		for (int i = 0; i < backgrounds.length; i++) {
			MKSprite bg = (MKSprite) get(new WelcomeLayer(i, null), "bgSprite");
			assertEquals("images/background/" + backgrounds[i], bg.getTexture().getPath());
		}
		final List<String> clicks = new ArrayList<String>();
		Director.getInstance().getRunningScene().addChild(new WelcomeLayer(2, new WelcomeLayer.ButtonClick() {
			@Override
			public void yesButton(int index) {
				clicks.add("yes " + index);
			}

			@Override
			public void noButton() {
				clicks.add("no");
			}
		}), 50);
		// (300,100) is yes, reporting the layer's index 2; (480,100) is no.
		tap(300, 100);
		tap(480, 100);
		assertEquals("[yes 2, no]", clicks.toString());
	}

	/** Tilts the phone along x, then waits past the game's 80 ms between updates. */
	private static void tilt(ShadowSensorManager sensors, Sensor sensor, float x) throws InterruptedException {
		// x is the tilt; 9.8 on the third axis is gravity with the phone lying flat.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{x, 0, 9.8f}).build());
		Thread.sleep(100);
	}

	@Test
	public void tiltRotatesTheSpriteUntilTheLimitThenCallsBackOnce() throws Exception {
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		MKSprite sprite = new MKSprite(Texture2D.make("images/homeUI/eat.png"));
		final List<MKSprite> called = new ArrayList<MKSprite>();
		GrivatyInduction induction = new GrivatyInduction(controller.get(), sprite, new GrivatyInduction.SenceCallBack() {
			@Override
			public void senceBack(MKSprite senceSprite) {
				called.add(senceSprite);
			}
		});
		// The constructor registers the induction itself as the listener.
		assertTrue(sensors.hasListener(induction));
		tilt(sensors, accelerometer, 2.5f);
		// Tilt does nothing until isshake is set.
		assertEquals(0, sprite.getRotation(), 0);
		induction.isshake = true;
		tilt(sensors, accelerometer, 2.5f);
		// x 2.5 turns the sprite to 50 degrees and x -5 to -90, the limit, where isshake is
		// cleared.
		assertEquals(50, sprite.getRotation(), 0);
		tilt(sensors, accelerometer, -5f);
		assertEquals(-90, sprite.getRotation(), 0);
		assertFalse(induction.isshake);
		tilt(sensors, accelerometer, -5f);
		// A further tilt after the limit adds no rotation, and the callback has run exactly once,
		// with the sprite.
		assertEquals(1, called.size());
		assertEquals(sprite, called.get(0));
		assertEquals(-90, sprite.getRotation(), 0);
	}
}
