/*
 * Callback hooks for notification clicks, registration results and command results; every method
 * body here is empty and getContext returns null.
 */
package cn.dradaria.neopush.sdk;

import android.content.Context;

public class PushMessageReceiver {

	public void onNotificationMessageClick(NeoPushMessage message){
		
	}
	
	public void onReceiveRegisterResult(NeoPushCommandMessage registerResult){
		
	}
	
	public void onCommandResult(NeoPushCommandMessage commandResult){
		
	}
	
	public Context getContext(){
		return null;
	}
	
}
