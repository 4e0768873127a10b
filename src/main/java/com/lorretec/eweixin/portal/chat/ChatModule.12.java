package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;
import KK.CancelMessageRequest;
import KK.CancelMessageResponse;
import KK.CancelMessageResponseHolder;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.MessageSessionPrx;
import KK.SessionMessage;
import KK.SetSessionConfigRequest;
import KK.SetSessionConfigResponse;
import KK.SetSessionConfigResponseHolder;
import KK.SwitchMessageOffResponse;
import KK.SwitchMessageOnResponse;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.jrmf360.rplib.R;
import com.jrmf360.rplib.bean.EnvelopeBean;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.GroupFileManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

/**
 * Chat logic that links server calls, ChatDAO storage and UI broadcasts. context supplies the
 * string resources used when a recall rewrites the session summary.
 */
public class ChatModule {
    Context context;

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
                    chatMsg.localMsgType = 13;
                else
                    chatMsg.localMsgType = 11;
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
            chatMsg.msgStats = 1;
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
                            chatMsg.localMsgType = 0;
                        } else {
                            chatMsg.localMsgType = 1;
                            chatMsg.localReadState = 1;
                        }
                    } else {
                        chatMsg.localMsgType = 0;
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
                                        chatMsg.localMsgType = 12;
                                }
                            } else {
                                chatMsg.localMsgType = 9;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Messages from others are stored as type 1 with localReadState 1.
                        chatMsg.localMsgType = 1;
                        chatMsg.localReadState = 1;
                    }
                }
            } else {
                // A recall or delete that arrives while the user is kicked off keeps the default
                // type instead of 11 or 13.
                if (result == null || result.equals("false")) {
                    if ("D".equals(sessionMsg.msgFlag))
                        chatMsg.localMsgType = 13;
                    else
                        chatMsg.localMsgType = 11;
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
        int retCode = -9999;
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
                    msg.localMsgType = 11;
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
                retCode = -9999;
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
}
