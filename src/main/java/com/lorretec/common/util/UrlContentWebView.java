/*
 * Builds a link preview card. A URL is loaded in an off-screen WebView, and injected JavaScript
 * reports up to three image addresses plus the page title and a description. A thumbnail is then
 * fetched and saved, and a MessageCardInfo goes to the caller's UrlWebCallback. If the script
 * never reports, a 15-second CountDownTimer supplies a fallback card with a bundled link image.
 * The shared singleton keeps the current WebView, title, timer, context and script start time in
 * fields, so each getUrlContent call overwrites those of the previous one. Teardown is requested
 * by sending PROGRESS_DESTROY messages to a Handler that destroys the WebView.
 */
package com.lorretec.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.GlobalConfigUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取链接内容
 */
public class UrlContentWebView {
    /**
     * Created during class initialization, so the instance's own innerHandler is bound to the
     * Looper of whichever thread first loads this class.
     */
    public static UrlContentWebView urlContentWebView = new UrlContentWebView();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UrlContentWebView getInstance() {
        return urlContentWebView;
    }

    private String infoTitle;

    /**
     * Set when the script is injected. show() compares against it to bound image retries to five
     * seconds.
     */
    private long startTime;
    /**
     * PROGRESS_END reports a load error to the caller's handler. PROGRESS_DESTROY asks a handler
     * to tear down the WebView carried in msg.obj.
     */
    private final int PROGRESS_END = 824;
    private final int PROGRESS_DESTROY = 827;
    private WebView webview;
    /**
     * Maps the URL, as passed by the caller, to its WebView so that a destroy message can carry
     * the instance.
     */
    public HashMap<String, Object> webMap = new HashMap();

    private CountDownTimer countDownTimer;

    private Context mContext;

    // 取前3张图片地址（以字符1分隔）及标题和描述，回调 javaObj.show
    String jsString = " ( function() { var imgUrls = ''; var body =''; " +
            " if(document.images) { for(var i=0;i<document.images.length && i<3;i++) {var img = document.images[i];imgUrls=imgUrls+String.fromCharCode(1)+img.src;} } " +
            "var descr = document.title + '\\n', tmp = document.querySelector('meta[name=\"description\"]'); if (tmp)  { descr += tmp.content; } else { descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100); }" +
            " body = descr;   javaObj.show(imgUrls,body) } ) ()";


    /**
     * Receives the finished card from either the script path or the 15-second timeout path.
     */
    public interface UrlWebCallback {
        public void onUrlWebView(MessageCardInfo messageCardInfo);
    }


