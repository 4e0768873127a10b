/*
 * Keeps a command connection to the server alive and announces its state. tryConnect starts a
 * background loop that calls doConnect, waiting longer between tries as failures add up, until it
 * succeeds or is stopped. afterCreate reads the device's lock state, broadcasts the connected
 * state and starts a heartbeat loop. That loop sends keepAlive through the device manager proxy
 * each interval, and a watchdog thread per beat calls CommunicatorManager.closeAndTry if the beat
 * is still outstanding after the timeout; lastHeartBeatStartTime is the state they share. close
 * and afterClose stop both loops, and getProxyObjs fills the proxy map and registers the server
 * callback.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.Identity;
import Ice.ObjectAdapter;
import Ice.ObjectPrx;

import KK.AppManagerPrx;
import KK.AppManagerPrxHelper;
import KK.AppMessageManagerPrx;
import KK.AppMessageManagerPrxHelper;
import KK.BroadcastMessagePrx;
import KK.BroadcastMessagePrxHelper;
import KK.DepartmentManagerPrx;
import KK.DepartmentManagerPrxHelper;
import KK.DeviceCallbackPrx;
import KK.DeviceCallbackPrxHelper;
import KK.DeviceManagerPrx;
import KK.DeviceManagerPrxHelper;
import KK.DeviceSessionPrx;
import KK.DeviceSessionPrxHelper;
import KK.GetDeviceStateRequest;
import KK.GetDeviceStateResponse;
import KK.GetDeviceStateResponseHolder;
import KK.GroupMessagePrx;
import KK.GroupMessagePrxHelper;
import KK.KeepAliveRequest;
import KK.KeepAliveResponseHolder;
import KK.MessageSessionPrx;
import KK.MessageSessionPrxHelper;
import KK.P2PMessagePrx;
import KK.P2PMessagePrxHelper;
import KK.PublicServicePrx;
import KK.PublicServicePrxHelper;
import KK.ResourceTransferPrx;
import KK.ResourceTransferPrxHelper;
import KK.SMSMessagePrx;
import KK.SMSMessagePrxHelper;
import KK.SystemStatPrx;
import KK.SystemStatPrxHelper;
import KK.UserManagerPrx;
import KK.UserManagerPrxHelper;
import KK.VersionManagerPrx;
import KK.VersionManagerPrxHelper;

import android.content.Context;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

import java.util.Map;
import java.util.UUID;

/**
 * 命令连接
 */
public class CmdConnection extends ICEConnection {
    /**
     * Servant added to the callback adapter in getProxyObjs; it must be set before that method
     * runs.
     */
    private ServerCallback serverCallback;//服务器回调
    /**
     * The single current connect loop; tryConnect and afterClose kill it before dropping the
     * reference.
     */
    private ConnectThread connectThread;//连接线程
    /**
     * Set by tryConnect and sent both to doConnect and in every keepAlive request.
     */
    private int  deviceID;
    /**
     * 连接检测线程
     *
     */
    private class ConnectThread extends Thread {
       
        /**
         * Monitor for the retry delay, so kill can wake a sleeping loop at once instead of waiting
         * out the delay.
         */
        private Object mLockObj=new Object();
        /**
         * Can be swapped for the fallback endpoint taken from ctx after a failed attempt.
         */
        private String endpoint;
        /**
         * The caller's map itself, not a copy, so removing the fallback endpoint here also removes
         * it for the caller.
         */
        private Map<String,String> ctx;
        
        /**
         * Volatile because kill clears it from another thread while run polls it.
         */
        private volatile boolean runFlag;
        
        public ConnectThread(String endpoint ,Map<String,String> ctx){
            this.endpoint = endpoint;
            this.ctx = ctx;
            this.runFlag = true;
        }
        
        /**
         * Clearing the flag alone would leave the loop asleep for up to 10 seconds; the notify
         * ends the wait so the loop sees the flag at once.
         */
        public void kill(){
            this.runFlag = false;
            synchronized (mLockObj) {
                mLockObj.notify();
            }
        }
        
