/*
 * Connects a WebView's page lifecycle to the Was JavaScript runtime and to native services. When a
 * page finishes, onPageFinished injects the engine script. Then, only if the global Was did not
 * exist beforehand, it sets the Was globals and ready arguments, fires kkJsBridgeReady and replays
 * onCreate/onResume. shouldOverrideUrlLoading sends in-app navigation and sms:, tel: and mailto:
 * links to native handlers. shouldInterceptRequest serves either proxied app files or a versioned
 * disk cache keyed by the MD5 of the URL. The firstPageLoadfinish flag links these paths:
 * navigation is intercepted only after a page has finished loading with the network available.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.eweixin.portal.language.LanguageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WasWebviewClient extends WebViewClient {
    private static final String TAG="WebRuntime";

    /**
     * Owning WasWebview; it supplies the aidlManager config lookups, the engine, the
     * WasWebviewContext and the notify callbacks that every handler here uses.
     */
    private WasWebview webview;

    /**
     * Becomes true the first time onPageFinished runs while the network check passes, and is never
     * reset; until then the H5 interception branch in shouldOverrideUrlLoading is skipped.
     */
    boolean firstPageLoadfinish=false;

    public WasWebviewClient(WasWebview webview) {
        this.webview = webview;
    }

    /**
     * Shared by all instances; filled on the first buildDeviceJS call, so the device values
     * captured then are reused for every later page.
     */
    private static String deviceJS=null;

    /**
     * 构建关于设备信息的JS脚本
     * @return
     */
    private static String buildDeviceJS(){
        if(deviceJS==null) {
            StringBuffer sb=new StringBuffer();
            sb.append("Was.deviceInfo={");
            sb.append("os:'").append(DeviceInfo.getOS()).append("',");
            sb.append("type:'").append(DeviceInfo.getDevType()).append("',");
            sb.append("pixel:'").append(DeviceInfo.getPixel()).append("',");
            sb.append("osVersion:'").append(DeviceInfo.getAndroidOsVersion()).append("',");
            sb.append("manufatory:'").append(DeviceInfo.getManufatory()).append("',");
            sb.append("osModel:'").append(DeviceInfo.getOsModel()).append("',");
            // The last property has no trailing comma, which keeps the object literal valid before
            // the closing brace.
            sb.append("deviceUUID:'").append(DeviceInfo.getMacAddrFromCert()).append("'");
            sb.append("};");
            deviceJS=sb.toString();
        }
        return deviceJS;
    }

    /**
     * 构建Was.readyArgs的脚本表示
     * @param args
     * @return
     */
    private String buildReadyArgsJS(Map<String,String> args){
        if(args==null)
            return "{}";
        // The copy keeps the removals below from altering the caller's map, which onPageFinished
        // later passes again to getEventJS for the onCreate/onResume replay.
        args=new HashMap<>(args);
        StringBuffer sb=new StringBuffer();
        // __startType and __netState become top-level fields, empty when absent, and are removed
        // so they don't repeat in callArgs; e.g. {__startType:"1", id:"7"} yields
        // {startType:'1',netState:'',callArgs:{id:'7'}}.
        String startType=args.remove("__startType");
        String netState=args.remove("__netState");
        sb.append('{');
        sb.append("startType:'").append(startType==null?"":startType).append('\'').append(',');
        sb.append("netState:'").append(netState==null?"":netState).append('\'').append(',');
        // command is emitted only when __command was present, so it may be missing from readyArgs.
        String command=args.remove("__command");
        if(command!=null){
            sb.append("command:'").append(command).append('\'').append(',');
        }
        sb.append("callArgs:{");
        boolean isFirstElement=true;
        Set<String> keys=args.keySet();
        for(String key:keys){
            // A comma goes before every entry except the first; entries follow HashMap iteration
            // order, keys are written as they are and only values pass through StringUtil.fitJS.
            if(!isFirstElement) sb.append(',');
            isFirstElement=false;
            sb.append(key+":'"+StringUtil.fitJS(args.get(key))+"'");
        }
        sb.append('}');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        Log.info(TAG,"onPageFinished url >> "+url);

        // In login mode "2" the WebView's cookies for the configured OAuth auth URL are read and
        // handed to syncSessionCookies, keyed by that URL's host string.
        String loginMode = webview.aidlManager
                .getGlobalConfig("kk_config_client_login_mode");
        if (loginMode != null && loginMode.equals("2")) {
            String domain = webview.aidlManager
                    .getGlobalConfig("kk_config_oauth_auth_url");
            if (domain == null)
                domain = "";
            // Flushes pending cookie changes so that getCookie reads the current session cookies.
            CookieSyncManager.getInstance().sync();
            String sessionCookiesStr = CookieManager.getInstance().getCookie(domain);
            domain = HttpUtil.getHostString(domain);
            ParcelableMap map = new ParcelableMap();
            map.put(domain, sessionCookiesStr);
            webview.aidlManager.syncSessionCookies(map);
        }
        // Must run before the engine script is injected: it records whether Was existed
        // beforehand, and every later block is guarded by was_not_exist, so a page that already
        // defines Was keeps its own values.
        String existFunction = "var was_not_exist = typeof Was === \"undefined\";";
        webview.execJS(existFunction);

        // The notification runs on its own thread, concurrently with the injections below, so its
        // timing relative to them is not fixed.
        new Thread() {
            public void run() {
                webview.notifyLoadPageFinish(url);
            }
        }.start();

        //先注入js
        webview.execJS(webview.getWasEngine().getWasJSContent());

        WasWebviewContext wasWebviewContext = webview.getContext();
        int userID = wasWebviewContext.getUserID();
        String loginName = wasWebviewContext.getUserName();
        String userName = wasWebviewContext.getUserNName();
        String appID = wasWebviewContext.getAppID();
        //然后设置“Was”变量
        StringBuffer setWasJS = new StringBuffer();
        setWasJS.append("\uFEFF");
        // Creates the Was object if the engine script did not define it, so the property
        // assignments below have a target.
        setWasJS.append("if (typeof Was === \"undefined\") Was={};");
        if (userName == null) {
            userName = "";
        }
        //设置"Was.userInfo"
        String userInfoJS = "Was.userInfo={userID:'" + userID + "',userName:'" + userName + "',loginName:'" + loginName + "'};";

        //设置"Was.appInfo"
        AppRuntimeInfo app = wasWebviewContext.getRuntime();
        // A server access URL is exposed only for apps of type 1 that have one; every other case
        // gets an empty string.
        String serverAccessURL = "";
        if (app.getType() == 1 && app.getServerAccessURL() != null)
            serverAccessURL = app.getServerAccessURL();
        String appInfoJS = "Was.appInfo={appID:'" + appID
                + "',name:'" + app.getName() + "',serverAccessURL:'" + serverAccessURL
                + "',type:" + app.getType() + ",code:'" + app.getAppCode() + "'};";

        //设置“Was.kkClientInfo”
        String currLang = LanguageManager.getInstance().getCurrLanguageName();
        // A missing web server setting becomes an empty string so the script does not contain
        // "null".
        String webServerUrl = webview.aidlManager.getGlobalConfig("kk_config_webserver_http_url");
        if (webServerUrl == null)
            webServerUrl = "";
        String clientInfoJS = "Was.kkClientInfo={visibleVersion:'" + app.getClientVisibleVersion() + "',version:'"
                + app.getClientVerison() + "',name:'" + app.getClientName()
                + "',corpName:'" + app.getCorpName() + "',corpID:'" + app.getCorpID()
                + "',lang:'" + currLang + "',webServer:'" + webServerUrl + "'};";

        //合并以上脚本
        webview.execJS("if(was_not_exist){" + setWasJS + buildDeviceJS()
                + userInfoJS + appInfoJS + clientInfoJS
                + "Was.netState="+webview.getWasEngine().getNetState()+";" + "}");

        // This is the event data stored in the context params; when it is null, readyArgs is {}
        // and no onCreate/onResume replay happens.
        Map<String,String> eventData = (Map<String,String>) webview.getContext().getParam("__onCreateEventData");
        // SSO readiness is read once and used both in the script and in the __SSOTokenReady param
        // below, so the two always agree for this load.
        boolean ssoTokenReady=webview.aidlManager.isSSOTokenReady();
        //执行“Was.ready=true;”
        String readyArsJS="Was.ready=true;Was.SSOTokenReady="+(ssoTokenReady?"true":"false")+";"+"Was.readyArgs="+buildReadyArgsJS(eventData)+";";
        // The ready flags are set only after all the info objects above exist, so a listener
        // reacting to Was.ready can read them.
        webview.execJS("if(was_not_exist){" + readyArsJS + "}");

        //构造再触发事件脚本：kkJsBridgeReady
        String eventJS="(function(){var event = document.createEvent('Events');"
                        +"event.initEvent('kkJsBridgeReady',true,false);"
                        +"document.dispatchEvent(event);"
                        +"})();";
        // The event bubbles and cannot be cancelled (initEvent type, true, false) and is
        // dispatched on document after Was is fully set up.
        webview.execJS("if(was_not_exist){"+eventJS+"}");

		/* H5页面每次重新加载后需要重新触发 onCreate 和 onResume 事件 */

        webview.getContext().setParam("__kkReady", "1");
        webview.getContext().setParam("__SSOTokenReady",ssoTokenReady);
        // Runs on every page load, including reloads, so the H5 page gets onCreate and onResume
        // again with the same stored data.
        if(eventData!=null) {
            // 重新触发 onCreate 与 onResume 事件
            webview.execJS("if(was_not_exist){" + webview.getEventJS("onCreate", -1,eventData) + "}");
            webview.execJS("if(was_not_exist){" + webview.getEventJS("onResume", -1,eventData) + "}");
        }

        // This check only matters while the flag is false; a first page finished offline leaves it
        // false until a later page finishes with the network available.
        if(!firstPageLoadfinish&&NetworkUtil.CheckNetWork(webview.getWebview().getContext()))
            firstPageLoadfinish=true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.info(TAG,"onPageStarted("+url+")");
        // Forwards the start of every load to the owning WasWebview.
        webview.notifyPageLoadStarted(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.info(TAG,"onReceivedError("+errorCode+")");
        // Forwards the error code, description and failing URL to the owning WasWebview.
        webview.notifyPageLoadFailed(failingUrl,errorCode,description);
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        Log.info(TAG, "onReceivedSslError(),error info:" + error);
        // With setting "1", a URL the engine already lists as reliable proceeds; otherwise
        // notifySslError asks the user, and a trust answer records the URL so later errors for it
        // proceed without asking.
        String strType = webview.aidlManager.getGlobalConfig("kk_config_mobile_check_site_cert");
        if (strType == null) {
            strType = "";
        }
        if (strType.equals("1")) {
            final String url = error.getUrl();
            if(webview.getWasEngine().isUrlReliable(url)) {
                handler.proceed();
            }else{
                webview.notifySslError(new SslErrorCallBack() {
                    @Override
                    public void onDoTrustAction(boolean trust) {
                        if(trust) {
                            webview.getWasEngine().addReliableHttpsUrl(url);
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                    }
                });
            }
        } else if (strType.equals("")) {
            // no setting: the site certificate is checked, so the error is not accepted
            handler.cancel();
        } else {
            // Any setting other than "1" or an empty value proceeds past the certificate error.
            handler.proceed();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        Log.debug(TAG,"shouldOverrideUrlLoading("+url+")");
        boolean handled=false;
        String strInterceptLoad = webview.aidlManager.getGlobalConfig("kk_config_h5page_intercept_load");
        // When interception is set to "1", a page has already finished loading and the view is in
        // H5Page mode, the URL opens as a new load of the same app through Was.loadApp with
        // change_title "true".
        if(strInterceptLoad!=null&&!strInterceptLoad.equals("")&&strInterceptLoad.equals("1")
                && firstPageLoadfinish && webview.getMode() == WasWebview.Mode.H5Page
        ){
            try{
                WasWebviewContext ctx=webview.getContext();
                AppRuntimeInfo info=ctx.getRuntime();
                Map<String,String> callArgs=new HashMap<String, String>(1);
                callArgs.put("change_title","true");
                Was.getInstance().loadApp(info.getAppID(),url,callArgs);
                handled=true;
            }catch(Exception e){
                Log.error(TAG,"",e);
                // handled stays true on failure, so the WebView still does not load the URL
                // itself.
                handled=true;
            }
        } else if(url.startsWith("sms:")) {
            String number=url.substring(4);
            Log.debug(TAG,"phone number:"+ number);
            HashMap<String,String> args=new HashMap<>();
            args.put("number",number);
            PluginManager.getInstance().exec("sms", "send", args, null, webview, null);
            handled=true;
        } else if(url.startsWith("tel:")){
            // "tel:" is also four characters, so "tel:123" gives "123", which is passed to the
            // "phone" plugin's "call" action.
            String number=url.substring(4);
            Log.debug(TAG,"phone number:"+ number);
            HashMap<String,String> args=new HashMap<>();
            args.put("number",number);
            PluginManager.getInstance().exec("phone", "call", args, null, webview, null);
            handled=true;
        } else if(url.startsWith("mailto:")){
            Intent intent=new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            //解析参数
            String p=url.substring(7);
            int idx=p.indexOf('?');
            String addresses=p;
            String query=null;
            if(idx>=0) {
                addresses = p.substring(0, idx);
                query = p.substring(idx + 1);
            }
            Log.debug(TAG,"addresses:"+addresses);
            Log.debug(TAG,"query:"+query);
            String emailAddList[]= addresses.split(";");
            if(emailAddList!=null&&emailAddList.length>0){
                intent.putExtra(Intent.EXTRA_EMAIL,emailAddList);
            }
            if(query!=null){
                String params[]=query.split("&");
                for(String param:params){
                    int ii=param.indexOf('=');
                    // ii>0 skips any parameter that has no '=' or has an empty name.
                    if(ii>0){
                        String name=param.substring(0,ii);
                        String value=param.substring(ii+1);
                        try {
                            value= URLDecoder.decode(value,"utf-8");
                        } catch (UnsupportedEncodingException e) {
                            Log.error(TAG,"",e);
                            // A value that fails to decode is skipped, and the other parameters
                            // are still applied.
                            continue;
                        }
                        // Parameter names are matched ignoring case; names other than those
                        // checked here are ignored.
                        if(name.equalsIgnoreCase("SUBJECT")){
                            intent.putExtra(Intent.EXTRA_SUBJECT,value);
                        } else if(name.equalsIgnoreCase("BODY")){
                            intent.putExtra(Intent.EXTRA_TEXT,value);
                        } else if(name.equalsIgnoreCase("CC")){
                            Log.debug(TAG,"CC:"+value);
                            String[] cc=value.split(";");
                            if(cc!=null&&cc.length>0){
                                intent.putExtra(Intent.EXTRA_CC,cc);
                            }
                        } else if(name.equalsIgnoreCase("BCC")){

                        }
                    }
                }
            }

            // The chooser is launched from the engine's activity context; any URL that reaches
            // none of the branches returns false, and the WebView loads it normally.
            webview.getWasEngine().getActivityContext().startActivity(Intent.createChooser(intent, "发送邮件"));
            handled=true;
        }

        return handled;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.debug(TAG,"shouldInterceptRequest("+url+")");
        // Proxied app URLs are served straight from local files, with the MIME type taken from the
        // URL's extension. A missing file returns null so the WebView fetches the URL itself. A
        // URL that does not map to a path falls through to the cache logic.
        if(webview.getAppFileProxy()!=null) {
            String filepath=webview.getAppFileProxy().getFilepathFromProxyUrl(url);
            if(filepath!=null){
                if(new File(filepath).exists()){
                    Log.debug(TAG,"real fileapth:"+filepath);
                    WebResourceResponse response=null;
                    try {
                        FileInputStream fis=new FileInputStream(filepath);
                        String mimeType= MimeType.getMimeTypeByFileExt(FileUtil.getFileExtFromUrl(url));
                        Log.debug(TAG,"mimeType:"+mimeType);
                        response=new WebResourceResponse(mimeType,"UTF-8",fis);
                    } catch (Exception e) {
                        Log.error(TAG,"",e);
                    }
                    // Null when opening the file failed, which leaves the request to the WebView.
                    return response;
                }else{
                    Log.info(TAG,"real fileapth:"+filepath+",but file not exists.");
                    return null;
                }
            }
        }

        String loginMode = webview.aidlManager
                .getGlobalConfig("kk_config_client_login_mode");
        // In login mode "2" the s_cache disk cache is not used.
        if(loginMode!=null&&loginMode.equals("2"))
            return null;

        int sdkVer = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        // On SDK 19 and 20 every request is left to the WebView.
        if(sdkVer==19||sdkVer==20)
            return null;

        //S_Cache=Version
        String version = getURLParam(url, "s_cache");
        // Only URLs with an s_cache parameter are cached; e.g. "app.js?s_cache=3" has version "3".
        if (version == null) {
            return null;
        }

        String mime = getURLMIMEType(url);
        // Only the extensions listed in getURLMIMEType are cached; any other extension returns
        // null.
        if (mime == null) {
            return null;
        }

        Log.debug(TAG,"shouldInterceptRequest:version=" + version + " mime=" + mime);

        try {
            // The path is externalCacheDir/webview/<MD5 of full URL>, so the same file with
            // different query strings is stored separately; the version is kept next to it in a
            // .ver file.
            String filename = getCacheFileName(url);    //绝对路径

            String saveVersion = getCacheFileVersion(filename);     //保存的版本号
            Log.debug(TAG,"shouldInterceptRequest: version=" + saveVersion + " equal=" + version.equals(saveVersion));

            File file = new File(filename);
            // A cached copy is reused only if it exists and its saved version equals the requested
            // one; e.g. saved "2" and requested "3" forces a new download.
            boolean ready = file.exists() && version.equals(saveVersion)? true : false;

            if (ready == false) {
                initCacheDirectory();
                // The version file is written only after a successful download; if the download
                // fails, ready stays false and null is returned.
                if (downloadFile(url, filename)) {
                    Log.debug(TAG,"shouldInterceptRequest: download ok");
                    setCacheFileVersion(filename, version);    //保存版本
                    file = new File(filename);
                    ready = file.exists();
                }
            }
            if (ready) {
                WebResourceResponse response = null;
                FileInputStream fis = null;
                // The open stream is handed to the WebView inside the response.
                fis = new FileInputStream(file);
                response = new WebResourceResponse(mime, "UTF-8", fis);
                Log.debug(TAG,"shouldInterceptRequest: cache");
                return response;
            }
        } catch (Exception e) {
            // Any failure in the cache path, including an unavailable cache directory, ends in
            // null and a normal network load.
            Log.error(TAG,"",e);
        }

        return null;
    }

    private String getCacheFileName(String url) {
        String dir = webview.getWasEngine().getActivityContext().getExternalCacheDir().getPath();
        return (dir + "/webview/" + stringToMD5(url));
    }

    private void initCacheDirectory() {
        String dir = webview.getWasEngine().getActivityContext().getExternalCacheDir().getPath();
        dir += "/webview";
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    private void setCacheFileVersion(String filename, String version) {
        try {
            // The false flag overwrites any earlier version instead of appending to it; errors are
            // only printed.
            FileWriter fw = new FileWriter(filename + ".ver", false);//false不追加
            fw.write(version);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first line of the .ver file, or null when the file is missing or cannot be read.
     */
    private String getCacheFileVersion(String filename) {
        String version = null;
        File verFile = new File(filename + ".ver");
        if (verFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(verFile));
                version = reader.readLine();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    /**
     * Example: "a.js?v=1&s_cache=5&x=2" takes "v=1&s_cache=5&x=2", finds "s_cache=", keeps "5&x=2"
     * and cuts at '&' to get "5". The result is null when there is no '?' or no match, and the
     * value is not URL-decoded.
     */
    private String getURLParam(String url, String param) {
        String query;
        int i = url.indexOf("?");
        if (i == -1) {
            query = null;
        } else {
            query = url.substring(i + 1);
            int start = query.indexOf(param + "=");
            if (start == -1) {
                query = null;
            } else {
                query = query.substring(start + param.length() + 1);
                int end = query.indexOf("&");
                if (end != -1) {
                    query = query.substring(0, end);
                }
            }
        }
        return query;
    }

    /**
     * Removes everything from the first '?', leaving the path the extension is read from.
     */
    private String getURLBase(String url) {
        int i = url.indexOf("?");
        if (i != -1) {
            url = url.substring(0, i);
        }
        return url;
    }

    /**
     * Takes the text after the last dot of the URL without its query; "/a/b.min.js?x" gives "js",
     * and a URL with no dot gives null.
     */
    private String getURLExtName(String url) {
        url = getURLBase(url);
        int i = url.lastIndexOf(".");
        if (i == -1)
            return null;
        return url.substring(i + 1);
    }

    private String getURLMIMEType(String url) {
        String ext = getURLExtName(url);
        if (ext != null) {
            // exts and mimes are parallel arrays matched by index, so both must keep the same
            // order and length; matching is case-sensitive, so "JS" finds no type.
            String exts[] = {"js", "css", "html", "htm", "png", "gif", "jpg", "jpeg", "bmp", "ttf", "json", "tmpl"};
            String mimes[] = {
                    "text/javascript",    //js
                    "text/css",                        //css
                    "text/html",                    //html
                    "text/html",                    //htm
                    "image/png",                    //png
                    "image/gif",                    //gif
                    "image/jpeg",                    //jpg
                    "image/jpeg",                    //jpeg
                    "image/bmp",                    //bmp
                    "application/octet-stream",        //ttf
                    "application/json",                    //json
                    "text/plain"                    //tmpl
            };
            for (int i = 0; i < exts.length; i++) {
                if (ext.compareTo(exts[i]) == 0) {
                    return mimes[i];
                }
            }
        }
        return null;
    }

    /**
     * Produces the 32-character lowercase hex MD5 of the string's UTF-8 bytes, or null if the
     * digest cannot be computed.
     */
    private String stringToMD5(String string) {
        String output = null;
        byte[] bytes = null;
        try {
            bytes = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return output;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return output;
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xFF turns the signed byte into 0–255, and values below 16 get a leading zero,
            // so 0x0a becomes "0a" and each byte always gives two characters.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        output = hex.toString();
        return output;
    }

    /**
     * Downloads to a temporary file and renames it onto the target, so a partial download never
     * sits at the cache path. It returns true only after the rename succeeds.
     */
    private boolean downloadFile(String url, String filename) {
        URL urlObj;
        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e1) {
            Log.error(TAG,"",e1);
            return false;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        File tmp = new File(filename + "." + Thread.currentThread().getId() + ".tmp");
        try {
            conn = (HttpURLConnection) urlObj.openConnection();
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(url);
            // The WebView's cookies for this URL are sent with the request.
            conn.setRequestProperty("Cookie",cookie);
            is = conn.getInputStream();
            fos = new FileOutputStream(tmp);
            byte[] buf = new byte[1024];
            int len = 0;
            conn.connect();
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
            // Nulling the stream keeps the finally block from closing it a second time.
            fos = null;
            // If the rename fails the method returns false, and the finally block deletes the temp
            // file.
            if (!tmp.renameTo(new File(filename))) {
                return false;
            }
        } catch (IOException e) {
            Log.error(TAG,"",e);
            return false;
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (IOException ignored) { }
            }
            if (is != null) {
                try { is.close(); } catch (IOException ignored) { }
            }
            if (conn != null) {
                conn.disconnect();
            }
            // The temp file still exists only when the download or rename did not complete, so
            // this removes leftovers.
            if (tmp.exists()) {
                tmp.delete();
            }
        }
        return true;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);

        // Called after the default handling, so the owning WasWebview learns each history URL
        // change and whether it was a reload.
        webview.notifyPageUrlChange(view, url, isReload);
    }
}
