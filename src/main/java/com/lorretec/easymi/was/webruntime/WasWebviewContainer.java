package com.lorretec.easymi.was.webruntime;

import android.app.PendingIntent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;

import java.util.Map;

/**
 * 承载WasWebview的界面容器(应用窗口Activity或页面Fragment)，由WasEngine/WasWebview回调
 */
public interface WasWebviewContainer {

    /** 应用退到后台 */
    void onHome();

    /** 应用退出，关闭容器 */
    void onClose();

    /** 应用开始加载 */
    void onLoading();

    /** 应用首页加载完毕 */
    void onLoadfinish();

    /** 设置屏幕方向：1竖屏，2横屏，其他自动 */
    void setScreenOrientation(int screenOrientation);

    void onPageLoadStarted(WebView webview, String url);

    void onPageLoadFinished(WebView webview, String url);

    void onPageLoadFailed(WebView webview, String url, int errcode, String errmsg);

    /** 请用户确认，确认/取消时分别发出对应的PendingIntent */
    void confirm(String title, String content, String confirmbtnTxt, String cancelbtnTxt,
                 PendingIntent pintentConfirm, PendingIntent pintentCancel);

    /** 应用对容器的配置(标题、标题栏、菜单按钮、屏幕模式) */
    void config(Map<String, Object> param);

    void showError(String errmsg);

    /** 证书不被信任时询问用户 */
    void onReceivedSslError(SslErrorCallBack callback);

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onVPNLoginUICreate(Bundle param, VPNInfo mVpnInfo, VPNRequestCallBack vpnCallBack);

    void onVPNLoginFailed(int errorCode, String errorMsg);

    void onLoadingUIShow(boolean show, String title, String message);

    /** 把应用的WebView放进容器 */
    void putWebview(WebView webview);

    /** 从容器中移除应用的WebView */
    void removeWebview(WebView webview);
}
