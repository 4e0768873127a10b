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
import Ice.ConnectionLostException;
import Ice.StringHolder;
import Ice.TimeoutException;
import KK.AppMessageManagerPrx;
import KK.BatchCheckResValidRequest;
import KK.BatchCheckResValidResponse;
import KK.BatchCheckResValidResponseHolder;
import KK.BroadcastMessagePrx;
import KK.CancelMessageRequest;
import KK.CancelMessageResponse;
import KK.CancelMessageResponseHolder;
import KK.CancelTopSessionRequest;
import KK.CancelTopSessionResponse;
import KK.CancelTopSessionResponseHolder;
import KK.EMessageType;
import KK.EMsgState;
import KK.GetBroadcastReceiverRequest;
import KK.GetBroadcastReceiverResponse;
import KK.GetBroadcastReceiverResponseHolder;
import KK.GetMessageReportRequest6;
import KK.GetMessageReportRequest;
import KK.GetMessageReportResponse6;
import KK.GetMessageReportResponse6Holder;
import KK.GetMessageReportResponse;
import KK.GetMessageReportResponseHolder;
import KK.GetMessageRequest;
import KK.GetMessageResponse;
import KK.GetMessageResponseHolder;
import KK.GetMsgReportUnReadCountRequest;
import KK.GetMsgReportUnReadCountResponse;
import KK.GetMsgReportUnReadCountResponseHolder;
import KK.GetServiceMessageRequest;
import KK.GetServiceMessageResponse;
import KK.GetServiceMessageResponseHolder;
import KK.GetSessionInfoRequest6;
import KK.GetSessionInfoRequest;
import KK.GetSessionInfoResponse6;
import KK.GetSessionInfoResponse6Holder;
import KK.GetSessionInfoResponse;
import KK.GetSessionInfoResponseHolder;
import KK.GetSessionMessageRequest;
import KK.GetSessionMessageResponse;
import KK.GetSessionMessageResponseHolder;
import KK.GroupMessagePrx;
import KK.KKException;
import KK.MessageReport6;
import KK.MessageReport;
import KK.MsgReportInfo;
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
import KK.ResourceTransferPrx;
import KK.SMSMessagePrx;
import KK.SearchMessageReportRequest;
import KK.SearchMessageReportResponse;
import KK.SearchMessageReportResponseHolder;
import KK.SendGroupMsgRequest;
import KK.SendGroupMsgResponse;
import KK.SendGroupMsgResponseHolder;
import KK.SendMessageReportRequest;
import KK.SendMessageReportResponse;
import KK.SendMessageReportResponseHolder;
import KK.SendServiceMessageRequest;
import KK.SendServiceMessageResponse;
import KK.SendServiceMessageResponseHolder;
import KK.SendUserMessageRequest;
import KK.SendUserMessageResponse;
import KK.SendUserMessageResponseHolder;
import KK.SessionMessage;
import KK.SetTopSessionRequest;
import KK.SetTopSessionResponse;
import KK.SetTopSessionResponseHolder;
import KK.SwitchMessageOffResponse;
import KK.SwitchMessageOnResponse;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jrmf360.rplib.R;
import com.jrmf360.rplib.bean.EnvelopeBean;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgReq;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgRsp;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceDAO;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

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


    /**
     * Must be set before sendReCallMessageEvent runs, which reads notification and session-summary
     * strings through it.
     */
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
    /**
     * Compared with .equals on every received message, so it must never be null.
     * Empty until a session is set as the one on display.
     */
    private String currentLocalSessionId = "";    //客户端当前显示的消息来源的会话Id

    private Map<String,Boolean> fixFlagMap;//修复 异常消息 标记，防止重复修复 //修复状态
    private ChatModule() {
    }

    public static ChatModule getInstance() {
        return instance;
    }



    public void init(Context context) {
        if (innerReceiver != null && this.context != null) {
            this.context.unregisterReceiver(innerReceiver);
        }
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
            innerReceiver = null;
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
            KKFileManager.getInstance().updateKKFileURI(fileRes.filepath,serverUrl);//更新全局文件服务器路径
            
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
            return OTHER_ERROR_CODE;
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
            ret = OTHER_ERROR_CODE;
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
            return OTHER_ERROR_CODE;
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
            ret = OTHER_ERROR_CODE;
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
                        msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECALL; //已撤回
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

/**
 * Sends read marks to the server for each session kind and raises local notifications for received
 * messages.
 */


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
        SMSMessagePrx smsMessagePrx = (SMSMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.SMSMessage.ID");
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
	
	/**创建一条消息，保存消息资源并更新会话；需要上报时消息为发送中状态*/
	public ChatSessionMessage createMessage(EMessageSessionType sessionType,int receiverId,EContentType contentType,String contentJson,int localMsgType){
		ChatSessionMessage message = new ChatSessionMessage();
		boolean need_report = false;
		message.messageSessionType = sessionType;
		message.messageType = EMessageType.Common;
		message.msgFlag = "";
		message.msgID = -100; //刚创建时设置为-100
		
		message.sendTime = System.currentTimeMillis()/1000;
		message.serverSessionId = 0;
		message.Coloration = 0;
		
		//检查是否需要上报
		message.localSessionId = getLocalSessionId(sessionType, receiverId);
		float lastMsgIndex =  ChatDAO.getLastestMsgIndex(message.localSessionId); //本地最大消息索引
		float sessionMaxIndex = 0;
		// If any exception is thrown here, the flag keeps its value so far. With forced reporting
		// off, a failed session read leaves need_report false and the session index at 0.
		try {
			if(ChatConfig.isForceMsgReport()){
				//强制上报
				need_report = true;
			}else{
				ChatSession sessionInfo = ChatDAO.getChatSession(message.localSessionId);
				sessionMaxIndex = sessionInfo.maxMessageIndex;
				if(sessionInfo.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT){
					need_report = true;
				}else{
					need_report = false;
				}
			}
		} catch (Exception e) {
		}
		// The new message sorts just after both the local index and the session's index. With
		// local 5.0 and session 7.0, msgIndex becomes 7.01.
		lastMsgIndex = Math.max(lastMsgIndex, sessionMaxIndex);
		message.msgIndex  = lastMsgIndex + 0.01f;
		
		message.contentType = contentType;
		message.content = contentJson;
		// The id is rebuilt here as ordinal and receiver joined by "_", so ordinal 1 and receiver
		// 42 give "1_42". The index and report lookups above used the value from
		// getLocalSessionId, and every write below uses this one.
		message.localSessionId = sessionType.ordinal()+"_"+receiverId;
		message.receiverId = receiverId;
		int userId = UserManager.getInstance().getCurrUserID();
		message.senderId = userId;
		PersonInfo personinfo = ContactModule.getInstance().getPerson(userId);
		message.senderName = personinfo.userName;
		message.localMsgType = localMsgType;
		message.localReadState = 0;
		message.senderDepartment = personinfo.departmentID;
		// A P2P message to oneself is never reported, even when forced reporting is on.
		if(sessionType == EMessageSessionType.P2P && receiverId == userId){
			//p2p 2 自己
			need_report = false;
			message.msgFlag = "AA2";
			message.data2 = message.msgFlag;
		}
		if(need_report){
			//需要上报
			message.msgFlag = "A1"; //上报标记
			message.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
			if(sessionType == EMessageSessionType.P2P){
				message.report_count = 1;
			}
		}
		// Red packets override everything above, including a report decision. Only the flag and
		// state are reset, so report_count may still be 1.
		if(contentType == EContentType.RedPacket){
			//红包消息，不需要上报
			message.msgFlag = "AA2";
			message.data2 = message.msgFlag;
			message.reportState = ChatSessionMessage.REPORT_STATE.NO_REPORT;
		}
		// The row is inserted before the resources are built, because every resource path and
		// record below needs localMsgID.
		int localMsgId = ChatDAO.insertChatSessionMessage(message);
		message.localMsgID = localMsgId; //赋值给消息对象
		
		
		switch(contentType){
			case PicText: //图文
			{
				String msgJson = message.content;
				try {
					Log.error("TAG", "MSGJSON IS "+msgJson);
					Map<String, Object> mapBody = JSONParser.parse(msgJson);
					Object[] contentObjects = (Object[]) mapBody.get("content");
					int picCount = 0;
					// One counter numbers previews and originals together. If image A has uri_h
					// and image B does not, A gets resId 0, A's original gets 1 and B gets 2. The
					// original reuses the preview's size and mimetype.
					for (Object o : contentObjects) {
						//为图文消息中的图片创建资源记录
						Map<String, Object> singleMsg = (Map<String, Object>) o;
						int type = (int) singleMsg.get("type");
						if (type == 1) { //图片
							String s = (String) singleMsg.get("uri");
							int size  = (int) singleMsg.get("size");
							Object mimeTypeObj = singleMsg.get("mimetype");
							// A missing mimetype is stored as an empty string.
							if(mimeTypeObj == null){
								mimeTypeObj = "";
							}else{
								mimeTypeObj = (String) mimeTypeObj;
							}
							String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,false);
							MessageRes res = createMessageRes(message.localSessionId, message.localMsgID, picCount, "", path, size, EContentType.Picture,(String)mimeTypeObj);
							message.contentObj = res; //多张图片时为最后一张
							picCount++;
							String source_picPath = (String) singleMsg.get("uri_h");;
							if(!TextUtils.isEmpty(source_picPath)){
								String source_path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,true);
								createMessageRes(message.localSessionId, message.localMsgID, picCount, "", source_path, size, EContentType.Picture,(String)mimeTypeObj);
								picCount++;
							}
						}
					}
				} catch (Exception e) {
					Log.error("ChatModule", "解析  <图文> 消息失败", e);
				}
			}
				break;
			case Sound: //语音
				try{
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					String data = (String) mapBody.get("data");
					int duration = (int) mapBody.get("duration");
					String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.Sound, null,false);
					// For voice, dataSize holds the duration, not a byte count.
					createMessageRes(message.localSessionId, message.localMsgID, 0, "", path, duration, EContentType.Sound,"");
					// The resource row exists before the file is written. If the decode or the
					// write fails, the row stays.
					FileUtil.checkAndCreateDirs(path);
					FileUtil.saveFileContent(path, Base64.decode(data));
				}catch (Exception e){
					Log.error("ChatModule", "解析  <语音> 消息失败", e);
				}
				break;
			case File: //文件
				try{
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					String url = (String) mapBody.get("uri");
					// An empty uri means the file is not uploaded yet, so a placeholder url is
					// made from the session id and localMsgID. A null uri throws here, and no
					// resource is created.
					if(url.equals("")){
						//尚未上传的文件,用一个虚拟 url
						String point_sessionID = convertSessionLineToPoint(message.localSessionId);
						url =point_sessionID + "_" + message.localMsgID;
					}
					// The size must arrive as a string. A numeric size fails the cast and no
					// resource is created.
					long size = Long.parseLong((String)mapBody.get("size"));
					String filename = (String) mapBody.get("filename");
					String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.File, filename,false);
					createMessageRes(message.localSessionId, message.localMsgID, 0, url, path, size, EContentType.File,"");
					MessageResFile resFile = new MessageResFile();
					resFile.localMsgid = message.localMsgID;
					resFile.localSessionId = message.localSessionId;
					resFile.uri = url;
					resFile.filename = filename;
					resFile.size = size;
					resFile.filepath = path;
					resFile.mimetype = FileUtil.getMimeTypeByFilename(resFile.filename);
					resFile.resState = ResState.NORMAL;
					message.contentObj = resFile;
				}
				catch (Exception e){
					Log.error("ChatModule","解析  <语音> 消息失败",e);
				}
				break;
			case UrlCard: //链接
				try {
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					String savePath = (String) mapBody.get("savePath");
					String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.UrlCard, null, false);
					MessageRes res = createMessageRes(message.localSessionId, message.localMsgID, 0, "", path, 0, EContentType.UrlCard, null);
					message.contentObj = res;

					// The copy runs after the record is inserted, so a failed copy leaves a record
					// with no file.
					FileUtil.copyFile(savePath, res.savePath);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			// No JSON is read for a location. One resource with id 0 is always created.
			case Location: //地理位置
			{
				int picCount = 0;
				String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.Location, null,false);
				MessageRes res = createMessageRes(message.localSessionId, message.localMsgID, picCount, "", path, 0, EContentType.Location,null);
				message.contentObj = res; //赋值
			}
			break;
			case ChatMsgCustomEmoji://表情
			{
				try {
					Map<String, Object> mapBody = JSONParser.parse(message.content);
					Object[] contentObjects = (Object[]) mapBody.get("content");
					// Only the first content element is used.
					Map<String, Object> content = (Map<String, Object>) contentObjects[0];
					Log.debug("ChatModule","--- "+message.content);
					//解析json
					String identify = (String) content.get("identify");
					String uri = (String) content.get("uri");
					int type = (Integer) content.get("type");
					int size = (Integer) content.get("size");
					int width = (Integer) content.get("width");
					int height = (Integer) content.get("height");
					//创建表情保存本地路径
					String savePath = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0, EContentType.ChatMsgCustomEmoji, identify,false);

					createMessageRes(message.localSessionId, message.localMsgID, 0, uri, savePath,
							size, EContentType.ChatMsgCustomEmoji, null);
					MessageResEmoticon mRes = new MessageResEmoticon();
					mRes.localSessionId = message.localSessionId;
					mRes.localMsgid = message.localMsgID;
					mRes.resType = EContentType.ChatMsgCustomEmoji;
					mRes.serverURL = uri;
					mRes.identify = identify;
					mRes.savePath = savePath;
					mRes.emoticonType = type;
					mRes.dataSize = size;
					mRes.width = width;
					mRes.height = height;
					mRes.resState = ResState.SUCCESS;
					message.contentObj = mRes;
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			break;
			case Reply:
			{
				//创建和保存回复消息中的资源
				String msgJson = message.content;
				try {
					Object[] contentObjects = ReplyJsonUtils.getReplyContentObjArray(msgJson);
					int picCount = 0;
					for (Object o : contentObjects) {
						//为回复消息中的图片创建资源记录
						Map<String, Object> singleMsg = (Map<String, Object>) o;
						int type = (int) singleMsg.get("type");
						if (type == 1) { //图片
							String s = (String) singleMsg.get("uri");
							int size  = (int) singleMsg.get("size");
							Object mimeTypeObj = singleMsg.get("mimetype");
							if(mimeTypeObj == null){
								mimeTypeObj = "";
							}else{
								mimeTypeObj = (String) mimeTypeObj;
							}
							// Reply images use PicText save paths and the same shared numbering as
							// picture-text messages.
							String path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,false);
							createMessageRes(message.localSessionId, message.localMsgID, picCount, "", path, size, EContentType.Picture,(String)mimeTypeObj);
							picCount++;
							String source_picPath = (String) singleMsg.get("uri_h");;
							if(!TextUtils.isEmpty(source_picPath)){
								String source_path = buildMessageResSavePath(message.localSessionId, message.localMsgID, picCount, EContentType.PicText, null,true);
								createMessageRes(message.localSessionId, message.localMsgID, picCount, "", source_path, size, EContentType.Picture,(String)mimeTypeObj);
								picCount++;
							}
						}
					}
				} catch (Exception e) {
					Log.error("ChatModule", "解析  <回复> 消息失败", e);
				}
			}
				break;
			default:
		}
		
		ChatSession sessionInfo = getChatSession(message.localSessionId);
		message.serverSessionId = sessionInfo.serverSessionId;
		String lastMsgContent = getSesssionLastContent(message.localSessionId, 
				message.messageSessionType,message.contentType,message.content,
				message.senderId,message.senderName,message.senderDepartment);
		// The session gets the new summary and send time. Its unread count is set to 0, and its
		// max index and read index are kept.
		ChatDAO.updateSession(message.localSessionId, lastMsgContent, 0, message.sendTime, sessionInfo.maxMessageIndex, sessionInfo.userReadIndex,sessionInfo.serverSessionId);
		
		// The replacement runs after the session update, so it stores the same summary text.
		if(contentType == EContentType.Event){
			//事件消息的内容替换为会话最后内容
			ChatDAO.updateMessageContent(message.localSessionId, message.localMsgID, lastMsgContent);
		}
		// The broadcast is sent last, after all database writes.
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(message.localSessionId);
		return message;
	}
	
	/**创建一个messageRes*/
	public MessageRes createMessageRes(String localSessionId,int localMsgId,int resID,String url,String path,long size,EContentType resType,String mimeType){
		MessageRes res = new MessageRes();
		res.resId = resID;
		res.serverURL = url;
		res.dataSize = size;
		// Every inserted resource row starts as DOWNLOADING, even when the returned object is
		// given another state later.
		res.resState = ResState.DOWNLOADING;
		res.savePath = path;
		res.localSessionId = localSessionId;
		res.localMsgid = localMsgId;
		res.resType = resType;
		res.mimeType = mimeType;
		ChatDAO.insertMessageRes(res);
		return res;
	}

    /**
     * 发送聊天消息
     */
    public int sendChatMessage(ChatSessionMessage msg) {
        Log.info("ChatModule", "sendChatMessage");

        EWeixinBroadcastSender.getInstance().sendAddMessageItemToUI(msg.localSessionId, msg.localMsgID);

        //组装消息
        SessionMessage message = new SessionMessage();

        message.Coloration = 0;
        message.msgFlag = "";
        message.msgID = 0;
        message.msgIdx = 0;

        message.sendTime = msg.sendTime;

        ChatSession chatsession = getSessionInfo(msg.localSessionId);
        if (chatsession == null) {
            message.sessionID = 0;
        } else {
            message.sessionID = chatsession.serverSessionId;
        }

        message.deviceID = DeviceManager.getInstance().getDeviceID();
        message.msgType = EMessageType.Common;
        message.receiver = msg.receiverId;
        message.sender = msg.senderId;
        message.senderName = msg.senderName;
        message.senderDepartment = msg.senderDepartment;
        message.contentType = msg.contentType;
        message.sessionType = msg.messageSessionType;

        //AA2消息，自己发往自己的特殊消息
        if (message.sessionType == EMessageSessionType.P2P && message.receiver == message.sender) {
            message.msgFlag = "AA2";
            msg.msgFlag = message.msgFlag;
            msg.data2 = msg.msgFlag;
        }else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
            //如果消息是发送中状态，则msgflag为A1
            message.msgFlag = "A1";
        }


        //---------------------------------处理资源----------------------------------
        int uploadAppRes;
        boolean isNeedSendName = true;

        //用于通知栏提醒的消息字符
        String notifyString4iOS = "";
        switch (msg.contentType) {
            case Event:
                boolean isRedPacketEventMsg = false;

                try {
                    Map<String, Object> contentMap = JSONParser.parse(msg.content);
                    String eventName = (String) contentMap.get("event");
                    if (eventName != null && eventName.equals("CatchRedPacket")) {
                        //红包领取
                        isRedPacketEventMsg = true;
                        Map<String, Object> dataMap = (Map<String, Object>) contentMap.get("data");
                        String strRedPackSenderID = (String) dataMap.get("red_packet_sender");
                        String strRedPackSenderName = (String) dataMap.get("red_packet_sender_name");
                        String isLastOne = (String) dataMap.get("empty_flag");
                        String reportContent;
                        int redpacketSenderID = Integer.valueOf(strRedPackSenderID);

                        if (redpacketSenderID == UserManager.getInstance().getCurrUserID()) {
                            //自己的红包被别人领了
                            if (isLastOne != null && "Y".equals(isLastOne)) {
                                //自己的红包被抢完了
                                reportContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it_finish);
                            } else {
                                //自己的红包被别人领了，但没抢完
                                reportContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it);
                            }
                        } else {
                            reportContent = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), context.getResources().getString(R.string.m02_notification_hint_redpacket_you), strRedPackSenderName);
                        }

                        isNeedSendName = false;
                        if (msg.messageSessionType == EMessageSessionType.P2P) {
                            notifyString4iOS = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_you_notify_get_it), UserManager.getInstance().getCurrUser().getUserRealName());
                        } else {
                            notifyString4iOS = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), UserManager.getInstance().getCurrUser().getUserRealName(), strRedPackSenderName);
                        }


                        Log.debug("RedPacket", "reportContent = " + reportContent);
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, reportContent);
                    } else {
                        Map<String, Object> dataMap = (Map<String, Object>) contentMap.get("data");
                        String fileName = (String) dataMap.get("name");
                        String fileSize = (String) dataMap.get("size");
                        try {
                            long sizeLong = Long.parseLong(fileSize);
                            fileSize = com.lorretec.common.log.FileUtil.formetFileSize(sizeLong);
                        } catch (Exception ex) {
                        }


                        notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_file_report_other) + "\"" + fileName + "\"(" + fileSize + ")";

                        String reportContent = context.getResources().getString(R.string.m02_notification_hint_file_report) + "\"" + fileName + "\"(" + fileSize + ")";
                        Log.debug("RedPacket", "reportContent = " + reportContent);
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, reportContent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRedPacketEventMsg) {
                        notifyString4iOS = "红包命令消息";
                    } else {
                        notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_file_report_other);
                    }
                }

                break;
            case RedPacket:
                isNeedSendName = false;
                if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
                    notifyString4iOS = "You’ve got a message";
                } else {
                    if (msg.messageSessionType == EMessageSessionType.P2P) {
                        notifyString4iOS = message.senderName + "发来一个红包";
                    } else {
                        //讨论组、群聊
                        ChatSession session = getSessionInfo(msg.localSessionId);
                        notifyString4iOS = message.senderName + "(" + session.typeName + ")" + "发来一个红包";
                    }
                }
                break;
            case UrlCard:
                try {
                    Map<String, Object> data = JSONParser.parse(msg.content);
                    String title = (String) data.get("title");

                    if (title.length() > 20) {
                        title = title.substring(0, 19);
                        title = title + "...";
                    }

                    //获取资源
                    MessageRes messageRes = (MessageRes) msg.contentObj;
                    if (messageRes == null) {
                        return OTHER_ERROR_CODE;
                    }


                    //判断是否完成上传
                    if (messageRes.resState == ResState.SUCCESS) {
                    } else {
                        StringHolder resultUrl = new StringHolder();
                        String appID = AppModule.getInstance().getDefaultAppID();
                        //获取源文件进行上传，源文件不存在时不上传
                        String tempPath = messageRes.savePath;
                        if (FileUtil.exist(tempPath)) {
                            int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", tempPath, true, resultUrl, false);
                            uploadAppRes = retCode;
                            if (uploadAppRes == 0) {
                                String uri = resultUrl.value;
                                messageRes.serverURL = uri;
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + uri);
                                Log.error("ChatModule", "上传成功后 返回实际保存的 url >> " + msg.content);
                                messageRes.resState = ResState.SUCCESS;
                                ChatDAO.updateMessageRes(messageRes);
                                JSONParser.parse(msg.content);
                                msg.content = generateCardMsgJson(msg.content, uri);
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + msg.content);
                                ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                            } else {
                                Log.error("ChatModule", "上传资源失败 retCode >> " + uploadAppRes);
                                //更新消息状态
                                messageRes.resState = ResState.FAILED;
                                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                ChatDAO.updateMessageRes(messageRes);
                                return uploadAppRes;
                            }
                        }
                    }

                    notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_urlcard) + title;
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_urlcard);
                }
                break;
            case ChatMsgCustomEmoji:
                MessageRes messageRes = (MessageRes) msg.contentObj;
                messageRes.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(messageRes);

                notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_emoticon);
                break;
            case Sound:
                notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_sound);
                break;
            case PicText:
                //图文消息逻辑
                if (msg.atState != null) {
                    message.atState = msg.atState;
                    message.atMemberIDList = msg.atMemberIDList;
                }


                ArrayList<MessageRes> messageReslist = getMessageRes(msg.localSessionId, msg.localMsgID);
                if (messageReslist.size() > 1) {
                    //获取所有资源数据,检查资源有无上传完成
                    boolean upload = false;
                    for (MessageRes resMessage : messageReslist) {
                        if (resMessage != null) {
                            messageRes = resMessage;
                        } else {
                            return OTHER_ERROR_CODE;
                        }

                        //判断是否完成上传
                        if (messageRes.resState != ResState.SUCCESS) {
                            StringHolder resultUrl = new StringHolder();
                            String appID = AppModule.getInstance().getDefaultAppID();
                            int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", messageRes.savePath, true, resultUrl, false);
                            uploadAppRes = retCode;
                            if (uploadAppRes == 0) {
                                String uri = resultUrl.value;
                                messageRes.serverURL = uri;
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + uri);
                                //更新资源
                                upload = true;
                                messageRes.resState = ResState.SUCCESS;
                                ChatDAO.updateMessageRes(messageRes);
                            } else {
                                Log.error("ChatModule", "上传资源失败 retCode >> " + uploadAppRes);
                                //更新消息状态
                                messageRes.resState = ResState.FAILED;
                                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                ChatDAO.updateMessageRes(messageRes);
                                return uploadAppRes;
                            }

                        }
                    }

                    if (upload) {
                        //原图和预览图都上传完成
                        ArrayList<MessageRes> messageReslist_result = getMessageRes(msg.localSessionId, msg.localMsgID);
                        String url = messageReslist_result.get(0).serverURL;
                        String url_high = messageReslist_result.get(1).serverURL;

                        msg.content = generateSourcePicMsgJson(url, messageReslist_result.get(1).dataSize, 0, 0, url_high);
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                    }
                } else {

                    //图文混排的图片数据处理

                    //获取图片体
                    //转换为List
                    List<MessageResPTMsg> contentObjectList = (List) msg.contentObjList;

                    if (contentObjectList != null) {

                        //-----------------------------处理图片消息----------------------------------------
                        for (int i = 0; i < contentObjectList.size(); i++) {
                            MessageResPTMsg tmpMsg = contentObjectList.get(i);

                            //type 1 为图片，0 为文本
                            if (tmpMsg.type == 1) {
                                MessageRes tmpPicRes = tmpMsg.res;
                                if (tmpPicRes == null) {
                                    return OTHER_ERROR_CODE;
                                } else {
                                    messageRes = tmpPicRes;

                                    //判断是否完成上传
                                    if (messageRes.resState == ResState.SUCCESS) {
                                    } else {
                                        StringHolder resultUrl = new StringHolder();
                                        String appID = AppModule.getInstance().getDefaultAppID();
                                        int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", messageRes.savePath, true, resultUrl, false);
                                        uploadAppRes = retCode;
                                        if (uploadAppRes == 0) {
                                            String uri = resultUrl.value;
                                            messageRes.serverURL = uri;
                                            Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + uri);
                                            //更新资源
                                            messageRes.resState = ResState.SUCCESS;
                                            ChatDAO.updateMessageRes(messageRes);

                                            //上传成功后，生成图片消息json
                                            String jsonPicMsg = generatePicMsgJson(uri, messageRes.dataSize);

                                            msg.content = jsonPicMsg;
                                            ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                                        } else {
                                            Log.error("ChatModule", "上传资源失败 retCode >> " + uploadAppRes);
                                            //更新消息状态
                                            messageRes.resState = ResState.FAILED;
                                            ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                            ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                            ChatDAO.updateMessageRes(messageRes);
                                            return uploadAppRes;
                                        }
                                    }
                                }
                            }


                            //处理通知栏提醒消息体
                            if (tmpMsg.type == 0) {
                                //去除 0x01 分隔符
                                String tempString = tmpMsg.content;
                                tempString = tempString.replaceAll("\u0001", "");
                                notifyString4iOS += tempString;
                            } else if (tmpMsg.type == 1) {

                                String last_msg_hint_pic = context.getResources().getString(R.string.m02_last_msg_hint_pic);
                                notifyString4iOS += last_msg_hint_pic;
                            } else {
                                String tempString = tmpMsg.content;
                                tempString = tempString.replaceAll("\u0001", "");
                                notifyString4iOS += tempString;
                            }
                        }
                    }
                }
                break;
            case Reply:
                //处理答复类消息
                List<MessageResPTMsg> contentObjectList = (List) msg.contentObjList;


                if (contentObjectList != null) {
                    for (int i = 0; i < contentObjectList.size(); i++) {
                        MessageResPTMsg tmpMsg = contentObjectList.get(i);

                        if (tmpMsg.type == 0) {
                            //去除 0x01 分隔符
                            String tempString = tmpMsg.content;
                            tempString = tempString.replaceAll("\u0001", "");
                            notifyString4iOS += tempString;
                        } else if (tmpMsg.type == 1) {
                            String last_msg_hint_pic = context.getResources().getString(R.string.m02_last_msg_hint_pic);
                            notifyString4iOS += last_msg_hint_pic;
                        } else {
                            String tempString = tmpMsg.content;
                            tempString = tempString.replaceAll("\u0001", "");
                            notifyString4iOS += tempString;
                        }
                    }
                }
                message.atState = msg.atState;
                message.atMemberIDList = msg.atMemberIDList;
                break;
            case Location:
                notifyString4iOS = context.getResources().getString(R.string.m02_p2p_last_msg_hint_location);
                break;
            case GroupInfoShare:
                notifyString4iOS = context.getString(R.string.m02_notification_hint_groupshare);
                break;
            case File:
                notifyString4iOS = context.getResources().getString(R.string.m02_notification_hint_file);
                MessageResFile res = (MessageResFile) msg.contentObj;
                if (res == null) {
                    return OTHER_ERROR_CODE;
                }

                //判断是否完成上传
                if (res.resState == ResState.SUCCESS) {
                } else {
                    if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                        //文件异步上传，由 fileCallBack 处理后续
                        TransferManager.getInstance().uploadAppRes(AppModule.getInstance().getPlatformInnerAppID(), res.uri, res.filepath, FileTaskInfo.ExecuteTaskType.IMPORTANT.ordinal() + 1, fileCallBack);
                        return 0;
                    } else {
                        MessageRes r = ChatDAO.getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                        r.resState = ResState.FAILED;
                        ChatDAO.updateMessageRes(r);
                        ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                        return -1;
                    }
                }
                break;
            default:
                break;
        }


        //---------------------------------处理资源结束----------------------------------

        //计算发送者前缀，但不拼接到通知文本中
        try {
            switch (msg.messageSessionType) {
                case P2P:
                    PersonInfo info = ContactModule.getInstance().getPerson(msg.senderId);
                    if (info != null) {
                        String senderPrefix = info.userName + " : ";
                    }
                    break;
                case Group:
                case Discuss:
                    PersonInfo personInfo = ContactModule.getInstance().getPerson(msg.senderId);
                    String personStr = "";
                    String groupStr = "";
                    if (personInfo == null) {
                    } else {
                        personStr = personInfo.userName;
                    }

                    //获取群/讨论组名称
                    ChatGroup groupInfo = ChatGroupModule.getInstance().getChatGroupInfo(msg.receiverId);
                    if (groupInfo == null) {
                        groupStr = context.getResources().getString(R.string.m02_unknow_resource);
                    } else {
                        groupStr = groupInfo.name;
                    }
                    String groupPrefix = personStr + "[" + groupStr + "] : ";
                    break;
            }
        } catch (Exception ex) {
            Log.error("ChatModule", "make preFix error ", ex);
        }

        //发送消息
        MessageResponce rsp = null;
        try {
            String text = msg.content;

            message.content = text.getBytes("utf-8");

            Log.debug("ChatModule", "---------------发给服务端的消息--------------");
            Log.debug("ChatModule", "serverSessionId >> " + message.sessionID + " serverMsgId >> " + message.msgID + " msgIndex >> " + message.msgIdx + " contentType >> " + message.contentType.toString() + " senderId >> " + message.sender + " senderName >> " + message.senderName + " sendTime >> " + message.sendTime + " receiverId >>" + message.receiver);

            switch (msg.messageSessionType) {
                //单聊
                case P2P:
                    rsp = sendP2PMessage(message, notifyString4iOS);
                    break;
                //群聊
                case Group:
                //讨论组
                case Discuss:
                    rsp = sendGroupMessage(message, notifyString4iOS);
                    break;
                //服务号
                case Service:
                //特约服务号
                case SigService:
                    rsp = sendPublicSrvMessage(message, notifyString4iOS);
                    break;
            }

        } catch (Exception ex) {
            Log.error("ChatModule", "", ex);
        }

        if (rsp == null) {
            //发送失败
            Log.error("ChatModule", "发送消息失败  rsp == null ");
            //更新消息状态
            ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
            if (msg.contentType == EContentType.Event) {
                //事件消息不把会话最后消息状态标记为失败
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
            } else {
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
            }
            EWeixinBroadcastSender.getInstance().sendMessageChangeBC(msg.localSessionId, msg.localMsgID);
            return OTHER_ERROR_CODE;
        } else {
            if (rsp.retCode == 0) {
                int maxIndex = rsp.maxIndex;
                int msgIndex = rsp.msgIndex;
                int serverMsgID = rsp.serverMsgID;
                long serverTime = rsp.serverTime;
                int serverSessionId = rsp.serverSessionId;

                Log.debug("ChatModule", "success maxIndex >> " + maxIndex + " msgIndex >> " + msgIndex + " serverMsgID >> " + serverMsgID + " serverSessionId >> " + serverSessionId);
                Log.debug("TAG", "maxIndex >> " + (chatsession == null ? "" : String.valueOf(chatsession.maxMessageIndex)) + " msgIndex >> " + msg.msgIndex);
                //更新消息状态
                ChatDAO.updateMessageWithServerData(msg.localSessionId, msg.localMsgID, serverMsgID, msgIndex, serverSessionId, serverTime, 1);


                //如果是服务号消息，则最大消息序号和已读消息序号取本地会话中的值
                if (message.sessionType == EMessageSessionType.Service) {
                    ChatSession c = ChatDAO.getChatSession(msg.localSessionId);
                    maxIndex = c.maxMessageIndex;
                    msgIndex = c.userReadIndex;

                }
                //获取会话消息，更新会话列表，
                //更新会话的最后消息种类及发送状态
                String lastMsgContent = getSesssionLastContent(msg.localSessionId, msg.messageSessionType, msg.contentType, msg.content, msg.senderId, msg.senderName, msg.senderDepartment);
                showChatSession(msg.localSessionId);

                //更新会话总序号，已读序号，sessionId
                ChatDAO.updateSession(msg.localSessionId, lastMsgContent, 1, serverTime, maxIndex, msgIndex, serverSessionId);

                if (msg.contentType == EContentType.File) {
                    if (msg.messageSessionType == EMessageSessionType.Group) {


                        MessageResFile res = (MessageResFile) msg.contentObj;
                        ChatSession c = ChatDAO.getChatSession(msg.localSessionId);
                        GroupFile gf = new GroupFile();
                        gf.localId = c.typeId + "_" + msgIndex;
                        gf.actionType = KKFile.ACTION_TYPE.RECEIVER;
                        gf.createTime = message.sendTime * 1000L;
                        gf.groupId = c.typeId;
                        gf.senderId = msg.senderId;
                        gf.name = res.filename;
                        gf.path = res.filepath;
                        gf.mimeType = KKFile.getMineTypeFromName(gf.name);
                        gf.size = res.size;
                        gf.url = res.uri;
                        GroupFileManager.getInstance().saveGroupFile(gf);
                    }
                }
            } else {
                Log.error("ChatModule", "发送失败  >> " + rsp.retCode);
                //更新消息状态
                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                if (msg.contentType == EContentType.Event) {
                    //事件消息不把会话最后消息状态标记为失败
                    ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
                } else {
                    ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                }
            }

            EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);
            EWeixinBroadcastSender.getInstance().sendMessageChangeBC(msg.localSessionId, msg.localMsgID);

            if (msg.messageSessionType == EMessageSessionType.P2P && rsp.retCode == 611) {
                //单聊会话告知状态变更给界面
                EWeixinBroadcastSender.getInstance().sendUserLeaveJob();
            } else if (rsp.retCode == 611) {
                //群聊发送消息失败
                EWeixinBroadcastSender.getInstance().sendUserSessionKickOff(msg.receiverId, msg.messageSessionType);
            }
            return rsp.retCode;
        }
    }    //客户端当前显示的消息来源的会话Id

    /**
     * Holds the server's answer to a send. Each send method returns null instead of an instance
     * when the proxy is missing or the call fails.
     */
    /**
     * Server reply to a send. sendReCallMessageEvent treats retCode 0 as accepted, and then treats
     * maxIndex or msgIndex of 0 as not properly indexed.
     */
    public class MessageResponce{
        public int retCode;
        public int maxIndex;// 绝对会话最大索引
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
        int retCode = OTHER_ERROR_CODE;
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
        if(msg != null  && msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED ){
            return this.sendChatMessage(msg);
        }
        return OTHER_ERROR_CODE;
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
        String[]  parts=null;
        try{
            // For a key built by getLocalSessionId this yields the ordinal and the receiver id,
            // e.g. "2_1005" gives ["2", "1005"]. A receiver id containing "_" yields more parts. A
            // null key throws inside the try, so null is returned.
            parts = localSessionId.split("_");
        }catch (Exception e){

        }
        return parts;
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

    /**
     * Holds one parsed segment: type 0 is text, 1 is an @ member, 2 is a reply. The -1000 and ""
     * values mean the field was not set.
     */
    /**
     * The reply ids and index default to -1000 until a reply is set.
     */
    class TextMessageObj
    {
        public String content = "";
        public int type = 0;//0文本 1@成员文本 2回复文本
        public int replyType = 0;
        public int replyMemberId = -1000;
        public String replyMemberName = "";
        
        public int replyMsgId = -1000;
        public float replyMsgIndex = -1000;
        public String replyMsgLocalSessionId = "";
        public int replyMsgLocalId = -1000;
    }

    /**
     * 拉取公众号信息
     *
     * @param localsessionID
     * @param fromIndex
     * @param count
     * @param publicSrvId
     * @return
     */
    public boolean getPublicSrvMessagesFromServer(String localsessionID, int fromIndex, int count, int publicSrvId) {
        // Returns true only when the server answered with retCode 0 and at least one message was
        // saved. A missing proxy, an empty list, a non-zero retCode or any exception all return
        // false.
        Log.info("ChatModule", "getPublicSrvMessagesFromServer publicSrvId >> " + publicSrvId
                + " localSessionId >> " + localsessionID + " fromIndex >> " + fromIndex + " count >> " + count);
        boolean flag = false;

        GetServiceMessageRequest req = new GetServiceMessageRequest();
        GetServiceMessageResponseHolder holder = new GetServiceMessageResponseHolder();

        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.msgIdx = fromIndex;
        req.count = count;
        req.serviceID = publicSrvId;

        Log.debug("ChatModule", "req publicSrvId >> " + publicSrvId + " fromIndex >> " + fromIndex + " count >> " + count);
        //服务请求
        PublicServicePrx publicSrvMsgMrg = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
        if (publicSrvMsgMrg == null) {
            return flag;
        }

        try {
            publicSrvMsgMrg.getHistoryMessage(req, holder);
            GetServiceMessageResponse respone = holder.value;
            if (respone.retCode == 0) {
                int maxIndex = respone.maxMsgIdx;
                SessionMessage[] msgList = respone.messageList;
                Log.info("ChatModule", "服务端当前会话 publicSrvId >> " + publicSrvId + " 的maxIndex >> "
                        + maxIndex + " 返回 " + msgList.length + " 条记录");

                // An empty page means the call succeeded but nothing was saved, and it still
                // reports false.
                if (msgList.length == 0) {
                    return flag;
                }

                // If saving one message throws, the loop stops there and the method returns false.
                for (int i = 0; i < msgList.length; i++) {
                    SessionMessage message = msgList[i];
                    saveReceivedMessage(message, localsessionID,
                            null, false, true);
                }

                if (msgList.length < count) {
                }

                flag = true;
            } else {
                Log.error("ChatModule", "拉公众号消息请求失败 retCode >> " + respone.retCode);
                flag = false;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "拉公众号消息异常", e);
            flag = false;
        }
        return flag;
    }


    /**
     * 获取本地会话消息
     *
     * @param localSessionId
     * @param msgIndex
     * @param count
     * @return
     */
    public List<ChatSessionMessage> getSessionMessages(String localSessionId, float msgIndex, int count) {
        // Rounds to two decimals before the lookup. For example, 3.1400001 × 100 = 314.00001,
        // which rounds to 314 and becomes 3.14.
        msgIndex = Math.round(msgIndex * 100) / 100f;
        return ChatDAO.getLocalChatMsg(localSessionId, msgIndex, count);
    }

    /**
     * 获取本地会话消息
     *
     * @param localSessionId
     * @param fromMsgIndex
     * @param endMsgIndex
     * @return
     */
    public List<ChatSessionMessage> getSessionMessages(String localSessionId, float fromMsgIndex, float endMsgIndex) {
        // Both bounds get the same two-decimal rounding as the count-based lookup.
        fromMsgIndex = Math.round(fromMsgIndex * 100) / 100f;
        endMsgIndex = Math.round(endMsgIndex * 100) / 100f;
        return ChatDAO.getLocalChatMsg(localSessionId, fromMsgIndex, endMsgIndex);
    }

    /**
     * 获取公众号回拉消息
     * @param localSessionId
     * @param msgIndex
     * @param count
     * @return
     */
    public List<ChatSessionMessage> publicSrvGetSessionMessages(String localSessionId, float msgIndex, int count) {
        msgIndex = Math.round(msgIndex * 100) / 100f;
        return ChatDAO.publicSrvGetLocalChatMsg(localSessionId, msgIndex, count);
    }

    /**
     * 保存会话草稿
     *
     * @param sessionID
     * @param content
     */
    public void saveDraft(String sessionID, String content) {
        // content must not be null: the draft is saved first, and then equals() would throw.
        ChatDAO.saveDraft(sessionID, content);

        //若清空草稿，则刷新会话时间
        if (content.equals("")) {
            long preMsgSendTime = ChatDAO.getLastestMsgSendTime(sessionID);
            ChatDAO.updateChatSessionLastMsgSendTime(sessionID, preMsgSendTime);
        }
    }

    /**
     * 获取会话草稿
     *
     * @param sessionID
     * @return
     */
    public String getDraft(String sessionID) {
        return ChatDAO.getDraft(sessionID);
    }


    /**
     * 获取语音消息文件的本地路径
     *
     * @param sessionId  会话id
     * @param filePathId 文件id
     * @return 文件的路径
     */
    public String getVoiceRealPath(String sessionId, String filePathId) {
        // The directory is checked and created on every call. The file name is sessionId + "_" +
        // filePathId, under ROOTDIR/files/.
        String dirPath = Constants.ROOTDIR + "files/";

        FileUtil.checkAndCreateDirs(dirPath);
        String path =  dirPath
                + sessionId + "_" + filePathId;
        return path;
    }


    /**
     * 判断本地语音文件是不是能进行读写
     *
     * @return true 可以写 false不能写
     */
    public boolean isWouldReadPermission(Context context, String sessionId, String filePathId) {
        // Returns false only when the file cannot be opened. openFileOutput without MODE_APPEND
        // creates the file or truncates an existing one of that name.
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(sessionId + "_" + filePathId, Context.MODE_PRIVATE);
            if (fos == null) {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public String getSessionContentFromDraft(String draft) {
        String pre_draft = draft;
        String sessionContent = "";
        String sessionContent2 = "";
        String SPLIT1 = "\1";
        String SPLIT_REPLY = "\03";
        int posSPLIT_REPLY = pre_draft.indexOf(SPLIT_REPLY);
        // A marker at index 0 ends the scan just as a missing one does, because the test is > 0.
        while (posSPLIT_REPLY > 0) {
            String str = pre_draft.substring(0, posSPLIT_REPLY);
            int atIndex = str.lastIndexOf("\02");
            int idSplitIndex = str.indexOf("|");
            if (atIndex > -1 && idSplitIndex > atIndex) {
                sessionContent2 = sessionContent2 + pre_draft.substring(0, idSplitIndex) + SPLIT_REPLY;
            }
            draft = pre_draft.substring(posSPLIT_REPLY, pre_draft.length());
            pre_draft = pre_draft.substring(posSPLIT_REPLY + 1);
            posSPLIT_REPLY = pre_draft.indexOf(SPLIT_REPLY);
            sessionContent2 = context.getText(R.string.m02_msg_control_reply) + sessionContent2 + ":";
        }
        int posSPLIT1 = draft.indexOf(SPLIT1);
        while (posSPLIT1 > 0) {
            String str = draft.substring(0, posSPLIT1);
            int atIndex = str.lastIndexOf("@");
            int idSplitIndex = str.lastIndexOf("|");
            if (atIndex > -1 && idSplitIndex > atIndex) {
                sessionContent = sessionContent + draft.substring(0, idSplitIndex) + SPLIT1;
            }
            draft = draft.substring(posSPLIT1 + 1);
            posSPLIT1 = draft.indexOf(SPLIT1);
        }
        return sessionContent2 + sessionContent;
    }

    /**
     * Names are the text between '@' and the last '|'. A non-numeric id throws
     * NumberFormatException to the caller.
     */
    public ArrayList<ChatGroupMember> getAtMemberList(String msgContent) {
        ArrayList<ChatGroupMember> memberList = new ArrayList<ChatGroupMember>();
        String SPLIT1 = "\1";
        int posSPLIT1 = msgContent.indexOf(SPLIT1);
        while (posSPLIT1 > 0) {
            String str = msgContent.substring(0, posSPLIT1);
            int atIndex = str.lastIndexOf("@");
            int idSplitIndex = str.lastIndexOf("|");
            if (atIndex > -1 && idSplitIndex > atIndex) {
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = Integer.valueOf(str.substring(idSplitIndex + 1));
                member.name = str.substring(atIndex + 1, idSplitIndex);
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                memberList.add(member);
            }
            msgContent = msgContent.substring(posSPLIT1 + 1);
            posSPLIT1 = msgContent.indexOf(SPLIT1);
        }
        return memberList;
    }

    public int[] getAtMemberIDList(String msgContent) {
        String SPLIT1 = "\1";
        int posSPLIT1 = msgContent.indexOf(SPLIT1);
        //存放所有被艾特人的ID
        List<Integer> idList = new ArrayList<Integer>();
        while (posSPLIT1 > 0) {
            String str = msgContent.substring(0, posSPLIT1);

            int atIndex = str.lastIndexOf("@");
            int idSplitIndex = str.lastIndexOf("|");


            if (atIndex > -1 && idSplitIndex > atIndex) {
                String idStr = str.substring(idSplitIndex + 1);
                int id = Integer.valueOf(idStr);
                idList.add(id);
            }
            msgContent = msgContent.substring(posSPLIT1 + 1);
            posSPLIT1 = msgContent.indexOf(SPLIT1);
        }
        // Exactly one -1 is moved to the front by a swap, which can change the order of the other
        // ids. For example, [5, 7, -1] becomes [-1, 7, 5].
        int idArr[] = new int[idList.size()];
        int tempid;
        for (int i = 0; i < idList.size(); i++) {
            idArr[i] = idList.get(i).intValue();
            //ID为-1的项换到数组首位
            if (idArr[i] == -1) {
                tempid = idArr[0];
                idArr[0] = idArr[i];
                idArr[i] = tempid;
            }
        }
        return idArr;
    }
    /**
     * The id is taken between the first and second '|' of the whole string, and at most one id is
     * returned. For "\02Tom|42|7|…" this is 42, the member id. If an @ mention comes before the
     * reply, its '|' is the first one and is used instead.
     */
    public int[] getReplyIDList(String msgContent) {
        List<Integer> idList = new ArrayList<Integer>();
        if (msgContent.contains("\02") && msgContent.contains("|")) {
            int firstSplitIndex = msgContent.indexOf("|");
            String tempString = msgContent.substring(firstSplitIndex + 1);
            if (tempString.contains("|")) {
                int secondSplitIndex = tempString.indexOf("|");
                secondSplitIndex = secondSplitIndex + firstSplitIndex + 1;
                int id = Integer.valueOf(msgContent.substring(firstSplitIndex + 1, secondSplitIndex));
                idList.add(id);
            }
        }
        int idArr[] = new int[idList.size()];
        for (int i = 0; i < idList.size(); i++) {
            idArr[i] = idList.get(i).intValue();
        }
        return idArr;
    }

    /**
     * event消息
     * json格式
     * {
     * "event":"UserInvalid",
     * "data":"多端切换"
     * }
     *
     * @param msgContent
     * @return
     */
    public String generateEventJson(String msgContent) {
        // The event name is always "UserInvalid". Only the data field varies.
        Map<String, Object> contentMap = new HashMap<String, Object>();

        contentMap.put("event", "UserInvalid");
        contentMap.put("data", msgContent);
        return JSONParser.toJSONString(contentMap);
    }

    /**
     * 文本消息
     * 带@的json格式
     * {
     * "content":[
     * {
     * "type":0,
     * "text":"hello"
     * },
     * {
     * "type":2,
     * "replyMemberID":100018,
     * "replyMemberType":0,
     * "replyMemberName":"test"
     * },
     * {
     * "type":0,
     * "text":"world"
     * }
     * ]
     * }
     * 带回复的消息生成replyContent、replyedID、replyedName、replyedMsgId、
     * replyedMsgIndex、replyedContentType、replyedContent字段
     *
     * @param msgContent
     * @return
     */
    public String generateTextMsgJson(String msgContent) {
        if (msgContent == null)
            return null;
        /***********   解析@数据     ************/
        String SPLIT1 = "\1";
        char[] chars = msgContent.toCharArray();
        String str = "";
        //每两个元素为一个位置段，第一个为@的位置，第二个为\1分隔符的位置
        ArrayList<int[]> atlist = new ArrayList<int[]>();
        for (int i = 0; i < chars.length; i++) {
            str = "" + chars[i];
            if (str.equals(SPLIT1)) {
                int atArray[] = new int[2];
                atArray[1] = i;
                int j = i - 1;
                boolean atMe = false;
                while (j >= 0) {
                    try {
                        String preStr = "" + chars[j];
                        if (preStr.equals("|")) {
                            atMe = true;
                        }
                        if (preStr.equals("@") && atMe == true) {
                            atArray[0] = j;
                            atlist.add(atArray);
                            break;
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "处理@操作失败", e);
                        break;
                    }
                    j--;
                }
            }
        }
        /***********   解析reply数据     ************/
        String SPLIT3 = "\03";
        chars = msgContent.toCharArray();
        str = "";
        //每两个元素为一个位置段，第一个为\2的位置，第二个为\3分隔符的位置
        ArrayList<int[]> replylist = new ArrayList<int[]>();
        for (int i = 0; i < chars.length; i++) {
            str = "" + chars[i];
            if (str.equals(SPLIT3)) {
                int replyArray[] = new int[2];
                replyArray[1] = i;
                int j = i - 1;
                boolean reply = false;
                while (j >= 0) {
                    try {
                        String preStr = "" + chars[j];
                        if (preStr.equals("|")) {
                            reply = true;
                        }
                        if (preStr.equals("\02") && reply == true) {
                            replyArray[0] = j;
                            replylist.add(replyArray);
                            break;
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "处理回复操作失败", e);
                        break;
                    }
                    j--;
                }
            }
        }
        String jsonString = "";
        try {
            if (atlist.size() == 0 && replylist.size() == 0) {
                /***********   纯文本消息     ************/
                jsonString = generatePureTextJson(msgContent);
            } else {
                /***********   带@或者是reply数据    ************/
                Map<String, Object> mapBody = new HashMap<String, Object>();
                if (atlist.size() != 0) {
                    ArrayList<TextMessageObj> pList = new ArrayList<TextMessageObj>();
                    int targetIndex = 0;
                    for (int[] range : atlist) {
                        int fromIndex = range[0];
                        int endIndex = range[1];
                        String prefixText = msgContent.substring(targetIndex, fromIndex);
                        if (!prefixText.equals("")) {
                            TextMessageObj textObj = new TextMessageObj();
                            textObj.type = 0;
                            textObj.content = prefixText;
                            pList.add(textObj);
                        }

                        String atInfo = msgContent.substring(fromIndex + 1, endIndex);
                        int userId = Integer.valueOf(atInfo.substring(atInfo.indexOf("|") + 1));
                        String userName = atInfo.substring(0, atInfo.indexOf("|"));

                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 1;
                        textObj.replyMemberId = userId;
                        textObj.replyMemberName = userName;
                        pList.add(textObj);
                        targetIndex = endIndex + 1;
                    }
                    // Text after the last \1 becomes a final plain segment. For example, "hi
                    // @Tom|42\1 ok" gives [text "hi ", member Tom/42, text " ok"].
                    if (targetIndex < msgContent.length()) {
                        String lastStr = msgContent.substring(targetIndex);
                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 0;
                        textObj.content = lastStr;
                        pList.add(textObj);
                    }

                    Object[] contentObjects = new Object[pList.size()];
                    for (int i = 0; i < pList.size(); i++) {
                        TextMessageObj textObj = pList.get(i);
                        Map<String, Object> contentMap = new HashMap<String, Object>();
                        // Internal type 1 (@ member) is written as JSON "type":2. replyMemberType
                        // comes from replyType, which stays 0 on this path.
                        if (textObj.type == 0) {
                            contentMap.put("type", 0);
                            contentMap.put("text", textObj.content);
                        } else {
                            contentMap.put("type", 2);
                            contentMap.put("replyMemberID", textObj.replyMemberId);
                            contentMap.put("replyMemberType", textObj.replyType);
                            contentMap.put("replyMemberName", textObj.replyMemberName);
                        }
                        contentObjects[i] = contentMap;
                    }
                    mapBody.put("content", contentObjects);
                }
                boolean isMsgRecall = false;
                if (replylist.size() != 0) {
                    // Only the text after the last \03 is kept. Text before a \02 is not added to
                    // pList.
                    ArrayList<TextMessageObj> pList = new ArrayList<TextMessageObj>();
                    int targetIndex = 0;
                    for (int[] range : replylist) {
                        int fromIndex = range[0];
                        int endIndex = range[1];
                        String replyInfo = msgContent.substring(fromIndex + 1, endIndex);

                        // Fewer than six '|'-separated fields, or a non-numeric id or index,
                        // throws here. The catch at 590 then sends the whole message as plain
                        // text.
                        String[] argArray = replyInfo.split("\\|");

                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 2;
                        textObj.replyMemberName = argArray[0];
                        textObj.replyMemberId = Integer.valueOf(argArray[1]);
                        textObj.replyMsgId = Integer.valueOf(argArray[2]);
                        textObj.replyMsgIndex = Float.valueOf(argArray[3]);
                        textObj.replyMsgLocalSessionId = argArray[4];
                        textObj.replyMsgLocalId = Integer.valueOf(argArray[5]);

                        pList.add(textObj);
                        targetIndex = endIndex + 1;

                        //被回复消息不存在或已被撤回
                        ChatSessionMessage chatSessionMessage = ChatDAO.getChatSessionMessage(textObj.replyMsgLocalSessionId, textObj.replyMsgLocalId).get(0);
                        if (chatSessionMessage == null) {
                            isMsgRecall = true;
                        }else if(chatSessionMessage.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECALL){
                            isMsgRecall = true;
                        }
                    }
                    if (targetIndex < msgContent.length()) {
                        String lastStr = msgContent.substring(targetIndex);
                        TextMessageObj textObj = new TextMessageObj();
                        textObj.type = 0;
                        textObj.content = lastStr;
                        pList.add(textObj);
                    }
                    // When a reply is present, this map replaces mapBody at 584. Any @ "content"
                    // array built above is then not part of the result.
                    Map<String, Object> contentMap = new HashMap<String, Object>();
                    if (!isMsgRecall) {
                        // With several replies, each one overwrites the same replyed* keys, so the
                        // last reply decides their values.
                        for (int i = 0; i < pList.size(); i++) {
                            TextMessageObj textObj = pList.get(i);
                            if (textObj.type == 0) {
                                // The trailing text goes through this method again, so it may
                                // carry its own @ mentions. If it holds nothing but whitespace,
                                // the method returns the literal "replymsg null content" instead
                                // of JSON, and callers must check for that string.
                                String replyContent = generateTextMsgJson(textObj.content);
                                Map<String,Object> map = JSONParser.parse(replyContent);
                                if(map.containsKey("content")){
                                    Object[] objs = ((Object[])map.get("content"));
                                    if(objs.length==1){
                                        Map<String,Object> map2 = (Map<String,Object>)objs[0];

                                        if(map2.containsKey("text")) {
                                            String text = (String) map2.get("text");
                                            if(!StringUtil.isEmpty(text) && text.trim().equals("")){
                                                return "replymsg null content";
                                            }
                                        }
                                    }
                                }
                                contentMap.put("replyContent", replyContent);
                            } else {
                                contentMap.put("replyedID", textObj.replyMemberId);
                                // Only the name is wrapped in quote characters by hand. The other
                                // replyed* values are put in as they are.
                                contentMap.put("replyedName", "\"" + textObj.replyMemberName + "\"");
                                contentMap.put("replyedMsgId", textObj.replyMsgId);
                                contentMap.put("replyedMsgIndex", textObj.replyMsgIndex);
                                String replyedJsonString = ChatDAO.getChatSessionMessageJsonString(textObj.replyMsgLocalSessionId, textObj.replyMsgLocalId);
                                ChatSessionMessage chatSessionMessage = ChatDAO.getChatSessionMessage(textObj.replyMsgLocalSessionId, textObj.replyMsgLocalId).get(0);
                                contentMap.put("replyedContentType", chatSessionMessage.contentType.value());
                                if (chatSessionMessage.contentType == EContentType.Reply) {//回复 消息
                                    replyedJsonString = ReplyJsonUtils.getReplyContentString(replyedJsonString);
                                }
                                contentMap.put("replyedContent", replyedJsonString);
                            }
                        }
                    } else {
                        // For a missing reply target, only the trimmed trailing text is sent, as a
                        // pure text message.
                        for (int i = 0; i < pList.size(); i++) {
                            TextMessageObj textObj = pList.get(i);
                            if (textObj.type == 0) {
                                contentMap = JSONParser.parse(generatePureTextJson(textObj.content.trim()));
                            }
                        }
                    }
                    mapBody = contentMap;
                    jsonString = JSONParser.toJSONStringWithoutFitJson(mapBody);
                } else {
                    jsonString = JSONParser.toJSONString(mapBody);
                }
            }
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
            /***********   纯文本消息    ************/
            jsonString = generatePureTextJson(msgContent);
        }
        return jsonString;
    }

    /**
     * Wraps the text as a single type 0 segment. This is the fallback whenever marker parsing
     * fails.
     */
    private String generatePureTextJson(String msgContent) {
        String jsonString;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 0);
        contentMap.put("text", msgContent);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        jsonString = JSONParser.toJSONString(mapBody);
        return jsonString;
    }

    /**
     * gif图片消息
     * json格式
     * {
     * "content":[
     * {
     * "type":1,
     * "uri":"<图片地址>",
     * "size":1234578585,
     * "mimetype":"png"
     * }
     * ]
     * }
     *
     * @param url
     * @param size
     * @param mimeType
     * @return
     */
    public String generateGifPicJson(String url, long size, String mimeType) {
        // All picture builders return null for a null url. The size is written as a long.
        if (url == null)
            return null;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 1);
        contentMap.put("uri", url);
        contentMap.put("size", size);
        contentMap.put("mimetype", mimeType);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        return JSONParser.toJSONString(mapBody);
    }


    /**
     * 普通图片消息
     * json格式
     * {
     * "content":[
     * {
     * "type":1,
     * "uri":"<图片地址>",
     * "size":1234578585
     * }
     * ]
     * }
     *
     * @param url
     * @param size
     * @return
     */
    public String generatePicMsgJson(String url, long size) {
        if (url == null)
            return null;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 1);
        contentMap.put("uri", url);
        contentMap.put("size", size);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        return JSONParser.toJSONString(mapBody);
    }

    /**
     * (下载原图)
     * 普通图片消息
     * json格式
     * {
     * "content":[
     * {
     * "type":1,
     * "uri":"<图片地址>",
     * "size":1234578585,
     * "width":,
     * "height":,
     * "uri_h":
     * }
     * ]
     * }
     *
     * @param url
     * @param size
     * @param width
     * @param hight
     * @param uri_h
     * @return
     */
    public String generateSourcePicMsgJson(String url, long size, int width, int hight, String uri_h) {
        if (url == null)
            return null;
        Map<String, Object> mapBody = new HashMap<String, Object>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("type", 1);
        contentMap.put("uri", url);
        contentMap.put("size", size);
        contentMap.put("width", width);
        contentMap.put("height", hight);
        contentMap.put("uri_h", uri_h);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        return JSONParser.toJSONString(mapBody);
    }

    /**
     * 用于生成文件消息的JSON串
     * 文件消息的contect格式 {"filename":"文件名","uri":"存放路径","size":"文件大小"}
     *
     * @param fileName
     * @param uri
     * @param size
     * @return
     */
    public String generateFileMsgJson(String fileName, String uri, long size) {
        String contentStr = null;
        // A null uri yields null instead of JSON.
        if (uri != null) {
            Map<String, Object> contentMap = new HashMap<String, Object>();
            contentMap.put("filename", fileName);
            contentMap.put("uri", uri);
            // The size is written as a string, not a number.
            contentMap.put("size", String.valueOf(size));
            contentStr = JSONParser.toJSONString(contentMap);
        }
        return contentStr;
    }

    /**
     * 用于生成语音消息json串
     *
     * @param amrFilePath
     * @param time
     * @return
     */
    public String generateSoundMsgJson(String amrFilePath, int time) {
        String contentStr = null;
        try {
            // The whole sound file is read into memory and Base64-encoded inline. On an
            // IOException the error is logged and null is returned.
            byte[] amrData = FileUtil.readFileContent(amrFilePath);
            String encData = Base64.encodeBytes(amrData);
            Map<String, Object> mapBody = new HashMap<String, Object>();
            mapBody.put("data", encData);
            mapBody.put("duration", time);
            mapBody.put("mimetype", "amr_nb");
            contentStr = JSONParser.toJSONString(mapBody);
        } catch (IOException e) {
            Log.error("ChatModule", "", e);
        }
        return contentStr;
    }

    /**
     * 生成卡片消息的json
     *
     * @param cardInfo
     * @return
     */
    public String generateCardMsgJson(MessageCardInfo cardInfo) {
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("title", cardInfo.title);
        contentMap.put("summary", cardInfo.summary);
        contentMap.put("picUrl", cardInfo.picUrl);
        contentMap.put("linkUrl", cardInfo.linkUrl);
        contentMap.put("savePath", cardInfo.savePath);
        contentMap.put("dataSize", cardInfo.dataSize);
        return JSONParser.toJSONString(contentMap);
    }

    public String generateCardMsgJson(String msg, String picUrl) {
        Map<String, Object> mapBody = null;
        try {
            // If parsing fails, the stack trace is printed and mapBody stays null. On success, any
            // existing picUrl is overwritten.
            mapBody = JSONParser.parse(msg);
            mapBody.put("picUrl", picUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONParser.toJSONString(mapBody);
    }

    public String generateGroupshareMsgJson(int groupId, int ownerId, String ownerName, String groupName) {
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("groupId", groupId);
        contentMap.put("ownerId", ownerId);
        contentMap.put("ownerName", ownerName);
        contentMap.put("groupName", groupName);
        return JSONParser.toJSONString(contentMap);
    }

    public String generateCardMsgRelpaceJson(String msg, String savePath) {
        Map<String, Object> mapBody = null;
        try {
            mapBody = JSONParser.parse(msg);
            mapBody.put("savePath", savePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONParser.toJSONString(mapBody);
    }

    /**
     * Looks for an existing stored file with this name in the session and returns null when there
     * is none. Otherwise it returns a numbered name, e.g. "report.pdf" becomes "report (1).pdf".
     */
    private String checkFileNameExist(String locasessionID, int localMsgId, String filename) {
        String path = null;
        String rootPath = context.getExternalFilesDir(null).getAbsolutePath() + "/";
        String str = new File(rootPath + locasessionID + "/" + filename).getAbsolutePath();
        List<String> fileNameList = ChatDAO.queryFilePathInMessageRes(locasessionID, str);
        if (fileNameList.size() == 0) {
            return path;//表示没有同名文件
        } else {
            // 截取文件名前半截
            String temp;
            int index = filename.lastIndexOf(".");
            if (index != -1) {
                temp = filename.substring(0, index);//取得文件的名字
            } else {
                temp = filename.substring(0, filename.length());//取得文件的名字
            }

            // 过滤
            ArrayList<String> allFilesNameList = new ArrayList<String>();
            for (String fileName : fileNameList) {
                String new_fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                // This is a prefix match on the name without its extension, so any stored name
                // that starts with that stem counts as a clash.
                if (new_fileName.startsWith(temp)) {
                    allFilesNameList.add(new_fileName);
                }
            }

            if (allFilesNameList.size() == 0) {
                return path;
            } else if (allFilesNameList.size() == 1) {
                index = filename.lastIndexOf(".");
                if (index == -1) {
                    path = rootPath + filename + " (1)";
                } else {
                    String baseName = filename.substring(0, index);
                    String backName = filename.substring(index);
                    path = rootPath + baseName + " (1)" + backName;
                }
            } else {
                ArrayList<Integer> indexList = new ArrayList<Integer>();
                for (String filename2 : allFilesNameList) {
                    int start = filename2.indexOf(" (");
                    int end = filename2.lastIndexOf(")");
                    if (start != -1 && end != -1) {
                        // The number is taken between the first " (" and the last ")". The text
                        // there must be an integer, or parseInt throws.
                        int currentIndex = Integer.parseInt(filename2.substring(start + 2, end));
                        indexList.add(currentIndex);
                    }
                }
                Collections.sort(indexList);
                // The new number is the largest found plus one. For example, "report (1).pdf" and
                // "report (3).pdf" give "report (4).pdf".
                int currentIndex = indexList.get(indexList.size() - 1) + 1;//拿到最大的序号  然后加1就是新的file的序号
                index = filename.lastIndexOf(".");
                if (index == -1) {
                    path = rootPath + filename + " (" + currentIndex + ")";
                } else {
                    String baseName = filename.substring(0, index);
                    String backName = filename.substring(index);
                    path = rootPath + baseName + " (" + currentIndex + ")" + backName;
                }
            }
        }
        return path;
    }

    /**
     * 创建消息资源文件的保存路径
     *
     * @param locasessionID
     * @param localMsgId
     * @param resId
     * @param eContentType
     * @return
     */
    public String buildMessageResSavePath(String locasessionID, int localMsgId, int resId, EContentType eContentType, String filename, boolean bSrcPic) {
        String result = null;
        // Paths under ROOTDIR are split per current user, so each account keeps its own resources.
        int userID = UserManager.getInstance().getCurrUserID();
        // Pictures, picture-text and reply messages share one folder pair. bSrcPic chooses
        // img_source for the source image and img otherwise.
        if (eContentType == EContentType.Picture || eContentType == EContentType.PicText || eContentType == EContentType.Reply) {
            if (bSrcPic) {
                result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/img_source/" + localMsgId + "_" + resId + ".png";
            } else {
                result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/img/" + localMsgId + "_" + resId + ".png";
            }

            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.Sound) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/sound/" + localMsgId + "_" + resId + ".amr";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.File) {
            // File messages need a non-null filename, because baseName is dereferenced just below.
            // Any directory part of the name is dropped.
            String baseName = baseFileName(filename);
            // The millisecond prefix keeps two files with the same name in one session apart, e.g.
            // "docs/report.pdf" becomes "<millis>_report.pdf".
            String fileName = System.currentTimeMillis() + "_" + baseName;
            String rootPath = context.getExternalFilesDir(null).getAbsolutePath() + "/" + "imFiles/" + locasessionID + "/";
            // With no dot in the name, only the session folder is passed to checkAndCreateDirs.
            // With a dot, the full file path is passed.
            if (baseName.lastIndexOf(".") == -1) {
                FileUtil.checkAndCreateDirs(rootPath);
            } else {
                FileUtil.checkAndCreateDirs(rootPath + fileName);
            }
            result = rootPath + fileName;
        } else if (eContentType == EContentType.SrvPicText) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/publicSrvImg/" + localMsgId + "_" + resId + ".png";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.Location) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/location/" + localMsgId + "_" + resId + ".png";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.UrlCard) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/urlcard/" + localMsgId + "_" + resId + ".png";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.ChatMsgCustomEmoji) {
            // Custom emoticons are stored per user rather than per session, so the same name maps
            // to one file across all sessions.
            result = Constants.ROOTDIR + "messageRes/" + userID + "/emoticon/" + baseFileName(filename) + ".emoticon";
            FileUtil.checkAndCreateDirs(result);
        }

        // Content types not listed above get null.
        return result;
    }

    private static String baseFileName(String filename) {
        if (filename == null) {
            return null;
        }
        return new File(filename).getName();
    }

    /**
     * 将表情则复制一份到本地目录
     * 并且返回复制后的
     */
    public String getEmoticonResRealPath(String resPath, String srcPath) throws IOException {
        // The extension of srcPath is swapped for the real image type of resPath. For example,
        // "a/b.emoticon" with a png resource becomes "a/b.png". The copy is made to that new path.
        String fileExt = BitmapUtil.getBitmapFileExt(resPath);
        //更换成实际的后缀名
        int p = srcPath.lastIndexOf(".");
        String srcName = p != -1 ? srcPath.substring(0, p) : srcPath;
        srcPath = srcName + "." + fileExt;
        FileUtil.copyFile(resPath, srcPath);
        return srcPath;
    }

    /**
     * 处理消息命令
     * @param localSessionID
     * @param commandJson 命令json
     * @param senderID 发送者的用户ID
     * @param senderName 发送者姓名
     * @param justCaclHint 只做提示信息计算，不需要删除表和发送广播（该参数针对撤回时候使用，消息命令分离）
     * @return 提示信息
     * @throws Exception
     */
    public String dealCommandMessage(String localSessionID, String commandJson,int senderID,String senderName, boolean justCaclHint) throws Exception{
        // Builds the grey hint text for a command message and, unless justCaclHint is set, applies
        // the command to local group state. A command without a "data" key is a recall when it has
        // "event". A command with "data" is dispatched on "event". Any other shape, or an unknown
        // event name, returns an empty hint.
        Log.info("ChatModule", "dealCommandMessage");
        // Fall back to the application context when this module has none, so resource strings can
        // still be loaded.
        Context localContext = context;
        if(context == null){
            localContext = EasyMIApplication.getInstance().getApplicationContext();
        }
        // A current user id of 0 means the user manager has none. The device user id is tried
        // instead, and if it does not parse, the command is dropped with an empty hint and no side
        // effects.
        int currUserID = UserManager.getInstance().getCurrUserID();
        if (currUserID == 0) {
            try{
                currUserID = Integer.parseInt(DeviceManager.getInstance().getDeviceUserId());
            }catch (Exception e)
            {
                e.printStackTrace();
                Log.info("ChatModule","获取当前用户ID失败");
                return "";
            }
        }
        ChatSession session = getChatSession(localSessionID);
        String hintMsg = "";
        Map<String, Object> eventCmd = JSONParser.parse(commandJson);
        // In the recall branch, the database updates and broadcasts run only when justCaclHint is
        // false.
        if(!eventCmd.containsKey("data")){
            if(eventCmd.containsKey("event")){
                //撤回消息
                int msgID = (int)eventCmd.get("msgID");
                int msgIDX = (int)eventCmd.get("msgIdex");
                int isByAdmin = 0;
                if(eventCmd.containsKey("byAdmin")){
                    isByAdmin = (int)eventCmd.get("byAdmin");
                    // Only byAdmin == 1 gives the admin wording. Any other value, or no byAdmin
                    // key, gives "<name or you> <recalled>".
                    if(1 == isByAdmin){
                        if (senderID == currUserID) {
                            hintMsg = localContext.getResources().getString(R.string.m02_cancel_a_message_by_admin);
                        } else {
                            hintMsg = localContext.getResources().getString(R.string.m02_cancel_a_message_by_admin_for);
                            hintMsg = String.format(hintMsg, senderName);
                        }

                    }else{
                        String s = senderID == currUserID ? localContext.getResources()
                                .getString(R.string.m02_you_alias) : senderName;
                        hintMsg = s + " " + localContext.getResources().getString(R.string.m02_cancel_a_message);
                    }
                }
                else{
                    String s = senderID == currUserID ? localContext.getResources()
                            .getString(R.string.m02_you_alias) : senderName;
                    hintMsg =  s + " " + localContext.getResources().getString(R.string.m02_cancel_a_message);
                }

                Log.info("ChatModule","消息撤回:"+msgID+"msgidx:"+msgIDX);

                if (!justCaclHint) {
                //1，删除atlist 或者 reply_to列表中对应结果中的消息
                if(session.atState == 1 && session.atMsgId == msgID){
                    //操作会话的补充属性
                    deleteSessionAddtionalProperty(session.localSessionId,"someoneatme");
                }else if(session.atState == 2 && session.atMsgId == msgID){
                    deleteSessionAddtionalProperty(session.localSessionId,"someonereplyme");
                }
                //2，统一处理,将撤回的消息改成提示消息
                ChatSessionMessage msg = new ChatSessionMessage();
                msg.msgID = msgID;
                msg.msgIndex = msgIDX;
                msg.localSessionId = localSessionID;
                msg.content = getInstance().generateTextMsgJson(hintMsg);
                // 13：管理员撤回，11：普通撤回
                if(1 == isByAdmin){
                    msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_DELETE_BY_ADMIN;
                }else {
                    msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECALL;
                }
                ChatDAO.updateChatSessionMessage(msg);

                //3，检查是不是撤回页面内最后一条可见消息,如果是要修改会话的最后一条消息缓存
                msg = getInstance().getChatsesseionMsgServerMsgID(localSessionID, msgID);
                if(msg != null) {
                    float lastVisibleIndex = getInstance().getLastestVisibleMsgIndex(msg.localSessionId);
                    // Only when the recalled message is the latest visible one is the session's
                    // cached last-message text replaced and its state set to 1.
                    if (msg.msgIndex == lastVisibleIndex) {
                        //更新会话内容
                        ChatDAO.updateChatSessionLastMsgContent(session.localSessionId, hintMsg);
                        ChatDAO.updateChatSessionLastMsgState(session.localSessionId, 1);
                    }
                    EWeixinBroadcastSender.getInstance().sendMessageRecallBC(msg.localSessionId,msg.localMsgID);
                }

                //4，删除撤回的文件记录并发送广播
                ChatSessionMessage tempChatMessage = getInstance().getChatsesseionMsgServerMsgID(localSessionID, msgID);
                if (tempChatMessage != null && tempChatMessage.contentType == EContentType.File) {
                    if (tempChatMessage.messageSessionType == EMessageSessionType.Group) {
                        // The group file key is the group id, an underscore and the whole-number
                        // message index. For example, group 25 and index 7.0 give "25_7".
                        String localID = session.typeId+"_"+((int)tempChatMessage.msgIndex);
                        GroupFileManager.getInstance().deleteGroupFile(localID);
                    }
                    MessageRes res = getInstance().getMessageResByLocalMsgID(localSessionID, tempChatMessage.localMsgID);
                    if (res != null) {
                        // The download record is found by server URL under the platform inner app
                        // id. The recall broadcast then carries the local save path so open views
                        // can drop the file.
                        DownloadRecordManager.getInstance().deleteRecord(AppModule.getInstance().getPlatformInnerAppID(), res.serverURL, true);
                        EWeixinBroadcastSender.getInstance().sendFileRecallBC(res.savePath);
                    }
                }
                }
            }
        }
        else {
            // When "data" is present, "event" must be too, or the equals call below throws.
            String eventName = (String) eventCmd.get("event");
            if (eventName.equals("CatchRedPacket")) {
                Map<String, Object> data = (Map<String, Object>) eventCmd
                        .get("data");
                Log.debug("ChatModule", data.toString());
                String strRedpacketSenderID = (String) data.get("red_packet_sender");
                // The sender and catcher ids come as strings. A non-numeric value throws
                // NumberFormatException out of this method.
                int redpacketSenderID = Integer.valueOf(strRedpacketSenderID);
                String strRedpacketCatcherID = (String) data.get("red_packet_catcher");
                int redpacketCatcherID = Integer.valueOf(strRedpacketCatcherID);
                String strRedpacketSenderName = (String) data.get("red_packet_sender_name");
                String strRedpacketCatcherName = (String) data.get("red_packet_catcher_name");
                String emptyFlag = (String) data.get("empty_flag");

                UserManager.getInstance().getCurrUserID();
                String getString = localContext.getResources().getString(
                        R.string.m02_notification_hint_redpacket_someone_get_someone);
                // There are four cases. You caught your own packet, where empty_flag "Y" picks the
                // finished wording. You caught someone else's packet. Someone caught yours, where
                // "Y" picks the all-taken wording. Two other people, where the catcher comes first
                // and the sender second.
                if (redpacketCatcherID == currUserID) {
                    if (redpacketSenderID == currUserID) {
                        if (emptyFlag != null && "Y".equals(emptyFlag)) {
                            hintMsg = localContext.getResources().getString(
                                    R.string.m02_notification_hint_redpacket_you_get_it_finish);
                        } else {
                            hintMsg = localContext.getResources().getString(
                                    R.string.m02_notification_hint_redpacket_you_get_it);
                        }
                    } else {
                        hintMsg = String
                                .format(localContext
                                                .getResources()
                                                .getString(
                                                        R.string.m02_notification_hint_redpacket_someone_get_someone),
                                        localContext
                                                .getResources()
                                                .getString(
                                                        R.string.m02_notification_hint_redpacket_you),
                                        strRedpacketSenderName);
                    }
                } else {
                    if (redpacketSenderID == currUserID) {
                        if (emptyFlag != null && "Y".equals(emptyFlag)) {
                            hintMsg = String
                                    .format(localContext
                                                    .getResources()
                                                    .getString(
                                                            R.string.m02_notification_hint_redpacket_brought_up),
                                            strRedpacketCatcherName);
                        } else {
                            hintMsg = String
                                    .format(localContext
                                                    .getResources()
                                                    .getString(
                                                            R.string.m02_notification_hint_redpacket_someone_get_someone),
                                            strRedpacketCatcherName,
                                            localContext
                                                    .getResources()
                                                    .getString(
                                                            R.string.m02_notification_hint_redpacket_you));
                        }
                    } else {
                        hintMsg = String.format(getString,
                                strRedpacketCatcherName, strRedpacketSenderName);
                    }
                }
            }
            else{
                // For every group event the session's typeId is used as the group id. Any session
                // type other than Group is worded as a temporary group.
                int groupID  = session.typeId;
                String groupTypeName;
                if(session.sessionType == EMessageSessionType.Group){
                    groupTypeName = localContext.getResources().getString(R.string.m02_type_name_group);
                }else{
                    groupTypeName = localContext.getResources().getString(R.string.m02_type_name_temp_group);
                }

                Log.info("ChatModule", "groupID >> " + groupID + " eventName >> " + eventName);

                if (eventName.equals("CreateGroup")) { // 创建群组
                    Map<String, Object> data = (Map<String, Object>) eventCmd
                            .get("data");
                    int count = (Integer) data.get("count");
                    Object[] members = (Object[]) data.get("members");
                    String membersName = null;
                    for (Object m : members) {
                        Map<String, Object> member = (Map<String, Object>) m;
                        int memberID = (Integer) member.get("id"); // 用户ID
                        int type = (Integer) member.get("type");
                        // 如果群成员不是当前用户
                        if (!(memberID == currUserID && type == 0)) {
                            if (membersName != null)
                                membersName += ",";
                            else
                                membersName = "";

                            String memberName = (String) member.get("name");
                            // 如果membersName替换是人员名字
                            if (type == 0) {
                                // A locally known person's localized name replaces the name sent
                                // in the command. Unknown ids keep the sent name.
                                if (PersonNameManager.getInstance().asyncPersoninfo(memberID) != null) {
                                    PersonNameManager.SimplePersonInfo info = PersonNameManager
                                            .getInstance().asyncPersoninfo(memberID);
                                    memberName = info.getNameN18i();
                                }
                            }

                            membersName += memberName;
                        }
                    }
                    if(senderID==currUserID){//如果是自己创建的
                        String andStr = "";
                        // count is the full member total and members may hold fewer. When count
                        // exceeds the list length, for example 12 against 10, the and-more string
                        // is filled into the hint.
                        if (count > members.length) {
                            andStr = localContext
                                    .getString(R.string.m02_command_hint_and_str);
                        }
                        hintMsg = localContext.getResources()
                                .getString(R.string.m02_command_hint_create_group);
                        // The two templates take their arguments in different orders. Own creation
                        // takes members, and-more, type. Someone else's takes sender, type,
                        // members, and-more.
                        hintMsg = String.format(hintMsg, membersName, andStr,
                                groupTypeName);
                    }else {
                        String andStr = "";
                        if (count > members.length) {
                            andStr = localContext
                                    .getString(R.string.m02_command_hint_and_str);
                        }
                        hintMsg = localContext.getResources()
                                .getString(R.string.m02_command_hint_create_group_2);
                        hintMsg = String.format(hintMsg, senderName, groupTypeName,membersName,
                                andStr);
                    }

                    if(!justCaclHint) {
                        //处理远程通知
                        ObjectHolder holder = new ObjectHolder();
                        ChatGroupModule.getInstance().notifyChatGroupCreate(groupID, holder);
                    }
                } else if (eventName.equals("ModifyGroupName")) {
                    String name = (String) eventCmd.get("data");
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_modify_group_name);
                    hintMsg = String.format(hintMsg, senderName,
                            groupTypeName, name);
                    if(!justCaclHint) {
                        Log.error("TAG", " dealCommandMessage ModifyGroupName "+commandJson);
                        // The session-side name change runs before the group module is told, so
                        // both hold the new name.
                        notifyChatGroupNameChange(groupID, session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS,name);
                        //通知群组模块修改名字
                        ChatGroupModule.getInstance().notifyChatGroupNameChange(groupID, name);
                    }
                } else if (eventName.equals("ModifyGroupDesc")) {
                    String desc = (String) eventCmd.get("data");
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_modify_group_desc);
                    hintMsg = String.format(hintMsg, senderName,
                            groupTypeName, desc);
                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupDescChange(groupID, desc);
                    }
                } else if (eventName.equals("ModifyGroupBulletin")) {
                    String bulletin = (String) eventCmd.get("data");
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_modify_group_bulletin);
                    if (senderID == currUserID) {
                        hintMsg = String.format(hintMsg, localContext.getResources()
                                .getString(R.string.m02_you_alias), groupTypeName, bulletin);
                    } else {
                        hintMsg = String.format(hintMsg, senderName, groupTypeName, bulletin);
                    }
                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupBulletinChange(groupID, bulletin);
                    }
                } else if (eventName.equals("AddMember")) {//添加群成员
                    boolean includeSelf = false;
                    Map<String, Object> data = (Map<String, Object>) eventCmd
                            .get("data");
                    int count = (Integer) data.get("count");
                    Object[] members = (Object[]) data.get("members");
                    String membersName = null;
                    List<ChatGroupMember> memberList = new ArrayList<ChatGroupMember>();
                    for (Object m : members) {
                        if (membersName != null)
                            membersName += ",";
                        else
                            membersName = "";
                        Map<String, Object> member = (Map<String, Object>) m;
                        String memberName = (String) member.get("name");
                        int memberId = (Integer)member.get("id");

                        ChatGroupMember m2=new ChatGroupMember();
                        m2.name=memberName;
                        m2.memberID=memberId;
                        m2.type=((Integer)member.get("type")).intValue()==0?ChatGroupMember.ChatGroupMemberType.PERSON: ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                        memberList.add(m2);

                        // A member matching the current user is shown as the "you" alias. Names
                        // are joined with commas and no space.
                        if(memberId==UserManager.getInstance().getCurrUserID()){//是自己，则显示“你”
                            memberName= localContext.getResources().getString(R.string.m02_you_alias);
                        }
                        membersName += memberName;

                        if(((Integer)member.get("type")).intValue()==0){//类型为0是个人，否则是部门
                            m2.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                            if(m2.memberID== UserManager.getInstance().getCurrUserID()){//加人里面包含我自己
                                includeSelf = true;
                            }
                        }else {
                            m2.type = ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                            includeSelf = true;
                        }
                    }

                    String andStr = "";
                    if (count > members.length) {
                        andStr = localContext
                                .getString(R.string.m02_command_hint_and_str);
                    }
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_add_group_member);
                    hintMsg = String.format(hintMsg,
                            senderID == currUserID ? localContext
                                    .getResources().getString(
                                            R.string.m02_you_alias)
                                    : senderName, membersName, andStr,groupTypeName);

                    if(!justCaclHint) {
                        // includeSelf becomes true when a person entry matches the current user,
                        // or whenever any department entry is present. Only then is the session's
                        // read position re-fetched from the server.
                        if (includeSelf) {
                            final String localSessionId = localSessionID;
                            try {
                                // The read index is fetched from the server on a separate timer
                                // thread after 500 ms, so the caller returns first. If the server
                                // returns no session, nothing is written and no broadcast is sent.
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        //从服务器重新获取会话的已读位置
                                        ChatSession oldSession = ChatDAO.getChatSession(localSessionId);
                                        ArrayList<ChatSession> sessionList = getSessionInfoFromServer(new int[]{oldSession.serverSessionId});

                                        if(sessionList == null || sessionList.size() == 0){
                                            return;
                                        }

                                        ChatSession serverNewSession = sessionList.get(0);
                                        ChatDAO.updateChatSessionUserReadIndex(localSessionId,serverNewSession.userReadIndex);

                                        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionId);
                                    }
                                }, 500);
                            } catch (Exception e) {
                            }
                        }
                        //清除被踢出标记
                        ChatDAO.updateSessionAddtionalProperty(localSessionID, "kickoff", "false");
                        ChatGroupModule.getInstance().notifyChatGroupMemberAdd(groupID, memberList);
                    }

                } else if (eventName.equals("DelMember")) {
                    Map<String, Object> data = (Map<String, Object>) eventCmd
                            .get("data");
                    int count = (Integer) data.get("count");
                    Object[] members = (Object[]) data.get("members");
                    String membersName = null;
                    List<ChatGroupMember> memberList = new ArrayList<ChatGroupMember>();
                    // Removed members are listed under the names sent, with no "you" substitution.
                    for (Object m : members) {
                        if (membersName != null)
                            membersName += ",";
                        else
                            membersName = "";
                        Map<String, Object> member = (Map<String, Object>) m;
                        String memberName = (String) member.get("name");
                        membersName += memberName;

                        ChatGroupMember m2=new ChatGroupMember();
                        m2.name=memberName;
                        m2.memberID=(Integer)member.get("id");
                        m2.type=((Integer)member.get("type")).intValue()==0?ChatGroupMember.ChatGroupMemberType.PERSON: ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                        memberList.add(m2);
                    }

                    String andStr = "";
                    if (count > members.length) {
                        andStr = localContext
                                .getString(R.string.m02_command_hint_and_str);
                    }
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_delete_group_member);
                    hintMsg = String.format(hintMsg,
                            senderID == currUserID ? localContext
                                    .getResources().getString(
                                            R.string.m02_you_alias)
                                    : senderName, membersName, andStr,groupTypeName);

                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupMemberRemove(groupID, memberList);
                    }
                } else if (eventName.equals("DelGroup")) {
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_delete_group);
                    hintMsg = String.format(hintMsg,
                            groupTypeName);
                    if(!justCaclHint) {
                        //处理群删除事件
                        getInstance().notifyUserNotMemberOfChatGroup(groupID,session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS);
                        ChatGroupModule.getInstance().notifyChatGroupDelete(groupID);
                    }
                }
                else if(eventName.equals("UserQuit")){
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_user_quit);
                    hintMsg = String.format(hintMsg,
                            senderID == currUserID ? localContext
                                    .getResources().getString(
                                            R.string.m02_you_alias)
                                    : senderName,
                            groupTypeName);

                    if(!justCaclHint) {
                        // Membership is dropped locally only when the current user is the one who
                        // quit. The group module is told of every quit together with the quitter's
                        // id.
                        if (senderID == currUserID) {
                            //处理退出事件
                            getInstance().notifyUserNotMemberOfChatGroup(groupID,session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS);
                        }
                        ChatGroupModule.getInstance().notifyUserQuitChatGroup(groupID,senderID);
                    }
                }
                else if(eventName.equals("UserKickoff")){
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_user_kick_off);
                    hintMsg = String.format(hintMsg,
                            senderName,
                            groupTypeName);

                    if(!justCaclHint) {
                        //处理被踢事件
                        notifyUserKickOffChatGroup(groupID, session.sessionType == EMessageSessionType.Group ? ChatGroup.ChatGroupType.GROUP:ChatGroup.ChatGroupType.DISCUSS);
                        ChatGroupModule.getInstance().notifyUserKickoffChatGroup(groupID);
                    }
                }
                else if(eventName.equals("AdminChange")){
                    Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");
                    int adminID = (int)data.get("id");
                    String adminName = (String)data.get("name");

                    ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
                    // The owner-change wording is used only for a known group of type GROUP. An
                    // unknown group or a discussion gets the admin-change wording.
                    if(group!=null && group.type==ChatGroup.ChatGroupType.GROUP) {//如果是群,显示 群主
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_command_hint_owner_change);
                    }else {
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_command_hint_admin_change);
                    }
                    hintMsg = String.format(hintMsg,groupTypeName,adminName);

                    if(!justCaclHint) {
                        ChatGroupModule.getInstance().notifyChatGroupAdminChange(groupID,adminID,adminName);
                    }
                }
                else if(eventName.equals("UserJoinGroup")){
                    // Here "data" is an array of users, not a map. The names are joined with
                    // commas.
                    Object[] dataList = (Object[])eventCmd.get("data");
                    String names = "";
                    for(Object dataObj : dataList){
                        Map<String, Object> data = (Map<String, Object>)dataObj;
                        ((Integer)data.get("id")).intValue();
                        String name = (String)data.get("name");
                        String name_en = (String)data.get("nameEn");
                        String_i18n userName = String_i18n.newN18(name,name_en,name);

                        names += (names.length()==0?"":",") + userName.value();
                    }
                    hintMsg = localContext.getResources().getString(
                            R.string.m02_command_hint_user_join_group);
                    hintMsg = String.format(hintMsg,names,groupTypeName);

                    if(!justCaclHint) {
                        //处理用户加群事件
                        ChatGroupModule.getInstance().notifyChatGroupMemberChange(groupID);
                    }
                }
                else if(eventName.equals("UserInvalid")){
                    // The server text is used as the hint as it stands, and nothing else is
                    // changed.
                    String data = (String)eventCmd.get("data");
                    hintMsg = data;
                }
                else if (eventName.equals("MessageFileDownloaded")) {
                    Map<String,Object> data = (Map<String,Object>)eventCmd.get("data");
                    String fileName = (String)data.get("name");
                    String size = (String)data.get("size");
                    // A size that is not numeric is shown as it was sent. A numeric size is
                    // formatted first, giving text like label + "report.pdf" + "(" + formatted
                    // size + ")".
                    try {
                        long sizeLong = Long.parseLong(size);
                        size = com.lorretec.common.log.FileUtil.formetFileSize(sizeLong);
                    } catch (Exception e) {
                    }
                    // The current user's own download and someone else's use different leading
                    // labels. The quoted file name and size follow in both.
                    if (senderID == currUserID) {
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_notification_hint_file_report)
                                + "\""
                                + fileName
                                + "\"("
                                + size
                                + ")";
                    } else {
                        hintMsg = localContext.getResources().getString(
                                R.string.m02_notification_hint_file_report_other)
                                + "\""
                                + fileName
                                + "\"("
                                + size
                                + ")";
                    }
                }
            }
        }
        return hintMsg;
    }

    public ChatSessionMessage getSessionMessageByMsgID(String sessionID,int msgID){
        return ChatDAO.getChatsesseionMsgByID(sessionID,msgID);
    }

    public MessageRes getMessageRes(String sessionID,int msgID,int resID){
        return ChatDAO.getMessageRes(sessionID,msgID,resID);
    }

    public void updateMsgReadStatus(String sessionLocalID,int msgLocalID,int status){
        ChatDAO.updateMsgReadStatus(sessionLocalID,msgLocalID,status);
    }

    public void updateMsgContent(String localSessionID,int localMsgID,String content){
        ChatDAO.updateMessageContent(localSessionID,localMsgID,content);
    }

    public void updateMsgRes(MessageRes res){
        ChatDAO.updateMessageRes(res);
    }

    public ChatSessionMessage getNextUnReadMessage(String sessionLocalID,int curMsgLocalID){
        return ChatDAO.getNextUnreadVoiceMsg(sessionLocalID,curMsgLocalID);
    }

    public void initImageCache(Context c){
        if(this.sendSoundItemMain == null){
            this.sendSoundItemMain = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item_main);
            this.sendSoundItem1 = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item1);
            this.sendSoundItem2 = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item2);
            this.sendSoundItem3 = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item3);
            this.receiveSoundItem1 = BitmapFactory.decodeResource(c.getResources(),R.drawable.receive_sound_item_1);
            this.receiveSoundItem2 = BitmapFactory.decodeResource(c.getResources(),R.drawable.receive_sound_item_2);
            this.receiveSoundItem3 = BitmapFactory.decodeResource(c.getResources(),R.drawable.receive_sound_item_3);
        }
    }

    //!!! 调用前请确定资源是否存在
    public void initImageCache(){
        this.sendSoundItemMain = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item_main);
        this.sendSoundItem1 = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item1);
        this.sendSoundItem2 = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item2);
        this.sendSoundItem3 = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item3);
        this.receiveSoundItem1 = BitmapFactory.decodeResource(context.getResources(),R.drawable.receive_sound_item_1);
        this.receiveSoundItem2 = BitmapFactory.decodeResource(context.getResources(),R.drawable.receive_sound_item_2);
        this.receiveSoundItem3 = BitmapFactory.decodeResource(context.getResources(),R.drawable.receive_sound_item_3);
    }

    public void releaseImageCache(){
        this.sendSoundItemMain.recycle();
        this.sendSoundItemMain = null;
        this.sendSoundItem1.recycle();
        this.sendSoundItem1 = null;
        this.sendSoundItem2.recycle();
        this.sendSoundItem2 = null;
        this.sendSoundItem3.recycle();
        this.sendSoundItem3 = null;
        this.receiveSoundItem1.recycle();
        this.receiveSoundItem1 = null;
        this.receiveSoundItem2.recycle();
        this.receiveSoundItem2 = null;
        this.receiveSoundItem3.recycle();
        this.receiveSoundItem3 = null;
    }

    /**
     * 获取图片方向
     */
    public int getPicOritation(String path){
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
            return 0;
        }catch (Exception e){
            return 0;
        }
    }

    public byte[] getScaledBitmap(String srcPath,int wrapSize,int rotate){
        File file = new File(srcPath);
        if(!file.exists()) {
            Log.info("ChatModule", "srcPath(" + srcPath + ") NOT EXISTS!!!");
            return null;
        }

        //读取图片的原始宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int h = options.outHeight;
        int w = options.outWidth;
        //计算目标缩放尺寸
        int outW;
        int outH;
        if (w > h) {
            if (w > wrapSize) {
                outW = wrapSize;
                outH = h * outW / w;
            } else {
                outW = w;
                outH = h;
            }
        } else if (h > w) {
            if (h > wrapSize) {
                outH = wrapSize;
                outW = w * outH / h;
            } else {
                outW = w;
                outH = h;
            }
        } else {
            //正方形
            outW = wrapSize;
            outH = wrapSize;
        }
        Log.info("ChatModule","srcWidth >> "+w);
        Log.info("ChatModule","srcHeight >> "+h);
        Log.info("ChatModule","outWidth >> "+outW);
        Log.info("ChatModule","outHeight >>"+outH);
        //确定压缩的比例
        int inSampleSize = 1;
        if (h > outH || w > outW) {
            final int heightRatio = Math.round((float) h / (float) outH);
            final int widthRatio = Math.round((float) w / (float) outW);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        Log.info("ChatModule","use inSampleSize >> "+inSampleSize);

        //加载并压缩图片
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = inSampleSize;
        options1.inJustDecodeBounds = false;
        //加载压缩后的图片
        Bitmap bitmap_compressed = BitmapFactory.decodeFile(srcPath, options1);
        if(bitmap_compressed==null){
            Log.info("ChatModule", "bitmap_compressed is  null!");
            return null;
        }

        //调整到目标图大小
        Bitmap bitmap_zoom = null;
        Bitmap bitmap_zoom1 = null;
        byte[] sendData = null;
        ByteArrayOutputStream os = null;

        try {
            os = new ByteArrayOutputStream();
            bitmap_zoom = Bitmap.createScaledBitmap(bitmap_compressed, outW, outH, true);

            if(rotate!=0) {
                bitmap_zoom1 = fixBitmapRotate(bitmap_zoom,rotate);
            }else{
                bitmap_zoom1 = bitmap_zoom;
            }

            String ext = BitmapUtil.getBitmapFileExt(srcPath);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            if("png".equalsIgnoreCase(ext)){
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            bitmap_zoom1.compress(compressFormat,100 ,os);

            sendData = os.toByteArray();
        } catch (Exception e) {
            Log.error("ChatModule", e+"");
            sendData = null;
        } finally{
            try {
                if(os!=null){
                    os.close();
                }
                if(bitmap_compressed!=null) bitmap_compressed.recycle();
                if(bitmap_zoom!=null) bitmap_zoom.recycle();
                if(bitmap_zoom1!=null) bitmap_zoom1.recycle();

            } catch (IOException e) {
                Log.error("ChatModule", e+"");
                return null;
            }
        }
        return sendData;
    }

    //矫正图片位置，通过矩阵转换将图片 旋转
    private Bitmap fixBitmapRotate(Bitmap src, int rotate){
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // 旋转后图片
        Bitmap rotateBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
        //回收未旋转的图片  解决oom问题
        src.recycle();
        return rotateBitmap;
    }

    //获取会话下所有图片的路径，将返回排好序的图片路径
    public ArrayList<String> getSessionPicPaths(String localSessionId){
        ArrayList<File> flist = new ArrayList<File>();
        //添加该会话下图片的路径
        String parentPath = Constants.ROOTDIR + "messageRes/" + UserManager.getInstance().getCurrUserID() + "/" + localSessionId + "/img/";
        File parentFile = new File(parentPath);
        File[] listFiles = parentFile.listFiles();
        if(listFiles == null){
            return new ArrayList<String>();
        }
        for (File file : listFiles) {
            flist.add(file);
        }
        //如果是服务号  添加该服务号关联的普通服务号
        String[] parts = splitLocalSessionId(localSessionId);
        if(parts[0].equals(EMessageSessionType.SigService.ordinal()+"")){
            String commSrvLocalId = getLocalSessionId(EMessageSessionType.Service,parts[1]);
            String commSrvParentPath = Constants.ROOTDIR + "messageRes/" + UserManager.getInstance().getCurrUserID() + "/" + commSrvLocalId + "/img/";
            File commSrvParentFile = new File(commSrvParentPath);
            File[] commSrvListFile = commSrvParentFile.listFiles();
            if(commSrvListFile!=null){
                for (File file : commSrvListFile) {
                    flist.add(file);
                }
            }
        }
        //如果是普通服务号  添加该服务号关联的认证服务号
        if(parts[0].equals(EMessageSessionType.Service.ordinal()+"")){
            String sigSrvLocalId = getLocalSessionId(EMessageSessionType.SigService,parts[1]);
            String sigSrvParentPath = Constants.ROOTDIR + "messageRes/" + UserManager.getInstance().getCurrUserID() + "/" + sigSrvLocalId + "/img/";
            File sigSrvParentFile = new File(sigSrvParentPath);
            File[] sigSrvListFile = sigSrvParentFile.listFiles();
            if(sigSrvListFile!=null){
                for (File file : sigSrvListFile) {
                    flist.add(file);
                }
            }
        }

        //对所有的图片文件名按照最后修改时间升序排序
        File[] files = new File[flist.size()];
        flist.toArray(files);
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });
        //获取所有图片文件路径
        ArrayList<String> retFiles = new ArrayList<String>();
        for (File file : files) {
            try {
                retFiles.add(file.getAbsolutePath());
            } catch (Exception e) {
            }
        }
        return retFiles;
    }

    //获取会话下所有图片的路径，按消息顺序排列
    public ArrayList<String> getSessionPicPathsOrderByIndex(String localSessionId){
        ArrayList<String> retFiles = new ArrayList<String>();
        //查询 包含图片的消息
        List<ChatSessionMessage> msgList =  ChatDAO.getAllTextPicAndRelpyMessage(localSessionId);
        for (ChatSessionMessage chatSessionMessage : msgList) {
            //查询消息下的资源
            List<MessageRes> mrList = ChatDAO.getMessageRes(localSessionId,chatSessionMessage.localMsgID);
            for (MessageRes messageRes : mrList) {
                if(messageRes.savePath.contains("/img/")){
                    if(!FileUtil.exist(messageRes.savePath)) continue;
                    retFiles.add(messageRes.savePath);
                }
            }
        }
        return retFiles;
    }

    public MessageCardInfo getUrlInfo(String url,String ua) {
        MessageCardInfo cf = new MessageCardInfo();
        String s = FaceModule.fitWWW(url);
        try {
            Document doc = Jsoup.connect(s).userAgent(ua).timeout(5000).get();
            String title = doc.head().select("title").text();
            String content = doc.head()
                    .select("meta[name=description]").attr("content");
            if (content == null || content.length() == 0) {
                content = doc.body().text().trim();
                content = filterHtml(content);
            }
            if (content == null || content.length() == 0) {
                content = title;
            }
            if(content.length()>50){
                content = content.substring(0, 49) + "...";
            }

            String imgUrl = "";
            Elements img = doc.getElementsByTag("img");
            if (img != null && img.size() > 0) {
                imgUrl = img.get(0).attr("src");
            }
            if (imgUrl == null || imgUrl.length() == 0) {
                imgUrl  = doc.head().select("link[rel=shortcut icon]").attr("href");
            }
            if (imgUrl == null || imgUrl.length() == 0) {
                imgUrl = s;
            }

            cf.title    = title;
            cf.summary  = content;
            cf.picUrl   = FaceModule.fitHttp(imgUrl);
            cf.linkUrl    = s;
        } catch(Exception e) {
            e.printStackTrace();
            cf.linkUrl    = s;
        }

        return cf;
    }

    public String getWebUserAgent(Context context) {
        WebView webview = new WebView(context);
        webview.layout(0, 0, 0, 0);
        WebSettings settings = webview.getSettings();
        String ua = settings.getUserAgentString();
        Log.debug("ChatModule", ua);
        return ua;
    }

    public String getSesssionLastContent(String localSessionID, EMessageSessionType sessionType, EContentType contentType,String contentJson, int senderID, String senderName, int senderDepartmentID) {
        String lastContent = "";
        boolean decodeFaiFlag = false;
        //广播消息可以直接处理
        if(sessionType==EMessageSessionType.Broadcast) {
            if (senderID == UserManager.getInstance().getCurrUserID()) {
                lastContent = context.getResources().getString(R.string.m02_last_msg_hint_broadcast);
            } else {
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDepartmentID);
                String newSenderName = "";
                if(deptInfo!=null){
                    newSenderName = senderName+"-"+deptInfo.departmentName;
                }else{
                    newSenderName = senderName;
                }
                lastContent = context.getResources().getString(R.string.m02_last_msg_hint_broadcast2);
                lastContent = String.format(lastContent,newSenderName);
            }
        }else {
            switch (contentType) {
                case PicText:
                    //图文会话处理
                    try {
                        Map<String, Object> mapBody = JSONParser.parse(contentJson);
                        Object[] contentObjects= (Object[])mapBody.get("content");
                        //根据每个元素来决定
                        for (Object object : contentObjects) {
                            Map<String, Object> singleMsg = (Map<String, Object>) object;
                            int type = (int) singleMsg.get("type");
                            if (type == 0) {
                                //文字
                                String text = (String) singleMsg.get("text");
                                lastContent += text;
                            } else if (type == 2) {
                                //@
                                String SPLIT1 = "\u0001";
                                int replyMemberID = (int) singleMsg.get("replyMemberID");
                                String replyMemberName = (String) singleMsg.get("replyMemberName");
                                lastContent += "@" + replyMemberName + SPLIT1;
                            }else if(type == 1){
                                lastContent += context.getResources().getString(R.string.m02_last_msg_hint_pic);
                            }
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "解析  <" + "图文" + "> 消息失败", e);
                        decodeFaiFlag = true;
                    }
                    break;
                case ChatMsgCustomEmoji:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_emoticon);
                    break;
                case Reply:
                    lastContent = ReplyJsonUtils.getReplyContentTextString(contentJson,context);
                    if(lastContent==null||lastContent.equals("")){
                        Log.error("ChatModule", "解析  <" + "回复信息" + "> 消息失败");
                        decodeFaiFlag = true;
                    }
                    break;
                case GroupInfoShare:
                    lastContent = context.getString(R.string.m02_notification_hint_groupshare);
                    if(lastContent==null||lastContent.equals("")){
                        Log.error("ChatModule", "解析  <" + "群分享信息" + "> 消息失败");
                        decodeFaiFlag = true;
                    }
                    break;
                case Location:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_location);
                    break;
                case AppMsg:
                    //连接型信息展示标题
                    try {
                        Map<String, Object> mapBody = JSONParser.parse(contentJson);
                        lastContent = (String) mapBody.get("title");
                    } catch (Exception e) {
                        Log.error("ChatModule", "解析  <" + "图文" + "> 消息失败", e);
                        decodeFaiFlag = true;
                    }
                    break;
                case Sound:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_sound);
                    break;
                case File:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_file);
                    break;
                case UrlCard:
                    try {
                        String title = (String) JSONParser.parse(contentJson).get("title");
                        //标题处理
                        if(title.length()>20){
                            title = title.substring(0,19);
                            title = title+"...";
                        }
                        lastContent = context.getResources().getString(R.string.m02_notification_hint_urlcard)+title;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                    }
                    break;
                case RedPacket:
                    //红包的处理
                    try {
                        String message = (String) JSONParser.parse(contentJson).get("message");
                        lastContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_tip)+message;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                        lastContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_tip);
                    }
                    break;
                case Event:
                    //通过命令处理
                    try {
                        lastContent =  dealCommandMessage(localSessionID,contentJson,senderID,senderName,true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                    }
                    break;
                case SrvPicText:
                    try {
                        // 取第一条消息的标题
                        Object[] publicSrvMsgs = (Object[]) JSONParser.parse2(contentJson);
                        HashMap<String,Object> singleMap = (HashMap<String, Object>) publicSrvMsgs[0];
                        lastContent = (String) singleMap.get("title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                    }
            }

            if(decodeFaiFlag){
                lastContent = "_k_k_error_";   //解析失败会显示为该值
            }else {
                //群消息、讨论组消息需要加入发送者的名字
                if ((sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) &&
                        senderID != UserManager.getInstance().getCurrUserID() && contentType!=EContentType.Event) {
                    String newSenderName = "";
                    DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDepartmentID);
                    if(deptInfo!=null){
                        newSenderName = senderName+"-"+deptInfo.departmentName;
                    }else{
                        newSenderName = senderName;
                    }
                    lastContent = newSenderName + ":" + lastContent;
                }
            }
        }
        return lastContent;
    }

