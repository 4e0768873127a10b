package com.lorretec.eweixin.commonUI.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类提供基于回调ID的异步回调机制，回调方调用注册接口来注册一个回调，并获得回调的ID号，
 * 注册方只需要把生成的回调ID号传递给回调方，回调方再通过回调ID号获取到之前注册回调
 */
public class CallbackCenter {
    /**
     * Maps each callback ID to its registered object. Entries stay until unregister is called with
     * the same ID.
     */
    private Map<String,Object> callbackMap;
    private static CallbackCenter instance = new CallbackCenter();
    private CallbackCenter(){
        callbackMap = new HashMap<String, Object>();
    }

    public static CallbackCenter getInstance(){
        return instance;
    }

    private long lastCallbackID;

    /**
     * The ID is the current time in milliseconds as a decimal string, moved past the previous ID
     * when needed so that each generated ID is distinct.
     */
    public synchronized String genCallbackID(){
      long id = Math.max(System.currentTimeMillis(), lastCallbackID + 1);
      lastCallbackID = id;
      return String.valueOf(id);
    }

    /**
     * 注册一个回调，并生成回调ID
     * @param callbackID 为null时生成一个新的ID
     * @param callback 回调对象
     * @return 回调ID值
     */
    public String register(String callbackID,Object callback){
        // A caller-supplied ID that is already registered has its previous callback replaced.
        if(null == callbackID) callbackID = genCallbackID();
        callbackMap.put(callbackID,callback);
        return callbackID;
    }

    public Object getCallback(String callbackID){
        // Returns null when the ID is unknown or has been unregistered.
        return callbackMap.get(callbackID);
    }

    public void unregister(String callbackID){
        if(null != callbackID) {
            callbackMap.remove(callbackID);
        }
    }
}
