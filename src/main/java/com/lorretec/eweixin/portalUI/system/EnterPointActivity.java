/*
 * Receives an app-launch intent, forwards its data URI to the web runtime for the app named by the
 * last path segment, and then closes at once.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

/**
 * 独立webapp容器 应用唤起Activity
 * 
 */
public class EnterPointActivity extends EWeixinManagedActivity {
	private static final String TAG = "WebRuntime";
	
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Log.info(TAG, "EnterPointActivity.onCreate()");
		dispatchCallbackUri();
		// finish follows dispatch, so the activity does nothing but relay the call.
		finish();//在唤醒完应用后，立刻关闭该Activity
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * 应用唤起处理
	 */
	private void dispatchCallbackUri(){
		Log.info(TAG, "EnterPointActivity recieve a call.");
		
		Intent intent=getIntent();
		if(intent!=null){
			Uri uri=intent.getData();
			if(uri!=null){
				Log.info(TAG, "EnterPointActivity call data:"+uri);
				//将uri分发到相应的应用
				String path=uri.getPath();
				// The app id is the text after the last slash: "/open/app42" gives "app42", a path
				// ending in "/" gives an empty id, and a path with no slash is used whole.
				int pos=path.lastIndexOf("/");
				String appId=path.substring(pos+1);
				Was.getInstance().sendAppUri(appId,uri);
			}else {
				Log.info(TAG, "EnterPointActivity receive a call,but intent data is null!");
			}
		}else {
			Log.info(TAG, "EnterPointActivity receive a call,but intent is null!");
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is consumed so the relay cannot be dismissed before it finishes.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