/**
 * Turns received message content into local resource records and a short hint text, and keeps
 * session read indexes and group session state up to date.
 */


  /**
   * 解析消息内容，如果有图片或附件，则下载
   *
   * @param msgHintHolder
   *           用于输出消息对应的的提示串
   * @param pullMsgFlag
   *           是否是拉取的消息
   */
  private void parseMessageContentAndResource(ChatSessionMessage chatSessionMessage, StringHolder msgHintHolder,
      boolean offlineMsgFlag, boolean pullMsgFlag) {
    // Every branch reads string resources, so the application context stands in when none was set.
    Context ctx = context;
    if (ctx == null) {
      EasyMIApplication app = EasyMIApplication.getInstance();
      ctx = app.getApplicationContext();
    }
    // Starts as "" because picture-text and reply hints are built by appending. Unhandled content
    // types leave it empty.
    String msgHintStr = "";
    Map<String, Object> msgJsonMap = null;
    Object[] mobjs = null;
    switch (chatSessionMessage.contentType) {
    case SrvPicText:
      if (!offlineMsgFlag) {
        String msgJsonStr = chatSessionMessage.content;
        try {
          Object[] pstmsgs = (Object[]) JSONParser.parse2(msgJsonStr);
          for (int i = 0; i < pstmsgs.length; ++i) {
            HashMap<String, Object> pstMap = (HashMap<String, Object>) pstmsgs[i];
            String titleStr = (String) pstMap.get("title");
            String picUrlStr = (String) pstMap.get("picurl");
            String urlStr = (String) pstMap.get("url");
            Object contentObj = pstMap.get("content");
            // The message hint uses only the first article's title.
            if (i == 0) {
              // 只显示第一条消息的标题
              msgHintStr = titleStr;
            }
            String contentStr = "";
            if (contentObj != null) {
              contentStr = (String) pstMap.get("content");
            }

            Object timeObj = pstMap.get("time");
            String timeStr = "";
            if (timeObj != null) {
              timeStr = (String) pstMap.get("time");
            }
            // 下载图片
            String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                i, EContentType.SrvPicText, null, false);
            MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, i,
                picUrlStr, resPath, 0, EContentType.SrvPicText, "");
            downloadMessageRes(mr);
          }
        }catch (Exception e) {
          Log.error("ChatModule", "", e);
          msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
      }
      break;
    case PicText:
      String msgJsonStr = chatSessionMessage.content;
      try {
        msgJsonMap = JSONParser.parse(msgJsonStr);

        mobjs = (Object[]) msgJsonMap.get("content");
        // picResIndex counts resource slots, not content items. A picture takes one slot, or two
        // when it has an original (uri_h), and text and mention items take none. Example: [picture
        // with uri_h, text, picture] puts the first picture at 0, its original at 1 and the second
        // picture at 2.
        int picResIndex = 0;
        for (Object tempItem : mobjs) {
          Map<String, Object> mitem = (Map<String, Object>) tempItem;
          int type = ((Integer) mitem.get("type")).intValue();
          // Item types handled here are 0 for text, 1 for picture and 2 for mention. Other types
          // add nothing to the hint.
          if (type == 1) {
            if (!offlineMsgFlag) {
              String uri = (String) mitem.get("uri");
              if (uri == null) {
                uri = "";
              }

              String soure_uri = (String) mitem.get("uri_h");

              String mimetype = (String) mitem.get("mimetype");
              // For the current user's own picture messages, the read status is set to 2.
              if (chatSessionMessage.senderId == UserManager.getInstance().getCurrUserID()) {
                updateMsgReadStatus(chatSessionMessage.localSessionId, chatSessionMessage.msgID, 2);
              } // 图片消息，先创建资源保存记录，方便图片画廊显示
              String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, EContentType.PicText, null, false);
              MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, uri, resPath, 0, EContentType.Picture, mimetype);

              downloadMessageRes(mr);

              //如果有原图
              if(!TextUtils.isEmpty(soure_uri)){
                // The original image takes the next slot and gets a record built with the
                // original-path flag set to true, but it is not downloaded here.
                int soure_pic_resid = ++picResIndex;
                String soure_pic_path = buildMessageResSavePath(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID, picResIndex, EContentType.PicText, null, true);
                createMessageRes(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID,  soure_pic_resid, soure_uri,soure_pic_path, 0, EContentType.Picture, mimetype);
              }
            }
            // This advance runs for offline messages too, so picture slots stay numbered the same
            // whether or not records were created.
            ++picResIndex;
            msgHintStr += ctx.getResources().getString(R.string.m02_last_msg_hint_pic);
          } else if (type == 0) {
            String text = (String) mitem.get("text");
            msgHintStr += text;
          }else if(type==2){
            // A mention is written as "@" plus the name, followed by the \1 control character. A
            // missing replyMemberID fails the Integer unboxing and results in the error hint.
            String SPLIT1 = "\1";
            int replyMemberID = (Integer) mitem.get("replyMemberID");
            String replyMemberName = (String) mitem.get("replyMemberName");
            msgHintStr +="@"+replyMemberName+SPLIT1;
          }
        }
      }catch (Exception e) {
        Log.error("ChatModule", "解析  <图文> 消息失败", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case Sound:
      if (!offlineMsgFlag) {
        try {
          msgJsonMap = JSONParser.parse(chatSessionMessage.content);
          // 创建音频资源
          String soundBase64 = (String) msgJsonMap.get("data");
          // A missing duration fails unboxing and is caught below.
          int duration = (Integer) msgJsonMap.get("duration");
          String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
              EContentType.Sound, null, false);
          // The audio data is carried inline as Base64, so the record has no download URI. The
          // directories are created before the decoded bytes are written.
          createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, ""
              , resPath, duration, EContentType.Sound, "");
          // 将音频内容内容保存到本地
          FileUtil.checkAndCreateDirs(resPath);
          FileUtil.saveFileContent(resPath, Base64.decode(soundBase64));

        }catch (Exception e) {
          Log.error("ChatModule", "解析  <语音> 消息失败", e);
          msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
      }
      if ("".equals(msgHintStr)) {
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_sound);
      }
      break;
    case File:
      // The generic file hint is set first. It stays unless parsing fails, in which case the catch
      // replaces it.
      msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_file);
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);
        String uri = (String) msgJsonMap.get("uri");
        // The size arrives as a string. A missing or non-numeric value throws, and the catch below
        // handles it.
        long size = Long.parseLong((String) msgJsonMap.get("size"));
        String filename = (String) msgJsonMap.get("filename");
        // Directory parts are stripped before the length limit, so the limit applies to the final
        // name and no directory part from the sender's name reaches the save path. A null name
        // makes the length check throw, and the catch below turns that into the error hint.
        filename = ensureFileNameLength(stripPathComponents(filename));

        String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
            EContentType.File, filename, false);
        MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, uri
            , resPath, size, EContentType.File, "");

        // A file sent by the current user is already on this device, so its record is marked
        // NORMAL straight away instead of waiting for a download.
        if (chatSessionMessage.senderId == UserManager.getInstance().getCurrUserID()) {
          mr.resState = ResState.NORMAL;
          ChatDAO.updateMessageRes(mr);
        }

        MessageResFile messageRes = new MessageResFile();
        messageRes.localMsgid = chatSessionMessage.localMsgID;
        messageRes.localSessionId = chatSessionMessage.localSessionId;
        messageRes.uri = uri;
        messageRes.filename = filename;
        messageRes.size = size;
        messageRes.filepath = resPath;
        messageRes.mimetype = FileUtil.getMimeTypeByFilename(messageRes.filename);
        messageRes.resState = ResState.NORMAL;
        chatSessionMessage.contentObj = messageRes;

        if (chatSessionMessage.messageSessionType == EMessageSessionType.Group) {
          ChatSession cs = getChatSession(chatSessionMessage.localSessionId);
          GroupFile gf = new GroupFile();
          // The local id is the group id and the message index joined by "_". Example: typeId 12
          // and msgIndex 345 give "12_345".
          gf.localId = cs.typeId + "_" + (int) chatSessionMessage.msgIndex;
          gf.actionType = KKFile.ACTION_TYPE.RECEIVER;
          // sendTime is in seconds. The long literal keeps the multiplication to milliseconds in
          // long arithmetic.
          gf.createTime = chatSessionMessage.sendTime * 1000l;
          gf.groupId = cs.typeId;
          gf.senderId = chatSessionMessage.senderId;
          gf.name = filename;
          gf.path = resPath;
          gf.mimeType = KKFile.getMineTypeFromName(filename);
          gf.size = size;
          gf.url = uri;
          GroupFileManager.getInstance().saveGroupFile(gf);// 保存群文件到本地数据库
        }

      }catch (Exception e) {
        Log.error("ChatModule", "解析  <文件> 消息失败", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case UrlCard:
      // Only JSONException is caught here. Cast failures propagate to the caller.
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);

        String title = (String) msgJsonMap.get("title");
        String summary = (String) msgJsonMap.get("summary");
        String picUrl = (String) msgJsonMap.get("picUrl");
        String linkUrl = (String) msgJsonMap.get("linkUrl");
        String content = (String) msgJsonMap.get("content");
        if (null == content) {
          content = "";
        }
        Object timeObj = msgJsonMap.get("time");
        String time = "";
        if (timeObj != null) {
          time = (String) msgJsonMap.get("time");
        }

        String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
            EContentType.UrlCard, null, false);
        MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, picUrl
            , resPath, 0, EContentType.UrlCard, "");
        downloadMessageRes(mr);

        if (null != summary && summary.equals("")) {
          summary = null;
        }
        if (null != content && content.equals("")) {
          content = null;
        }
        if (null != content) {
          content = content.replaceAll("<br>", "\n");
        }


      }catch (JSONException e) {
        Log.error("ChatModule", "parse UrlCard data failed", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      msgHintStr = ctx.getResources().getString(R.string.m02_notification_hint_urlcard);
      break;
    case RedPacket:
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);

        String curTitle = (String) msgJsonMap.get("message");
        String redPacketHint = ctx.getResources().getString(R.string.m02_notification_hint_redpacket_tip)
            + curTitle;
        // In English a fixed text is shown. Otherwise the hint names the sender, and for any
        // session other than P2P, including Discuss, it also names the session.
        if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
          msgHintStr = "You’ve got a message";
        }else{
          if (chatSessionMessage.messageSessionType == EMessageSessionType.P2P) {
            msgHintStr = chatSessionMessage.senderName + "发来一个红包";
          }else{
            //获取当前群
            ChatSession session = getSessionInfo(chatSessionMessage.localSessionId);
            msgHintStr = chatSessionMessage.senderName + "(" + session.typeName + ")发来一个红包";
          }
        }
      }catch (JSONException e) {
        Log.error("ChatModule", "parse Location data failed", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case Location:
    {
      Log.error("bdmap", "parseContent: case Location:" + chatSessionMessage.content);
      // Location content is not parsed. The record has an empty URI and becomes the message's
      // content object.
      String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
          EContentType.Location, null, false);
      MessageRes  mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
          0, "", resPath, 0, EContentType.Location, "");

      msgHintStr = ctx.getResources().getString(R.string.m02_p2p_last_msg_hint_location);// 缺省的location提示字符串

      chatSessionMessage.contentObj = mr;
      break;
    }
    case ChatMsgCustomEmoji:
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);
        mobjs = (Object[]) msgJsonMap.get("content");

        // Only the first entry is read. An empty array throws, and that is not caught by the
        // JSONException handler.
        Map<String, Object> emoticonMap = (Map<String, Object>) mobjs[0];
        String identify = (String) emoticonMap.get("identify");
        String uri = (String) emoticonMap.get("uri");
        int size = (Integer) emoticonMap.get("size");
        int type = (Integer) emoticonMap.get("type");
        int width = (Integer) emoticonMap.get("width");
        int height = (Integer) emoticonMap.get("height");

        // 创建资源表记录
        String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
            EContentType.ChatMsgCustomEmoji, stripPathComponents(identify), false);
        MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, uri
            , resPath, size, EContentType.ChatMsgCustomEmoji, null);
        downloadMessageRes(mr);

        // 创建表情表记录
        MessageResEmoticon mRes = new MessageResEmoticon();
        mRes.localSessionId = chatSessionMessage.localSessionId;
        mRes.localMsgid = chatSessionMessage.localMsgID;
        mRes.resType = EContentType.ChatMsgCustomEmoji;
        mRes.serverURL = uri;
        mRes.identify = identify;
        mRes.savePath = resPath;
        mRes.emoticonType = type;
        mRes.dataSize = size;
        mRes.width = width;
        mRes.height = height;
        chatSessionMessage.contentObj = mRes;

        EmoticonModule.getInstance().addCustomFace(mRes);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_emoticon);
      }catch (JSONException e) {
        Log.error("ChatModule", "parse Emoticon data failed", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case Reply:
      try {
        //从回复消息中解析出内容串
        mobjs = ReplyJsonUtils.getReplyContentObjArray(chatSessionMessage.content);

        int picResIndex = 0;
        for (Object tempItem : mobjs) {
          Map<String, Object> mitem = (Map<String, Object>) tempItem;
          int type = ((Integer) mitem.get("type")).intValue();
          if (type == 1) {
            if (!offlineMsgFlag) {
              String uri = (String) mitem.get("uri");
              if (uri == null) {
                uri = "";
              }
              String originalUri = (String) mitem.get("uri_h");
              String mimetype = (String) mitem.get("mimetype");
              if (chatSessionMessage.senderId == UserManager.getInstance().getCurrUserID()) {
                updateMsgReadStatus(chatSessionMessage.localSessionId, chatSessionMessage.msgID, 2);
              }
              // 图片消息，先创建资源保存记录，方便图片画廊显示
              String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, EContentType.Reply, null, false);
              MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, uri, resPath, 0, EContentType.Reply, mimetype);
              downloadMessageRes(mr);
              //如果有原始文件，保存原始文件
              if(!TextUtils.isEmpty(originalUri)){
                // This uses the same slot scheme as the picture-text case. The original takes the
                // next index, and the shared increment below then moves past it.
                int soure_pic_resid = ++picResIndex;
                String soure_pic_path = buildMessageResSavePath(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID, picResIndex, EContentType.Reply, null, true);
                createMessageRes(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID,  soure_pic_resid, originalUri,soure_pic_path, 0, EContentType.Reply, mimetype);
              }

            }
            ++picResIndex;
            msgHintStr += ctx.getResources().getString(R.string.m02_last_msg_hint_pic);
          } else if (type == 0) {
            String text = (String) mitem.get("text");
            msgHintStr += text;
          }else if(type==2){
            String SPLIT1 = "\1";
            int replyMemberID = (Integer) mitem.get("replyMemberID");
            String replyMemberName = (String) mitem.get("replyMemberName");
            msgHintStr +="@"+replyMemberName+SPLIT1;
          }
        }
      }catch (Exception e) {
        Log.error("ChatModule", "解析  <回复> 消息失败", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case GroupInfoShare:
      msgHintStr = ctx.getResources().getString(R.string.m02_notification_hint_groupshare);
      break;
    case Event:
    {
      String evtTipText = null;
      try {
        // The last argument is true when the message was pulled or arrived offline.
        evtTipText = dealCommandMessage(chatSessionMessage.localSessionId, chatSessionMessage.content, chatSessionMessage.senderId, chatSessionMessage.senderName,
            pullMsgFlag || offlineMsgFlag);
      }catch (Exception ee) {// 出现异常以错误文本替换Event提示文本
        Log.error("ChatModule", "", ee);
        // If handling fails, this fixed marker text becomes the stored content and the hint
        // instead of a tip.
        evtTipText = "_k_k_error_";
      }
      if (!offlineMsgFlag) {
        ChatDAO.updateMessageContent(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, evtTipText);
        // The raw command is copied into data3 before content is overwritten with the tip text.
        // Reversing these two lines would lose the command.
        chatSessionMessage.data3 = chatSessionMessage.content;
        chatSessionMessage.content = evtTipText;
      }
      msgHintStr = evtTipText;
      break;
    }
    case AppMsg:
      // Offline app messages skip parsing and show the generic app-message hint.
      if (!offlineMsgFlag) {
        try {
          msgJsonMap = JSONParser.parse(chatSessionMessage.content);
          String title = (String) msgJsonMap.get("title");
          msgHintStr = title;
        }catch (Exception e) {
          Log.error("ChatModule", "解析  <应用> 消息失败", e);
          msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
      }else {
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_app_msg);
      }
      break;
    default:
      break;
    }
    // A null holder is allowed, and then the hint is discarded.
    if (msgHintHolder != null) {
      msgHintHolder.value = msgHintStr;
    }
  }

  /**
   * 去掉文件名中的目录部分，只保留最后一段名称
   */
  private String stripPathComponents(String filename) {
    if (filename == null) {
      return null;
    }
    // Both '/' and '\' are treated as separators, whichever comes last. Example: "a/b\c.txt" gives
    // "c.txt". Input ending in a separator gives an empty name.
    int idx = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
    if (idx >= 0) {
      filename = filename.substring(idx + 1);
    }
    // A bare "." or ".." becomes "_" or "__", so it can never name the current or parent
    // directory.
    if (filename.equals(".") || filename.equals("..")) {
      filename = filename.replace('.', '_');
    }
    return filename;
  }

  /**
   * 控制文件名长度
   */
  private String ensureFileNameLength(String filename) {
    int fileNameLimit = 50;
    // Names longer than 50 characters keep their first 50 characters plus "." and the extension,
    // so the result can exceed 50. Example: a 60-character "....pdf" becomes 54 characters. A null
    // name throws.
    if (filename.length() > fileNameLimit) {
      String ext = FileUtil.getFileExtFromFilename(filename);
      String name = filename.substring(0, fileNameLimit);
      filename = name + "." + ext;
    }
    return filename;
  }

  public void updateSessionAtInfo(String localSessionID, int readState, int atMsgId, int atMsgIndex) {
    ChatDAO.updateChatSessionAtInfo(localSessionID, readState, atMsgId, atMsgIndex);
  }


  /**
   * 更新会话的自己的阅读判断
   *
   * @param userReadIndex
   *           阅读下标
   */
  public void updateChatSessionUserReadIndex(String localSessionID, final int serverSessionID,
      final EMessageSessionType sessionType, final int userReadIndex) {
    ChatDAO.updateChatSessionUserReadIndex(localSessionID, userReadIndex);
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);

    // The local index and the broadcast are updated first, so the UI does not wait on the server.
    // The server is told on a background thread, and its return code is only logged.
    new Thread() {
      @Override
      public void run() {
        // Session types other than P2P, Discuss, Group and App are not reported to the server.
        if (sessionType == EMessageSessionType.P2P) {
          ReadUserMessageResponse response = ChatServerComm.readP2PMessage(serverSessionID, userReadIndex);
          Log.info("ChatModule", "readP2PMessage resp:" + response.retCode);
        }else if (sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) {
          ReadGroupMessageResponse response = ChatServerComm.readGroupMessage(serverSessionID, userReadIndex);
          Log.info("ChatModule", "readGroupMessage resp:" + response.retCode);
        }else if (sessionType == EMessageSessionType.App) {
          ReadAppMessageResponse response = ChatServerComm.readAppMessage(serverSessionID, userReadIndex);
          Log.info("ChatModule", "readMessage resp:" + response.retCode);
        }
      }
    }.start();
  }

  /**
   * 阅读会话
   */
  public void notifyChatSessionUserReadIndex(int serverSessionID, int currMinMsgKey) {
    Log.info("ChatModule", "notifyChatSessionUserReadIndex(" + serverSessionID + "," + currMinMsgKey + ")");
    ChatSession cs = ChatDAO.getChatSession(serverSessionID);
    if (cs != null) {
      // The read index only moves forward. An equal value still rewrites the index and sends the
      // broadcast.
      if (cs.userReadIndex <= currMinMsgKey) {
        ChatDAO.updateChatSessionUserReadIndex(cs.localSessionId, currMinMsgKey);
        // 发送会话更新通告
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(cs.localSessionId);
      }
    } else {
      Log.error("ChatModule", "Session[" + serverSessionID + "] not exists.");
    }
  }

  /**
   * 异常通告：被T出群聊或讨论组
   */
  public void notifyUserKickOffChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    // DISCUSS maps to a Discuss session, and every other group type maps to Group.
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    // The kick-off, quit, dismiss and not-member notices all set this same "kickoff" property on
    // the session.
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }

  /**
   * 异常通告：用户自己主动离群聊或讨论组
   */
  public void notifyUserQuitChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }

  /**
   * 异常通告：群聊或讨论组被解散
   */
  public void notifyUserDismissChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }

  /**
   * 异常通告：当前用户不是该群/讨论组的成员
   */
  public void notifyUserNotMemberOfChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }

