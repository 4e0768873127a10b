/*
 * Process-wide singleton that holds the active main-screen controller and maps UI style codes to
 * main activity class names. init must be called first, because it stores the context used to
 * start activities and fills the style map. loadUIStyle starts the activity mapped to a code,
 * falling back to "default" for unknown codes.
 */
package com.lorretec.eweixin.portalUI.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lorretec.common.log.Log;

import java.util.HashMap;
import java.util.Map;

public class MainUIManager {
    public static final String TAG = "MainUIManager";
    private static MainUIManager instance = new MainUIManager();
    private MainUIManager(){}
    public static MainUIManager getInstance(){
        return instance;
    }

    /**
     * Set by IndexActivity when it is created.
     */
    IActivityController controller;
    public IActivityController getController() {
        return controller;
    }

    public void setController(IActivityController controller) {
        this.controller = controller;
    }

    Context context;
    Map<String,String> styleClassMap = new HashMap<>();
    /**
     * Registers two styles: "default" and "style1".
     */
    public void init(Context context){
        this.context = context;

        //注册kk主界面
        styleClassMap.put("default","com.lorretec.eweixin.portalUI.main.KKMainActivity");
        styleClassMap.put("style1","com.lorretec.eweixin.portalUI.main.OtherKKMainActivity");
    }

    public void destory(){
        styleClassMap.clear();
    }

    //加载默认的UI风格
    public void loadDefault(){
        loadUIStyle("default");
    }

    //加载指定的UI风格
    public void loadUIStyle(String styleCode){
        //如果配置中没有这个样式，就加载默认的样式
        if(!styleClassMap.containsKey(styleCode)){
            loadDefault();
            return;
        }

        try {
            Intent intent = new Intent();
            String className = styleClassMap.get(styleCode);
            // The class is resolved inside this app's package; any launch failure is caught and
            // logged.
            ComponentName component = new ComponentName(context.getPackageName(), className);
            intent.setComponent(component);
            context.startActivity(intent);
        }catch(Throwable e){
            Log.error(TAG,"启动styleCode "+styleCode,e);
        }
    }
}
