/*
 * Carries a broadcast command across a service Intent. The sender fills action and extraMap, and
 * encode2data turns them into a map. On the receiving side, parse rebuilds an Intent from that map
 * and execute broadcasts it.
 */
package com.lorretec.easymi.engine.serviceCMD;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BroadCastCMD extends ServiceCMD {

    private static final String TAG = "ServiceCMD";
    /**
     * These fields are read only by encode2data; parse does not fill them and builds intent
     * instead.
     */
    public String action;
    public Map<String,Object> extraMap;

    private Intent intent;

    @Override
    public void execute(Context context) {
        // intent stays null if parse was never called or failed, and then nothing is broadcast.
        if(intent!=null){
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void parse(Map<String,Object> cmdData) {
        try{
            Intent intent = new Intent();
            intent.setAction((String) cmdData.get("action"));
            Map<String,Object> extraMap = (Map<String, Object>) cmdData.get("extra");
            // A missing extra entry makes extraMap null and throws here; the catch logs it and
            // leaves intent null.
            Set<String> keys = extraMap.keySet();
            for(String key:keys){
                Object obj = extraMap.get(key);
                // Only String values become extras; values of any other type are dropped without
                // notice.
                if(obj instanceof String){
                    intent.putExtra(key,(String)obj);
                }
            }

            this.intent = intent;
            Log.e(TAG,"build intent:"+intent);
        }catch (Exception e){
            Log.e(TAG,"",e);
        }
    }

    @Override
    public Map<String,Object> encode2data() {
        Map<String,Object> jsonData = new HashMap<>();
        jsonData.put("action",this.action);
        jsonData.put("extra",this.extraMap);
        return jsonData;
    }

    @Override
    public int getCommandType() {
        return ServiceCMDManager.CMD_TYPE_BROADCAST;
    }
}