/**
 * Chat logic that links server calls, ChatDAO storage and UI broadcasts. context supplies the
 * string resources used when a recall rewrites the session summary.
 */


    /**
     * 通知聊天模块群名称变更
     */
    public void notifyChatGroupNameChange(
            int groupID, ChatGroup.ChatGroupType groupType, final String name) {

        // A DISCUSS group maps to a Discuss session; every other group type maps to Group.
        final String localSessionID = getLocalSessionId(
                groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
                        : EMessageSessionType.Group, groupID);

        // The name is stored before the broadcast, so the refreshed list reads the new name.
        ChatDAO.updateChatSessionTypeName(localSessionID, name);
        //  通知UI层去刷新ChatSession列表
        BroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
    }

    /**
     * 保存收到的聊天消息
     */
    public ChatSessionMessage saveReceivedMessage(SessionMessage sessionMsg, String localSessionID,
                                                  final StringHolder msgHintHolder, boolean offlineMsgFlag, boolean pullMsgFlag) {
        ChatSessionMessage chatMsg = null;
        // A message that is already stored is never inserted again. It is only rewritten when the
        // server resends it flagged as recalled or deleted.
        boolean msgExist = ChatDAO.isChatSessionMessageExistByMsgID(localSessionID, sessionMsg.msgID);
        //获取群聊的被踢状态
        String result = null;
        // The kick-off state is read only for Discuss and Group sessions. For any other session
        // type result stays null, which counts as not kicked off.
        if (sessionMsg.sessionType == EMessageSessionType.Discuss || sessionMsg.sessionType == EMessageSessionType.Group) {
            result = ChatModule.getInstance().getSessionAddtionalProperty(localSessionID, "kickoff");
        }
        if (msgExist) {
            chatMsg = ChatDAO.getChatsesseionMsgServerMsgID(localSessionID, sessionMsg.msgID);
            //消息已经存在
            //消息标志为C或D就是撤回或删除消息

            if (("C".equals(sessionMsg.msgFlag) || "D".equals(sessionMsg.msgFlag)) && (result == null || result.equals("false"))) {

                // A resent message flagged "D" becomes local type 13 and one flagged "C" becomes
                // type 11. Here the whole flag must equal the letter, and nothing changes while
                // the user is kicked off.
                if ("D".equals(sessionMsg.msgFlag))
                    chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_DELETE_BY_ADMIN;
                else
                    chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECALL;
                ChatDAO.updateChatSessionMessage(chatMsg);
                ChatSession session = ChatModule.getInstance().getChatSession(localSessionID);
                //撤回了带提醒我的消息，那么删除提醒标识
                if (session.atState == 1 && session.atMsgId == sessionMsg.msgID) {
                    ChatModule.getInstance().deleteSessionAddtionalProperty(session.localSessionId, "someoneatme");
                }
                //撤回了最新回复消息那么删除消息标识
                if (session.atState == 2 && session.atMsgId == sessionMsg.msgID) {
                    ChatModule.getInstance().deleteSessionAddtionalProperty(session.localSessionId, "someonereplyme");

                }
            }
        } else {
            int userId = UserManager.getInstance().getCurrUserID();
            chatMsg = new ChatSessionMessage();
            chatMsg.msgID = sessionMsg.msgID;
            chatMsg.messageType = sessionMsg.msgType;
            chatMsg.senderId = sessionMsg.sender;
            chatMsg.senderName = sessionMsg.senderName;
            chatMsg.senderDepartment = sessionMsg.senderDepartment;
            chatMsg.receiverId = sessionMsg.receiver;
            chatMsg.sendTime = sessionMsg.sendTime;
            chatMsg.contentType = sessionMsg.contentType;
            String rawContent = getMessageContentStr(sessionMsg.contentType, sessionMsg.content);
            chatMsg.content = rawContent;
            chatMsg.data3 = rawContent;
            chatMsg.msgIndex = sessionMsg.msgIdx;
            chatMsg.msgFlag = sessionMsg.msgFlag;
            chatMsg.Coloration = sessionMsg.Coloration;
            chatMsg.serverSessionId = sessionMsg.sessionID;
            chatMsg.messageSessionType = sessionMsg.sessionType;
            chatMsg.msgStats = ChatSessionMessage.MSG_STATS_SEND_SUCCESS;
            chatMsg.localSessionId = localSessionID;


            // Only the first character of msgFlag marks a recall or delete. The length check keeps
            // substring from throwing on an empty flag.
            String cancelFlag = "";
            if (chatMsg.msgFlag.length() >= 1)
                cancelFlag = chatMsg.msgFlag.substring(0, 1);

            if (!"C".equals(cancelFlag) && !"D".equals(cancelFlag)) {
                // Non-event messages sent by the current user are stored as type 0. Event messages
                // from the user go on to the event parsing below.
                if (sessionMsg.sender == userId && !sessionMsg.contentType.equals(EContentType.Event)) {
                    //处理提醒发送人是自己的情况：公众号的有些系统规则会给公众号发消息，不会被提醒消息同步，要在这里模拟阅读
                    if (sessionMsg.sessionType == EMessageSessionType.SigService) {
                        //只有用户名是自己，name才能是我
                        User user = UserManager.getInstance().getCurrUser();
                        // In a SigService session the sender ID alone is not enough. The message
                        // counts as the user's own only when the sender name equals the user's
                        // login name or real name. Otherwise it is stored as received and already
                        // read.
                        if (user.getUserName().equals(sessionMsg.senderName) || user.getUserRealName().equals(sessionMsg.senderName)) {
                            chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
                        } else {
                            chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE;
                            chatMsg.localReadState = ChatSessionMessage.LOCAL_READ_STATE_UNREAD;
                        }
                    } else {
                        chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SEND;
                    }
                } else {

                    // Event content is JSON. A "data" key makes it type 9. Without "data", an
                    // "event" of "CancelMessage" makes it type 12. Any other event, or content
                    // that fails to parse, keeps the default type.
                    if (sessionMsg.contentType.equals(EContentType.Event)) {
                        try {
                            Map<String, Object> eventCmd = JSONParser.parse(chatMsg.content);
                            if (!eventCmd.containsKey("data")) {
                                if (eventCmd.containsKey("event")) {
                                    String cmd = (String) eventCmd.get("event");
                                    if (cmd.equals("CancelMessage"))
                                        //收到撤回消息
                                        chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_COMMAND;
                                }
                            } else {
                                chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_SPECIAL;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Messages from others are stored as type 1 with localReadState 1.
                        chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE;
                        chatMsg.localReadState = ChatSessionMessage.LOCAL_READ_STATE_UNREAD;
                    }
                }
            } else {
                // A recall or delete that arrives while the user is kicked off keeps the default
                // type instead of 11 or 13.
                if (result == null || result.equals("false")) {
                    if ("D".equals(sessionMsg.msgFlag))
                        chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_DELETE_BY_ADMIN;
                    else
                        chatMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECALL;
                }
            }
            // The second character of msgFlag asks for a read receipt. For a flag such as "01",
            // substring(1, 2) is "1" and the message is queued with state SENDING. Events are
            // never queued this way, and flags shorter than two characters are skipped.
            if (!sessionMsg.contentType.equals(EContentType.Event) && chatMsg.msgFlag.length() >= 2) {
                String reportFLagStr = chatMsg.msgFlag.substring(1, 2);
                if (reportFLagStr.equals("1")) {
                    chatMsg.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
                }
            }

            //处理广播消息，如果是广播消息，则标记进入发送框，方便批量回执
            if (sessionMsg.sessionType == EMessageSessionType.Broadcast) {
                // Broadcast messages are queued for receipt whatever their flag, so the receipts
                // can be sent in a batch.
                chatMsg.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
            }


            //插入聊天消息记录到DB
            if (!offlineMsgFlag) {
                // Offline messages are not inserted here, so their localMsgID keeps its default.
                // For online messages the insert comes before parsing, so the parsing step
                // receives the local ID set here.
                int localMsgId = ChatDAO.insertChatSessionMessageFromServer(chatMsg);
                chatMsg.localMsgID = localMsgId;
            }

            //处理消息体内容
            parseMessageContentAndResource(chatMsg, msgHintHolder, offlineMsgFlag, pullMsgFlag);
        }

        return chatMsg;
    }

    public ChatSessionMessage getMessageByLocaMsgIDX(String sessionID, int msgIDX) {
        return ChatDAO.getChatsesseionMsgByID(sessionID, msgIDX);
    }

    /**
     * 根据服务器端sessionID，设置会话的消息消息提醒
     *
     * @param serverSessionID 服务器端会话ID
     * @param isOff           true - 关闭消息提醒
     * @return 0 - 成功
     */
    public int setSessionMsgNotifyOff(String localSessionID, int serverSessionID, boolean isOff) {
        int retCode;
        if (isOff) {
            SwitchMessageOffResponse resp = ChatServerComm.switchSessionMsgNotifyOff(serverSessionID);
            retCode = resp.retCode;
            Log.info("ChatModule", "SwitchMessageOffResponse retCode:" + resp.retCode);
        } else {
            SwitchMessageOnResponse resp = ChatServerComm.switchSessionMsgNotifyOn(serverSessionID);
            retCode = resp.retCode;
            Log.info("ChatModule", "SwitchMessageOnResponse retCode:" + resp.retCode);
        }

        // The local notify-off flag is written only when the server returns 0. Any other code
        // leaves the local state as it was and is returned to the caller.
        if (retCode == 0)
            ChatDAO.updateChatSessionMobileMsgNotifyOff(localSessionID, isOff);
        return retCode;
    }

    /**
     * 设置会话中消息回执标志
     *
     * @param localSessionId  - 本地会话ID
     * @param serverSessionID - 服务器端会话ID
     * @param report_flag     - 标识
     * @return 0 - 成功
     */
    public int setSessionMessageReportFlag(final String localSessionId, int serverSessionID, ChatSession.E_REPORT_FLAG report_flag) {
        Log.error("===", "setSessionMessageReportFlag(" + report_flag.name() + ")");
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        // Returns -1 without a proxy, -3 if the call throws, and otherwise the server's retCode.
        // The local flag is stored only on 0.
        if (sessionPrx == null) {
            return -1;
        }

        SetSessionConfigRequest req = new SetSessionConfigRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.sessionID = serverSessionID;
        // The request writes a single character, "1" for NEED_REPORT and "0" otherwise, into the
        // config span from posBegin 1 to posEnd 2.
        req.posBegin = 1;
        req.posEnd = 2;

        req.sessionConfig = report_flag == ChatSession.E_REPORT_FLAG.NEED_REPORT ? "1" : "0";

        //同步调用设置会话配置
        SetSessionConfigResponseHolder respHolder = new SetSessionConfigResponseHolder();
        int retCode;
        try {
            sessionPrx.setSessionConfig(req, respHolder);
            SetSessionConfigResponse rsp = respHolder.value;
            if (rsp.retCode == 0)
                ChatDAO.updateSessionReportFlag(localSessionId, report_flag);
            retCode = rsp.retCode;
        } catch (Exception e) {
            Log.error("ChatModule", "deleteChatSessionOnServer failed!", e);
            retCode = -3;
        }

        return retCode;
    }

    //数据库操作
    public ArrayList<ChatSessionMessage> getChatsesseionMSG(String sessionID, int localMsgID) {
        return ChatDAO.getChatsesseionMSG(sessionID, localMsgID);
    }

    public ChatSessionMessage getChatsesseionMsgServerMsgID(String sessionID, int msgID) {
        return ChatDAO.getChatsesseionMsgServerMsgID(sessionID, msgID);

    }

    public boolean sessionMessageIsNull(String sessionID) {
        return ChatDAO.sessionMessageIsNull(sessionID);
    }


    public boolean compressImage(String loaclSessionId, int localmsgid, String path, String msgPath, int rotate) {

        byte[] bitmapBytes;
        int width = 0;
        int height = 0;
        int wrapSize = 1000;
        boolean isSuccess = true;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only decode reads width and height without allocating pixels. An image
            // larger than 1000 on either side is scaled: 1200x800 is scaled, but 1000x1000 is
            // decoded at full size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            height = options.outHeight;
            width = options.outWidth;
            if (height > wrapSize || width > wrapSize) {
                bitmapBytes = getScaledBitmap(path, wrapSize, rotate);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);

                if (rotate != 0)
                    bitmap = fixBitmapRotate(bitmap, rotate);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();    //将处理过的图片Bitmap转化为字节流，保存在字节数组输出流中
                // decodeFile returns null when it fails. The NullPointerException that compress
                // then throws lands in the catch below like any other failure.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bitmapBytes = bos.toByteArray();
                bos.close();
            }

            // A null result from scaling is turned into an exception, so both paths share one
            // failure handling.
            if (bitmapBytes == null) {
                Log.error("ChatModule", "BitmapBytes is Null , Decode Must Be Failed ..");
                Log.info("Camera", "scaled Bitmap 为 null");
                throw new Exception();
            } else {
                FileUtil.saveFileContent(msgPath, bitmapBytes);
            }
        } catch (Exception e) {
            Log.error("ChatModule", "压缩图片出错 .. ", e);
            Log.error("Camera", "压缩图片出错 .. ", e);
            isSuccess = false;
            // On any failure, both the message and the session's last message are set to state 2
            // before false is returned.
            ChatDAO.updateMessageState(loaclSessionId, localmsgid, 2);
            ChatDAO.updateChatSessionLastMsgState(loaclSessionId, 2);
        }
        return isSuccess;


    }

    /**
     * 判断此次发送的消息里是否包含了自己
     *
     * @param msgContent
     * @return true-包含
     */
    public boolean isMsgAtMe(String msgContent) {

        boolean atMe = false;

        // Null content counts as no mention.
        if (msgContent == null)
            return atMe;

        // Mentions have the form "@name\001". For each \001 the nearest preceding "@" is found,
        // and the text between them is compared with the current user's real name. For "hi
        // @abc\001" the name is "abc". Only the nearest "@" is checked for each separator.
        String SPLIT1 = "\001";

        char[] chars = msgContent.toCharArray();

        //遍历所有字符，查找添加集合
        for (int i = 0; i < chars.length; i++) {
            String str = "" + chars[i];

            if (str.equals(SPLIT1)) {
                //向前搜索@
                for (int j = i - 1; j >= 0; j--) {
                    try {
                        str = "" + chars[j];
                        if (str.equals("@")) {
                            String name = msgContent.substring(j + 1, i);
                            if (name.equals(UserManager.getInstance().getCurrUser().getUserRealName()))
                                return true;
                            break;
                        }
                    } catch (Exception e) {
                        // An error while checking one mention is logged, and only that mention is
                        // skipped.
                        Log.error("ChatModule", "处理@操作失败", e);
                        break;
                    }
                }
            }
        }

        return atMe;
    }


    /**
     * 获取最新会话列表
     *
     * @param offset : 数据记录偏移
     * @param count  : 记录数目
     * @return ArrayList<ChatSession>
     */
    public ArrayList<ChatSession> getRecentSessionList(int offset, int count) {
        return ChatDAO.getRecentChatSessions(offset, count);
    }


    /**
     * 将sessionId中的“.”"转换为"_"
     *
     * @param localSessionId
     * @return
     */
    private String convertSessionPointToLine(String localSessionId) {
        String localSessionIdTemp;
        try {
            // A null ID makes replace throw. The catch returns the input, so null comes back as
            // null.
            localSessionIdTemp = localSessionId.replace(".", "_");
        } catch (Exception e) {
            localSessionIdTemp = localSessionId;
        }

        return localSessionIdTemp;
    }

    /**
     * 将sessionId中的"_"转换为"."
     *
     * @param localSessionId
     * @return
     */
    public String convertSessionLineToPoint(String localSessionId) {
        String localSessionIdTemp;
        try {
            localSessionIdTemp = localSessionId.replace("_", ".");
        } catch (Exception e) {
            localSessionIdTemp = localSessionId;
        }

        return localSessionIdTemp;
    }

    /**
     * 按"_"拆分taskId，并将第二段中的"."转换为"_"
     *
     * @param taskId
     * @return
     */
    public String[] splitTaskId(String taskId) {
        String[] localSessionIdTemp = null;
        try {
            // For "a_b.c" the result is ["a", "b_c"]. Split has already consumed every underscore,
            // so only dots reach the conversion. With fewer than two parts the index error is
            // logged and the array is returned unconverted. A null taskId returns null.
            localSessionIdTemp = taskId.split("_");
            localSessionIdTemp[1] = convertSessionPointToLine(localSessionIdTemp[1]);
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
        }

        return localSessionIdTemp;
    }

    /**
     * 发送信息
     *
     * @param receiverId
     * @param senderName
     * @param content
     * @param sendTime
     */
    public void sendFeaturePluginMsg(String receiverId, final String senderName, String content, int msgCnt, long sendTime) {
        //处理会话
        //获取本地session
        final String localSessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.FeaturePlugin, receiverId);
        ChatSession chatSession = ChatDAO.getChatSession(localSessionId);

        if (chatSession == null) {
            //新会话
            chatSession = new ChatSession();
            chatSession.createrId = 0;
            chatSession.createrName = receiverId;
            // sendTime is in milliseconds and lastActiveTime is in seconds, so 5000 becomes 5.
            chatSession.lastActiveTime = sendTime / 1000;
            chatSession.setSessionTopTime = 0;
            chatSession.lastMsgContent = content;
            chatSession.lastMsgSenderId = 0;
            chatSession.lastMsgSenderName = "";
            chatSession.lastMsgStats = 3;//已阅
            chatSession.localSessionId = localSessionId;
            chatSession.serverSessionId = -1000;
            chatSession.sessionType = EMessageSessionType.FeaturePlugin;
            chatSession.typeId = 0;
            chatSession.typeName = senderName;
            chatSession.userConfig = "";
            chatSession.maxMessageIndex = msgCnt;
            chatSession.userReadIndex = 0;
            chatSession.pcMsgNotifyOff = false;
            chatSession.mobileMsgNotifyOff = false;

            // A new plugin session gets its own message, resource and report tables right after
            // the session row is added.
            ChatDAO.addChatSession(chatSession);
            ChatDAO.addChatSessionMessageTable(localSessionId);
            ChatDAO.addMessageResTable(localSessionId);
            ChatDAO.addMessageReportTable(localSessionId);
        } else {
            //更新会话信息
            chatSession.lastActiveTime = sendTime / 1000;
            chatSession.lastMsgContent = content;
            chatSession.maxMessageIndex = msgCnt;
            // Every update resets userReadIndex to 0 and takes maxMessageIndex from msgCnt.
            chatSession.userReadIndex = 0;
            ChatDAO.updateChatSession(chatSession);
            //显示会话到最近列表最前端显示
            ChatModule.getInstance().showChatSession(localSessionId);
        }
        //通知聊天页面，刷新最近对话列表中的对话数据
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionId);
    }

    /**
     * 回执 下载成功事件
     *
     * @param localSessionID
     * @param serverMsgId
     * @param fileName
     * @param fileSize
     * @return
     */
    public int sendFileDownloadSuccessReport(final String localSessionID, int serverMsgId, String fileName, String fileSize) {
        String fileReportJson = generateFileReportJson(serverMsgId, fileName, fileSize);
        ChatSession session = getChatSession(localSessionID);

        // The download receipt is always sent as P2P to the session's typeId, whatever the
        // session's own type. Its JSON carries a "data" key, which saveReceivedMessage on the
        // receiving side classifies as type 9.
        ChatSessionMessage msg = createMessage(EMessageSessionType.P2P,
                session.typeId, EContentType.Event, fileReportJson, 9);
        return sendChatMessage(msg);
    }

    /**
     * 回执 抢到红包事件
     *
     * @param localSessionID
     * @param redPacketLocalMsgID
     * @param envelopeBean
     * @return
     */
    public int sendRedPacketSuccessEvent(final String localSessionID, int redPacketLocalMsgID, EnvelopeBean envelopeBean, String isLastOne) {
        // The red packet message is looked up by its local index. Its sender ID and name go into
        // the event, and isLastOne is passed through as empty_flag.
        ChatSessionMessage chatsessionMessage = ChatModule.getInstance().getMessageByLocaMsgIDX(localSessionID, redPacketLocalMsgID);
        //通知后台已经抢到了红包
        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("event", "CatchRedPacket");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("red_packet_id", envelopeBean.getEnvelopesID());
        dataMap.put("red_packet_sender", String.valueOf(chatsessionMessage.senderId));
        dataMap.put("red_packet_catcher", String.valueOf(UserManager.getInstance().getCurrUserID()));
        dataMap.put("red_packet_sender_name", chatsessionMessage.senderName);
        dataMap.put("red_packet_catcher_name", UserManager.getInstance().getCurrUser().getUserRealName());
        dataMap.put("empty_flag", isLastOne);

        contentMap.put("data", dataMap);

        Log.debug("ChatModule", "sendRedPacketSuccessEvent" + contentMap.toString());
        String json = JSONParser.toJSONString(contentMap);
        ChatSession session = getChatSession(localSessionID);

        // Unlike the download receipt, this event goes out on the session's own type.
        ChatSessionMessage msg = createMessage(session.sessionType,
                session.typeId, EContentType.Event, json, 9);
        return sendChatMessage(msg);
    }

    /**
     * 生成文件下载事件消息回执json串
     *
     * @param msgId
     * @param fileName
     * @param fileSize
     * @return
     */
    public String generateFileReportJson(int msgId, String fileName, String fileSize) {
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("event", "MessageFileDownloaded");

        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("msgID", msgId);
        dataMap.put("name", fileName);
        dataMap.put("size", fileSize);

        contentMap.put("data", dataMap);

        return JSONParser.toJSONString(contentMap);
    }

    /**
     * 撤回消息
     */
    public int reCallMessage(ChatSessionMessage sessionMsg) {
        // -9999 is returned when no proxy is available or the call throws. Otherwise the server's
        // retCode is returned, and local changes happen only on 0.
        int retCode = OTHER_ERROR_CODE;
        Log.info("ChatModule", "reCallMessage  sessionID>> " + sessionMsg.serverSessionId
                + " msgID >> " + sessionMsg.msgID + " msgIdx >> " + sessionMsg.msgIndex);
        CancelMessageRequest req = new CancelMessageRequest();
        CancelMessageResponseHolder respHolder = new CancelMessageResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.sessionID = sessionMsg.serverSessionId;
        req.msgID = sessionMsg.msgID;
        req.msgIdx = (int) sessionMsg.msgIndex;
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.MessageSession.ID");
        if (sessionPrx != null) {
            try {
                sessionPrx.cancelMessage(req, respHolder);
                CancelMessageResponse respone = respHolder.value;
                if (respone.retCode == 0) {
                    //更新会话列表中的最新一条消息显示
                    //判断该消息是不是最新一条信息
                    float lastVisibleIndex = ChatModule.getInstance().getLastestVisibleMsgIndex(sessionMsg.localSessionId);
                    // The session summary is replaced with the "you recalled a message" text only
                    // when the withdrawn message is the latest visible one.
                    if (sessionMsg.msgIndex == lastVisibleIndex) {
                        String lastMsgContent = context.getResources().getString(R.string.m02_you_alias) + context.getResources().getString(R.string.m02_cancel_a_message);
                        ChatDAO.updateChatSessionLastMsgContent(sessionMsg.localSessionId, lastMsgContent);
                        ChatDAO.updateChatSessionLastMsgState(sessionMsg.localSessionId, 1);
                    }
                    //修改消息类型
                    ChatSessionMessage msg = sessionMsg;
                    // The caller's message object itself is changed to type 11 before it is saved.
                    msg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RECALL;
                    ChatDAO.updateChatSessionMessage(msg);

                    //删除群文件数据库中的文件信息
                    if (msg.contentType == EContentType.File && msg.messageSessionType == EMessageSessionType.Group) {
                        ChatSession session = ChatModule.getInstance().getChatSession(msg.localSessionId);
                        // Group file IDs join typeId and the whole-number message index with "_".
                        // For example, typeId 42 and msgIndex 7.0 give "42_7".
                        String localId = session.typeId + "_" + (int) sessionMsg.msgIndex;
                        GroupFileManager.getInstance().deleteGroupFile(localId);
                    }
                }

                retCode = respone.retCode;
            } catch (Exception e) {
                e.printStackTrace();
                Log.error("ChatModule", "recallmessage failed!", e);
                retCode = OTHER_ERROR_CODE;
            }
        }
        return retCode;
    }

    /**
     * 生成撤回消息回执json串
     *
     * @param msgID
     * @return
     */
    public String generatereCallMessageJson(int msgID, int msgIDX) {
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("event", "CancelMessage");
        contentMap.put("msgID", msgID);
        contentMap.put("msgIdex", msgIDX);
        contentMap.put("byAdmin", 0);
        return JSONParser.toJSONString(contentMap);
    }

    /**
     * 生成电话会议回执json串
     *
     * @param
     * @return
     */
    public String generaterePhoneMeetingJson(List<ChatGroupMember> memberList) {
        Map<String, Object> contentMap = new HashMap<>();
        ChatGroupMember groupMember = new ChatGroupMember();
        groupMember.memberID = UserManager.getInstance().getCurrUser().getUserId();
        groupMember.name = UserManager.getInstance().getCurrUser().getUserRealName();
        // The current user is appended to the caller's list, so that list grows by one on every
        // call. Each entry carries user_id as a string and the name. phone is added only when the
        // contact is found.
        memberList.add(groupMember);
        Object[] contentObjects = new Object[memberList.size()];
        for (int i = 0; i < memberList.size(); i++) {
            ChatGroupMember groupMember1 = memberList.get(i);
            Map<String, Object> contentMap1 = new HashMap<String, Object>();
            contentMap1.put("user_id", groupMember1.memberID + "");
            PersonInfo personInfo = ContactModule.getInstance().getPerson(groupMember1.memberID);
            if (personInfo != null) {
                contentMap1.put("phone", personInfo.phone);
            }
            contentMap1.put("name", groupMember1.name);
            contentObjects[i] = contentMap1;
        }

        return JSONParser.toJSONString(contentObjects);

    }

