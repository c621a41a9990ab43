/*
 * Turns accelerometer tilt into rotation of a scene sprite. While shaking is enabled, readings are
 * sampled at most every 80 ms and scaled into a degree value. The sprite rotates by the change
 * whenever it exceeds 2 degrees. Once the degree passes angle, the sprite is pinned at -angle,
 * both flags are cleared so later readings are ignored, and the optional callback is invoked.
 */
package com.zalranex.android_make_friednoodleskf_orther;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Build;

import com.make.framework.input.AccelerometerHandler;
import com.make.framework.sprtite.extend.MKSprite;

/**
 * 感应器回调
 */
public class GrivatyInduction extends AccelerometerHandler {
	/**
	 * Master switch: no reading is processed until this is set true.
	 */
	public boolean isshake = false;
	public boolean isrotate = true;
	long lastUpdate = 0;
	float last_x = 0.0f;
	int lastDegree = 0;
	int degree = 0;
	/**
	 * Threshold in degrees. Exceeding it ends the tilt sequence.
	 */
	public int angle = 90;
	private boolean isContrary = false;
	public MKSprite senceSprite;
	private SenceCallBack scb;

	/**
	 * 场景回掉接口
	 */
	public interface SenceCallBack{
		
		public void senceBack(MKSprite senceSprite);
		
	}
	
	
	public SenceCallBack getScb() {
		return scb;
	}

	public void setScb(SenceCallBack scb) {
		this.scb = scb;
	}

	public boolean isIsshake() {
		return isshake;
	}

	public void setIsshake(boolean isshake) {
		this.isshake = isshake;
	}

	public boolean isIsrotate() {
		return isrotate;
	}

	public void setIsrotate(boolean isrotate) {
		this.isrotate = isrotate;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	public GrivatyInduction(Context context, MKSprite senceSprite) {
		super(context);
		this.senceSprite = senceSprite;
	}

	public GrivatyInduction(Context context, MKSprite senceSprite,
			SenceCallBack scb) {
		super(context);
		this.senceSprite = senceSprite;
		this.scb = scb;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		super.onSensorChanged(event);
		// The base handler runs first and updates the values read through getX and getY.
		if (isshake) {
			long curTime = System.currentTimeMillis();
			// only allow one update every 80ms.
			if ((curTime - lastUpdate) > 80) {
				lastUpdate = curTime;

				if (Build.MODEL.equals("GT-P7510")) {
					// On the listed model the Y axis is read instead of X.
					last_x = getY();
				} else {
					last_x = getX();
				}

				if (last_x < 8 && isrotate) {
					// Scales the reading so 5 units maps to 100 degrees. For example, a reading of
					// 3 gives 60 and a reading of 5 gives 100; the cast drops any fraction.
					degree = (int) ((last_x / 5) * 100);
					// Changes of 2 degrees or less are ignored to filter jitter. For example,
					// going from 40 to 60 rotates the sprite by 20, in opposite directions on the
					// two listed models and on all other devices.
					if (Math.abs(lastDegree - degree) > 2) {
						if (Build.MODEL.equals("KFJWI")) {
							// 亚马逊机器旋转
							if (senceSprite != null)
								senceSprite.setRotation(senceSprite
										.getRotation() + (lastDegree - degree));
						} else if (Build.MODEL.equals("KFTT")) {
							if (senceSprite != null)
								senceSprite.setRotation(senceSprite
										.getRotation() + (lastDegree - degree));
						} else {
							isContrary = true;
							// 旋转方向逆时针
							if (senceSprite != null)
								senceSprite
										.setRotation(senceSprite.getRotation()
												+ -(lastDegree - degree));
						}

						lastDegree = degree;
					}
				}

				// On other devices the value is negated before the threshold test, so there a
				// reading of -5 (degree -100, negated to 100) ends the sequence. On the listed
				// models a reading of 5 does.
				if (isContrary) {
					degree = -degree;
				}

				if (degree > angle) {
					degree = 0;
					lastDegree = 0;
					if (senceSprite != null)
						senceSprite.setRotation(-angle);
					// Clearing both flags stops all further rotation until a caller re-enables
					// them through the setters.
					isrotate = false;
					isshake = false;
					if (scb != null) {
						scb.senceBack(senceSprite);
					}
				}
			}
		}
	}
}
