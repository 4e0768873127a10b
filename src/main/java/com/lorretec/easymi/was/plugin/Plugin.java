package com.lorretec.easymi.was.plugin;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件基类。页面通过JS桥调用 execPlugin(插件名, 方法, 参数, 回调ID)，
 * PluginManager按插件名找到插件并调用doMethod，插件用sendResult/sendError把结果交给页面的回调。
 * 需要在主进程执行的部分经AIDL到主进程的doAIDLMethod，结果用sendAIDLResult/sendAIDLError送回。
 */
public abstract class Plugin {
    private static final String TAG = "Plugin";

    /** 插件在JS中的名字 */
    protected String name;

    /** 最近一次AIDL调用的调用方应用ID */
    protected String aidlCallerAppID;

    /** 各AIDL调用的回调ID对应的调用方应用ID，sendAIDLResult/sendAIDLError据此把结果送回 */
    private final Map<String, String> aidlCallers = new ConcurrentHashMap<String, String>();

    public String getName() {
        return name;
    }

    /** 插件加载后调用 */
    public void init() {
    }

    /** 插件卸载时调用 */
    public void destroy() {
    }

    /**
     * 执行页面的调用
     *
     * @param appID      调用的应用ID
     * @param method     方法名
     * @param args       参数
     * @param callbackID 页面的回调ID
     * @param webview    调用的WasWebview
     */
    public abstract void doMethod(String appID, String method, Map<String, String> args, String callbackID, WasWebview webview);

    /**
     * 执行子进程经AIDL转来的调用(在主进程中)
     */
    public void doAIDLMethod(String callerAppID, String callbackID, String method, Map<String, String> args) {
        Log.debug(TAG, name + ".doAIDLMethod(" + callerAppID + "," + method + ")");
        this.aidlCallerAppID = callerAppID;
        if (callbackID != null && callerAppID != null) {
            aidlCallers.put(callbackID, callerAppID);
        }
    }

    private String aidlCallerOf(String callbackID) {
        String id = callbackID == null ? null : aidlCallers.remove(callbackID);
        return id != null ? id : aidlCallerAppID;
    }

    public void sendResult(String callbackID, PluginResult result, WasWebview webview) {
        sendResult(callbackID, result, webview, false);
    }

    /**
     * @param keepCallback 为true时页面回调保留，以后还会收到结果(如进度)
     */
    public void sendResult(String callbackID, PluginResult result, WasWebview webview, boolean keepCallback) {
        sendResult(callbackID, result == null ? null : result.toString(), webview, keepCallback);
    }

    /**
     * @param result 结果的JS对象文本
     */
    public void sendResult(String callbackID, String result, WasWebview webview, boolean keepCallback) {
        if (webview != null) {
            webview.sendCallback(callbackID, 0, null, result, keepCallback);
        }
    }

    public void sendError(String callbackID, int retCode, String errMsg, WasWebview webview) {
        Log.debug(TAG, name + " error(" + retCode + "," + errMsg + ")");
        if (webview != null) {
            webview.sendCallback(callbackID, retCode, errMsg, null, false);
        }
    }

    public void sendError(String callbackID, int retCode, Throwable e, WasWebview webview) {
        sendError(callbackID, retCode, e == null ? null : (e.getMessage() == null ? e.toString() : e.getMessage()), webview);
    }

    /** 按操作结果的返回码发送结果或错误 */
    public void sendPluginOperBean(PluginOperBean bean, String callbackID, WasWebview webview) {
        if (bean.retCode == 0) {
            sendResult(callbackID, bean.r, webview);
        } else {
            sendError(callbackID, bean.retCode, bean.errMsg, webview);
        }
    }

    /** 把AIDL调用的结果送回调用的应用 */
    public void sendAIDLResult(String callbackID, PluginResult result) {
        Was.getInstance().aidlPluginCallback(aidlCallerOf(callbackID), callbackID, 0, null, result);
    }

    public void sendAIDLError(String callbackID, int retCode, String errMsg) {
        Was.getInstance().aidlPluginCallback(aidlCallerOf(callbackID), callbackID, retCode, errMsg, null);
    }

    /**
     * 插件操作的结果：retCode为0时r是结果，否则errMsg是错误信息
     */
    public static class PluginOperBean {
        public int retCode = 0;
        public String errMsg;
        public PluginResult r;
    }
}
