/*
 * Holds the per-WebView runtime state: the app ID, the user, the app runtime info, the screen
 * orientation and a map of named parameters. WasWebviewClient reads the user and app fields to
 * build the page's Was globals, and uses the map for keys such as __onCreateEventData, __kkReady
 * and __SSOTokenReady.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.pm.ActivityInfo;

import com.lorretec.common.config.Config;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.was.app.AppRuntimeInfo;

import java.util.HashMap;

/**
 * <p>Description : 用于保存web运行时的相关上下文<P>
 */
public class WasWebviewContext {

    private String appID;
    private User user;
    /**
     * Named parameters of any type; getParam returns null both for a missing name and for a stored
     * null.
     */
    private HashMap<String,Object> map;
    private AppRuntimeInfo runtime;
    //当前 WasWebview 的应用方向
    private int screenOrientation = Config.getInstance().
            getMoudle("Engine").getIntItem("WasViewDefaultOrient",ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    /**
     * user may be null; the user getters then return 0 or null instead of throwing.
     */
    public WasWebviewContext(User user,String appID,AppRuntimeInfo runtime){
        this.appID=appID;
        this.user=user;
        map=new HashMap<>();
        this.runtime=runtime;
    }

    public String getAppID() {
        return appID;
    }

    public int getUserID(){
        return user==null?0:user.getUserId();
    }

    public String getUserName(){
        return user==null?null:user.getUserName();
    }

    public String getUserNName(){
        return user==null?null:user.getUserRealName();
    }

    public AppRuntimeInfo getRuntime() {
        return runtime;
    }

    public void setRuntime(AppRuntimeInfo runtime) {
        this.runtime = runtime;
    }

    public void setParam(String name,Object value){
        map.put(name,value);
    }

    public Object getParam(String name){
        return map.get(name);
    }

    public Object removeParam(String name){
        return map.remove(name);
    }

    /**
     * Starts from the Engine module's WasViewDefaultOrient config value, falling back to portrait,
     * until setScreenOrientation replaces it.
     */
    public int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * 设置应用方向
     * @param screenOrientation ActivityInfo.SCREEN_ORIENTATION_*
     */
    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }
}