        /**
         * Each pass announces CONNECTING, tries once, and on failure announces UN_CONNECT and
         * sleeps; the loop ends on success, on a STOP from close, or when killed.
         */
        @Override
        public void run() {

            // close reads TRYING to know a connect loop is running and leaves the state at STOP so
            // this loop, not close, returns it to IDLE.
            workState = WorkState.TRYING;//置为尝试中
            int tryTimes = 0;
            while(this.runFlag){
                // tryTimes only grows, so the delay tier below never resets within one loop.
                tryTimes++;
                BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.CONNECTING, 0);
                try {
                    // close set STOP while this loop was running; turning it into IDLE finishes
                    // the shutdown close left pending.
                    if (workState == WorkState.STOP) {// 被强制关闭连接
                        workState = WorkState.IDLE;
                        break;
                    } else {
                        Log.info("ICE","CmdConnection tryTimes:"+tryTimes);
                        // A success only becomes CONNECT if nothing stopped the loop meanwhile, so
                        // a close racing with the connect is not overwritten.
                        if (doConnect(deviceID,endpoint,ctx)) {
                            if (this.runFlag && workState != WorkState.STOP && workState != WorkState.IDLE) {
                                workState = CmdConnection.WorkState.CONNECT;
                            }
                            break;
                        }else{
                           // remove means the fallback endpoint is used for at most one switch;
                           // later failures keep retrying that endpoint.
                           if(ctx.containsKey("endpoint")){
                               endpoint =  ctx.remove("endpoint");
                           }
                        }
                        // 连接失败，检测是否被主动被关闭
                        if (workState == WorkState.STOP) {// 被强制关闭连接
                            workState = WorkState.IDLE;
                            break;
                        } else {
                            // Announced before the sleep, so listeners see the failure during the
                            // whole delay.
                            BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT, 0);
                            // sleep
                            try {
                                synchronized (mLockObj) {
                                    // Worked example: tries 1 to 5 wait 3 seconds each, try 6 and
                                    // later wait 10 seconds.
                                    int time = tryTimes <=5 ? 3 : 10;//五次以后登陆失败，则延时10秒进行尝试
                                    mLockObj.wait(time * 1000);
                                }
                            } catch (InterruptedException e) {
                                Log.debug("ICE", "", e);
                            }
                        }
                    }
                } catch(Exception e1){
                    // An exception skips the delay, so the next attempt starts at once unless the
                    // loop was killed.
                    Log.error("ICE", "Create cmd conn failed!", e1);
                    BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT, 0);
                    if(!this.runFlag) {
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * 心跳检测线程
     *
     */
    private class HeartbeatThread extends Thread {

        /**
         * Volatile because kill and the exception path clear it while run polls it.
         */
        private volatile boolean runFlag = true;

        public void kill() {
            Log.info("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] killed...");
            this.runFlag = false;
            // Zeroing the timestamp means a stale in-flight beat can no longer be judged expired
            // by notifyToHeartbeat or a watchdog.
            lastHeartBeatStartTime = 0;
            synchronized (this) {
                this.notifyAll();
            }
        }

        /**
         * Wakes the interval wait in run early so the next beat is sent now rather than after the
         * full interval.
         */
        public void notifyToHeartbeat() {
            Log.info("HeartBeat", "CmdConnection notifyToHeartbeat...,ThreadState:" + this.getState());
            synchronized (this) {
                this.notifyAll();
            }
        }

        @Override
        public void run() {
            // Read in seconds and multiplied by 1000 below; 30 means a beat every 30 seconds plus
            // the time keepAlive takes.
            int interval = Config.getInstance().getMoudle("Engine").getIntItem("server.heartBeatInterval", 30);

            while (this.runFlag) {
                Log.info("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] ......");
                // A fresh watchdog per beat, as a Java thread can be started only once.
                CheckHeartbeatThread thread = new CheckHeartbeatThread();
                try {
                    // A beat still outstanding from earlier and older than the timeout means the
                    // link is dead, so reconnect and end this loop.
                    if (checkLastHeartBeatIsExpired()) {
                        CommunicatorManager.getInstance().closeAndTry();
                        break;
                    }
                    //发送心跳的时候，设置最后一次心跳的开始时间，
                    //由心跳发送线程重置lastHeartBeatStartTime
                    lastHeartBeatStartTime = System.currentTimeMillis();
                    // Started just after the timestamp is set, so the watchdog always measures
                    // this beat.
                    thread.start();
                    KeepAliveRequest reqMsg = new KeepAliveRequest();
                    reqMsg.deviceID = deviceID;
                    KeepAliveResponseHolder respMsg = new KeepAliveResponseHolder();

                    // Blocking call; the watchdog is the only thing that notices if it hangs.
                    DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) proxyObjMap.get(PROXY_OBJ_NAME_DEVICEMANAGER);
                    deviceManagerPrx.keepAlive(reqMsg, respMsg);
                    // Zero marks the beat as done, which turns off the expiry check for the
                    // watchdog and notifyToHeartbeat.
                    lastHeartBeatStartTime = 0;
                    thread.kill();
                    Log.info("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] end.");
                } catch (Exception e) {
                    Log.error("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] failed!", e);
                    //心跳发送出异常，设置心跳阶段结束
                    lastHeartBeatStartTime = 0;
                    thread.kill();
                    // Only the first failure while running calls closeAndTry; after kill the flag
                    // is already false, so no reconnect starts.
                    if (this.runFlag) {
                        this.runFlag = false;
                        // 链接可能断了,启动重连
                        CommunicatorManager.getInstance().closeAndTry();
                    }
                }
                // Stops here instead of sleeping once a failure or kill has cleared the flag.
                if (!this.runFlag) {
                    break;
                }
                synchronized (this) {
                    try {
                        // Both kill and notifyToHeartbeat notify on this thread object, which ends
                        // this wait early.
                        this.wait(interval * 1000);
                    } catch (InterruptedException e) {
                        Log.debug("HeartBeat", "", e);
                    }
                }
            }
        }
    }
    /**
     * Watchdog for one beat: it sleeps for the timeout and, if not killed by then, reconnects when
     * the beat is still outstanding.
     */
    private class CheckHeartbeatThread extends Thread {

