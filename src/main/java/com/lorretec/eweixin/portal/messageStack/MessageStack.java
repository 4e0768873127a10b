/*
 * Lets the app send requests to the app server and receive app messages pushed from it, as one
 * singleton. send runs on the caller's thread: it turns a Req into bytes, sends it through
 * MessageManager, and returns a Rsp whose errorCode and errMsg carry any failure instead of
 * throwing. A GetMessageThread fetches offline messages only while the command connection is
 * CONNECT, and CommStateReceiver wakes it when a CONNECT broadcast arrives. Messages are handed to
 * the listener registered for the app's code, or to Was when no listener exists. init registers
 * the receiver, start and stop control the thread, and release unregisters the receiver.
 */
package com.lorretec.eweixin.portal.messageStack;

import KK.AppMessage;
import KK.GetOfflineMessageResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.message.MessageManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * message栈 用于维护与APP server通信信息
 *
 * 1.发送消息的统一接口
 * 2.推送消息的的通知
 * 3.持有推送消息监听器
 */
public class MessageStack {
    static final String TAG = "MessageStack";
    private static MessageStack instance = new MessageStack();
    /**
     * Holds one listener per app code; adding a second listener for the same code replaces the
     * first.
     */
    private Map<String, AppMessageListener> messageListenerMap = Collections.synchronizedMap(new HashMap<String, AppMessageListener>());
    /**
     * Kept in a field so that release unregisters the same object that init registered.
     */
    private CommStateReceiver commStateReceiver=new CommStateReceiver();
    private GetMessageThread messageThread;
    /**
     * Keyed by appID, so only one message per app waits for delivery. The polling thread reads and
     * writes it only while locked on the map.
     */
    private Map<Integer,AppMessage> appMsgCache=new HashMap<>();

    private Context context;

    private MessageStack() {
    }

    public static MessageStack getInstance() {
        return instance;
    }

