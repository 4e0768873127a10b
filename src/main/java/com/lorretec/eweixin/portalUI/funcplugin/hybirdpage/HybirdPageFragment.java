/*
 * Hosts a hybrid web page app inside a main-UI tab fragment. initCustomView resolves the app by
 * appCode. If its status is NORMAL, it asks Was to load the page under a random page id; Was then
 * hands the WebView back through putWebview. Otherwise it shows a hint layer, requests a download
 * and waits for app-change notifications or a 10-second timer, which post UI event 0 to
 * checkAppState. When appCode is "kk_workbench", onInstanceCreate switches on a workspace mode
 * with its own title bar, badge refreshes and connection-state title. onInstanceCreate must run
 * before initCustomView, because the layout depends on that mode.
 */
package com.lorretec.eweixin.portalUI.funcplugin.hybirdpage;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppNewActivity;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.setting.ShowQRActivity;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopFullMenuPopwindow;

import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class HybirdPageFragment extends BaseFragment implements WasWebviewContainer, AppObserver {

    FrameLayout contentContainer;
    RelativeLayout hintLayer;
    TextView hint;

    ImageView mPlusIcon;

    App app;
    WebView webView;
    /**
     * Combined with the app id through WasAppRuntime.getPageAppId to address this page instance in
     * Was for events, back handling and killing; it holds values from "0" to "999".
     */
    String randomPageId;
    Timer timer;
    /**
     * Set once loadPageApp has been requested; it stops checkAppState from loading twice and gates
     * the resume/pause events.
     */
    boolean loadFlag = false;

    //---------特新工作区，利用 HybirdPageFragment 作为载体-----------
    boolean isAnxinWorkspace;
    /**
     * A separate observer from the fragment itself, registered for the fragment's lifetime,
     * whereas checkAppState removes the fragment's own observer after loading.
     */
    AppObserver appChangeObserver;
    /**
     * Notifications are posted to this Handler, so badge updates run on the thread that created it
     * rather than on the notifying thread.
     */
    Handler appChangeHandler;
    LinearLayout anxinTitleBar;
    TextView anxinKKState;
    TextView anxinRightSetting;
    ImageView anxinLeftSetting;
    BroadcastReceiver anxinBroadcastReceiver;
    TextView back;
    ImageView new_app_flag;

    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);

        if (appCode != null && appCode.equals("kk_workbench")) {
            isAnxinWorkspace = true;
            checkWorkSpaceNewsCount();

            appChangeObserver = new AppObserver() {
                @Override
                public void notifyAppsChange() {
                    // appChangeHandler is assigned before the observer is registered, so it is
                    // non-null by the time a notification can arrive.
                    appChangeHandler.sendEmptyMessage(0);
                }

                @Override
                public void notifyAppChange(String appId) {
                    appChangeHandler.sendEmptyMessage(0);
                }
            };

            appChangeHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    checkWorkSpaceNewsCount();
                    updataNewAppFlag();
                }
            };

            AppModule.getInstance().addAppObserver(appChangeObserver);

        }
    }

    private void checkWorkSpaceNewsCount() {
        // The tab's red icon is shown when the workspace has a new app or a nonzero unread count,
        // for example 0 unread but one new app.
        int newsCount = AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
        boolean showFlag = false;
        //是否有新应用或未读数
        if (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE) || newsCount != 0) {
            showFlag = true;
        }
        controller.showRedIcon(id,showFlag);

        FunctionPlugin imPage = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message");
        // The launcher icon number is written from the workspace count only when no
        // "tab_mobile_message" plugin exists.
        if (imPage == null) {
            DeskIconNumModule.setDeskIconNum(context, newsCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAnxinWorkspace) {
            checkWorkSpaceNewsCount();
            updataNewAppFlag();
        }
    }

    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);
        if(active && isAnxinWorkspace){
            // The badge refresh runs on a new thread, off the calling thread.
            new Thread(){
                @Override
                public void run() {
                    AppModule.getInstance().refreshAllAppBadge();
                }
            }.start();

        }
        // Forwards tab visibility to the loaded page as an "onResume" or "onPause" event. app is
        // non-null here, because loadFlag is only set after the app was found.
        if (loadFlag && webView != null) {
            String event = "onResume";
            if (!active)
                event = "onPause";
            String appIdInWas = WasAppRuntime.getPageAppId(app.getAppId(), randomPageId);
            Was.getInstance().fireEvent(appIdInWas, event, null);
        }

    }

    private void updataNewAppFlag(){
        if (new_app_flag != null) {
            boolean hasNewApp = AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE);
            if (hasNewApp) {
                new_app_flag.setVisibility(View.VISIBLE);
            } else {
                new_app_flag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View initCustomView() {
        FrameLayout view = (FrameLayout) View.inflate(context, R.layout.hybirdpage_fragment, null);
        contentContainer = (FrameLayout) view.findViewById(R.id.contentContainer);
        hintLayer = (RelativeLayout) view.findViewById(R.id.hintLayer);
        hint = (TextView) view.findViewById(R.id.hint);
        mPlusIcon = (ImageView) view.findViewById(R.id.tab_plus_icon);
        back = (TextView) view.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleKeyBackEvent();
            }
        });

        TextView kkState = (TextView) view.findViewById(R.id.kk_state);
        kkState.setText(getModuleTitle());

        //如果没有消息页，隐藏加号按钮
        if (FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message") == null) { // 消息
            mPlusIcon.setVisibility(View.GONE);
        } else {
            mPlusIcon.setVisibility(View.VISIBLE);
        }
        initListener();

        //-------------特新工作区，需要动态增高，利用 HybirdPageFragment 作为载体------------
        if (isAnxinWorkspace) {
            LinearLayout titleBar = (LinearLayout) view.findViewById(R.id.main_title_bar);
            titleBar.setVisibility(View.GONE);

            anxinTitleBar = (LinearLayout) view.findViewById(R.id.anxin_title_bar);
            anxinTitleBar.setVisibility(View.VISIBLE);

            anxinKKState = (TextView) view.findViewById(R.id.anxin_kk_state);
            anxinLeftSetting = (ImageView) view.findViewById(R.id.anxin_setting_left);
            anxinRightSetting = (TextView) view.findViewById(R.id.anxin_setting_right);
            new_app_flag = (ImageView) view.findViewById(R.id.new_app_flag);

            anxinRightSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_admin = new Intent(context,
                            ShowUserFavAppNewActivity.class);
                    intent_admin.putExtra("place", App.APP_PLACE.WORKSPACE.value());
                    startActivity(intent_admin);
                }
            });

            anxinLeftSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_admin = new Intent(context,
                            ShowQRActivity.class);
                    startActivity(intent_admin);
                }
            });

            setAnxinTitle();

            TextView anxinDivider = (TextView) view.findViewById(R.id.anxin_divider);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) anxinDivider.getLayoutParams();
            // The divider is sized to the status bar height so the custom title bar sits below a
            // transparent status bar.
            p.height = AndroidUtil.getStatusBarHeight(context);
            anxinDivider.setLayoutParams(p);
            anxinDivider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));

        }
        //-------------特新工作区，需要动态增高，利用 HybirdPageFragment 作为载体------------


        if (appCode != null && !appCode.isEmpty()) {
            app = AppModule.getInstance().getAppByCode(appCode);
            // When the app is unknown, the fragment registers as an observer so that a later
            // app-list change reruns checkAppState.
            if (app == null) {
                hintLayer.setVisibility(View.VISIBLE);
                AppModule.getInstance().addAppObserver(this);
            } else {
                Random random = new Random();
                // For example, a draw of 417 gives the page id "417".
                randomPageId = "" + random.nextInt(1000);
                if (app.getAppStatus() == App.AppStatus.NORMAL) {
                    loadFlag = true;
                    Was.getInstance().loadPageApp(app.getAppId(), randomPageId, startUrl, this, Was.PAGE_TYPE.Hybird);
                    AppModule.getInstance().addAppObserver(this);
                } else {
                    hintLayer.setVisibility(View.VISIBLE);
                    AppModule.getInstance().addAppObserver(this);
                    //10秒后检查是否安装完毕
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkAppState();
                            sendUIEvent(0);
                        }
                    }, 10000);
                    // The download is requested for the app's current version, converted to a
                    // string, over any network type.
                    AppModule.getInstance().downloadAppPkg(app.getAppId(), "" + app.getVersion(), TransferManagerInterface.NetType.ALL, app.getType(), null);
                }
                updataNewAppFlag();
            }
        }
        return view;
    }

    private void setAnxinTitle() {
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        String netStateStr = "";
        // CONNECT, and any unmatched state, leave the string empty, so the title falls back to the
        // module title.
        switch (connState) {
            case CONNECTING:
                netStateStr = context.getResources().getString(R.string.m02_str_net_connecting);
                break;
            case UN_CONNECT:
                netStateStr = context.getResources().getString(R.string.m02_str_net_no_connection);
                break;
            case CONNECT:
                netStateStr = "";
                break;
        }
        anxinKKState.setText(netStateStr.equals("") ? getModuleTitle() : netStateStr);
    }

    void initListener() {

        mPlusIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                TopFullMenuPopwindow topMenuWindow = new TopFullMenuPopwindow(context, controller);
                topMenuWindow.showPopupWindow(mPlusIcon);

            }
        });

    }

    /**
     * Re-reads the app by code. If it is NORMAL, hides the hint, loads the page and unregisters
     * the fragment's own observer. If not, it requests the download again. It does nothing once
     * loaded or while the app is still unknown.
     */
    void checkAppState() {
        if (!loadFlag) {
            app = AppModule.getInstance().getAppByCode(appCode);
            if (app != null) {
                if (app.getAppStatus() == App.AppStatus.NORMAL) {
                    hintLayer.setVisibility(View.GONE);
                    loadFlag = true;
                    Was.getInstance().loadPageApp(app.getAppId(), randomPageId, startUrl, this, Was.PAGE_TYPE.Hybird);
                    AppModule.getInstance().removeAppObserver(this);
                } else
                    AppModule.getInstance().downloadAppPkg(app.getAppId(), "" + app.getVersion(), TransferManagerInterface.NetType.ALL, app.getType(), null);
            }
        }
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                // Returning true consumes messages that arrive after the fragment is detached.
                if (!isAdded())
                    return true;
                switch (msg.what) {
                    case 0:
                        checkAppState();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        };
    }

    @Override
    public void addNesseryEventListener() {
        // Listens on the local broadcast manager for "kk.connstate.change" and refreshes the
        // connection text, but only in workspace mode.
        anxinBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isAdded())
                    return;
               //连接状态发生变化
                if (isAnxinWorkspace) {
                    setAnxinTitle();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.connstate.change");
        localBroadcastManager.registerReceiver(anxinBroadcastReceiver, filter);


    }

    @Override
    public void removeNesseryEventListener() {
        // Kills this page instance in Was, then unregisters the receiver and both app observers.
        if (app != null) {
            String appIdInWas = WasAppRuntime.getPageAppId(app.getAppId(), randomPageId);
            Was.getInstance().killApp(appIdInWas);
        }
        localBroadcastManager.unregisterReceiver(anxinBroadcastReceiver);
        AppModule.getInstance().removeAppObserver(this);
        if (appChangeObserver != null) {
            AppModule.getInstance().removeAppObserver(appChangeObserver);
        }

    }

    @Override
    public void onPageLoadStarted(WebView webview, String url) {

    }

    @Override
    public void onPageLoadFinished(WebView webview, String url) {

        if(back != null) {
            // Posted to the back view's queue, so visibility changes run on the UI thread.
            back.post(new Runnable() {
                @Override
                public void run() {
                    if (webView == null && controller != null) {
                        back.setVisibility(View.GONE);
                    }
                    String appIdInWas = WasAppRuntime.getPageAppId(app.getAppId(), randomPageId);
                    // The back button becomes visible when the page's "onBack" event returns true
                    // and the WebView has history. It is hidden when there is no history. When the
                    // event returns false, it is left unchanged.
                    boolean parentNeedProcess = Was.getInstance().fireEvent(appIdInWas, "onBack",null);
                    if (webView != null && !webView.canGoBackOrForward(-1) && parentNeedProcess) {
                        back.setVisibility(View.GONE);
                    } else if(webView != null && parentNeedProcess) {
                        back.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    @Override
    public void onPageLoadFailed(WebView webview, String url, int errorCode, String description) {

    }

    @Override
    public void onReceivedSslError(SslErrorCallBack callback) {

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void putWebview(WebView webview) {
        // Was supplies the WebView here. A non-null webView is what routes back presses and resume
        // events to the page.
        this.webView = webview;
        contentContainer.addView(webview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void removeWebview(WebView webview) {
        // Clearing the field makes back presses move the main UI to the background again.
        this.webView = null;
        contentContainer.removeView(webview);
    }

    @Override
    public void showError(String message) {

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
    public void setScreenOrientation(int orientation) {

    }

    @Override
    public void confirm(String title, String text, String yesBtnTitle, String noBtnTitle, PendingIntent yesBtnClick,
                        PendingIntent noBtnClick) {

    }

    @Override
    public void config(Map<String, Object> configs) {

    }

    @Override
    public void notifyAppsChange() {
        // Any change to the app list triggers a recheck through UI event 0.
        sendUIEvent(0);
    }

    @Override
    public void notifyAppChange(String appId) {
        // While the app is still unknown, any single-app change triggers a recheck; once it is
        // known, only changes to its own id do.
        if (app == null) {
            sendUIEvent(0);
        } else {
            if (app.getAppId().equals(appId)) {
                sendUIEvent(0);
            }
        }
    }

    @Override
    public void onVPNLoginUICreate(Bundle data, VPNInfo vpnInfo,
                                   VPNRequestCallBack vpnCallBack) {

    }

    @Override
    public void onVPNLoginFailed(int code, String msg) {

    }

    @Override
    public void onLoadingUIShow(boolean isShow, String currentContent, String fullContent) {

    }

    @Override
    public boolean handleKeyBackEvent() {
        // With no WebView, back moves the main UI to the background. Otherwise the page gets
        // "onBack" first. When it returns true, back either leaves the main UI (no history) or
        // steps the WebView back one page. The method always returns true, marking the key as
        // handled.
        if (webView == null && controller != null) {
            controller.moveMainUIToBack();
        } else {
            String appIdInWas = WasAppRuntime.getPageAppId(app.getAppId(), randomPageId);
            boolean parentNeedProcess = Was.getInstance().fireEvent(appIdInWas, "onBack",null);
            if (webView != null && !webView.canGoBackOrForward(-1) && parentNeedProcess && controller != null) {
                controller.moveMainUIToBack();
            }
            if (webView != null && parentNeedProcess) {
                webView.goBackOrForward(-1);
            }
        }
        return true;
    }
}
