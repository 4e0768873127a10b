/*
 * Keeps one ICE session alive and registers the device-manager and app-message proxies for it. Its
 * getProxyObjs override fills the shared proxyObjMap, afterCreate starts a heartbeat thread and
 * afterClose stops it. The heartbeat refreshes the router session every half of the session
 * timeout. If a refresh fails, the thread closes the connection itself and ends.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.ObjectPrx;

import KK.AppMessageManagerPrx;
import KK.AppMessageManagerPrxHelper;
import KK.DeviceManagerPrx;
import KK.DeviceManagerPrxHelper;

import com.lorretec.common.log.Log;

public class ActiveConnection extends ICEConnection {

    public static final String PROXY_OBJ_NAME_DEVICEMANAGER = "KK.DeviceManager.ID";
    public static final String PROXY_OBJ_NAME_APPMESSAGEMANAGER = "KK.AppMessage.ID";

    private HeartbeatThread heartbeatThread;

    public ActiveConnection(String sessionName) {
        super(sessionName);
    }

    @Override
    protected void getProxyObjs() {
        Log.info("ICE","get devicemanager proxy obj...");
        ObjectPrx objectPrx = communicator.stringToProxy(PROXY_OBJ_NAME_DEVICEMANAGER);
        // checkedCast asks the server to confirm the remote type and returns null if it does not
        // match, and that null is what gets stored in the map.
        DeviceManagerPrx deviceManagerPrx = DeviceManagerPrxHelper.checkedCast(objectPrx);
        proxyObjMap.put(PROXY_OBJ_NAME_DEVICEMANAGER,deviceManagerPrx);

        //AppMessageManager prxObj
        Log.info("ICE","get appMessageManager proxy obj...");
        ObjectPrx appMessageObjPrx = communicator.stringToProxy(PROXY_OBJ_NAME_APPMESSAGEMANAGER);
        AppMessageManagerPrx appMessagePrx = AppMessageManagerPrxHelper.checkedCast(appMessageObjPrx);
        proxyObjMap.put(PROXY_OBJ_NAME_APPMESSAGEMANAGER,appMessagePrx);
    }

    @Override
    protected void afterCreate() {
        //开启心跳线程
        heartbeatThread = new HeartbeatThread();
        heartbeatThread.start();
    }

    @Override
    protected void afterClose() {
        //关闭心跳线程
        if(heartbeatThread != null){
            // kill also wakes the thread from its wait, so it exits promptly instead of sleeping
            // out the rest of the interval.
            heartbeatThread.kill();
            heartbeatThread = null;
        }
    }

    /**
     * 心跳线程
     */
    private class HeartbeatThread extends Thread{
        /**
         * volatile so that kill, called from another thread, is seen by the loop on its next
         * check.
         */
        private volatile boolean runFlag = true;
        private Object lockObj = new Object();

        public void kill(){
            Log.info("HeartBeat" , "ActiveConnection heartBeat killed...");
            runFlag = false;
            synchronized (lockObj){
                lockObj.notifyAll();
            }
        }

        @Override
        public void run() {
            int interval = 0;
            while(runFlag){
                Log.info("HeartBeat" , "ActiveConnection heartBeat......");

                try {
                    // The timeout is in seconds and is fetched again each round, e.g. 60 gives 30
                    // and a wait of 30000 ms; a timeout of 1 gives 0, and wait(0) blocks until
                    // kill notifies.
                    interval = (int) routerPrx.getSessionTimeout() / 2;
                    routerPrx.refreshSession();
                } catch (Throwable e) {
                    Log.error("HeartBeat" , "ActiveConnection heartBeat failed!" , e);
                    // A failed refresh means the session is unusable, so the connection is closed
                    // and the loop ends without waiting.
                    close();
                    runFlag =false;
                }

                if(!runFlag)
                    break;

                synchronized (lockObj){
                    try {
                        lockObj.wait(interval * 1000);
                    } catch (InterruptedException e) {
                        // An interrupt only logs; the loop then checks runFlag again and refreshes
                        // immediately if it is still set.
                        Log.debug("HeartBeat", "" ,e);
                    }
                }
            }
        }
    }
}
