/*
 * Listens for the contactor-name-sync broadcast, maps the id list it carries to cached person info
 * through PersonNameManager, and passes any non-empty result to the listener. Callers pair
 * register with unregisterReceiver on the same Context.
 */
package com.lorretec.eweixin.portal.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class SimplePersonReceiver extends BroadcastReceiver {
	
	private onReceiveListener mListener=null;
	
	public interface onReceiveListener{
		void onReceiveAction(List<PersonNameManager.SimplePersonInfo> infoList);
	}
	
	public SimplePersonReceiver(onReceiveListener listener) {
		mListener=listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if("cn.com.cyrotor.learning.contactorNameSyncFinish".equals(intent.getAction())){
			if(mListener!=null){
				// Reads the ids stored under "personName".
				ArrayList<Integer> idlist=intent.getIntegerArrayListExtra("personName");
				ArrayList<PersonNameManager.SimplePersonInfo> infolist=PersonNameManager.getInstance().getCatchData(idlist);
				// Only checks that the list is not empty; entries for ids not in the cache are
				// null and still reach the listener.
				if(infolist!=null&&infolist.size()!=0){
					mListener.onReceiveAction(infolist);
				}
			}
		}
	}
	
	
	public void register(Context context){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.cyrotor.learning.contactorNameSyncFinish");
		context.registerReceiver(this, intentFilter);
	}
	
	
	public void unregisterReceiver(Context context) {
		context.unregisterReceiver(this);
	}

}
