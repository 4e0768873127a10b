/*
 * Hosts one web application from the shared WasAppRuntime inside a WebView, and draws the title
 * bar, progress bar, share and collect menu, SSL prompt and VPN login overlay around it. loadApp
 * passes this activity to the runtime as its WasWebviewContainer. The container callbacks
 * (putWebview, the page-load hooks, config, onReceivedSslError, the VPN hooks) may come from other
 * threads, so they post MSG_ codes to the single Handler built in onCreate, and it does the view
 * work. Injected JavaScript writes page text, first image and URL into JS2JavaProxy.map. The
 * share, collect, copy and browser actions read them back into the shared mShareCardInfo. A back
 * press first fires the runtime's "onBack" event on a worker thread, and only then lets the
 * handler navigate history or exit.
 */
package com.lorretec.eweixin.commonUI.was;

import KK.EContentType;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.ActivityManager.ActivityEvent;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.OnCollectResultListener;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.device.ScreenOrientationManager;
import com.lorretec.easymi.was.plugin.kkcontactor.ContactorsPlugin;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.commonUI.util.ChenJingET;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.language.LanguageContextWrapper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil.ChooseCallback;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomProgressDialog;
import com.lorretec.eweixin.portalUI.utils.CustomPwdEditText;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppActivity extends Activity implements WasWebviewContainer, OnClickListener {

    private static final String TAG = "WebRuntime";

    /**
     * Application-wide runtime taken from EasyMIApplication in onCreate and released in onDestroy.
     * Every app load, event dispatch, exit request and global config lookup in this class goes
     * through it.
     */
    private WasAppRuntime runTime;

    private String appName;
    private String appId;

    /**
     * Message codes that handleMessage dispatches on with one if/else chain, together with
     * KEY_BACK_EVENT_RESULT declared further down. Each value must stay distinct, or two branches
     * would collide.
     */
    private static final int MSG_SET_TITLE_BG = 0;
    private static final int MSG_BEGIN_LOADING = 1;
    private static final int MSG_LOADING_FINISH = 2;
    private static final int MSG_LOADING_ERR = 3;
    private static final int MSG_CONTROL_MENU = 4;
    private static final int MSG_PROGRESS_CONTROL = 5;
    private static final int SHOW_SHARE_INFO = 8;
    private static final int COLLECT_SUCC = 9;
    private static final int COLLECT_FAIL = 10;
    private static final int END_DIALOG = 7;
    private static final int SHARE_WX = 11;
    /**
     * Outer title container. setScreenMode toggles its visibility, and MSG_SET_TITLE_BG paints it
     * with the skin colour or gradient when no skin image exists.
     */
    private LinearLayout titleLayout;

    /**
     * Share-to-colleague panel. setShareCardInfoUI shows it, and changeToFirstLayoutInit hides it
     * again after cancel or send.
     */
    private RelativeLayout secondFramRoot;
    private RelativeLayout firstFrameRoot;

    /**
     * Title bar row. A double tap on it scrolls the page to the top, and each of its layout passes
     * re-runs onTitleLayout to keep the title centred.
     */
    private LinearLayout navigator;
    /**
     * Steps back through page history via doBackAction, whereas backButton leaves the whole app
     * through runTime.exitApp.
     */
    private TextView previousButton;
    public static final String SKIN_TAB_TITLE = "skin_tab_title";
    private TextView shareButton;//分享按钮
    private WebView webview;
    private TextView backButton;
    private LinearLayout containerView;
    /**
     * Title text view. setTitle fills it after a load, a failed load writes the error into it, and
     * onTitleLayout positions it.
     */
    private TextView pageLoadingTV;
    private ProgressBar mProgressBar; // 顶部进度条
    private ProgressBar mProgressBarImage; // 图片中间菊花
    private TextView mBtnMore;
    /**
     * Holder of the title text whose gravity onTitleLayout switches between left and right.
     */
    private RelativeLayout title_content;
    private TextView titleDivider;

    /**
     * 分享界面控件
     */
    private TextView mShareInfoTitle; // 文章标题
    private ImageView mShareInfoImage; // 图片
    private TextView mContent; // 文章内容
    private EditText mEditText; // 输入框
    private TextView mBtnCancel; // 返回按钮
    private TextView mBtnSend; // 转发给同事按钮

    /**
     * Recipients chosen for a share. A fresh list is created on each share-to-colleague pick, and
     * the list is cleared and set to null after cancel or send.
     */
    private List<ShareCardMember> mShareCardMemberList;

    /**
     * Offline hint shown by MSG_LOADING_ERR and hidden by refresh just before it reloads.
     */
    private RelativeLayout no_connection_hint;
    /**
     * SSL warning overlay. The trust view carries the pending SslErrorCallBack in its tag until
     * the user answers.
     */
    private RelativeLayout sslErrorHint;
    private TextView trust;
    private TextView notTrust;

    /**
     * Last arguments passed to onLoadingUIShow. showRun reads them only when it runs, so the
     * latest call before a delayed run decides what appears.
     */
    private boolean showFlag;
    private String content;

    /**
     * VPN login overlay filled in by initVPNLoginUI and shown by onVPNLoginUICreate.
     */
    private FrameLayout vpnSetting;
    private EditText etIP;
    private EditText etPort;
    private EditText etName;
    private Button btnConfirm;
    private Button btnCancel;
    private CheckBox autoLogin;
    private LinearLayout tipsLine;
    private TextView errorTips;
    /**
     * Dialog that showRun shows or hides for onLoadingUIShow.
     */
    private CustomProgressDialog loadingDialog;
    private CustomPwdEditText etPWD;
    private TextView vpnHint;
    /**
     * True only while the VPN login overlay is open. During that time onPause asks
     * DeviceUtil.checkHijack to check whether another window took the foreground.
     */
    private boolean needCheckHijack = false;

    /**
     * Values accepted in the "screenMode" config entry and mapped by setScreenMode. Other values
     * are ignored.
     */
    public static final int SCREENMODE_NORMOL = 1;// 正常界面
    public static final int SCREENMODE_NO_TITLEBAR = 2;// 无title界面
    public static final int SCREENMODE_NO_TITLEBAR_STATEBAR = 3;// 无title及statebar

    /**
     * Entries for the "more" popup, rebuilt on every finished page load. onItemClick maps a popup
     * position back to an entry by index, so list order is display order.
     */
    private ArrayList<MenuBean> menuItemList;

    /**
     * Daemon timer driving the simulated progress bar. onPageLoadStarted replaces it for each
     * page, and clearTimer cancels it.
     */
    private Timer timer;

    /**
     * 进度条拖动初始变量
     */
    private int mCount = 0;
    /**
     * Set to this in onCreate before initVPNLoginUI inflates its layout with it, so it is non-null
     * from then on.
     */
    private Context mContext = null;
    /**
     * True while the SSL warning waits for an answer. doBackAction ignores back presses during
     * that time.
     */
    private boolean sslerrorFlag = false;
    /**
     * Title forced by the app through config(). It is reset to "" at each page start, so the page
     * or app title applies again unless the app sets it anew.
     */
    private String settedTitle = "";

    /**
     * Created in initMenuData only when the WeiXin ability is configured and not switched off. It
     * stays null otherwise, which is why onDestroy checks it.
     */
    private String wxAppId;
    private IWXAPI wxApi;

    /**
     * Menu identifiers stored in MenuBean.menuId and matched by the popup's onItemClick switch.
     */
    private static final int MENU_SHARE_2MATE = 1001;
    private static final int MENU_OPEN_IE = 1002;
    private static final int MENU_SHARE_WX = 1003;
    private static final int MENU_SHARE_WX_TIMELINE = 1004;
    private static final int MENU_COLLECT_WEB = 1005;
    private static final int MENU_COPY_URL = 1006;
    private static final int MENU_RELOAD = 1007;

    /**
     * Main-thread handler created in onCreate. Every UI change triggered from runtime callbacks,
     * timer ticks and worker threads is posted here.
     */
    Handler handler;

    /**
     * Keys under which the injected JavaScript stores page values in JS2JavaProxy.map. The share
     * and collect code reads them back with the same keys.
     */
    private final static String WEB_CONTENT = "content";
    private final static String WEB_IMAGE = "image_url";
    private final static String WEB_URL = "web_url";

    /**
     * Wraps the base context with the locale chosen in LanguageManager, so resources of this
     * activity follow the app's language setting rather than only the system one.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Locale newLocale = LanguageManager.getInstance().getCurrentLocale();
        ContextWrapper c = LanguageContextWrapper.wrap(newBase, newLocale);
        super.attachBaseContext(c);
    }

    /**
     * Broadcasts the RESUME event and resumes the orientation manager. onCreate always runs first,
     * so orientationManager is already set.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.info(TAG, "AppActivity.onResume(), TaskID:" + getTaskId());

        ActivityManager.sendActivityEventBC(this, ActivityEvent.RESUME);

        orientationManager.resume();
    }

    /**
     * The hijack check runs only while the VPN overlay is open, so leaving the screen in the
     * middle of entering credentials can be noticed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.sendActivityEventBC(this, ActivityEvent.PAUSE);
        orientationManager.pause();
        if (needCheckHijack) {
            DeviceUtil.checkHijack(this, handler);
        }
    }

    /**
     * Reuses this instance for a new launch intent. setIntent is not called, so getIntent() still
     * returns the first intent, and onVPNLoginFailed reloads with that one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.debug(TAG, "AppActivity.onNewIntent()");

        loadApp(intent);
    }

    /**
     * Binds the runtime first, then builds the views and the handler, and calls loadApp last. That
     * order means the handler and every view field exist before the runtime is asked to load and
     * can call back into this container.
     */
    @SuppressLint("JavascriptInterface")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.debug(TAG, "AppActivity.onCreate()");

        // Gives the runtime this activity as its context before any plugin or broadcast helper is
        // initialised with it.
        runTime = EasyMIApplication.getInstance().runtime;
        runTime.setWasActivityContext(this);
        EWeixinBroadcastSender.getInstance().init(this);
        orientationManager = new ScreenOrientationManager();
        orientationManager.init(this);

        PluginViewExecutor.getInstance().init(this);

        // When the launcher sets "changeTitle", setTitle shows the web page's own title instead of
        // the app name.
        changeTitle = getIntent().getBooleanExtra("changeTitle", false);

        // Replaces the thread policy with one that permits every operation, so StrictMode applies
        // no penalty to disk or network work on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Keeps the keyboard hidden on entry and resizes the window when it opens, so inputs such
        // as the share comment and the VPN fields stay visible.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.was);

        ChenJingET.assistActivity(this);

        this.mContext = this;

        // With a translucent status bar the content draws under it, which is why top_divider is
        // then sized to the status-bar height to fill that strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        TextView divider = (TextView) findViewById(R.id.top_divider);
        if (divider != null) {
            LinearLayout.LayoutParams p = (LayoutParams) divider
                    .getLayoutParams();
            p.height = AndroidUtil.getStatusBarHeight(mContext);
            divider.setLayoutParams(p);
            divider.setBackgroundColor(getResources().getColor(
                    R.color.transparent_statebar_background));
        }
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);

        firstFrameRoot = (RelativeLayout) findViewById(R.id.first);
        containerView = (LinearLayout) findViewById(R.id.ll_webview_container);

        titleDivider = (TextView) this.findViewById(R.id.title_divider);
        navigator = (LinearLayout) this.findViewById(R.id.main_title_bar);
        navigator.setOnClickListener(this);
        // Re-centres the title after each layout pass of the bar, for example when the more button
        // or the previous button appears or disappears.
        navigator.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                onTitleLayout();
            }
        });
        title_content = (RelativeLayout) this.findViewById(R.id.title_content);
        backButton = (TextView) this.findViewById(R.id.back);
        previousButton = (TextView) this.findViewById(R.id.previous);
        previousButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        // pad版本时，返回按钮和Previous按钮的尺寸改为自适应内容
        if (com.lorretec.eweixin.util.DeviceUtil.isPadVersion()) {
            previousButton.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            previousButton.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            backButton.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            backButton.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        }

        mBtnMore = (TextView) this.findViewById(R.id.plus_icon);
        mBtnMore.setOnClickListener(this);
        // Stays hidden until checkShareMenuButtonVisible finds a shareable URL.
        mBtnMore.setVisibility(View.GONE);

        pageLoadingTV = (TextView) this.findViewById(R.id.title);
        mProgressBar = (ProgressBar) this.findViewById(R.id.my_progress);
        mProgressBar.setVisibility(View.INVISIBLE);
        shareButton = (TextView) this.findViewById(R.id.icon);
        shareButton.setBackground(getResources().getDrawable(
                R.drawable.share));
        shareButton.setVisibility(View.GONE);

        // Only reacts when the page has no URL, showing a toast; with a URL the tap does nothing.
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.getUrl() == null
                        || webview.getUrl().equals("")) {
                    CustemToast.showToast(
                            AppActivity.this,
                            AppActivity.this.getResources().getString(
                                    R.string.str_was_share_url_null));
                }
            }
        });

        /**********
         * 分享控件初始化
         *********************/
        secondFramRoot = (RelativeLayout) this.findViewById(R.id.second);
        // The click listener makes the share panel consume taps, so they do not fall through to
        // the page beneath; the branch in onClick only logs.
        secondFramRoot.setOnClickListener(this);

        mShareInfoTitle = (TextView) findViewById(R.id.tv_title);
        mShareInfoImage = (ImageView) findViewById(R.id.iv_pic);
        mContent = (TextView) findViewById(R.id.tv_content);
        mEditText = (EditText) findViewById(R.id.et_viewpoint);

        mBtnCancel = (TextView) findViewById(R.id.btn_no);
        mBtnCancel.setOnClickListener(this);

        mBtnSend = (TextView) findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(this);

        mProgressBarImage = (ProgressBar) findViewById(R.id.progressBar);
        mProgressBarImage.setIndeterminate(false);
        mProgressBarImage.setVisibility(View.GONE);

        no_connection_hint = (RelativeLayout) this
                .findViewById(R.id.no_connection_hint);
        sslErrorHint = (RelativeLayout) this.findViewById(R.id.sslErrorHint);
        trust = (TextView) this.findViewById(R.id.trust);
        notTrust = (TextView) this.findViewById(R.id.not_trust);
        trust.setOnClickListener(this);
        notTrust.setOnClickListener(this);
        // The layout must give this view a shape background, because it is cast to
        // GradientDrawable before being set to white.
        LinearLayout xxx = (LinearLayout) findViewById(R.id.xxx);
        ((GradientDrawable) xxx.getBackground()).setColor(Color.WHITE);

        loadingDialog = new CustomProgressDialog(this);

        initVPNLoginUI();

        // 所有的UI操作都放在handler中，在子线程中不要进行ui操作！！！
        handler = new Handler() {
            // Runs every UI change on the main thread, branching on msg.what. msg.obj carries the
            // payload for the branches that need one: WebView, error text, config map, Bitmap or
            // Boolean.
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            public void handleMessage(Message msg) {

                // Prefers a skin image file, which goes on the navigator. Without one it uses
                // colours on titleLayout: endColor -1 gives the plain skin colour, any other value
                // is resolved as a resource and used as the end of a left-to-right gradient.
                if (MSG_SET_TITLE_BG == msg.what) {
                    Log.debug(TAG, "MSG_SET_TITLE_BG");

                    Drawable drawable = getDrawableResByPath(mContext, runTime
                            .getAidlManager().getSkinResPath(SKIN_TAB_TITLE));
                    if (drawable != null) {
                        navigator.setBackground(drawable);
                    } else {
                        int endColor = Res.getInstance().getColor(
                                "skin_titlebar_bg_color_end");
                        Log.debug(TAG, "endColor >> " + endColor);
                        if (endColor == -1) {
                            titleLayout.setBackgroundColor(getResources()
                                    .getColor(R.color.skin_titlebar_bg_color));
                        } else {
                            int[] colors = {
                                    getResources().getColor(
                                            R.color.skin_titlebar_bg_color),
                                    getResources().getColor(endColor)};//分别为开始颜色，结束颜色
                            GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                            titleLayout.setBackground(d);
                        }
                    }
                } else if (MSG_BEGIN_LOADING == msg.what) {
                    mProgressBar.setVisibility(View.VISIBLE);
                } else if (MSG_LOADING_FINISH == msg.what) {
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                    clearMessageCarInfo();
                    WebView webview = (WebView) msg.obj;
                    webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('"
                            + WEB_CONTENT
                            + "',(function () {"
                            + "var descr = document.title + '\\n',tmp = document.querySelector('meta[name=\"description\"]');"
                            + "if (tmp) {descr += tmp.content;} else {descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100);}"
                            + "return descr;" + "})());");
                    webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('"
                            + WEB_IMAGE
                            + "',(function () {"
                            + "var img_url = '';"
                            + "if(document.images && document.images[0]){"
                            + " img_url = document.images[0].src "
                            + "}return img_url;" + "})());");
                    webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('"
                            + WEB_URL
                            + "',(function () {"
                            + "var web_url = location.href;return web_url;" + "})());");

                    // Title and URL are taken from the WebView straight away, while the script
                    // results arrive later in JS2JavaProxy.map. This must follow
                    // clearMessageCarInfo, or the reset would wipe these values.
                    mShareCardInfo.linkUrl = webview.getUrl();
                    mShareCardInfo.title = webview.getTitle();

                    // The menu button check reads the linkUrl just set, so it must come after it.
                    checkShareMenuButtonVisible();
                    setTitle();
                } else if (MSG_LOADING_ERR == msg.what) {
                    String errMsg = (String) msg.obj;
                    pageLoadingTV.setText(getResources().getString(
                            R.string.str_was_load_content_fail)
                            + "(" + errMsg + ")");
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                    no_connection_hint.setVisibility(View.VISIBLE);
                } else if (MSG_CONTROL_MENU == msg.what) {
                    Map<String, Object> args = (Map<String, Object>) msg.obj;

                    if (args.containsKey("screenMode")) {
                        int screenMode = (int) args.get("screenMode");
                        setScreenMode(screenMode);
                    } else if (args.containsKey("isTitleBarVisible")) {
                        boolean isTitleBarVisible = (boolean) args
                                .get("isTitleBarVisible");
                        if (isTitleBarVisible) {
                            setScreenMode(SCREENMODE_NORMOL);
                        } else {
                            setScreenMode(SCREENMODE_NO_TITLEBAR);
                        }
                    }

                    if (args.containsKey("title")) {
                        String title = (String) args.get("title");
                        settedTitle = title;
                        setTitle();
                    }

                    if (args.containsKey("isMenuButtonVisible")) {
                        boolean isMenuButtonVisible = (boolean) args
                                .get("isMenuButtonVisible");
                        appControlShowMenu = isMenuButtonVisible;
                        checkShareMenuButtonVisible();
                    }
                } else if (MSG_PROGRESS_CONTROL == msg.what) {
                    if (mCount <= 4) {
                        mProgressBar.setProgress(mCount * 10);
                    } else if (mCount <= 7) {
                        mProgressBar.setProgress((mCount - 1) * 10);
                    } else {
                        clearTimer();
                    }
                } else if (END_DIALOG == msg.what) {
                    WaittingDialog.endWaittingDialog();
                    CustemToast
                            .showToast(
                                    AppActivity.this,
                                    getResources().getString(
                                            R.string.m04_work_share_succ));
                } else if (SHOW_SHARE_INFO == msg.what) {
                    mProgressBarImage.setVisibility(View.GONE);
                    mBtnSend.setClickable(true);
                    mBtnSend.setTextColor(Color.parseColor("#1ca6eb"));
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        mShareInfoImage.setImageBitmap(bitmap);
                    } else {
                        mShareInfoImage.setImageResource(R.drawable.ic_launcher);
                    }
                } else if (SHARE_WX == msg.what) {
                    Bitmap thumb = (Bitmap) msg.obj;
                    final int type = msg.arg1;
                    String url = mShareCardInfo.linkUrl;//网页的url
                    String title = mShareCardInfo.title;//网页的标题
                    String summary = mShareCardInfo.summary;//网页的描述
                    int scene = 0;
                    switch (type) {
                        case 1:
                            scene = SendMessageToWX.Req.WXSceneSession;//会话
                            break;
                        case 2:
                            scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
                            break;
                    }
                    Log.debug(TAG, "type" + type + " url >> " + url + "/n-- title >>"
                            + title + "/n-- summary >>" + summary + "/n-- imageUri >>");
                    PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast(
                            "kk.sharetowx",
                            null,
                            new PluginViewCallback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    int retCode = data.getIntExtra("retCode", 0);
                                    Log.debug(TAG, "retCode - " + retCode);
                                    String errMsg = null;
                                    switch (retCode) {
                                        case 0:
                                            errMsg = getResources().getString(
                                                    R.string.m04_work_share_succ);
                                            break;
                                        case -2:
                                            errMsg = getResources().getString(
                                                    R.string.m04_work_share_can);
                                            break;
                                        default:
                                            errMsg = getResources().getString(
                                                    R.string.m04_work_share_failed);
                                            break;
                                    }
                                    CenterTipDialog dialog=new CenterTipDialog(mContext);
                                    dialog.setTitleStr(mContext.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(errMsg).show();

                                }
                            });
                    wxApi.registerApp(wxAppId);
                    /**
                     * 此段代码为web方式的分享代码
                     */
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage wxmsg = new WXMediaMessage(webpage);
                    wxmsg.title = title;
                    wxmsg.description = summary;
                    //设置缩略图
                    wxmsg.setThumbImage(thumb);

                    //构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time makes each request's transaction string differ from earlier
                    // ones.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = wxmsg;
                    req.scene = scene;
                    //调用api接口发送数据到微信
                    wxApi.sendReq(req);
                } else if (KEY_BACK_EVENT_RESULT == msg.what) {
                    boolean isProcess = (Boolean) msg.obj;
                    if (isProcess) {
                        if (webview.canGoBackOrForward(-1)) {

                            String loginMode = runTime.getAidlManager()
                                    .getGlobalConfig("kk_config_client_login_mode");
                            if (loginMode != null && loginMode.equals("2")) // oauth模式
                            {
                                WebBackForwardList list = webview
                                        .copyBackForwardList();
                                WebHistoryItem lastItem = list.getItemAtIndex(list.getCurrentIndex() - 1);

                                if (lastItem != null) {
                                    String domain = runTime.getAidlManager()
                                            .getGlobalConfig("kk_config_oauth_auth_url");
                                    if (lastItem.getOriginalUrl().startsWith(domain)) {
                                        runTime.exitApp();
                                    } else {
                                        webview.goBackOrForward(-1);
                                    }
                                } else {
                                    runTime.exitApp();
                                }
                            } else {
                                webview.goBackOrForward(-1);
                            }
                        } else {
                            runTime.exitApp();
                        }
                    }

                    // Always cleared here, so the next back press can fire a new "onBack" event
                    // whatever the outcome.
                    backEventProcessing = false;
                } else if (COLLECT_SUCC == msg.what) {
                    CustemToast.showToast(mContext, "" + mContext.getResources().getString(R.string.m02_collect_succ));
                } else if (COLLECT_FAIL == msg.what) {
                    CustemToast.showToast(mContext, "" + mContext.getResources().getString(R.string.m02_collect_fail));
                }

            }
        };

        // Runs last so the handler and all views exist before the runtime starts loading.
        loadApp(getIntent());
    }

    /**
     * Guards refresh so repeated taps during the 3000 ms delay do not queue several reloads.
     * Nothing happens while NetworkUtil reports no network.
     */
    boolean refreshing = false;

    public void refresh(View view) {
        if (!refreshing && NetworkUtil.CheckNetWork(this)) {
            refreshing = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    no_connection_hint.setVisibility(View.GONE);
                    webview.reload();
                    refreshing = false;
                }
            }, 3000);
        }
    }

    /**
     * 设置标题栏显示文本
     */
    private void setTitle() {

        // Order of precedence: a title set through config(); then the page title when changeTitle
        // is set; then the page title for app IDs "153" or "0"; otherwise the app name. For
        // example, with no config title, changeTitle false and appId "7", the app name is shown.
        if (settedTitle.equals("")) {
            if (changeTitle) {
                pageLoadingTV.setText(webview.getTitle());
                Log.debug(TAG,
                        "loadFinish AppActivity.pageLoadingTV.setText="
                                + webview.getTitle());
            } else {
                if (appId != null && (appId.equals("153") || appId.equals("0"))) {
                    pageLoadingTV.setText(webview.getTitle());
                } else {
                    pageLoadingTV.setText(appName);
                    Log.debug(TAG, "loadFinish AppActivity.pageLoadingTV.setText="
                            + appName);
                }

            }
        } else {
            pageLoadingTV.setText(settedTitle);
        }

    }

    /**
     * Mapping: normal shows the title with a translucent status bar; NO_TITLEBAR hides the title
     * and makes the status bar opaque; NO_TITLEBAR_STATEBAR hides the title and keeps the status
     * bar translucent.
     */
    private void setScreenMode(int screenMode) {
        switch (screenMode) {
            case SCREENMODE_NORMOL:
                isShowTitleBarAndStateBar(titleLayout, true, false);
                break;
            case SCREENMODE_NO_TITLEBAR:
                isShowTitleBarAndStateBar(titleLayout, false, true);
                break;
            case SCREENMODE_NO_TITLEBAR_STATEBAR:
                isShowTitleBarAndStateBar(titleLayout, false, false);
                break;
        }
    }

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS makes the window start below an opaque status bar, while
     * adding it lets content draw underneath. Layout is requested at once and again after 20 ms so
     * the view re-measures once the window flag change has applied.
     */
    private void isShowTitleBarAndStateBar(final View v, boolean showTitleBar,
                                           boolean showStateBar) {
        Log.debug(TAG, "showTitleBar >> " + showTitleBar + " ,showStateBar >> "
                + showStateBar);
        v.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        titleDivider.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (showStateBar) {
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                v.requestLayout();
            } else {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                v.requestLayout();
            }
        }
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.requestLayout();
            }
        }, 20);
    }

    /**
     * Sums the widths and horizontal margins of visible bar children before and after
     * title_content (index 0 if it is not found). centerOffSet is half the screen width minus half
     * the title width. For a 1080 px screen, a 300 px title and 150 px of left items, the offset
     * is 390 and the left margin becomes 240, putting the title at 390..690, centred on 540.
     */
    private void onTitleLayout() {
        int leftWidth = 0;
        int rightWidth = 0;

        int childCount = navigator.getChildCount();
        int titleContentIndex = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = navigator.getChildAt(i);
            if (childAt.getId() == R.id.title_content) {
                titleContentIndex = i;
                break;
            }
        }

        Log.debug(TAG, "onTitleLayout ");
        for (int i = 0; i < titleContentIndex; i++) {
            View childAt = navigator.getChildAt(i);
            if (childAt == null) {
                return;
            }
            LayoutParams params = (LayoutParams) childAt.getLayoutParams();
            if (childAt.getVisibility() != View.GONE) {
                leftWidth += params.leftMargin;
                leftWidth += params.rightMargin;
                leftWidth += childAt.getWidth();
            }
        }

        for (int i = titleContentIndex + 1; i < childCount; i++) {
            View childAt = navigator.getChildAt(i);
            if (childAt == null) {
                return;
            }
            LayoutParams params = (LayoutParams) childAt.getLayoutParams();
            if (childAt.getVisibility() != View.GONE) {
                rightWidth += params.leftMargin;
                rightWidth += params.rightMargin;
                rightWidth += childAt.getWidth();
            }
        }
        Log.debug(TAG, "leftWidth = " + leftWidth + "  rightWidth = "
                + rightWidth);

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int centerOffSet = widthPixels / 2 - pageLoadingTV.getWidth() / 2;
        Log.debug(TAG, "centerOffSet = " + centerOffSet);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pageLoadingTV
                .getLayoutParams();

        // When one side is wider than the offset the title cannot be centred on screen, so the
        // margin is dropped and it hugs the free side. If both sides are too wide, the right
        // gravity set last wins.
        if (leftWidth > centerOffSet || rightWidth > centerOffSet) {
            if (params.leftMargin != 0) {
                params.leftMargin = 0;
                pageLoadingTV.setLayoutParams(params);
            }

            if (leftWidth >= centerOffSet) {
                title_content.setGravity(Gravity.LEFT);
            }

            if (rightWidth >= centerOffSet) {
                title_content.setGravity(Gravity.RIGHT);
            }

        } else {
            title_content.setGravity(Gravity.LEFT);
            int titleMargin = centerOffSet - leftWidth;
            // Only updates the parameters when the margin differs, so an unchanged title requests
            // no further layout from inside this layout callback.
            if (params.leftMargin != titleMargin) {
                params.leftMargin = centerOffSet - leftWidth; // 调用参数为像素量
                pageLoadingTV.setLayoutParams(params);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void initVPNLoginUI() {

        vpnSetting = (FrameLayout) this.findViewById(R.id.vpn_setting);
        LinearLayout vpnSettingContainer = (LinearLayout) this.findViewById(R.id.vpn_setting_container);
        View other = this.findViewById(R.id.other);
        // An empty listener still makes the view clickable, so taps on the overlay background are
        // consumed instead of reaching the page below.
        other.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
        View vpnSettingView = LayoutInflater.from(mContext).inflate(
                R.layout.vpn_setting_dialog_layout, null);
        etIP = (EditText) vpnSettingView.findViewById(R.id.vpn_ip);
        etPort = (EditText) vpnSettingView.findViewById(R.id.vpn_port);
        etName = (EditText) vpnSettingView.findViewById(R.id.vpn_username);
        etPWD = (CustomPwdEditText) vpnSettingView
                .findViewById(R.id.vpn_password);
        etPWD.init(this);
        autoLogin = (CheckBox) vpnSettingView.findViewById(R.id.auto_login);
        btnConfirm = (Button) vpnSettingView.findViewById(R.id.btn_confirm);
        btnCancel = (Button) vpnSettingView.findViewById(R.id.btn_cancel);
        tipsLine = (LinearLayout) vpnSettingView.findViewById(R.id.tips_line);
        errorTips = (TextView) vpnSettingView.findViewById(R.id.error_tips);
        vpnHint = (TextView) vpnSettingView.findViewById(R.id.text_hint);
        tipsLine.setVisibility(View.GONE);

        // 340 dp wide converted to pixels; the 40 bottom padding is in raw pixels, as setPadding
        // takes pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                AndroidUtil.dip2px(mContext, 340), LayoutParams.WRAP_CONTENT);
        vpnSettingView.setLayoutParams(params);
        vpnSettingView.setPadding(0, 0, 0, 40);
        vpnSettingContainer.addView(vpnSettingView);
    }

    /**
     * English reads the "_en" config key, and any other language reads the "_cn" key. A null or
     * empty value falls back to the bundled vpn_login_hint string.
     */
    private String getVPNHint() {
        LanguageManager.Language language = LanguageManager.getInstance()
                .getCurrLanguage();

        String defaultHint = getResources().getString(R.string.vpn_login_hint);

        String VPNHint = null;
        switch (language) {
            case en: {
                VPNHint = runTime.getAidlManager().getGlobalConfig(
                        "kk_config_client_vpn_login_hint_en");
            }
            break;
            default: {
                VPNHint = runTime.getAidlManager().getGlobalConfig(
                        "kk_config_client_vpn_login_hint_cn");
            }
            break;
        }
        if (TextUtils.isEmpty(VPNHint))
            VPNHint = defaultHint;

        Log.debug(TAG, "VPNHint = " + VPNHint);
        return VPNHint;
    }

    /**
     * Card data shared by share, collect, copy, browser and menu visibility. It is cleared on each
     * finished load and refilled from the WebView and JS2JavaProxy.map; savePath is written by the
     * thumbnail thread.
     */
    private MessageCardInfo mShareCardInfo = new MessageCardInfo();

    /**
     * Sharing to a colleague always comes first; collect, copy and reload always come last.
     * Browser and the two WeChat entries are hidden only by the exact config value "0", and WeChat
     * also needs the WeiXin ability. With browser set to "0" and no WeiXin ability the menu holds
     * four entries.
     */
    void initMenuData() {

        /**
         * 菜单选项，item项图标为0将不显示图标
         */
        menuItemList = new ArrayList<MenuBean>();

        MenuBean tempMenu = new MenuBean();
        tempMenu.menuId = MENU_SHARE_2MATE;
        tempMenu.normal_icon_res = R.drawable.app_menu_share2workmate_selector;
        tempMenu.menuName = getResources().getString(
                R.string.m04_work_loadurl_share);
        menuItemList.add(tempMenu);

        // 打开配置则显示IE打开网页
        String ieConfig = runTime.getAidlManager().getGlobalConfig(
                "kk_config_apprunning_menu_browser");
        if (!TextUtils.isEmpty(ieConfig) && "0".equals(ieConfig)) {
        } else {
            MenuBean tempMenu_IE = new MenuBean();
            tempMenu_IE.menuId = MENU_OPEN_IE;
            tempMenu_IE.normal_icon_res = R.drawable.app_menu_openie_selector;
            tempMenu_IE.menuName = getResources().getString(
                    R.string.m04_work_loadurl_openie);
            menuItemList.add(tempMenu_IE);
        }

        // 判断是否需要展示微信
        boolean isShowWeixin = true;
        String weixinConfig = runTime.getAidlManager().getGlobalConfig(
                "kk_config_apprunning_menu_weixin");
        if (!TextUtils.isEmpty(weixinConfig) && "0".equals(weixinConfig)) {
            isShowWeixin = false;
        }
        // 是否有微信功能
        if (ThirdPartyConfigModule.hasAbility("WeiXin") && isShowWeixin) {
            // Creates the WeChat API object as a side effect of building the menu; the SHARE_WX
            // branch later uses it and re-registers the app ID.
            wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
            wxApi = WXAPIFactory.createWXAPI(mContext, wxAppId);
            MenuBean tempMenu_WX = new MenuBean();
            tempMenu_WX.menuId = MENU_SHARE_WX;
            tempMenu_WX.normal_icon_res = R.drawable.app_menu_share2wx_selector;
            tempMenu_WX.menuName = getResources().getString(
                    R.string.m04_work_loadurl_share2wx);
            menuItemList.add(tempMenu_WX);

            MenuBean tempMenu_WX2 = new MenuBean();
            tempMenu_WX2.menuId = MENU_SHARE_WX_TIMELINE;
            tempMenu_WX2.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
            tempMenu_WX2.menuName = getResources().getString(
                    R.string.m04_work_loadurl_share2wx_timeline);
            menuItemList.add(tempMenu_WX2);
        }

        MenuBean collectWeb = new MenuBean();
        collectWeb.menuId = MENU_COLLECT_WEB;
        collectWeb.normal_icon_res = R.drawable.app_menu_collection_selector;
        collectWeb.menuName = getResources().getString(
                R.string.m02_msg_control_collection);
        menuItemList.add(collectWeb);

        MenuBean copyUrl = new MenuBean();
        copyUrl.menuId = MENU_COPY_URL;
        copyUrl.normal_icon_res = R.drawable.app_menu_copy_selector;
        copyUrl.menuName = getResources()
                .getString(R.string.m04_work_loadurl_copy_url);
        menuItemList.add(copyUrl);

        MenuBean reload = new MenuBean();
        reload.menuId = MENU_RELOAD;
        reload.normal_icon_res = R.drawable.app_menu_reload_selector;
        reload.menuName = getResources().getString(
                R.string.m04_work_loadurl_reload);
        menuItemList.add(reload);
    }

    /**
     * Loads only when "isCurrApp" is false and "appID" is present; otherwise the current page
     * stays. "startType" defaults to 1, and "startArgs" is optional, giving a null args map when
     * absent.
     */
    private void loadApp(Intent intent) {

        String appID = intent.getStringExtra("appID");

        boolean isCurrApp = intent.getBooleanExtra("isCurrApp", false);

        if (!isCurrApp) {

            int startType = intent.getIntExtra("startType", 1);

            ParcelableMap map = intent.getParcelableExtra("startArgs");
            // 启动时自定义的参数
            Map args = (map == null ? null : map.getArgs());
            if (appID != null) {
                runTime.loadApp(appID, startType, args, this, WasWebview.Mode.Application);
            }
        }
    }

    /**
     * Unregisters the collect listener so the remote side stops calling into this instance, then
     * releases the shared runtime before the framework teardown and the process kill.
     */
    @Override
    protected void onDestroy() {
        Log.debug(TAG, "AppActivity.onDestroy()");
        if (mListener != null) {
            runTime.getAidlManager().unregisterCollectListener(mListener);
        }
        runTime.release();
        super.onDestroy();

        android.os.Process.killProcess(android.os.Process.myPid());

        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        orientationManager.release();
    }

    /**
     * Read from the "changeTitle" extra in onCreate and used only by setTitle.
     */
    boolean changeTitle = false;

    /**
     * 将webview放入容器中，并根据应用信息设置标题栏
     */
    @Override
    public void putWebview(WebView webview) {

        // Posts the skin background first; on the main thread it is applied after this call
        // returns.
        Message msg = handler.obtainMessage();
        msg.what = MSG_SET_TITLE_BG;
        handler.sendMessage(msg);

        // 清掉webview底下的其他view
        if (containerView.getChildCount() > 0) {
            // The container is emptied even when webview is null, so a null call leaves a blank
            // area while the webview field keeps its old value.
            Log.debug(TAG, "containerView.getChildCount()="
                    + containerView.getChildCount() + ",remove all children!!!");
            containerView.removeAllViews();
        }

        // A View can have only one parent, so the WebView's current parent is emptied before it is
        // added here. A non-zero fullscreen value from AppRuntimeInfo hides the bar, and a null or
        // "default" (any case) app name becomes "".
        if (webview != null) {

            ViewGroup viewGroup = (ViewGroup) webview.getParent();
            if (viewGroup != null && viewGroup.getChildCount() > 0) {
                viewGroup.removeAllViews();
            }
            android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            containerView.addView(webview, lp);
            webview.requestFocus();

            AppRuntimeInfo app = runTime.getAppRuntimeInfo();

            // 设置是否显示标题
            navigator.setVisibility((app.getFullScreen() != 0) ? View.GONE
                    : View.VISIBLE);
            appName = app.getName();
            appId = app.getAppID();

            if (appName == null) {
                appName = "";
            }

            if (appName.equalsIgnoreCase("default")) {
                appName = "";
            }

            String iconpath = app.getIconpath();

            Log.debug(TAG, "appName:" + appName + ",iconpath:" + iconpath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;

            this.webview = webview;

            // The title stays blank until the load-finish branch calls setTitle.
            pageLoadingTV.setText("");
        }
    }

    /**
     * Clears the field, after which back presses return false from onKeyDown and menu actions have
     * no page.
     */
    @Override
    public void removeWebview(WebView webview) {

        containerView.removeAllViews();

        this.webview = null;
    }

    @Override
    public void showError(String message) {
        CustemToast.showToast(this, message);
    }

    /**
     * Sends the whole task to the background without finishing the activity, so the loaded app
     * stays in memory.
     */
    @Override
    public void onHome() {
        moveTaskToBack(true);
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Back with no WebView returns false, leaving the key unhandled. With a WebView, doBackAction
     * always reports it handled, so the key never reaches the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview == null) {
                // 按上一步时的异常处理
                return false;
            }

            return doBackAction();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the exit button once there is history. Nothing happens while the SSL prompt is up. The
     * "onBack" event runs on a worker thread so a slow script does not block the UI.
     * backEventProcessing stays true until the handler sees the result, so extra presses meanwhile
     * are dropped.
     */
    private boolean doBackAction() {
        if (webview != null && webview.canGoBackOrForward(-1)) { // 显示上一步
            backButton.setVisibility(View.VISIBLE);
        }
        if (sslerrorFlag) {
            // 存在ssl错误时不处理返回
        } else {
            // 先fire事件关闭当前页面，否则再回到上一步会出现空白页
            if (!backEventProcessing) {
                backEventProcessing = true;
                new Thread() {
                    @Override
                    public void run() {
                        boolean needProcess = runTime.fireEvent("onBack", null);
                        Message msg = handler.obtainMessage();
                        msg.what = KEY_BACK_EVENT_RESULT;
                        msg.obj = needProcess;
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        }
        return true;
    }

    /**
     * Public and far from the other codes so it cannot clash with them; backEventProcessing is
     * volatile because the worker thread and the handler both touch the back sequence.
     */
    public static final int KEY_BACK_EVENT_RESULT = 9999;
    private volatile boolean backEventProcessing = false;

    void test() {
        ContactorsPlugin plugin = new ContactorsPlugin();
        plugin.init();

        Map<String, String> args = new HashMap<String, String>();
        args.put("ids", "19");

        plugin.doMethod("1129", "getContactorDetail", args, "3000", null);
    }

    @Override
    public void onLoading() {
        Log.info(TAG, "AppActivity.onLoading()");
    }

    /**
     * Reapplies the skin background through the same message putWebview sends.
     */
    @Override
    public void onLoadfinish() {
        Log.info(TAG, "AppActivity.onLoadfinish()");
        Message msg = Message.obtain();
        msg.what = MSG_SET_TITLE_BG;
        handler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // Cancels the progress timer before leaving, so no tick is posted to the handler for a
        // closed app.
        if (v.equals(backButton)) {
            if (timer != null) {
                timer.cancel();
            }
            runTime.exitApp();
        } else if (v.equals(navigator)) {
            // Scrolls to the top on a double tap and resets the click counters, so a third tap
            // starts a new pair.
            boolean isDoubleClick = isDoubleClick();
            if (isDoubleClick) {
                webview.scrollTo(0, 0);
                clear();
            }
        } else if (v.equals(mBtnMore)) {
            /**
             * Item被选中跳转的逻辑在popuwindow中
             */
            BottonMenuGridPopuwindow topMenuWindow = new BottonMenuGridPopuwindow(
                    AppActivity.this);
            topMenuWindow.addMenu(menuItemList);

            topMenuWindow
                    .setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position) {
                            switch (menuItemList.get(position).menuId) {
                                case MENU_SHARE_2MATE:
                                    Log.debug(TAG, "分享");
                                    // The chooser callback removes itself first so it fires only
                                    // once. An empty or null choice leaves the panel hidden.
                                    // Otherwise image and summary come from JS2JavaProxy.map
                                    // before the panel opens.
                                    mShareCardMemberList = new ArrayList<ShareCardMember>();
                                    ChooseUtil.getInstance().init(mContext);
                                    ChooseUtil.getInstance().toChooseForward(
                                            AppActivity.this);
                                    ChooseUtil.getInstance().addCallback(
                                            new ChooseCallback()

                                            {
                                                @Override
                                                public void onChooseResult(
                                                        List<ChatGroupMember> memberList) {
                                                    ChooseUtil.getInstance().removeCallBack(this);
                                                    if (memberList == null || memberList.size() == 0) {
                                                        return;
                                                    }
                                                    Iterator<ChatGroupMember> iterator = memberList
                                                            .iterator();

                                                    while (iterator.hasNext()) {
                                                        ChatGroupMember chatGroupMember = iterator
                                                                .next();
                                                        mShareCardMemberList
                                                                .add(new ShareCardMember(
                                                                        chatGroupMember));
                                                    }
                                                    mShareCardInfo.picUrl = JS2JavaProxy.map
                                                            .get(WEB_IMAGE);
                                                    mShareCardInfo.summary = JS2JavaProxy.map
                                                            .get(WEB_CONTENT);
                                                    setShareCardInfoUI();
                                                }
                                            });

                                    break;
                                // setShareCardInfo refreshes linkUrl from the scripted page URL,
                                // which is then opened with a system ACTION_VIEW intent.
                                case MENU_OPEN_IE:

                                    setShareCardInfo();
                                    Uri content_url = Uri
                                            .parse(mShareCardInfo.linkUrl);
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(content_url);
                                    startActivity(intent);

                                    break;
                                // 转发到微信
                                case MENU_SHARE_WX:
                                    shareToWeChat(1);
                                    break;
                                // 转发到微信朋友圈
                                case MENU_SHARE_WX_TIMELINE:
                                    shareToWeChat(2);
                                    break;
                                // 收藏
                                case MENU_COLLECT_WEB:
                                    isCollectResult = false;
                                    mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
                                    setShareCardInfo();
                                    String stringCardJson = ChatModule.getInstance().generateCardMsgJson(
                                            mShareCardInfo);
                                    ShareCardSessionMessage shareMsg = new ShareCardSessionMessage(
                                            0, EContentType.UrlCard, stringCardJson);
                                    runTime.getAidlManager().doCollectMsg(shareMsg, appId);

                                    break;
                                case MENU_COPY_URL:
                                    setShareCardInfo();
                                    doCopy(mShareCardInfo.linkUrl);
                                    break;
                                case MENU_RELOAD:
                                    webview.reload();
                                    break;
                            }
                        }
                    });

            topMenuWindow.show();
        } else if (v.equals(mBtnCancel)) {
            Log.debug(TAG, "v.equals(mBtnCancel)");
            if (mShareCardMemberList != null) {
                mShareCardMemberList.clear();
                mShareCardMemberList = null;
            }
            changeToFirstLayoutInit();
        } else if (v.equals(mBtnSend)) {
            Log.debug(TAG, "v.equals(mBtnSend)");
            List<ShareCardSessionMessage> shareMsgList = new ArrayList<ShareCardSessionMessage>();
            String stringCardJson = ChatModule.getInstance().generateCardMsgJson(
                    mShareCardInfo);
            ShareCardSessionMessage shareMsg = new ShareCardSessionMessage(0,
                    EContentType.UrlCard, stringCardJson);
            shareMsgList.add(shareMsg);

            String textMessage = mEditText.getText().toString();
            Log.debug(TAG, "textMessage = " + textMessage);
            if (!"".equals(textMessage.trim())) {
                String stringTextJson = ChatModule.getInstance()
                        .generateTextMsgJson(textMessage);
                ShareCardSessionMessage shareMsgText = new ShareCardSessionMessage(
                        0, EContentType.PicText, stringTextJson);
                shareMsgList.add(shareMsgText);
            }

            runTime.getAidlManager().sendMsgForward(mShareCardMemberList,
                    shareMsgList);
            Message msg = handler.obtainMessage();
            msg.what = END_DIALOG;
            msg.obj = true;
            handler.sendMessage(msg);

            if (shareMsgList != null) {
                shareMsgList.clear();
            }
            if (mShareCardMemberList != null) {
                mShareCardMemberList.clear();
                mShareCardMemberList = null;
            }

            // 关闭输入法
            InputMethodManager imm = (InputMethodManager) AppActivity.this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            changeToFirstLayoutInit();
        } else if (v.equals(secondFramRoot)) {
            Log.debug(TAG, "v.equals(secondFramRoot)");
        } else if (v.equals(notTrust)) {
            sslerrorFlag = false;
            runTime.exitApp();
        } else if (v.equals(trust)) {
            ((SslErrorCallBack) trust.getTag()).onDoTrustAction(true);
            trust.setTag(null);
            sslErrorHint.setVisibility(View.GONE);
            sslerrorFlag = false;
        } else if (v.equals(previousButton)) {
            doBackAction();
        }
    }

    /**
     * Checks that the "com.tencent.mm" package is installed. If so, it fills the card from
     * JS2JavaProxy.map and loads the thumbnail on a worker thread, since that may read disk or
     * network. The chat-or-timeline type then travels to the SHARE_WX branch in arg1.
     */
    private void shareToWeChat(int type) {
        if (!DeviceUtil.chechAppInstallState(AppActivity.this, "com.tencent.mm")) {
            CenterTipDialog dialog=new CenterTipDialog(mContext);
            dialog.setTitleStr(mContext.getResources().getString(R.string.m01_str_common_tip_title)).setMessage(getResources().getString(
                    R.string.m04_work_share_wx_uninstalled)).singleButton(true).show();
        } else {
            mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
            mShareCardInfo.picUrl = JS2JavaProxy.map.get(WEB_IMAGE);
            Log.error("ADC", "picUrl:" + mShareCardInfo.picUrl);
            setShareCardInfo();

            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    Bitmap bitmap = BitmapUtil.loadThumb(
                            mContext,
                            mShareCardInfo.picUrl);

                    Message msg = handler.obtainMessage();
                    msg.what = SHARE_WX;
                    msg.arg1 = type;
                    msg.obj = bitmap;
                    handler.sendMessage(msg);
                }
            });
            thread.start();
        }
    }

    /**
     * Puts the URL on the clipboard as plain text under the label "label"; a null string is passed
     * through as is.
     */
    public void doCopy(String contentStr) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("label", contentStr);
        clipboardManager.setPrimaryClip(cd);
    }

    /**
     * Double-tap state for the title bar; clear() resets all three after a detected double tap.
     */
    private int count = 0;
    private long firstClick = 0;
    private long lastClick = 0;

    // 判断是否是双击事件
    private boolean isDoubleClick() {
        boolean b = true;
        if (firstClick != 0 && System.currentTimeMillis() - firstClick > 500) {
            count = 0;
        }
        count++;
        if (count == 1) {
            firstClick = System.currentTimeMillis();
        } else if (count == 2) {
            lastClick = System.currentTimeMillis();
            if (lastClick - firstClick < 500) {

                return b;
            }
        }
        return false;
    }

    private void clear() {
        count = 0;
        firstClick = 0;
        lastClick = 0;
    }

    /**
     * Created in onCreate and paused, resumed and released along with the activity.
     */
    ScreenOrientationManager orientationManager;

    // 设置屏幕方向：1为竖屏，2为横屏，其他为自动
    @Override
    public void setScreenOrientation(int orientation) {
        // Any exception while changing orientation is logged here and never reaches the caller.
        try {
            if (orientation == 1) {
                orientationManager
                        .setOrientation(ScreenOrientationManager.TYPE.PORTRAIT);
            } else if (orientation == 2) {
                orientationManager
                        .setOrientation(ScreenOrientationManager.TYPE.LANDSCAPE);
            } else {
                orientationManager
                        .setOrientation(ScreenOrientationManager.TYPE.AUTO);
            }
        } catch (Exception e) {
            Log.error(TAG, "设置屏幕方向失败", e);
        }

    }

    /**
     * May be called off the main thread, so the map is handed to the handler. args must not be
     * null because it is logged with toString first.
     */
    @Override
    public void config(Map<String, Object> args) {
        Log.debug(TAG, "config = " + args.toString());
        Message msg = Message.obtain();
        msg.what = MSG_CONTROL_MENU;
        msg.obj = args;
        handler.sendMessage(msg);
    }

    /**
     * Broadcasts a TOUCH event on every user input.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ActivityManager.sendActivityEventBC(this, ActivityEvent.TOUCH);
    }

    /**
     * Clears the forced title and restarts the fake progress. The daemon timer ticks every 1000 ms
     * from time zero and increments mCount up to 7, then cancels itself. Any earlier timer is
     * cancelled first so only one drives mCount.
     */
    @Override
    public void onPageLoadStarted(WebView webview, String url) {
        Log.error(TAG, "onPageLoadStarted(" + url + "," + appName + ")");
        settedTitle = "";
        Message msg = Message.obtain();
        msg.what = MSG_BEGIN_LOADING;
        handler.sendMessage(msg);

        mCount = 0;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = MSG_PROGRESS_CONTROL;
                if (mCount >= 7) {
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    message.arg1 = ++mCount;
                }
                handler.sendMessage(message);
            }
        };
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        timer.schedule(task, 0, 1000);

    }

    /**
     * Current collect-result listener; only one is registered at a time, and onDestroy unregisters
     * it.
     */
    private OnCollectResultListener.Stub mListener;

    /**
     * Rebuilds the menu and replaces the collect listener on every finished load, unregistering
     * the old one first. The Stub is called on a binder thread, so its result is posted to the
     * handler. isCollectResult keeps only the first answer for each collect request.
     */
    @Override
    public void onPageLoadFinished(WebView webview, String url) {
        Log.error(TAG, "onPageLoadFinished(" + url + ")");
        Message msg = Message.obtain();
        msg.what = MSG_LOADING_FINISH;
        msg.obj = webview;
        handler.sendMessage(msg);
        initMenuData();
        //注册收藏回调
        if (mListener != null) {
            runTime.getAidlManager().unregisterCollectListener(mListener);
        }
        mListener = new OnCollectResultListener.Stub() {
            @Override
            public void OnCollectResult(boolean isSucc) throws RemoteException {
                Log.debug(TAG, "这是收藏回调处理的逻辑" + isCollectResult);
                // 每次收藏只处理第一次回调
                if (!isCollectResult) {
                    isCollectResult = true;
                    Message msg = Message.obtain();
                    if (isSucc) {
                        msg.what = COLLECT_SUCC;
                    } else {
                        msg.what = COLLECT_FAIL;
                    }
                    handler.sendMessage(msg);
                }
            }
        };
        runTime.getAidlManager().registerCollectListener(mListener);
    }
    /**
     * Reset to false by the collect menu action and set true by the first listener answer.
     */
    boolean isCollectResult = false;

    /**
     * Forwards the error text to the handler, which shows it in the title and displays the offline
     * hint.
     */
    @Override
    public void onPageLoadFailed(WebView webview, String url, int errorCode,
                                 String errMsg) {
        Log.error(TAG, "onPageLoadFailed(" + url + ")");
        Message msg = Message.obtain();
        msg.what = MSG_LOADING_ERR;
        msg.obj = errMsg;
        handler.sendMessage(msg);
    }

    /**
     * The first entry uses confirmBtnText, or the title when it is empty. The second uses
     * cancelBtnText or the default cancel text. Position 0 sends confirmPI and any other position
     * sends cancelPI when present; failures from send are only printed.
     */
    @Override
    public void confirm(String title, String msg, String confirmBtnText,
                        String cancelBtnText, PendingIntent confirmPI,
                        PendingIntent cancelPI) {

        RoundActionSheet actionSheet = new RoundActionSheet(this);
        String[] menuStr = new String[]{
                TextUtils.isEmpty(confirmBtnText) ? title : confirmBtnText,
                TextUtils.isEmpty(cancelBtnText) ? getResources().getString(
                        R.string.m07_record_action_sheet_menu_cancel) : cancelBtnText};
        actionSheet.addMenu(menuStr, -1);

        actionSheet
                .setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

                    @Override
                    public void onItemClick(int pos) {

                        if (pos == 0) {
                            try {
                                confirmPI.send();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (cancelPI != null) {
                            try {
                                cancelPI.send();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        actionSheet.show();

    }

    /**
     * Empties the comment box so the next share starts clean, then swaps the share panel back for
     * the page.
     */
    void changeToFirstLayoutInit() {
        mEditText.setText("");
        secondFramRoot.setVisibility(View.GONE);
        firstFrameRoot.setVisibility(View.VISIBLE);
        firstFrameRoot.setClickable(true);
    }

    /**
     * An empty title gets a placeholder; a null title is left as is. linkUrl is replaced by the
     * scripted URL, which may still be null if the script has not reported. A summary that is
     * empty or shorter than 15 characters, such as "Hello", becomes the link URL.
     */
    private void setShareCardInfo() {
        if ("".equals(mShareCardInfo.title)) {
            mShareCardInfo.title = getResources().getString(R.string.m04_work_share_null);
        }
        mShareCardInfo.linkUrl = JS2JavaProxy.map.get(WEB_URL);
        Log.debug(TAG, "linkUrl >> " + mShareCardInfo.linkUrl);
        /**
         * summary为图片下面的文字 如果为空的话，填充link的网址
         * */
        if (TextUtils.isEmpty(mShareCardInfo.summary)
                || "".equals(mShareCardInfo.summary)
                || mShareCardInfo.summary.length() < 15) {
            mShareCardInfo.summary = mShareCardInfo.linkUrl;
        }
    }

    /**
     * Send is disabled and the spinner shown until the worker thread loads the thumbnail, saves it
     * to savePath and posts SHOW_SHARE_INFO. A null image URL becomes "" before loading.
     */
    private void setShareCardInfoUI() {
        secondFramRoot.setVisibility(View.VISIBLE);

        // 图片加载完成前禁用发送按钮
        mBtnSend.setClickable(false);
        mBtnSend.setTextColor(Color.parseColor("#BFE3F6"));
        if (mProgressBarImage != null
                && mProgressBarImage.getVisibility() != View.VISIBLE) {
            mProgressBarImage.setVisibility(View.VISIBLE);
        }

        setShareCardInfo();

        mShareInfoTitle.setText(mShareCardInfo.title);
        mContent.setText(mShareCardInfo.summary);

        if (TextUtils.isEmpty(mShareCardInfo.picUrl)) {
            mShareCardInfo.picUrl = "";
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtil.loadThumb(mContext,
                        mShareCardInfo.picUrl);

                mShareCardInfo.savePath = BitmapUtil.saveBitmapPath(mContext,
                        bitmap);
                Message msg = handler.obtainMessage();
                msg.what = SHOW_SHARE_INFO;
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        });
        thread.start();
    }

    /**
     * 从文本中提取第一个URL
     *
     * @param sharedText 消息内容
     * @return 找到的URL，未找到时返回空串
     */
    public String getShareUrl(String sharedText) {
        // url正则表达式
        Pattern url_pattern = Pattern
                .compile(
                        "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)",
                        Pattern.CASE_INSENSITIVE);
        // The pattern has two alternatives: an http, https or ftp scheme with a host whose last
        // label has 1 to 3 letters or digits, or a "www" prefix with a 2 to 3 letter last label.
        // Both allow an optional port and path. The first match anywhere in the text is returned;
        // text with neither form gives "".
        Matcher m = url_pattern.matcher(sharedText);

        String strResult = "";
        if (m.find()) {
            strResult = m.toMatchResult().group(0);
        }
        return strResult;
    }

    /**
     * True for any non-null text containing a match anywhere, so ftp and www forms also count;
     * checkShareMenuButtonVisible relies on it.
     */
    private boolean isHttpUrl(String url) {
        if (url == null || "".equals(getShareUrl(url))) {
            return false;
        }
        return true;
    }

    /**
     * An empty path or a missing file gives null, which makes MSG_SET_TITLE_BG fall back to
     * colours. A null path makes new File throw NullPointerException, which is caught and logged,
     * also returning null.
     */
    private Drawable getDrawableResByPath(Context context, String path) {
        Log.info(TAG, "getDrawableResByPath: path= " + path);
        try {
            if (!"".equals(path)) {
                File file = new File(path);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    return new BitmapDrawable(context.getResources(), bitmap);
                }
            }
        } catch (Exception e) {
            Log.error(TAG, e.toString());
        }

        return null;
    }

    /**
     * Resetting mCount means a tick already queued draws from the start rather than where the old
     * load stopped.
     */
    private void clearTimer() {
        mCount = 0;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Resets the four page fields to "" before a new page is read; savePath is left untouched.
     */
    private void clearMessageCarInfo() {
        if (mShareCardInfo != null) {
            mShareCardInfo.title = "";
            mShareCardInfo.linkUrl = "";
            mShareCardInfo.summary = "";
            mShareCardInfo.picUrl = "";
        }
    }

    /**
     * Keeps the callback in the trust view's tag for onClick and blocks back presses through
     * sslerrorFlag until the user decides.
     */
    @Override
    public void onReceivedSslError(SslErrorCallBack callBack) {
        trust.setTag(callBack);
        sslErrorHint.setVisibility(View.VISIBLE);
        sslerrorFlag = true;
    }

    /**
     * Re-captures location.href on every history update, so WEB_URL follows navigations between
     * load-finish events. It runs against the webview field, not the view argument.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Log.debug(TAG, "doUpdateVisitedHistory(" + url + "," + isReload + ")");
        webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('"
                + WEB_URL
                + "',(function () {"
                + "var web_url = location.href;return web_url;" + "})());");
    }

    /**
     * Marshals to the UI thread because the runtime may call from elsewhere. Config value "1"
     * switches on the custom password keyboard and its random layout. Button listeners are
     * replaced on each call, so the latest vpnCallBack gets the answer. A non-null bundle shows
     * the previous attempt's error as "errMsg(errCode)".
     */
    @Override
    public void onVPNLoginUICreate(final Bundle bundle, final VPNInfo vpnInfo,
                                   final VPNRequestCallBack vpnCallBack) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final boolean isOpenKeyboard = "1".equals(runTime.getAidlManager().getGlobalConfig("kk_mobile_custom_keyboard"));
                final boolean isRandom = "1".equals(runTime.getAidlManager().getGlobalConfig("kk_config_mobile_keyboard_random"));
                etPWD.refreshState(isOpenKeyboard, isRandom);

                etName.setOnEditorActionListener(new OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        boolean b = false;
                        // With the custom keyboard on, the Next action on the user name opens the
                        // password keyboard and consumes the action; otherwise the default IME
                        // behaviour applies.
                        if (actionId == EditorInfo.IME_ACTION_NEXT && isOpenKeyboard) {
                            etPWD.showKeyBoard();
                            b = true;
                        }
                        return b;
                    }
                });

                vpnHint.setText(getVPNHint());

                // 控制VPNSetting界面显示的东西
                vpnSetting.setVisibility(View.VISIBLE);
                needCheckHijack = true;
                if (bundle != null) {
                    String errMsg = bundle.getString("errMsg");
                    int errCode = bundle.getInt("errCode");
                    tipsLine.setVisibility(View.VISIBLE);
                    errorTips.setText(errMsg + "(" + errCode + ")");
                }
                // 设置button监听

                btnConfirm.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        hideKeyBroad();
                        boolean isAutoLogin = autoLogin.isChecked();
                        String strIP = etIP.getText().toString().trim();
                        String strPort = etPort.getText().toString().trim();
                        String strName = etName.getText().toString().trim();
                        String strPWD = etPWD.getPwd();
                        // Checks run in order: all four fields filled, port numeric, then network
                        // available. The first failure shows its tip and stops, leaving the
                        // overlay open; only a passing form closes it and hands the values to
                        // vpnCallBack.
                        if (TextUtils.isEmpty(strIP)
                                || TextUtils.isEmpty(strPort)
                                || TextUtils.isEmpty(strName)
                                || TextUtils.isEmpty(strPWD)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(mContext.getResources()
                                    .getString(
                                            R.string.vpn_error_tips_params_not_be_null));
                            return;
                        }

                        // 端口号不是数字时给用户提示并return
                        if (!AndroidUtil.isNumeric(strPort)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(mContext.getResources()
                                    .getString(
                                            R.string.vpn_error_tips_host_port_illegal));
                            return;
                        }

                        if (!NetworkUtil.CheckNetWork(mContext)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(mContext.getResources()
                                    .getString(R.string.m01_error_network));
                            return;
                        }

                        tipsLine.setVisibility(View.GONE);
                        vpnSetting.setVisibility(View.GONE);
                        needCheckHijack = false;
                        vpnCallBack.confirm(isAutoLogin, strIP, strPort,
                                strName, strPWD);
                    }
                });

                btnCancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        vpnSetting.setVisibility(View.GONE);
                        tipsLine.setVisibility(View.GONE);
                        needCheckHijack = false;
                        hideKeyBroad();
                        vpnCallBack.cancel();
                    }
                });

                // IP and port are always prefilled. The user name and password are restored only
                // when auto login was on, otherwise both are cleared.
                if (vpnInfo != null) {
                    Log.debug(TAG, "onVPNLoginUICreate " + vpnInfo.toString());
                    boolean isAutoLogin = vpnInfo.isAutoLogin();
                    autoLogin.setChecked(isAutoLogin);
                    etIP.setText(vpnInfo.getIp_address());
                    etPort.setText(vpnInfo.getPort());
                    if (isAutoLogin) {
                        etName.setText(vpnInfo.getVpn_username());
                        etPWD.setPassword(vpnInfo.getVpn_password());
                    } else {
                        etName.setText("");
                        etPWD.clear();
                    }
                }

            }
        });
    }

    /**
     * Only logs the error, then reloads the app from the activity's original intent on the UI
     * thread.
     */
    @Override
    public void onVPNLoginFailed(int errorCode, String errorMsg) {
        Log.debug(TAG, "errorCode -- " + errorCode + "   errorMsg -- " + errorMsg);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                loadApp(getIntent());
            }
        });
    }

    /**
     * Reads showFlag and content when it runs, not when it was posted, so the latest
     * onLoadingUIShow call decides.
     */
    Runnable showRun = new Runnable() {

        @Override
        public void run() {
            if (showFlag) {
                loadingDialog.show(content);
            } else {
                loadingDialog.hide();
            }
        }
    };

    /**
     * Waits 200 ms when the window lacks focus, otherwise runs at once. Each call posts another
     * run of the same runnable.
     */
    @Override
    public void onLoadingUIShow(boolean showFlag, String title, String content) {
        this.content = content;
        this.showFlag = showFlag;
        int delayTime = hasWindowFocus() ? 0 : 200;
        Log.debug(TAG, "delayTime - " + delayTime);
        // 窗口未获得焦点时延迟显示
        handler.postDelayed(showRun, delayTime);
    }

    /**
     * Any exception, such as no focused view to take a window token from, is swallowed, so closing
     * the VPN form never fails on the keyboard.
     */
    private void hideKeyBroad() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            etPWD.hideKeyBroad();
        } catch (Exception e) {
        }
    }

    /**
     * 应用是否允许显示菜单按钮
     */
    boolean appControlShowMenu = true;

    /**
     * Shown only when the app allows the menu, the "kk_config_apprunning_menu" config is not "0",
     * and linkUrl contains a URL. An empty linkUrl from a cleared card keeps it hidden.
     */
    private void checkShareMenuButtonVisible() {
        boolean showFlag = false;
        if (appControlShowMenu) {
            String str = runTime.getAidlManager().getGlobalConfig(
                    "kk_config_apprunning_menu");
            if (!TextUtils.isEmpty(str) && "0".equals(str)) {
                showFlag = false;
            } else {
                showFlag = isHttpUrl(mShareCardInfo.linkUrl);
            }
        }
        mBtnMore.setVisibility(showFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes every result to VPNModule before the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.debug(TAG, "(" + requestCode + "," + resultCode + ")");
        VPNModule.getInstance().onActivityResult(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
