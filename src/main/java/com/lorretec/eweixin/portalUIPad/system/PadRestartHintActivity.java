/*
 * Shows a blocking notice whose text comes from the launching intent's hintMsg extra, and it
 * swallows the back key so the exit button is the only way out. Exiting finishes all tracked
 * activities, stops EngineService and then ends the whole process.
 */
package com.lorretec.eweixin.portalUIPad.system;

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

public class PadRestartHintActivity extends EWeixinManagedActivity {

    public static final String EXTRA_HINTMSG = "hintMsg";

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.pad_m01_activity_lock_hint);
        // If the extra is absent, msg is null and the TextView shows empty text.
        String msg = getIntent().getStringExtra(EXTRA_HINTMSG);
        TextView hintTV = (TextView)findViewById(R.id.hintMsg);
        hintTV.setText(msg);
        Button exitBtn = (Button)findViewById(R.id.btn_exit);
        exitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出portal
     */
    public void exitPortal(View view){
        // The order is: activities finished first, then the service stopped, then the process
        // killed. System.exit ends the process at once, so lifecycle callbacks still queued for
        // the finished activities may never run.
        ActivityManager.getInstance().finishAll();
        // 停止服务
        boolean stopServiceResult = stopService(new Intent(this,EngineService.class));
        Log.info("System", "stopServiceResult:" + stopServiceResult);

        System.exit(0);
    }
}
