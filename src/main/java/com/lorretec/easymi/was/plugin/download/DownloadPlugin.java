/*
 * Routes page calls named download, pausedown, stopdown and getTaskFinishPart to the webview's
 * aidlManager, identifying each task by appID and URL. A download first resolves the requested
 * path and derives a start flag. For http(s) URLs with no Cookie argument, it fills in stored
 * cookies. It then registers a TransferCallBack whose progress, finish and failure events are
 * relayed to the page under the same callbackID. Pause and stop send nothing back to the page.
 */
package com.lorretec.easymi.was.plugin.download;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class DownloadPlugin extends Plugin {
    private static final String TAG = "Plugin";

    public DownloadPlugin() {
        name = "download";
    }

    @Override
    public void doMethod(String appID, String method,
                         Map<String, String> args,
                         String callbackID, WasWebview webview) {

        // A method name that matches no branch is ignored, and no result or error reaches the
        // callbackID.
        if ("download".equals(method)) {
            startDownload(args, callbackID, webview, appID);
        } else if ("pausedown".equals(method)) {
            pauseDownload(args, callbackID, webview, appID);
        } else if ("stopdown".equals(method)) {
            stopDownload(args, callbackID, webview, appID);
        } else if ("getTaskFinishPart".equals(method)) {
            String url = args.get("url");

            // Index 0 of the returned array is reported as progress and index 1 as taskstate, both
            // turned into strings.
            int[] taskResult = webview.aidlManager.getTaskFinishPart(appID, url);

            PluginResult r = new PluginResult();
            r.addParam("progress", "" + taskResult[0]);
            r.addParam("taskstate", "" + taskResult[1]);

            sendResult(callbackID, r, webview);
        }
    }

    /**
     * 启动一个下载任务
     */
    private void startDownload(Map<String, String> args, final String callbackID, final WasWebview webview, String appID) {
        // savepathTemp is the form reported back to the page in every path field, while savepath
        // below is the full path handed to the download.
        final String savepathTemp = FilePathParser.builderSdcardPathIfNeed(appID,
                args.get("path"), null);

        //获取具体路径
        final String savepath = FilePathParser.createFullPath(appID, savepathTemp);
        // createFullPath signals a rejected path with the marker "KK_BAD_PATH"; the page then gets
        // error 990 and no task is started.
        if (savepath.equals("KK_BAD_PATH")) {
            //路径非法
            sendError(callbackID, 990, "路径不合法  " + "不支持 ../ 形式的路径 ", webview);
        } else {
            String url = args.get("url");
            String flagstr = args.get("taskflag");
            String execFlag = args.get("execflag");
            String inFileManageFileStr = args.get("appearInFileManager");

            // Boolean.parseBoolean gives false for null or anything but a case-insensitive "true",
            // so missing taskflag or execflag count as false.
            boolean bImmadiate = Boolean.parseBoolean(flagstr);
            boolean bExecFlag = Boolean.parseBoolean(execFlag);

            boolean inFileManageFlag = false;
            // Unlike the two flags above, only an exact lowercase "true" enables
            // appearInFileManager.
            if (inFileManageFileStr != null && inFileManageFileStr.equals("true")) {
                inFileManageFlag = true;
            }

            // taskflag wins over execflag: taskflag=true gives 1 whatever execflag is,
            // taskflag=false with execflag=true gives 3, and both absent give 2.
            int flag;
            if (bImmadiate) {
                flag = 1;
            } else if (bExecFlag) {
                flag = 3;
            } else {
                flag = 2;
            }

            String cookie = args.get("Cookie");
            if (TextUtils.isEmpty(cookie) && (url.toLowerCase().startsWith("http://")
                    || url.toLowerCase().startsWith("https://"))) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookie = cookieManager.getCookie(url);
            }
            // A retCode of 0 only means the task was added; results arrive later through the
            // callback methods.
            int retCode =
                    webview.aidlManager.startDownLoad(appID, url, savepath, flag, cookie,
                            inFileManageFlag, new TransferCallBack() {

                                // Stop and pause events produce no message to the page.
                                @Override
                                public void onStop(String taskId) {
                                }

                                @Override
                                public void onProgress(String taskId, int progress) {
                                    PluginResult r = new PluginResult();
                                    r.addParam("retCode", "0");
                                    r.addParam("path", savepathTemp);
                                    r.addParam("progress", "" + progress);
                                    // Progress results pass the extra true argument, unlike the
                                    // finish result, so many progress messages can precede the
                                    // final one on one callbackID.
                                    sendResult(callbackID, r, webview, true);
                                }

                                @Override
                                public void onPause(String taskId) {
                                }

                                @Override
                                public void onFinish(String taskId, String path) {
                                    Log.debug(TAG, "onFinish");
                                    PluginResult r = new PluginResult();
                                    r.addParam("retCode", "0");
                                    // Finish always reports 100 and the requested path, not the
                                    // path passed to onFinish.
                                    r.addParam("progress", "100");
                                    r.addParam("path", savepathTemp);
                                    sendResult(callbackID, r, webview);
                                }

                                @Override
                                public void onFailed(String taskId, int errorCode, String errMsg) {
                                    Log.debug(TAG, "onFailed");
                                    PluginResult r = new PluginResult();
                                    r.addParam("retCode", errorCode + "");
                                    // The engine's error code and message are passed straight to
                                    // the page.
                                    sendError(callbackID, errorCode, errMsg, webview);
                                }
                            });

            // A nonzero retCode is reported to the page with that same code.
            if (retCode != 0) {
                //添加任务失败
                sendError(callbackID, retCode, "add download task failed ,cause user state is not ONLINE_LOGIN", webview);
            } else {
                Log.debug(TAG, "download taskID >>>" + url + "_" + savepathTemp);
            }
        }
    }

    /**
     * 暂停
     */
    private void pauseDownload(Map<String, String> args,
                               String callbackID, WasWebview webview, String appId) {

        String url = args.get("url");
        // The task is found only by appId and url, and no result is sent on callbackID.
        webview.aidlManager.pauseDownLoad(appId, url);
    }

    /**
     * 取消
     */
    private void stopDownload(Map<String, String> args,
                              String callbackID, WasWebview webview, String appId) {
        String url = args.get("url");
        webview.aidlManager.stopDownLoad(appId, url);
    }
}
