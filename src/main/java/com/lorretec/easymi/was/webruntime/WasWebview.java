package com.lorretec.easymi.was.webruntime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.app.AppRuntimeInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 运行一个Web应用的WebView包装：注入JS桥(__js2java_proxy)，向页面发送插件回调和事件。
 * 页面端的对应部分是assets中的www/easymicore.js(全局对象WasCore)。
 */
public class WasWebview {
    private static final String TAG = "WebRuntime";

    /** 页面上注册的Java桥对象名 */
    public static final String JS_BRIDGE_NAME = "__js2java_proxy";

    /** 在非UI线程触发事件时，等待页面返回处理结果的最长时间 */
    private static final long EVENT_RESULT_TIMEOUT = 3000;

    /** 运行模式 */
    public enum Mode {
        /** 应用，运行在应用窗口中 */
        Application,
        /** H5页面 */
        H5Page,
        /** 混合(离线包)页面 */
        HybirdPage
    }

    /** 加载过程的观察者(WasEngine) */
    public interface LoadObserver {
        void onLoadFinish();

        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                             long contentLength, String cookie);
    }

    public AidlManager aidlManager;

    private final WebView webview;
    private final WasWebviewContext context;
    private final Mode mode;
    private final String pageID;
    private final AppFileProxy appFileProxy;
    private final AppLogger logger;
    private WasEngine wasEngine;
    private LoadObserver loadObserver;
    private WasWebviewContainer pageObserver;
    private boolean loadFinishNotified = false;
    private volatile boolean destroyed = false;

    private int eventSeq = 0;
    private final Map<Integer, Boolean[]> eventResults = new HashMap<Integer, Boolean[]>();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public WasWebview(User user, String appID, Context activity, Mode mode, String pageID, AppRuntimeInfo runtime) {
        this.mode = mode;
        this.pageID = pageID;
        this.context = new WasWebviewContext(user, appID, runtime);
        this.appFileProxy = new AppFileProxy(appID);
        this.logger = new AppLogger(Constants.APPDATADIR + appID + "/log/app.log");

        webview = new WebView(activity);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        if (runtime != null && runtime.getisHardwareAccelerated() == 0) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webview.addJavascriptInterface(new JS2JavaProxy(this), JS_BRIDGE_NAME);
        webview.setWebViewClient(new WasWebviewClient(this));
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage msg) {
                logger.log(msg.messageLevel() + " " + msg.message() + " (" + msg.sourceId() + ":" + msg.lineNumber() + ")");
                return true;
            }
        });
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (loadObserver != null) {
                    loadObserver.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength,
                            CookieManager.getInstance().getCookie(url));
                }
            }
        });
    }

    public WebView getWebview() {
        return webview;
    }

    public WasWebviewContext getContext() {
        return context;
    }

    public Mode getMode() {
        return mode;
    }

    public String getPageID() {
        return pageID;
    }

    public AppFileProxy getAppFileProxy() {
        return appFileProxy;
    }

    public AppLogger getLogger() {
        return logger;
    }

    public WasEngine getWasEngine() {
        return wasEngine;
    }

    public void setWasEngine(WasEngine wasEngine) {
        this.wasEngine = wasEngine;
    }

    public void setAidlManager(AidlManager aidlManager) {
        this.aidlManager = aidlManager;
    }

    public void setLoadObserver(LoadObserver loadObserver) {
        this.loadObserver = loadObserver;
    }

    public void setPageObserver(WasWebviewContainer pageObserver) {
        this.pageObserver = pageObserver;
    }

    public void loadUrl(String url) {
        Log.info(TAG, "WasWebview.loadUrl(" + url + ")");
        webview.loadUrl(url);
    }

    /**
     * 在页面中执行脚本，非UI线程调用时转到UI线程执行
     */
    public void execJS(final String js) {
        if (js == null || destroyed) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    webview.evaluateJavascript(js, null);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            webview.post(r);
        }
    }

    /**
     * 把插件的执行结果交给页面的回调
     *
     * @param callbackID   页面调用execPlugin时的回调ID，为null时不回调
     * @param retCode      0成功，其他为错误码
     * @param errMsg       错误信息
     * @param resultJS     结果(JS对象文本)，null或空表示没有结果
     * @param keepCallback 回调是否还会再次收到结果(如进度)
     */
    public void sendCallback(String callbackID, int retCode, String errMsg, String resultJS, boolean keepCallback) {
        if (callbackID == null) {
            return;
        }
        String result = (resultJS == null || resultJS.length() == 0) ? "null" : resultJS;
        execJS("if(window.WasCore){WasCore.__callback('" + StringUtil.fitJS(callbackID) + "'," + retCode + ",'"
                + StringUtil.fitJS(errMsg) + "'," + result + "," + keepCallback + ");}");
    }

    /**
     * 构造触发页面事件的脚本
     *
     * @param eventName 事件名
     * @param eventID   事件序号，页面处理后以此回报结果；-1表示不需要回报
     * @param args      事件数据
     */
    public String getEventJS(String eventName, int eventID, Map<String, String> args) {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        if (args != null) {
            boolean first = true;
            for (Map.Entry<String, String> e : args.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append('\'').append(StringUtil.fitJS(e.getKey())).append("':");
                if (e.getValue() == null) {
                    sb.append("null");
                } else {
                    sb.append('\'').append(StringUtil.fitJS(e.getValue())).append('\'');
                }
            }
        }
        sb.append('}');
        return "if(window.WasCore){WasCore.__fireEvent('" + StringUtil.fitJS(eventName) + "'," + eventID + "," + sb + ");}";
    }

    /**
     * 向页面触发一个事件。
     * 在非UI线程调用时等待页面回报是否需要继续默认处理；在UI线程调用或页面尚未就绪时直接返回true。
     *
     * @return true表示页面没有阻止默认处理
     */
    public boolean fireEvent(String eventName, Map<String, String> args) {
        Log.debug(TAG, "fireEvent(" + eventName + ")");
        if (destroyed || !"1".equals(context.getParam(Was.INNER_ARGS_KK_READY))) {
            return true;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            execJS(getEventJS(eventName, -1, args));
            return true;
        }
        Boolean[] holder = new Boolean[1];
        int eventID;
        synchronized (eventResults) {
            eventID = ++eventSeq;
            eventResults.put(eventID, holder);
        }
        execJS(getEventJS(eventName, eventID, args));
        synchronized (holder) {
            long end = System.currentTimeMillis() + EVENT_RESULT_TIMEOUT;
            long left;
            while (holder[0] == null && !destroyed && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    holder.wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        synchronized (eventResults) {
            eventResults.remove(eventID);
        }
        return holder[0] == null || holder[0];
    }

    /**
     * 页面回报事件处理结果(由JS桥调用)
     */
    public void notifyEventResult(int eventID, boolean needProcess) {
        Boolean[] holder;
        synchronized (eventResults) {
            holder = eventResults.get(eventID);
        }
        if (holder != null) {
            synchronized (holder) {
                holder[0] = needProcess;
                holder.notifyAll();
            }
        }
    }

    /**
     * 把文件路径转为页面可访问的代理url
     */
    public String generateProxyUrl(String uri) {
        return appFileProxy == null ? uri : appFileProxy.genrateProxyUrl(uri);
    }

    void notifyPageLoadStarted(String url) {
        if (pageObserver != null) {
            pageObserver.onPageLoadStarted(webview, url);
        }
    }

    void notifyLoadPageFinish(String url) {
        if (pageObserver != null) {
            pageObserver.onPageLoadFinished(webview, url);
        }
        if (!loadFinishNotified && loadObserver != null) {
            loadFinishNotified = true;
            loadObserver.onLoadFinish();
        }
    }

    void notifyPageLoadFailed(String url, int errorCode, String description) {
        if (pageObserver != null) {
            pageObserver.onPageLoadFailed(webview, url, errorCode, description);
        }
    }

    void notifySslError(SslErrorCallBack callBack) {
        if (pageObserver != null) {
            pageObserver.onReceivedSslError(callBack);
        }
    }

    void notifyPageUrlChange(WebView view, String url, boolean isReload) {
        if (pageObserver != null) {
            pageObserver.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    public void destroy() {
        destroyed = true;
        synchronized (eventResults) {
            for (Boolean[] holder : eventResults.values()) {
                synchronized (holder) {
                    holder.notifyAll();
                }
            }
        }
        webview.removeJavascriptInterface(JS_BRIDGE_NAME);
        webview.destroy();
    }

    /**
     * 应用页面的控制台日志，写在应用数据目录下
     */
    public static class AppLogger {
        private final String logFilePath;
        private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        AppLogger(String logFilePath) {
            this.logFilePath = logFilePath;
        }

        public String getLogFilePath() {
            return logFilePath;
        }

        public synchronized void log(String line) {
            File f = new File(logFilePath);
            f.getParentFile().mkdirs();
            try (FileWriter w = new FileWriter(f, true)) {
                w.write(sdf.format(new Date()) + " " + line + "\n");
            } catch (IOException e) {
                Log.error(TAG, "write app log failed", e);
            }
        }
    }
}
