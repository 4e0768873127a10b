/*
 * Gives the container callbacks empty bodies, so a container class can extend it and override only
 * the callbacks it handles. By default nothing is stored, shown or answered.
 */
package com.lorretec.easymi.was.webruntime;

import android.app.PendingIntent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;

import java.util.Map;

/**
 * 默认方法实现
 *
 */
public class BaseWasWebviewContainer implements WasWebviewContainer {

	@Override
	public void onHome() {}

	@Override
	public void onClose() {}

	@Override
	public void onLoading() {}

	@Override
	public void onLoadfinish() {}

	@Override
	public void setScreenOrientation(int screenOrientation) {}

	@Override
	public void onPageLoadStarted(WebView webview, String url) {}

	@Override
	public void onPageLoadFinished(WebView webview, String url) {}

	@Override
	public void onPageLoadFailed(WebView webview, String url, int errcode, String errmsg) {}

	/**
	 * Neither pending intent is sent, so a confirm request gets no answer from this default.
	 */
	@Override
	public void confirm(String title, String content, String confirmbtnTxt,
						String cancelbtnTxt, PendingIntent pintentConfirm,
						PendingIntent pintentCancel) {}

	@Override
	public void config(Map<String, Object> param) {}

	@Override
	public void showError(String errmsg) {

	}

	@Override
	public void onReceivedSslError(SslErrorCallBack callback) {

	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

	}

	/**
	 * The VPN callback is never invoked here.
	 */
	@Override
	public void onVPNLoginUICreate(Bundle param, VPNInfo mVpnInfo,VPNRequestCallBack vpnCallBack) {

	}

	@Override
	public void onVPNLoginFailed(int errorCode, String errorMsg) {

	}


	/**
	 * Loading UI requests are dropped; subclasses that show progress must override this.
	 */
	@Override
	public void onLoadingUIShow(boolean show, String title, String message) {

	}

	/**
	 * The webview is not tracked; removeWebview likewise ignores its argument.
	 */
	@Override
	public void putWebview(WebView webview) {

	}

	@Override
	public void removeWebview(WebView webview) {
		
	}

}
