/*
 * Shows a full-screen overlay window from the application context, built from a layout with cancel
 * and sure controls, and ties it to foreground changes. showPopupWindow adds the view once per
 * showFlag cycle and, two seconds later, registers the singleton as a foreground observer if the
 * popup is still up. hidePopupWindow removes the view, unregisters the observer and resets
 * showFlag. notifyForeGround hides the popup when the app goes to the background and re-registers,
 * so the popup is shown again on return. The delayed thread and hidePopupWindow both synchronize
 * on the instance around mWindowManager.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog;

public class DeviceRootAlarmView implements ActivityManager.ForeGroundObserver {
	//单例对象
	private static DeviceRootAlarmView instance;  
    
    //获取WindowManager
    private WindowManager mWindowManager=null;
    //获取的view
    private View mView=null;
    //上下文(这里使用的是实例化的时候传进来的参数，因为涉及到要获取Application的context的)
    private Context mContext=null;
    //获取屏幕宽度
    private int screenWidth;

    /**
     * Read when a control is clicked, not when the view is built, so a listener set after
     * showPopupWindow still applies.
     */
    private com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog.OnPopuClickListener clickListener;
    
	/**
	 * True while no popup is up; showPopupWindow clears it so a second call adds no second view
	 * until hidePopupWindow sets it back.
	 */
	public Boolean showFlag=true;
	
    /**
     * 将构造器私有化，并且传入一个Context参数
     * 整个应用的生命周期
     * @param applicationContext
     */
    private DeviceRootAlarmView(Context applicationContext) {
        // Keeps the application context rather than the caller's context, because the singleton
        // outlives any one activity.
        this.mContext = applicationContext.getApplicationContext(); //初始化
    }
	/** 
     * 写一个static方法，外部使用该类只能通过此方法 
     * @return 
     */  
    public static DeviceRootAlarmView getInstance(Context applicationContext) {  
        if (instance == null) {  
            instance = new DeviceRootAlarmView(applicationContext);  
        }  
        return instance;  
    }
    
	/**
	 * 显示弹出框
	 */
	public void showPopupWindow() {
		if(showFlag){
			showFlag=false;
			Log.debug("pop", "showPopupWindow");
			//获取WindowManager
	    	mWindowManager=(WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
	    	mView=setUpView(mContext);
	    	screenWidth=DeviceInfo.getScreenWidth();
	        WindowManager.LayoutParams params=new WindowManager.LayoutParams();
	    	params.windowAnimations = android.R.style.Animation_Dialog;
			 params.format=PixelFormat.RGBA_8888; 
			 params.flags=4128;
			 //系统级悬浮窗，必须声明权限<uses-permission android:name="android.permission.SYSTEM_ALERT_WINDOW" />
			 params.type = WindowManager.LayoutParams.TYPE_PHONE;
	       //设置悬浮窗口长宽数据  
	        //注意，这里的width和height均使用px而非dp
	        params.width =screenWidth;
	        // Width and height are the full screen size in pixels from DeviceInfo, so the overlay
	        // covers the whole display.
	        params.height = DeviceInfo.getScreenHeight();
	        params.gravity=Gravity.CENTER;
	        
			mWindowManager.addView(mView, params);  
			new Thread(){
				@Override
				public void run() {
					try {  
				          // Observer registration waits two seconds after the view is added, on a
				          // separate thread.
				          Thread.sleep(2000);  
				      } catch (InterruptedException e) {  
				          e.printStackTrace();  
				      }
					synchronized (DeviceRootAlarmView.this) {
						// A null manager means hidePopupWindow ran during the delay, so the popup
						// is gone and no observer is registered.
						if (mWindowManager != null) {
							// Removed first: a popup shown again on coming back to the foreground is
							// still observed, and is not added twice.
							ActivityManager.getInstance().removeForeGroundObserver(DeviceRootAlarmView.this);
							ActivityManager.getInstance().addForeGroundObserver(DeviceRootAlarmView.this);
						}
					}
				}
				
				
			}.start();
		}
	}

	
    public void setClickListener(
			com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog.OnPopuClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public synchronized void hidePopupWindow() {
		// Lets the popup be shown again.
		showFlag=true;
    	try {
    		ActivityManager.getInstance().removeForeGroundObserver(this);
			if (mView != null) {
				mWindowManager.removeViewImmediate(mView);
			}
			// Clearing the manager is the signal the delayed thread in showPopupWindow checks
			// before registering.
			if (mWindowManager != null) {
				mWindowManager = null;
			}
		} catch (Exception e) {
		}
    }

	
	/**
	 * 设置控件
	 */
	private View setUpView(final Context context) {
		 Log.debug("pop", "setUpView");
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.device_root_dialog,null);
		Button cancel = (Button)view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each control calls the listener first, if one is set, and then hides the popup.
				if(clickListener != null)clickListener.onCancelClick();
				hidePopupWindow();
			}
		});
		TextView sure = (TextView)view.findViewById(R.id.sure);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(clickListener != null)clickListener.onSureClick();
				hidePopupWindow();
			}
		});
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ret = false;
				switch (keyCode) {
				// Back closes the popup and consumes the key; other keys are passed on.
				case KeyEvent.KEYCODE_BACK:
					hidePopupWindow();
					ret = true;
					break;
				}
				return ret;
			}
		});
		
		return view;
	}
	
	 @Override
	    public void notifyForeGround(boolean isForeGround) {
	    	// On return to the foreground, showPopupWindow adds the view again, because the
	    	// earlier hide set showFlag back to true.
	    	if(isForeGround){
			      showPopupWindow();
	    	}else{
	    		hidePopupWindow();
	    		// Still observed, so the popup comes back when the app returns to the foreground.
	    		ActivityManager.getInstance().addForeGroundObserver(this);
	    	}
	    }
	
}
