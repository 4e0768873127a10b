/*
 * Shared base for the vendor push controllers. registerPush first listens for a token broadcast
 * inside the app, then calls the subclass's concreteRegisterPush to request a token from the
 * vendor service. When the broadcast arrives, the receiver passes the token to onToken and
 * unregisters itself. onToken reaches the server only when the token differs from the one
 * DeviceManager holds, and replaces the stored copy only when the server returns 0.
 */
package com.lorretec.easymi.engine.thirdpartpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

public abstract class AbstractPushControler {
	protected Context context;
	public static final String TAG = "ThirdPartyPush";
	public AbstractPushControler(Context context){
		this.context = context;
	}
	/***
	 * 注册推送
	 * @return
	 */
	public boolean registerPush(){

		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.cyrotor.learning.easymi.receivePushToken");
		// From API 33 a runtime receiver must declare whether it is exported;
		// RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(tokenGetter, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(tokenGetter, filter);
		}

		return concreteRegisterPush();
	}

	/***
	 * 注册特定的push平台
	 */
	public abstract boolean concreteRegisterPush();

	/**
	 * 解除推送注册
	 * @return
	 */
	public abstract boolean unregisterPush();

	/***
	 * 清空推送栏里面的内容
	 * @param context
	 */
	public abstract void clearNotification(Context context);

	/***
	 * 收到推送token
	 * @param token
	 */
	private void onToken(String token){

		final String pushToken = token;

		// Runs off the calling thread because onReceive runs on the main thread and this path
		// makes a server registration call.
		new Thread(){
			@Override
			public void run() {
				//有就不注册了
				String storeToken = DeviceManager.getInstance().getPushToken();
				// A null stored token always falls through to server registration.
				if(storeToken != null && storeToken.equals(pushToken)){
					Log.error(TAG,"已经在本地存在，并且请求到的token和本地的一样，就不去服务端注册了");
					Log.error(TAG,"token : "+storeToken);
					return;
				}
				int retCode = DeviceManager.getInstance().registerPushToken(pushToken);
				Log.error(TAG,"registerPushToken retCode >> "+retCode);
				if(retCode == 0){
					Log.error(TAG,"服务端注册token成功,保存token到本地"
							+" token : "+pushToken);
					//服务端注册成功了，删掉本地的再加
					DeviceManager.getInstance().clearPushToken();
					DeviceManager.getInstance().savePushToken(pushToken);
				}
			}
		}.start();
	}

	BroadcastReceiver tokenGetter = new  BroadcastReceiver(){
		@Override
		public void onReceive(Context context,Intent intent) {
			if(intent.getAction().equals("cn.com.cyrotor.learning.easymi.receivePushToken")){
				String token = intent.getStringExtra("cn.com.cyrotor.learning.easymi.thirdPartyPushToken");
				onToken(token);
				try{
					// The receiver catches one token per registerPush call; unregisterReceiver
					// throws if it is already unregistered, which is swallowed here.
					context.unregisterReceiver(tokenGetter);
				}catch (Exception e){}
			}
		}
	};
}