/**
 * 会话管理组件，负责发送，接收消息等
 */


	/**
	 * @Description: 转换红包消息JSON
	 */
	public String generatereRedPacketMsgJson(EnvelopeBean envelopeBean) {

		Map<String, Object> contentMap = new HashMap<String, Object>();
		contentMap.put("red_packet_id", envelopeBean.getEnvelopesID());
		contentMap.put("name", envelopeBean.getEnvelopeName());
		contentMap.put("message", envelopeBean.getEnvelopeMessage());

		return JSONParser.toJSONString(contentMap);
	}

	/**
	 * @Description: 转换地理位置消息json
	 */
	public String generatereLocationMsgJson(PoiInfo info) {

		Map<String, Object> contentMap = new HashMap<String, Object>();
		LatLng latlug = info.location;
		// Coordinates are stored as JSON strings, not numbers, so readers must parse them back to
		// doubles.
		String longitude = String.valueOf(latlug.longitude);
		String latitude = String.valueOf(latlug.latitude);

		contentMap.put("longitude", longitude);
		contentMap.put("latitude", latitude);
		// String.valueOf turns a null address into the text "null" rather than leaving the key
		// empty.
		contentMap.put("address", String.valueOf(info.address));
		contentMap.put("title", info.name);
		return JSONParser.toJSONString(contentMap);
	}

	/**
	 * @Description: 转换红包消息json到红包结构体
	 */
	public EnvelopeBean getRedPacketEnvelopeBean(String msg) {
		// Returns null only when parsing throws JSONException. A missing key leaves that field
		// null, and a non-string value throws ClassCastException to the caller.
		EnvelopeBean envelopeBean = null;
		try {

			Map<String, Object> contentMap = JSONParser.parse(msg);
			envelopeBean = new EnvelopeBean();
			envelopeBean.setEnvelopesID((String) contentMap.get("red_packet_id"));
			envelopeBean.setEnvelopeName((String) contentMap.get("name"));
			envelopeBean.setEnvelopeMessage((String) contentMap.get("message"));
		} catch (JSONException e) {
			Log.error("ChatModule", "红包消息解析成红包结构体失败");
			e.printStackTrace();
			envelopeBean = null;
		}
		return envelopeBean;
	}

	/**
	 * 注入用户令牌到Cookie后，以表单方式POST内容到指定地址
	 */
	public String call(String url,String data) {
		// The token cookies are written to the WebView cookie store first, so that getCookie(url)
		// below picks up any whose domain matches url.
		Log.debug("ChatModule", "injectUserToken2Cookie()");
		{
			Map<String, String> tokenMap = UserManager.getInstance().getUserTokens();
			for (String domain : tokenMap.keySet()) {
				String cookieStr = tokenMap.get(domain);
				Log.debug("ChatModule", "domain:[" + domain + "]");
				CookieManager.getInstance().setCookie(domain, cookieStr);
				CookieSyncManager.getInstance().sync();
			}
		}
		String data_context="";
		HttpClient httpClient = new DefaultHttpClient();

		CookieManager cookieManager = CookieManager.getInstance();
		String cookie_data=cookieManager.getCookie(url);
		// Logs only whether a cookie exists, never its value.
		Log.error("ChatModule", "cookie present:" + (cookie_data != null));
		HttpPost post=new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		post.addHeader(new BasicHeader("Cookie", cookie_data));
		// The payload goes as the single form field "content", UTF-8 encoded.
		params.add(new BasicNameValuePair("content", data));
		try {
			HttpEntity paramEntity = new UrlEncodedFormEntity(params, "utf-8");
			post.setEntity(paramEntity);
			HttpResponse responce = httpClient.execute(post);
			HttpEntity responseEntity=responce.getEntity();
			if(responseEntity!=null)
				data_context=EntityUtils.toString(responseEntity, "utf-8");
			else
				Log.debug("ChatModule", "电话会议请求失败!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty string on any exception or when the response has no entity.
		return data_context;
	}

	/**
	 * 发送撤回消息
	 *
	 * @param currentMessage
	 *            当前要撤回的消息
	 * @param sessionType
	 *            会话所属类型
	 */
	public int sendReCallMessageEvent(ChatSessionMessage currentMessage,
                                      EMessageSessionType sessionType,boolean lastMessageRrfresh) {
		// Order matters. The local system event row (localMsgType 12) is inserted before sending,
		// so a failed send can still mark it state 2. Returns the server retCode, or -9999 when no
		// response came back.
		ChatSessionMessage msg = currentMessage;
		ChatSession chatsession = null;
		int msgLocalID = -1;
		ChatSessionMessage localSessionMsg = new ChatSessionMessage();
		// The event names the recalled message by msgID and msgIndex, with the index narrowed to
		// int.
		String eventContent = ChatModule.getInstance().generatereCallMessageJson(msg.msgID,(int)msg.msgIndex);
		localSessionMsg.messageSessionType = sessionType;
		localSessionMsg.messageType = EMessageType.System;
		localSessionMsg.msgFlag = "";
		localSessionMsg.sendTime = System.currentTimeMillis() / 1000;
		localSessionMsg.msgID = msg.msgID;
		localSessionMsg.serverSessionId = msg.serverSessionId;
		localSessionMsg.Coloration = 0;
		localSessionMsg.localSessionId = msg.localSessionId;
		localSessionMsg.contentType = EContentType.Event;
		localSessionMsg.content = eventContent;
		localSessionMsg.receiverId = msg.receiverId;
		localSessionMsg.senderId = UserManager.getInstance().getCurrUserID();
		PersonInfo info = ContactModule.getInstance().getPerson(localSessionMsg.senderId);
		localSessionMsg.senderName = info.userName;
		// 撤回消息的本地消息类型
		localSessionMsg.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_COMMAND;
		// The returned local ID is what later state updates key on.
		msgLocalID = ChatDAO.insertChatSessionMessage(localSessionMsg);
		localSessionMsg.localMsgID = msgLocalID;

		// ---开始发送本地消息进入服务器端当中
		MessageResponce sendMsgRtl = null;
		SessionMessage message = new SessionMessage();
		message.Coloration = 0;
		message.msgFlag = "";
		message.msgID = msg.msgID;
		message.msgIdx = (int) msg.msgIndex;
		message.sendTime = localSessionMsg.sendTime;
		chatsession = getSessionInfo(localSessionMsg.localSessionId);
		// With no local session found, the request goes out with sessionID 0.
		if (chatsession == null) {
			message.sessionID = 0;
		} else {
			message.sessionID = chatsession.serverSessionId;
		}

		message.deviceID = DeviceManager.getInstance().getDeviceID();
		message.msgType = EMessageType.System;
		message.receiver = localSessionMsg.receiverId;
		message.sender = localSessionMsg.senderId;
		message.senderName = localSessionMsg.senderName;
		message.senderDepartment = localSessionMsg.senderDepartment;
		message.contentType = localSessionMsg.contentType;
		message.sessionType = localSessionMsg.messageSessionType;

		// Push text is "<sender> : <text>" for P2P and "<sender>[<group>] : <text>" for Group and
		// Discuss. An unknown group uses the m02_unknow_resource string.
		String iosNotifyContent = context.getResources().getString(
				R.string.m02_cancel_a_message);
		String prefix = "";
		try {
			switch (msg.messageSessionType) {
				case P2P:
					PersonInfo contact = ContactModule.getInstance().getPerson(msg.senderId);
					if (contact == null) {
						prefix = "";
					} else {
						prefix = contact.userName + " : ";

					}
					break;
				case Group:
				case Discuss:
					String senderName;
					PersonInfo contactLiaoPerson = ContactModule.getInstance().getPerson(msg.senderId);
					if (contactLiaoPerson == null) {
						senderName = "";
					} else {
						senderName = contactLiaoPerson.userName;
					}
					ChatGroup chatgroup = ChatGroupModule.getInstance().getChatGroupInfo(msg.receiverId);
					prefix = senderName + "[" + (chatgroup == null ? context.getResources().getString(R.string.m02_unknow_resource)
							: chatgroup.name) + "] : ";
					break;
			}
		} catch (Exception e) {
			// A prefix failure is only logged, and the send goes ahead with whatever prefix was
			// set by then.
			Log.error("ChatModule", "make preFix error ", e);
		}

		iosNotifyContent = prefix + iosNotifyContent;

		try {
			message.content = localSessionMsg.content.getBytes("utf-8");
			Log.debug("ChatModule", "---------------发给服务端的消息--------------");
			// Session types not listed leave sendMsgRtl null, which the code below handles as a
			// failed send.
			switch (msg.messageSessionType) {
			case P2P:
				sendMsgRtl = sendP2PMessage(message, iosNotifyContent);
				break;
			case Group:
			case Discuss:
				sendMsgRtl = sendGroupMessage(message, iosNotifyContent);
				break;
			case Service:
				sendMsgRtl = sendPublicSrvMessage(message, iosNotifyContent);
				break;
			}
		} catch (Exception e) {
			Log.error("ChatModule", "", e);
		}
		
		int retCode =OTHER_ERROR_CODE;
		if (sendMsgRtl == null) {
			Log.error("ChatModule", "发送消息失败  rsp == null ");
			// State 2 marks a failed send, both on the message and as the session's last-message
			// state.
			ChatDAO.updateMessageState(localSessionMsg.localSessionId,localSessionMsg.localMsgID, 2);
			ChatDAO.updateChatSessionLastMsgState(localSessionMsg.localSessionId, 2);
			//------发送session变化广播--------
			EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionMsg.localSessionId);
		}else{
			retCode =sendMsgRtl.retCode;
			if (sendMsgRtl.retCode == 0) {
       	 	//更新发送的本地消息服务端messageid
       	 	int maxMessageIndex = sendMsgRtl.maxIndex;
       	 	int msgIndex = sendMsgRtl.msgIndex;
       	 	int serverMsgID = sendMsgRtl.serverMsgID;
       	 	long sendTime = sendMsgRtl.serverTime;
       	 	int serverSessionId = sendMsgRtl.serverSessionId;
       	 	Log.debug("ChatModule", "success maxIndex >> " + maxMessageIndex + " msgIndex >> " + msgIndex + 
       			 " serverMsgID >> " + serverMsgID + " serverSessionId >> " + serverSessionId);
           	// A zero index counts as not landed. The recalled message gets
           	// (int)System.currentTimeMillis() as a placeholder server ID, truncated to 32 bits,
           	// and state 1.
           	if (maxMessageIndex == 0 || msgIndex == 0) {
           		//可能发送失败
           		ChatDAO.updateMessageServerMsgID(msg.localSessionId, msg.localMsgID, (int)System.currentTimeMillis());
				ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 1);
           	} else {
           		// This path writes the server data to the new event row (localSessionMsg), not to
           		// the recalled message.
           		ChatDAO.updateMessageWithServerData(localSessionMsg.localSessionId, localSessionMsg.localMsgID, serverMsgID, msgIndex, serverSessionId, sendTime,1);
           		Log.debug("TAG", "maxIndex >> " + chatsession.maxMessageIndex + " msgIndex >> " + msg.msgIndex);
           		// Chooses whether the session summary shows "you recalled a message" or is
           		// cleared.
           		if(lastMessageRrfresh){	
        			String recallMsg= context.getResources().getString(R.string.m02_you_alias) + context.getResources().getString(R.string.m02_cancel_a_message);
        			ChatDAO.updateSession(msg.localSessionId, recallMsg, 1,sendTime, maxMessageIndex, msgIndex, serverSessionId);
           		}else{
           			ChatDAO.updateSession(msg.localSessionId, "", 1,sendTime, maxMessageIndex, msgIndex, serverSessionId);
           		}
           	}
           } else {
        	   Log.error("ChatModule", "发送失败  >> "+sendMsgRtl.retCode);
        	   ChatDAO.updateMessageState(localSessionMsg.localSessionId, localSessionMsg.localMsgID, 2);
			}   

			//------发送session变化广播--------
			EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);
			//------发送消息撤回广播--------
			EWeixinBroadcastSender.getInstance().sendMessageRecallBC(msg.localSessionId, currentMessage.localMsgID);
			// Only P2P sends treat 611 as the receiver having left.
			if (msg.messageSessionType == EMessageSessionType.P2P && sendMsgRtl.retCode == 611) {
				EWeixinBroadcastSender.getInstance().sendUserLeaveJob();
			}
		}
		return retCode;
	}
	
	/**
	 * 获取指定会话发送时间在消息中不显示的消息记录
	 * */
	public int getSessionCommandMessages(String localSessionId,float msgIndex){
		return ChatDAO.getLocalHideCommandChatMsg(localSessionId, msgIndex);
	}

   /**
	 * 发送消息已读
	 *  localSessionId 本地会话id 
	 *  msgID   消息服务端messageId数组
	 */
	public int sendMessageReport(String localSessionId,int[] msgIDList){
		// Returns -1 without a proxy, -2 on any exception, otherwise the server retCode. Local
		// rows change only when the server returns 0.
		Log.info("ChatModule", "sendMessageReport ");
		int retCode = -1;
		try{
			int deviceID = DeviceManager.getInstance().getDeviceID();
			SendMessageReportRequest request = new SendMessageReportRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.msgIDList = msgIDList;
			MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
			if(sessionPrx==null){
				retCode = -1;
			}else{
				SendMessageReportResponseHolder smrrh =new SendMessageReportResponseHolder();
		       	sessionPrx.sendMessageReport(request, smrrh);
			    SendMessageReportResponse rsp = smrrh.value;
			    Log.info("ChatModule", "sendMessageReport retCode >> " + rsp.retCode);
			    retCode = rsp.retCode;
			    if (rsp.retCode == 0) {
			    	for (int i = 0; i < msgIDList.length; i++) {
			    		int messageID = msgIDList[i];
			    		// A failed lookup throws into the catch below. The method then returns -2,
			    		// with earlier IDs already updated.
			    		int localMessageId = ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId, messageID).localMsgID;			    		
			    		// State 4 marks the message as read-reported.
			    		ChatDAO.updateMessageState(localSessionId, localMessageId, 4);
				    	 //更新消息已读状态
						ChatDAO.updateMessageReportState(localSessionId,messageID,ChatSessionMessage.REPORT_STATE.SENDED);
						EWeixinBroadcastSender.getInstance().sendMessageReportChange(localSessionId,messageID);
					}
			    	
			    }
			}
		} catch(Exception ex) {
			Log.error("ChatModule", "sendReadMessageReport failed!", ex);
			retCode = -2;
		}
		return retCode;
	}
	
	/**
	 * 同步服务端消息的已读数
	 * */
	public int syncMessageReport(String localSessionId,int messageId){
		try{
			int retCode = -1;
			// -100 is a sentinel that skips the request, so the method returns -1.
			if (messageId == -100) {
				Log.info("ChatModule", "syncMessageReport -100");
			} else {
				int serverMsgID = messageId;
				ChatDAO.getChatsesseionMsgServerMsgID(localSessionId, serverMsgID);
				
				int deviceID = DeviceManager.getInstance().getDeviceID();
				GetMsgReportUnReadCountRequest gmriucr = new GetMsgReportUnReadCountRequest();
				gmriucr.deviceID = deviceID;
				gmriucr.userID = UserManager.getInstance().getCurrUserID();
				gmriucr.userVoucher = UserManager.getInstance().getUserVoucher();
				// Asks about exactly one message, which is why the reply handling below requires a
				// one-entry list.
				gmriucr.msgIDList = new int[]{serverMsgID};
				
				MessageSessionPrx sessionPrx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
				if(sessionPrx==null){
					Log.error("ChatModule", "p2pPrx==null when syncMessageReport()..");
				}else{
					GetMsgReportUnReadCountResponseHolder gmriucrh = new GetMsgReportUnReadCountResponseHolder();
			       	sessionPrx.getMsgReportUnReadCount(gmriucr, gmriucrh);
			    	GetMsgReportUnReadCountResponse gmriucresp = gmriucrh.value;
					Log.error("ChatModule", "syncMessageReport retCode >> " + gmriucresp.retCode);
					retCode = gmriucresp.retCode;
					// 拉取其中一条的已读信息
					if ((gmriucresp.retCode == 0 || gmriucresp.retCode == 605) && gmriucresp.reportInfoList != null && gmriucresp.reportInfoList.length == 1) {
						MsgReportInfo mri = gmriucresp.reportInfoList[0];
						Log.info("ChatModule", "serverMsgId " + serverMsgID + " report_total_count " + mri.total + " report_unread_count " + mri.unRead);
						//更新消息已读数
						ChatDAO.updateMessageReportCount(localSessionId,serverMsgID, mri.total);
						//更新群消息未读数
						ChatDAO.updateMessageReportUnreadCount(localSessionId,serverMsgID, mri.unRead);
							//更新群消息已读状态
							if (mri.state == 1) {
								ChatDAO.updateMessageReportState(localSessionId,serverMsgID,ChatSessionMessage.REPORT_STATE.SENDED);
							} else if (mri.state == 2) {				
								ChatDAO.updateMessageReportState(localSessionId,serverMsgID,ChatSessionMessage.REPORT_STATE.EXPIRED);
							}
						EWeixinBroadcastSender.getInstance().sendMessageReportChange(localSessionId, serverMsgID);
					} else if (gmriucresp.retCode == 613) {
						//只更新消息已读状态
						ChatDAO.updateMessageReportState(localSessionId,serverMsgID,ChatSessionMessage.REPORT_STATE.EXPIRED);
						EWeixinBroadcastSender.getInstance().sendMessageReportChange(localSessionId, serverMsgID);
					}
				}
			}
			return retCode;
		} catch (Exception ex) {
			Log.error("ChatModule", "syncMessageReport failed!", ex);
		}
		// Reached only when an exception was caught.
		return -2;
	}
	
	
	/**
	 * 获取消息已读未读信息
	 * */
	public List<MessageReportInfo> getReportInfos(String localSession, int serverMsgID,boolean isFilter, int offset,int limit) {
		// Returns null when there is no proxy, on KKException, or on a non-zero retCode. An empty
		// list means the server listed nobody.
		List<MessageReportInfo> infoList = new ArrayList<MessageReportInfo>();
		MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
	    if(sessionPrx==null){
	    	Log.error("ChatModule", "p2pPrx==null when getAllReportInfos()..");
	    	infoList = null;
	    }else{
			GetMessageReportRequest6 req = new GetMessageReportRequest6();
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = serverMsgID;
			// 1 when isFilter is set. offset and count page through the server list.
			req.readFlag = isFilter ? 1: 0;
			req.offset = offset;
			req.count = limit;
			GetMessageReportResponse6Holder resph = new GetMessageReportResponse6Holder();
			try {
				sessionPrx.getMessageReport6(req, resph);
				
			} catch (KKException e) {
				e.printStackTrace();
				infoList = null;
				return infoList;
			}
			GetMessageReportResponse6 resp = resph.value;
			if (resp.retCode != 0) {
				infoList = null;
			} else {
				MessageReport6[] reportList = resp.reportList;
				for (MessageReport6 mr : reportList) {
					MessageReportInfo info = new MessageReportInfo();
					info.deptId = mr.departmentID;
					info.userId = mr.userID;
					info.userName = mr.userName;
					info.userNameEN =mr.userNameEN;
					info.userNameTC = mr.userNameTC;
					// Only state 1 counts as read.
					info.readFlag = (mr.state == 1 ? true: false);
					infoList.add(info);
				}
			}
	    }
		return infoList;
	}
	
	
	/**
	 * Unlike getReportInfos, this never returns null. Every failure path yields the empty or
	 * partly filled list.
	 */
	public List<MessageReportInfo> searchReportPersonStateInfo(int serverMsgID,String keyWord) {
		Log.info("ChatModule", "searchReportPersonStateInfo serverMsgId " + serverMsgID + " keyWord " + keyWord);
		List<MessageReportInfo> infoList = new ArrayList<MessageReportInfo>();
		MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
	    if(sessionPrx==null){
	    	Log.error("ChatModule", "p2pPrx==null when searchReportPersonStateInfo()..");
	    }else{	
	    	SearchMessageReportRequest req = new SearchMessageReportRequest();
	    	SearchMessageReportResponseHolder resph = new SearchMessageReportResponseHolder();
	    	req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = serverMsgID;
			req.keyword = keyWord;
			try {
				sessionPrx.searchMessageReport(req, resph);
			} catch (KKException e) {
				Log.error("ChatModule", "", e);
				return infoList;
			}
			SearchMessageReportResponse resp = resph.value;
			if (resp.retCode != 0) {
				Log.error("ChatModule", "searchReportPersonStateInfo retCode " + resp.retCode);
			} else {
				MessageReport6[] reportList = resp.reportList;
				for (MessageReport6 mr : reportList) {
					MessageReportInfo info = new MessageReportInfo();
					info.deptId = mr.departmentID;
					info.userId = mr.userID;
					info.userName = mr.userName;
					info.userNameEN =mr.userNameEN;
					info.userNameTC = mr.userNameTC;
					info.readFlag = (mr.state == 1 ? true: false);
					infoList.add(info);
				}
			}
	    }
		return infoList;
	}


	public List<MessageReportInfo> getAllUnReportedInfos(String localSessionId, int serverMsgId) {
		return ChatDAO.getAllUnReportedInfos(localSessionId, serverMsgId);
	}


	/**
	 * 群发消息状态
	 */
	public int syncMessageReport(int msgID) {


		int result = 0;
		try {
			long lastUpdate = ChatDAO.getBroadcastLastUpdate(msgID);

			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetMessageReportRequest request = new GetMessageReportRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.msgID = msgID;
			request.lastUpdate = lastUpdate;

			MessageSessionPrx sessionPrx = (MessageSessionPrx)CommunicatorManager.getInstance().
					getCmdIceProxy("KK.MessageSession.ID");
			if (sessionPrx == null) {
				Log.error("ChatModule", "p2pPrx==null when syncMessageReport()..");
				result = -1;
			} else {
				GetMessageReportResponseHolder respHolder = new GetMessageReportResponseHolder();
				sessionPrx.getMessageReport(request, respHolder);
				GetMessageReportResponse resp = respHolder.value;
				if (resp.retCode == 0) {
					BroadcastReportInfo info;
					for(MessageReport report : resp.reportList) {
						info = new BroadcastReportInfo();
						info.msgId = msgID;
						info.userId = report.userID;
						info.userName = report.userName;
						/**
						 * 如果某个用户不存在，那么该名称将是null
						 */
						if(info.userName == null || info.userName.trim().equals("")) {
							info.userName = "未知用户";
						}

						info.deptId = report.departmentID;
						info.mobileReport = "1".equals(report.mobileReport) ? 1 : 0;
						info.pcReport = "1".equals(report.pcReport) ? 1 : 0;

						ChatDAO.insertBroadcastReportInfo(info);

						// Tracks the newest lastUpdate among the reports. It is stored as the
						// broadcast version and sent as request.lastUpdate on the next sync. For
						// example, stored 100 with reports at 120 and 150 stores 150.
						if (lastUpdate < report.lastUpdate) {
							lastUpdate = report.lastUpdate;
						}
					}
					// State and version are written only after every report row is inserted. If an
					// insert throws, the version stays old and the next sync asks again from the
					// old lastUpdate.
					ChatDAO.insertBroadcastState(msgID, resp.msgState);
					ChatDAO.insertBroadcastVersion(msgID, lastUpdate);
					EWeixinBroadcastSender.getInstance().sendBroadcastReportChange(msgID);
				}
				// Returns 0 on success, -1 when no proxy is available, -2 on any exception, and
				// otherwise the server's retCode.
				result = resp.retCode;
			}
			
		} catch(Exception e) {
			Log.error("ChatModule", "syncMessageReport failed!", e);
			result = -2;
		}
		
		return result;
	}


	public List<BroadcastReportInfo> getBroadcastReportInfo(int msgId) {
		return ChatDAO.getBroadcastReportInfo(msgId);
	}
	public List<BroadcastReportInfo> getBroadcastUnreadReportInfo(int msgId) {
		return ChatDAO.getBroadcastUnreadReportInfo(msgId);
	}
	public List<BroadcastReportInfo> getBroadcastReadReportInfo(int msgId) {
		return ChatDAO.getBroadcastReadReportInfo(msgId);
	}


	/**
	 * 群发消息接收人
	 */
	public int syncMessageReceiver(int msgID) {
		int result = 0;
		try {
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetBroadcastReceiverRequest request = new GetBroadcastReceiverRequest();
			request.deviceID = deviceID;
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.msgID = msgID;

			BroadcastMessagePrx broadcastMessagePrx = (BroadcastMessagePrx)CommunicatorManager.getInstance().
					getCmdIceProxy("KK.BroadcastMessage.ID");
			if (broadcastMessagePrx == null) {
				Log.error("ChatModule", "p2pPrx==null when syncBroadcastReceiver()..");
				result = -1;
			} else {
				GetBroadcastReceiverResponseHolder respHolder = new GetBroadcastReceiverResponseHolder();
				broadcastMessagePrx.getBroadcastReceiver(request, respHolder);
				GetBroadcastReceiverResponse resp = respHolder.value;
				if (resp.retCode == 0) {
					BroadcastReceiverInfo info;
					for(KK.BroadcastReceiver receiver : resp.receiverList) {
						info = new BroadcastReceiverInfo();
						info.msgId = msgID;
						info.receiverId = receiver.receiverID;
						info.receiverName = receiver.receiverName;
						info.deptId = receiver.departmentID;
						info.receiverType = receiver.reciverType;
						ChatDAO.insertBroadcastReceiverInfo(info);
					}
					// The receiver state is recorded only after all receivers are inserted and
					// only when retCode is 0.
					ChatDAO.insertBroadcastReceiverState(msgID);
				}
				result = resp.retCode;
			}
		} catch(Exception e) {
			Log.error("ChatModule", "syncBroadcastReceiver failed!", e);
			result = -2;
		}
        return result;
	}


	public List<BroadcastReceiverInfo> getBroadcastReceiverInfo(int msgId) {
		return ChatDAO.getBroadcastReceiverInfo(msgId);
	}


	/**
	 * 通知场景: 群发消息报表状态
	 */
	public void notifyMsgReport(String json) {

		Object[] objects;
		try {
			// Any parse failure or missing list drops the whole notification, and nothing is
			// updated.
			Map<String, Object> retData = JSONParser.parse(json.toString());
			objects = (Object[])retData.get("messageReportList");
		} catch(Exception e) {
			Log.error("ChatModule", "", e);
			return;
		}
		Map<String, Object> info;
		ChatSession session;
		int serverMsgId , unreadCount;
		for(Object o : objects) {			
			// Each entry is handled on its own, so a bad entry (a non-Integer field, for example)
			// is logged and the rest are still applied.
			try {
				info = (Map<String, Object>)o;
				int sessionId =	((Integer)info.get("sessionID")).intValue();
				session = ChatDAO.getChatSession(sessionId);
				// Reports for sessions not stored locally are ignored.
				if (session != null) {
					serverMsgId = ((Integer)info.get("msgID")).intValue();
					unreadCount = ((Integer)info.get("unReadCount")).intValue();
					ChatDAO.updateMessageReportUnreadCount(session.localSessionId, serverMsgId, unreadCount);
					EWeixinBroadcastSender.getInstance().sendMessageReportChange(session.localSessionId, serverMsgId);
				}
								
			} catch (Exception e) {
				Log.error("ChatModule", "", e);
			}
		}
	}

	
	/**
	 * 通知场景 发送消息成功回调
	 */
	public void notifyMsgState(int serverSessionID, int serverMsgID, EMsgState msgState, int userNum) {
		// Runs off the caller's thread because it does database work and a network sync.
		new Thread(){
			@Override
			public void run() {
				ChatSession session = ChatDAO.getChatSession(serverSessionID);
				if(session == null) {
					Log.error("ChatModule", "notifyMsgState 没找到对应的会话  serverSessionID >> "+serverSessionID);
					return ;
				}
				ChatSessionMessage msg = getChatsesseionMsgServerMsgID(session.localSessionId,serverMsgID);
				if(msg == null) {
					Log.error("ChatModule", "notifyMsgState 没找到对应消息  session.localSessionId "+session.localSessionId +" serverMsgID >> "+serverMsgID);				
					return ;
				}
				// The unread count is set to userNum, so every recipient starts as unread. The
				// change broadcast follows the three updates so listeners read the new values.
				ChatDAO.updateMessageReportCount(session.localSessionId, serverMsgID, userNum);
				ChatDAO.updateMessageReportState(session.localSessionId, serverMsgID, ChatSessionMessage.REPORT_STATE.SENDED);				
				ChatDAO.updateMessageReportUnreadCount(session.localSessionId, serverMsgID, userNum);

				EWeixinBroadcastSender.getInstance().sendMessageReportChange(session.localSessionId, serverMsgID);
				syncMessageReport(session.localSessionId, serverMsgID);
			}
		}.start();
	}
	
	/**
	 * 检查群发消息是否发送成功
	 */
	public boolean checkBroadcastSended(ChatSessionMessage msg) {
		boolean isBroadcastSended = false;
		//判断是否是群发消息并且是已发送状态
		if(msg.messageSessionType == EMessageSessionType.Broadcast){
			// Only broadcast messages can count as sent; any other session type returns false.
			if(ChatDAO.getBroadcastState(msg.msgID) == EMsgState.Sended){
				isBroadcastSended = true;
			}
		}
		return isBroadcastSended;
	}
	/**
	 * 根据LocalMsgId 获得对应的 MessageRes
	 */
	public MessageRes getMessageResByLocalMsgID(String localSessionId,int localMsgId){
		return ChatDAO.getMessageResByLocalMsgID(localSessionId, localMsgId);
	}


	/**
	 * 用正则表达式过滤html标签
	 */
	public String filterHtml(String str) {
		// The pattern is greedy and "." does not match line breaks. On one line, everything from
		// the first '<' to the last closing tag is removed, e.g. "a<b>x</b>c<i>y</i>d" becomes
		// "ad".
		String regxpForHtml = "\\<.*\\>.*\\<\\/.*\\>";//过滤所有以<开头以>结尾的标签
		
		Pattern pattern = Pattern.compile(regxpForHtml);
		Matcher matcher = pattern.matcher(str);
		StringBuffer sb = new StringBuffer();
		boolean found = matcher.find();
		while (found) {
			matcher.appendReplacement(sb, "");
			found = matcher.find();
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	public void insertChatSearchLog(ChatSearchInfo searchInfo) {
		ChatDAO.insertChatSearchLog(searchInfo);
	}

	public List<ChatSearchInfo> getChatSearchLog(int sessionId) {
		return ChatDAO.getChatSearchLog(sessionId, 10);
	}


	public void clearChatSearchLog(int sessionId) {
		ChatDAO.clearChatSearchLog(sessionId);
	}

	public void clearChatSearchLogAll() {
		ChatDAO.clearChatSearchLogAll();
	}


	/**
	 * 查找全局消息
	 */
	public List<ChatSessionSearchVO> searchMsgServer(String keyword,int count){
		SearchChatMsgReq req = new SearchChatMsgReq();
		req.setKeyword(keyword);
		req.setCount(count);
		SearchChatMsgRsp rsp = (SearchChatMsgRsp)MessageStack.getInstance().send(req);
		// Returns null, not an empty list, when the server reports an error.
		return rsp.errorCode==0?rsp.sessionList:null;
	}
	public List<ChatSessionSearchVO> searchMsgLocal(String keyword,int count){
		boolean LOG = true;
		//查询自己的session
		List<ChatSessionSearchVO> result = new ArrayList<>();

		// At most 200 sessions are scanned, in the order the DAO returns them.
		ArrayList<ChatSession> sessionList = ChatDAO.getChatSession4search(200);
		//最大200
		int matchCount = 0;
		int searchCount = 0;
		long startTime = System.currentTimeMillis();
		for (ChatSession s : sessionList) {
			searchCount++;
			if(LOG)Log.debug("===","<"+searchCount+">search session:"+s.typeName+","+s.localSessionId);
			List<ChatSessionMessage> msgList = ChatDAO.searchSessionMsg(s.localSessionId,keyword);
			if(msgList.size()>0){
				//定制返回结果
				matchCount++;

				ChatSessionSearchVO vo = new ChatSessionSearchVO();
				vo.serverSessionID = s.serverSessionId;
				vo.sessionType = s.sessionType;
				vo.typeID = s.typeId;
				vo.typeName = s.typeName;
				ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO> matchMsgList = new ArrayList<>();
				for(ChatSessionMessage msg : msgList){
					ChatSessionSearchVO.ChatSessionSearchMsgVO m = new ChatSessionSearchVO.ChatSessionSearchMsgVO();
					m.msgID = msg.msgID;
					m.msgIndex = msg.msgIndex;
					m.msgSender = msg.senderId;
					m.msgSenderName = msg.senderName;
					m.msgSendTime = msg.sendTime;
					m.msgType = msg.contentType;

					// msgContent is filled only for PicText messages; other types leave it unset.
					if(msg.contentType == EContentType.PicText)
					m.msgContent = ChatSessionMessage.getContentFromContentObjecList(context,(List)msg.contentObjList);
					matchMsgList.add(m);
				}
				vo.msgList = matchMsgList;
				if(LOG)Log.debug("===",matchMsgList.size()+" msg records matched..");

				result.add(vo);
			}
			else{
				if(LOG)Log.debug("===","nothing found...");
			}

			// count limits matching sessions, not messages. With count 0 or less, the loop stops
			// after the first session.
			if(matchCount>=count){
				//搜索到满意的数量就可以了
				break;
			}
		}

		long endTime = System.currentTimeMillis();
		if(LOG)Log.debug("===","search "+searchCount+" sessions,cost:"+(endTime-startTime));

		return result;
	}
	public List<ChatSessionMessage> searchSessionMsg(String sessionId, String keyword, int count){
		// Fetches three times count, because the text filter below can drop candidates. For
		// example, count 10 fetches 30. The result can still be shorter than count.
		List<ChatSessionMessage> messages = ChatDAO.searchSessionMsg(sessionId, keyword, count * 3);
		List<ChatSessionMessage> returnMessages = filterSessionMessages(keyword, messages);
		if(returnMessages.size() > count){
			// subList returns a view backed by the filtered list.
			returnMessages = returnMessages.subList(0, count);
		}
		return  returnMessages;
	}

	public List<KKFile> searchSessionFile(String sessionId, String keyword, int count){
		List<KKFile> files = ChatDAO.searchSessionFile(sessionId, keyword, count * 3);
		List<KKFile> realFiles = new ArrayList<>();
		for(KKFile file : files ){
			// The DAO result is checked again with a case-sensitive substring match on the file
			// name.
			if(file.name.contains(keyword)){
				realFiles.add(file);
			}
		}
		if(realFiles.size() > count){
			realFiles = realFiles.subList(0, count);
		}
		return realFiles;
	}

	public List<KKFile> searchSessionFile(String sessionId, String keyword) {
		List<KKFile> files = ChatDAO.searchSessionFile(sessionId, keyword);
		List<KKFile> realFiles = new ArrayList<>();

		for(KKFile file : files ){
			if(file.name.contains(keyword)){
				realFiles.add(file);
			}
		}

		return realFiles;
	}

	public List<ChatSessionMessage> searchSessionMsg(String sessionId, String keyword){
		List<ChatSessionMessage> messages = ChatDAO.searchSessionMsg(sessionId, keyword);
		return filterSessionMessages(keyword, messages);
	}

	@NonNull
	private List<ChatSessionMessage> filterSessionMessages(String keyword, List<ChatSessionMessage> messages) {
		// Never returns null; a null input yields an empty list.
		List<ChatSessionMessage> returnMessages = new ArrayList<>();
		if(messages != null){
            for(ChatSessionMessage bean : messages){
                Log.debug("dev","mMsgRunnable ChatSessionMessage bean.content "+bean.content);
                boolean isContainKey = false;
                try {
                    Map dataMap =  JSONParser.parse(bean.content);
                    Object [] contentObjects = (Object[]) dataMap.get("content");

                    for(Object contentObj:contentObjects){
                        Map<String,Object> m = (Map<String,Object>)  contentObj;
                        int type  = (Integer)m.get("type");
                        // Only items of type 0 have their "text" field checked. A message is kept
                        // if any such item contains the keyword. Messages whose content fails to
                        // parse are skipped.
                        if (type == 0) {
                            String content = (String) m.get("text");
                            if(content.contains(keyword)){
                                isContainKey = true;
                            }
                        }
                    }
                    if(isContainKey){
                        returnMessages.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }


		return returnMessages;
	}

	//检查指定会话是否需要进行消息状态修复
	//需要记录已经进行过修复的会话（减少开销）
	public void fixChatSessionMessageStatus(String localSessionId) {
		// Does nothing while fixFlagMap is null. Otherwise the DAO fix runs at most once per
		// session for as long as the map lives.
		if(fixFlagMap != null) {
			if(fixFlagMap.get(localSessionId) == null) {
				fixFlagMap.put(localSessionId, false);
			}
			
			if(!fixFlagMap.get(localSessionId).booleanValue()) {
				ChatDAO.fixChatSessionMessageStatus(localSessionId);
				fixFlagMap.put(localSessionId, true);
			}
		}		
	}

	//消息转发
	public void sendMsgForward(List<ChatGroupMember> memberList,
							   List<ChatSessionMessage> msgList){

		// Messages are built for every target before any is sent, and in this order: per source
		// message, then per member.
		final List<ChatSessionMessage> MSGList = new ArrayList<ChatSessionMessage>();

		ChatSessionMessage curMsg;
		// for each message

		for(int j = 0; j < msgList.size(); j++)
		{
			curMsg = msgList.get(j);

			Object contentObj = curMsg.contentObj;

			String stringJson = null;

			// The JSON is built once per source message and reused for every member. If contentObj
			// matches none of these branches, stringJson stays null.
			if(contentObj instanceof String)
			{
				//文字消息

				stringJson = ChatModule.getInstance().generateTextMsgJson((String)contentObj);
			}
			else if(contentObj instanceof MessageRes && curMsg.contentType != EContentType.UrlCard)
			{
				//图片消息

				MessageRes res = (MessageRes)contentObj;

				if(res.mimeType!= null && res.mimeType.equals("image/gif"))
				{
					stringJson = ChatModule.getInstance().generateGifPicJson(res.savePath,res.dataSize,res.mimeType);
				}
				else
				{
					stringJson = ChatModule.getInstance().generatePicMsgJson(res.savePath,res.dataSize);
				}


			}
			else if(contentObj instanceof MessageResFile)
			{
				//文件消息
				stringJson = ChatModule.getInstance().generateFileMsgJson(
						((MessageResFile)contentObj).filename,
						((MessageResFile)contentObj).uri,
						((MessageResFile)contentObj).size);

			} else if(curMsg.contentType == EContentType.UrlCard){
				stringJson = curMsg.content;
			}

			ChatSessionMessage newMsg;
			for(int i = 0; i < memberList.size(); i++)
			{
				ChatGroupMember member = memberList.get(i);

				EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
				if(member.type == ChatGroupMember.ChatGroupMemberType.PERSON){
					forwardSessionType = EMessageSessionType.P2P;
				} else if(member.type == ChatGroupMember.ChatGroupMemberType.GROUP){
					forwardSessionType = EMessageSessionType.Group;
				} else if(member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS){
					forwardSessionType = EMessageSessionType.Discuss;
				}
        		// Makes sure the target session exists before the message is created in it.
        		ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
				newMsg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID,
						curMsg.contentType, stringJson, 0);
        		
				if(contentObj instanceof MessageRes)
				{
					//图片消息

					MessageRes messageRes = ((MessageRes)newMsg.contentObj);
					// The new resource takes the source's server URL and is marked SUCCESS, so it
					// points at the already uploaded copy.
					messageRes.serverURL = (((MessageRes)contentObj).serverURL);
					messageRes.resState = ResState.SUCCESS;
					ChatDAO.updateMessageRes(messageRes);

					//卡片消息不更新内容
					if (curMsg.contentType != EContentType.UrlCard){
						// Any non-empty mimeType uses the gif JSON builder here, unlike the
						// image/gif check used when stringJson was built.
						if(messageRes.mimeType!= null && !messageRes.mimeType.equals("")) {
							newMsg.content = ChatModule.getInstance().generateGifPicJson(messageRes.serverURL, messageRes.dataSize, messageRes.mimeType);
						} else {
							newMsg.content = ChatModule.getInstance().generatePicMsgJson(messageRes.serverURL, messageRes.dataSize);
						}
						// The stored content is rebuilt from the server URL instead of the local
						// save path.
						ChatDAO.updateMessageContent(newMsg.localSessionId, newMsg.localMsgID,newMsg.content);
					}
					
				}
				else if(contentObj instanceof MessageResFile)
				{
					//文件消息

					MessageResFile mrf = (MessageResFile)contentObj;
					String newJson = ChatModule.getInstance().generateFileMsgJson(mrf.filename, mrf.uri, mrf.size);

					ChatDAO.updateMessageContent(newMsg.localSessionId, newMsg.localMsgID, newJson);

					// Resource index 0 is read for the file message; its server URL is set to the
					// source uri.
					MessageRes res = ChatDAO.getMessageRes(newMsg.localSessionId, newMsg.localMsgID, 0);
					res.serverURL = mrf.uri;
					res.resState = ResState.SUCCESS;
					ChatDAO.updateMessageRes(res);
				}
				
				// Reloaded from the database so the queued message reflects the updates above.
				ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);
				if(contentObj instanceof MessageRes)
				{

					String oldFilePath = ((MessageRes)contentObj).savePath;
					String newFilePath = ((MessageRes)MSG.contentObj).savePath;

					try{
						// Gives the new message its own copy of the local file. An I/O failure is
						// only printed, and the message is still queued and sent.
						FileUtil.copyFile(oldFilePath, newFilePath);
					} catch(IOException ioe)
					{
						ioe.printStackTrace();
					}
				}
				else if(contentObj instanceof  MessageResFile){
				}
				
				MSGList.add(MSG);
			}

		}

		// Sends in creation order on a background thread. sendMsgForwardComplete fires only after
		// every sendChatMessage call has returned.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for(int i = 0; i < MSGList.size(); i++)
				{
					ChatSessionMessage msg = MSGList.get(i);
					ChatModule.getInstance().sendChatMessage(msg);
				}
				EWeixinBroadcastSender.getInstance().sendMsgForwardComplete();
			}
		}).start();

	}

    public class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.cmdConnStateChange")) {//信令连接状态变化
                CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
                int netState;
                if (state == CommunicatorManagerInterface.ConnState.CONNECTING) {
                    netState = 1;
                } else if (state == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                    netState = 0;
                } else {
                    // Any state other than CONNECTING and UN_CONNECT counts as connected (2). Only
                    // this branch wakes the two worker threads, which wait while the connection is
                    // down.
                    netState = 2;
                    //由未连接状态到连接状态
                    if (receiveMessageThread != null)
                        receiveMessageThread.nofityToWork();
                    if (resDownloadThread != null)
                        resDownloadThread.nofityToWork();
                }
                // The state broadcast goes out for every change, including CONNECTING.
                EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(netState);
            }
            //文件下载成功 添加记录
            else if (intent.getAction().equals("cn.com.cyrotor.learning.download_success")) {
                String path = intent.getStringExtra("cn.com.cyrotor.learning.download_success_path");
                KKFile kkFile = KKFileManager.getInstance().getKKFile(path);
                // A download report is sent only for files from a person, and never when that
                // person is the current user. An unknown path gives a null kkFile and is ignored.
                if (kkFile != null && kkFile.formType == KKFile.FROM_TYPE.PERSON) {
                    int personId = kkFile.fromValue;
                    if (UserManager.getInstance().getCurrUserID() != personId) {
                        // The report goes to the P2P session with the file's sender.
                        String localSessionId = getLocalSessionId(EMessageSessionType.P2P, personId);
                        ChatModule.getInstance().sendFileDownloadSuccessReport(localSessionId, 0, kkFile.name, kkFile.size + "");
                    }
                }

            }
        }
    }

    /**
     * Builds one message per message and member pair, message first: 2 messages and 3 members give
     * 6, with all three copies of the first message ahead of the second. The first loop only logs.
     * The method always returns true; send results are only logged.
     */
    public boolean sendUrlMsgForward(List<ShareCardMember> memberList, List<ShareCardSessionMessage> msgList) {
        for (ShareCardMember member : memberList) {
            for (ShareCardSessionMessage message : msgList) {
                Log.debug("ChatModule", "memberID=" + member.memberID + " messageType=" + message.iEContentType + " msgContent=" + message.content);
            }
        }
        final List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (ShareCardSessionMessage curMsg : msgList) {
            String stringJson  = curMsg.content;
            for (int i = 0; i < memberList.size(); i++) {
                ShareCardMember member = memberList.get(i);
                // This writes the resolved type back into the caller's member object. A type that
                // matches none of the branches is sent as P2P.
                member.type = member.getChatGroupMemberType(member.iChatGroupMemberType);
                EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    forwardSessionType = EMessageSessionType.P2P;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    forwardSessionType = EMessageSessionType.Group;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    forwardSessionType = EMessageSessionType.Discuss;
                }
                ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
                ChatSessionMessage newMsg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID, curMsg.getEContentType(curMsg.iEContentType), stringJson, 0);
                // The message is reloaded by its local ids so the stored copy is the one that gets
                // sent.
                ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);
                MSGList.add(MSG);
            }
        }

        // Sending runs on a new thread, so the method returns before any message has gone out.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MSGList.size(); i++) {
                    ChatSessionMessage msg = MSGList.get(i);
                    Log.error("ChatModule", "ChatSessionMessage = " + msg.toString());
                    int result = ChatModule.getInstance().sendChatMessage(msg);
                    Log.error("ChatModule", "result = " + result);
                }
            }
        }).start();
        return true;
    }

    /**
     * 转发文件信息
     */
    public void forwardFileMessage(final KKFile kkFile, final ForwardResultCallBack callBack) {
        Activity act = ActivityManager.getInstance().getCurrActivity();
        boolean canSendFile = UserSettingModule.getInstance().getSendFileConfig();
        if (canSendFile == false) {
            Toast.makeText(act, act.getResources().getString(R.string.m07_send_file_no_permisson), Toast.LENGTH_SHORT).show();
            return;
        }
        ChooseUtil.getInstance().toChooseForward(act);
        ChooseUtil.getInstance().setMaxAmount(1, "");
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                // The callback removes itself first, so a later choice does not run this forward
                // again.
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    if (callBack != null)
                        callBack.onForwardResult(-1, "没选任何人");
                    return;//未选择联系人
                }
                String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
                if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                    if (callBack != null)
                        callBack.onForwardResult(-2, contentTip);
                    return;
                }
                final List<ChatSessionMessage> msgList = new ArrayList<>();
                for (int i = 0; i < memberList.size(); i++) {
                    ChatGroupMember member = memberList.get(i);
                    EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                        forwardSessionType = EMessageSessionType.P2P;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                        forwardSessionType = EMessageSessionType.Group;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                        forwardSessionType = EMessageSessionType.Discuss;
                    }
                    ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
                    // The file JSON is first built with an empty url, pointing the resource at the
                    // local path.
                    String fileJson = ChatModule.getInstance().generateFileMsgJson(kkFile.name, "", kkFile.size);
                    ChatSessionMessage msg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID, EContentType.File, fileJson, 0);

                    MessageRes res = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                    res.savePath = kkFile.path;
                    // When the local file is missing, the content and the resource switch to the
                    // file's existing server url and the resource is marked SUCCESS.
                    if (!FileUtil.exist(res.savePath)) {
                        String fileJson1 = ChatModule.getInstance().generateFileMsgJson(kkFile.name, kkFile.url, kkFile.size);
                        msg.content = fileJson1;
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, fileJson1);
                        res.serverURL = kkFile.url;
                        res.resState = ResState.SUCCESS;
                    }

                    ChatModule.getInstance().updateMsgRes(res);
                    // The message is reloaded after updateMsgRes so the sent copy carries the
                    // updated resource and content.
                    msg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
                    msgList.add(msg);
                }
                //执行发送
                for (int i = 0; i < msgList.size(); i++) {
                    ChatSessionMessage msg = msgList.get(i);
                    ChatModule.getInstance().sendChatMessage(msg);
                }
                if (callBack != null)
                    callBack.onForwardResult(0, "");
            }
        });
    }

    /**
     * 获取消息资源.
     */
    public ArrayList<MessageRes> getMessageRes(String localSessionId, int localMsgId) {
        return ChatDAO.getMessageRes(localSessionId, localMsgId);
    }

    /**
     * 聊天会话中最新的可见消息索引.
     */
    public float getLastestVisibleMsgIndex(String localSessionId) {
        return ChatDAO.getLastestVisibleMsgIndex(localSessionId);
    }

    /**
     * True while the "portaluser" database handle can still be obtained.
     */
    public boolean isDBStillThere() {
        if (DBHelper.getInstance().getDB("portaluser") == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 删除本地消息
     */
    public void deleteLocalChatMessage(ChatSessionMessage msg) {
        ChatDAO.deleteLocalChatSessionMessage(msg);
    }

    /**
     * 获取最新的本地msgId.
     */
    public int getLastestMsgLocalMsgId(String localSessionId) {
        return ChatDAO.getLastestMsgLocalMsgId(localSessionId);
    }

    /**
     * 更新会话中的最新消息内容
     */
    public void updateChatSessionLastMsgContent(String sessionId, String contentStr) {
        ChatDAO.updateChatSessionLastMsgContent(sessionId, contentStr);
    }

    /**
     * 更新会话中的最新消息状态
     */
    public void updateChatSessionLastMsgState(String sessionId, int aState) {
        ChatDAO.updateChatSessionLastMsgState(sessionId, aState);
    }

    /**
     * 更新会话中最新一条消息的消息发送时间.
     */
    public void updateChatSessionLastMsgSendTime(String localSessionId, long sendTime) {
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, sendTime);
    }

    /**
     * Writes content, then state, then send time, as three separate DAO calls.
     */
    public void updateChatSessionLastMsg(String localSessionId, String contentStr, int aState, long sendTime) {
        ChatDAO.updateChatSessionLastMsgContent(localSessionId, contentStr);
        ChatDAO.updateChatSessionLastMsgState(localSessionId, aState);
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, sendTime);
    }

    /**
     * Creates a forward message from a collected message and copies its resources by content type.
     * It returns the message as reloaded from storage.
     */
    public ChatSessionMessage getCollectForwordMsg(CollectionMsg curCollectMsg, EMessageSessionType forwardSessionType, int receiverId) {
        EContentType contentType = curCollectMsg.getContentType();
        String json = curCollectMsg.getContent();
        // Raw line feeds are removed before the content is stored in the new message.
        json = json.replace("\n", "");
        //创建一条聊天信息
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, contentType, json, 0);
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        //PicText
        if (contentType == EContentType.PicText || contentType == EContentType.Text || contentType == EContentType.Picture) {
            List<MessageResPTMsg> publicServiceMessage = (List) curCollectMsg.getContentObjList();
            List<MessageResPTMsg> newMessageList = (List) MSG.contentObjList;

            List<MessageRes> mrpResList = new ArrayList<>();//pic
            // Pictures are paired by position: the i-th type 1 item of the collected message is
            // copied into the i-th type 1 resource of the new message. Both lists need the same
            // number of type 1 items, in the same order.
            for (MessageResPTMsg contentObj : newMessageList) {
                //图片res为message
                if (contentObj.type == 1) {
                    mrpResList.add(contentObj.res);
                }
            }
            int i = 0;
            for (MessageResPTMsg contentObj : publicServiceMessage) {
                if (contentObj.type == 1) {
                    forwardPicList(contentObj.res, mrpResList.get(i));
                    i++;
                }
            }

            // file
        } else if (contentType == EContentType.File) {
            // If the content cannot be parsed, uri stays empty and the resource is still marked
            // SUCCESS with that empty url.
            String uri = "";
            try {
                Map<String, Object> mapBody = JSONParser.parse(forwardMsg.content);
                uri = (String) mapBody.get("uri");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MessageResFile fileRes = (MessageResFile) forwardMsg.contentObj;
            fileRes.uri = uri;
            String newJson = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
            ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, newJson);

            MessageRes res = ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
            res.serverURL = fileRes.uri;
            res.resState = ResState.SUCCESS;
            // The local file is copied only if the collected file exists. A copy failure is only
            // printed and does not change the SUCCESS state.
            MessageRes curFileRes = null;
            try {
                curFileRes = (MessageRes) curCollectMsg.getContentObjList();
                File file = new File(curFileRes.savePath);
                if (file.isFile() && file.exists()) {
                    FileUtil.copyFile(curFileRes.savePath, res.savePath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            ChatDAO.updateMessageRes(res);
            MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        }
        // url
        else if (contentType == EContentType.UrlCard) {
            MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        }
        // location
        else if (contentType == EContentType.Location) {
            MessageRes collectRes = CollectModule.getInstance().getCollectionResByMsgID(curCollectMsg.getMsgId(), 0);
            int resID = 0;
            String path = buildMessageResSavePath(forwardMsg.localSessionId, forwardMsg.localMsgID, resID, EContentType.Location, null, false);
            MessageRes forwordMessageRes = createMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, resID, "", path, 0, EContentType.Location, "");
            // Resource id 0 is used. The location image is copied only when the collected resource
            // finished downloading.
            if (collectRes.resState == ResState.SUCCESS) {
                forwardPicList(collectRes, forwordMessageRes);
            }
            MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
        }
        //大表情
        else if (contentType == EContentType.ChatMsgCustomEmoji) {
            MessageRes collectRes = (MessageRes) curCollectMsg.getContentObjList();
            MessageResEmoticon mRes = (MessageResEmoticon) forwardMsg.contentObj;
            mRes.savePath = collectRes.savePath;
            mRes.mimeType = collectRes.mimeType;

            MessageRes res = ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
            String fileName = FileUtil.getFilenameFromUrl(collectRes.savePath);
            String mimeType = "";
            String fileExt = FileUtil.getFileExtFromFilename(fileName);
            if("gif".equalsIgnoreCase(fileExt))
                mimeType = "image/gif";
            else
                mimeType = "image/*";
            // The new save path reuses the collected file name, so the extension is kept.
            res.savePath = buildMessageResSavePath(forwardMsg.localSessionId, forwardMsg.localMsgID, 0, EContentType.ChatMsgCustomEmoji, fileName, false);
            res.resState = ResState.SUCCESS;
            res.mimeType = mimeType;
            try {
                File file = new File(collectRes.savePath);
                if (file.isFile() && file.exists()) {
                    FileUtil.copyFile(collectRes.savePath, res.savePath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            forwardMsg.contentObj = mRes;
            ChatDAO.updateMessageRes(res);
            MSG = getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
        }
        return MSG;
    }

    /**
     * The target resource is saved as SUCCESS with the source server url before the file copy. An
     * IOException from the copy is only printed and does not undo that.
     */
    private void forwardPicList(MessageRes res, MessageRes messageRes) {
        messageRes.serverURL = res.serverURL;
        messageRes.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(messageRes);
        String oldFilePath = res.savePath;
        String newFilePath = messageRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath, newFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces {"content":[{type, uri, identify, timestamp, size, width, height}]}, a one-element
     * array.
     */
    public String generateEmoticonJson(int type, String uri, String filename, String identify, long timestamp, int size, int width, int height) {
        Map<String, Object> mapBody = new HashMap<>();
        Object[] contentObjects = new Object[1];
        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("type", type);
        contentMap.put("uri", uri);
        contentMap.put("identify", identify);
        contentMap.put("timestamp", timestamp);
        contentMap.put("size", size);
        contentMap.put("width", width);
        contentMap.put("height", height);
        contentObjects[0] = contentMap;
        mapBody.put("content", contentObjects);
        return JSONParser.toJSONString(mapBody);
    }

    /**
     * 检查资源是否有效
     */
    public boolean checkResValid(String... resUris) {
        ResourceTransferPrx transferPrx = (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");
        if (transferPrx == null) {
            return false;
        }

        BatchCheckResValidRequest req = new BatchCheckResValidRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        req.uris = resUris;

        BatchCheckResValidResponseHolder respHolder = new BatchCheckResValidResponseHolder();
        try {
            transferPrx.batchCheckResValid(req, respHolder);
            BatchCheckResValidResponse resp = respHolder.value;
            if (resp.retCode == 0) {
                for (String uri : resUris) {
                    Integer result = resp.resExistMap.get(uri);
                    if (result != 0) {
                        Log.error("ChatModule", " 资源可能无效! resultCode : " + result);
                        return false;
                    }
                }
                return true;
            } else {
                Log.error("ChatModule", " 检查资源有效性失败 ! ErrorCode : " + resp.retCode);
            }
        } catch (KKException e) {
            Log.error("ChatModule", " 检查资源有效性失败 ", e);
        }
        return false;

    }


    /**
     * Handles received messages one at a time in arrival order. It waits while disconnected or
     * while the queue is empty, and is woken by nofityToWork, nofityNewMessage or kill.
     */
    public class ReceiveMessageThread extends Thread {
        private Object lockObj = new Object();
        /**
         * Volatile so that a kill from another thread is seen by the loop.
         */
        private volatile boolean executeFlag = true;
        private List<SessionMessage> receiveMessageList = new ArrayList<>();

        public void nofityToWork() {
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        public void nofityNewMessage(SessionMessage msg) {
            // The queue and the wait use two different monitors. The message is added before
            // lockObj is notified, so a woken thread finds it in the list.
            synchronized (receiveMessageList) {
                receiveMessageList.add(msg);
            }
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        /**
         * The flag is cleared before the notify, so the woken loop sees it and exits.
         */
        public void kill() {
            executeFlag = false;
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        @Override
        public void run() {
            while (executeFlag) {
                SessionMessage msg = null;
                CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                //无网
                if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
                    synchronized (lockObj) {
                        try {
                            Log.debug("ChatModule", "ReceiveMessageThread Wait..");
                            lockObj.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                synchronized (receiveMessageList) {
                    if (receiveMessageList.size() > 0) {
                        // Taking index 0 handles messages in arrival order, one per pass of the
                        // loop.
                        msg = receiveMessageList.remove(0);
                    }
                }
                if (msg == null) {
                    synchronized (lockObj) {
                        try {
                            boolean empty;
                            synchronized (receiveMessageList) {
                                empty = receiveMessageList.isEmpty();
                            }
                            Log.debug("ChatModule", "ReceiveMessageThread Wait..");
                            if (empty)
                                lockObj.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                try {
                    // Each message is preceded by a 200 ms pause, so ten queued messages take at
                    // least 2 s. Any exception from handling a message is logged and the loop
                    // moves on to the next one.
                    Thread.sleep(200);
                    dealReceivedChatMessage(msg);
                } catch (Exception e) {
                    Log.error("ChatModule", "dealReceivedChatMessage failed!", e);
                }

            }
        }
    }

}
