/*
 * Serves the "getConfigValue" call of the "config" plugin. It looks up a named global setting
 * through the web view's AIDL manager and sends it back under "configValue". Other method names
 * get no reply.
 */
package com.lorretec.easymi.was.plugin.config;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class ConfigPlugin extends Plugin{
    private static final String TAG = "Plugin";

    public ConfigPlugin(){
        this.name = "config";
    }
    @Override
    public void doMethod(String appID, String method, Map<String, String> args, String callbackID, WasWebview webview) {
        Log.info(TAG, "CryptoPlugin.doMethod(" + method + ")");

        if ("getConfigValue".equals(method)) {
            String configName = args.get("configName");
            // A missing configName returns error code -6 with no lookup.
            if (configName == null)
            {
                sendError(callbackID, -6, "configName is null.", webview);
                return;
            }
            
            String configValue = webview.aidlManager.getGlobalConfig(configName);
            PluginResult r = new PluginResult();
            // An unknown setting is still answered, with an explicit null "configValue" instead of
            // a missing key.
            if(configValue == null){
                r.addNullParam("configValue");
            }else{
                r.addParam("configValue",configValue);
            }
            sendResult(callbackID,r,webview);
        }
    }
}
