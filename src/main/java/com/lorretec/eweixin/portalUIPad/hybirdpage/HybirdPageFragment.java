/*
 * Shows a hybrid page app inside a fragment, looked up by appCode. The Was runtime hands its web
 * view to putWebview, which adds it to the content container. If the app is missing or not in
 * NORMAL status, a hint layer is shown and the fragment registers as an app observer. Change
 * notifications and a 10-second delayed check then post UI event 0, which the handler callback
 * routes to checkAppState; that loads the page and sets loadFlag. removeNesseryEventListener
 * unregisters the observer and kills the page instance named by the app id plus randomPageId.
 */
package com.lorretec.eweixin.portalUIPad.hybirdpage;

import android.app.PendingIntent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;

import java.util.Map;
import java.util.Random;
import java.util.Timer;

/**
 * App混合页面显示
 */
public class HybirdPageFragment extends BaseFragment implements WasWebviewContainer, AppObserver {

    /**
     * Decimal string of a random number from 0 to 999. It is passed to loadPageApp and later
     * combined with the app id to find the instance to kill, so it must not change between load
     * and kill.
     */
    String randomPageId;
    FrameLayout contentContainer;
    RelativeLayout hintLayer;
    TextView hint;
    Timer timer;
    /**
     * Set once a load has been requested; after that, checkAppState does nothing.
     */
    boolean loadFlag=false;
    /**
     * Null while the app code resolves to no installed app; notifyAppChange and checkAppState look
     * it up again.
     */
    App app;
    RelativeLayout main_title_bar;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is only assigned in initCustomView, so it is null-checked here.
        if (main_title_bar != null) {
            main_title_bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
    }

    @Override
    public View initCustomView() {
        FrameLayout view = (FrameLayout) View.inflate(context, R.layout.hybirdpage_fragment,null);
        contentContainer = (FrameLayout) view.findViewById(R.id.contentContainer);
        hintLayer = (RelativeLayout) view.findViewById(R.id.hintLayer);
        hint = (TextView) view.findViewById(R.id.hint);
        main_title_bar = (RelativeLayout) view.findViewById(R.id.main_title_bar);
        ImageView settingIcon = (ImageView)view.findViewById(R.id.setting);
        ImageView plusIcon = (ImageView)view.findViewById(R.id.tab_plus_icon);
        settingIcon.setVisibility(View.INVISIBLE);
        plusIcon.setVisibility(View.INVISIBLE);
        TextView kkState = (TextView)view.findViewById(R.id.kk_state);

        kkState.setTextColor(Color.BLACK);
        kkState.setText(this.getModuleTitle());
        // With an empty appCode nothing is loaded, no hint is shown and no observer is registered.
        if(!TextUtils.isEmpty(appCode)){
            app = AppModule.getInstance().getAppByCode(appCode);

            if(app == null){
                //未安装，显示提示层
                hintLayer.setVisibility(View.VISIBLE);
                AppModule.getInstance().addAppObserver(this);
            }else{
                Random random = new Random();
                // For example, nextInt returning 42 gives the page id "42".
                randomPageId = ""+random.nextInt(1000);

                // Only NORMAL status loads at once. Any other status waits behind the hint layer
                // until a change or the timed check finds NORMAL.
                if(app.getAppStatus() == App.AppStatus.NORMAL){
                    loadFlag=true;
                    appId = app.getAppId();
                    Was.getInstance().loadPageApp(app.getAppId(), randomPageId,startUrl, this, Was.PAGE_TYPE.Hybird);
                }else{
                    hintLayer.setVisibility(View.VISIBLE);
                    AppModule.getInstance().addAppObserver(this);
                    //添加一定时自动检测机制,避免事件未发生
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkAppState();
                            sendUIEvent(0);
                        }
                    }, 10000);
                }
            }
        }
        return view;
    }


    /**
     * Loads the page the first time the app resolves with NORMAL status: hides the hint, enters
     * full-screen mode and stops observing. It returns early while the app is missing or not
     * ready, so it can be called repeatedly.
     */
    void checkAppState(){
        if(!loadFlag) {
            app = AppModule.getInstance().getAppByCode(appCode);
            if (app == null || app.getAppStatus() != App.AppStatus.NORMAL) {
                return;
            }
            hintLayer.setVisibility(View.GONE);
            loadFlag = true;
            // randomPageId is still null here when the app was not installed when the view was
            // created.
            if (randomPageId == null) {
                randomPageId = "" + new Random().nextInt(1000);
            }
            Was.getInstance().loadPageApp(app.getAppId(), randomPageId, startUrl, this, Was.PAGE_TYPE.Hybird);
            appId = app.getAppId();
            controller.showFullScreenMode(true);
            AppModule.getInstance().removeAppObserver(this);
        }
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only event 0 is handled. Returning false lets the Handler's own handleMessage
                // run as well.
                switch (msg.what){
                    case 0:
                        checkAppState();
                        break;
                }
                return false;
            }
        };
    }

    @Override
    public void addNesseryEventListener() {

    }

    @Override
    public void removeNesseryEventListener() {
        AppModule.getInstance().removeAppObserver(this);
        // With no app there is no app id to build the page id from, so only the observer is
        // removed.
        if (app == null) {
            return;
        }
        String appIdInWas = WasAppRuntime.getPageAppId(app.getAppId(), randomPageId);
        Was.getInstance().killApp(appIdInWas);
    }


    @Override
    public void setScreenOrientation(int orientation) {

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
    public void onPageLoadStarted(WebView webview, String url) {
    }

    @Override
    public void onPageLoadFinished(WebView webview, String url) {
    }

    @Override
    public void onPageLoadFailed(WebView webview, String url, int errorCode, String errMsg) {
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void putWebview(WebView webview) {
        // The runtime's web view fills the whole container.
        contentContainer.addView(webview,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void removeWebview(WebView webview) {
        // Takes out the web view that putWebview added.
        contentContainer.removeView(webview);
    }


    @Override
    public void onReceivedSslError(SslErrorCallBack callback) {

    }

    @Override
    public void confirm(String title, String msg, String confirmBtnText, String cancelBtnText, PendingIntent confirmPI, PendingIntent cancelPI) {

    }


    @Override
    public void config(Map<String, Object> map)
    {

    }

    /**
     * Any app list change triggers a recheck through the UI handler rather than on the caller's
     * thread.
     */
    @Override
    public void notifyAppsChange() {
        sendUIEvent(0);
    }

    @Override
    public void notifyAppChange(String appID) {
        // Resolves the app lazily, since it may have been installed after the view was created.
        if(app == null){
            app = AppModule.getInstance().getAppByCode(appCode);
        }
        // Ignores changes to other apps; only a matching app id posts the recheck.
        if(app != null && app.getAppId().equals(appID)) {
            sendUIEvent(0);
        }
    }

    @Override
    public void onVPNLoginUICreate(Bundle bundle, VPNInfo vpnInfo, VPNRequestCallBack vpnRequestCallBack) {

    }

    @Override
    public void onVPNLoginFailed(int errorCode, String errorMsg) {

    }

    @Override
    public void onLoadingUIShow(boolean showLoadingUI, String title, String cancelBtnText) {

    }


}
