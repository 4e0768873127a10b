/*
 * Starts plugin screens and sends their results back to the callbacks that were waiting for them,
 * using broadcasts. One lazily created instance is shared. init must run first, because it stores
 * the application context and registers a receiver. That receiver listens for the
 * "plugin_callback_result" action and for each action name in supportPluginViewList. Callbacks
 * wait in a single map, keyed either by request code as a string or by action name. Each callback
 * is removed when its result arrives, so it fires at most once. release unregisters the receiver.
 */
package com.lorretec.easymi.was.plugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 插件View执行器<br>
 * 负责启动插件界面,并通过广播把结果分发给对应的回调
 */
public class PluginViewExecutor {
    /**
     * Created on the first getInstance call. The check and the assignment are not synchronized.
     */
    private static PluginViewExecutor instance;
    Context context;
    Context activityContext;

    BroadcastReceiver receiver;

    /**
     * Holds both kinds of key: request codes such as "5" and action names such as "kk.wps".
     * Registering again under the same key replaces the earlier callback.
     */
    Map<String,PluginViewCallback> resultCallbackMap=new HashMap<String, PluginViewCallback>();
    /**
     * The order of this list sets both the receiver's filter and the match order in onReceive, so
     * an action added here is registered and dispatched automatically.
     */
    List<String> supportPluginViewList=new ArrayList<String>();

    private PluginViewExecutor() {
        supportPluginViewList.add("kk.send_multi_pics");
        supportPluginViewList.add("kk.sharetowx");
        supportPluginViewList.add("kk.wxpay");
        supportPluginViewList.add("kk.wps");
        supportPluginViewList.add("kk.signature");
        supportPluginViewList.add("kk.mapdetail.navigation");//地图导航
        supportPluginViewList.add("kk.cooperative.group");
    }

    public static PluginViewExecutor getInstance() {
        if(instance==null){
            instance=new PluginViewExecutor();
        }
        return instance;
    }

    public void init(Context context){
        this.context=context;
        receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action=intent.getAction();
                // The bridge path expects requestCode, resultCode and data extras. A missing code
                // defaults to 0, which then looks up the key "0".
                if (action.equals("plugin_callback_result")) {
                    int requestCode=intent.getIntExtra("requestCode", 0);
                    int resultCode=intent.getIntExtra("resultCode", 0);
                    Intent data=intent.getParcelableExtra("data");
                    PluginViewCallback cb=resultCallbackMap.remove(requestCode+"");
                    if(cb!=null){
                        cb.onActivityResult(requestCode, resultCode, data);
                    }
                }else{
                    // For an action-based result, the callback receives 0 for both codes and the
                    // broadcast intent itself as its data.
                    for (String viewAction : supportPluginViewList) {
                        if(action.equals(viewAction)){
                            PluginViewCallback cb=resultCallbackMap.remove(viewAction);
                            if(cb!=null){
                                cb.onActivityResult(0, 0, intent);
                            }
                            break;
                        }
                    }
                }
            }
        };
        IntentFilter filter=new IntentFilter();
        for (String viewAction : supportPluginViewList) {
            filter.addAction(viewAction);
        }
        filter.addAction("plugin_callback_result");
        // From Android 13 (TIRAMISU) on, an export flag must be given when registering.
        // NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void setActivityContext(Activity context) {
        this.activityContext=context;
    }

    public void release(){
        // Expects init to have registered the receiver. Afterwards context is null until init runs
        // again.
        context.unregisterReceiver(receiver);
        context=null;
    }

    /**
     * 启动一个Plugin的视图<br>
     *     该方法启动的Activity,都必须有返回结果:比如取消,成功执行完毕.<br>
     *     主要是利用Activity.onActivityResult(requestCode, resultCode, data)方法<br>
     * @param requestCode
     * @param targetIntent
     * @param cb
     */
    public void startPluginView(int requestCode, Intent targetIntent, PluginViewCallback cb){
        Context context;
        // An Activity context is preferred when one is set. Otherwise the stored application
        // context is used to start the activity.
        if(activityContext==null){
            context=this.context;
        }else{
            context=activityContext;
        }
        // PluginBridgeActivity receives the real target intent and the request code as extras. It
        // reports back through a "plugin_callback_result" broadcast, which onReceive matches to
        // this request code.
        Intent intent=new Intent(context, PluginBridgeActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("targetIntent", targetIntent);
        context.startActivity(intent);
        // The callback is stored after startActivity returns, which is before any result broadcast
        // can reach the receiver.
        resultCallbackMap.put(requestCode+"", cb);
    }

    public void startPluginViewWaitingForBroadCast(String action,Intent intent,PluginViewCallback cb){
        // The callback is stored first, so a screen started here can answer with one of the
        // supported actions. With a null intent the call only registers the callback and waits for
        // something else to send that broadcast.
        resultCallbackMap.put(action, cb);
        if(intent!=null){
            context.startActivity(intent);
        }
    }

}
