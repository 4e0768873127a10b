/*
 * Reads robot settings as JSON from global config for two robot types, downloads each robot's
 * icon, and opens the robot's page in the web runtime. Every query re-reads and re-parses the
 * config string, so results follow the current global config. A parse failure yields an empty map,
 * which callers turn into "" or false. downloadRobotIcon gathers icon URLs on the calling thread
 * and then fetches them on a background thread. It records each fetched URL in user config so that
 * an unchanged URL is not fetched again. startRobot combines getRobotAppId and getRobotClientUrl.
 */
package com.lorretec.eweixin.portal.robot;

import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RobotModule {
    private static final String TAG = "RobotModule";
    /**
     * Created eagerly when the class loads, so the null check in getInstance finds it already set.
     */
    private static RobotModule instance = new RobotModule();
    private RobotModule(){
    }
    public static RobotModule getInstance(){
        if(instance==null)
            instance = new RobotModule();
        return instance;
    }
    public enum RobotType{
        KROBOT,HENGDA;
    }

    /**
     * Each type has its own global config key; a type matched by neither branch gets "".
     */
    private String getConfigJson(RobotType type){
        String json = "";
        if (type == RobotType.KROBOT){
            json = ConfigManager.getInstance().getGlobalConfig("kk_config_robot_config");
        }else if (type == RobotType.HENGDA){
            json = ConfigManager.getInstance().getGlobalConfig("kk_config_mobile_ai");
        }
        return json;
    }

    /**
     * 下载机器人图标
     * */
    public void downloadRobotIcon(){
        final Map<RobotType,String> map = new HashMap<>();
        map.put(RobotType.KROBOT,getRobotIconUrl(RobotType.KROBOT));
        map.put(RobotType.HENGDA,getRobotIconUrl(RobotType.HENGDA));
        Log.debug(TAG, "downloadRobotIcon : url = " + map.toString());
        new Thread(){
            @Override
            public void run() {
                try {
                    Set<RobotType> keys = map.keySet();
                    for (RobotType type : keys) {
                        String iconUrl = map.get(type);
                        // The last successfully downloaded URL is kept under the type name plus
                        // "url", e.g. "KROBOTurl"; comparing against it skips icons that are
                        // already on disk.
                        String lastIconUrl = ConfigManager.getInstance().getUserConfig(type+"url","");
                        if(!TextUtils.isEmpty(iconUrl) && !iconUrl.equals(lastIconUrl)){
                            int retCode;
                            String savePath = getRobotIconSavePath(type);
                            if(isHttpURL(iconUrl)){
                                retCode = TransferPrivateHelper.downloadWebRes(iconUrl, savePath);
                            } else{
                                String appID = AppModule.getInstance().getPlatformInnerAppID();
                                retCode = TransferManager.getInstance().downloadAppRes(appID, iconUrl, savePath, true);
                            }
                            // Only a return code of 0 counts as success and leads to the broadcast
                            // and the stored URL. Any other code leaves the old URL in user
                            // config, so the icon is tried again on the next call; only -210 is
                            // logged.
                            if(retCode == 0){
                                //在这发送通知，表示下载成功
                                Log.error(TAG,"下载成功....");
                                EWeixinBroadcastSender.getInstance().sendRobotIconDownloadFinish(type);
                                ConfigManager.getInstance().setUserConfig(type+"url",iconUrl,false);
                            }else if(retCode == -210){
                                Log.error(TAG,"下载失败...."+retCode);
                            }
                        }else{
                            Log.debug(TAG, "url重复， iconUrl = " + iconUrl);
                        }
                    }
                }catch (Exception e){
                    // An exception ends the loop, so any type not yet handled waits for the next
                    // call.
                    Log.debug(TAG, "load robot icon error!", e);
                }
            }
        }.start();
    }

    private boolean isHttpURL(String url){
        return url.startsWith("http://") || url.startsWith("https://")  || url.startsWith("www");
    }

    /**
     * Creates the "robot/" folder under the root directory if needed. KROBOT, for example, always
     * saves to ROOTDIR + "robot/KROBOT_icon.png", so a new download lands on the same file as the
     * old icon.
     */
    public String getRobotIconSavePath(RobotType type){
        String path = Constants.ROOTDIR + "robot/";
        FileUtil.checkAndCreateDirs(path);
        return path +  type + "_icon.png";
    }

    /**
     * Returns an empty map instead of throwing when JSON parsing fails, so callers only ever see
     * missing keys.
     */
    private Map<String,Object> parseRobotConfigs(String robotConfigs){
        Log.debug(TAG,"parse >> "+robotConfigs );
        Map<String,Object> map;
        try {
            map= JSONParser.parse(robotConfigs);
        } catch (Exception e) {
            Log.error(TAG, "", e);
            map= new HashMap<>();
        }
        return map;
    }
    /**
     * 是否开启机器人
     * */
    public boolean isOpenRobot(RobotType type){
        boolean isOpen = false;
        String robotConfigs = getConfigJson(type);
        Map<String,Object> map = parseRobotConfigs(robotConfigs);
        // KROBOT is open only if its config has an "open" entry, which is cast to boolean; a
        // missing key leaves it closed.
        if(type == RobotType.KROBOT){ //检测是否开启
            if(map.containsKey("open")){
                isOpen = (boolean) map.get("open");
            }
        }else if(type == RobotType.HENGDA){
            // HENGDA has no switch: it counts as open whenever its config string is non-empty and
            // contains a "clientUrl".
            if(!TextUtils.isEmpty(robotConfigs) && map.containsKey("clientUrl")){
                isOpen = true;
            }
        }
        return isOpen;
    }

    /**
     * 得到机器人界面url 地址
     * */
    private String getRobotClientUrl(RobotType type){
        String robotConfigs = getConfigJson(type);
        Map<String,Object> map = parseRobotConfigs(robotConfigs);
        // A missing key gives "", which startRobot passes on as the URL to load.
        if(!map.containsKey("clientUrl")){
            return "";
        }
        return (String) map.get("clientUrl");
    }
    /**
     * 得到图标地址
     * */
    private String getRobotIconUrl(RobotType type){
        String robotConfigs = getConfigJson(type);
        Map<String,Object> map = parseRobotConfigs(robotConfigs);
        if(!map.containsKey("iconUrl")){
            return "";
        }
        return (String) map.get("iconUrl");
    }

    /**
     * 得到appId
     * */
    private String getRobotAppId(RobotType type){
        // Starts from the default app ID. Only KROBOT switches to the ID of the app with code
        // "KK-KRobot", and only when that app is found; HENGDA always uses the default.
        String appID = AppModule.getInstance().getDefaultAppID();
        App robotApp = AppModule.getInstance().getAppByCode("KK-KRobot");
        if(robotApp != null){
            if(type == RobotType.KROBOT){
                appID = robotApp.getAppId();
            }
        }
        return appID;
    }

    /**
     * 启动机器人界面
     * */
    public void startRobot(RobotType type){
        // The URL is "" when the config has no "clientUrl".
        Was.getInstance().loadApp(getRobotAppId(type),getRobotClientUrl(type));
    }
}
