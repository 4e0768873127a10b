/*
 * Serves the "workspace" plugin calls from a bound WasWebview. doMethod dispatches on the action
 * name: it loads and subscribes, lists favorite apps, downloads, launches or installs an app, and
 * lists ads. Results and error codes go back through sendResult and sendError with the caller's
 * callbackID. The "load" action must come first for events to flow. It binds the webview,
 * registers this object as an AppObserver, and registers a local broadcast receiver. After that,
 * app and ad changes reach the page as onAppsChange, onAppChange and onAdsChange events. destroy
 * undoes that binding and those registrations.
 */
package com.lorretec.easymi.was.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.AppFileProxy;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.adviertisement.AdModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WorkspacePlugin extends Plugin implements AppObserver {
    /**
     * Set by the "load" action and cleared by destroy. Every event method checks it for null
     * first, so events before load or after destroy are dropped.
     */
    WasWebview bindWasWebview;

    LocalBroadcastManager localBroadcastManager;

    BroadcastReceiver receiver;

    public WorkspacePlugin() {
        super();
        name="workspace";
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The observer is removed only when a receiver is registered, which is the same condition
        // under which load added it. Setting receiver to null lets a later load register the
        // observer again.
        if(localBroadcastManager!=null&&receiver!=null){
            localBroadcastManager.unregisterReceiver(receiver);
            AppModule.getInstance().removeAppObserver(this);
            receiver=null;
        }
        bindWasWebview=null;
    }

    @Override
    public void notifyAppsChange() {
        if(bindWasWebview!=null){
            bindWasWebview.fireEvent("onAppsChange", null);
        }
    }

    @Override
    public void notifyAppChange(String appID) {
        if(bindWasWebview!=null){
            // The app is looked up again by its ID. An ID with no app fires no event.
            App app= AppModule.getInstance().getApp(appID);
            if(app!=null){
                Map<String,Object> jsAppObj=convertAppToJsObject(app);
                // fireEvent here takes string values, so the app map is flattened through
                // convertParams.
                Map<String, String> jsApp= convertParams(jsAppObj);
                bindWasWebview.fireEvent("onAppChange", jsApp);
            }
        }
    }

    @Override
    public void doMethod(String funcname, String action, final Map<String, String> params, final String callbackID,final WasWebview webview) {
        // Unknown actions fall through every branch and send nothing back.
        if(action.equals("load")){
            this.bindWasWebview=webview;
            // A null receiver means this object is not yet an observer. Repeated loads therefore
            // add it only once.
            if(receiver==null){
                AppModule.getInstance().addAppObserver(this);
            }
            Context context=webview.getWasEngine().getActivityContext();
            // A repeated load drops the previous receiver before creating a new one, so only one
            // receiver is ever registered.
            if(localBroadcastManager!=null&&receiver!=null){
                localBroadcastManager.unregisterReceiver(receiver);
            }
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            IntentFilter filter = new IntentFilter();
            filter.addAction("kk.favapp.change");
            filter.addAction("kk.send_workspace_ad_download_over");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    if(bindWasWebview !=null){
                        if(intent.getAction().equals("kk.favapp.change")){
                            bindWasWebview.fireEvent("onAppsChange",null);
                        }else if(intent.getAction().equals("kk.send_workspace_ad_download_over")){
                            bindWasWebview.fireEvent("onAdsChange",null);
                        }
                    }
                }
            };
            localBroadcastManager.registerReceiver(receiver, filter);
        }else if(action.equals("getUserFavoriteApps")){
            // The favorites for the WORKSPACE place are loaded. The entry whose appCode is
            // "kk_workbench" is then taken out, so it is not shown on the workspace.
            ArrayList<App> favList= AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
            //隐藏此功能,不在工作台展示
            int selfIndex = -1;
            String appCode = "kk_workbench";
            // The loop skips null entries and stops at the first match. Only one "kk_workbench"
            // entry is removed.
            for(int i=0; i<favList.size(); i++){
                App app = favList.get(i);
                if(null != app) {
                    if (app.getAppCode().equals(appCode)) {
                        selfIndex = i;
                        break;
                    }
                }
            }
            if(selfIndex != -1){ //需要移除
                favList.remove(selfIndex);
            }
            PluginResult rs=new PluginResult();
            // The list is sent under the key "data" as an array of app objects, or as an empty
            // array when the list is empty.
            Object[] jsObjs=convertAppListToJsObjects(favList);
            rs.addPrarm("data", jsObjs);

            sendResult(callbackID, rs,webview);
        }else if(action.equals("downloadApp")){
            final String targetID=params.get("appID");
            // Error -1 means the ID is missing or unknown. Error -2 means the app status is NORMAL
            // or DOWNLOADED_NOT_INSTALL, so the download was finished before.
            if(targetID==null){
                //APP不存在
                sendError(callbackID, -1, "App not exist", webview);
            }else{
                App app= AppModule.getInstance().getApp(targetID);
                if(app==null){
                    //APP不存在
                    sendError(callbackID, -1, "App not exist", webview);
                }else{
                    //上次有些app已经下载完成,不能再次下载
                    if(app.getAppStatus()==App.AppStatus.NORMAL
                            ||app.getAppStatus()==App.AppStatus.DOWNLOADED_NOT_INSTALL){
                        //-2:应用已经下载过
                        sendError(callbackID, -2, "App has finished download before", webview);
                    }else{
                        // The version is turned into a string by concatenation; for example,
                        // version 3 becomes "3".
                        String appVersion = app.getVersion() + "";
                        int appType = app.getType();
                        webview.aidlManager.startDownloadApp(targetID, appVersion, appType, new TransferCallBack() {

                            @Override
                            public void onStop(String flag) {
                            }

                            @Override
                            public void onProgress(String flag, int progress) {
                                // Each progress step sends retCode "0" and the progress as text,
                                // for example 42 becomes "42". It is sent with the extra true
                                // flag, unlike the final result in onFinish.
                                PluginResult r=new PluginResult();
                                r.addParam("retCode", "0");
                                r.addParam("progress", progress+"");
                                sendResult(callbackID, r,webview,true);
                            }

                            @Override
                            public void onPause(String flag) {
                            }

                            @Override
                            public void onFinish(String flag, String path) {
                                //返回应用路径
                                Log.debug("Plugin", "onFinish");
                                // The final result reports progress "100" and the downloaded
                                // file's path.
                                PluginResult r=new PluginResult();
                                r.addParam("retCode", "0");
                                r.addParam("progress", "100");
                                r.addParam("path", path);
                                sendResult(callbackID, r,webview);
                            }

                            @Override
                            public void onFailed(String flag, int cid, String msg) {
                                Log.debug("Plugin", "onFailed");
                                PluginResult r=new PluginResult();
                                r.addParam("retCode", cid+"");
                                // The error code sent to JS is the cid that the download callback
                                // gave.
                                sendError(callbackID, cid, msg, webview);
                            }
                        });
                    }
                }
            }
        }else if(action.equals("launchApp")){
            String targetAppId=params.get("appID");
            if(targetAppId==null){
                //-1:应用不存在
                sendError(callbackID, -1, "App not exist", webview);
            }else{
                App app= AppModule.getInstance().getApp(targetAppId);
                if(app==null){
                    //-1:应用不存在
                    sendError(callbackID, -1, "App not exist", webview);
                }else{
                    // DOWNLOADING and NOT_INSTALL give -2 (not downloaded). DOWNLOADED_NOT_INSTALL
                    // gives -3 (not installed). Any other status, such as NORMAL or NEW_VERSION,
                    // starts the app.
                    if(app.getAppStatus()==App.AppStatus.DOWNLOADING ||app.getAppStatus()==App.AppStatus.NOT_INSTALL
                            ||app.getAppStatus()==App.AppStatus.NOT_INSTALL){
                        //-2:应用未下载
                        sendError(callbackID, -2, "", webview);
                    }else if(app.getAppStatus()==App.AppStatus.DOWNLOADED_NOT_INSTALL){
                        //-3:应用未安装
                        sendError(callbackID, -3, "", webview);
                    }else{
                        // A successful launch sends no result to the callback.
                        AppModule.getInstance().startApp(app);
                    }
                }
            }
        }else if(action.equals("installApp")){
            String targetAppId=params.get("appID");
            App app= AppModule.getInstance().getApp(targetAppId);
            if(app==null){
                //-1:APP不存在
                sendError(callbackID, -1, "App not exist", webview);
            }else{
                // Only NORMAL is refused, with -2. Every other status goes on to the install, and
                // that path sends no result either.
                if(app.getAppStatus()==App.AppStatus.NORMAL){
                    //-2:应用已经安装过,不需要再次安装
                    sendError(callbackID, -2, "App has installed before", webview);
                }else{
                    AppModule.getInstance().installNativeApp(app);
                }
            }
        }else if(action.equals("getAds")){
            // The ads are read from AdModule's stored list and sent under "data".
            ArrayList<AdInfo> adList= AdModule.getInstance().getAdinfoFromDao();
            Object[] objs=convertAdInfoToJsObjects(adList);
            PluginResult rs=new PluginResult();
            rs.addPrarm("data", objs);
            sendResult(callbackID, rs,webview);
        }
    }

    private Object[] convertAdInfoToJsObjects(ArrayList<AdInfo> adList) {
        // A null or empty list gives an empty array rather than null, so JS always gets [].
        Object[] jsObjs=new Object[0];
        if(adList!=null&&adList.size()!=0){
            jsObjs=new Object[adList.size()];
            for(int i=0;i<adList.size();i++){
                AdInfo info=adList.get(i);
                jsObjs[i]=convertAdInfoToJsObject(info);
            }
        }
        return jsObjs;
    }

    private Map<String, Object> convertAdInfoToJsObject(AdInfo info) {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("adID", info.getId());
        // The ad picture's saved path is turned into a proxy URL the WebView can load.
        map.put("picUrl", AppFileProxy.generateWorkspaceADProxyUrl(info.getPicSavePath()));
        map.put("linkUrl", info.getLinkUrl());
        return map;
    }

    /**
     * Converts the apps in list order, one map per app. A null or empty list gives an empty array.
     */
    private Object[] convertAppListToJsObjects(ArrayList<App> favList) {
        Object[] jsObjs=new Object[0];
        if(favList!=null&&favList.size()!=0){
            jsObjs=new Object[favList.size()];
            for(int i=0;i<favList.size();i++){
                App app=favList.get(i);
                jsObjs[i]=convertAppToJsObject(app);
            }
        }
        return jsObjs;
    }

    /**
     * 转换app为javascript对象
     * @param app
     * @return
     */
    private Map<String, Object> convertAppToJsObject(App app) {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("appID", app.getAppId());
        map.put("appCode", app.getAppCode());
        map.put("name", app.getAppName());
        map.put("type", app.getType());
        // The status is sent as the numeric code from convertJsState, not as the enum name.
        map.put("status", convertJsState(app.getAppStatus()));
        map.put("badge", app.getBadge());

        String fileName=app.getIconPath();
        // The icon path is turned into a proxy URL, as the ad pictures are.
        map.put("iconUrl", AppFileProxy.generateAppIconProxyUrl(fileName));
        map.put("isForce", app.isForceFavorite());
        map.put("priority", app.getPriority());
        map.put("category", app.getCategoryID());
        return map;
    }

    /**
     * 转换App状态到JS层保持一致
     * @param status 应用状态
     * @return 转换结果
     */
    private int convertJsState(App.AppStatus status) {
        // Any status not listed in the switch, such as DOWNLOADING, keeps the default 1, the same
        // code as NOT_INSTALL.
        int jsAppState=1;
        switch (status) {
            case NOT_INSTALL:
                jsAppState=1;
                break;
            case NORMAL:
                jsAppState=2;
                break;
            case NEW_VERSION:
                jsAppState=3;
                break;
            case DOWNLOADED_NOT_INSTALL:
                jsAppState=4;
                break;
        }
        return jsAppState;
    }

    /**
     * Flattens each value to a string for fireEvent. For example, type 2 becomes "2", isForce true
     * becomes "true" and a null value becomes the text "null". Unlike PluginResult, strings are
     * not quoted here.
     */
    private Map<String,String> convertParams(Map<String,Object> srcMap) {
        Map<String,String> params=new HashMap<String,String>();
        Set<String> srcMapSet=srcMap.keySet();
        for (String srcMapKey : srcMapSet) {
            Object valueObj=srcMap.get(srcMapKey);
            String valueStr="";
            if(valueObj instanceof Integer){
                valueStr=String.valueOf((Integer)valueObj);
            }else if(valueObj instanceof Double){
                valueStr=String.valueOf((Double)valueObj);
            }else if(valueObj instanceof Float){
                valueStr=String.valueOf((Float)valueObj);
            }else if(valueObj instanceof Long){
                valueStr=String.valueOf((Long)valueObj);
            }else if(valueObj instanceof String){
                valueStr=(String)valueObj;
            } else if(valueObj instanceof Boolean){
                valueStr=String.valueOf((Boolean)valueObj);
            } else{
                if(valueObj==null){
                    valueStr="null";
                }else{
                    valueStr=valueObj.toString();
                }
            }
            params.put(srcMapKey, valueStr);
        }
        return params;
    }

}
