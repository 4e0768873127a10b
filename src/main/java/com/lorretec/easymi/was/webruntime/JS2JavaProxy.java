/*
 * Bridge object whose annotated methods JavaScript in a WasWebview can call. execPlugin turns a
 * delimited argument string into a map. It then posts the plugin call to the Handler created in
 * the constructor, so PluginManager runs on that thread rather than on the bridge's calling
 * thread. Event results go straight to the webview, and saveWebViewArgs writes into a static map
 * shared by every instance.
 */
package com.lorretec.easymi.was.webruntime;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.PluginManager;

import java.util.HashMap;

/**
 * j2js通信代理
 *
 */
public class JS2JavaProxy {

    private static final String TAG = "WebRuntime";
    /**
     * These octal escapes are the characters with codes 1 and 2.
     */
    private static final String SPLIT1 = "\1";
    private static final String SPLIT2 = "\2";

    private WasWebview mossWebview;
    private Handler handler;

    public static HashMap<String, String> map = new HashMap<String, String>();

    public JS2JavaProxy(WasWebview mossWebview) {
        this.mossWebview = mossWebview;
        // Bound to the Looper of the constructing thread, so construct the proxy on the thread
        // PluginManager should run on.
        handler = new Handler();
    }

    /**
     * 执行插件方法
     *
     * @param pluginName     插件名称
     * @param methodName     方法名称
     * @param argsWithSplit  参数,split符号为 "\1"，如果需要设置key,value形式，需要按照规则["key1"+SPLIT2+"value1"]格式
     * @param callbackID     返回回调
     * @param callbackSource 传给插件管理器的附加参数
     */
    @JavascriptInterface
    public void execPlugin(final String pluginName, final String methodName, String argsWithSplit, final String callbackID, final String callbackSource) {

        Log.debug(TAG, "execPlugin(" + pluginName + "," + methodName + "," + argsWithSplit + "," + callbackID + "," + callbackSource + ")");

        final HashMap<String, String> args = new HashMap<String, String>();
        if (argsWithSplit != null && argsWithSplit.length() > 0) {
            // The first character is skipped as a leading separator. Writing codes 1 and 2 as |
            // and =, the string |a=x|b=y gives a=x and b=y.
            String[] tmparray = argsWithSplit.substring(1).split(SPLIT1);
            String[] tmps = null;
            for (String str : tmparray) {
                tmps = str.split(SPLIT2);
                // Entries without exactly one separator are logged and skipped. This includes a=
                // with an empty value, because split drops the trailing empty string. A repeated
                // key keeps its last value.
                if (tmps != null && tmps.length == 2) { //拼出参数
                    Log.debug(TAG, "parse a param:[" + tmps[0] + "],[" + tmps[1] + "]");
                    args.put(tmps[0], tmps[1]);
                } else {
                    Log.debug(TAG, "can't parse param:" + str);
                }
            }
        }

        final HashMap<String, String> finalArgs = args;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PluginManager.getInstance().exec(pluginName, methodName, finalArgs, callbackID, mossWebview, callbackSource);
            }
        });
    }

    @JavascriptInterface
    public void notifyEventResult(int eventID, boolean needProcess) {
        Log.debug(TAG, "notifyEventResult(" + eventID + ")");
        mossWebview.notifyEventResult(eventID, needProcess);
    }

    @JavascriptInterface
    public void saveWebViewArgs(String key, String value) {
        Log.debug(TAG, "saveWebViewArgs(" + key + " " + value + ")");
        map.put(key, value);
    }

}
