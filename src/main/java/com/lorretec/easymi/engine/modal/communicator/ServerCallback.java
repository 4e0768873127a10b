/*
 * Receives the server's push calls on the device callback servant and passes each one to the
 * matching handler. User presence, device control and message pushes go to three listener
 * interfaces set through setters, and while a listener is null its calls are dropped. Transfer
 * results, read marks, app messages, events, message states and commands go straight to singleton
 * modules. A user message that arrives with no current user becomes a notification if a device
 * user id is still stored, and is discarded otherwise.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.Current;
import Ice.ObjectPrx;

import KK.AppMessage;
import KK.ControlDevice6Request;
import KK.DeviceLocateResponseHolder;
import KK.EControlType;
import KK.EDeviceType;
import KK.EMsgState;
import KK.EOSPlatform;
import KK.EPresence;
import KK.ResourceTransferResult;
import KK.SessionMessage;
import KK._DeviceCallbackDisp;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.metting.SRMeetingModule;
import com.lorretec.eweixin.portal.notify.SysNotifyModule;
import com.lorretec.eweixin.portal.notify.SysNotifyModuleFactory;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/** 
 * 长连接处理回调类
 *
 */
public class ServerCallback extends _DeviceCallbackDisp {
    private static final long serialVersionUID = 1L;
    private final String TAG="ICE";

    /**
     * Listener methods are called synchronously from the servant method that received the push.
     */
    public interface UserServerCallback{
        /**
         * 用户下线通知
         * @param userID  userid
         */
        void userOffline(int userID);

        /**
         * 用户电脑状态通知
         * @param userID userId
         * @param deviceID 设备id
         * @param pcState PC在线状态   {@link User.PCState}
         */
        void userPCStateChange(int userID, int deviceID, User.PCState pcState);
    }

    public interface DeviceServerCallback{

        /**
         * 设备解锁通知
         */
        void deviceUnLocked();

        /**
         * 设备加锁通知
         */
        void deviceLocked();

        /**
         * 设备数据清理
         */
        void deviceDataClear();

        /**
         * APP数据清理
         */
        void appDataClear();

        /**
         * 用户数据清理
         */
        void userDataClear();

        /**
         * 设备定位通知
         * @param name  定位信息
         * @param remoteObject  远端服务对象
         */
        void deviceLocate(String name, ObjectPrx remoteObject);
    }

    public interface MessageServerCallback{

        /**
         * 消息推送提醒
         * @param message  消息属性
         */
        boolean notifyPush(SessionMessage message);

        /**
         * 消息推送
         * @param message  消息属性
         */
        boolean push(SessionMessage message);
    }

    /**
     * Null until the matching setter is called; each call checks for null before using them.
     */
    private DeviceServerCallback deviceServerCallback;
    private MessageServerCallback messageServerCallback;
    private UserServerCallback userServerCallback;

    public void setDeviceServerCallback(DeviceServerCallback deviceServerCallback) {
        this.deviceServerCallback = deviceServerCallback;
    }

    public void setUserServerCallback(UserServerCallback userServerCallback) {
        this.userServerCallback = userServerCallback;
    }

    public void setMessageServerCallback(MessageServerCallback messageServerCallback) {
        this.messageServerCallback = messageServerCallback;
    }

    @Override
    public void changeUserState(int userID, EPresence userPresence, boolean bUserSet, Current __current) {
        // Only Offline presence for a positive userID is forwarded; every other presence change is
        // ignored.
        if(userServerCallback!=null&&userID>0&&userPresence== EPresence.Offline)
            userServerCallback.userOffline(userID);
    }

