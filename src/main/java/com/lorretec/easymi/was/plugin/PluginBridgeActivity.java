package com.lorretec.easymi.was.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 插件界面的中转Activity：以startActivityForResult启动目标界面，
 * 把结果以广播"plugin_callback_result"交给PluginViewExecutor后关闭自己。
 */
public class PluginBridgeActivity extends Activity {

    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        Intent target = getIntent().getParcelableExtra("targetIntent");
        if (savedInstanceState != null) {
            return;
        }
        if (target == null) {
            sendResult(RESULT_CANCELED, null);
            return;
        }
        try {
            startActivityForResult(target, requestCode);
        } catch (Exception e) {
            sendResult(RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sendResult(resultCode, data);
    }

    private void sendResult(int resultCode, Intent data) {
        Intent intent = new Intent("plugin_callback_result");
        intent.setPackage(getPackageName());
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("data", data);
        sendBroadcast(intent);
        finish();
    }
}