        /**
         * Volatile because the heartbeat thread sets it while this thread reads it after waking.
         */
        private volatile boolean killFlag = false;

        /**
         * Called once keepAlive returns or fails; the notify ends the 60-second wait so the
         * watchdog exits at once.
         */
        public void kill() {
            killFlag = true;
            synchronized (this) {
                this.notifyAll();
            }
        }

        @Override
        public void run() {
            //心跳发送前，先等待一个缺省的无响应时间
            synchronized (this) {
                try {
                    // The wait runs only while holding this monitor, the same one kill notifies,
                    // so a kill that lands during the wait ends it.
                    this.wait(HEART_BEAT_TIMEOUT);
                } catch (InterruptedException e) {
                    Log.debug("HeartBeat", "", e);
                }
            }
            // A kill means the beat has finished, so no expiry check is needed.
            if (!killFlag) {
                //如果没终止，且最后一次心跳已超时，认为心跳超时
                if (checkLastHeartBeatIsExpired()) {
                    // Reached only when the beat has been outstanding longer than
                    // HEART_BEAT_TIMEOUT.
                    CommunicatorManager.getInstance().closeAndTry();
                }
            }
        }

    }
    public static final String ACTION_HEART_BEAT = "heartBeat";// 向服务器发送心跳

    /**
     * In milliseconds: 60 seconds for the beat-expiry check and the watchdog's wait alike.
     */
    private static final int HEART_BEAT_TIMEOUT = 60000;// 心跳超时时长