    @Override
    public void notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, Current __current) {
        // Only PC devices are reported. Any presence other than Offline maps to ONLINE, e.g. an
        // Away presence is reported as ONLINE.
        if(userServerCallback!=null&&device==EDeviceType.PC){
            User.PCState pcState= User.PCState.ONLINE;
            if(userPresence==EPresence.Offline) {
                pcState = User.PCState.OFFLINE;
            }
            userServerCallback.userPCStateChange(userID,deviceID,pcState);
        }

    }

    @Override
    public void deviceControl6(ControlDevice6Request reqMsg, Current __current) {

    }

    @Override
    public void deviceControl(EControlType action, Current __current) {
        Log.info(TAG,"deviceControl("+action.name()+")");
        if(deviceServerCallback!=null) {
            // Only the lock, unlock, clear-device and clear-user actions reach the listener; other
            // actions are only logged.
            if (action == EControlType.DeviceLock) {
                deviceServerCallback.deviceLocked();
            } else if (action == EControlType.DeviceUnLock) {
                deviceServerCallback.deviceUnLocked();
            } else if (action == EControlType.ClearDeviceData) {
                deviceServerCallback.deviceDataClear();
            } else if (action == EControlType.ClearUserData) {
                deviceServerCallback.userDataClear();
            }
        }
    }

    @Override
    public void deviceLocate(DeviceLocateResponseHolder respMsg, Current __current) {
        Log.info(TAG,"ServerCallback.deviceLocate()");
    }

    @Override
    public void notifyTransResult(ResourceTransferResult reqMsg, Current __current) {
        Log.info(TAG,"ServerCallback.notifyTransResult()");
        // Results go to TransferManager whether or not any listener is set.
        TransferManager.getInstance().notifyTransResult(reqMsg);
    }

    @Override
    public void notifyUserMsg(SessionMessage msg, Current __current) {
        // With a logged-in user the message is pushed in full. With no user but a stored device
        // user id, only notifyPush runs. With neither, the message is logged and dropped.
        User currentUser= UserManager.getInstance().getCurrUser();
        if(currentUser==null){
            String currDeviceUserName=DeviceManager.getInstance().getDeviceUserId();
            if(currDeviceUserName==null){
                Log.error(TAG,"用户登出了，丢弃消息 serverSessionId : "+msg.sessionID+" serverMsgId : "+msg.msgID);
            }else {
                if (messageServerCallback != null)
                    messageServerCallback.notifyPush(msg);
            }
        }else {
            if (messageServerCallback != null)
                messageServerCallback.push(msg);
        }
    }

    @Override
    public void notifyReadMsg(int userID, int sessionID, int msgIdx, Current __current) {
        Log.info(TAG,"notifyReadMsg("+userID+","+sessionID+","+msgIdx+")");
        // Read indexes are applied only for the current user's id, and a userID of 0 never
        // matches.
        if(userID!=0&&userID== UserManager.getInstance().getCurrUserID())
            ChatModule.getInstance().notifyChatSessionUserReadIndex(sessionID,msgIdx);
    }

    @Override
    public void notifyAppMsg(int appID, AppMessage msg, Current __current) {
        MessageStack.getInstance().recievePushAppMsg(appID, msg, false);
    }

    @Override
    public void checkState(int checkCode, Current __current) {
    }

    @Override
    public void notifyEvent(String event, String data, Current __current) {
        Log.info(TAG,"notifyEvent event >> " + event + "\n data >> " + data);
        // Both report event names go to the same handler with the raw data string; other events
        // are only logged.
        if(event.equals("IM_MESSAGE_REPORT")){
            ChatModule.getInstance().notifyMsgReport(data);
        }else if(event.equals("IM_MESSAGE_REPORT_NEW")){
            ChatModule.getInstance().notifyMsgReport(data);
        }
    }

    @Override
    public void notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, Current __current) {
        Log.info(TAG,"notifyMsgState serverMsgId >> " + msgID + " serverSessionId >> " + sessionID+" userNum >> "+userNum+" reportState"
                + " " +
                " >> " + msgState);
        // Forwarded unfiltered, whatever the current user is.
        ChatModule.getInstance().notifyMsgState(sessionID, msgID, msgState, userNum);

    }

    @Override
    public byte[] notifyCommand(String command, byte[] data, Current __current) {
        String data_string=null;
        // A null or empty command is ignored.
        if(!StringUtil.isEmpty(command)){
            if(command.equals("KK.Server.SysNotify")){
                try {
                    // The payload is decoded as UTF-8 JSON, and its "cat" field picks the notify
                    // module through the factory. Encoding and JSON errors are printed and
                    // swallowed.
                    data_string=new String(data,"UTF-8");
                    //通知类型
                    String category_name=(String)JSONParser.parse(data_string).get("cat");
                    SysNotifyModule sysNotifyModule=SysNotifyModuleFactory.getSysNotifyModule(category_name);
                    sysNotifyModule.newContent();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                // Any other non-empty command is passed with its raw bytes to the meeting module.
                SRMeetingModule.getInstance().notifyCommandVideo(command,data);
            }
        }
        // Every command returns null as its reply, whichever branch ran.
        return null;
    }
}
