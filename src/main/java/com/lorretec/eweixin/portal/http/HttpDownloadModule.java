/*
 * Singleton that owns the active DownloadTasks keyed by URL. Before starting a task it saves a
 * KKFile entry and a DownloadRecord for it. It also listens for a broadcast that starts a download
 * and then opens ShowFileContentActivity. init must run before any other call, because it stores
 * the context used for file paths, new tasks and the viewer launch. Every access to
 * downloadTaskMap is synchronized on the map, and tasks remove themselves through notifyTaskEnd
 * when they stop.
 */
package com.lorretec.eweixin.portal.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * http/https协议的下载功能模块
 */
public class HttpDownloadModule {

    private static final String TAG = "HttpDownload";
    /**
     * Created eagerly when the class loads; the context is still null until init is called.
     */
    private static HttpDownloadModule instance = new HttpDownloadModule();

    private Context context;
    /**
     * Keyed by the raw URL, so two apps requesting the same URL share one task.
     */
    private Map<String, DownloadTask> downloadTaskMap;
    private InnerReceiver innerReceiver;

    private HttpDownloadModule() {
        this.downloadTaskMap = new HashMap<String, DownloadTask>();
    }

    public static HttpDownloadModule getInstance() {
        return instance;
    }

    /**
     * Registers the receiver for the download broadcast on the given context; release() must later
     * unregister it from that same context.
     */
    public void init(Context c) {
        this.context = c;

        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easyMI.webviewDownload");

        // Only the app's own broadcasts (the web view's download confirmation) may start a download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(innerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(innerReceiver, filter);
        }
    }

    /**
     * Unregisters first so no new broadcast can start a task during shutdown. The keys are copied
     * to a list before stopping the tasks, because each stop() calls notifyTaskEnd, which removes
     * the entry from the map. The lock is reentrant, so that nested synchronized call does not
     * block.
     */
    public void release() {
        this.context.unregisterReceiver(innerReceiver);

        List<String> taskIDList = new ArrayList<>();

        synchronized (downloadTaskMap) {
            Iterator<String> it = downloadTaskMap.keySet().iterator();
            while (it.hasNext()) {
                String taskID = it.next();
                taskIDList.add(taskID);
            }
            for (String taskID : taskIDList) {
                DownloadTask task = downloadTaskMap.get(taskID);
                if (task != null) {
                    task.stop();
                }
            }
        }
    }

    /**
     * stop() removes the entry itself through notifyTaskEnd, so there is nothing else to clean up
     * here.
     */
    public void stopTask(String url) {
        synchronized (downloadTaskMap) {
            DownloadTask existTask = downloadTaskMap.get(url);
            if (existTask != null) {
                existTask.stop();
            }
        }
    }

    /**
     * 给任务添加回调
     *
     * @param url
     * @param cb
     */
    public void associateTaskCallBack(String url, TransferCallBack cb) {
        synchronized (downloadTaskMap) {
            DownloadTask existTask = downloadTaskMap.get(url);
            if (existTask != null) {
                // A null callback is ignored, so the task keeps its current one.
                if (cb != null) {
                    existTask.setCallback(cb);
                }
            }
        }
    }

    /**
     * getName() keeps only the last path segment, so "x/../report.pdf" becomes "report.pdf". The
     * URL's hashCode, which may be negative, gives each URL its own folder, for example
     * ".../attachFiles/-1234567/report.pdf".
     */
    public static String getFilePath(Context context, String url, String name) {
        String safeName = name == null ? null : new File(name).getName();
        return context.getExternalFilesDir(null).getAbsolutePath() + "/attachFiles/" + url.hashCode() + "/" + safeName;
    }

    /**
     * Passes a null cookie, so the task will read cookies from the WebView CookieManager.
     */
    public void startDownload(String appId, String url, String filename, long contentLength, String mimeType, String contentDisposition, TransferCallBack cb) {
        startDownload(appId, url, filename, contentLength, mimeType, contentDisposition, null, cb);
    }

    public void startDownload(String appId, String url, String filename, long contentLength, String mimeType, String contentDisposition, String cookie, TransferCallBack cb) {
        synchronized (downloadTaskMap) {
            // A repeated request for a URL already in the map only updates the callback, and
            // restarts the task only when its status is FAILED.
            DownloadTask existTask = downloadTaskMap.get(url);
            if (existTask != null) {
                if (cb != null) {
                    existTask.setCallback(cb);
                }
                if(existTask.getStatus() == DownloadTask.Status.FAILED){
                    existTask.start();
                }
            } else {
                // The file name comes from the argument first, then from Content-Disposition, then
                // from the URL.
                if (filename == null) {
                    filename = FileUtil.getFilenameFromContentDisposition(contentDisposition);
                    if (filename == null) {
                        filename = FileUtil.getFilenameFromUrl(url);
                    }
                }
                Log.error(TAG, "filename:" + filename);
                String filepath = getFilePath(context, url, filename);
                Log.error(TAG, "filepath:" + filepath);
                Log.error(TAG, "mimeType:" + mimeType);
                // When the MIME type is missing or empty it is derived from the file name's
                // extension; this value is passed only to the task.
                if (mimeType == null || mimeType.equals("")) {
                    String ext = FileUtil.getFileExtFromFilename(filename);
                    mimeType = FileUtil.getMimeTypeByFileExt(ext);
                }
                KKFile kkFile = new KKFile();
                kkFile.path = filepath;
                kkFile.url = url;
                kkFile.avaiable = false;
                kkFile.mineType = KKFile.getMineTypeFromName(filename);
                kkFile.createTime = System.currentTimeMillis();
                kkFile.size = contentLength;
                kkFile.formType = KKFile.FROM_TYPE.APP;
                // Integer.parseInt throws NumberFormatException for a non-numeric appId, before
                // any record or task is created.
                kkFile.fromValue = Integer.parseInt(appId);
                kkFile.name = filename;

                // The entry is saved with avaiable false, which marks the file as not yet
                // downloaded.
                KKFileManager.getInstance().saveKKFile(kkFile);

                DownloadRecord record = new DownloadRecord();
                // Must match the taskID that DownloadTask builds, "appId_url", so the task's
                // progress updates this record.
                record.rid = appId + "_" + url;
                record.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK;
                record.savePath = filepath;
                record.name = filename;
                record.createTime = System.currentTimeMillis();
                record.mineType = KKFile.getMineTypeFromName(filename);
                record.size = contentLength;

                DownloadRecordManager.getInstance().createDownloadRecord(record);

                DownloadTask task = new DownloadTask(this.context, appId, url, contentLength, filepath, filename, mimeType, cookie);
                task.setCallback(cb);

                // The task is put in the map before start(), so a quick stop() from the worker
                // finds the entry to remove.
                downloadTaskMap.put(url, task);
                task.start();
            }
        }
    }

    /**
     * Package-private, called from DownloadTask.stop(); it removes the entry by the task's URL.
     */
    void notifyTaskEnd(DownloadTask task) {
        synchronized (downloadTaskMap) {
            downloadTaskMap.remove(task.getUrl());
        }
    }

    private class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, final Intent intent) {
            Log.error(TAG, "BroadcastReceiver.onReceive(" + intent.getAction() + ")");
            String url = intent.getStringExtra("url");
            String mimeType = intent.getStringExtra("mimeType");
            // A missing extra gives 0 rather than the -1 that DownloadTask treats as an unknown
            // length.
            long contentLength = intent.getLongExtra("contentLength", 0L);
            String desc = intent.getStringExtra("contentDisposition");
            String cookie = intent.getStringExtra("cookie");
            String filename = intent.getStringExtra("filename");
            String appID = intent.getStringExtra("appID");

            final String savePath = getFilePath(context, url, filename);

            KKFile kkFile = KKFileManager.getInstance().getKKFile(savePath);
            // An existing file that is already available skips the download, but the viewer below
            // is still opened.
            if (kkFile != null && kkFile.avaiable) {
                //存在,直接打开
            } else {
                KKFile kkFile1 = new KKFile();
                kkFile1.path = savePath;
                kkFile1.url = url;
                kkFile1.avaiable = false;
                kkFile1.mineType = KKFile.getMineTypeFromName(filename);
                kkFile1.createTime = System.currentTimeMillis();
                kkFile1.size = contentLength;
                kkFile1.formType = KKFile.FROM_TYPE.APP;
                kkFile1.fromValue = Integer.parseInt(appID);
                kkFile1.name = filename;

                // startDownload is then called with a null callback, so a task already running for
                // this URL keeps its current callback.
                KKFileManager.getInstance().saveKKFile(kkFile1);
                //启动下载
                startDownload(appID, url, filename, contentLength, mimeType, desc, cookie, null);
            }

            // Waits 500 ms on a separate thread, then launches the viewer with the path, the
            // KKFile as stored at that moment, and the WEBVIEW_TASK record type.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    KKFile kkFile = KKFileManager.getInstance().getKKFile(savePath);
                    Intent intent = new Intent(HttpDownloadModule.this.context, ShowFileContentActivity.class);
                    intent.putExtra("kkFile", savePath);
                    intent.putExtra("kkFileObj", kkFile);
                    intent.putExtra("recordType", DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK.ordinal());
                    HttpDownloadModule.this.context.startActivity(intent);
                }
            }.start();
        }
    }
}
