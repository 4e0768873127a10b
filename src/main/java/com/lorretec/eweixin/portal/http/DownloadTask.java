/*
 * Downloads one URL over HTTP or HTTPS on a background thread into a ".tmp" file next to the
 * target path, copies it onto the target path when the stream ends, and reports progress, success
 * or failure through a TransferCallBack. start() kills any earlier worker and registers a new
 * DownloadThread in the volatile thread field. Each worker calls isReplaced() after its blocking
 * steps, so a superseded worker exits without reporting. stop() sets ABORT, kills the worker and
 * removes the task from HttpDownloadModule's map. Every other ending of run calls stop() before
 * the callback, and the HTTP client comes from wrapHttpClient, which takes its TLS factory from
 * SSLTrustSocketFactoryUtil.
 */
package com.lorretec.eweixin.portal.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class DownloadTask{
    /**
     * Size in bytes of both the BufferedInputStream wrapper and the read buffer, so each loop pass
     * writes at most 40960 bytes.
     */
    private static final int DOWNLOAD_BUFFER = 40960;
    private static final String TAG = "HttpDownload";
    /**
     * 40 seconds in milliseconds, used by wrapHttpClient as both the connect timeout and the
     * socket read timeout.
     */
    private static final int timeout = 40 * 1000;
    private Context context;
    private String url;
    private long contentLength;
    private String filepath;
    private String filename;
    private String mimeType;
    /**
     * When null, run fills it from the WebView CookieManager and keeps the result, so a later
     * start() on the same task reuses that value.
     */
    private String cookie;
    private String appID;

    /**
     * Bound to the main looper so the SSL error toast can be shown from the worker thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public enum Status {
        DOWNLOADING,PAUSE,FAILED,FINISHED,ABORT
    }
    /**
     * Volatile because HttpDownloadModule may swap the callback from another thread while the
     * worker is reading it.
     */
    private volatile TransferCallBack    callback;

    /**
     * The constructor sets PAUSE, start() sets DOWNLOADING and stop() sets ABORT; the worker loop
     * polls this field once per buffer to notice an abort.
     */
    private volatile Status status;
    /**
     * The worker that currently owns this task; isReplaced() compares each running worker against
     * it.
     */
    private volatile DownloadThread thread;

    /**
     * Keeps the application context rather than ctx itself, so the task does not keep the caller's
     * Activity alive. A contentLength of -1 switches progress reports from percent to byte counts.
     * The task stays in PAUSE until start() is called.
     */
    public DownloadTask(Context ctx,String appID, String url, long contentLength, String filepath, String filename,String mimeType,String cookie) {
        context = ctx.getApplicationContext();
        this.url = url;
        this.contentLength = contentLength;
        this.filepath = filepath;
        this.filename = filename;
        this.mimeType = mimeType;
        this.cookie = cookie;

        this.status = Status.PAUSE;

        this.appID = appID;
    }

    public void setCallback(TransferCallBack callback) {
        this.callback = callback;
    }

    public void start() {
        //停止上次传输任务
        if(this.thread != null){
            // kill() only clears the old worker's flag. If that worker is still blocked in
            // execute, it later finds itself replaced and returns without calling the callback.
            this.thread.kill();
            this.thread = null;
        }
        this.status = Status.DOWNLOADING;
        this.thread = new DownloadThread();
        this.thread.start();
    }

    public void stop() {
        this.status = Status.ABORT;
        if(this.thread != null){
            this.thread.kill();
            this.thread = null;
        }
        // Dropping the map entry lets the next startDownload for the same URL build a fresh task
        // instead of reusing this one.
        HttpDownloadModule.getInstance().notifyTaskEnd(this);
    }

    public String getUrl() {
        return url;
    }

    public String getFilepath() {
        return filepath;
    }

    public Status getStatus() {
        return status;
    }

    private class DownloadThread extends Thread {
        /**
         * Checked before each read, so after kill() the loop stops within one buffer.
         */
        private volatile boolean exeFlag = true;
        public void kill(){
            this.exeFlag = false;
        }
        /**
         * True only when a different worker is registered. After stop() nulls the field, the old
         * worker counts as not replaced and still reports its result.
         */
        private boolean isReplaced() {
            DownloadThread current = DownloadTask.this.thread;
            return current != null && current != this;
        }
        @Override
        public void run() {
            String taskID = appID + "_" + url;

            DownloadRecordManager.getInstance().startDownload(taskID, filepath, null);
            // Paths containing "../" skip all network work and go straight to the failure branch
            // at the end of run.
            if (!filepath.contains("../")) {
                InputStream httpContent = null;
                FileOutputStream fileContent = null;
                HttpClient httpClient = null;
                try {
                    httpClient = wrapHttpClient();
                    String reqUrl = url;
                    Log.error(TAG,"reqUrl:" + reqUrl);
                    String convertUrl = HttpUtil.convert2JavaURI(reqUrl);
                    Log.error(TAG,"convertUrl:" + convertUrl);
                    HttpGet requestGet = new HttpGet(convertUrl);
                    HttpParams params = requestGet.getParams();
                    //自动处理重定向
                    HttpClientParams.setRedirecting(params,true);
                    HttpProtocolParams.setUserAgent(params, "ekp-i-android-kk5 Mozilla/5.0 (Linux; U; Android 4.1.2; zh-cn; GT-I9300 Build/JZO54K) AppleWebKit/534.0 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.0");

                    // A cookie passed in by the caller wins; otherwise the WebView's cookies for
                    // the URL are sent, which carries the browser session into this request.
                    if (cookie == null) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookie = cookieManager.getCookie(url);
                    }
                    Log.error(TAG, "cookie:" + (cookie != null ? "<present>" : "null"));

                    requestGet.addHeader("Cookie",cookie);

                    HttpResponse httpResponse = httpClient.execute(requestGet);
                    // execute can block for up to the timeout, and a newer worker may have started
                    // meanwhile; the old worker then only frees its connection and leaves
                    // reporting to the new one.
                    if (isReplaced()) {
                        //已被新的下载线程取代
                        httpClient.getConnectionManager().shutdown();
                        return;
                    }
                    int statusCode = httpResponse.getStatusLine().getStatusCode();
                    String statusText = httpResponse.getStatusLine().getReasonPhrase();
                    Log.error(TAG, "statusCode:" + statusCode + ",statusText:" + statusText);
                    // Only 200 counts as success. Redirects were enabled above, so a 3xx is
                    // normally followed before this check, while 206 and other codes fail.
                    if (statusCode != 200) {
                        httpClient.getConnectionManager().shutdown();
                        stop();
                        callback.onFailed(taskID, -1, "statusCode:" + statusCode);
                        return;
                    }
                    HttpEntity entity = httpResponse.getEntity();
                    Header[] headers = httpResponse.getAllHeaders();
                    for(Header h : headers){
                        Log.error(TAG,h.getName() + ":" + h.getValue());
                    }
                    //http处理完毕,开始写文件
                    httpContent = new BufferedInputStream(entity.getContent(), DOWNLOAD_BUFFER);
                    // The target's parent directories must exist before the temp file can be
                    // opened beside it.
                    FileUtil.checkAndCreateDirs(filepath);
                    //先删除旧文件
                    new File(filepath + ".tmp").delete();
                    // All bytes go to the temp file, so filepath only receives a file once the
                    // stream has been read to its end.
                    fileContent = new FileOutputStream(filepath + ".tmp");
                    callback.onProgress(taskID, 0);

                } catch (Exception e) {
                    Log.error(TAG, "", e);
                    // An SSL failure also shows a toast, posted to the main thread because the
                    // worker cannot touch the UI.
                    if (e instanceof SSLException) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Context context = EasyMIApplication.getInstance().getApplicationContext();
                                CustemToast.showToast(context, context.getString(R.string.m01_str_common_not_conn_ssl_error));
                            }
                        });
                    }

                    // The failure may have happened before either stream was opened, so either one
                    // may still be null here.
                    IOUtil.closeInputStream(httpContent);
                    IOUtil.closeOutputStream(fileContent);
                    if (httpClient != null) {
                        httpClient.getConnectionManager().shutdown();
                    }
                    // A replaced worker fails silently, leaving the outcome to the worker that
                    // replaced it.
                    if (isReplaced()) {
                        return;
                    }
                    stop();
                    callback.onFailed(taskID, -1, e.getMessage());
                    return;
                }

                //网络没有问题,就写文件
                long l_down = 0;
                // Set only on end of stream. An abort, a kill() or a read or write error all leave
                // it false, which sends the task down the failure branch.
                boolean readEnd = false;
                long l_all = contentLength;
                byte[] buffer = new byte[DOWNLOAD_BUFFER];
                while (exeFlag) {
                    // An aborted download deletes its partial temp file before leaving the loop.
                    if (status == Status.ABORT) {
                        //主动中断
                        new File(filepath + ".tmp").delete();
                        break;
                    } else {
                        int l = 0;
                        try {
                            l = httpContent.read(buffer);
                            // read returns -1 at end of stream; l_down is set to the expected
                            // total even when the server sent a different number of bytes.
                            if (l == -1) {
                                //已读完
                                l_down = l_all;
                                readEnd = true;
                                break;
                            }
                            fileContent.write(buffer, 0, l);
                            fileContent.flush();
                        } catch (Exception e) {
                            Log.error(TAG, "", e);
                            break;
                        }

                        l_down += l;
                        // With a known length, progress is a percentage: 20480 of 81920 bytes
                        // gives 0.25 and reports 25. With -1, the raw byte count is reported
                        // instead.
                        if (contentLength != -1) {
                            float progress = (float) l_down / (float) contentLength;
                            callback.onProgress(taskID, (int) (100 * progress));
                        } else {
                            callback.onProgress(taskID, (int) l_down);
                        }
                    }
                }

                IOUtil.closeInputStream(httpContent);
                IOUtil.closeOutputStream(fileContent);
                // Shutting down the connection manager frees the pooled connection. This step runs
                // on every path through the loop, including aborts.
                httpClient.getConnectionManager().shutdown();
                if (isReplaced()) {
                    //已被新的下载线程取代
                    return;
                }

                if (readEnd) {

                    //完成
                    try {
                        // The complete file is copied over the target. If the copy fails, the task
                        // fails even though every byte was received.
                        FileUtil.copyFile(filepath + ".tmp", filepath);
                    } catch (IOException e) {
                        Log.error(TAG, "", e);
                        stop();
                        callback.onFailed(taskID, -1, e.getMessage());
                        return;
                    }
                    // The temp file is removed only after a successful copy.
                    new File(filepath + ".tmp").delete();
                    stop();
                    callback.onFinish(taskID, filepath);
                } else {
                    //失败
                    stop();
                    callback.onFailed(taskID, -1, "未知原因");
                }
            }else{
                Log.error(TAG,"文件路径包好../这种非法相对路径，直接下载失败");
                stop();
                callback.onFailed(taskID, -1, "文件路径包好../这种非法相对路径，直接下载失败");
            }
        }
    }


    /**
     * Builds the HTTP client in one of three ways. If getFactory throws, it returns a plain client
     * with the 40 s timeouts. If any later step throws, it returns a default client without those
     * timeouts. Otherwise it returns a pooled, thread-safe client with HTTP/1.1, UTF-8, the 40 s
     * timeouts, and http on port 80 and https on port 443 through the chosen factory.
     */
    private HttpClient wrapHttpClient() {
        HttpClient ret = null;

        try {
            SSLSocketFactory sf = null;
            try {
                sf = SSLTrustSocketFactoryUtil.getFactory();
            } catch (Throwable e) {
                BasicHttpParams basichttpparams = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(basichttpparams, timeout);
                HttpConnectionParams.setSoTimeout(basichttpparams, timeout);
                return new DefaultHttpClient(basichttpparams);
            }

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http",
                    PlainSocketFactory
                            .getSocketFactory(), 80));
            // The https scheme uses whichever factory SSLTrustSocketFactoryUtil selected from
            // configuration.
            registry.register(new Scheme("https", sf, 443));

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            HttpConnectionParams.setConnectionTimeout(params, timeout);
            HttpConnectionParams.setSoTimeout(params, timeout);
            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
                    params, registry);

            ret = new DefaultHttpClient(ccm, params);
        } catch (Exception ex) {
            ret = new DefaultHttpClient();
        }

        return ret;
    };

}
