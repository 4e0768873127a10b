/*
 * Controls an Activity's requested screen orientation in one of three modes: fixed portrait, fixed
 * landscape, or AUTO, where an accelerometer listener chooses the orientation from gravity. init
 * must run first, because it stores the Activity and creates the SensorManager, sensor and
 * listener that the other methods use. The listener is registered only in AUTO mode. sensorActive
 * tracks whether it is registered, so pause and resume can drop and restore it; release
 * unregisters it and clears those fields.
 */
package com.lorretec.easymi.was.plugin.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ScreenOrientationManager {
	
	public static enum TYPE{
		PORTRAIT,
		LANDSCAPE,
		AUTO
	}
	
	private Activity context;
	/**
	 * Starts as PORTRAIT without requesting it, so a first setOrientation(PORTRAIT) changes
	 * nothing.
	 */
	private TYPE type=TYPE.PORTRAIT;
	private SensorEventListener listener;
	private Sensor sensor;
	private SensorManager sm;
	private boolean sensorActive;
	
	public void init(Activity context){
		this.context=context;
		sm=(SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		sensor=sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		listener=new SensorEventListener() {
            private int _DATA_X = 0;
            private int _DATA_Y = 1;
            private int _DATA_Z = 2;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float[] values = event.values;
                int orientation = -1;
                // Negating the values makes X and Y track gravity in the screen plane; held
                // upright, (0, 9.8, 0) gives atan2(9.8, 0) = 90 degrees and orientation 0.
                float X = -values[_DATA_X];
                float Y = -values[_DATA_Y];
                float Z = -values[_DATA_Z];
                float magnitude = X * X + Y * Y;
                // The angle is computed only when in-plane gravity squared is at least a quarter
                // of Z squared. A device lying flat keeps orientation -1, which requests nothing.
                if (magnitude * 4 >= Z * Z) {
                    float OneEightyOverPi = 57.29577957855f;
                    float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                    orientation = 90 - Math.round(angle);
                    // normalize to 0 - 359 range
                    while (orientation >= 360) {
                        orientation -= 360;
                    }
                    while (orientation < 0) {
                        orientation += 360;
                    }
                }
                
                // The ranges are open, so exactly 0, 45, 135, 225 or 315, the band from 135 to
                // 225, and -1 all request nothing. For example, values (9.8, 0, 0) give 270 and
                // LANDSCAPE, while (-9.8, 0, 0) give 90 and REVERSE_LANDSCAPE.
                if(orientation>45 && orientation<135){
                	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }else if(orientation>225 && orientation<315){
                	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else if((orientation>315 && orientation<360) || (orientation>0 && orientation<45)){
                	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                
            }

            //传感器精度改变时调用
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
	}
	
	public void release(){
		try{
			sm.unregisterListener(listener);
			sm=null;
			sensor=null;
			listener=null;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void pause(){
		// Only AUTO with an active listener has anything registered to drop.
		if(type==TYPE.AUTO && sensorActive){
			sensorActive=false;
			sm.unregisterListener(listener);
		}
	}
	
	public void resume(){
		if(type==TYPE.AUTO && !sensorActive){
			sensorActive=true;
			sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}
	
	public void setOrientation(TYPE type) throws Exception{
		// Setting the current type is a no-op; otherwise the listener is always unregistered
		// first, so only AUTO ends up listening.
		if(this.type!=type){
			this.type=type;
			sensorActive=false;
			sm.unregisterListener(listener);
			if(type==TYPE.PORTRAIT){
	        	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}else if(type==TYPE.LANDSCAPE){
	        	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}else{
				//直接注册监听
				sensorActive=true;
				sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
			}
		}
	}

}
