/*
 * Turns device-state broadcasts into hints shown to the user. init stores the context and
 * registers the single, eagerly created instance for five actions: lock, all-user-data clear,
 * reset, EngineService stop and rooted. onReceive picks pad or phone activities through
 * DeviceUtil. For most actions it first calls Was.stopAfterUserLogout and then starts a lock or
 * restart hint through ActivityManager. A rooted phone whose broadcast allows use shows
 * DeviceRootAlarmView instead and leaves the web runtime running.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog;
import com.lorretec.eweixin.portalUIPad.system.PadLockHintActivity;
import com.lorretec.eweixin.portalUIPad.system.PadRestartHintActivity;
import com.lorretec.eweixin.util.DeviceUtil;

/**
 * 系统广播接收处理
 * 
 * 
 */
public class SystemBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "PortalUI.System";
	/**
	 * Created at class load; the private constructor leaves getInstance as the only way to obtain
	 * it.
	 */
	private static SystemBroadcastReceiver instance=new SystemBroadcastReceiver();
	/**
	 * 应用Context
	 */
	private Context mContext;

	public static SystemBroadcastReceiver getInstance() {
		return instance;
	}

	private SystemBroadcastReceiver() {
	}

	public void init(Context context) {
		mContext = context;

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.cyrotor.learning.easyMI.deviceLock");// 设备锁定
		intentFilter.addAction("cn.com.cyrotor.learning.easyMI.allUserDataClear");// 用户数据清空
		intentFilter.addAction("cn.com.cyrotor.learning.easyMI.deviceReset");// 设备初始化
		intentFilter.addAction("cn.com.cyrotor.learning.easyMI.engineServiceStop");// EngineService服务停止
		intentFilter.addAction("cn.com.cyrotor.learning.easyMI.deviceRooted");// 设备已root
		
		// On API 33 and later the receiver is registered as not exported, so broadcasts sent by
		// other apps are not delivered to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(this, intentFilter);
		}
		
	}

	/**
	 * 释放内部资源
	 */
	public void release() {
		// Needs init to have run first, since it unregisters from the context stored there.
		mContext.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		Log.info(TAG, "SystemBroadcastReceiver.onReceive:" + action);

		// Both branches handle the same five actions and differ in the activity classes; the pad
		// branch uses the literal key "hintMsg", the same value as
		// RestartHintActivity.EXTRA_HINTMSG.
		if(DeviceUtil.isPadVersion()){
			if (action.equals("cn.com.cyrotor.learning.easyMI.deviceLock")) {
				// The web runtime is stopped before the hint activity is started; only the
				// usable-rooted phone case skips this.
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, PadLockHintActivity.class);
				ActivityManager.getInstance().startActivity(actIntent);
			} else if (action.equals("cn.com.cyrotor.learning.easyMI.allUserDataClear")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, PadRestartHintActivity.class);
				actIntent.putExtra("hintMsg", mContext.getResources().getString(R.string.str_system_data_wiped));
				ActivityManager.getInstance().startActivity(actIntent);
			} else if (action.equals("cn.com.cyrotor.learning.easyMI.deviceReset")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, PadRestartHintActivity.class);
				DeviceManager.DeviceResetReason reason = (DeviceManager.DeviceResetReason) intent.getSerializableExtra("cn.com.cyrotor.learning.easyMI.deviceResetReason");
				// Only DeviceResetReason.Admin selects the device-init text; any other reason, or
				// a missing extra that reads as null, selects the clear-data text.
				if(reason == DeviceManager.DeviceResetReason.Admin){
					actIntent.putExtra("hintMsg", context.getResources().getString(R.string.m01_str_system_opration_device_init));
				}else{
					actIntent.putExtra("hintMsg", context.getResources().getString(R.string.m01_str_system_opration_clear_data));
				}
				ActivityManager.getInstance().startActivity(actIntent);
			} else if (action.equals("cn.com.cyrotor.learning.easyMI.engineServiceStop")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, PadRestartHintActivity.class);
				actIntent.putExtra("hintMsg", mContext.getResources().getString(R.string.str_system_device_stop));
				ActivityManager.getInstance().startActivity(actIntent);
			}else if (action.equals("cn.com.cyrotor.learning.easyMI.deviceRooted")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, PadRestartHintActivity.class);
				actIntent.putExtra("hintMsg", mContext.getResources().getString(R.string.str_device_copyright_fail));
				ActivityManager.getInstance().startActivity(actIntent);
			}
		}else{
			if (action.equals("cn.com.cyrotor.learning.easyMI.deviceLock")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, LockHintActivity.class);
				ActivityManager.getInstance().startActivity(actIntent);
			} else if (action.equals("cn.com.cyrotor.learning.easyMI.allUserDataClear")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, RestartHintActivity.class);
				actIntent.putExtra(RestartHintActivity.EXTRA_HINTMSG, mContext.getResources().getString(R.string.str_system_data_wiped));
				ActivityManager.getInstance().startActivity(actIntent);
			} else if (action.equals("cn.com.cyrotor.learning.easyMI.deviceReset")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, RestartHintActivity.class);
				DeviceManager.DeviceResetReason reason = (DeviceManager.DeviceResetReason) intent.getSerializableExtra("cn.com.cyrotor.learning.easyMI.deviceResetReason");
				if(reason == DeviceManager.DeviceResetReason.Admin){
					actIntent.putExtra(RestartHintActivity.EXTRA_HINTMSG, context.getResources().getString(R.string.m01_str_system_opration_device_init));
				}else{
					actIntent.putExtra(RestartHintActivity.EXTRA_HINTMSG, context.getResources().getString(R.string.m01_str_system_opration_clear_data));
				}
				ActivityManager.getInstance().startActivity(actIntent);
			} else if (action.equals("cn.com.cyrotor.learning.easyMI.engineServiceStop")) {
				Was.getInstance().stopAfterUserLogout();
				
				Intent actIntent = new Intent(context, RestartHintActivity.class);
				actIntent.putExtra(RestartHintActivity.EXTRA_HINTMSG, mContext.getResources().getString(R.string.str_system_device_stop));
				ActivityManager.getInstance().startActivity(actIntent);
			}else if (action.equals("cn.com.cyrotor.learning.easyMI.deviceRooted")) {
				// The extra defaults to false, so a rooted broadcast without it takes the
				// stop-and-hint path below.
				boolean canUseInRoot = intent.getBooleanExtra("cn.com.cyrotor.learning.easyMI.deviceRootedcanuse", false);
				if(canUseInRoot){
					// showPopupWindow does nothing while a popup is already up, so repeated rooted
					// broadcasts do not add a second overlay.
					TimerDetectedModule.getInstance().setisShowDialogFlag(true);
					DeviceRootAlarmView.getInstance(context).showPopupWindow();//全屏提示窗
					// The listener is set after the popup is shown, which works because clicks
					// read the field at click time; sure sends the long-inactivity broadcast, and
					// cancel only closes the popup.
					DeviceRootAlarmView.getInstance(context).setClickListener(new WindowDialog.OnPopuClickListener() {
						@Override
						public void onCancelClick() {
						}
						
						@Override
						public void onSureClick() {
							//发送超时未操作广播
							BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
						}
					});
					
				}else{
					Was.getInstance().stopAfterUserLogout();
					
					Intent actIntent = new Intent(context, RestartHintActivity.class);
					actIntent.putExtra(RestartHintActivity.EXTRA_HINTMSG, mContext.getResources().getString(R.string.str_device_copyright_fail));
					ActivityManager.getInstance().startActivity(actIntent);
				}
			}
		}
	}

}
