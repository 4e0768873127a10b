/*
 * Shows a message passed in the hintMsg extra on the lock-hint layout, with an exit button that
 * ends the whole process; the back key is consumed.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

/**
 * 系统数据清空提示
 * 
 */
public class RestartHintActivity extends EWeixinManagedActivity {
	
	public static final String EXTRA_HINTMSG = "hintMsg";
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_lock_hint);
		
		// The text comes from EXTRA_HINTMSG; SystemBroadcastReceiver fills it with a different
		// message for each broadcast action.
		String msg = getIntent().getStringExtra(EXTRA_HINTMSG);
		
		TextView hintTV = (TextView) findViewById(R.id.hintMsg);
		hintTV.setText(msg);
		
		Button btnExit = (Button) findViewById(R.id.btn_exit);
		btnExit.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public void exitPortal(View view){
		//按钮响应,退出整个应用
        ActivityManager.getInstance().finishAll();
        // Activities are finished and EngineService is stopped before System.exit(0) ends the
        // process, so the stop request goes out first; its result is only logged.
        boolean stopServiceResult = stopService(new Intent(RestartHintActivity.this, EngineService.class));
		Log.info("System","stopServiceResult:"+stopServiceResult);
        System.exit(0);
	}

}
