package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;

import KK.AppMessageManagerPrx;
import KK.BroadcastMessagePrx;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.GroupMessagePrx;
import KK.KKException;
import KK.MessageSessionPrx;
import KK.P2PMessagePrx;
import KK.PublicServicePrx;
import KK.ReadAppMessageRequest;
import KK.ReadAppMessageResponse;
import KK.ReadAppMessageResponseHolder;
import KK.ReadBroadcastRequest;
import KK.ReadBroadcastResponse;
import KK.ReadBroadcastResponseHolder;
import KK.ReadGroupMessageRequest;
import KK.ReadGroupMessageResponse;
import KK.ReadGroupMessageResponseHolder;
import KK.ReadServiceMessageRequest;
import KK.ReadServiceMessageResponse;
import KK.ReadServiceMessageResponseHolder;
import KK.ReadSessionMessageRequest;
import KK.ReadSessionMessageResponse;
import KK.ReadSessionMessageResponseHolder;
import KK.ReadSmsMessageRequest;
import KK.ReadSmsMessageResponse;
import KK.ReadSmsMessageResponseHolder;
import KK.ReadUserMessageRequest;
import KK.ReadUserMessageResponse;
import KK.ReadUserMessageResponseHolder;
import KK.SMSMessagePrx;
import KK.SessionMessage;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import java.util.ArrayList;
import org.json.JSONException;

/**
 * Sends read marks to the server for each session kind and raises local notifications for received
 * messages.
 */
public class ChatModule{

    Context context;

    /**
     * Marks messages of a single-service session as read up to maxIndex. If no proxy is available,
     * nothing is sent and nothing is reported. Server failures surface as KKException to the
     * caller. The returned retCode is only logged, never checked.
     */
    void markSigServiceMessageRead(int serverSessionId,int maxIndex) throws KKException {
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if(sessionPrx!=null) {
            ReadSessionMessageRequest req = new ReadSessionMessageRequest();
            req.deviceID=DeviceManager.getInstance().getDeviceID();
            req.userID=UserManager.getInstance().getCurrUserID();
            req.userVoucher=UserManager.getInstance().getUserVoucher();
            req.sessionID=serverSessionId;
            req.maxMsgIdx=maxIndex;

            ReadSessionMessageResponseHolder holder = new ReadSessionMessageResponseHolder();
            sessionPrx.readSessionMessage(req,holder);
            ReadSessionMessageResponse rsp =holder.value;
            Log.error("ChatModule","标记已读 retCode : "+rsp.retCode);
        }
    }