    /**
     * Each of these names is both the Ice identity parsed by stringToProxy and the key under which
     * the proxy is stored in proxyObjMap.
     */
    public static final String PROXY_OBJ_NAME_APPBROADCASTMESSAGEMANAGER = "KK.BroadcastMessage.ID";
    public static final String PROXY_OBJ_NAME_APPMANAGER = "KK.AppManager.ID";
    public static final String PROXY_OBJ_NAME_APPMESSAGEMANAGER = "KK.AppMessage.ID";
    public static final String PROXY_OBJ_NAME_DEPARTMENTMANAGER = "KK.DepartmentManager.ID";
    public static final String PROXY_OBJ_NAME_DEVICEMANAGER = "KK.DeviceManager.ID";
    public static final String PROXY_OBJ_NAME_GROUPMESSAGEMANAGER = "KK.GroupMessage.ID";
    public static final String PROXY_OBJ_NAME_P2PMESSAGEMANAGER = "KK.P2PMessage.ID";
    public static final String PROXY_OBJ_NAME_PUBLICSERVMANAGER = "KK.PublicService.ID";
    public static final String PROXY_OBJ_NAME_SESSIONMANAGER = "KK.MessageSession.ID";
    public static final String PROXY_OBJ_NAME_SMSMESSAGEMANAGER = "KK.SMSMessage.ID";
    public static final String PROXY_OBJ_NAME_SYSTEMSTAT = "KK.SystemStat.ID";
    public static final String PROXY_OBJ_NAME_USERMANAGER = "KK.UserManager.ID";
    public static final String PROXY_OBJ_NAME_VERSIONMANAGER = "KK.VersionManager.ID";

    /**
     * Written by the heartbeat thread and read by the watchdog and notifyToHeartbeat on other
     * threads, hence volatile.
     */
    private volatile long lastHeartBeatStartTime;// 最近一次心跳开始时间戳，值为0表示，心跳过程已结束

    /**
     * Created in afterCreate and killed in afterClose; at most one should run at a time.
     */
    private HeartbeatThread heartbeatThread;// 心跳线程

    /**
     * Told in afterCreate once the device-state query has run, before the connected broadcasts.
     */
    private ConnectedObserver observer;// 链接观察者

    
    /**
     * 链接观察者接口
     *
     */
    public interface ConnectedObserver {
        /**
         * Called on the thread running afterCreate, whether or not the device-state query worked.
         */
        public void notifyConnected();
    }
    
    public CmdConnection(String name) {
        super(name);
    }
    
    public void setServerCallback(ServerCallback callback) {
        this.serverCallback = callback;
    }

    public void setConnectedObserver(ConnectedObserver connectedObserver) {
        this.observer = connectedObserver;
    }
    /**
     * 检查上次发送心跳是否超时
     */
    private boolean checkLastHeartBeatIsExpired() {
        // Logged only while a beat is in flight.
        if (lastHeartBeatStartTime > 0) {
            Log.info("ICE", "checkLastHeartBeatIsExpired(" + lastHeartBeatStartTime + ")");
        }
        // Worked example: a beat started at 1,000,000 ms and checked at 1,060,001 ms has waited
        // 60,001 ms, over 60,000, so it is expired; a value of 0 is never expired.
        if (lastHeartBeatStartTime != 0 && (System.currentTimeMillis() - lastHeartBeatStartTime) > HEART_BEAT_TIMEOUT) {
            Log.error("ICE", "lastHeartBeat [" + lastHeartBeatStartTime + "] timeouted!");
            return true;
        }
        return false;
    }
    
    /**
     * Lets outside code ask for an immediate beat; if the current beat is already expired it
     * reconnects instead.
     */
    public void notifyToHeartbeat(){
        if (checkLastHeartBeatIsExpired()) {//如果心跳超时，则重新登陆
            CommunicatorManager.getInstance().closeAndTry();
        } else {
            // Before afterCreate or after afterClose there is no heartbeat thread, and the request
            // is ignored.
            if (heartbeatThread != null ) {
                heartbeatThread.notifyToHeartbeat();
            }
        }
    }
    
    @Override
    public void tryConnect(int deviceID,String endpoint ,Map<String,String> ctx){

        Log.info("ICE", "CmdConnection.tryConnect()");
        // Stored before the thread starts so doConnect and keepAlive use this device ID.
        this.deviceID = deviceID;
        // Killing stops the old loop's retries; a doConnect already under way in it still
        // finishes.
        if (connectThread != null) {
            connectThread.kill();
            connectThread = null;
        }
        // Reuses the caller's ctx map, which the loop may change by removing the fallback
        // endpoint.
        connectThread = new ConnectThread(endpoint,ctx);
        connectThread.start();
    }
    @SuppressWarnings("unused")
    public void init(Context context) {
    }
    
