/*
 * Wraps the engine's device and communicator managers behind a lazily created singleton and
 * watches for command-connection state changes. After init registers InnerBroadcastReceiver, each
 * broadcast reporting CONNECT triggers a root check when the global config
 * kk_mobile_check_device_root is enabled. A rooted device then causes a device-rooted broadcast to
 * be sent. release unregisters the receiver and pairs with init.
 */
package com.lorretec.easymi.portal.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;

public class  DeviceModule {
    DeviceManagerInterface deviceManager;
    CommunicatorManagerInterface communicatorManager;

    private static DeviceModule instance;
    /**
     * Both managers are fetched once here and reused by every later call.
     */
    private DeviceModule(){
        deviceManager= DEngineInterface.getInstance().getDeviceManager();
        communicatorManager= DEngineInterface.getInstance().getCommunicatorManager();
    }

    /**
     * Created on the first call, with no locking around the check.
     */
    public static DeviceModule getInstance(){
        if(instance==null){
            instance=new DeviceModule();
        }
        return instance;
    }

    public DeviceManagerInterface.DeviceAuthedFlag checkDeviceAuthed(){
       return deviceManager.isDeviceAuthed();
    }

    public boolean isDeviceLocked(){
        return deviceManager.isDeviceLocked();
    }

    public CommunicatorManagerInterface.ConnState checkConnectionStatus(){
       return communicatorManager.getCmdConnectState();
    }

    /**
     * Each call registers a new receiver and overwrites the field, so release unregisters only the
     * most recent one.
     */
    public void init(Context context){
        this.context=context;
        receiver=new InnerBroadcastReceiver();
        IntentFilter filter=new IntentFilter("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
        context.registerReceiver(receiver,filter);
    }
    Context context;
    private InnerBroadcastReceiver receiver;


    public void release(){
        try {
            // Any exception is swallowed, including the one thrown when init was never called and
            // context is still null.
            context.unregisterReceiver(receiver);
        }catch (Exception e){}
    }

    public class InnerBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // The state arrives as a serializable extra under "easyMI.cmdConnState".
            CommunicatorManagerInterface.ConnState state=(CommunicatorManagerInterface.ConnState)intent.getSerializableExtra("easyMI.cmdConnState");
            if(state.equals(CommunicatorManagerInterface.ConnState.CONNECT)){

                if(ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_check_device_root",false)){
                    if(DeviceUtil.checkDeviceIsRoot()){
                        // The same key is read again as a string; the broadcast argument is true
                        // unless that value is exactly "1".
                        String canUseFlagInRoot= ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");
                        BroadcastSender.getInstance().sendDeviceRootedBC(!canUseFlagInRoot.equals("1"));
                    }
                }
            }
        }
    }
}
