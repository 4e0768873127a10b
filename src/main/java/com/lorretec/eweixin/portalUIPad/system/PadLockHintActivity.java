/*
 * Shows a full-screen device-lock notice that the back key cannot dismiss. The exit button's
 * handler finishes every activity that ActivityManager tracks. The screen closes itself once
 * DeviceModule reports the device unlocked. That state is checked when a broadcast with the unlock
 * action arrives and again whenever the window regains focus. The receiver is registered in
 * childOnCreate and unregistered in onDestroy, so those two steps must stay paired.
 */
package com.lorretec.eweixin.portalUIPad.system;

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
 * 设备锁定提示界面，该界面强制用户退出portal
 */
public class PadLockHintActivity extends EWeixinManagedActivity {

    private static final String TAG = "PortalUI.System";

    private DeviceUnLockBroadcastReceiver unlockReceiver;

    @Override
    protected void childOnCreate() {
        Log.info(TAG, "LockHintActivity.onCreate()");
        super.childOnCreate();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The receiver is kept in a field because onDestroy needs the same instance to unregister
        // it.
        unlockReceiver = new DeviceUnLockBroadcastReceiver();
        IntentFilter unlockFilter = new IntentFilter("cn.com.cyrotor.learning.easyMI.deviceUnLock");
        registerReceiver(unlockReceiver, unlockFilter);
        setContentView(R.layout.activity_lock_hint);
        TextView hintTV = (TextView)findViewById(R.id.hintMsg);
        hintTV.setText(getResources().getString(R.string.str_system_device_lock));
        Button exitBtn = (Button)findViewById(R.id.btn_exit);
        exitBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 退出portal
     */
    public void exitPortal(View view){
        // This finishes all tracked activities, including this one, but leaves the running service
        // and the process alive, unlike the restart screen's exit.
        ActivityManager.getInstance().finishAll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The lock flag is re-read on every focus gain, so an unlock that happened while this
        // screen was covered still closes it.
        if(hasFocus){
            if(!DeviceModule.getInstance().isDeviceLocked()){
                /**
                 * 当关闭提示界面后有可能设备的解锁操作导致isDeviceUnLock变更，该类型通过广播处理
                 */
                finish();
            }
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, and this guard skips that case when the field was never set.
        if(unlockReceiver != null){
            this.unregisterReceiver(unlockReceiver);
        }
    }

    /**
     * 设备解锁广播接收器
     */
    private class DeviceUnLockBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries no state of its own, and the flag is read from DeviceModule,
            // so an unlock broadcast while the device is still locked leaves the screen open.
            if(!DeviceModule.getInstance().isDeviceLocked()){
                finish();
            }
        }
    };

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the lock screen from being dismissed, and every other key
        // gets the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