    @Override
    protected void afterCreate() {
        Log.info("ICE", "CmdConnection.afterCreate()");
        // Stays 0 if the query fails or retCode is not 0, and 0 is what the CONNECT broadcast then
        // carries.
        int userIDFromServer = 0;
        try{
            DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx)proxyObjMap.get(PROXY_OBJ_NAME_DEVICEMANAGER);
            GetDeviceStateRequest req = new GetDeviceStateRequest();
            // Takes the ID from DeviceManager, not the deviceID field set by tryConnect.
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            GetDeviceStateResponseHolder respHolder = new GetDeviceStateResponseHolder();
            deviceManagerPrx.getDeviceState(req, respHolder);
            GetDeviceStateResponse resp = respHolder.value;
            // Only retCode 0 is trusted; any other code leaves the local lock state as it was.
            if(resp.retCode == 0){
                userIDFromServer = resp.userID;
                if(resp.locked){
                    DeviceManager.getInstance().deviceLocked();
                }else{
                    DeviceManager.getInstance().deviceUnLocked();
                }
            }
        }catch (Exception e){
            // A failed query is only logged; the connection still counts as up and the steps below
            // still run.
            Log.error("ICE","get lockedState and sessionUserID from server failed!)",e);
        }
        if(observer != null) {
            observer.notifyConnected();
        }
        // Both the command and data connection states are announced as connected here.
        BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.CONNECT, userIDFromServer);
        BroadcastSender.getInstance().sendDataConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.CONNECT);

        //创建心跳发送线程，如果心跳线程已存在，则终止旧线程
        if (heartbeatThread != null) {
            Log.error("ICE", "CmdConnection heartbeatThread alread exists!!! MUST BE a BUG!!!");
            // Killing the old thread first keeps two heartbeat loops from sharing
            // lastHeartBeatStartTime.
            heartbeatThread.kill();
        }
        heartbeatThread = new HeartbeatThread();
        heartbeatThread.start();

        //检查证书信息是否需要更新
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Run on its own thread so a slow certificate check does not hold up afterCreate.
                DeviceManager.getInstance().checkAndUpdateDeviceCert();
            }
        });
        t.start();
    }
    /**
     * 关闭连接
     */
    @Override
    public void close() {
        Log.info("ICE", this.name + ".close(),WorkState=" + workState);
        // Returning early makes repeat calls harmless once the connection is stopped or idle.
        if (workState == WorkState.IDLE || workState == WorkState.STOP) {
            return;
        }
        // If a connect loop is running, the state is left at STOP so that loop sees it and sets
        // IDLE itself.
        boolean wasTrying = workState == WorkState.TRYING;
        // Set before cleanup so a connect loop running at the same time sees STOP rather than
        // taking its result as CONNECT.
        workState = WorkState.STOP;
        cleanup();
        if (!wasTrying) {
            workState = WorkState.IDLE;
        }
        afterClose();
    }
    
    @Override
    protected void afterClose() {
        // Announces both connections as down and stops the connect and heartbeat loops.
        Log.info("ICE", "CmdConnection.afterClose()");
        BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT);
        BroadcastSender.getInstance().sendDataConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT);
        if(connectThread != null) {
            connectThread.kill();
            connectThread = null;
        }
        if (heartbeatThread != null) {
            heartbeatThread.kill();
            heartbeatThread = null;
        }
    }
    /**
     * Fills proxyObjMap with a proxy for each service, then registers serverCallback with the
     * session through the router.
     */
    @Override
    protected void getProxyObjs() {
        ObjectPrx obj;

        Log.info("ICE", "get usermanager proxy obj...");
        // uncheckedCast does not contact the server, so these steps succeed even if a service is
        // not there; errors appear on first use.
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_USERMANAGER);
        UserManagerPrx userPrx = UserManagerPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_USERMANAGER, userPrx);
        
        Log.info("ICE", "get appmanager proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_APPMANAGER);
        AppManagerPrx appPrx = AppManagerPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_APPMANAGER, appPrx);
        
        Log.info("ICE", "get devicemanager proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_DEVICEMANAGER);
        DeviceManagerPrx deviceManagerPrx = DeviceManagerPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_DEVICEMANAGER, deviceManagerPrx);

        Log.info("ICE","get resourcetransfer proxy obj...");
        // Stored under the literal identity string, as there is no constant for this service.
        obj = communicator.stringToProxy("KK.ResourceTransfer.ID");
        ResourceTransferPrx transferPrx = ResourceTransferPrxHelper.uncheckedCast(obj);
        proxyObjMap.put("KK.ResourceTransfer.ID",transferPrx);

        Log.info("ICE", "get VersionManager proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_VERSIONMANAGER);
        VersionManagerPrx versionManagerPrx = VersionManagerPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_VERSIONMANAGER,versionManagerPrx);

        Log.info("ICE", "get MessageSession proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_SESSIONMANAGER);
        MessageSessionPrx sessionMrgPrx = MessageSessionPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_SESSIONMANAGER,sessionMrgPrx);

        Log.info("ICE", "get p2pMessageManager proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_P2PMESSAGEMANAGER);
        P2PMessagePrx p2pMrgPrx = P2PMessagePrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_P2PMESSAGEMANAGER,p2pMrgPrx);

        Log.info("ICE", "get GroupMessagePrx proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_GROUPMESSAGEMANAGER);
        GroupMessagePrx groupMessagePrx = GroupMessagePrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_GROUPMESSAGEMANAGER,groupMessagePrx);

        Log.info("ICE", "get appMessageManager proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_APPMESSAGEMANAGER);
        AppMessageManagerPrx appMessagePrx = AppMessageManagerPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_APPMESSAGEMANAGER,appMessagePrx);
        

        Log.info("ICE", "get DepartmentManager proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_DEPARTMENTMANAGER);
        DepartmentManagerPrx departmentManagerPrx = DepartmentManagerPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_DEPARTMENTMANAGER, departmentManagerPrx);

        Log.info("ICE", "get PublicServ proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_PUBLICSERVMANAGER);
        PublicServicePrx publicServicePrx = PublicServicePrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_PUBLICSERVMANAGER, publicServicePrx);

        Log.info("ICE", "get broadCast proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_APPBROADCASTMESSAGEMANAGER);
        BroadcastMessagePrx broadcastMessagePrx = BroadcastMessagePrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_APPBROADCASTMESSAGEMANAGER, broadcastMessagePrx);

        Log.info("ICE", "get SMSMessage proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_SMSMESSAGEMANAGER);
        SMSMessagePrx smsMessagePrx = SMSMessagePrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_SMSMESSAGEMANAGER, smsMessagePrx);

        Log.info("ICE", "get SystemStat proxy obj...");
        obj = communicator.stringToProxy(PROXY_OBJ_NAME_SYSTEMSTAT);
        SystemStatPrx systemStatPrx = SystemStatPrxHelper.uncheckedCast(obj);
        proxyObjMap.put(PROXY_OBJ_NAME_SYSTEMSTAT, systemStatPrx);
        
        
        try {
            // The adapter is created with the router, so callbacks can reach this client through
            // the router.
            ObjectAdapter adapter = communicator.createObjectAdapterWithRouter("DeviceCallback", routerPrx);
            adapter.activate();
            Identity id = new Identity();
            // A random UUID gives each registration its own identity name.
            id.name = UUID.randomUUID().toString();
            // Using the router's client category is what lets the router send calls for this
            // identity to this client.
            id.category = routerPrx.getCategoryForClient();
            Log.info("ICE", "set ServerCallback[" + id.name + "] to Server...");
            ObjectPrx callback = adapter.add(serverCallback, id);

            // Unlike the casts above, checkedCast contacts the server, so this step can fail.
            DeviceCallbackPrx callbackPrx = DeviceCallbackPrxHelper.checkedCast(callback);
            DeviceSessionPrx deviceSessionPrx = DeviceSessionPrxHelper.checkedCast(sessionPrx);
            deviceSessionPrx.setCallback(callbackPrx);
        } catch (Exception e) {
            // Any failure here becomes a RuntimeException, so the caller of getProxyObjs sees the
            // callback setup fail.
            throw new RuntimeException("set ServerCallback on Cmd Connection failed!", e);
        }
        
    }


}
