package com.lorretec.easymi.was.plugin.image;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * 由加速度传感器判断手机的摆放方向(EasyMICameraActivity.ORI_*)，发给ChangeOrientationHandler
 */
public class OrientationSensorListener implements SensorEventListener {

    /** 发给handler的消息，arg1为方向 */
    public static final int MSG_ORIENTATION = 888;

    /** 重力分量小于此值时不判断(手机接近平放) */
    private static final float THRESHOLD = 4.0f;

    private final Handler handler;

    public OrientationSensorListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        int ori;
        if (Math.abs(x) >= Math.abs(y)) {
            if (Math.abs(x) < THRESHOLD) return;
            ori = x > 0 ? EasyMICameraActivity.ORI_LEFT : EasyMICameraActivity.ORI_RIGHT;
        } else {
            if (Math.abs(y) < THRESHOLD) return;
            ori = y > 0 ? EasyMICameraActivity.ORI_UP : EasyMICameraActivity.ORI_DOWN;
        }
        if (handler != null) {
            handler.obtainMessage(MSG_ORIENTATION, ori, 0).sendToTarget();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