    /**
     * @param context
     * @param innerHandler
     * @param strUrl    链接地址
     * @param urlWebCallback 回调
     */
    public void getUrlContent(Context context, final Handler innerHandler, final String strUrl, final UrlWebCallback urlWebCallback) {
        // Kept for resource access and bitmap saving in later callbacks. The WebView itself is
        // built on the application context.
        mContext = context;

        // The normalized url is what loads and what the card reports on the script path. strUrl
        // keys webMap and fills the timeout card.
        final String url = FaceModule.fitWWW(strUrl);

        webview = new WebView(EasyMIApplication.getInstance().getApplicationContext());
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes InJavaScriptLocalObj to page scripts as javaObj, which the injected script calls
        // as javaObj.show.
        webview.addJavascriptInterface(new InJavaScriptLocalObj(urlWebCallback, url), "javaObj");
        webview.setWebViewClient(new MyWebViewClient(innerHandler));

        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Stored for whichever path builds the card; it is still null if no title has
                // arrived.
                infoTitle = title;

            }
        };

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        webview.setWebChromeClient(chromeClient);
        webview.loadUrl(url);

        webMap.put(strUrl,webview);
		
        // onTick is empty; only onFinish matters. show() cancels the timer on the first script
        // report, and onReceivedError cancels it as well.
        countDownTimer = new CountDownTimer(15000, 1000) {// 如果15s webview还没有获取到链接信息，就默认为解析不了
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                MessageCardInfo messageCardInfo = new MessageCardInfo();
                messageCardInfo.title = infoTitle;
                messageCardInfo.summary="没有找到相关内容";
                messageCardInfo.linkUrl = strUrl;
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.link);
                messageCardInfo.savePath =  BitmapUtil.saveBitmapPath(mContext, bitmap);
                urlWebCallback.onUrlWebView(messageCardInfo);
                // Here innerHandler is the method parameter, so this destroy request goes to the
                // caller's handler, not to the field below.
                Message message = innerHandler.obtainMessage();
                message.what = PROGRESS_DESTROY;
                message.obj = webMap.get(strUrl);
                innerHandler.sendMessage(message);
            }
        };
        countDownTimer.start();

    }


    /**
     * Handles only PROGRESS_DESTROY by clearing history and cache and then destroying the WebView
     * in msg.obj. show() sends its destroy and retry posts here.
     */
    private Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == PROGRESS_DESTROY){
                WebView webView = (WebView) msg.obj;
                if(webView != null){
                    webView.clearHistory();
                    webView.clearCache(true);
                    webView.destroy();
                }
            }
        }
    };

    final class MyWebViewClient extends WebViewClient {
        /**
         * loadingFinished and redirect together detect redirects. An override while a load is
         * still in progress marks a redirect, and the next onPageFinished is skipped instead of
         * injecting the script.
         */
        boolean loadingFinished = true;
        boolean redirect = false;
        boolean isReceivedError = false;
        private Handler innerHandler;


        public MyWebViewClient(Handler innerHandler) {
            this.innerHandler = innerHandler;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
            if (!loadingFinished) {
                redirect = true;
            }
            loadingFinished = false;
            // Loads the new URL in the same view and returns true so the WebView does not also
            // handle it.
            view.loadUrl(urlNewString);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            loadingFinished = false;
            // Each new page start clears any earlier error, so a later successful load can still
            // inject the script.
            isReceivedError = false;
        }

        @Override
        public void onReceivedError(WebView view,int errorCode,String description,String failingUrl){
            // Blocks script injection in onPageFinished, tells the caller through PROGRESS_END,
            // and cancels the timeout, so this class delivers no card on this path.
            isReceivedError = true;
            Message message = innerHandler.obtainMessage();
            message.what = PROGRESS_END;
            innerHandler.sendMessage(message);
            countDownTimer.cancel();
            if(view!=null){
                view.clearHistory();
                view.clearCache(true);
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String checkSiteCertStr = GlobalConfigUtil.getGlobalConfigWithProcess("kk_config_mobile_check_site_cert");
            // Site certificate checking is on only when the global config value is exactly "1".
            boolean checkSiteCert = (checkSiteCertStr != null && checkSiteCertStr.equals("1")) ? true : false;

            if(checkSiteCert){
                // When checking is on, the toast is shown through the main-thread handler, and the
                // failure then goes through onReceivedError with code -3.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Context context = EasyMIApplication.getInstance().getApplicationContext();
                        CustemToast.showToast(context,context.getString(R.string.m01_str_common_not_conn_ssl_error));
                    }
                });
                // 提示用户 url 校验错误
                onReceivedError(view,-3,"",error.getUrl());
            }else{
                // The default WebViewClient handling cancels the load.
                super.onReceivedSslError(view, handler, error);
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // After an error, the script is never injected for this page.
            if (isReceivedError) {
                return ;
            }
            if (!redirect) {
                loadingFinished = true;
            }
            // The script is injected only for a finish with no pending redirect. Otherwise the
            // redirect flag is consumed so that the following finish can inject.
            if (loadingFinished && !redirect) {
                startTime = System.currentTimeMillis();
                view.loadUrl("javascript:" + jsString);
            } else {
                redirect = false;
            }
        }


    }

    class InJavaScriptLocalObj {
        public UrlWebCallback urlWebCallback;
        public String strUrl;
        /**
         * Image URLs that failed in earlier attempts. They are skipped on retries and cleared once
         * one image succeeds.
         */
        private List<String> invalidUrls;

        public InJavaScriptLocalObj(UrlWebCallback urlWebCallback, String strUrl) {
            this.urlWebCallback = urlWebCallback;
            this.strUrl = strUrl;
            invalidUrls =new ArrayList<String>();
        }

        @JavascriptInterface
        public void show(final String imageUrl, final String body) {
            // Called on the WebView's JavaScript bridge thread, so image loading moves to a new
            // thread. Because the timer is cancelled here, later retries are limited only by the
            // five-second window.
            countDownTimer.cancel();
            final MessageCardInfo messageCardInfo = new MessageCardInfo();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    Bitmap bitmap = null;
                    Log.debug("fuck", imageUrl);

                    if (!TextUtils.isEmpty(imageUrl)) {
						String [] imgUrls = imageUrl.substring(1).split(String.valueOf((char) 1));
                        for (String imgUrl : imgUrls) {
                            if (invalidUrls.contains(imgUrl)) {
                                continue;
                            }
                            // The first address that loads as a thumbnail wins, and each failure
                            // is remembered.
                            bitmap = BitmapUtil.loadThumb(mContext, imgUrl);
                            if (bitmap != null) {
                                messageCardInfo.picUrl = imgUrl;
                                invalidUrls.clear();
                                break;
                            } else {
                                invalidUrls.add(imgUrl);
                            }
                        }

                        // 页面加载完5s内未取到图片则稍后重新执行脚本
                        long currTime = System.currentTimeMillis();
                        // With no image yet and under five seconds since injection, the script is
                        // rerun after 500 ms through the field handler, and this call ends without
                        // a callback. The rerun calls show() again.
                        if (bitmap == null && currTime - startTime < 5 * 1000) {
                            Log.debug("fuck", "thumb == null");
                            innerHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    webview.loadUrl("javascript:" + jsString);
                                }
                            }, 500);
                            return;
                        }
                    }
                    // Reached after the retry window or when the page reported no images. The card
                    // is built with whatever bitmap was found, possibly null.
                    messageCardInfo.savePath =  BitmapUtil.saveBitmapPath(mContext, bitmap);
                    messageCardInfo.title = infoTitle;
                    messageCardInfo.summary = body;
                    messageCardInfo.linkUrl = strUrl;
                    Log.debug("fuck", "onUrlWebView  imgUrl = " + messageCardInfo.picUrl);
                    urlWebCallback.onUrlWebView(messageCardInfo);
                    // The destroy request goes to this instance's own handler, carrying the
                    // WebView found in webMap under this object's strUrl.
                    Message message = innerHandler.obtainMessage();
                    message.what = PROGRESS_DESTROY;
                    message.obj = webMap.get(strUrl);
                    innerHandler.sendMessage(message);
                }
            }).start();
        }
    }



}
