package com.lorretec.eweixin.portal.chat;

import Ice.ConnectionLostException;
import Ice.StringHolder;
import Ice.TimeoutException;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.EMessageType;
import KK.GetMessageRequest;
import KK.GetMessageResponse;
import KK.GetMessageResponseHolder;
import KK.GetSessionMessageRequest;
import KK.GetSessionMessageResponse;
import KK.GetSessionMessageResponseHolder;
import KK.GroupMessagePrx;
import KK.MessageSessionPrx;
import KK.P2PMessagePrx;
import KK.PublicServicePrx;
import KK.SendGroupMsgRequest;
import KK.SendGroupMsgResponse;
import KK.SendGroupMsgResponseHolder;
import KK.SendServiceMessageRequest;
import KK.SendServiceMessageResponse;
import KK.SendServiceMessageResponseHolder;
import KK.SendUserMessageRequest;
import KK.SendUserMessageResponse;
import KK.SendUserMessageResponseHolder;
import KK.SessionMessage;
import android.text.TextUtils;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class ChatModule {

    private Object pullSessionMessageLock = new Object();
    /**
     * Empty until a session is set as the one on display.
     */
    private String currentLocalSessionId = "";    //客户端当前显示的消息来源的会话Id

    /**
     * Holds the server's answer to a send. Each send method returns null instead of an instance
     * when the proxy is missing or the call fails.
     */
    public class MessageResponce{
        public int retCode;
        public int maxIndex;
        public int msgIndex;
        public int serverMsgID;  //消息id
        public long serverTime;   //消息在服务器上保存的时间
        public int serverSessionId;   //服务器上的会话Id
    }

    public MessageResponce sendP2PMessage(SessionMessage message , String notifyString4iOS){
        P2PMessagePrx p2pMrg = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");

        if(p2pMrg==null)
            return null;
        // This sets the caller's message object directly, so the notify text stays on it after the
        // call.
        message.notifyMsg = notifyString4iOS;

        final SendUserMessageRequest req = new SendUserMessageRequest();
        final SendUserMessageResponseHolder holder = new SendUserMessageResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        req.message = message;
        MessageResponce messageResponce = new MessageResponce();
        try{
            p2pMrg.sendUserMessage(req , holder);
            SendUserMessageResponse rsp = holder.value;
            Log.info("ChatModule", "DataFromServer sendP2PMessage retCode:"+rsp.retCode+
                    " maxIndex:"+rsp.maxMsgIdx+" msgIndex:"+rsp.msgIdx+
                    " serverMsgID:"+rsp.msgID+" sendTime:"+rsp.sendTime
                    +" serverSessionId:"+rsp.sessionID);

            messageResponce.retCode = rsp.retCode;
            messageResponce.maxIndex = rsp.maxMsgIdx;
            messageResponce.msgIndex = rsp.msgIdx;
            messageResponce.serverMsgID = rsp.msgID;
            messageResponce.serverTime = rsp.sendTime;
            messageResponce.serverSessionId = rsp.sessionID;
            return messageResponce;

        }catch (Exception e){
            // Only timeouts and lost connections are reported as a communication failure. Any
            // other exception is just logged. Every failure returns null, as a missing proxy does.
            if(e instanceof TimeoutException || e instanceof ConnectionLostException ){
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
            Log.error("ChatModule", "p2pMrg.sendUserMessage failed.", e);
            return null;
        }

    }

    public MessageResponce sendGroupMessage(SessionMessage message , String notifyString4iOS) {
        GroupMessagePrx groupMsgMrg = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");

        if(groupMsgMrg==null)
            return null;

        message.notifyMsg = notifyString4iOS;
        final SendGroupMsgRequest req = new SendGroupMsgRequest();
        final SendGroupMsgResponseHolder holder = new SendGroupMsgResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        req.message = message;
        MessageResponce messageResponce = new MessageResponce();

        try{
            groupMsgMrg.sendGroupMsg(req , holder);
            SendGroupMsgResponse	rsp = holder.value;
            Log.info("ChatModule", "DataFromServer sendGroupMessage retCode:"+rsp.retCode+
                    " maxIndex:"+rsp.maxMsgIdx+" msgIndex:"+rsp.msgIdx+
                    " serverMsgID:"+rsp.msgID+" sendTime:"+rsp.sendTime);

            messageResponce.retCode = rsp.retCode;
            messageResponce.maxIndex = rsp.maxMsgIdx;
            messageResponce.msgIndex = rsp.msgIdx;
            messageResponce.serverMsgID = rsp.msgID;
            messageResponce.serverTime = rsp.sendTime;
            // sessionID is copied even though the log line above leaves it out.
            messageResponce.serverSessionId = rsp.sessionID;

            return messageResponce;
        }catch (Exception e){
            if(e instanceof TimeoutException || e instanceof ConnectionLostException ){
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
            Log.error("ChatModule", "groupMsgMrg.sendGroupMsg failed.", e);
            return null;
        }

    }

    public MessageResponce sendPublicSrvMessage(SessionMessage message , String notifyString4iOS){
        PublicServicePrx publicSrvMsgMrg = (PublicServicePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");

        if(publicSrvMsgMrg==null)
            return null;
        message.notifyMsg = notifyString4iOS;
        final SendServiceMessageRequest req = new SendServiceMessageRequest();
        final SendServiceMessageResponseHolder holder = new SendServiceMessageResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        req.message = message;
        MessageResponce messageResponce = new MessageResponce();
        try{
            publicSrvMsgMrg.sendServiceMessage(req , holder);
            SendServiceMessageResponse rsp = holder.value;
            Log.info("ChatModule", "DataFromServer sendPublicServMessage retCode:"
                    +rsp.retCode);
            messageResponce.retCode = rsp.retCode;
            // This response carries the stored message rather than index fields, so maxIndex and
            // msgIndex both take the message's own msgIdx.
            messageResponce.maxIndex = rsp.message.msgIdx;
            messageResponce.msgIndex = rsp.message.msgIdx;
            messageResponce.serverMsgID = rsp.message.msgID;
            messageResponce.serverTime = rsp.message.sendTime;
            messageResponce.serverSessionId = rsp.message.sessionID;
            return messageResponce;
        }catch (Exception e){
            if(e instanceof TimeoutException || e instanceof ConnectionLostException ){
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
            Log.error("ChatModule", "" , e);
        }
        return null;
    }

    /**
     * 发送服务号命令
     * @param publicSrvId
     * @param commandStr
     * @return
     */
    public int sendPublicSrvCommand(int publicSrvId, String commandStr){
        // -9999 is returned when any step throws, including building the message, sending it, or
        // updating the session.
        int retCode = -9999;
        try{
            User self = UserManager.getInstance().getCurrUser();
            SessionMessage message = new SessionMessage();
            message.deviceID = DeviceManager.getInstance().getDeviceID();
            message.msgType = EMessageType.Common;
            message.receiver = publicSrvId;
            message.sender = self.getUserId();
            message.senderName = self.getUserName();
            message.contentType = EContentType.Text;
            message.content = commandStr.getBytes("utf-8");
            message.sessionType = EMessageSessionType.Service;

            MessageResponce responce = sendPublicSrvMessage(message,"");
            retCode = responce.retCode;
            // The server session id from the response is written back to the local Service session
            // for this public service.
            String localSessionId = getLocalSessionId(EMessageSessionType.Service ,
                    publicSrvId);
            ChatSession session = this.getChatSession(localSessionId);
            session.serverSessionId = responce.serverSessionId;
            ChatDAO.updateChatSession(session);

        }catch (Exception e){
            Log.error("ChatModule", "发送服务号命令消息失败 : " , e);
        }
        return retCode;
    }

    /**
     * 重发消息
     * @param msg
     * @return
     */
    public int sendFailedChatMessage(ChatSessionMessage msg){
        String localSessionId = this.getLocalSessionId(msg.messageSessionType , msg.receiverId);

        // The local state is set to 0 and a content-change broadcast is sent before the resend. A
        // resend happens only when msgStats is 2; otherwise -9999 is returned.
        ChatDAO.updateMessageState(localSessionId ,msg.localMsgID , 0);
        BroadcastSender.getInstance().sendSessionContentChangeBC(localSessionId ,msg.localMsgID );
        if(msg != null  && msg.msgStats == 2 ){
            return this.sendChatMessage(msg);
        }
        return -9999;
    }

    /**
     * 打开一个聊天会话
     * 相应的会话如果不存在回自动保存
     * @param sessionType
     * @param typeID
     * @param typeName
     * @param fromSync
     * @return
     */
    public synchronized ChatSession startChatSession(EMessageSessionType sessionType , int typeID ,
                                                     String typeName ,boolean fromSync){
        // The method is synchronized so that the existence check and the creation of the session
        // row plus its three tables happen as one step for all callers of this method.
        String localSessionId = this.getLocalSessionId(sessionType,typeID);
        if(!ChatDAO.isChatSessionExist(localSessionId)){
            ChatSession chatSession = new ChatSession();
            chatSession.createrId = 0;
            chatSession.createrName = "";
            chatSession.lastActiveTime =  System.currentTimeMillis()/1000; //设置成当前时间
            //服务号的 lastActiveTime 设置为0
            if (sessionType == EMessageSessionType.Service || sessionType == EMessageSessionType.SigService) {
                chatSession.lastActiveTime = 0;
            }
            chatSession.setSessionTopTime = 0;
            chatSession.lastMsgContent = "";
            chatSession.lastMsgSenderId = 0;
            chatSession.lastMsgSenderName = "";
            chatSession.lastMsgStats = 3;
            chatSession.localSessionId = this.getLocalSessionId(sessionType,typeID);
            // -1000 marks a server session id not yet known. Group and Discuss sessions take it
            // from the cached group below when one exists; otherwise it stays -1000 until a server
            // response supplies it.
            chatSession.serverSessionId = 	-1000;  //默认值 p2p的会话直接用服务器产生的

            if(sessionType == EMessageSessionType.Group
                    || sessionType == EMessageSessionType.Discuss ){
                //如果是群组或者讨论组 则获取对应群组的session id
                ChatGroup chatGroupInfo =
                        ChatGroupModule.getInstance().getChatGroupInfo(typeID);
                if(chatGroupInfo != null){
                    chatSession.serverSessionId = chatGroupInfo.sessionID;
                }
            }

            chatSession.sessionType = sessionType;
            chatSession.typeId = typeID;
            chatSession.typeName = typeName;
            chatSession.userConfig = "";
            chatSession.maxMessageIndex = 0;
            chatSession.userReadIndex = 0;
            chatSession.pcMsgNotifyOff = false;
            chatSession.mobileMsgNotifyOff = false;
            ChatDAO.addChatSession(chatSession);
            ChatDAO.addChatSessionMessageTable(localSessionId);
            ChatDAO.addMessageResTable(localSessionId);
            ChatDAO.addMessageReportTable(localSessionId);
        }

        return ChatDAO.getChatSession(localSessionId);
    }
    
    /**
     * 获取一个聊天会话
     * @param localSessionId
     * @return
     */
    public ChatSession getChatSession(String localSessionId){
    	return ChatDAO.getChatSession(localSessionId);
    }
    
    /**
     * 获取一个聊天会话,通过groupId
     * @param groupid
     * @return
     */
    public ChatSession getChatSessionByGroupid(String groupid){
    	return ChatDAO.getChatSessionByGroupId(groupid);
    }

    /**
     * 设置客户端当前显示的消息来源的会话Id
     * @param localSessionId
     */
    public void setCurrentLocalSessionId(String localSessionId){
        currentLocalSessionId = localSessionId;
    }

    /**
     * 获取客户端当前显示的消息来源的会话Id
     */
    public String getCurrentLocalSessionId(){
        return currentLocalSessionId;
    }

    /**
     * 获取本地的sessionId
     * @param sessionType
     * @param receiverId
     * @return
     */
    public String getLocalSessionId(EMessageSessionType sessionType , int receiverId){
        return getLocalSessionId(sessionType, String.valueOf(receiverId));
    }

    public String getLocalSessionId(EMessageSessionType sessionType , String receiverId){
        // The key is the enum ordinal, an underscore and the receiver id, e.g. an ordinal of 2 and
        // receiver 1005 give "2_1005". Reordering the EMessageSessionType constants changes every
        // key and orphans existing sessions and their per-session tables.
        return String.valueOf(sessionType.ordinal()) + "_" + receiverId;
    }
    /**
     * 分割本地的session
     * @param localSessionId
     * @return
     */
    public String[] splitLocalSessionId(String localSessionId){
        String[]  ss=null;
        try{
            // For a key built by getLocalSessionId this yields the ordinal and the receiver id,
            // e.g. "2_1005" gives ["2", "1005"]. A receiver id containing "_" yields more parts. A
            // null key throws inside the try, so null is returned.
            ss = localSessionId.split("_");
        }catch (Exception e){

        }
        return ss;
    }

    /**
     * 获取消息内容的字符串
     * @param contentType
     * @param content
     * @return
     */
    public String getMessageContentStr(EContentType contentType , byte[] content){
        // Only these content types are decoded as UTF-8. Any other type, Text included, returns an
        // empty string.
        if(		   contentType == EContentType.PicText  || contentType == EContentType.Sound
                || contentType == EContentType.File  || contentType == EContentType.Event
                || contentType == EContentType.AppMsg  || contentType == EContentType.SrvPicText
                || contentType == EContentType.UrlCard  || contentType == EContentType.RedPacket
                || contentType == EContentType.Location || contentType == EContentType.Reply|| contentType == EContentType.ChatMsgCustomEmoji
                || contentType == EContentType.GroupInfoShare){
            try {
                return new String(content , "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.error("ChatModule", "" , e);
                return "";
            }
        }
        return "";
    }

    /**
     * 检查本地从 fromIndex 开始的 count 条消息是否都存在
     * @return true 表示连贯(没有缺少的消息)
     */
    private boolean hasGap(String localSessionId, int fromIndex, int count){
        // Returns true only when every index from fromIndex to fromIndex + count - 1 is present
        // locally, e.g. fromIndex 10 and count 3 checks 10, 11 and 12 and stops at the first one
        // missing. A count of 0 or less returns true.
        List<ChatSessionMessage> list = ChatDAO.getLocalChatMsg(localSessionId, fromIndex, count);
        boolean notGap = true;
        float notExistItem = -1;
        for (float i = fromIndex; i < fromIndex + count; i++) {
            boolean hasFlag = false;
            for (ChatSessionMessage msg : list) {
                if (i == msg.msgIndex) {
                    hasFlag = true;
                    break;
                }
            }
            if (!hasFlag) {
                notExistItem = i;
                notGap = false;
                break;
            }
        }
        Log.error("ChatModule", "是否是连贯的  >> " + notGap);
        if (!notGap) {
            Log.error("ChatModule", "缺少 item >> " + notExistItem);
        }
        return notGap;
    }

    /**
     * 按消息id从服务器获取一条消息
     * @param localsessionID
     * @param msgID
     * @param sessionid
     * @return
     * */
    public boolean getSessionMessagesByMsgIdFromServer(String localsessionID ,int msgID , int sessionid, boolean isAtMe, boolean isReplyMe){
        boolean flag=false;
        // Returns true only when the server answers with retCode 0. A missing proxy, a non-zero
        // code or any exception gives false.
        Log.info("ChatModule", "getSessionMessagesFromServer serverSessionID >> " + sessionid + " localSessionId >> " + localsessionID + " msgID >> " + msgID);
        final GetMessageRequest req = new GetMessageRequest();
        final GetMessageResponseHolder holder = new GetMessageResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.sessionID = sessionid;
        req.msgID = msgID;
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if (sessionPrx == null)
            return flag;
        try {
            // Unlike the send methods, exceptions here are only logged and do not report a
            // communication failure.
            sessionPrx.getMessage(req, holder);
            GetMessageResponse respone = holder.value;
            if (respone.retCode == 0) {
                SessionMessage message = respone.message;
                StringHolder msgHintHolder = new StringHolder();
                saveReceivedMessage(message, localsessionID, msgHintHolder, false, true);
                // The hint is filled by saveReceivedMessage. Nothing is recorded when the hint is
                // empty or the message is neither an @-mention nor a reply to the current user.
                if ((isAtMe || isReplyMe) && !TextUtils.isEmpty(msgHintHolder.value)) {
                    // Only messages from other users that are not Event content get a sender
                    // prefix, e.g. "Alice-Sales:hello", or "Alice:hello" when the department is
                    // unknown.
                    if (message.sender != UserManager.getInstance().getCurrUserID() && message.contentType != EContentType.Event) {
                        DeptInfo deptInfo = ContactModule.getInstance()
                                .getDepartment(message.senderDepartment);
                        String senderName;
                        if (deptInfo != null) {

                            senderName = message.senderName + "-" + deptInfo.departmentName;
                        } else {
                            senderName = message.senderName;
                        }
                        msgHintHolder.value = senderName + ":" + msgHintHolder.value;
                    }
                    // An @-mention takes precedence over a reply. Storing one property deletes the
                    // other, so a session keeps at most one of the two hints.
                    if (isAtMe){
                        ChatDAO.addSessionAddtionalProperty(localsessionID, "someoneatme", msgHintHolder.value);
                        deleteSessionAddtionalProperty(localsessionID, "someonereplyme");
                    } else if (isReplyMe) {
                        ChatDAO.addSessionAddtionalProperty(localsessionID, "someonereplyme", msgHintHolder.value);
                        deleteSessionAddtionalProperty(localsessionID, "someoneatme");
                    }
                }
                flag = true;
            } else {
                Log.error("ChatModule", "消息请求失败 retCode >> " + respone.retCode);
            }
            return flag;
        } catch (Exception e) {
            Log.error("ChatModule", "请求消息异常" , e);
            return flag;
        }
    }

    public boolean getSessionMessagesFromServer(String localsessionID ,int fromIndex , int count , int sessionid,ObjectHolder retHolder){
        // Pulls on this instance run one at a time, so overlapping requests for the same range do
        // not save the same messages concurrently.
        synchronized (pullSessionMessageLock) {
            boolean flag = false;
            Log.info("ChatModule", "getSessionMessagesFromServer serverSessionID >> " + sessionid + " localSessionId >> " + localsessionID + " fromIndex >> " + fromIndex + " count >> " + count);

            final GetSessionMessageRequest req = new GetSessionMessageRequest();
            final GetSessionMessageResponseHolder holder = new GetSessionMessageResponseHolder();

            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.sessionID = sessionid;
            req.msgIdx = fromIndex;
            req.count = count;

            Log.debug("ChatModule", "req serverSessionId >> " + sessionid + " fromIndex >> " + fromIndex + " count >> " + count);

            MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
            if (sessionPrx == null) return flag;

            try {
                sessionPrx.getSessionMessage(req, holder);
                GetSessionMessageResponse respone = holder.value;

                //记录获取消息的错误码
                if (null != retHolder) {
                    // The code is stored whenever a response arrives, including failure codes. If
                    // the call throws, retHolder is left unchanged.
                    retHolder.value = respone.retCode;
                }

                if (respone.retCode == 0) {
                    int maxIndex = respone.maxMsgIdx;//服务端当前会话的最大maxIndex
                    SessionMessage messageList[] = respone.messageList;
                    Log.info("ChatModule", "服务端当前会话 serverSessionID >> " + sessionid + " 的maxIndex >> " + maxIndex + " 返回 " + messageList.length + " 条记录");
                    // True is returned only for retCode 0 with at least one message. An empty page
                    // returns false, the same as a failure.
                    if (messageList.length != 0) {
                        for (int i = 0; i < messageList.length; i++) {
                            SessionMessage message = messageList[i];
                            saveReceivedMessage(message, localsessionID, null, false, true);
                        }
                        if (messageList.length < count) {
                            // The value computed here is not used afterwards.
                            int clientReadLatestIndex = fromIndex + messageList.length - 1;
                        }
                        flag = true;
                        return flag;
                    }
                } else {
                    Log.error("ChatModule", "拉消息请求失败 retCode >> " + respone.retCode);
                }
            } catch (Exception e) {
                Log.error("ChatModule", "拉消息异常", e);
                return flag;
            }
            return flag;
        }
    }

    public boolean getSessionMessagesFromServer(String localsessionID ,int fromIndex , int count , int sessionid){
        return getSessionMessagesFromServer(localsessionID,fromIndex,count,sessionid,null);
    }

}
