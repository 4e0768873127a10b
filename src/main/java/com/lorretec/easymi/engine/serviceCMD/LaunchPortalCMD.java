/*
 * Command that carries no data and, when executed, starts a fixed launcher activity in another
 * app.
 */
package com.lorretec.easymi.engine.serviceCMD;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * description: 拉起门户
 */
public class LaunchPortalCMD extends ServiceCMD{

    @Override
    public void execute(Context context){
        Intent intent_main = new Intent();
        intent_main.setAction(Intent.ACTION_MAIN);
        intent_main.addCategory(Intent.CATEGORY_LAUNCHER);
        intent_main.setComponent(new ComponentName("com.lorretec.eweixin","com.lorretec.eweixin.commonUI.EntranceActivity"));  // 启动的组件
        // NEW_TASK is required because the start comes from the application context rather than an
        // activity. REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
        // one.
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);  // 设置启动的模式
        context.getApplicationContext().startActivity(intent_main);

    }

    @Override
    public void parse(Map<String,Object> cmdData){

    }

    @Override
    public Map<String,Object> encode2data(){
        // buildCMDString replaces this null with an empty map before adding the type code.
        return null;
    }

    @Override
    public int getCommandType() {
        return ServiceCMDManager.CMD_TYPE_LAUNCHPORTAL;
    }
}
