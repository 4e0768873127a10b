package com.lorretec.eweixin.portal.chat;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.EState;
import KK.GetSessionListRequestNew;
import KK.GetSessionListResponse;
import KK.GetSessionListResponseHolder;
import KK.MessageSessionPrx;
import KK.SessionInfo;
import KK.SetSessionConfigRequest;
import KK.SetSessionConfigResponse;
import KK.SetSessionConfigResponseHolder;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.file.KKFileManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

/**
 * Process-wide singleton; init() must run before destory(), because fixFlagMap is only created in
 * init().
 */
public class ChatModule {
    public static final String TAG="ChatModule";
    public static final int OTHER_ERROR_CODE = -9999;
    public static final String SESSION_ADDTIONAL_PROPERTY_KEY_KICKOFF = "kickoff";
    public static final String SESSION_ADDTIONAL_PROPERTY_KEY_ATME = "someoneatme";
    public static final String SESSION_ADDTIONAL_PROPERTY_KEY_REPLY_ME = "someonereplyme";

    /**
     * Page size for session sync. A page shorter than this is taken as the last page.
     */
    public static final int SYNC_SESSION_COUNT = 200;
    public static final float MSG_INDEX_INCREASE=0.01f;

    private static final int MAX_CONTENT = 50;
    private static final int MAX_STR_LENGTH = 20;

    /**
     * Connection-state values sent in the conn-state broadcast. syncSessionList only sends
     * RECEIVING and RECEIVING_FINISH.
     */
    public static final int CONN_STATE_UN_CONNECTED = 0;
    public static final int CONN_STATE_CONNECTING = 1;
    public static final int CONN_STATE_CONNECTED = 2;
    public static final int CONN_STATE_RECEIVING = 3;
    public static final int CONN_STATE_RECEIVING_FINISH = 4;
    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static ChatModule instance = new ChatModule();


    Context context;

    boolean publicSrvReceivingFlag;


    public Bitmap sendSoundItem1,sendSoundItem2,sendSoundItem3,sendSoundItemMain;
    public Bitmap receiveSoundItem1,receiveSoundItem2,receiveSoundItem3;

    private ReceiveMessageThread receiveMessageThread;
    private MessageResDownloadThread resDownloadThread;

    boolean receivingFlag;
    private int myDeptId;

    private Map<String, Integer> tempMsgOriMap = new HashMap<String, Integer>();
    private Object pullSessionMessageLock = new Object();
    private String currentLocalSessionId = "";

    private Map<String,Boolean> fixFlagMap;//修复 异常消息 标记，防止重复修复
    private ChatModule() {
    }

    public static ChatModule getInstance() {
        return instance;
    }



    public void init(Context context) {
        this.context = context;
        fixFlagMap = new HashMap<String, Boolean>();
        
        innerReceiver = new InnerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
        intentFilter.addAction("cn.com.cyrotor.learning.download_success");
        context.registerReceiver(innerReceiver, intentFilter);

        // If the current user has no default department, myDeptId keeps its previous value (0 on
        // first init).
        DeptInfo myDetp = ContactModule.getInstance().getPersonDefaultDepartment(UserManager.getInstance().getCurrUserID());
        if (myDetp != null) {
            myDeptId = myDetp.departmentID;
        }

        // An older thread is killed before a new one starts, so calling init twice still leaves
        // one receive thread and one download thread.
        if (receiveMessageThread != null) {
            receiveMessageThread.kill();
            receiveMessageThread = null;
        }
        receiveMessageThread = new ReceiveMessageThread();
        receiveMessageThread.start();

        if (resDownloadThread != null) {
            resDownloadThread.kill();
            resDownloadThread = null;
        }
        resDownloadThread = new MessageResDownloadThread();
        resDownloadThread.start();
    }

