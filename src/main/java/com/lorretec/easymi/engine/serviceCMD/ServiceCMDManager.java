/*
 * Serializes commands into one JSON string placed as an extra on an Intent aimed at EngineService.
 * Inside that service, execute parses the string back and runs the commands in array order. On the
 * way out, each command's map is tagged with its type code under __cmd_type. On the way in, that
 * code selects whether a BroadCastCMD or a LaunchPortalCMD is created, and then parse and execute
 * are called on it.
 */
package com.lorretec.easymi.engine.serviceCMD;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorretec.common.json.JSONParser;
import com.lorretec.easymi.engine.EngineService;

import java.util.HashMap;
import java.util.Map;

/**
 * description: Service 命令
 */
public class ServiceCMDManager {

    static final String TAG = "ServiceCMD";
    private static final String EXTRA_CMD = "_easymi_service_extra_cmd";
    private static final String JSON_KEY_CMD_TYPE="__cmd_type";

    /**
     * Type codes written into the JSON. Both directions must agree, and a new command type needs a
     * code here and a branch in execute.
     */
    static final int CMD_TYPE_BROADCAST=1;
    static final int CMD_TYPE_LAUNCHPORTAL=2;
    private static ServiceCMDManager instance = new ServiceCMDManager();

    private ServiceCMDManager(){

    }

    public static ServiceCMDManager getInstance(){
        return instance;
    }

    /**
     * 构建命令
     * @param cmds
     * @return
     */
    public Intent buildCMDString(Context context,ServiceCMD[] cmds){
        Intent intent = new Intent(context, EngineService.class);

        Object [] allCmdData = new Object[cmds.length];
        for(int i=0;i<cmds.length;i++){
            Map<String,Object> cmdData = cmds[i].encode2data();
            if(cmdData==null){
                cmdData=new HashMap<>();
            }

            // Overwrites any __cmd_type entry a command's own data might contain.
            cmdData.put(JSON_KEY_CMD_TYPE, cmds[i].getCommandType());

            allCmdData[i] = cmdData;
        }

        Map<String,Object> jsonData = new HashMap<>();
        jsonData.put("commands",allCmdData);

        String cmdStr = JSONParser.toJSONString(jsonData);
        Log.i(TAG,"cmdStr:"+cmdStr);

        intent.putExtra(EXTRA_CMD,cmdStr);
        return intent;
    }

    /**
     *  service 中调用执行 命令
     * @param intent
     */
    public void execute(Intent intent,Context context){
        if(intent!=null){
            String cmdStr = intent.getStringExtra(EXTRA_CMD);
            if(cmdStr!=null){
                Log.i(TAG,"cmdStr:"+cmdStr);

                try {
                    // One try block covers the whole loop, so a malformed entry or an exception
                    // from any parse or execute stops all later commands.
                    Map<String,Object> jsonData = (Map<String, Object>) JSONParser.parse(cmdStr);
                    Object[] jsonCmdData = (Object[]) jsonData.get("commands");
                    for(Object data:jsonCmdData){
                        Map<String,Object> cmdData = (Map<String, Object>) data;
                        // A missing type entry throws while unboxing and ends the loop through the
                        // catch; an unknown code leaves cmd null and that entry is skipped.
                        int cmdType = ((Integer) cmdData.get(JSON_KEY_CMD_TYPE)).intValue();
                        ServiceCMD cmd=null;
                        if(cmdType==CMD_TYPE_BROADCAST){  //BroadCastCMD
                            cmd = new BroadCastCMD();
                        }else if(cmdType == CMD_TYPE_LAUNCHPORTAL){
                            cmd = new LaunchPortalCMD();

                        }

                        if(cmd!=null){
                            cmd.parse(cmdData);
                            cmd.execute(context);
                        }
                    }
                }catch (Exception e){
                    Log.e(TAG,"",e);
                }
            }
        }

    }
}
