/*
 * Shows a device-locked hint that the back key cannot dismiss, and closes once the device is
 * unlocked. Unlocking is detected in two ways: a receiver for the unlock broadcast, registered in
 * childOnCreate and unregistered in onDestroy, and a check each time the window gains focus. Both
 * ask DeviceModule whether the device is still locked before finishing.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

/**
 * 设备锁定，提示验证入口 Activity
 * 
 * 
 */
public class LockHintActivity extends EWeixinManagedActivity {
	private static final String TAG = "PortalUI.System";
	private DeviceUnLockBroadcastReceiver br;
	@Override
	protected void childOnCreate() {
		Log.info(TAG, "LockHintActivity.onCreate()");
		super.childOnCreate();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		// Kept in a field so onDestroy can unregister the same receiver it registered.
		br  = new DeviceUnLockBroadcastReceiver();
		IntentFilter filter = new IntentFilter("cn.com.cyrotor.learning.easyMI.deviceUnLock");
		registerReceiver(br, filter);
		
		setContentView(R.layout.activity_lock_hint);

		TextView hintTV = (TextView) findViewById(R.id.hintMsg);
		hintTV.setText(getResources().getString(R.string.str_system_device_lock));

		Button btnExit = (Button) findViewById(R.id.btn_exit);
		
		btnExit.setVisibility(View.VISIBLE);
	}

	/**
	 * The View parameter fits a click-handler signature; it exits by asking ActivityManager to
	 * finish all activities.
	 */
	public void exitPortal(View view) {
		ActivityManager.getInstance().finishAll();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Checked on every focus gain, so the hint closes if the device was unlocked while another
		// window had focus.
		if (hasFocus && !DeviceModule.getInstance().isDeviceLocked()) {
			this.finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(br != null){
			unregisterReceiver(br);
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private class DeviceUnLockBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast alone does not finish the activity; the lock state is checked first.
			if (!DeviceModule.getInstance().isDeviceLocked()) {
				LockHintActivity.this.finish();
			}
		}
		
	}
	
}
