/*
 * Hosts one web page app in a fragment. load resolves an app id, hands the page to the Was
 * runtime, and gets the WebView back through this class's container callbacks, which drive a
 * progress bar and an error overlay. Timers and worker threads never touch views; they post event
 * codes through sendUIEvent, and getUIHandlerCallBack does the view work. When a page finishes
 * loading, injected scripts store its description, first image and URL in JS2JavaProxy.map, and
 * the "more" menu reads them to share to colleagues or WeChat, collect, copy or open the link. A
 * VPN login panel, shown from checkVPNStatus or the VPN callbacks, gates reloads until login
 * succeeds.
 */
package com.lorretec.eweixin.portalUI.funcplugin.h5page;

import KK.EContentType;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.selnotix.sangfor.SangforManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomPwdEditText;
import com.lorretec.eweixin.portalUI.utils.LoadingCircleLayout;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * H5应用的Fragment
 **/
public class H5PageFragment extends BaseFragment implements WasWebviewContainer,View.OnClickListener {

    private static final String TAG = "H5PageFragment";
    /**
     * Holds the WebView once putWebview adds it, plus the error overlay while a load has failed.
     */
    FrameLayout contentContainer;
    LinearLayout webContainer; //顶部标题栏
    /**
     * Inflated on its own and not part of the fragment layout; it is attached to contentContainer
     * on failure and detached when a page starts.
     */
    LinearLayout errorPage;
    /**
     * Null until putWebview runs and again after removeWebview, which is why most uses check it
     * first.
     */
    WebView overScrollWebView;
    TextView webBackButton ;
    ProgressBar mProgressBar;
    ImageView errorIcon;
    TextView errorHintText;
    TextView errorRetryText;
    /**
     * Drives the stepped progress for the current page load; a new Timer is made on every page
     * start because a cancelled Timer cannot be scheduled again.
     */
    Timer timer;
    /**
     * Timer ticks since the last page start, running from 0 to 7; clearTimer resets it to 0.
     */
    int mCount = 0;
    /**
     * A number from 0 to 999 as text. WasAppRuntime.getPageAppId combines it with appId to address
     * this page's runtime instance for events and killApp.
     */
    String randomPageId;
    /**
     * Polls every 500 ms while the login token still needs a refresh; it is cancelled and set to
     * null once the token is ready, so the load runs once.
     */
    Timer tokenChecker;
    /**
     * The pending overlay-detach runnable from the most recent onPageLoadStarted, kept so
     * onPageLoadFailed can cancel it.
     */
    Runnable hideErrorPageRun;
    /**
     * Set when the error overlay is tapped to retry and cleared when the page finishes or fails,
     * so repeated taps do not stack loads.
     */
    boolean refreshing = false;
    /**
     * Volatile and set once putWebview has run; until then onInteractActive sends no lifecycle
     * events to the page.
     */
    private volatile boolean hasStartLoaded = false;
    /**
     * Root of the share-confirmation panel; it is visible only between a recipient choice and a
     * send or cancel.
     */
    private RelativeLayout secondFramRoot;

    //分享相关
    private static final int MENU_SHARE_2MATE = 1001;
    /**
     * Menu ids go into MenuBean.menuId, and onItemClick switches on them, so each value must be
     * distinct.
     */
    private static final int MENU_OPEN_IE = 1002;
    private static final int MENU_SHARE_WX = 1003;
    private static final int MENU_SHARE_WX_TIMELINE = 1004;
    private static final int MENU_COLLECT_WEB = 1005;
    private static final int MENU_COPY_URL = 1006;
    private static final int MENU_RELOAD = 1007;

    private TextView mBtnMore;
    /**
     * A single card object reused by every share action; page-finish handling fills linkUrl and
     * title, and setShareCardInfo later overwrites fields before each use.
     */
    private MessageCardInfo mShareCardInfo = new MessageCardInfo();
    /**
     * True only while the VPN login panel is open; onPause runs DeviceUtil.checkHijack only in
     * that state.
     */
    private boolean needCheckHijack = false;

    /**
     * Keys that the injected scripts write with saveWebViewArgs and that the share code reads back
     * from JS2JavaProxy.map; the script text and the readers must use the same key.
     */
    private static final String WEB_URL = "web_url";
    private static final String WEB_IMAGE = "image_url";
    private static final String WEB_CONTENT = "content";

    private TextView mShareInfoTitle;
    private ImageView mShareInfoImage;
    private ProgressBar mProgressBarImage;
    private TextView mContent;
    private EditText mEditText;
    private Button btnConfirm ,btnCancel;

    private TextView mBtnCancel;
    private TextView mBtnSend;
    /**
     * Recipients for the pending colleague share; a new list is made on each share pick, and it is
     * cleared and set to null on cancel or send.
     */
    private ArrayList<ShareCardMember> mShareCardMemberList;

    //分享到微信相关
    private IWXAPI wxApi;

    /**
     * Rebuilt by initMenuData after every finished page load; the popup shows it and a click
     * position indexes back into it.
     */
    private ArrayList<MenuBean> menuItemList;
    /**
     * Event codes for the UI handler; they must not clash with the literal codes 0, 1, 2, 3, 5,
     * 100 and 101 used elsewhere in this class.
     */
    private static final int SHOW_SHARE_INFO = 8;
    protected static final int COLLECT_TIP = 12;
    private static final int SHARE_WX = 11;
    private String wxAppId;