    void markP2PMessageReaded(int serverSessionId,int maxIndex) throws KKException {
        ReadUserMessageRequest req = new ReadUserMessageRequest();
        req.deviceID=DeviceManager.getInstance().getDeviceID();
        req.userID=UserManager.getInstance().getCurrUserID();
        req.userVoucher=UserManager.getInstance().getUserVoucher();
        req.sessionID=serverSessionId;
        req.maxMsgIdx=maxIndex;

        ReadUserMessageResponseHolder holder = new ReadUserMessageResponseHolder();
        P2PMessagePrx p2pMrg = (P2PMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
        if(p2pMrg!=null) {
            p2pMrg.readUserMessage(req,holder);
            ReadUserMessageResponse rsp =holder.value;
            Log.error("ChatModule","标记已读 retCode : "+rsp.retCode);
        }
    }

    void markAppMessageReaded(int serverSessionId,int maxIndex) throws KKException {
        ReadAppMessageRequest req = new ReadAppMessageRequest();
        req.deviceID=DeviceManager.getInstance().getDeviceID();
        req.userID=UserManager.getInstance().getCurrUserID();
        req.userVoucher=UserManager.getInstance().getUserVoucher();
        req.sessionID=serverSessionId;
        req.maxMsgIdx=maxIndex;

        ReadAppMessageResponseHolder holder = new ReadAppMessageResponseHolder();
        AppMessageManagerPrx prx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppMessage.ID");
        if(prx!=null) {
            prx.readAppMessage(req,holder);
            ReadAppMessageResponse rsp =holder.value;
            Log.error("ChatModule","标记已读 retCode : "+rsp.retCode);
        }
    }

    void markGroupMessageReaded(int serverSessionId,int maxIndex) throws KKException {
        ReadGroupMessageRequest req = new ReadGroupMessageRequest();
        req.deviceID=DeviceManager.getInstance().getDeviceID();
        req.userID=UserManager.getInstance().getCurrUserID();
        req.userVoucher=UserManager.getInstance().getUserVoucher();
        req.sessionID=serverSessionId;
        req.maxMsgIdx=maxIndex;

        ReadGroupMessageResponseHolder holder = new ReadGroupMessageResponseHolder();
        GroupMessagePrx groupMsgMrg = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(groupMsgMrg!=null) {
            groupMsgMrg.readGroupMessage(req,holder);
            ReadGroupMessageResponse rsp =holder.value;
            Log.error("ChatModule","标记已读 retCode : "+rsp.retCode);
        }
    }

    void markPublicSRVMessageReaded(int serviceID,int maxIndex) throws KKException {
        ReadServiceMessageRequest req = new ReadServiceMessageRequest();
        req.deviceID=DeviceManager.getInstance().getDeviceID();
        req.userID=UserManager.getInstance().getCurrUserID();
        req.userVoucher=UserManager.getInstance().getUserVoucher();
        req.serviceID=serviceID;
        req.maxMsgIdx=maxIndex;

        ReadServiceMessageResponseHolder holder = new ReadServiceMessageResponseHolder();
        PublicServicePrx publicSrvMsgMrg = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
        if(publicSrvMsgMrg!=null) {
            publicSrvMsgMrg.readServiceMessage(req,holder);
            ReadServiceMessageResponse rsp =holder.value;
            Log.error("ChatModule","标记已读 retCode : "+rsp.retCode);
        }
    }

    /**
     * The broadcast read request carries no session ID, so serverSessionID is not sent to the
     * server.
     */
    void markBroadCastMessageReaded(int serverSessionID,int maxIndex) throws KKException {
        ReadBroadcastRequest readBroadcastRequest = new ReadBroadcastRequest();
        readBroadcastRequest.deviceID = DeviceManager.getInstance().getDeviceID();
        readBroadcastRequest.userID = UserManager.getInstance().getCurrUserID();
        readBroadcastRequest.userVoucher = UserManager.getInstance().getUserVoucher();
        readBroadcastRequest.maxMsgIdx = maxIndex;

        ReadBroadcastResponseHolder holder = new ReadBroadcastResponseHolder();
        BroadcastMessagePrx broadcastMessagePrx = (BroadcastMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.BroadcastMessage.ID");
        if (broadcastMessagePrx != null) {
            broadcastMessagePrx.readBroadcast(readBroadcastRequest, holder);
            ReadBroadcastResponse rsp = holder.value;
            Log.error("ChatModule", "标记已读 retCode : " + rsp.retCode);
        }
    }

    /**
     * The SMS read request carries no session ID either, so serverSessionID is not sent.
     */
    void markSmsMessageReaded(int serverSessionID,int maxIndex) throws KKException {
        ReadSmsMessageRequest readSmsMessageRequest = new ReadSmsMessageRequest();
        readSmsMessageRequest.deviceID = DeviceManager.getInstance().getDeviceID();
        readSmsMessageRequest.userID = UserManager.getInstance().getCurrUserID();
        readSmsMessageRequest.userVoucher = UserManager.getInstance().getUserVoucher();
        readSmsMessageRequest.maxMsgIdx = maxIndex;

        ReadSmsMessageResponseHolder holder = new ReadSmsMessageResponseHolder();
        SMSMessagePrx smsMessagePrx = (SMSMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.BroadcastMessage.ID");
        if (smsMessagePrx != null) {
            smsMessagePrx.readSmsMessage(readSmsMessageRequest, holder);
            ReadSmsMessageResponse rsp = holder.value;
            Log.error("ChatModule", "标记已读 retCode : " + rsp.retCode);
        }
    }

    public void showOffLineMsgNotification(SessionMessage message) {
        Log.info("ChatModule" ,"====================  showOffLineMsgNotification ====================");
        // Messages sent by the current user are neither saved nor notified here.
        if(message.sender== DBManager.getInstance().currUserID){
            return;
        }
        ChatSession session = ChatDAO.getChatSession(message.sessionID);
        // If the session is unknown locally, it is fetched from the server. If the server returns
        // nothing, the message is dropped.
        if(session==null) {
            ArrayList<ChatSession> sessionList =
                    getSessionInfoFromServer(new int[]{message.sessionID});
            if(sessionList==null||sessionList.size()==0){
                return;
            }
            session = sessionList.get(0);
        }

        int typeId = session.typeId;
        String typeName=session.typeName;

        // The notify-off flags come from the stored or fetched session, so dealNotification
        // honours the user's do-not-disturb settings.
        ChatSession sessionInfo =
                startChatSession(message.sessionType,typeId,typeName,true);
        sessionInfo.mobileMsgNotifyOff=session.mobileMsgNotifyOff;
        sessionInfo.pcMsgNotifyOff=session.pcMsgNotifyOff;

        // A message whose server msgID is already stored is not saved or notified a second time.
        // This keeps repeated offline delivery from producing duplicate notifications.
        if(ChatDAO.isChatSessionMessageExistByMsgID(sessionInfo.localSessionId,message.msgID)){
            Log.error("ChatModule","SessionMessage has already exists[ServerSessionID:"+message.sessionID
                    +",LocalSessionID:"+sessionInfo.localSessionId+",ServerMsgID"+message.msgID+"]");
            return;
        }

        // saveReceivedMessage fills the holder with the hint text, which becomes the notification
        // body.
        StringHolder holder = new StringHolder();
        ChatSessionMessage msg = saveReceivedMessage(message, session.localSessionId, holder, true, false);
        dealNotification(sessionInfo,msg,holder.value);
    }

    /**
     * 消息提示处理
     * @param session 会话
     * @param message 消息
     * @param msgHint 消息内容
     */
    private void dealNotification(ChatSession session, ChatSessionMessage message, String msgHint) {
        // The field context may be unset. In that case the application context is used to read
        // string resources.
        Context localContext = context;
        if (context == null) {
            localContext = EasyMIApplication.getInstance().getApplicationContext();
        }

        if (session.mobileMsgNotifyOff)
            return;
        // A single-service session defers to its main Service session with the same typeId. If the
        // main session has do-not-disturb on, no notification is shown.
        if (session.sessionType == EMessageSessionType.SigService) {
            ChatSession associateSession = ChatDAO.getChatSession(getLocalSessionId(EMessageSessionType.Service, session.typeId));
            if (associateSession != null) { //存在主会话，则以主会话的设置为准
                if (associateSession.mobileMsgNotifyOff)//主会话开启了消息免打扰
                    return;
                // Rewriting localSessionId makes the notification post under the main session
                // rather than the single-service one.
                message.localSessionId = associateSession.localSessionId;
            }
        }
        // App messages notify even when the sender is the current user. All other types notify
        // only for messages from someone else.
        if (message.messageSessionType == EMessageSessionType.App || message.senderId != UserManager.getInstance().getCurrUserID()) {//不是发送的消息则提醒
            String notificationTitle = session.typeName;
            String notificationMsg;
            Bitmap notificationIcon = null;
            // For P2P the title is the sender's name, and the body repeats it, for example
            // "Alice:hello".
            if (message.messageSessionType == EMessageSessionType.P2P) {
                notificationTitle=message.senderName;
                notificationIcon = ContactModule.getInstance().getPersonIcon(session.typeId,message.senderName);
                notificationMsg = notificationTitle + ":" + msgHint;
            } else if (message.messageSessionType == EMessageSessionType.Broadcast) {
                // The body shows the sender and, when the department is found, "name-department".
                // Otherwise it shows the name alone.
                notificationTitle = localContext.getResources().getString(R.string.m02_broadcast_prefix);
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(message.senderDepartment);
                if (deptInfo != null) {
                    notificationMsg = localContext.getResources().getString(R.string.m02_broadcast_prefix) + "（" + message.senderName + "-" + deptInfo.departmentName + "）：" + msgHint;
                } else {
                    notificationMsg = localContext.getResources().getString(R.string.m02_broadcast_prefix) + "（" + message.senderName + "）：" + msgHint;
                }
            } else if (message.messageSessionType == EMessageSessionType.Discuss || message.messageSessionType == EMessageSessionType.Group) {
                String sendPerson = message.senderName;

                ChatGroup.ChatGroupType groupType;
                if(message.messageSessionType==EMessageSessionType.Discuss){
                    groupType=ChatGroup.ChatGroupType.DISCUSS;
                }else{
                    groupType=ChatGroup.ChatGroupType.GROUP;
                }
                notificationIcon = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, groupType);
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(message.senderDepartment);
                if (deptInfo != null) {
                    sendPerson += "-" + deptInfo.departmentName;
                }
                notificationMsg = sendPerson + ":" + msgHint;
                // "someoneatme" takes precedence over "someonereplyme", so at most one prefix is
                // added.
                if(ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId,"someoneatme")){
                    notificationMsg = localContext.getResources().getString(R.string.str_some_one_at_me) + notificationMsg;
                }else if(ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId,"someonereplyme")){
                    notificationMsg = localContext.getResources().getString(R.string.str_some_one_reply_me) + notificationMsg;
                }
            } else if (message.messageSessionType == EMessageSessionType.Service || message.messageSessionType == EMessageSessionType.SigService) {
                notificationIcon = PublicServiceModule.getInstance().getPublicServiceIcon(session.typeId);
                notificationMsg = msgHint;
            } else {
                // Any other session type is treated as an app, keyed by typeId as a string. If the
                // app is not found, the title stays the session's typeName and there is no icon.
                App app = AppModule.getInstance().getApp(String.valueOf(session.typeId));
                if (app != null) {
                    notificationTitle = app.getAppName();
                    notificationIcon = BitmapFactory.decodeFile(app.getIconPath());
                }
                notificationMsg = msgHint;
            }
            // Red packet and event content are checked after the session-type branch and replace
            // its title, icon and body.
            if (message.contentType == EContentType.RedPacket) {
                notificationTitle = message.senderName;
                notificationIcon = ContactModule.getInstance().getPersonIcon(session.typeId,message.senderName);
                notificationMsg = msgHint;
            }else if(message.contentType == EContentType.Event){
                if (isCommandMessageAllowNotify(message.data3)) {
                    notificationTitle = message.senderName;
                    notificationIcon = ContactModule.getInstance().getPersonIcon(session.typeId, message.senderName);
                    notificationMsg = msgHint;
                }else{
                    // A disallowed event shows no notification, and notifyMessageGetEnd is not
                    // called either.
                    return;
                }
            }
            NotificationModule.getInstance().postNotification(message.localSessionId, notificationTitle, notificationMsg, notificationIcon);
            NotificationModule.getInstance().notifyMessageGetEnd();
        }
    }

    /**
     * Only the CreateGroup, DelGroup and ModifyGroupBulletin events may raise a notification.
     * Malformed JSON leaves the result false.
     */
    private boolean isCommandMessageAllowNotify(String content) {
        boolean allow = false;
        try {
            String eventName=(String)JSONParser.parse(content).get("event");
            if(eventName.equals("CreateGroup")||eventName.equals("DelGroup")||eventName.equals("ModifyGroupBulletin")){
                allow = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allow;
    }
    
}