    public void destory() {
        fixFlagMap.clear();
        
        if (innerReceiver != null) {
            context.unregisterReceiver(innerReceiver);
        }
        if (receiveMessageThread != null) {
            receiveMessageThread.kill();
            receiveMessageThread = null;
        }
        if (resDownloadThread != null) {
            resDownloadThread.kill();
            resDownloadThread = null;
        }

    }

    public boolean getReceivingFlag() {
        return receivingFlag;
    }

    /**
     * Pages through the server session list from the stored version and returns the peer and
     * sender user ids it saw. It returns null when no proxy is available or when a page comes back
     * empty.
     */
    public List<Integer> syncSessionList() {

        Log.info(TAG,"syncSessionList");
        // Cleared again only on the last-page, error-code and exception paths. The null returns
        // leave it set.
        receivingFlag = true;
        EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING);

        long currentSessionVersion = ChatDAO.getUserSessionInfoVersion();

        boolean hasMore = true;
        int offset = 0;
        long lastMsgVersion = 0;
        List<Integer> p2pIdList=new ArrayList<Integer>();
        // Each page advances offset by 200: 0, 200, 400, and so on. Five full pages followed by
        // one of 37 entries means six requests.
        while (hasMore){
            GetSessionListRequestNew req = new GetSessionListRequestNew();
            GetSessionListResponseHolder holder = new GetSessionListResponseHolder();

            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.lastUpdate = currentSessionVersion;
            req.count = SYNC_SESSION_COUNT;
            req.offset = offset;
            MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
            if (sessionPrx == null) {
                return null;
            }
            try {
                sessionPrx.getSessionListNew(req, holder);
                GetSessionListResponse respone = holder.value;
                if (respone.retCode == 0) {
                    SessionInfo[] sessionInfos = respone.sessionList;

                    // An empty page ends the sync at once. Ids gathered from earlier pages are not
                    // returned, and the session version is not stored.
                    if (sessionInfos.length == 0) {
                        PortalInitor.getInstance().sessionSyncing = false;
                        EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                        return null;
                    }

                    ArrayList<Long> tempList = new ArrayList<Long>();
                    for (SessionInfo info : sessionInfos) {
                        tempList.add(info.activeTime);

                        int typeID = info.typeID;
                        if (info.sessionType == EMessageSessionType.P2P) {
                            // In a P2P session whose typeID is the current user, the other party
                            // is the creator, so the creator is the id to collect.
                            if (info.typeID == UserManager.getInstance().getCurrUserID()) {
                                typeID = info.creater;
                            }
                            // The list stays free of duplicates because every add is guarded by a
                            // contains check.
                            if(!p2pIdList.contains(typeID)){
                                p2pIdList.add(typeID);
                            }
                        } else if (info.sessionType == EMessageSessionType.Group
                                || info.sessionType == EMessageSessionType.Discuss) {

                            if (!p2pIdList.contains(info.lastSender)) {
                                p2pIdList.add(info.lastSender);
                            }
                            //解析事件消息
                            if (info.contentType == EContentType.Event) {
                                // Event messages such as member changes carry extra user ids that
                                // must be resolved too.
                                List<Integer> eventIdList = parseEventIds(info);
                                for (int mi=0;mi<eventIdList.size();mi++) {
                                    if (!p2pIdList.contains(eventIdList.get(mi))) {
                                        p2pIdList.add(eventIdList.get(mi));
                                    }
                                }
                            }
                        }

                        updateChatSessionWithServerData(info);
                    }
                    if(sessionInfos.length!=0){
                        // The version to store is the highest activeTime over all pages, not the
                        // value from the last page.
                        long lastMsgVersion_now = Collections.max(tempList);
                        if(lastMsgVersion_now>lastMsgVersion){
                            lastMsgVersion = lastMsgVersion_now;
                        }
                        tempList.clear();
                    }
                    if(sessionInfos.length<SYNC_SESSION_COUNT){
                        hasMore = false;
                        //同步完毕
                        if (lastMsgVersion > 0) {
                            ChatDAO.updateUserSessionInfoVersion(lastMsgVersion);
                        }

                        receivingFlag = false;
                        PortalInitor.getInstance().sessionSyncing = false;
                        EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                        EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                    }else{
                        offset += SYNC_SESSION_COUNT;
                    }
                } else {
                    Log.error(TAG,"获取会话列表失败 retCode : " + respone.retCode);
                    receivingFlag = false;
                    PortalInitor.getInstance().sessionSyncing = false;
                    EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                    EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                    
                    break;
                }

            } catch (Exception e) {
                Log.error(TAG,"获取会话列表失败",e);
                receivingFlag = false;
                PortalInitor.getInstance().sessionSyncing = false;
                EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                break;
            }
        }
        Log.info(TAG,"同步会话逻辑结束");
        return p2pIdList;
    }


    /**
     * 根据服务器返回的session对象更新本地数据库的session
     */
    private ChatSession updateChatSessionWithServerData(SessionInfo info) {
        int typeID = info.typeID;
        String typeName = info.typeName;
        int creatorID = info.creater;
        String creatorName = info.createrName;

        // The server describes a P2P session from either side. When typeID is the current user,
        // type and creator are swapped so typeId always names the other party.
        if (info.sessionType == EMessageSessionType.P2P && info.typeID == UserManager.getInstance().getCurrUserID()) {
            typeID = info.creater;
            creatorID = info.typeID;
            typeName = info.createrName;
            creatorName = info.typeName;
        }
        
        ChatSession chatSession = startChatSession(info.sessionType, typeID, typeName, true);
        chatSession.lastMsgSenderId = info.lastSender;
        chatSession.lastMsgSenderName = info.senderName;
        chatSession.sessionType = info.sessionType;
        chatSession.setSessionTopTime = info.setTopTime;

        chatSession.typeId = typeID;
        chatSession.createrId = creatorID;
        chatSession.createrName = creatorName;
        chatSession.typeName = typeName;

        chatSession.localSessionId = getLocalSessionId(chatSession.sessionType, chatSession.typeId);
        chatSession.serverSessionId = info.sessionID;

        chatSession.userConfig = info.userConfig;
        chatSession.pcMsgNotifyOff = info.pMsgOffFlag == EState.Valid;
        chatSession.mobileMsgNotifyOff = info.mMsgOffFlag == EState.Valid;

        //   设置maxMessageIndex
        if (chatSession.maxMessageIndex < info.maxMessageIndex) {

            // Only the session the user has open gets a pull-history broadcast, carrying the new
            // max index.
            if (chatSession.localSessionId.equals(currentLocalSessionId)) {
                //当前正在会话界面 发送通知
                EWeixinBroadcastSender.getInstance().sendPullHistoryBC(info.maxMessageIndex);
            }

            chatSession.maxMessageIndex = info.maxMessageIndex;
            // New messages in a group or discussion are taken to mean the user is still a member,
            // so the kicked-off flag is reset.
            if (chatSession.sessionType == EMessageSessionType.Discuss || chatSession.sessionType == EMessageSessionType.Group) {
                //群组 讨论组 设置 被踢状态为 false
                ChatDAO.updateSessionAddtionalProperty(chatSession.localSessionId, SESSION_ADDTIONAL_PROPERTY_KEY_KICKOFF, "false");
            }
        }
        //  设置    userReadIndex
        if (chatSession.userReadIndex < info.userReadIndex) {
            chatSession.userReadIndex = info.userReadIndex;
        }

        //  设置  lastActiveTime
        if (chatSession.lastActiveTime < info.lastMsgTime) {
            Log.info("ZHD","chatSession.lastActiveTime "+chatSession.lastActiveTime+"  || info.lastMsgTime  "+info.lastMsgTime );
            //如果服务器返回的最后一条消息的时间 大于 本地最后消息的时间 (拉取服务器消息 )
            chatSession.lastActiveTime = info.lastMsgTime;
            chatSession.lastMsgStats = 3;
            String lasgMsgJson = getMessageContentStr(info.contentType, info.lastMessage);
            chatSession.lastMsgContent = getSesssionLastContent(chatSession.localSessionId, info.sessionType, info.contentType, lasgMsgJson, info.lastSender, info.senderName, info.senderDepartment);
            Log.info(TAG, "lastMsgContent >> " + chatSession.lastMsgContent);
        } else if (info.lastMsgTime == 0) {
            //如果服务器没有最后一条消息 且本地也没有
            boolean hasLastMsg = ChatDAO.getLastestVisibleMsg(chatSession.localSessionId);
            if (!hasLastMsg) {
                chatSession.lastActiveTime = 0;
                chatSession.lastMsgStats = 3;
                chatSession.lastMsgContent="";
            }
        } else if (ChatDAO.getLastestMsgIndex(chatSession.localSessionId) == 0) {
            //如果服务器返回 有最后消息 但是本地没有
            //本地 没有 一条 非 发送的消息 （都是未初始化的）
            chatSession.lastActiveTime = info.lastMsgTime;
            chatSession.lastMsgStats = 3;
            String lasgMsgJson = getMessageContentStr(info.contentType, info.lastMessage);
            chatSession.lastMsgContent = getSesssionLastContent(chatSession.localSessionId, info.sessionType, info.contentType, lasgMsgJson, info.lastSender, info.senderName, info.senderDepartment);
            Log.info(TAG, "lastMsgContent:" + chatSession.lastMsgContent);
        }

        // The first character of userConfig is the one deleteChatSessionOnServer writes as "D"
        // (range 0..1). The length check keeps an empty config from throwing, and an empty config
        // gives 0.
        chatSession.needShow = (info.userConfig.length() > 0 && info.userConfig.subSequence(0, 1).equals("D") ? 1 : 0);

        //当人已不在服务号中时
        if (info.sessionType == EMessageSessionType.Service) {
            // For a Service session whose membership is not Valid, needShow is forced to 1
            // whatever userConfig holds.
            if (info.memberState !=EState.Valid) {
                chatSession.needShow = 1;
            }
        }
        
        // 0 正常 , 1 有人@我或者回复我的未读消息  , 2 我@的人对应的消息被撤回（或删除）
        if (info.atState == EState.Valid) {
            chatSession.atState = 1;
        } else if (info.atState == EState.Deleted) {
            chatSession.atState = 2;
        } else {
            chatSession.atState = 0;
        }

        chatSession.atMsgIndex = info.atMsgIndex;
        chatSession.atMsgId = info.atMsgID;

        // For Valid and Deleted, the at-message is fetched by id, with different flags. Any other
        // state removes both the at-me and reply-me properties.
        if (info.atState == EState.Valid) {
            //获取  对应的消息 并更新 数据库
            getSessionMessagesByMsgIdFromServer(chatSession.localSessionId, info.atMsgID, info.sessionID, true, false);
        } else if (info.atState == EState.Deleted) {
            getSessionMessagesByMsgIdFromServer(chatSession.localSessionId, info.atMsgID, info.sessionID, false, true);
        } else {
            deleteSessionAddtionalProperty(chatSession.localSessionId, SESSION_ADDTIONAL_PROPERTY_KEY_ATME);
            deleteSessionAddtionalProperty(chatSession.localSessionId, SESSION_ADDTIONAL_PROPERTY_KEY_REPLY_ME);
        }

        ChatDAO.updateChatSession(chatSession);
        return chatSession;
    }

    /**
     * Reads member ids from an event message's data.members[].id. Any parse or cast failure is
     * swallowed, and the ids collected before the failure are returned.
     */
    private List<Integer> parseEventIds(SessionInfo info) throws JSONException {
        List<Integer> eventIdList = new ArrayList<Integer>();
        String lastMessage = new String(info.lastMessage);
        if (!StringUtil.isEmpty(lastMessage)) {
            try {
                Map<String, Object> result = JSONParser.parse(lastMessage);
                // The event name must be a non-empty String; otherwise no ids are read.
                if (result.containsKey("event") && result.get("event") != null && !StringUtil.isEmpty((String) result.get("event"))) {
                    if (result.containsKey("data") && result.get("data") != null) {
                        HashMap<String, Object> data = (HashMap<String, Object>) result.get("data");
                        if (data.containsKey("members") && data.get("members") != null) {
                            Object[] ms = (Object[]) data.get("members");
                            if (ms!=null&& ms.length > 0) {
                                for (int i=0;i<ms.length;i++) {
                                    eventIdList.add((Integer) ((Map<String, Object>) ms[i]).get("id"));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return eventIdList;
    }

    /**
     * Shifts every initial-failed message past maxIndex by adding it to the current index. For
     * example, 0.02 with maxIndex 150 becomes 150.02, so the relative order of these messages is
     * kept.
     */
    public void fixAllInitalFailedMsgIndex(String localSessionId, float maxIndex) {
        List<ChatSessionMessage> msgList = ChatDAO.getAllInitalFailedMsg(localSessionId);
        for (ChatSessionMessage msg : msgList) {
            float index = msg.msgIndex + maxIndex;
            ChatDAO.updateMessageIndex(localSessionId, msg.localMsgID, index);
        }
    }

    /**
     * Filters after paging, so the result can hold fewer than count sessions even when more App
     * sessions exist further on.
     */
    public ArrayList<ChatSession> getAppSessionList(int start, int count) {
        ArrayList<ChatSession> appSessionList = new ArrayList<ChatSession>();
        ArrayList<ChatSession> srcList = ChatDAO.getChatSessions(start, count);
        for (ChatSession chatSession : srcList) {
            if (chatSession.sessionType == EMessageSessionType.App) {
                appSessionList.add(chatSession);
            }
        }
        return appSessionList;
    }

    public ArrayList<ChatSession> getSessionList(int offset, int count) {
        return ChatDAO.getChatSessions(offset, count);
    }

    public int getAllSessionCount() {
        return ChatDAO.getAllSessionCount();
    }

    public ArrayList<ChatSession> getSessionList() {
        return ChatDAO.getChatSessions();
    }



    /**
     * The session is hidden locally at once. The server delete runs on its own thread only for ids
     * above 0, and its result is ignored.
     */
    public void deleteChatSession(String localSessionId, final int serverSessionId) {
        ChatDAO.updateSessionNeedShow(localSessionId, false);

        if (serverSessionId > 0) {
            //删除服务器session
            new Thread() {
                @Override
                public void run() {
                    deleteChatSessionOnServer(serverSessionId);
                }
            }.start();
        }
    }

    /**
     * Marks the session deleted on the server by writing "D" into config range 0..1. Returns -1
     * without a proxy, OTHER_ERROR_CODE on an exception, and otherwise the server retCode.
     */
    public int deleteChatSessionOnServer(int serverSessionId) {
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if (sessionPrx == null) {
            return -1;
        } else {
            SetSessionConfigRequest req = new SetSessionConfigRequest();
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.sessionID = serverSessionId;
            req.posBegin = 0;
            req.posEnd = 1;
            req.sessionConfig = "D";

            SetSessionConfigResponseHolder respHolder = new SetSessionConfigResponseHolder();
            try {
                sessionPrx.setSessionConfig(req, respHolder);
                SetSessionConfigResponse rsp = respHolder.value;
                return rsp.retCode;
            } catch (Exception e) {
                e.printStackTrace();
                Log.error(TAG,"deleteChatSessionOnServer failed!",e);
                return OTHER_ERROR_CODE;
            }
        }
    }

    public void destoryChatSession(EMessageSessionType sessionType, int typeId) {
        ChatDAO.updateSessionNeedShow(getLocalSessionId(sessionType, typeId), false);
    }



    InnerReceiver innerReceiver;

    /**
     * Shared by all transfers, so progress broadcasts are throttled to one every 1200 ms across
     * every task, not per task.
     */
    long lastFileMsgRefreshTime=0;
    long minRefreshGape=1200;
    /**
     * 文件上传下载回调
     */
    private TransferCallBack fileCallBack = new TransferCallBack() {
        @Override
        public void onStop(String taskID) {
            // doNothing

        }

        @Override
        public void onProgress(String taskID, int progress) {
            if(System.currentTimeMillis() - lastFileMsgRefreshTime >= minRefreshGape || lastFileMsgRefreshTime==0){
                lastFileMsgRefreshTime = System.currentTimeMillis();
                // Task ids split into appId, localSessionId and localMsgId, at positions 0, 1 and
                // 2.
                String[] infos = splitTaskId(taskID);
                String localSessionId = infos[1];
                EWeixinBroadcastSender.getInstance().sendFileMessageProgressChangeBC(localSessionId);
            }
        }

        @Override
        public void onPause(String taskID) {
            Log.error(TAG,"onPause taskID >> "+taskID);
            String[] infos = splitTaskId(taskID);
            String appId = infos[0];
            String localSessionId = infos[1];
            String localMsgId = infos[2];
            // The upload path joins the session id, converted by convertSessionLineToPoint, to the
            // message id with "_".
            String appFilePath = convertSessionLineToPoint(localSessionId) +"_"+localMsgId;

            TransferManager.getInstance().pauseUploadAppRes(appId,appFilePath,null);

            // State 2 is the same value onFailed writes.
            ChatDAO.updateMessageState(localSessionId, Integer.parseInt(localMsgId), 2);
            // 发送消息改变广播
            EWeixinBroadcastSender.getInstance().sendMessageChangeBC(localSessionId, Integer.parseInt(localMsgId));
            //如果当前消息为最后一条消息 则需要更新session
            if (ChatDAO.getLastestMsgLocalMsgId(localSessionId) == Integer.parseInt(localMsgId)) {
                ChatDAO.updateChatSessionLastMsgState(localSessionId, 2);
                // 发送会话改变广播
                EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionId);
            }
        }

        @Override
        public void onFinish(String taskID, String serverUrl) {
            String[] infos = splitTaskId(taskID);
            String localSessionId = infos[1];
            String localMsgId = infos[2];
            int localMsgIdInt = Integer.parseInt(localMsgId);

            // Resource index 0 is the one whose serverURL and state are updated here.
            MessageRes res = ChatDAO.getMessageRes(localSessionId, localMsgIdInt, 0);
            res.serverURL = serverUrl;
            res.resState = ResState.SUCCESS;
            //更新消息资源中的 serverUrl
            ChatDAO.updateMessageRes(res);

            //更新消息内容 中的 serverurl
            ChatSessionMessage msg = ChatDAO.getChatsesseionMsgByID(localSessionId, localMsgIdInt);
            MessageResFile fileRes= (MessageResFile) msg.contentObj;
            KKFileManager.getInstance().updateKKFileURI(fileRes.filepath,fileRes.uri);//更新全局文件服务器路径
            
            // The message content is rewritten with the server URL and saved before
            // sendChatMessage, so the sent message carries that URL.
            msg.content = generateFileMsgJson(fileRes.filename,serverUrl,fileRes.size);
            ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);

            sendChatMessage(msg);
        }

        @Override
        public void onFailed(String taskID, int retCode, String errorMsg) {
            Log.error(TAG,"上传资源失败 taskId >>" + taskID + "  retCode >> " + retCode);
            String[] infos = splitTaskId(taskID);
            String localSessionId = infos[1];
            String localMsgId = infos[2];
            int localMsgIdInt = Integer.parseInt(localMsgId);

            ChatDAO.updateMessageState(localSessionId, localMsgIdInt, 2);
            // Unlike onPause, this sets the session's last-message state whichever message failed,
            // and sends no broadcast.
            ChatDAO.updateChatSessionLastMsgState(localSessionId, 2);
        }
    };

}
