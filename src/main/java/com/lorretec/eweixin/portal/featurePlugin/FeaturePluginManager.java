/*
 * Keeps each feature plugin's on/off state in line between the local store (FeaturePluginDAO) and
 * the user's server config, and applies the chat side effects of each switch. init must run first:
 * it stores the Context used for icons and session text, and it registers a receiver whose
 * broadcast starts syncAllFeaturePlugin on a background thread. turnFeaturePlugin writes the
 * server config first and changes local state only when that call returns 0. Both the sync path
 * and the switch path call afterTurnStatus, which posts or removes the plugin's chat session, and
 * then send a broadcast.
 */
package com.lorretec.eweixin.portal.featurePlugin;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.email.EmailModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能插件管理类
 */
public class FeaturePluginManager {
    /**
     * Intent extra keys that the plugin screens launched below read.
     */
    public static final String EXTRA_PLUGIN_CODE = "plugin_code";
    public static final String EXTRA_COME_FROM_RECORD_LIST = "is_come_from_record_list";
    private static final String TAG = "FeaturePlugin";
    /**
     * Put in front of a plugin code to form its server config key; for example, code emailAssit
     * gives kk_config_feature_emailAssit. The stored value is "1" for on and "0" for off.
     */
    private static final String CONFIG_KEY_FEATUREPLUGIN_PREFIX = "kk_config_feature_";
    private static FeaturePluginManager instance = new FeaturePluginManager();
    private InnerBroadcastReceiver innerBroadcastReceiver = new InnerBroadcastReceiver();
    /**
     * Set by init and cleared by release; getPluginIcon and getPluginSessionMsg dereference it, so
     * they need init to have run.
     */
    private Context context;
    /**
     * Rounded icons keyed by plugin code, kept for the life of the singleton; unknown codes are
     * never stored.
     */
    private Map<String, Bitmap> iconCache = new HashMap<String, Bitmap>();

    private FeaturePluginManager(){
    }

    public static FeaturePluginManager getInstance(){
        return instance;
    }

    /**
     * Registers for the user config refresh action, so each successful refresh from the server
     * triggers a full sync.
     */
    public void init(Context context){
        this.context = context;
        IntentFilter intentFilter = new IntentFilter("cn.com.cyrotor.learning.easyMI.refreshUserConfigFromServerSucc");
        this.context.registerReceiver(innerBroadcastReceiver,intentFilter);
    }

    public void release(){
        // The null check turns a second release, or a release without init, into a no-op.
        if(context!=null){
            context.unregisterReceiver(innerBroadcastReceiver);
            context = null;
        }
    }

