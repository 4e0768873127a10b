/*
 * Base activity for pages that run H5 apps. It reports resume, pause and user touch events through
 * ActivityManager broadcasts. At creation it registers a receiver for an exit broadcast. When that
 * broadcast arrives, the receiver posts to a Handler, which finishes the activity. The receiver is
 * unregistered in onDestroy.
 */
package com.lorretec.easymi.was.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * 运行H5应用的ACTIVITY基类
 *
 */
public class WasActivity extends TitleManageActivity {
    private InnerReceiver innerReceiver;
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Registration happens in childOnCreate, so every subclass instance listens for the exit
        // action from creation until onDestroy.
        innerReceiver = new InnerReceiver();
        IntentFilter intentFilter = new IntentFilter("cn.com.cyrotor.learning.easyMI.was.exited");
        registerReceiver(innerReceiver,intentFilter);
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset to null ensure unregisterReceiver runs at most once and is
        // skipped if childOnCreate never registered.
        if (innerReceiver != null){
            unregisterReceiver(innerReceiver);
            innerReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.RESUME);
    }
    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.PAUSE);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.TOUCH);
    }
    /**
     * The default Handler constructor binds to the looper of the thread that constructs the
     * activity, so finish runs there rather than inside onReceive.
     */
    private Handler innerHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WasActivity.this.finish();
        }
    };
    private class InnerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.was.exited")){
                innerHander.sendEmptyMessage(0);
            }
        }
    }
}
