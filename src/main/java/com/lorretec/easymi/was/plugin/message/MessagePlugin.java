/*
 * Serves web-page calls for HTTP messaging and app badges. "send" resolves the target URL against
 * the runtime's server address, merges the WebView cookie store with cookies the page supplies,
 * and runs the request through the AIDL manager on a new thread. It then returns the body plus a
 * JavaScript-style header array, and it stores any Set-Cookie values for that URL. "getAppBadge"
 * returns the badge count at once, and "setAppBadge" updates it without replying.
 */
package com.lorretec.easymi.was.plugin.message;

import android.webkit.CookieManager;

import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class MessagePlugin extends Plugin {
	private static final String TAG = "Plugin";
	
	public MessagePlugin(){
		name = "message";
	}

	@Override
	public void doMethod(final String appID,final String method, Map<String, String> args, final String callbackID, final WasWebview webview) {
		// Expects "__url", "__method" and "__content" in args. These entries are taken out, so
		// what is left, plus the merged "Cookie" entry, goes to sendMessage as the header map.
		if("send".equals(method)){
			String  url ,httpMethod;
			byte[] btContent = null;
			try {
				// A missing "__content" entry throws a NullPointerException here, and the request
				// is never sent.
				btContent = args.get("__content").getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				Log.error(TAG, "", e);
			}
			url = args.remove("__url");
			httpMethod = args.remove("__method");
			Log.debug(TAG, "send message:"+args.get("__content")+","+url+","+httpMethod+","+appID);
			args.remove("__content");
			
			String accessUrl;
			if(!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")){
				String proxyURLPrefix = webview.getContext().getRuntime().getServerAccessURL();
				if(!proxyURLPrefix.endsWith("/")){
					proxyURLPrefix = proxyURLPrefix+"/";
				}
				accessUrl = url;
				if(accessUrl.startsWith("/")){
					accessUrl = accessUrl.substring(1);
				}
				accessUrl = proxyURLPrefix+accessUrl;
			}else{
				accessUrl = url;
			}
			Log.debug(TAG, "accessUrl:"+accessUrl);
			
			//合并Cookie
			CookieManager cookieManager = CookieManager.getInstance();
			String clientCookie_str = cookieManager.getCookie(accessUrl);
			Log.debug(TAG, "clientCookie_str:"+clientCookie_str);
			List<CookieUtil.HttpCookie> clientCookieList = CookieUtil.parseCookie(clientCookie_str);
			// Removing the page's "Cookie" entry lets the merged string replace it at the put
			// below.
			String appCookies_str = args.remove("Cookie");
			if(appCookies_str==null){
				appCookies_str = "";
			}
			List<CookieUtil.HttpCookie> appCookieList = CookieUtil.parseCookie(appCookies_str);
			//合并Cookie,以应用层的为主
			String cookies = appCookies_str;
			for(CookieUtil.HttpCookie cookie_client : clientCookieList){
				boolean exist = false;
				for(CookieUtil.HttpCookie cookie_app : appCookieList){
					if(cookie_app.name.equals(cookie_client.name)){
						exist = true;
						break;
					}
				}
				
				if(!exist){
					if(cookies.length()>0){
						cookies+="; ";
					}
					cookies+=cookie_client.name+"="+cookie_client.value;
				}
			}
			args.put("Cookie", cookies);
			
			final String finalCallbackID = callbackID;
			final WasWebview finalWebview = webview;
			final String finalAppID = appID;
			final byte[] msgContent = btContent;
			final Map<String, String> cookie = args;
			final String requestUrl = accessUrl;
			// The request runs off the calling thread, and the result or error is delivered from
			// this worker thread.
			Thread sendThread = new Thread(){
				public void run(){
					// The raw url is sent here, while accessUrl (requestUrl) is used only for the
					// cookie lookup and for storing Set-Cookie values.
					SendMessageResp resp = webview.aidlManager.sendMessage(url,msgContent,httpMethod,finalAppID,cookie);
					if(resp.retCode == 0){
						String headJSStr = "";
						String name,value;
						if(resp.headerNameList != null){
							// headerValueList is read at the same index as headerNameList, so it
							// must be at least as long.
							for(int i=0;i<resp.headerNameList.size();i++){
								name = resp.headerNameList.get(i);
								value = resp.headerValueList.get(i);
								if(headJSStr.length()>0){
									headJSStr += ",";
								}
								// Each header becomes {name:"…",value:"…"}, with fitJS applied to
								// both strings before they are joined with commas into a bracketed
								// array.
								headJSStr += "{name:\""+StringUtil.fitJS(name)+"\",value:\""+StringUtil.fitJS(value)+"\"}";
								// Set-Cookie headers are matched without regard to case and stored
								// for requestUrl, so a later send to the same URL merges them in.
								if(name.toLowerCase().equals("set-cookie")){
									//缓存Cookie
									CookieManager cookieManager = CookieManager.getInstance();
									cookieManager.setCookie(requestUrl, value);
								}
							}
						}
						headJSStr = "["+headJSStr+"]";
						PluginResult r = new PluginResult();
						r.addParam("content", resp.content,true);
						r.addParam("headers", headJSStr);
						sendResult(finalCallbackID, r, finalWebview);
					}else{
						sendError(finalCallbackID, resp.retCode, resp.errMsg,finalWebview);
					}
				}
			};
			sendThread.start();
			
		}else if("getAppBadge".equals(method)){
			int num = webview.aidlManager.getAppBadge(appID);
			PluginResult r = new PluginResult();
			r.addParam("num", String.valueOf(num));
			sendResult(callbackID, r, webview);
		}else if("setAppBadge".equals(method)){
			// A missing or non-numeric "num" throws from parseInt. No result is sent on success.
			int num = Integer.parseInt(args.get("num"));
			webview.aidlManager.updateAppBadge(appID, num);
		}
	}
}