    /**
     * 收到应用配置更新通知后
     * [1]本地没有配置时，配置默认的功能插件开启状态
     * [2]sync:与云端同步插件开启状态
     */
    public class InnerBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // The sync starts its own thread, so onReceive returns at once.
            syncAllFeaturePlugin();
        }
    }

    /**
     * 获取指定插件Icon图片
     * @param pluginCode
     * @return
     */
    public Bitmap getPluginIcon(String pluginCode){
        Bitmap bitmap = null;
        // A cached icon is returned without checking whether the plugin still exists.
        if(iconCache.containsKey(pluginCode)){
            bitmap = iconCache.get(pluginCode);
        }else{
            FeaturePlugin plugin = getFeaturePlugin(pluginCode);
            if(plugin==null){
                // An unknown code returns null and leaves the cache unchanged.
                return null;
            }
            int resID = Res.getInstance().getDrawable(plugin.iconResName);
            // The decoded drawable is scaled to a fixed 263 by 263 pixels with filtering, so the
            // corner radius below applies to that size and not to the source image.
            bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),resID), 263, 263, true);
            // The corner radius is 90 dp turned into pixels for the current screen by
            // AndroidUtil.dip2px.
            bitmap = BitmapUtil.toRoundCorner(bitmap, AndroidUtil.dip2px(context, 90f));
            iconCache.put(pluginCode,bitmap);
        }

        return bitmap;
    }

    /**
     * 获取所有的功能插件
     * @return
     */
    public List<FeaturePlugin> getAllFeaturePlugin(){
        List<FeaturePlugin> list = FeaturePluginDAO.getAllFeaturePlugin();
        Map<String,Boolean> statusMap = FeaturePluginDAO.getAllFeaturePluginStatus();
        // Statuses come from one bulk map rather than a lookup per plugin; a plugin with no stored
        // status is reported as off.
        for(FeaturePlugin plugin :list){
            if(statusMap.containsKey(plugin.pluginCode)){
                plugin.isTurnOn = statusMap.get(plugin.pluginCode);
            }else{
                plugin.isTurnOn = false;
            }
        }
        return list;
    }

    /**
     * 获取指定功能插件
     * @param pluginCode
     * @return
     */
    public FeaturePlugin getFeaturePlugin(String pluginCode){
        FeaturePlugin plugin = FeaturePluginDAO.getFeaturePlugin(pluginCode);
        // Returns null for an unknown code; otherwise isTurnOn is filled from the stored status.
        if(plugin!=null){
            plugin.isTurnOn = FeaturePluginDAO.getFeaturePluginStatus(pluginCode);
        }
        return plugin;
    }

    //处理插件开关
    private void afterTurnStatus(FeaturePlugin plugin,boolean isTurnOn){
        // Turning on posts the plugin's intro text from getPluginSessionMsg as a chat message
        // stamped with the current time. Turning off deletes the plugin's local chat session, and
        // for emailAssit it first clears all stored email data.
        if(isTurnOn){
            String content = getPluginSessionMsg(plugin.pluginCode);
            ChatModule.getInstance().sendFeaturePluginMsg(plugin.pluginCode,plugin.displayName,content,0,System.currentTimeMillis());
        }else{
            if(plugin.pluginCode.equals("emailAssit")){
                EmailModule.getInstance().clearAllData();
            }
            String sessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.FeaturePlugin,plugin.pluginCode);
            ChatModule.getInstance().deleteChatSession(sessionId, 0);
        }
    }

    /**
     * 同步所有功能插件状态
     */
    public void syncAllFeaturePlugin(){
        Log.info(TAG,"syncAllFeaturePlugin()");
       // The loop runs off the caller's thread, so callers learn that it has finished only through
       // the broadcast at the end.
       new Thread(){
           @Override
           public void run() {
               List<FeaturePlugin> list = FeaturePluginDAO.getAllFeaturePlugin();
               for(FeaturePlugin plugin : list){
                   //当不存在状态时，写入默认状态
                   if(!FeaturePluginDAO.isFeaturePluginStatusInited(plugin.pluginCode)){
                       //获取默认状态
                       boolean isTurnOnDefault = FeaturePluginDAO.getDefaultPluginStatus(plugin.pluginCode);
                       //写入默认状态
                       FeaturePluginDAO.turnFeaturePlugin(plugin.pluginCode,isTurnOnDefault);
                       //处理插件开关
                       afterTurnStatus(plugin,isTurnOnDefault);
                   }
                   //与服务器配置同步状态
                   String value = ConfigManager.getInstance().getUserConfig(CONFIG_KEY_FEATUREPLUGIN_PREFIX+plugin.pluginCode);
                   // A missing server value leaves the local state as it is; otherwise "1" means
                   // on and any other string means off. Example: the server holds "0" while the
                   // local status is on, so the plugin is turned off and its chat session is
                   // deleted.
                   if (value != null) {
                       boolean isTurnOn_server = value.equals("1");
                       // Reread from the store because the first-run default written above may
                       // have just set it.
                       plugin.isTurnOn = FeaturePluginDAO.getFeaturePluginStatus(plugin.pluginCode);
                       Log.error("===", "pluginCode:"+plugin.pluginCode + ",isTurnOn:"+plugin.isTurnOn);
                       if (plugin.isTurnOn != isTurnOn_server) {
                           FeaturePluginDAO.turnFeaturePlugin(plugin.pluginCode, isTurnOn_server);
                           afterTurnStatus(plugin, isTurnOn_server);
                       }
                   }
               }
               // Sent after every plugin has been processed, even when nothing changed.
               BroadcastSender.getInstance().sendSyncFeaturePluginEndBC();
               Log.info(TAG, "syncAllFeaturePlugin--->end...");
           }
       }.start();
    }

    /**
     * 指定插件开关
     * @param pluginCode
     * @param isTurnOn
     * @return
     */
    public int turnFeaturePlugin(String pluginCode,boolean isTurnOn){
        // The server write comes first. Any nonzero code is returned to the caller untouched and
        // leaves the local status, chat session and broadcast unchanged.
        int retCode = ConfigManager.getInstance().setUserConfig(CONFIG_KEY_FEATUREPLUGIN_PREFIX+pluginCode,isTurnOn?"1":"0",true);
        if(retCode==0){
            //设置服务器配置成功
            FeaturePluginDAO.turnFeaturePlugin(pluginCode, isTurnOn);
            // Reloads the plugin from the store so afterTurnStatus gets its code and display name.
            afterTurnStatus(getFeaturePlugin(pluginCode), isTurnOn);
            BroadcastSender.getInstance().sendFeaturePluginChangeBC(pluginCode);
        }
        return retCode;
    }

    /**
     * 打开插件配置界面
     * @param currActivity
     * @param plugin
     */
    public void startFeaturePluginConfigView(Activity currActivity,FeaturePlugin plugin){
        // Same as the three-argument form with isComeFromRecordList set to false.
        startFeaturePluginConfigView(currActivity,plugin,false);
    }

    /**
     * 打开插件配置界面
     * @param currActivity
     * @param plugin
     * @param isComeFromRecordList 入口是否消息记录列表进入
     */
    public void startFeaturePluginConfigView(Activity currActivity,FeaturePlugin plugin,boolean isComeFromRecordList){
        try {
            // The Activity class is looked up by the name stored on the plugin. A missing class or
            // a failed start is only logged, so no screen opens.
            Class clazz = Class.forName(plugin.configActivity);
            Intent intent = new Intent(currActivity, clazz);
            intent.putExtra(EXTRA_PLUGIN_CODE, plugin.pluginCode);
            intent.putExtra(EXTRA_COME_FROM_RECORD_LIST, isComeFromRecordList);
            currActivity.startActivity(intent);
        }catch(Exception e){
            Log.error("","",e);
        }
    }

    /**
     * 打开插件聊天界面
     * @param currActivity
     * @param plugin
     */
    public void startFeaturePluginMainView(Activity currActivity,FeaturePlugin plugin){
        try {
            // Uses the same reflective lookup as the config screen, but passes only the plugin
            // code.
            Class clazz = Class.forName(plugin.mainActivity);
            Intent intent = new Intent(currActivity, clazz);
            intent.putExtra(EXTRA_PLUGIN_CODE, plugin.pluginCode);
            currActivity.startActivity(intent);
        }catch(Exception e){
            Log.error("","",e);
        }
    }

    /**
     * 获取插件Session 内容
     * @param pluginCode
     * @return
     */
    public String getPluginSessionMsg(String pluginCode){
        String sessionMsg = "";
        // Only the email assistant has intro text, which begins with the app name resource; every
        // other code gets an empty string.
        if(pluginCode.equals("emailAssit")){
            sessionMsg = context.getResources().getString(R.string.m00_app_name)+"为您提供邮件助手服务，您的邮箱一有来信，我就会立刻通知您。查看、回复、转发、新建，一站式搞定！";
        }
        return sessionMsg;
    }

}
