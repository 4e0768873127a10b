/*
 * Shows a web page named by the caller's "indexUrl" extra in a WebView and offers a grid menu
 * behind the title bar's plus icon to open it in a browser, share it to WeChat chat or timeline,
 * copy its URL or reload it. After each page finishes loading, injected scripts pass a summary,
 * the first image URL and the page URL through a JavaScript bridge into a static map, which
 * sharing later reads. Sharing loads a thumbnail on a worker thread, then on the UI thread
 * registers a result callback and sends the request through the WeChat SDK. childOnCreate must run
 * initWebView before the view is added and loaded, and initMenuData sets up wxApi, which the share
 * items need. Back navigation walks the WebView history before finishing with RESULT_OK.
 */
package com.lorretec.eweixin.portalUI.other;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 使用说明：
 * 1.需要向intent传递indexUrl参数，否则界面退出；
 * 2.webView内部若需要使用js向java传递数据，需要遵守以下规则：
 * a.需要分享的内容包括：内容概述，首页图片，页面URL
 * b.三个值的name与web相对应，详见WEB_CONTENT，WEB_IMAGE，WEB_URL
 * c.内容概述，首页图片的js片段示例详见initWebView的onPageFinished
 * d.完成js传递的片段后，注意把值赋给__js2java_proxy的saveWebViewArgs方法，如果key值有不一致现象，则无法拿到值
 */

public class ShareableWebContentActivity extends TitleManageActivity {

    /**
     * Built once by initMenuData; the popup reports a position in this list, so the order of the
     * adds is the order shown and the index used to look up a menuId.
     */
    private ArrayList<MenuBean> menuItemList;

    LinearLayout container;
    WebView mWebView;
    /**
     * The three keys are used both inside the injected JS and for map lookups, so a key changed
     * here changes what the page script stores.
     */
    private static final String WEB_URL = "web_url";
    private static final String WEB_IMAGE = "image_url";
    private static final String WEB_CONTENT = "content";

    //菜单id声明
    private static final int MENU_OPEN_IE = 0;
    /**
     * The click handler switches on these ids rather than on positions, so they keep their meaning
     * when the two WeChat items are left out.
     */
    private static final int MENU_SHARE_WX = 1;
    private static final int MENU_SHARE_WX_TIMELINE = 2;
    private static final int MENU_COPY_URL = 3;
    private static final int MENU_RELOAD = 4;

    /**
     * Both are set only when the "WeiXin" ability is present, the same branch that adds the two
     * share items, so shareToWeChat is reachable only after wxApi exists.
     */
    private String wxAppId;
    private IWXAPI wxApi;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        // A missing or empty extra finishes the activity before any view or WebView is created.
        String indexUrl = getIntent().getStringExtra("indexUrl");

        if(TextUtils.isEmpty(indexUrl)){
            finish();
            return;
        }
        // permitAll lifts all StrictMode thread checks for the UI thread, so disk or network
        // access there is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //初始化广播发送器
        EWeixinBroadcastSender.getInstance().init(getApplicationContext());
        // The layout must be set before findViewById, or container would be null.
        setContentView(R.layout.schneider_help_activity);
        container = (LinearLayout) findViewById(R.id.ll_webview_container);

        // Sets the label of the plus icon; tapping it calls onClickPlusIcon.
        setPlusIconText("\u66f4\u591a");
        // Creates mWebView, its client and the JS bridge; this has to happen before addView and
        // loadUrl so the first page already gets the onPageFinished injections.
        initWebView();

        container.addView(mWebView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.loadUrl(indexUrl);

        //初始化顶部菜单弹出窗口及菜单数据
        initMenuData();
    }

    /**
     * Produces either three entries (open in browser, copy, reload) or five with the two WeChat
     * items inserted after the first. Example: without the ability, position 1 is MENU_COPY_URL;
     * with it, position 1 is MENU_SHARE_WX.
     */
    void initMenuData() {
        menuItemList = new ArrayList<>();

        MenuBean tempMenu = new MenuBean();
        tempMenu.menuId = MENU_OPEN_IE;
        tempMenu.normal_icon_res = R.drawable.app_menu_openie_selector;
        tempMenu.menuName = getResources().getString(R.string.m04_work_loadurl_openie);
        menuItemList.add(tempMenu);

        // The app id comes from third-party config and is also passed to registerApp before each
        // send.
        if (ThirdPartyConfigModule.hasAbility("WeiXin")) {
            wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");//获取微信AppID
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
            //add "shareToWx" menu item
            tempMenu = new MenuBean();
            tempMenu.menuId = MENU_SHARE_WX;
            tempMenu.normal_icon_res = R.drawable.app_menu_share2wx_selector;
            tempMenu.menuName = getResources().getString(R.string.m04_work_loadurl_share2wx);
            menuItemList.add(tempMenu);
            //add "shareToWx_timeline" menu item
            tempMenu = new MenuBean();
            tempMenu.menuId = MENU_SHARE_WX_TIMELINE;
            tempMenu.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
            tempMenu.menuName = getResources().getString(R.string.m04_work_loadurl_share2wx_timeline);
            menuItemList.add(tempMenu);
        }

        //add "copy url" menu item
        tempMenu = new MenuBean();
        tempMenu.menuId = MENU_COPY_URL;
        tempMenu.normal_icon_res = R.drawable.app_menu_copy_selector;
        tempMenu.menuName = getResources().getString(R.string.m04_work_loadurl_copy_url);
        menuItemList.add(tempMenu);
        //add "reload" menu item
        tempMenu = new MenuBean();
        tempMenu.menuId = MENU_RELOAD;
        tempMenu.normal_icon_res = R.drawable.app_menu_reload_selector;
        tempMenu.menuName = getResources().getString(R.string.m04_work_loadurl_reload);
        menuItemList.add(tempMenu);
    }

