package com.lorretec.easymi.was.plugin;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 插件管理器：按JS中的插件名登记插件，把页面的调用(经JS桥)和子进程的调用(经AIDL)分发给插件
 */
public class PluginManager {
    private static final String TAG = "Plugin";

    /** 调用了没有登记的插件时给页面的错误码 */
    public static final int ERR_PLUGIN_NOT_FOUND = 404;
    /** 插件执行中抛出异常时给页面的错误码 */
    public static final int ERR_PLUGIN_EXCEPTION = 999;

    private static final PluginManager instance = new PluginManager();

    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * 插件类，各自在自己的JS名下登记(name或getName())
     */
    private static final String[] PLUGIN_CLASSES = {
            "com.lorretec.easymi.was.plugin.AppPlugin",
            "com.lorretec.easymi.was.plugin.NativeViewPlugin",
            "com.lorretec.easymi.was.plugin.config.ConfigPlugin",
            "com.lorretec.easymi.was.plugin.clock.ClockPlugin",
            "com.lorretec.easymi.was.plugin.contact.ContactPlugin",
            "com.lorretec.easymi.was.plugin.WorkspacePlugin",
            "com.lorretec.easymi.was.plugin.barcode.BarcodePlugin",
            "com.lorretec.easymi.was.plugin.calendar.CalendarPlugin",
            "com.lorretec.easymi.was.plugin.crypto.CryptoPlugin",
            "com.lorretec.easymi.was.plugin.db.SqlitedbPlugin",
            "com.lorretec.easymi.was.plugin.device.DevicePlugin",
            "com.lorretec.easymi.was.plugin.download.DownloadPlugin",
            "com.lorretec.easymi.was.plugin.upload.UploadPlugin",
            "com.lorretec.easymi.was.plugin.file.FilePlugin",
            "com.lorretec.easymi.was.plugin.im.ImPlugin",
            "com.lorretec.easymi.was.plugin.image.ImagePlugin",
            "com.lorretec.easymi.was.plugin.kkcontactor.ContactorsPlugin",
            "com.lorretec.easymi.was.plugin.kuaishua.KuaishuaPlugin",
            "com.lorretec.easymi.was.plugin.location.LocationPlugin",
            "com.lorretec.easymi.was.plugin.meeting.MeetingPlugin",
            "com.lorretec.easymi.was.plugin.message.MessagePlugin",
            "com.lorretec.easymi.was.plugin.ocr.OCRPlugin",
            "com.lorretec.easymi.was.plugin.pay.PayPlugin",
            "com.lorretec.easymi.was.plugin.phone.PhonePlugin",
            "com.lorretec.easymi.was.plugin.share.SharePlugin",
            "com.lorretec.easymi.was.plugin.sms.SmsPlugin",
            "com.lorretec.easymi.was.plugin.voice.AudioPlugin",
            "com.lorretec.easymi.was.plugin.voicerecognition.VoicePlugin",
            "com.lorretec.easymi.was.plugin.weixin.WeixinPlugin",
            "com.lorretec.easymi.was.plugin.wps.WPSPlugin",
            "com.lorretec.easymi.was.plugin.zip.ZipPlugin"
    };

    /**
     * 加载并初始化所有插件(已加载时不重复加载)
     */
    public synchronized void loadPlugins() {
        if (!plugins.isEmpty()) {
            return;
        }
        for (String className : PLUGIN_CLASSES) {
            try {
                registerPlugin((Plugin) Class.forName(className).getDeclaredConstructor().newInstance());
            } catch (Throwable e) {
                Log.error(TAG, "load plugin [" + className + "] failed!", e);
            }
        }
        Log.info(TAG, "loadPlugins(): " + plugins.keySet());
    }

    /**
     * 在插件自己的JS名下登记一个插件并初始化
     */
    public synchronized void registerPlugin(Plugin plugin) {
        try {
            plugin.init();
            plugins.put(plugin.getName(), plugin);
        } catch (Throwable e) {
            Log.error(TAG, "init plugin [" + plugin.getName() + "] failed!", e);
        }
    }

    /**
     * 卸载所有插件
     */
    public synchronized void unloadPlugins() {
        for (Plugin plugin : plugins.values()) {
            try {
                plugin.destroy();
            } catch (Throwable e) {
                Log.error(TAG, "destroy plugin [" + plugin.getName() + "] failed!", e);
            }
        }
        plugins.clear();
    }

    /**
     * 用户注销后释放插件持有的用户相关状态，插件重新初始化
     */
    public synchronized void releaseAfterLoginOut() {
        for (Plugin plugin : new ArrayList<Plugin>(plugins.values())) {
            try {
                plugin.destroy();
                plugin.init();
            } catch (Throwable e) {
                Log.error(TAG, "reset plugin [" + plugin.getName() + "] failed!", e);
            }
        }
    }

    public synchronized Plugin getPlugin(String pluginName) {
        return pluginName == null ? null : plugins.get(pluginName);
    }

    /**
     * 执行页面对插件的调用，结果由插件交给页面回调callbackID
     *
     * @param callbackSource 页面附带的调用来源标记
     */
    public void exec(String pluginName, String methodName, Map<String, String> args, String callbackID,
                     WasWebview webview, String callbackSource) {
        Log.debug(TAG, "exec(" + pluginName + "," + methodName + "," + callbackID + "," + callbackSource + ")");
        Plugin plugin = getPlugin(pluginName);
        if (plugin == null) {
            Log.error(TAG, "plugin [" + pluginName + "] not found.");
            if (webview != null) {
                webview.sendCallback(callbackID, ERR_PLUGIN_NOT_FOUND, "plugin [" + pluginName + "] not found.", null, false);
            }
            return;
        }
        String appID = webview == null ? null : webview.getContext().getAppID();
        try {
            plugin.doMethod(appID, methodName, args == null ? new HashMap<String, String>() : args, callbackID, webview);
        } catch (Exception e) {
            Log.error(TAG, pluginName + "." + methodName + " failed!", e);
            plugin.sendError(callbackID, ERR_PLUGIN_EXCEPTION, e, webview);
        }
    }

    /**
     * 执行子进程经AIDL转来的插件调用(在主进程中)，结果经Was.aidlPluginCallback送回调用方
     */
    public void aidlExec(String appID, String callbackID, String pluginName, String method, ParcelableMap callArgs) {
        Log.debug(TAG, "aidlExec(" + appID + "," + pluginName + "," + method + ")");
        Plugin plugin = getPlugin(pluginName);
        if (plugin == null) {
            Was.getInstance().aidlPluginCallback(appID, callbackID, ERR_PLUGIN_NOT_FOUND,
                    "plugin [" + pluginName + "] not found.", null);
            return;
        }
        Map<String, String> args = callArgs == null ? new HashMap<String, String>() : callArgs.getArgs();
        plugin.aidlCallerAppID = appID;
        try {
            plugin.doAIDLMethod(appID, callbackID, method, args);
        } catch (Exception e) {
            Log.error(TAG, pluginName + "." + method + " failed!", e);
            Was.getInstance().aidlPluginCallback(appID, callbackID, ERR_PLUGIN_EXCEPTION, e.toString(), null);
        }
    }
}