    public void init(Context c) {
        Log.info(TAG, "init()");
        messageListenerMap.clear();

        this.context = c;

        IntentFilter intentFilter = new IntentFilter("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
        // The receiver gets only broadcasts with the action above, and it reads the connection
        // state from the intent extra.
        context.registerReceiver(commStateReceiver, intentFilter);
    }

    public void start(){
        // kill clears the flag and wakes the old thread, so it leaves its loop at its next check.
        if(messageThread!=null){
            messageThread.kill();
            messageThread=null;
        }
        // A new thread object is needed each time, since a Java Thread cannot be started twice.
        messageThread=new GetMessageThread();
        messageThread.start();
    }

    public void stop(){
        if(messageThread!=null){
            messageThread.kill();
            messageThread=null;
        }
    }

    /**
     * Does not stop the polling thread; stop has to be called separately.
     */
    public void release() {
        messageListenerMap.clear();
        if (context != null) {
            context.unregisterReceiver(commStateReceiver);
            context = null;
        }
    }

    /**
     * Every failure stage sets its own negative errorCode (-9402 for instantiation, -9400 for
     * encoding, -9401 for parsing), and a transport failure copies MessageManager's retCode and
     * errMsg instead.
     */
    public Rsp send(Req req) {
        Log.error(TAG, "send("+req.getClass().getSimpleName()+")");

        Rsp rsp;
        if (req.rspClass == null) {
            rsp = new BaseRsp();
        } else {
            try {
                // Needs an accessible no-arg constructor; on any failure a BaseRsp carrying -9402
                // is returned.
                rsp = req.rspClass.newInstance();
            } catch (Exception e) {
                Log.error(TAG, "", e);
                rsp = new BaseRsp();
                rsp.errorCode = -9402;
                rsp.errMsg = e.getMessage();
                return rsp;
            }
        }

        //组装请求信息
        String reqUrl = req.url;
        String content = req.getData();

        Log.error(TAG, "req url:" + reqUrl + ",content:" + content);
        byte[] messageContent;
        try {
            // Any exception here, including one from null content, gives -9400.
            messageContent = content.getBytes("utf-8");
        } catch (Exception e1) {
            Log.error(TAG, "", e1);
            rsp.errorCode = -9400;
            rsp.errMsg = e1.getMessage();
            return rsp;
        }

        //发送请求
            String appID;
            // A null appCode uses the fixed id "153", an app code that AppModule does not know
            // sends "0", and any other code sends that app's own id.
            if(req.appCode==null){
                appID = "153";
            }else{
                App app = AppModule.getInstance().getAppByCode(req.appCode);
                if(app==null){
                    appID ="0";
                }else{
                    appID = app.getAppId();
                }
            }
        Log.error("===", "appID:" + appID);
            // Blocks the calling thread until MessageManager returns.
            SendMessageResp resp = MessageManager.getInstance().sendMessage(reqUrl, messageContent, appID, req.msgtype,null);
            if(resp.retCode==0){
                String data=resp.content;
                // Only the length is logged, as a body may carry an auth token.
                Log.info(TAG,"Message Responce From Server, length:" + data.length());
                try {
                    // retCode 0 only means the transport worked; parse then sets errorCode from
                    // the reply body, so the caller can still get a nonzero code from the server.
                    rsp.parse(data);
                } catch (Exception e) {
                    //如果解析错误
                    Log.error(TAG, "", e);
                    rsp.errorCode = -9401;
                    rsp.errMsg = e.getMessage();
                    return rsp;
                }
            }else{
                rsp.errorCode=resp.retCode;
                rsp.errMsg=resp.errMsg;
                return rsp;
            }

        return rsp;
    }

    public void addAppPushMessageListener(String appCode, AppMessageListener listener) {
        Log.error(TAG, "addAppPushMessageListener("+appCode+")");

        messageListenerMap.put(appCode, listener);
    }

    public void removeAppPushMessageListener(String appCode) {
        messageListenerMap.remove(appCode);
    }

    /**
     * Messages for an appID that AppModule does not know are logged and dropped. Otherwise the
     * badge is updated before the message is handed on.
     */
    public void recievePushAppMsg(int appID, AppMessage msg,boolean isOfflineMsg) {
        Log.info(TAG, "recievePushAppMsg(" + appID + "," + msg.title + "," + msg.alert + ")");

        App app = AppModule.getInstance().getApp(appID + "");
        if (app == null) {
            Log.error(TAG, "App[" + appID + "] not existed,ignore AppMessage:" + msg.title);
        } else {
            Log.error(TAG, "app:" + app.getAppCode());

            //更新badge信息
            AppModule.getInstance().updateAppBadge(String.valueOf(appID), msg.alert);

            // Listeners are keyed by app code, so the numeric appID is first turned into the app's
            // code.
            AppMessageListener listener = messageListenerMap.get(app.getAppCode());
            if(listener!=null){
                listener.onAppMessage(appID, msg);
            }else{
                Was.getInstance().pushAppMessage2App(msg,isOfflineMsg);
            }

        }
    }

    /**
     * Runs a loop: sleep, wait for a connection, fetch offline messages, deliver them, then wait
     * again.
     */
    public class GetMessageThread extends Thread{
        /**
         * 整个间隔时间控制请求节奏,如果网络正常,程序会按正常节奏进行网络请求,如果网络异常,阻塞WAITING等待唤醒
         */
        private volatile boolean executeFlag = true;
        private Object lockObj = new Object();

        /**
         * Wakes whichever of the two waits in run() is blocked.
         */
        public void nofityToWork() {
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        public void kill() {
            executeFlag = false;
            nofityToWork();
        }

        @Override
        public void run() {
            Log.error(TAG, "GetUserOfflineMsgThread start...");

            while (executeFlag) {
                //控制请求频率
                try {
                    // Spaces the rounds 2 s apart, and this delay also applies right after each
                    // wake.
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                //如果长连接正常,就请求,否则等待唤醒
                synchronized (lockObj) {
                    // The state and the flag are checked while holding lockObj, and nofityToWork
                    // also needs that lock. So neither a CONNECT broadcast nor kill() can land
                    // between this check and the wait and be missed.
                    CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                    if (executeFlag && connState != CommunicatorManagerInterface.ConnState.CONNECT) {
                        try {
                            Log.debug(TAG, "MessageStack Wait..");
                            // Released by nofityToWork, which runs on a CONNECT broadcast or from kill.
                            lockObj.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!executeFlag) {
                    break;
                }

                //取消等待后,立即获取离线app消息
                Log.debug(TAG, "MessageStack's Lock has been Released..");
                long appMessageLastUpdate;
                try {
                    // If the saved timestamp cannot be read, the round is skipped and the loop
                    // sleeps and tries again.
                    appMessageLastUpdate=MessageStackDAO.getAppMessageLastUpdate();
                }catch (Exception e){
                    continue;
                }
                boolean getMsgFailedOrEnd=true;
                // Asks only for messages sent after the saved timestamp, which is 0 when none has
                // been saved.
                GetOfflineMessageResponse resp = MessageManager.getInstance().getOfflineAppMessage(appMessageLastUpdate);
                if (resp.retCode == 0) {
                    try {
                        synchronized (appMsgCache) {
                            if (!executeFlag) {
                                break;
                            }
                            // A later message in the list replaces an earlier one for the same
                            // app, and the cursor moves to the largest sendTime. For example, two
                            // messages for app 5 sent at 100 and 200 leave one cache entry and a
                            // cursor of 200.
                            for (AppMessage msg : resp.msgList) {
                                appMsgCache.put(msg.appID, msg);
                                if (msg.sendTime > appMessageLastUpdate) {
                                    appMessageLastUpdate = msg.sendTime;
                                }
                            }
                            // Saving the cursor makes the next fetch return only newer messages.
                            MessageStackDAO.setAppMessageLastUpdate(appMessageLastUpdate);
                        }
                    }catch (Exception e){
                        // Here continue skips delivery, but messages already cached stay for the
                        // next round.
                        continue;
                    }
                }
                if (getMsgFailedOrEnd) {
                    //聚合相同appid的msg,只取得最新的推送app层显示
                    synchronized (appMsgCache) {
                        if (!executeFlag) {
                            break;
                        }
                        // This block is also reached when the fetch returned a nonzero retCode,
                        // and it then delivers whatever was cached earlier.
                        Set<Integer> appIdSet = appMsgCache.keySet();
                        if(appIdSet.size()>0){
                            for (int appId : appIdSet) {
                                AppMessage msg=appMsgCache.get(appId);
                                // Marked as offline messages, and delivered while the cache lock
                                // is held.
                                recievePushAppMsg(msg.appID, msg,true);
                            }
                            appMsgCache.clear();
                        }
                    }

                    //获取到服务器中最新  阻塞
                    synchronized (lockObj) {
                        try {
                            Log.debug(TAG, "MessageStack Wait..");
                            if (executeFlag) {
                                // After each fetch and delivery the thread blocks until the next
                                // CONNECT broadcast or kill, so it fetches once per wake-up.
                                lockObj.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public class CommStateReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.info(TAG,"MessageStack receive cmdConnStateChange broadcast...");
            //监听通讯层状态,唤醒Thread获取离线消息
            CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState)intent.getSerializableExtra("easyMI.cmdConnState");
            // Any other connection state is ignored; the thread waits by itself when it sees a
            // state other than CONNECT.
            if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                if (messageThread != null) {
                    messageThread.nofityToWork();
                }
            }
        }
    }
}