    @Override
    protected void onClickPlusIcon() {
        //弹出menu
        final BottonMenuGridPopuwindow topMenuWindow = new BottonMenuGridPopuwindow(this);
        topMenuWindow.addMenu(menuItemList);
        topMenuWindow.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Translates the tapped position into a menu id via the list built in
                // initMenuData.
                int menuId = menuItemList.get(position).menuId;
                switch (menuId) {
                    case MENU_COPY_URL:
                        //复制链接
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the URL currently shown by the WebView, which after in-page
                        // navigation may differ from indexUrl.
                        ClipData cd = ClipData.newPlainText("label", mWebView.getUrl().toString());
                        clipboardManager.setPrimaryClip(cd);
                        break;
                    case MENU_SHARE_WX:
                        shareToWeChat(MENU_SHARE_WX);
                        break;
                    case MENU_SHARE_WX_TIMELINE:
                        shareToWeChat(MENU_SHARE_WX_TIMELINE);
                        break;
                    case MENU_OPEN_IE:
                        //使用ie等第三方浏览器打开页面
                        Uri content_url = Uri.parse(mWebView.getUrl().toString());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                    case MENU_RELOAD:
                        //刷新界面
                        mWebView.reload();
                        break;
                    default:
                        break;
                }
            }
        });
        topMenuWindow.show();
    }

    /**
     * 重写onClickBack或onBackPressed方法，根据自己需求
     */
    @Override
    protected void onClickBack() {
        handleBackAction();
    }
    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    /**
     * Steps back one history entry while one exists; only on the first page does it finish,
     * returning RESULT_OK to the caller.
     */
    void handleBackAction() {
        if (mWebView.canGoBackOrForward(-1)) {
            mWebView.goBackOrForward(-1);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void shareToWeChat(int type) {
        // If the WeChat package is not installed, a tip dialog is shown and nothing is read or
        // sent.
        boolean chechAppInstallState = DeviceUtil.chechAppInstallState(this, "com.tencent.mm");
        if (!chechAppInstallState) {
            final CenterTipDialog dialog = new CenterTipDialog(context);
            dialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).setMessage(getResources().getString(R.string.m04_work_share_wx_uninstalled)).singleButton(true).show();
            return;
        }
        // Values are read from the static map at tap time, so they reflect the last
        // saveWebViewArgs calls; a key never stored yields null.
        final String summary = paramFetcher.map.get(WEB_CONTENT);
        final String picUrl = paramFetcher.map.get(WEB_IMAGE);

        // The thumbnail load runs on a new thread; the rest is posted back with runOnUiThread
        // because WebView getters must be called on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtil.loadThumb(context, picUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String url = mWebView.getUrl();
                        String title = mWebView.getTitle();
                        // Only MENU_SHARE_WX_TIMELINE selects the timeline scene; every other
                        // type, including MENU_SHARE_WX, goes to a chat session.
                        int scene = SendMessageToWX.Req.WXSceneSession;

                        // 朋友圈对应场景1，其余为会话场景0
                        switch (type) {
                            case MENU_SHARE_WX_TIMELINE:
                                scene = SendMessageToWX.Req.WXSceneTimeline;
                                break;
                            default:
                                scene = SendMessageToWX.Req.WXSceneSession;
                                break;
                        }

                        Log.debug("BaseActivity", "type" + type +
                                " url >> " + url + "/n" +
                                "-- title >>" + title + "/n" +
                                "-- summary >>" + summary + "/n" +
                                "-- imageUri >>" );

                        // The result callback is registered before sendReq so it is in place when
                        // the share result arrives.
                        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx",
                                null,
                                new PluginViewCallback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        // A missing retCode extra defaults to 0 and so is reported
                                        // as success; -2 is shown as cancelled, and any other
                                        // value, e.g. -4, as failed.
                                        int retCode = data.getIntExtra("retCode", 0);
                                        Log.debug("BaseActivity", "retCode - " + retCode);

                                        String errMsg;
                                        switch (retCode) {
                                            case -2://用户取消
                                                errMsg = getResources().getString(R.string.m04_work_share_can);
                                                break;
                                            case 0://成功
                                                errMsg = getResources().getString(R.string.m04_work_share_succ);
                                                break;
                                            default:
                                                errMsg = getResources().getString(R.string.m04_work_share_failed);
                                                break;
                                        }

                                        final CenterTipDialog dialog = new CenterTipDialog(context);
                                        dialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(errMsg).show();
                                    }
                                });

                        // 注册微信
                        wxApi.registerApp(wxAppId);

                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        // The message carries the page URL, the WebView's title, the injected
                        // summary and the thumbnail loaded on the worker thread.
                        WXMediaMessage wxmsg = new WXMediaMessage(webpage);
                        wxmsg.title = title;
                        wxmsg.description = summary;
                        wxmsg.setThumbImage(bitmap);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // A timestamp suffix makes each request's transaction string distinct.
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = wxmsg;
                        req.scene = scene;
                        wxApi.sendReq(req);
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the WebView, hooks page-finished injection, exposes the bridge and configures
     * settings; mWebView is null until this runs.
     */
    private void initWebView() {
        mWebView = new WebView(context);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                // webview内部需要把值,通过js方式传进来
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The summary is the document title, a newline, then the meta description
                        // if present, otherwise the body text with whitespace runs collapsed to
                        // one space and cut to 100 characters. Example: title "Help", no meta,
                        // body "a   b" gives "Help\na b".
                        exeJS("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_CONTENT + "',(function () {" +
                                "var descr = document.title + '\\n'," +
                                "tmp = document.querySelector('meta[name=\"description\"]');" +
                                "if (tmp) {" +
                                "descr += tmp.content;" +
                                "} else {" +
                                "descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100);" +
                                "}" +
                                "return descr;" +
                                "})());");

                        // Stores the src of the page's first image, or an empty string when the
                        // page has none.
                        exeJS("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_IMAGE + "',(function () {" +
                                "var img_url = '';" +
                                "if(document.images && document.images[0]){ " +
                                "img_url = document.images[0].src " +
                                "}" +
                                "return img_url;" +
                                "})());");

                        // Stores the page's full location as the page script sees it.
                        exeJS("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_URL + "',(function () {" +
                                "var web_url = location.href;" +
                                "return web_url;" +
                                "})());");

                        // The title bar follows the title of each loaded page.
                        setTitleName(mWebView.getTitle());
                    }
                });
            }
        });
        //将对象中的方法赋予js全局变量
        mWebView.addJavascriptInterface(new paramFetcher(), "__js2java_proxy");

        int version = Integer.valueOf(Build.VERSION.SDK_INT);
        // Software layer rendering is applied on every API level; the scrollbar change below
        // applies only below API 11.
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        if (version < 11) {
            mWebView.setVerticalScrollBarEnabled(false);
        }
        WebSettings settings = mWebView.getSettings();
        // JavaScript must be enabled for the injected scripts and the bridge to work.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);

        // for localStorage
        settings.setDatabaseEnabled(true);
        // getDir with mode 0 creates or opens an app-private directory named "localstorage" for
        // WebView database storage.
        String databasePath = context.getDir("localstorage", 0).getPath();
        Log.debug("BaseActivity", "localstorage path:" + databasePath);
        settings.setDatabasePath(databasePath);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        // 指定缩放比例
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // On API 21 and above, third-party cookies are accepted and mixed http/https content loads
        // in compatibility mode.
        if (Build.VERSION.SDK_INT > 19) {//5.0及以上默认不允许http和https混合访问，这里使用兼容模式
            android.webkit.CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Password saving is turned off only on API 18 and below.
        if (Build.VERSION.SDK_INT <= 18) {
            settings.setSavePassword(false);
        }
    }

    /**
     * Uses evaluateJavascript on KitKat and later, and falls back to loadUrl on earlier versions.
     */
    private void exeJS(String jsStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(jsStr, null);
        } else {
            mWebView.loadUrl("javascript:" + jsStr);
        }
    }

    /**
     * The map is static, so it is shared by every instance of this activity and keeps values
     * across pages until a key is overwritten.
     */
    public static class paramFetcher {
        public static HashMap<String, String> map = new HashMap<>();

        @JavascriptInterface
        public void saveWebViewArgs(String key, String value) {

            Log.info("", "saveWebViewArgs key : " + key + " value : " + value);
            // Each page load calls this once per key, replacing the earlier value, so a page with
            // no images stores an empty image URL.
            map.put(key, value);
        }

        /**
         * Returns null for a key that has never been saved.
         */
        public String getWebViewArgs(String key) {
            return map.get(key);
        }
    }

}
