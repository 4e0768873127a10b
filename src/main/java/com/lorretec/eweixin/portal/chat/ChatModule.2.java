package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;
import KK.CancelTopSessionRequest;
import KK.CancelTopSessionResponse;
import KK.CancelTopSessionResponseHolder;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.EState;
import KK.GetSessionInfoRequest;
import KK.GetSessionInfoRequest6;
import KK.GetSessionInfoResponse;
import KK.GetSessionInfoResponse6;
import KK.GetSessionInfoResponse6Holder;
import KK.GetSessionInfoResponseHolder;
import KK.KKException;
import KK.MessageSessionPrx;
import KK.SessionInfo;
import KK.SessionMessage;
import KK.SetTopSessionRequest;
import KK.SetTopSessionResponse;
import KK.SetTopSessionResponseHolder;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.publicservice.PublicServiceDAO;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatModule {
    private ReceiveMessageThread receiveMessageThread;
    private MessageResDownloadThread resDownloadThread;

    /**
     * Compared with .equals on every received message, so it must never be null.
     */
    private String currentLocalSessionId = "";

   /**
     * 删除公共服务号的本地记录并销毁其对应的会话
     */
    public void destoryPublicSignDAO(int serviceID){
        // Both local service records are removed, each only if present, before the session is
        // destroyed.
        boolean existCan=PublicServiceDAO.isCanPublicSrvExist(serviceID);
        if (existCan){
            PublicServiceDAO.deleteCanPublicSrv(serviceID);
        }
        boolean myPublic=PublicServiceDAO.isMyPublicSrvExist(serviceID);
        if (myPublic){
            PublicServiceDAO.deleteMyPublicSrv(serviceID);
        }
        getInstance().destoryChatSession(EMessageSessionType.Service,serviceID);
    }


   /**
     * 显示会话
     */
    public void showChatSession(String lcoalSessionId){
        ChatDAO.updateSessionNeedShow(lcoalSessionId, true);
    }


    /**
     * Returns the server retCode on a completed call, -1 without a proxy, and -9999 without a
     * server session or on any exception. The local top time changes only when retCode is 0.
     */
    public int setSessionTop(String localSessionId,int serverSessionId){
        Log.info("ChatModule", "setSessionTop localSessionId : "+localSessionId
                + " serverSessionId : "+serverSessionId );
        // 0 means the session has no server counterpart yet.
        if(serverSessionId == 0){
            Log.error("ChatModule", "没有服务端sessionId，不能置顶");
            return -9999;
        }
        int ret = 0;
        MessageSessionPrx messageSessionPrx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if(messageSessionPrx == null ){
            return -1;
        }
        SetTopSessionRequest req = new SetTopSessionRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.sessionID = serverSessionId;
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        SetTopSessionResponseHolder holder = new SetTopSessionResponseHolder();
        try {
            messageSessionPrx.setTopSession(req, holder);
            SetTopSessionResponse resp = holder.value;
            if(resp.retCode == 0){
                ChatDAO.updateSessionSetTopTime(localSessionId, resp.setTopTime);
            }else{
                Log.error("ChatModule", "会话置顶失败 retCode : "+resp.retCode);
            }
            ret = resp.retCode;
        } catch (Exception e) {
            ret = -9999;
            Log.error("ChatModule", "会话置顶失败",e);
        }
        return ret;
    }


    /**
     * Same return codes as setSessionTop. On success the local top time is reset to 0.
     */
    public int cancelSessionTop(String localSessionId,int serverSessionId){
        Log.info("ChatModule", "cancelSessionTop localSessionId : "+localSessionId
                + " serverSessionId : "+serverSessionId );
        if(serverSessionId == 0){
            Log.error("ChatModule", "没有服务端sessionId，不能取消置顶");
            return -9999;
        }
        int ret = 0;
        MessageSessionPrx messageSessionPrx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if(messageSessionPrx == null ){
            return -1;
        }
        CancelTopSessionRequest req = new CancelTopSessionRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.sessionID = serverSessionId;
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        CancelTopSessionResponseHolder holder = new CancelTopSessionResponseHolder();
        try {
            messageSessionPrx.cancelTopSession(req, holder);
            CancelTopSessionResponse resp = holder.value;
            if(resp.retCode == 0){
                ChatDAO.updateSessionSetTopTime(localSessionId, 0L);
            }else{
                Log.error("ChatModule", "取消置顶失败 retCode : "+resp.retCode);
            }
            ret = resp.retCode;
        } catch (Exception e) {
            ret = -9999;
            Log.error("ChatModule", "取消置顶失败",e);
        }
        return ret;
    }

    public ChatSession getSessionInfo(String localSessionId){
        return ChatDAO.getChatSession(localSessionId);
    }


    public String getSessionAddtionalProperty(String localSessionId, String key){
        return ChatDAO.getSessionAddtionalProperty(localSessionId, key);
    }

    public void deleteSessionAddtionalProperty(String localSessionId, String key){
        ChatDAO.deleteSessionAddtionalProperty(localSessionId, key);
    }


    /**
     * 往下载管理线程中添加一个下载的任务
     */
    public void downloadMessageRes(MessageRes res) {
        if (resDownloadThread != null) {
            resDownloadThread.addTask(res);
        }
    }

    public void downloadEmoticonRes(MessageRes res) {
    }

    /**
     * 往接收消息管理线管理器中添加一条新接收的消息
     */
    public void receiveChatmessage(SessionMessage message) {
        if (receiveMessageThread != null) {
            receiveMessageThread.nofityNewMessage(message);
        }
    }

    /**
     * 处理收到的聊天消息：保存到数据库并更新会话信息
     */
    private void dealReceivedChatMessage(SessionMessage message) {
        Log.info("ChatModule", "====================  dealChatMessage ====================");


        int sessionTypeId = 0;
        String sessionTypeName = "";
        //先查询本地，没有再去服务器
        //本地有会话且非服务号时使用本地数据，其它情况从服务器拿取
        ChatSession session = ChatDAO.getChatSession(message.sessionID);
        // Service sessions are always refetched from the server, even when a local copy exists. If
        // the server returns nothing, the message is dropped without being saved.
        if(session == null || message.sessionType == EMessageSessionType.Service){ //session不存在或为服务号时 去服务器获取session
            ArrayList<ChatSession> sessionList = getSessionInfoFromServer(new int[]{ message.sessionID });
            if (sessionList == null || sessionList.size() == 0) {
                return ;
            }
            session = sessionList.get(0);
            Log.error("ChatModule", "====================  receiveSessioninfo ====================");
            Log.error("ChatModule",  "sessionMaxmsg:"+session.maxMessageIndex+
                    ",  session unread:"+session.userReadIndex);
            // For P2P, the server may report the current user as typeId. In that case the creator
            // is the other party, so the local session is keyed on the peer.
            if (message.sessionType == EMessageSessionType.P2P){
                if(session.typeId == UserManager.getInstance().getCurrUserID()){
                    sessionTypeId = session.createrId;
                    sessionTypeName = session.createrName;
                }else{
                    sessionTypeId = session.typeId;
                    sessionTypeName = session.typeName;
                }
            }else{
                sessionTypeId = session.typeId;
                sessionTypeName = session.typeName;
            }
        }
        else{
            sessionTypeId = session.typeId;
            sessionTypeName = session.typeName;
        }



        // A service message is dropped unless the public service is known locally, either already
        // present or successfully synced now.
        if (message.sessionType == EMessageSessionType.Service ){
            if (PublicServiceModule.getInstance().getPublicSrv(sessionTypeId) == null ){  //本地没有该服务号时先同步详情
                int retCode = PublicServiceModule.getInstance().syncPublicServeDetail(sessionTypeId);
                if (retCode != 0 || PublicServiceModule.getInstance().getPublicSrv(sessionTypeId)  == null ) {
                    return ;
                }
            }
        }

        // Broadcast and SMS sessions are keyed on the current user, with the sender's name as the
        // title. This overrides the values chosen above.
        if (message.sessionType == EMessageSessionType.Broadcast) {
            sessionTypeId = UserManager.getInstance().getCurrUserID();
            sessionTypeName = message.senderName;
        } else if (message.sessionType == EMessageSessionType.SMS) {
            sessionTypeId = UserManager.getInstance().getCurrUserID();
            sessionTypeName = message.senderName;
        }


        //创建或获取本地会话
        ChatSession sessionInfo = startChatSession(message.sessionType, sessionTypeId, sessionTypeName, false);

        sessionInfo.needShow = 0;


        // The server's notification flags and indexes replace the local ones before the message is
        // applied.
        if (session != null) {
            sessionInfo.mobileMsgNotifyOff = session.mobileMsgNotifyOff;
            sessionInfo.pcMsgNotifyOff = session.pcMsgNotifyOff;
            sessionInfo.maxMessageIndex = session.maxMessageIndex;
            sessionInfo.userReadIndex = session.userReadIndex;
        }

        // The duplicate check needs the local session id, so it must follow startChatSession.
        // Service messages bypass it and are processed again even when their msgID is already
        // stored.
        if (ChatDAO.isChatSessionMessageExistByMsgID(sessionInfo.localSessionId, message.msgID) && message.sessionType != EMessageSessionType.Service) {
            //说明该消息已经存在了 不需要重复处理
            Log.error("ChatModule", "SessionMessage has already exists[ServerSessionID:" + message.sessionID
                    + ",LocalSessionID:" + sessionInfo.localSessionId + ",ServerMsgID" + message.msgID + "]");
            return;
        }

        StringHolder msgHintHolder = new StringHolder();
        //将message构造成为一个ChatSessionMessage并且存入到数据库中
        ChatSessionMessage msg = saveReceivedMessage(message, sessionInfo.localSessionId, msgHintHolder, false, false);

        // A recall command can be stored before the message it recalls. Command messages already
        // stored above this message's index are scanned, and a CancelMessage event naming this
        // server msgID marks the message as recalled (localMsgType 11). Entries carrying a "data"
        // key are skipped, and a parse or cast failure only skips that entry.
        List<ChatSessionMessage> overCurrentIndexCommandMsgList = ChatDAO.getCommandMessagesOverCurrentIndex(msg.localSessionId,(int)msg.msgIndex);
        for (ChatSessionMessage m : overCurrentIndexCommandMsgList
                ) {
            Map<String, Object> eventCmd = null;
            try {
                eventCmd = JSONParser.parse(m.data3);
                if (eventCmd.containsKey("data")){
                    continue;
                }
                if (eventCmd.containsKey("event") && eventCmd.get("event").equals("CancelMessage")){// 要撤回
                    int serverMsgId = (int)eventCmd.get("msgID");
                    if (msg.msgID == serverMsgId){
                        msg.localMsgType = 11; //已撤回
                        ChatDAO.updateChatSessionMessage(msg);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A zero server session id never overwrites a known one.
        if (message.sessionID != 0) {
            sessionInfo.serverSessionId = message.sessionID;
        }

        // For a service session currently on screen, everything up to the maximum counts as read.
        // The server is told the service's typeId, not a session id.
        if(message.sessionType == EMessageSessionType.Service) {
            if (this.currentLocalSessionId.equals(sessionInfo.localSessionId)) { //当前正在查看该会话
                sessionInfo.userReadIndex = sessionInfo.maxMessageIndex; //只要当前会话界面处于激活状态，就认为用户已经看到
                //  标记已读
                ChatSession tempSession = sessionInfo;
                new Thread() {
                    @Override
                    public void run() {
                        markMessageReaded(tempSession.sessionType, tempSession.localSessionId, tempSession.typeId, tempSession.maxMessageIndex);
                    }
                }.start();
            }
        }else if (sessionInfo.maxMessageIndex <= message.msgIdx){//新消息序号不小于当前最大序号时更新会话的最后消息
            sessionInfo.maxMessageIndex = message.msgIdx;
            sessionInfo.lastActiveTime = message.sendTime;
            sessionInfo.lastMsgStats = 3; //发送成功
            sessionInfo.lastMsgContent = msgHintHolder.value;

            // Event messages use the content already stored by saveReceivedMessage. Other messages
            // rebuild the preview from the raw content.
            if(msg.contentType == EContentType.Event){
                sessionInfo.lastMsgContent = msg.content;
            }else {
                //最后一条消息获取
                String lasgMsgJson = getMessageContentStr(message.contentType, message.content);
                //转换json为最终文本消息
                sessionInfo.lastMsgContent = getSesssionLastContent(sessionInfo.localSessionId, sessionInfo.sessionType, message.contentType, lasgMsgJson, message.sender, message.senderName, message.senderDepartment);
            }
            Log.error("TAG","lastMsgContent:"+ sessionInfo.lastMsgContent);

            if (this.currentLocalSessionId.equals(sessionInfo.localSessionId)) { //当前正在查看该会话
                sessionInfo.userReadIndex = sessionInfo.maxMessageIndex; //只要当前会话界面处于激活状态，就认为用户已经看到
                //  标记已读
                ChatSession tempSession = sessionInfo;
                // Marking as read contacts the server, so it runs off the calling thread. The
                // thread holds the same session object, not a copy.
                new Thread() {
                    @Override
                    public void run() {
                        // This branch never handles Service, so the server session id is always
                        // the value passed here.
                        markMessageReaded(tempSession.sessionType, tempSession.localSessionId, tempSession.sessionType == EMessageSessionType.Service  ? tempSession.typeId : tempSession.serverSessionId, tempSession.maxMessageIndex);
                    }
                }.start();
            }

            // A message sent by the current user, for example from another device, counts as read
            // up to the maximum. Admin-made events (byAdmin == 1) and broadcasts are excluded. A
            // parse failure keeps whatever needMark held at that point.
            if (message.sender == UserManager.getInstance().getCurrUserID()){
                //说明本条消息是当前用户发出的。应该把已读索引也更新了。
                boolean needMark = true;
                try {
                    if(message.contentType == EContentType.Event){
                        String js = getMessageContentStr(message.contentType, message.content);
                        Map<String, Object> map = JSONParser.parse(js);
                        if(map.containsKey("byAdmin")){
                            int isByAdmin = (int)map.get("byAdmin");
                            if (isByAdmin ==1){
                                //不需要更新userReadIndex
                                needMark = false;
                            }
                        }
                    }
                    if(message.sessionType == EMessageSessionType.Broadcast){
                        needMark = false;
                    }
                }catch (Exception e){

                }
                if (needMark)
                    sessionInfo.userReadIndex = sessionInfo.maxMessageIndex;
            }
        }

        //使用本地保存的会话名称
        ChatSession newSession = ChatDAO.getChatSession(sessionInfo.localSessionId);
        String newTypeName = newSession.typeName;
        sessionInfo.typeName = newTypeName;

        // The read index never moves backwards. For example, a local value of 12 and a server
        // value of 9 keep 12.
        int realReadIndex = Math.max(sessionInfo.userReadIndex, newSession.userReadIndex);
        sessionInfo.userReadIndex = realReadIndex;



        //如果是公共服务号会话，则总是更新最后活跃时间
        if(message.sessionType == EMessageSessionType.Service){
            sessionInfo.lastActiveTime = message.sendTime;
            sessionInfo.lastMsgStats = 3; //发送成功
            sessionInfo.lastMsgContent = (msgHintHolder.value == null) ? "" :msgHintHolder.value;
        }

        // The user is @-mentioned either directly or through -1 (everyone), but -1 does not count
        // when the user sent the message. The first match sets atState 1 and stops the scan.
        if (message.atState == EState.Valid){
            for (int i = 0; i < message.atMemberIDList.length; i++) {
                if (message.atMemberIDList[i] == UserManager.getInstance().getCurrUser().getUserId()
                        || (message.atMemberIDList[i] == -1 && (message.sender != UserManager.getInstance().getCurrUser().getUserId())) ){
                    ChatDAO.addSessionAddtionalProperty(sessionInfo.localSessionId, "someoneatme", sessionInfo.lastMsgContent);//有人@我。
                    sessionInfo.atMsgId = message.msgID;
                    sessionInfo.atMsgIndex = message.msgIdx;
                    sessionInfo.atState = 1;
                    break;
                }
            }
        }else if (message.atState == EState.Deleted){
            //首个成员是当前用户时标记为回复我，否则按@我处理
            for (int i = 0; i < message.atMemberIDList.length; i++) {
                if (message.atMemberIDList[0] == UserManager.getInstance().getCurrUser().getUserId()){
                    ChatDAO.addSessionAddtionalProperty(sessionInfo.localSessionId, "someonereplyme", sessionInfo.lastMsgContent);
                    sessionInfo.atMsgId = message.msgID;
                    sessionInfo.atMsgIndex = message.msgIdx;
                    sessionInfo.atState = 2;
                    break;
                }else if (message.atMemberIDList[i] == UserManager.getInstance().getCurrUser().getUserId()
                        || (message.atMemberIDList[i] == -1 && (message.sender != UserManager.getInstance().getCurrUser().getUserId())) ){
                    ChatDAO.addSessionAddtionalProperty(sessionInfo.localSessionId, "someoneatme", sessionInfo.lastMsgContent);
                    sessionInfo.atMsgId = message.msgID;
                    sessionInfo.atMsgIndex = message.msgIdx;
                    sessionInfo.atState = 1;
                    break;
                }
            }
        }

        // The session is written once, before the broadcasts, so listeners that reload it see the
        // new state.
        ChatDAO.updateChatSession(sessionInfo);

        //发送会话更新广播
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);

        //发送聊天消息更新广播
        EWeixinBroadcastSender.getInstance().sendMessageChangeBC(msg.localSessionId, msg.localMsgID);


        //新消息通知
        dealNotification(sessionInfo, msg, msgHintHolder.value);

    }

    /**
     * Returns null if there is no proxy, on a KKException, or on a non-zero retCode. Other
     * exceptions are not caught here.
     */
    public ChatSession getSessionInfoFromServer(int typeId, EMessageSessionType sessionType) {
        ChatSession session = null;
        Log.info("ChatModule", "getSessionInfoFromServer6");
        // 发送获取session详情的ICE请求
        MessageSessionPrx messageSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.MessageSession.ID");
        if (messageSessionPrx == null) {
            return session;
        }

        GetSessionInfoRequest6 request6 = new GetSessionInfoRequest6();
        request6.deviceID = DeviceManager.getInstance().getDeviceID();
        request6.userID = UserManager.getInstance().getCurrUserID();
        request6.userVoucher = UserManager.getInstance().getUserVoucher();

        request6.typeID = typeId;
        request6.sessionType = sessionType;

        GetSessionInfoResponse6Holder holder = new GetSessionInfoResponse6Holder();
        try {
            messageSessionPrx.getSessionInfo6(request6, holder);
        } catch (KKException e) {
            Log.error("ChatModule", "获取session详情出错 ", e);
            return session;
        }

        GetSessionInfoResponse6 response6 = holder.value;
        if (response6.retCode == 0) {
            SessionInfo info = response6.session;

            session = updateChatSessionWithServerData(info);
        } else {
            Log.error("ChatModule", "获取sessionInfo6详情失败 retCode : " + response6.retCode);
        }
        return session;
    }

    /**
     * Returns null if there is no proxy, on a KKException, or on a non-zero retCode. Otherwise
     * returns a list that may be empty.
     */
    public ArrayList<ChatSession> getSessionInfoFromServer(int[] serverSessionIds) {
        Log.info("ChatModule", "getSessionInfoFromServer");
        for (int sessionID : serverSessionIds) {
            Log.info("ChatModule", "req serverSessionId >> " + sessionID);
        }
        // 发送获取session详情的ICE请求
        MessageSessionPrx messageSessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.MessageSession.ID");
        if (messageSessionPrx == null) {
            return null;
        }
        GetSessionInfoRequest request = new GetSessionInfoRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionIDList = serverSessionIds;
        GetSessionInfoResponseHolder holder = new GetSessionInfoResponseHolder();
        try {
            messageSessionPrx.getSessionInfo(request, holder);
        } catch (KKException e) {
            Log.error("ChatModule", "获取session详情出错 ", e);
            return null;
        }
        GetSessionInfoResponse response = holder.value;
        if (response.retCode != 0) {
            Log.error("ChatModule", "获取sessionInfo详情失败 retCode : " + response.retCode);
            return null;
        }

        ArrayList<ChatSession> sessionList = new ArrayList<ChatSession>();
        //利用服务端返回的会话信息更新本地会话
        for (SessionInfo info : response.sessionList) {
            // The swap mutates the server object before the local session id is derived, so P2P
            // sessions are keyed on the peer, not the current user.
            if (info.sessionType == EMessageSessionType.P2P) {
                if (info.typeID == UserManager.getInstance().getCurrUserID()) {
                    info.typeID = info.creater;
                    info.typeName = info.createrName;
                }
            }
            ChatSession session = startChatSession(info.sessionType, info.typeID, info.typeName, true);
            //最后一条消息获取
            String lasgMsgJson = getMessageContentStr(info.contentType, info.lastMessage);
            //转换json为最终文本消息
            session.lastMsgContent = getSesssionLastContent(getLocalSessionId(info.sessionType, info.typeID), info.sessionType, info.contentType, lasgMsgJson, info.lastSender, info.senderName, info.senderDepartment);
            // Only the preview is written to the database here. The fields set below exist only on
            // the returned objects.
            ChatDAO.updateChatSessionLastMsgContent(getLocalSessionId(info.sessionType, info.typeID), session.lastMsgContent);
            session.typeId = info.typeID;
            session.typeName = info.typeName;
            session.createrId = info.creater;
            session.createrName = info.createrName;
            // A Valid flag means notifications are turned off.
            session.pcMsgNotifyOff = info.pMsgOffFlag == EState.Valid;
            session.mobileMsgNotifyOff = info.mMsgOffFlag == EState.Valid;
            session.maxMessageIndex = info.maxMessageIndex;
            session.userReadIndex = info.userReadIndex;
            session.lastActiveTime = info.lastMsgTime;

            sessionList.add(session);
        }
        return sessionList;
    }

    /**
     * 标记会话消息已读：更新本地已读索引，并按会话类型通知服务端
     */

    public void markMessageReaded(EMessageSessionType sessionType, String localSessionId, int serverSessionId,
                                  int maxIndex) {
        Log.error("ChatModule", "markMessageReaded sessionType : "+sessionType.toString()+" serverSessionId : "+serverSessionId
                + " maxIndex : "+maxIndex );
        // This relies on the enum declaration order. Every type declared at or after FeaturePlugin
        // has its max index reset to 0 instead of having its read index advanced.
        if(sessionType.ordinal()>=EMessageSessionType.FeaturePlugin.ordinal()) {
            ChatDAO.updateChatSessionMaxIndex(localSessionId, 0);
        }else{
            ChatDAO.updateChatSessionUserReadIndex(localSessionId, maxIndex);
        }

        //发送一个全局广播消息，以向用户呈现最新的未读消息数
        EWeixinBroadcastSender.getInstance().sendFreshSessionNewCountBC(localSessionId);

        // The local update and the unread-count broadcast happen before the server call, so the UI
        // refreshes even if that call fails. Exceptions from the server calls are logged, not
        // thrown.
        try {
            switch (sessionType) {
                case P2P:
                    markP2PMessageReaded(serverSessionId, maxIndex);
                    break;
                case Discuss:
                case Group:
                    markGroupMessageReaded(serverSessionId, maxIndex);
                    break;
                case App:
                    markAppMessageReaded(serverSessionId, maxIndex);
                    break;
                case Service:
                    markPublicSRVMessageReaded(serverSessionId, maxIndex);
                    break;
                case Broadcast:
                    markBroadCastMessageReaded(serverSessionId, maxIndex);
                    break;
                case SMS:
                    markSmsMessageReaded(serverSessionId, maxIndex);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "标记已读出错 ", e);
        }
    }


}
