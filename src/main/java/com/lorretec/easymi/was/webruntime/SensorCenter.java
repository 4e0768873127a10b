/*
 * Eager singleton that turns the accelerometer on and off. One listener is shared by all
 * registrations. Each reading is sent as WAS event 11 with x, y and z through
 * WasAppRuntime.sendWasEvent, which broadcasts it to the registered runtimes. Each call looks up
 * the SensorManager afresh from the application context.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lorretec.easymi.EasyMIApplication;

/**
 * 传感器监听管理类
 *
 */
public class SensorCenter {

	public enum SensorType {
		accelerometer ,	//加速器
	}

	private static SensorCenter instance;

	static {
		instance = new SensorCenter();
	}
	private SensorCenter() {}

	public static SensorCenter getInstance() {
		return instance;
	}

	private SensorEventListener sensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {

			// values[0], [1] and [2] are the acceleration along the device's x, y and z axes; the
			// floats are boxed into the Object array.
			float[] values = event.values;
			float x = values[0];
			float y = values[1];
			float z = values[2];
			Object[] args = {x, y, z};
			WasAppRuntime.sendWasEvent(11, args);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	@SuppressWarnings("static-access")
	public void turnOnSensor(SensorType sensorType) {
		SensorManager sensorMgr = (SensorManager)EasyMIApplication.getInstance().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		if (sensorType == SensorType.accelerometer) {
			//获取加速器
			Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// SENSOR_DELAY_UI sets a rate suited to user-interface updates.
			sensorMgr.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	/**
	 * 关闭传感器监听
	 */
	@SuppressWarnings("static-access")
	public void turnOffSensor(SensorType sensorType) {
		SensorManager sensorMgr = (SensorManager) EasyMIApplication.getInstance()
				.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);

		// Refers to the enum constant through the parameter, which is the same as
		// SensorType.accelerometer; hence the suppressed static-access warning.
		if (sensorType == sensorType.accelerometer) {
			Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			sensorMgr.unregisterListener(sensorEventListener, sensor);
		}
	}

	@SuppressWarnings("static-access")
	public void turnOffAllSensor() {
		SensorManager sensorMgr = (SensorManager) EasyMIApplication.getInstance()
				.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		// Unregisters the shared listener from every sensor at once.
		sensorMgr.unregisterListener(sensorEventListener);
	}



}
