package com.lorretec.easymi.was.plugin;

import android.content.Intent;

/**
 * 插件界面的结果回调(见PluginViewExecutor)
 */
public interface PluginViewCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
