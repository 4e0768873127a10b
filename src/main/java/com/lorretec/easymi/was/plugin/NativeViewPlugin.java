/*
 * Page plugin named "nativeView" that opens the native settings screen. doMethod passes a
 * "pushSettingView" call on through the web view's aidlManager, and doAIDLMethod then starts
 * MySettingNormal from the current activity. Both methods ignore any other method name.
 */
package com.lorretec.easymi.was.plugin;

import android.content.Context;
import android.content.Intent;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;

import java.util.Map;

/**
 * 原生页面插件, 打开设置页面
 */
public class NativeViewPlugin extends Plugin {


	public NativeViewPlugin() {
		this.name = "nativeView";
	}

	@Override
	public void doMethod(String appID, String methodName, Map<String, String> pluginParams, String callBackID,
			WasWebview wasWebview) { //appID, pushSettingView, js传入的参数
		if (methodName.equals("pushSettingView")) { //打开设置页面
			wasWebview.aidlManager.aidlPluginCall(this, callBackID, wasWebview, appID, name, methodName, pluginParams);
		} 

	}


	@Override
	public void doAIDLMethod(String callerAppID, String callbackID, String methodName, Map<String, String> params) {
		super.doAIDLMethod(callerAppID, callbackID, methodName, params);
		
		if (methodName.equals("pushSettingView")) {
			// The settings screen gets HasIMModule true only when a function plugin with id
			// "tab_mobile_message" is registered.
			FunctionPlugin f = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message");
			boolean hasIM = f != null;
			// Launching from the current activity keeps the settings screen in that activity's
			// task.
			Context context = ActivityManager.getInstance().getCurrActivity();
			Intent intent = new Intent(context, MySettingNormal.class);
			intent.putExtra("HasIMModule", hasIM); 
			context.startActivity(intent);
		} 
	}
	 

}