    /**
     * Event codes: 0 shows the error hint, 1 shows progress, 2 and 3 hide progress and stop the
     * timer, 5 steps progress, 100 checks the token, 101 collects share data, 8 shows the share
     * thumbnail, 11 sends to WeChat and 12 reports a collect result. Returning false lets the
     * Handler's own handleMessage run afterwards.
     */
    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Once the fragment is detached its views and context cannot be used, so the
                // message is consumed and nothing else runs.
                if ( !isAdded() )
                    return true;
                if (msg.what == 0) {
                    showErrorHint(true);
                }else if (msg.what == 1) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }else if (msg.what == 2) {
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                }else if (msg.what == 3) {
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                }else if (msg.what == 5) {
                    // Steps 1 to 4 give 10 to 40, and steps 5 to 7 give (mCount - 1) * 10, so step
                    // 5 also gives 40 and the bar holds for a second before reaching 50 and 60.
                    // Anything above 7 stops the timer.
                    if (mCount <= 4) {
                        mProgressBar.setProgress(mCount * 10);
                    } else if(mCount <= 7){
                        mProgressBar.setProgress( (mCount - 1) * 10 );
                    } else{
                        clearTimer();
                    }
                }else if (msg.what == 100) {
                    Log.debug("ZHD", "检查一下token是否存在");
                    // A tick may arrive after the checker was cancelled; the null check turns
                    // those late ticks into no-ops, so load is called only once.
                    if ( tokenChecker != null && !UserManager.getInstance().tokenNeedRefresh() ) {
                        tokenChecker.cancel();
                        tokenChecker = null;
                        load();
                    }
                }else if (msg.what == 101) {
                    // The description is the document title, a newline, then the meta description
                    // content, or failing that the first 100 characters of body text with
                    // whitespace runs collapsed to single spaces.
                    overScrollWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_CONTENT + "',(function () {" +
                            "var descr = document.title + '\\n'," +
                            "tmp = document.querySelector('meta[name=\"description\"]');" +
                            "if (tmp) {" +
                            "descr += tmp.content;" +
                            "} else {" +
                            "descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100);" +
                            "}" +
                            "return descr;" +
                            "})());" );

                    // Stores the src of the page's first image, or an empty string when the page
                    // has none.
                    overScrollWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_IMAGE + "',(function () {" +
                            "var img_url = '';if(document.images && document.images[0]){ img_url = document.images[0].src }" +
                            "return img_url;" +
                            "})());" );

                    // Stores the page's current location, which setShareCardInfo later uses as the
                    // share link.
                    overScrollWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_URL + "',(function () {" +
                            "var web_url = location.href;" +
                            "return web_url;" +
                            "})());" );

                    // Link and title come straight from the WebView here; setShareCardInfo later
                    // replaces linkUrl with the script-reported value.
                    mShareCardInfo.linkUrl = overScrollWebView.getUrl();
                    mShareCardInfo.title = overScrollWebView.getTitle();
                    // The back button, the more button and the menu items depend on the page just
                    // loaded, so all three are refreshed on every finish.
                    checkShowWebBack();
                    checkShareMenuButtonVisible();
                    initMenuData();
                }else if (msg.what == SHOW_SHARE_INFO ) {
                    // The thumbnail worker is done, so the send button that setShareCardInfoUI
                    // disabled becomes clickable again and gets its active text color back.
                    mProgressBarImage.setVisibility(View.GONE);
                    mBtnSend.setClickable(true);
                    mBtnSend.setTextColor(Color.parseColor("#1ca6eb"));
                    Bitmap bitmap = (Bitmap) msg.obj;

                    // A failed or missing thumbnail falls back to the app launcher icon.
                    if (bitmap != null) {
                        mShareInfoImage.setImageBitmap(bitmap);
                    } else {
                        mShareInfoImage.setImageResource(R.drawable.ic_launcher);
                    }
                }else if (msg.what == SHARE_WX ) {
                    final Bitmap bmp = (Bitmap) msg.obj;
                    final WXWebpageObject webpage = new WXWebpageObject();
                    // Type 1 leaves scene at the chat session scene, and type 2 selects the
                    // timeline.
                    int scene = SendMessageToWX.Req.WXSceneSession;
                    int type = msg.arg1;
                    String url = mShareCardInfo.linkUrl;
                    String title = mShareCardInfo.title;
                    String summary = mShareCardInfo.summary;

                    Log.debug(TAG, "type" + type +  " url >> " + url + "/n-- title >>" + title + "/n-- summary >>" + summary + "/n-- imageUri >>" );

                    switch (type) {
                        case 2:
                            scene = SendMessageToWX.Req.WXSceneTimeline;
                            break;
                    }

                    // The result waiter is registered before sendReq, and its callback reads
                    // retCode from the result intent. Codes -2 and 0 each choose their own message
                    // string; every other code shares a third.
                    PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            int retCode = data.getIntExtra("retCode", 0);
                            Log.debug(TAG, "retCode - " + retCode);
                            String errMsg = "";
                            switch (retCode ) {
                                case -2:errMsg = context.getResources().getString(R.string.m04_work_share_can);
                                    break;
                                case 0:errMsg = context.getResources().getString(R.string.m04_work_share_succ);
                                    break;
                                default:errMsg = context.getResources().getString(R.string.m04_work_share_failed);
                                    break;
                            }
                            CenterTipDialog dialog = new CenterTipDialog(context);
                            dialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(errMsg).show();
                        }
                    });

                    // The API is registered with the configured app id before each request is
                    // sent.
                    wxApi.registerApp(wxAppId);

                    webpage.webpageUrl = url;
                    WXMediaMessage wxmsg = new WXMediaMessage(webpage);
                    wxmsg.title = title;
                    wxmsg.description = summary;
                    wxmsg.setThumbImage(bmp);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The timestamp suffix gives each request its own transaction string.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = wxmsg;
                    req.scene = scene;
                    wxApi.sendReq(req);
                }else if (msg.what == COLLECT_TIP ) {
                    // obj carries the success flag and the data bundle carries the app id the
                    // collect was made for; results whose id differs from this fragment's id show
                    // no toast.
                    boolean isSucc  = (boolean) msg.obj;
                    String strAppId = (String) msg.getData().get("strAppId");
                    Log.error(TAG, "strAppId:" + strAppId + "id:" + id);
                    if (strAppId.equals(id)) {
                        if (isSucc) {
                            CustemToast.showToast(context, context.getResources().getString(R.string.m02_collect_succ));
                        } else {
                            CustemToast.showToast(context, context.getResources().getString(R.string.m02_collect_fail));
                        }
                    }
                }
                return false;
            }
        };
    }

    /**
     * The back button is visible only when the WebView history has an entry one step back.
     */
    private void checkShowWebBack(){
        if ( overScrollWebView != null ){
            webBackButton.setVisibility( overScrollWebView.canGoBackOrForward(-1)?View.VISIBLE:View.GONE );
        }
    }

    /**
     * Builds the error overlay and the main layout and binds the share and VPN panels. The page
     * loads now if the token is ready; otherwise a 500 ms poll waits for it and event 100 calls
     * load.
     */
    @Override
    public View initCustomView() {
        //初始化错误页面
        errorPage = (LinearLayout) View.inflate(context, R.layout.webview_error_page, null);
        errorIcon = (ImageView) errorPage.findViewById(R.id.c1);
        errorHintText = (TextView) errorPage.findViewById(R.id.c2);
        errorRetryText = (TextView) errorPage.findViewById(R.id.c3);
        // A tap retries startUrl and hides the hint first; taps while a retry is still in flight
        // are ignored.
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overScrollWebView != null && !refreshing) {
                    refreshing = true;
                    showErrorHint(false);
                    overScrollWebView.loadUrl(startUrl);
                }
            }
        });

        //初始化其他控件
        FrameLayout view = (FrameLayout)View.inflate(context,R.layout.h5page_fragment,null);
        webContainer = (LinearLayout) view.findViewById(R.id.webContainer);
        contentContainer = (FrameLayout) view.findViewById(R.id.contentContainer);
        mProgressBar = (ProgressBar) view.findViewById(R.id.my_progress);
        mProgressBar.setVisibility(View.GONE);
        webBackButton = (TextView) view.findViewById(R.id.web_back);

        webBackButton.setVisibility(View.GONE);
        webBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page runtime sees onBack first; the WebView steps back only when fireEvent
                // returns true and there is history to go back to.
                String appIdInWas = WasAppRuntime.getPageAppId(appId,randomPageId);
                boolean parentNeedProcess =Was.getInstance().fireEvent(appIdInWas,"onBack",null);
                 if ( overScrollWebView != null && parentNeedProcess &&overScrollWebView.canGoBackOrForward(-1)){
                     overScrollWebView.goBackOrForward(-1);
                 }

            }
        });

        TextView tvState = (TextView) view.findViewById(R.id.kk_state);
        tvState.setText(getModuleTitle());

        // The plus icon in the title bar is not used on this screen.
        webContainer.findViewById(R.id.tab_plus_icon).setVisibility(View.GONE);

        mBtnMore = (TextView) webContainer.findViewById(R.id.more_icon);
        mBtnMore.setOnClickListener(this);
        // The more button stays hidden until a finished page passes checkShareMenuButtonVisible.
        mBtnMore.setVisibility(View.GONE);

        //初始化生成随机数据
        Random random = new Random();
        // The id only has to differ between page instances that are open together, and it is drawn
        // from 0 to 999.
        randomPageId = ""+random.nextInt(1000);

        // The VPN panel views are bound here, ahead of load, so VPN callbacks to this container
        // find them set.
        initVPNLoginUI(view);
        // The first tick runs at once, and each tick posts event 100, whose branch cancels this
        // timer and calls load when the token no longer needs a refresh.
        if ( UserManager.getInstance().tokenNeedRefresh() ){
            tokenChecker = new Timer();
            tokenChecker.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendUIEvent(100);
                }
            }, 0, 500);
        }else {
            Log.debug(TAG,"initCustomView - " + System.currentTimeMillis());
            load();
        }

        //第二层分享界面
        secondFramRoot = (RelativeLayout) view.findViewById(R.id.send_window);
        secondFramRoot.setOnClickListener(this);

        mShareInfoTitle = (TextView) view.findViewById(R.id.tv_title);
        mShareInfoImage = (ImageView) view.findViewById(R.id.iv_pic);
        mContent = (TextView) view.findViewById(R.id.tv_content);
        mEditText = (EditText) view.findViewById(R.id.et_viewpoint);

        mBtnCancel = (TextView) view.findViewById(R.id.btn_no);
        mBtnCancel.setOnClickListener(this);

        mBtnSend = (TextView) view.findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(this);

        mProgressBarImage = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBarImage.setIndeterminate(false);
        mProgressBarImage.setVisibility(View.GONE);

        return view;
    }

    /**
     * Uses the app matching appCode, or a fixed default id when none is found, and stores it in
     * appId, which every later getPageAppId call reads. isLoading stays true until putWebview or
     * onVPNLoginUICreate clears it, so checkVPNStatus does not start a second load.
     */
    void load() {
        String appID = "153";
        App app = AppModule.getInstance().getAppByCode(appCode);
        if (app != null) {
            appID = app.getAppId();
        }
        appId = appID;
        isLoading = true;
        Was.getInstance().loadPageApp(appId, randomPageId, startUrl, this, Was.PAGE_TYPE.H5);
    }

    /**
     * Forwards onResume or onPause to the page runtime, but only once a WebView has been put and
     * is still present.
     */
    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);
        if ( hasStartLoaded && overScrollWebView != null ) {
            String eventName = "onResume";
            if (!active) {
                eventName = "onPause";
            }
            String appIdInWas = WasAppRuntime.getPageAppId(appId, randomPageId);
            Was.getInstance().fireEvent(appIdInWas, eventName, null);
        }
    }

    /**
     * Handles the more button, which opens the action menu, and the cancel and send buttons of the
     * share panel.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mBtnMore)) {
            // A new popup is built on each tap from the current menuItemList, so it reflects the
            // last finished page.
            BottonMenuGridPopuwindow topMenuWindow = new BottonMenuGridPopuwindow((Activity) context);
            topMenuWindow.addMenu(menuItemList);
            topMenuWindow.show();
            topMenuWindow.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position is used as an index into menuItemList, the same list handed to
                    // addMenu.
                    MenuBean menu = menuItemList.get(position);
                    switch (menu.menuId) {
                        case MENU_SHARE_2MATE:
                            Log.debug(TAG, "分享");
                            mShareCardMemberList = new ArrayList<ShareCardMember>();
                            //初始化选择工具
                            ChooseUtil.getInstance().init(context);
                            ChooseUtil.getInstance().toChooseSendWeb((Activity) context);
                            //接受选择结果监听
                            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                                @Override
                                public void onChooseResult(List<ChatGroupMember> memberList) {
                                    // The callback removes itself first, so a later choice made
                                    // elsewhere does not add to this share.
                                    ChooseUtil.getInstance().removeCallBack(this);
                                    // A null or empty selection leaves the share panel hidden and
                                    // the new list empty.
                                    if (memberList != null && memberList.size() != 0) {
                                        for (ChatGroupMember chatGroupMember : memberList) {
                                            mShareCardMemberList.add(new ShareCardMember(chatGroupMember));
                                        }
                                        // Image and summary come from the values the page scripts
                                        // stored after the last load.
                                        mShareCardInfo.picUrl = JS2JavaProxy.map.get(WEB_IMAGE);
                                        mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
                                        setShareCardInfoUI();
                                    }
                                }
                            });
                            break;
                        case MENU_RELOAD:
                            overScrollWebView.reload();// 加载当前页面
                            break;
                        case MENU_OPEN_IE:
                            // setShareCardInfo refreshes linkUrl from the script-reported URL
                            // before ACTION_VIEW opens it outside the app.
                            setShareCardInfo();
                            Uri content_url = Uri.parse(mShareCardInfo.linkUrl);
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(content_url);
                            startActivity(intent);
                            break;
                        case MENU_SHARE_WX:
                            shareToWeChat(1);
                            break;
                        case MENU_SHARE_WX_TIMELINE:
                            shareToWeChat(2);
                            break;
                        case MENU_COLLECT_WEB:
                            // The card is built from the page summary and collected under this
                            // fragment's id; the outcome comes back as a broadcast, which becomes
                            // event COLLECT_TIP.
                            mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
                            setShareCardInfo();
                            String stringCardJson = ChatModule.getInstance()
                                    .generateCardMsgJson(mShareCardInfo);
                            ShareCardSessionMessage shareMsg = new ShareCardSessionMessage(0, EContentType.UrlCard, stringCardJson);
                            CollectModule.getInstance().doCollectMsg(shareMsg, id);
                            break;
                        case MENU_COPY_URL:
                            setShareCardInfo();
                            doCopy(mShareCardInfo.linkUrl);
                            break;
                        default:
                            break;
                    }

                }
            });
        }else if (v.equals(mBtnCancel)) {
            Log.debug(TAG, "v.equals(mBtnCancel)");
            // Cancelling drops the chosen recipients and hides the panel without sending.
            if (mShareCardMemberList != null) {
                mShareCardMemberList.clear();
                mShareCardMemberList = null;
            }
            changeToFirstLayoutInit();
        } else if (v.equals(mBtnSend)) {
            sendMsgForward();//发送转发消息
        }
    }

    /**
     * The URL card is always the first message; a PicText message follows only when the typed
     * comment is not blank after trimming. The success toast shows once sendUrlMsgForward returns,
     * then recipients are dropped, the keyboard hidden and the panel closed.
     */
    private void sendMsgForward() {
        List<ShareCardSessionMessage> shareMsgList = new ArrayList<>();
        String stringCardJson = ChatModule.getInstance().generateCardMsgJson(mShareCardInfo);
        ShareCardSessionMessage shareMsg = new ShareCardSessionMessage(0, EContentType.UrlCard, stringCardJson);
        shareMsgList.add(shareMsg);
        String textMessage = mEditText.getText().toString();
        Log.debug(TAG, "textMessage = " + textMessage);

        if (!"".equals(textMessage.trim())) {
            String stringTextJson = ChatModule.getInstance().generateTextMsgJson(textMessage);
            shareMsgList.add(new ShareCardSessionMessage(0, EContentType.PicText,stringTextJson));
        }

        ChatModule.getInstance().sendUrlMsgForward(mShareCardMemberList, shareMsgList);
        if (shareMsgList != null) {
            shareMsgList.clear();
        }
        CustemToast.showToast(context, context.getResources().getString(R.string.m04_work_share_succ));
        if (mShareCardMemberList != null) {
            mShareCardMemberList.clear();
            mShareCardMemberList = null;
        }

        //隐藏软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        changeToFirstLayoutInit();
    }

    /**
     * 分享到微信
    * @param type 1：会话，2：朋友圈。
    */
    private void shareToWeChat(int type) {
        // Without WeChat installed only a dialog shows. Otherwise the card is completed from the
        // page data, and a worker thread loads the thumbnail and posts SHARE_WX, whose branch
        // reads the type from arg1 and the bitmap from obj.
        if ( !wxApi.isWXAppInstalled() ) {
            CenterTipDialog dialog = new CenterTipDialog(context);
            dialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).setMessage(context.getResources().getString(R.string.m04_work_share_wx_uninstalled)).singleButton(true).show();
        }else {
            mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
            mShareCardInfo.picUrl = JS2JavaProxy.map.get(WEB_IMAGE);
            Log.error("ADC", "picUrl:" + mShareCardInfo.picUrl);
            setShareCardInfo();
            final int finalType = type;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapUtil.loadThumb(context, mShareCardInfo.picUrl);
                    sendUIEvent(SHARE_WX, finalType, 0, null, bitmap);
                }
            }).start();
        }
    }

    /**
    * 补全分享卡片的标题、图片、链接和摘要
    */
   private void setShareCardInfo() {
       // Only an empty title is replaced with the placeholder string, and a null picUrl becomes
       // empty. linkUrl is always replaced by the script-reported URL. A summary that is null,
       // empty or shorter than 15 characters becomes the link; for example, a 5-character summary
       // "Home\n" is replaced by the URL.
       if ("".equals(mShareCardInfo.title)) {
           mShareCardInfo.title = context.getResources().getString(R.string.m04_work_share_null);
       }
       if (TextUtils.isEmpty(mShareCardInfo.picUrl)) {
           mShareCardInfo.picUrl = "";
       }
       mShareCardInfo.linkUrl = JS2JavaProxy.map.get(WEB_URL);
       Log.debug(TAG, "linkUrl >> " + mShareCardInfo.linkUrl);
       if (TextUtils.isEmpty(mShareCardInfo.summary) || "".equals(mShareCardInfo.summary) || mShareCardInfo.summary.length() < 15) {
           mShareCardInfo.summary = mShareCardInfo.linkUrl;//摘要
       }
   }

   /**
    * Opens the share panel with send disabled and the spinner showing, fills title and summary
    * from the completed card, then loads and saves the thumbnail on a worker thread. The saved
    * path goes into the card's savePath before SHOW_SHARE_INFO re-enables send.
    */
   private void setShareCardInfoUI() {

       secondFramRoot.setVisibility(View.VISIBLE);
       mBtnSend.setClickable(false);
       mBtnSend.setTextColor(Color.parseColor("#BFE3F6"));
       if (mProgressBarImage != null) {
           if (mProgressBarImage.getVisibility() != View.VISIBLE) {
               mProgressBarImage.setVisibility(View.VISIBLE);
           }
       }

       setShareCardInfo();
       mShareInfoTitle.setText(mShareCardInfo.title);
       mContent.setText(mShareCardInfo.summary);
       new Thread(new Runnable() {
           @Override
           public void run() {
               Bitmap bitmap = BitmapUtil.loadThumb(context, mShareCardInfo.picUrl);
               mShareCardInfo.savePath = BitmapUtil.saveBitmapPath(context, bitmap);
               sendUIEvent(SHOW_SHARE_INFO, bitmap);
           }
       }).start();
   }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "label".
     */
    public void doCopy(String contentStr) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("label", contentStr);
        clipboardManager.setPrimaryClip(cd);
    }
    /**
     * Menu order: share to colleague, then open in browser unless its config is "0", then two
     * WeChat entries when the WeiXin ability is present and its config is not "0", then collect,
     * copy URL and reload. The list always holds four to seven entries.
     */
    private void initMenuData() {
        menuItemList = new ArrayList<>();
        MenuBean tempMenu = new MenuBean();
        tempMenu.menuId = MENU_SHARE_2MATE;
        tempMenu.normal_icon_res = R.drawable.app_menu_share2workmate_selector;
        tempMenu.menuName = context.getResources().getString(R.string.m04_work_loadurl_share);
        menuItemList.add(tempMenu);

        String ieConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_browser");
        // A missing config value, or any value other than "0", keeps the browser entry.
        if( TextUtils.isEmpty(ieConfig) || !"0".equals(ieConfig)){
            MenuBean tempMenu1 = new MenuBean();
            tempMenu1.menuId = MENU_OPEN_IE;
            tempMenu1.normal_icon_res = R.drawable.app_menu_openie_selector;
            tempMenu1.menuName = context.getResources().getString(R.string.m04_work_loadurl_openie);
            menuItemList.add(tempMenu1);
        }

        boolean isShowWeixin = true;
        String  weixinConCig = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_weixin");
        if ( !TextUtils.isEmpty(weixinConCig) && "0".equals(weixinConCig) ) {
            isShowWeixin = false;
        }
        // wxApi is created only on this path, and the two WeChat entries that lead to
        // shareToWeChat are added only here as well.
        if (ThirdPartyConfigModule.hasAbility("WeiXin") && isShowWeixin) {
            wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId);

            MenuBean tempMenu1 = new MenuBean();
            tempMenu1.menuId = MENU_SHARE_WX;
            tempMenu1.normal_icon_res = R.drawable.app_menu_share2wx_selector;
            tempMenu1.menuName = context.getResources().getString(R.string.m04_work_loadurl_share2wx);
            menuItemList.add(tempMenu1);

            MenuBean tempMenu2 = new MenuBean();
            tempMenu2.menuId = MENU_SHARE_WX_TIMELINE;
            tempMenu2.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
            tempMenu2.menuName = context.getResources().getString(R.string.m04_work_loadurl_share2wx_timeline);
            menuItemList.add(tempMenu2);
        }
        MenuBean tempMenu1 = new MenuBean();
        tempMenu1.menuId = MENU_COLLECT_WEB;
        tempMenu1.normal_icon_res = R.drawable.app_menu_collection_selector;
        tempMenu1.menuName = context.getResources().getString(R.string.m02_msg_control_collection);
        menuItemList.add(tempMenu1);

        MenuBean tempMenu2 = new MenuBean();
        tempMenu2.menuId = MENU_COPY_URL;
        tempMenu2.normal_icon_res = R.drawable.app_menu_copy_selector;
        tempMenu2.menuName = context.getResources().getString(R.string.m04_work_loadurl_copy_url);
        menuItemList.add(tempMenu2);

        MenuBean tempMenu3 = new MenuBean();
        tempMenu3.menuId = MENU_RELOAD;
        tempMenu3.normal_icon_res = R.drawable.app_menu_reload_selector;
        tempMenu3.menuName = context.getResources().getString(R.string.m04_work_loadurl_reload);
        menuItemList.add(tempMenu3);
    }

    /**
     * Ignores broadcasts once the fragment is detached. A collect result is passed to the UI
     * handler as COLLECT_TIP with its app id and success flag.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ( !isAdded() )
                return;
            if(intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion")){
                if(ClientUpdateModule.getInstance().checkNeedUpdateClient()){
                }
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.aidlCollectResult")){
                // A missing flag counts as failure.
                boolean isSucc = intent.getBooleanExtra("cn.com.cyrotor.learning.eweixin.aidlCollectResult", false);
                String h5appID = intent.getStringExtra("cn.com.cyrotor.learning.eweixin.aidlCollectResult.appId");
                sendUIEvent(COLLECT_TIP, h5appID, isSucc);
            }

        }
    };


    /**
     * Registers for the new-version and collect-result broadcasts; removeNesseryEventListener
     * unregisters the same receiver.
     */
    @Override
    public void addNesseryEventListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        filter.addAction("cn.com.cyrotor.learning.easyMI.aidlCollectResult");
        context.registerReceiver(receiver,filter);
    }

    /**
     * Tears down in order: the broadcast receiver, any pending token poll, then the page's runtime
     * instance in Was.
     */
    @Override
    public void removeNesseryEventListener() {
        if ( context != null )
            context.unregisterReceiver(receiver);
        if ( tokenChecker != null ) {
            tokenChecker.cancel();
            tokenChecker = null;
        }
        String appIdInWas = WasAppRuntime.getPageAppId(appId,randomPageId);
        Was.getInstance().killApp(appIdInWas);
    }

    @Override
    public void onPageLoadStarted(WebView webview, String url) {
        Log.info(TAG, " xxx onPageLoadStarted");
        // The error overlay is detached at every page start, and onPageLoadFailed attaches it
        // again. With a network, the detach waits 2000 ms unless the load fails first; without
        // one, it happens at once and message 0 makes the hint views visible.
        if ( NetworkUtil.CheckNetWork(webview.getContext()) )
            webview.postDelayed(hideErrorPageRun = new Runnable() {
                @Override
                public void run() {
                    contentContainer.removeView(errorPage);
                    showErrorHint(true);
                }
            }, 2000);
        else {
            contentContainer.removeView(errorPage);
            sendUIEvent(0);
        }
        // Shows progress and restarts stepping: clearTimer cancels the old timer and resets the
        // count, then a daemon timer ticks every second from now, posting event 5 with the new
        // count until it reaches 7 and cancels itself.
        sendUIEvent(1);
        clearTimer();
        TimerTask task = new TimerTask() {
            public void run() {
                if (mCount >= 7) {
                    if (timer != null)
                        timer.cancel();
                } else {
                    sendUIEvent(5, ++mCount, 0);
                }
            }
        };
        timer = new Timer(true);
        timer.schedule(task, 0, 1000);
    }

    /**
     * Clears the retry guard, hides progress with event 2, then event 101 runs the share-data
     * scripts and refreshes the buttons and menu.
     */
    @Override
    public void onPageLoadFinished(WebView webview, String url) {
        Log.error(TAG, "onPageLoadFinished("+url+")");
        refreshing = false;
        sendUIEvent(2);
        sendUIEvent(101);
    }

    /**
     * 检查显示分享
     */
    private void checkShareMenuButtonVisible() {
        boolean showFlag = true;
        String str = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu");
        if ( TextUtils.isEmpty(str) || !"0".equals(str) ) {
            showFlag = isHttpUrl(mShareCardInfo.linkUrl);
        }else {
            showFlag = false;
        }
        mBtnMore.setVisibility(showFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageLoadFailed(WebView webview, String url, int errorCode, String errMsg) {
        // Cancels the delayed detach scheduled by onPageLoadStarted, so the overlay added below
        // stays up.
        webview.removeCallbacks(hideErrorPageRun);
        showErrorHint(true);
        // Any exception while attaching the overlay is dropped, which also skips the refreshing
        // reset and event 3.
        try{
            // Adding a view that already has a parent throws on Android, so the overlay is added
            // only when it is not still attached from an earlier failure.
            if ( errorPage.getParent() == null )
                contentContainer.addView( errorPage );
            refreshing = false;
            sendUIEvent(3);
        }catch (Exception e){
        }
    }

    @Override
    public void putWebview(WebView webview ) {
        // The webview fills the container. hasStartLoaded turns on lifecycle forwarding, and
        // isLoading is cleared so checkVPNStatus can act again.
        overScrollWebView = webview;
        // The WebView is sized to fill the container on both axes.
        contentContainer.addView(overScrollWebView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        hasStartLoaded = true;
        isLoading = false;
    }

    @Override
    public void removeWebview(WebView webview ) {
        // The field is cleared first, so callbacks that check it treat the page as gone.
        overScrollWebView = null;
        contentContainer.removeView(webview);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onHome() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadfinish() {

    }

    @Override
    public void setScreenOrientation(int requestedOrientation) {

    }

    @Override
    public void confirm(String title, String msg, String sureBtn, String cancelBtn, final PendingIntent sureActionPi, final PendingIntent cancelActionPi) {
        // The first item shows sureBtn, or the title when sureBtn is empty; the second shows
        // cancelBtn, or the default cancel string when it is empty.
        RoundActionSheet actionSheet = new RoundActionSheet((Activity) context);
        String[] menuStr = {
                TextUtils.isEmpty(sureBtn) ? title : sureBtn,
                TextUtils.isEmpty(cancelBtn) ? getResources().getString(R.string.m07_record_action_sheet_menu_cancel) : cancelBtn
        };
        actionSheet.addMenu(menuStr, -1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The first item sends sureActionPi; picking cancel sends cancelActionPi.
                if ( pos == 0 ){
                    try {
                        sureActionPi.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cancelActionPi != null) {
                    try {
                        cancelActionPi.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        actionSheet.show();
    }

    @Override
    public void config(Map<String, Object> args) {

    }

    /**
     * Resets the step count and stops the current timer; timer keeps pointing to the cancelled
     * instance until the next page start replaces it.
     */
    void clearTimer(){
        mCount = 0;
        if (timer != null)
            timer.cancel();
    }

    /**
     * INVISIBLE keeps the hint views' layout space, so the overlay does not reflow when they are
     * toggled.
     */
    void showErrorHint(boolean isShow) {
        errorIcon.setVisibility( isShow ? View.VISIBLE : View.INVISIBLE);
        errorHintText.setVisibility( isShow ? View.VISIBLE : View.INVISIBLE );
        errorRetryText.setVisibility( isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onReceivedSslError(SslErrorCallBack callBack) {
    }

    /**
     * Refreshes the stored page URL on every history update, including in-page navigation without
     * a full load, so shares use the current address.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Log.debug(TAG,"doUpdateVisitedHistory("+url+","+isReload+")");
        overScrollWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_URL + "',(function () {" +
                "var web_url = location.href;" +
                "return web_url;" +
                "})());" );
    }

    @Override
    public void onInstanceCreate( MainUIController controller) {
        super.onInstanceCreate(controller);
    }

    /**
     * Always reports the key as consumed. With no WebView the main UI moves back. Otherwise the
     * page runtime sees onBack first: if it returns true and there is no history the main UI moves
     * back, and if it returns true the WebView also steps back.
     */
    @Override
    public boolean handleKeyBackEvent() {
        if ( overScrollWebView == null && controller != null ){
            controller.moveMainUIToBack();
        }else {
            String appIdInWas = WasAppRuntime.getPageAppId(appId,randomPageId);
            boolean parentNeedProcess = Was.getInstance().fireEvent(appIdInWas, "onBack", null);
            if (overScrollWebView != null && !overScrollWebView.canGoBackOrForward(-1) && parentNeedProcess &&controller != null){

                controller.moveMainUIToBack();
            }
            if ( overScrollWebView != null && parentNeedProcess) {
                overScrollWebView.goBackOrForward(-1);
            }
        }
        return true;
    }

    /**
     * True only for a non-null string in which getShareUrl finds a match.
     */
    private boolean isHttpUrl(String url){
        return url != null && !"".equals(getShareUrl(url)) ;
    }

    /**
     * Returns the first match of either a scheme URL (http, https or ftp, then a dotted host whose
     * last label has 1 to 3 letters or digits) or a form starting with three w's, each with an
     * optional port and path; returns an empty string when nothing matches. The pattern is
     * case-insensitive and is compiled on each call.
     */
    public String getShareUrl(String sharedText){
        Pattern url_pattern = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)", Pattern.CASE_INSENSITIVE);
        Matcher m = url_pattern.matcher(sharedText);
        String strResult = "";
        if (m.find()) {
            strResult = m.toMatchResult().group(0);
        }
        return strResult;
    }
    /**
     * Clears the comment box and hides the share panel.
     */
    void changeToFirstLayoutInit(){
        mEditText.setText("");
        secondFramRoot.setVisibility(View.GONE);
    }

    /**
     * Runs the hijack check only while the VPN login panel is open.
     */
    @Override
    public void onPause() {
        super.onPause();
        if ( needCheckHijack ) {
            DeviceUtil.checkHijack(getActivity(), uiHandler);
        }
    }

    private LoadingCircleLayout loadingDialog;
    private FrameLayout vpnSetting;
    private EditText etIP;
    private EditText etPort;
    private TextView vpnHint;
    private CheckBox autoLogin;
    private CustomPwdEditText etPWD;
    private EditText etName;
    private LinearLayout tipsLine;
    private TextView errorTips;
    /**
     * Latest arguments of onLoadingUIShow; showRun reads them when it runs, so the last call made
     * before it fires decides what is shown.
     */
    private String content;
    private boolean showFlag;

    /**
     * 初始化VPN登录界面
     */
    private void initVPNLoginUI(View view) {
        loadingDialog = (LoadingCircleLayout) view.findViewById(R.id.vpn_loading_layout);
        vpnSetting = (FrameLayout) view.findViewById(R.id.vpn_setting);
        LinearLayout vpnSettingContainer = (LinearLayout) view.findViewById(R.id.vpn_setting_container);
        View other = view.findViewById(R.id.other);
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // do no thing
            }
        });
        View vpnSettingView = LayoutInflater.from(context).inflate(R.layout.vpn_setting_dialog_layout,null);
        etIP = (EditText) vpnSettingView.findViewById(R.id.vpn_ip);
        etPort = (EditText) vpnSettingView.findViewById(R.id.vpn_port);
        etName = (EditText) vpnSettingView.findViewById(R.id.vpn_username);
        etPWD = (CustomPwdEditText) vpnSettingView.findViewById(R.id.vpn_password);
        etPWD.init(getActivity() , view);
        autoLogin = (CheckBox) vpnSettingView.findViewById(R.id.auto_login);
        btnConfirm = (Button) vpnSettingView.findViewById(R.id.btn_confirm);
        btnCancel = (Button) vpnSettingView.findViewById(R.id.btn_cancel);
        tipsLine = (LinearLayout) vpnSettingView.findViewById(R.id.tips_line);
        errorTips = (TextView) vpnSettingView.findViewById(R.id.error_tips);
        vpnHint = (TextView) vpnSettingView.findViewById(R.id.text_hint);
        tipsLine.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AndroidUtil.dip2px(context,340),ViewGroup.LayoutParams.WRAP_CONTENT);
        vpnSettingView.setLayoutParams(params);
        vpnSettingView.setPadding(0,0,0,40);
        vpnSettingContainer.addView(vpnSettingView);

    }

    /**
     * 根据当前语言获取VPN登录提示信息，未配置时使用默认提示
     */
    private String getVPNHint() {
        LanguageManager.Language currLanguage =  LanguageManager.getInstance().getCurrLanguage();
        String defaultHint = getResources().getString(R.string.vpn_login_hint);
        String VPNHint;
        switch (currLanguage) {
            case en:
                VPNHint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_en");
                break;
            default:
                VPNHint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_cn");
                break;
        }

        if ( TextUtils.isEmpty(VPNHint) ) {
            VPNHint = defaultHint;
        }

        Log.debug(TAG, "VPNHint = " + VPNHint);
        return VPNHint;
    }

    /**
     * Clears isLoading, since loading stopped at the login prompt, and posts all view work to
     * uiHandler. The custom keyboard and random-key configs must equal "1" to turn on; with the
     * custom keyboard on, the Next action in the name field opens it.
     */
    @Override
    public void onVPNLoginUICreate(final Bundle bundle, final VPNInfo vpnInfo, final VPNRequestCallBack vpnCallBack) {
        isLoading = false;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isOpenKeyboard = "1".equals(ConfigManager.getInstance().getGlobalConfig("kk_mobile_custom_keyboard"));
                boolean isRandom = "1".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_mobile_keyboard_random"));
                etPWD.refreshState(isOpenKeyboard, isRandom);
                etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            if (isOpenKeyboard) {
                                etPWD.showKeyBoard();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                vpnHint.setText(getVPNHint());
                vpnSetting.setVisibility(View.VISIBLE);
                needCheckHijack = true;
                // When a bundle is given, the error tip shows its text as message(code).
                if ( bundle != null ) {
                    String errMsg = bundle.getString("errMsg");
                    int errCode = bundle.getInt("errCode");
                    tipsLine.setVisibility(View.VISIBLE);
                    errorTips.setText(errMsg+"("+errCode+")");
                }

                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyBroad();
                        tipsLine.setVisibility(View.GONE);
                        vpnSetting.setVisibility(View.GONE);
                        needCheckHijack = false;
                        boolean isAutoLogin = autoLogin.isChecked();
                        String strIP = etIP.getText().toString().trim();
                        String strPort = etPort.getText().toString().trim();
                        String strName = etName.getText().toString().trim();
                        String strPWD = etPWD.getPwd();

                        // All four fields must be non-empty after trimming, then the port must be
                        // numeric, then the network must be available; only then does the callback
                        // get the values.
                        if (!TextUtils.isEmpty(strIP) && !TextUtils.isEmpty(strPort) && !TextUtils.isEmpty(strName) && !TextUtils.isEmpty(strPWD)) {
                            if ( !AndroidUtil.isNumeric(strPort) ) {
                                tipsLine.setVisibility(View.VISIBLE);
                                errorTips.setText(context.getResources().getString(R.string.vpn_error_tips_host_port_illegal));
                            } else if ( !NetworkUtil.CheckNetWork(context) ) {
                                tipsLine.setVisibility(View.VISIBLE);
                                errorTips.setText(context.getResources().getString(R.string.m01_error_network));
                            } else {
                                vpnCallBack.confirm(isAutoLogin , strIP , strPort , strName , strPWD);
                            }
                        } else {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(context.getResources().getString(R.string.vpn_error_tips_params_not_be_null));
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpnSetting.setVisibility(View.GONE);
                        tipsLine.setVisibility(View.GONE);
                        needCheckHijack = false;
                        hideKeyBroad();
                        vpnCallBack.cancel();
                    }
                });

                // IP and port are always filled from the saved config; name and password are
                // filled only when auto-login was saved, and cleared otherwise.
                if ( vpnInfo != null ){
                    Log.debug(TAG,"onVPNLoginUICreate "+vpnInfo.toString());
                    boolean isAutoLogin = vpnInfo.isAutoLogin();
                    autoLogin.setChecked(isAutoLogin);
                    etIP.setText(vpnInfo.getIp_address());
                    etPort.setText(vpnInfo.getPort());
                    if ( isAutoLogin ) {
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
     * A failed VPN login leads to another load, run on the UI thread.
     */
    @Override
    public void onVPNLoginFailed(int errorCode, String errorMsg) {
        Log.debug(TAG,"errorCode -- "+errorCode + "   errorMsg -- "+errorMsg);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    /**
     * True from load until putWebview or onVPNLoginUICreate; checkVPNStatus will not start a
     * second load while it is set.
     */
    private boolean isLoading = false;
    /**
     * Shows the spinner with the latest hint or hides it, depending on the fields onLoadingUIShow
     * set.
     */
    Runnable showRun = new Runnable() {
        @Override
        public void run() {
            if ( showFlag ) {
                loadingDialog.setVisibility(View.VISIBLE);
                loadingDialog.setHintString(content);
                loadingDialog.startRolling();
            } else {
                loadingDialog.setVisibility(View.GONE);
                loadingDialog.stopRolling();
            }
        }
    };

    /**
     * Stores the arguments and posts showRun, delayed by 200 ms when the activity window lacks
     * focus and run without delay otherwise; title is not used.
     */
    @Override
    public void onLoadingUIShow(boolean showFlag, String title, String content) {
        this.content = content;
        this.showFlag = showFlag;
        int delayTime = 0;
        if ( !getActivity().hasWindowFocus() ) {
            delayTime = 200;
        }
        Log.debug(TAG, "delayTime - " +delayTime);
        uiHandler.postDelayed(showRun, delayTime);
    }


    /**
     * 隐藏软键盘
     */
    private void hideKeyBroad() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            etPWD.hideKeyBroad();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * When visible, focuses the password field if the login panel is open, then rechecks the VPN
     * state.
     */
    @Override
    public void onShow() {
        Log.debug(TAG, "onShow");
        super.onShow();
        if ( isVisible() ) {
            if (etPWD != null ) {
                if ( vpnSetting.getVisibility() == View.VISIBLE  ) {
                    etPWD.requestFocus();
                }
            }
            checkVPNStatus();
        }
    }

    /**
     * For any status other than 0 and -1: with no WebView and no load in flight it loads; while
     * loading it waits. Otherwise it reads the saved config and logs in when auto-login is on and
     * all four values are set, or else opens the panel. Only VPN type 2 starts a login. Status 0
     * or -1 hides the panel.
     */
    private void checkVPNStatus() {
        int vpnConnectStatus = VPNModule.getInstance().getVPNConnectStatus();
        if ( vpnConnectStatus != 0 && vpnConnectStatus != -1) {
            if ( overScrollWebView == null && !isLoading ) {
                Log.debug(TAG, "overScrollWebView == null && not loading" + System.currentTimeMillis());
                load();
            } else {
                if ( isLoading ) {
                    Log.debug(TAG, " isLoading ... ");
                } else {
                    VPNInfo vpnInfo = VPNModule.getInstance().getVPNConfig();
                    boolean isAutoLogin = vpnInfo.isAutoLogin();
                    String ipAddress = vpnInfo.getIp_address();
                    String port = vpnInfo.getPort();
                    String name = vpnInfo.getVpn_username();
                    String passWord = vpnInfo.getVpn_password();

                    Log.debug(TAG, " -- " + vpnInfo.toString());

                    int vpnType = VPNModule.getInstance().getVPNType("");
                    if (isAutoLogin && !TextUtils.isEmpty(ipAddress) && !TextUtils.isEmpty(port) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(passWord)) {
                        onLoadingUIShow(true, "", context.getResources().getString(R.string.vpn_loading_tips_connecting));

                        if (vpnType == 1) {

                        } else if (vpnType == 2) {
                            VPNModule.getInstance().vpnLogin(getActivity(), ipAddress, port, name, passWord, vpnLoginListener);
                        }

                    } else {
                        showVPNSetting(null, vpnInfo);
                    }
                }
            }
        } else {
            vpnSetting.setVisibility(View.GONE);
        }
    }

    /**
     * On confirm it shows the loading spinner, starts a login for type 2, and saves the entered
     * values as the VPN config straight away, whatever the login result. Cancel reloads the page.
     */
    private void showVPNSetting(Bundle bundle, VPNInfo vpnInfo) {
        final int vpnType = VPNModule.getInstance().getVPNType("");

        onVPNLoginUICreate(bundle, vpnInfo, new VPNRequestCallBack() {
            @Override
            public void confirm(boolean isAutoLogin, String ipAddress, String port, String name, String passWord) {
                onLoadingUIShow(true, "", context.getResources().getString(R.string.vpn_loading_tips_connecting));

                if (vpnType == 1) {
                } else if (vpnType == 2) {
                    VPNModule.getInstance().vpnLogin(getActivity(), ipAddress, port, name, passWord, vpnLoginListener);
                }
                VPNModule.getInstance().updateVPNConfig(new VPNInfo(isAutoLogin, ipAddress, port, name, passWord));
            }

            @Override
            public void cancel() {
                overScrollWebView.reload();
            }
        });
    }

    /**
     * Success hides the spinner and reloads the page. Failure hides it and reopens the login panel
     * with the error message and code and the saved config.
     */
    SangforManager.OnLoginListener vpnLoginListener = new SangforManager.OnLoginListener() {

        @Override
        public void onLoginSuccess() {
            onLoadingUIShow(false, "", "");
            overScrollWebView.reload();
        }

        @Override
        public void onLoginProcess(int arg0) {

        }

        @Override
        public void onLoginFailed(int errorCode, String errorStr) {
            onLoadingUIShow(false, "", "");
            Bundle bundle = new Bundle();
            bundle.putString("errMsg", errorStr);
            bundle.putInt("errCode", errorCode);
            VPNInfo vpnInfo = VPNModule.getInstance().getVPNConfig();
            showVPNSetting(bundle, vpnInfo);
        }
    };

    /**
     * Hides the custom keyboard and drops focus so the password field is not active while the
     * fragment is hidden.
     */
    @Override
    public void onHide() {
        Log.debug(TAG,"onHide");
        super.onHide();
        if ( etPWD != null ) {
            etPWD.hideKeyBroad();
            etPWD.clearFocus();
        }
    }
}
