/*
 * Singleton that sets up app-wide user features. init keeps the application context, registers a
 * receiver for five broadcast actions, starts or stops idle-timeout detection from the stored
 * setting, and sends the broadcast that puts the icon in or removes it from the notification bar.
 * destroy unregisters that receiver. getWatermarkBg builds a watermark drawable only when the
 * global config turns it on.
 */
package com.lorretec.eweixin.portal.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.util.CommonHitaActivity;

public class UserModule {
	private Context context;

	private static final String USE_WATER_MARK_BG = "kk_config_pc_watermark";
	/**
	 * Created eagerly when the class loads, so getInstance never returns null, but context stays
	 * null until init runs.
	 */
	private static UserModule instance = new UserModule();
    private String TAG = "UserModule";
	private UserActionTimeoutDialog timeoutDialog;
    private InnerBroadcastReceiver innerBroadcastReceiver;
    private boolean gestureCheckPwd_flag = false;

    private UserModule(){
	}

	public static UserModule getInstance(){
	    return instance;
	}

	/**
	 * The receiver is registered on the ctx passed in, so destroy must be given a context that can
	 * unregister it.
	 */
	public void init(Context ctx){
		this.context = ctx.getApplicationContext();
		innerBroadcastReceiver = new InnerBroadcastReceiver();

		IntentFilter intentFilter = new IntentFilter("cn.com.cyrotor.learning.easyMI.userLongTimeNoAction");
		intentFilter.addAction("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc");
		intentFilter.addAction("cn.com.cyrotor.learning.departmentSyncFinish");
		intentFilter.addAction("kk.session.sync.complete");
		intentFilter.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
		ctx.registerReceiver(innerBroadcastReceiver,intentFilter);

		//开启超时检测
		boolean enable = UserSettingModule.getInstance().getNeedUserTimeout();
		// The stored setting decides whether idle detection runs; when it is off the timer is
		// stopped so no timeout overlay can appear.
		if(enable){
			TimerDetectedModule.getInstance().isCurrUserTimeout();
		}else{
			TimerDetectedModule.getInstance().stop();
		}

        // One of the two notification-bar broadcasts is always sent, so the icon state matches the
        // stored setting after each init.
        if(UserSettingModule.getInstance().getStayAtSystemNotificationBar()) {
            BroadcastSender.getInstance().sendPutIconAtNotificationBarBC();
        }else{
            BroadcastSender.getInstance().sendRemoveIconAtNotificationBarBC();
        }
	}

	/**
	 * Must follow init, since it unregisters the receiver that init created.
	 */
	public void destroy(Context ctx){
		ctx.unregisterReceiver(innerBroadcastReceiver);
        innerBroadcastReceiver = null;
	}

	public class InnerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			String action = intent.getAction();
			if(action.equals("cn.com.cyrotor.learning.easyMI.userLongTimeNoAction")){
            }else if(action.equals("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc")){
            }else if(action.equals("cn.com.cyrotor.learning.departmentSyncFinish")){
            }else if(action.equals("kk.session.sync.complete")) {
            }
		}

	}

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because context is the application context, not an
     * Activity.
     */
    private void showPwdEditDialog(){
        Intent intent_new = new Intent(context, CommonHitaActivity.class);
        intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_new);
    }
    private void showCheckPwdActivity(){
        Intent intent_new = new Intent(context, GestureCheckPwdActivity.class);
        intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_new);
    }

    /**
     * The config value defaults to "0" when absent; only 1 builds a drawable, any other number
     * returns null, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public Drawable getWatermarkBg(Context ctx ,String watermarktext, int textsize, int textcolor, int hSpace, int vSpace){
		Drawable bg = null;
		String strUseWaterMark = ConfigManager.getInstance().getGlobalConfig(USE_WATER_MARK_BG, "0");
		Log.debug(TAG,"isUseWaterMark - "+ strUseWaterMark);
		switch (Integer.parseInt(strUseWaterMark)){
			case 1:
				bg = BitmapUtil.getWatermarkBg(ctx, watermarktext,textsize,textcolor,hSpace,vSpace);
				break;
		}
		return bg;
	}
}
