package com.lorretec.eweixin.portal.chat;

import KK.EContentType;
import KK.EGroupMemberType;
import KK.EMessageSessionType;
import KK.EMsgState;
import KK.EState;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.util.ReplyJsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库存取聊天信息
 */
public class ChatDAO
{
    public static final String TAG = "ChatDAO";
    /**
     * 此表用于保存消息中的附件信息，图片、文件、应用消息等，每个message对象与此表为一对多，一个message可以有多条附件记录
     */
    public static final String TBNAME_MESSAGE_RES = "msg_res_";

    /**
     * 此表用于保存消息阅读回执数据
     */
    public static final String TBNAME_MESSAGE_REPORT = "msg_report_";

    public static final String TBNAME_SESSION_VERSION = "chat_session_last_time";
    public static final String TBNAME_PUBLICSRV_SESSION_VERSION = "publicsrv_chat_session_last_time";

    public static final String TBNAME_CHAT_SESSION = "chat_session";
    public static final String TBNAME_CHAT_SESSION_ADDTIONAL = "chat_session_extensional_property";
    public static final String TBNAME_CHAT_SESSION_MESSAGE = "chat_msg_";
    public static final String TABLE_BROADCAST_STATE = "broadcast_state";
    public static final String TABLE_BROADCAST_VERSION = "broadcast_version";
    public static final String TABLE_BROADCAST_RECEIVER = "broadcast_receiver";
    public static final String TABLE_BROADCAST_RECEIVER_STATE = "broadcast_receiver_state";
    public static final String TABLE_BROADCAST_REPORT = "broadcast_report";
    public static final String TABLE_SEARCH_HISTORY = "search_history";

    public static final Object lock = new Object();

    /*
    用户的最后一次会话更新时间
     */

    public static long getUserPublicSrvSessionInfoVersion()
    {
        long ver = 0L;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_PUBLICSRV_SESSION_VERSION, null, null, null, null, null, null);
        if (cursor.moveToNext()) {
            ver = cursor.getLong(0);
        }
        cursor.close();
        return ver;
    }

    public static void updateUserPublicSrvSessionInfoVersion(long version)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_time", version);
        db.update(TBNAME_PUBLICSRV_SESSION_VERSION, cv, null, null);
    }

    public static int getAllSessionCount()
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        int count;
        String sql = "select count(*) from " + TBNAME_CHAT_SESSION + " where need_show=0 and session_type!=7";

        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToNext();
        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /*
    用户的最后一次会话更新时间
     */

    public static long getUserSessionInfoVersion()
    {
        long sessionVersion = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_SESSION_VERSION, null, null, null, null, null, null);
        if (cursor.moveToNext()) {
            sessionVersion = cursor.getLong(0);
        }
        cursor.close();
        return sessionVersion;
    }

    public static void updateUserSessionInfoVersion(long version)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_time", version);
        db.update(TBNAME_SESSION_VERSION, cv, null, null);
    }

    public static ArrayList<ChatSession> getChatSessions(int offset, int count)
    {
        ArrayList<ChatSession> list = new ArrayList<ChatSession>();
        ArrayList<ChatSession> listSetTop = new ArrayList<ChatSession>();
        ArrayList<ChatSession> listAll = new ArrayList<ChatSession>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME_CHAT_SESSION + " where need_show=?" +
                " and session_type!=7" +
                " order by set_session_top_time desc,last_active_time desc limit ? offset ?";
        Cursor cursor = db.rawQuery(sql, new String[]{
                "0", "" + count, "" + offset
        });
        while (cursor.moveToNext())
        {
            ChatSession chatSession = buildSessionVO(cursor);
            if (chatSession.sessionType == EMessageSessionType.FeaturePlugin && !EmailModule.getInstance().isEmailEnableByAdmin()) {
                continue;
            }
            if (chatSession.typeId == UserManager.getInstance().getCurrUserID() &&
                    !UserSettingModule.getInstance().openMyPCSession()) {
                continue;
            }

            if (chatSession.setSessionTopTime != 0) {
                listSetTop.add(chatSession);
            } else {
                list.add(chatSession);
            }
        }
        listAll.addAll(listSetTop);
        listAll.addAll(list);
        cursor.close();
        return listAll;
    }

    public static ArrayList<ChatSession> getChatSession4search(int count)
    {
        ArrayList<ChatSession> list = new ArrayList<ChatSession>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        // search needs P2P/Discuss/Group/Broadcast
        String searchSessionTypes = "("
                + EMessageSessionType.P2P.ordinal() + ","
                + EMessageSessionType.Discuss.ordinal() + ","
                + EMessageSessionType.Group.ordinal() + ","
                + EMessageSessionType.Broadcast.ordinal()
                + ")";
        String sql = "select * from " + TBNAME_CHAT_SESSION + " where need_show=?" +
                " and session_type in " + searchSessionTypes +
                " order by last_active_time desc limit " + count;

        Cursor cursor = db.rawQuery(sql, new String[]{ "0" });
        while (cursor.moveToNext()) {
            ChatSession chatSession = buildSessionVO(cursor);
            list.add(chatSession);
        }
        cursor.close();
        return list;
    }

    public static ArrayList<ChatSession> getChatSessions()
    {
        ArrayList<ChatSession> list = new ArrayList<ChatSession>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME_CHAT_SESSION + " where need_show=?" +
                " and session_type!=7" +
                " order by set_session_top_time desc,last_active_time desc";
        Cursor cursor = db.rawQuery(sql, new String[]{
                "0"
        });
        while (cursor.moveToNext())
        {
            ChatSession chatSession = buildSessionVO(cursor);
            list.add(chatSession);
        }
        cursor.close();
        return list;
    }

    private static ChatSession buildSessionVO(Cursor cursor)
    {
        ChatSession chatSession = new ChatSession();
        chatSession.localSessionId = cursor.getString(0);
        chatSession.serverSessionId = cursor.getInt(1);
        chatSession.sessionType = EMessageSessionType.values()[cursor.getInt(2)];
        chatSession.typeId = cursor.getInt(3);
        chatSession.maxMessageIndex = cursor.getInt(4);
        chatSession.userReadIndex = cursor.getInt(5);
        chatSession.setSessionTopTime = cursor.getLong(6);
        chatSession.lastActiveTime = cursor.getLong(7);

        int contentColumn = cursor.getColumnIndex("last_msg_content");
        chatSession.lastMsgContent = cursor.getString(contentColumn);

        chatSession.lastMsgSenderId = cursor.getInt(9);
        chatSession.lastMsgSenderName = cursor.getString(10);
        chatSession.lastMsgStats = cursor.getInt(11);
        chatSession.userConfig = cursor.getString(12);
        chatSession.draft = cursor.getString(13);
        chatSession.needShow = cursor.getInt(14);
        chatSession.notificationFlag = EState.values()[cursor.getInt(15)];
        chatSession.createrName = cursor.getString(16);
        chatSession.typeName = cursor.getString(17);
        chatSession.pcMsgNotifyOff = cursor.getInt(18) == 1;
        chatSession.mobileMsgNotifyOff = cursor.getInt(19) == 1;

        chatSession.atState = cursor.getInt(20);
        chatSession.atMsgId = cursor.getInt(21);
        chatSession.atMsgIndex = cursor.getInt(22);

        // 读取数据库中保存的汇报标记位
        chatSession.setReport_flag(ChatSession.E_REPORT_FLAG.values()[cursor.getInt(23)]);
        return chatSession;
    }

    public static ContentValues getSessionCV(ChatSession session)
    {
        ContentValues cv = new ContentValues();
        cv.put("local_session_id", session.localSessionId);
        cv.put("server_session_id", session.serverSessionId);
        cv.put("session_type", session.sessionType.ordinal());
        cv.put("type_id", session.typeId);
        cv.put("max_msg_index", session.maxMessageIndex);
        cv.put("user_read_index", session.userReadIndex);
        cv.put("set_session_top_time", session.setSessionTopTime);
        cv.put("last_active_time", session.lastActiveTime);
        cv.put("last_msg_content", session.lastMsgContent);
        cv.put("last_sender_id", session.lastMsgSenderId);
        cv.put("last_sender_name", session.lastMsgSenderName);
        cv.put("last_msg_stats", session.lastMsgStats);
        cv.put("user_config", session.userConfig);
        cv.put("draft", session.draft);
        cv.put("need_show", session.needShow);
        cv.put("notification_flag", session.notificationFlag.ordinal());
        cv.put("creater_name", session.createrName);

        cv.put("type_name", session.typeName);

        cv.put("p_msg_notify_off", session.pcMsgNotifyOff ? 1 : 0);
        cv.put("m_msg_notify_off", session.mobileMsgNotifyOff ? 1 : 0);

        cv.put("at_state", session.atState);
        cv.put("at_msg_id", session.atMsgId);
        cv.put("at_msg_index", session.atMsgIndex);

        cv.put("report_flag", session.getReport_flag().ordinal());
        return cv;
    }

    public static boolean isChatSessionTop(String localSessionId)
    {
        ChatSession chatSession = getChatSession(localSessionId);
        if (chatSession != null && chatSession.setSessionTopTime != 0)//如果有值，那么这个会话是置顶了
        {
            return true;
        }
        return false;
    }

    /**
     * 判断聊天会话是否存在
     *
     * @param localSessionId
     * @return
     */
    public static boolean isChatSessionExist(String localSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION, null,
                "local_session_id=?",
                new String[]{
                        localSessionId
                }, null, null, null);
        boolean exist = cursor.moveToNext();
        cursor.close();
        return exist;
    }

    /**
     * 判断聊天会话是否存在
     *
     * @param serverSessionId
     * @return
     */
    public static boolean isChatSessionExistByServerSessionID(int serverSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION, null,
                "server_session_id=?",
                new String[]{
                        serverSessionId + ""
                }, null, null, null);
        boolean exist = cursor.moveToNext();
        cursor.close();
        return exist;
    }

    /**
     * 新增聊天会话
     */
    public static void addChatSession(ChatSession session)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getSessionCV(session);
        db.insert(TBNAME_CHAT_SESSION, null, cv);
    }

    /**
     * 修改聊天会话
     */
    public static void updateChatSession(ChatSession session)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getSessionCV(session);
        cv.remove("local_session_id");
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ session.localSessionId });
    }

    public static void updateChatSessionMobileMsgNotifyOff(String localSessionId, boolean isOff)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("m_msg_notify_off", isOff ? 1 : 0);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateChatSessionLastMsgState(String localSessionId, int msgState)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_msg_stats", msgState);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateChatSessionAtInfo(String localSessionId, int atState, int atMsgId, int atMsgIndex)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("at_state", atState);
        cv.put("at_msg_id", atMsgId);
        cv.put("at_msg_index", atMsgIndex);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateChatSessionLastMsgContent(String localSessionId, String lastContent)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_msg_content", lastContent);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateChatSessionLastMsgSendTime(String localSessionId, long sendTime)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_active_time", sendTime);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateChatSessionMaxIndex(String localSessionId, int maxMsgIndex)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("max_msg_index", maxMsgIndex);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateChatSessionUserReadIndex(String localSessionId, int userReadIndex)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("user_read_index", userReadIndex);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateChatSessionTypeName(String localSessionId, String typeName)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("type_name", typeName);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static ChatSession getChatSession(String localSessionId)
    {
        ChatSession chatSession = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION, null, "local_session_id=?",
                new String[]{ localSessionId }, null, null, null);
        if (cursor.moveToNext())
        {
            chatSession = buildSessionVO(cursor);
        }
        cursor.close();
        return chatSession;
    }

    public static ChatSession getChatSessionByGroupId(String groupid)
    {
        ChatSession chatSession = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION, null, "type_id=? and session_type=1",
                new String[]{ groupid }, null, null, null);
        if (cursor.moveToNext())
        {
            chatSession = buildSessionVO(cursor);
        }
        cursor.close();
        return chatSession;
    }

    /**
     * 根据服务器的会话ID获取聊天会话
     */
    public static ChatSession getChatSession(int serverSessionId)
    {
        ChatSession chatSession = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION, null, "server_session_id=?",
                new String[]{ serverSessionId + ""
                }, null, null, null);
        if (cursor.moveToNext())
        {
            chatSession = buildSessionVO(cursor);
        }
        cursor.close();
        return chatSession;
    }

    /**
     * 获取消息的json字符串
     * @param localSessionId
     * @param localMsgId
     * @return
     */
    public static String getChatSessionMessageJsonString(String localSessionId, int localMsgId) {
        String msgJson = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, null, "local_msg_id=?",
                new String[]{ localMsgId + "" }, null, null, null, "1");
        if (cursor.moveToNext()) {
            msgJson = cursor.getString(9);
        }
        cursor.close();
        return msgJson;
    }

    /**
     * 更新会话的最后状态
     */
    public static void updateSession(String localSessionId, String msgContent, int msgStats, long
            sendTime, int maxIndex, int readIndex, int serverSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        if (!msgContent.equals(""))
        {
            cv.put("last_msg_content", msgContent);
        }
        cv.put("last_msg_stats", msgStats);
        cv.put("last_active_time", sendTime);
        cv.put("max_msg_index", maxIndex);
        cv.put("user_read_index", readIndex);
        cv.put("server_session_id", serverSessionId);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateSession(String localSessionId, String msgContent, int msgStats, long
            sendTime)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        if (!msgContent.equals(""))
        {
            cv.put("last_msg_content", msgContent);
        }
        cv.put("last_msg_stats", msgStats);
        cv.put("last_active_time", sendTime);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateSessionSetTopTime(String localSessionId, long setTopTime)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("set_session_top_time", setTopTime);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void updateSessionNeedShow(String localSessionId, boolean showFlag)
    {
        int needShow = showFlag ? 0 : 1;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("need_show", needShow);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new
                String[]{ localSessionId });
    }

    public static void deleteSession(String localSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Delete the session
        db.delete(TBNAME_CHAT_SESSION, "local_session_id=?", new String[]{ localSessionId });
    }

    /**
     * 修改会话汇报标记位
     * @param localSessionId
     * @param report_flag
     */
    public static void updateSessionReportFlag(String localSessionId, ChatSession.E_REPORT_FLAG report_flag)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();


        String userConfig = "";
        ChatSession session = getChatSession(localSessionId);
        if (session == null) {
            userConfig = "";
        } else {
            userConfig = session.userConfig;
        }
        userConfig = StringUtil.replaceAChar(userConfig, 1, report_flag == ChatSession.E_REPORT_FLAG
                .NEED_REPORT ? '1' : '0', ' ');
        cv.put("report_flag", report_flag.ordinal());
        cv.put("user_config", userConfig);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[]{ localSessionId });
    }

    public static void addSessionAddtionalProperty(String localSessionId, String key, String value)
    {
        boolean exist = isSessionAddtionalPropertyExist(localSessionId, key);
        if (exist)
        {
            updateSessionAddtionalProperty(localSessionId, key, value);
            return;
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("local_session_id", localSessionId);
        cv.put("key", key);
        cv.put("value", value);
        db.insert(TBNAME_CHAT_SESSION_ADDTIONAL, null, cv);
    }

    public static boolean isSessionAddtionalPropertyExist(String localSessionId, String key)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_ADDTIONAL, null,
                "local_session_id=? and key=?",
                new String[]{
                        localSessionId, key
                },
                null, null, null);
        boolean exist = cursor.moveToNext();
        cursor.close();
        return exist;
    }

    public static void deleteSessionAddtionalProperty(String localSessionId, String key)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME_CHAT_SESSION_ADDTIONAL,
                "local_session_id=? and key=?",
                new String[]{
                        localSessionId,
                        key
                });
    }

    public static void updateSessionAddtionalProperty(String localSessionId, String key, String
            value)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("value", value);
        db.update(TBNAME_CHAT_SESSION_ADDTIONAL,
                cv,
                "local_session_id=? and key=?",
                new String[]{
                        localSessionId,
                        key
                });
    }

    public static String getSessionAddtionalProperty(String localSessionId, String key)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_ADDTIONAL,
                new String[]{
                        "value"
                },
                "local_session_id=? and key=?",
                new String[]{
                        localSessionId,
                        key
                },
                null,
                null,
                null);
        String value = null;
        if (cursor.moveToNext())
        {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public static ArrayList<ChatSessionMessage> buildMessageVO(Cursor cursor)
    {
        ArrayList<ChatSessionMessage> list = new ArrayList<ChatSessionMessage>();
        String msgJson = cursor.getString(9);
        EContentType contentType = EContentType.values()[cursor.getInt(8)];

        String localSessionId = cursor.getString(10);
        int localMsgId = cursor.getInt(0);
        ArrayList<MessageRes> resList = getMessageRes(localSessionId, localMsgId);

        //图文、回复消息单独处理
        if (contentType == EContentType.PicText)
        {
            picTextAction(cursor, list, msgJson, resList);
        } else if (contentType == EContentType.Reply) {
                replyTextAction(cursor, list, msgJson, resList);
        } else
        {
            ChatSessionMessage message = buildMessageVOWithoutRes(cursor);
            MessageResFile resFile;
            MessageRes res;
            switch (contentType)
            {
                case AppMsg:
                    try
                    {
                        Map<String, Object> mapBody = JSONParser.parse(msgJson);

                        MessageResApp resApp = new MessageResApp();
                        resApp.localMsgid = message.localMsgID;
                        resApp.localSessionId = message.localSessionId;
                        resApp.title = (String) mapBody.get("title");
                        resApp.summary = (String) mapBody.get("summary");
                        resApp.content = (String) mapBody.get("content");
                        resApp.appCode = (String) mapBody.get("appCode");
                        resApp.linkUrl = (String) mapBody.get("linkUrl");
                        resApp.params = (Map) mapBody.get("params");

                        message.contentObj = resApp;
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                case ChatMsgCustomEmoji:
                    try
                    {
                        Map<String, Object> mapBody = JSONParser.parse(message.content);
                        Object[] contentObjects = (Object[]) mapBody.get("content");
                        Map<String, Object> content = (Map<String, Object>) contentObjects[0];
                        String identify = (String) content.get("identify");
                        String uri = (String) content.get("uri");
                        int type = (int) content.get("type");
                        int size = (int) content.get("size");
                        int width = (int) content.get("width");
                        int height = (int) content.get("height");

                        MessageResEmoticon emoticonRes = new MessageResEmoticon();
                        emoticonRes.localSessionId = message.localSessionId;
                        emoticonRes.localMsgid = message.localMsgID;
                        emoticonRes.serverURL = uri;
                        emoticonRes.identify = identify;
                        emoticonRes.emoticonType = type;
                        emoticonRes.width = width;
                        emoticonRes.height = height;
                        emoticonRes.dataSize = size;

                        MessageRes messageRes = resList.get(0);
                        emoticonRes.localSessionId = messageRes.localSessionId;
                        emoticonRes.localMsgid = messageRes.localMsgid;
                        emoticonRes.serverURL = messageRes.serverURL;
                        emoticonRes.savePath = messageRes.savePath;
                        emoticonRes.dataSize = messageRes.dataSize;
                        emoticonRes.resId = messageRes.resId;
                        emoticonRes.resType = EContentType.ChatMsgCustomEmoji;
                        emoticonRes.resState = messageRes.resState;
                        emoticonRes.mimeType = messageRes.mimeType;
                        message.contentObj = emoticonRes;
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                case File:
                    try
                    {
                        if (resList.size() == 0)
                        {
                            Map<String, Object> mapBody = JSONParser.parse
                                    (msgJson);

                            resFile = new MessageResFile();
                            resFile.localMsgid = message.localMsgID;
                            resFile.localSessionId = message.localSessionId;
                            resFile.uri = (String) mapBody.get("uri");
                            resFile.filename = (String) mapBody.get("filename");
                            String sizeStr = (String) mapBody.get("size");

                            resFile.size = Long.parseLong(sizeStr);
                            resFile.filepath = "/sdcard/kkPlus/file/" + message.localSessionId + "/" + resFile.localMsgid + "_" + baseFileName(resFile.filename);
                            resFile.mimetype = FileUtil.getMimeTypeByFilename(resFile.filename);
                        }
                        else {
                            res = resList.get(0);
                            Map<String, Object> mapBody = JSONParser.parse(msgJson);

                            resFile = new MessageResFile();
                            resFile.localMsgid = message.localMsgID;
                            resFile.localSessionId = message.localSessionId;
                            resFile.uri = res.serverURL;
                            resFile.filename = (String) mapBody.get("filename");
                            String sizeStr = (String) mapBody.get("size");
                            resFile.size = Long.parseLong(sizeStr);
                            resFile.filepath = res.savePath;
                            resFile.mimetype = FileUtil.getMimeTypeByFilename(resFile.filename);
                            resFile.resState = res.resState;
                        }
                        message.contentObj = resFile;
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                case Sound:
                    try
                    {
                        if (resList != null && resList.size() > 0)
                        {
                            res = resList.get(0);
                            message.contentObj = res;
                        }
                        else {
                            message.contentObj = null;
                            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                        }
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                case UrlCard:
                    try
                    {
                        if (resList != null && resList.size() > 0)
                        {
                            res = resList.get(0);
                            message.contentObj = res;
                        }
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                case SrvPicText:
                    if (resList == null) {
                        message = buildMessageVOWithoutRes(cursor);
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                        list.add(message);
                        break;
                    }
                    try
                    {
                        Object[] publicSrvMsgs = (Object[]) JSONParser.parse2(msgJson);
                        if (publicSrvMsgs == null || publicSrvMsgs.length == 0) {
                            message = buildMessageVOWithoutRes(cursor);
                            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                            list.add(message);
                            break;
                        }
                        MessageResPublicSrvMsg[] publicSrvs = new MessageResPublicSrvMsg[publicSrvMsgs.length];
                        int resIndex = 0;
                        for (Object o : publicSrvMsgs) {
                            MessageResPublicSrvMsg publicRes = new MessageResPublicSrvMsg();
                            HashMap singleMap = (HashMap) o;
                            String title = (String) singleMap.get("title");
                            String picUrl = (String) singleMap.get("picurl");
                            String url = (String) singleMap.get("url");
                            String content = (String) ((singleMap.get("content") == null) ? "" : singleMap.get("content"));
                            String s = (String) ((singleMap.get("time") == null) ? "" : singleMap.get("time"));
                            res = resList.get(resIndex);

                            publicRes.localSessionId = message.localSessionId;
                            publicRes.localMsgid = message.localMsgID;
                            publicRes.title = title;
                            publicRes.picUrl = picUrl;
                            publicRes.url = url;
                            publicRes.content = content;
                            publicRes.time = s;
                            publicRes.res = res;
                            publicSrvs[resIndex] = publicRes;
                            resIndex += 1;
                        }
                        message.contentObj = publicSrvs;
                    }
                    catch (Exception e)
                    {
                        message = buildMessageVOWithoutRes(cursor);
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                        Log.error(TAG, "", e);
                    }
                    list.add(message);
                    break;
                case RedPacket:
                {
                    try
                    {
                        message.contentObj = message.content;
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                }
                case Event:
                {
                    try
                    {
                        message.contentObj = message.content;
                        if(message.content.equals("_k_k_error_")){
                            message.contentObj = null;
                            message.localMsgType=ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                        }
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                }
                case Location: {
                    try
                    {
                        message.content = message.content;
                        message.contentObj = resList.get(0);
                    } catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                        message.contentObj = null;
                        message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                    }
                    list.add(message);
                    break;
                }
                case GroupInfoShare: {
                    list.add(message);
                    break;
                }
            }
        }
        return list;
    }

    private static final String SPLIT1 = "\u0001";

    private static String baseFileName(String name)
    {
        if (name == null) {
            return null;
        }
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(sep + 1);
    }

    // 需要增加at的消息，可以使用此方法封装
    private static ChatSessionMessage replyTextAction(Cursor cursor, ArrayList<ChatSessionMessage> list, String msgJson, ArrayList<MessageRes> allResList)
    {
        ChatSessionMessage message;
        if (allResList == null) {
            message = buildMessageVOWithoutRes(cursor);
            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
            return message;
        }
        ArrayList<MessageRes> resList = new ArrayList<MessageRes>();
        for (MessageRes res : allResList) {
            String resPath = res.savePath;
            String parentPath = resPath.substring(0, resPath.lastIndexOf("/"));
            if (!res.savePath.contains("img_source")) {
                resList.add(res);
            }
        }
        if (resList == null) {
            message = buildMessageVOWithoutRes(cursor);
            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
            return message;
        }
        try
        {
            Object[] contentObjects;
            int[] idArr=null;
            message = buildMessageVOWithoutRes(cursor);

            List<MessageResPTMsg> contentObjectList;
            contentObjectList = new ArrayList<MessageResPTMsg>();
            contentObjects = ReplyJsonUtils.getReplyContentObjArray(msgJson);

            int resIndex = 0;
            int multiMessageIndex = 0;
            //当前消息的索引位置
            int lastMsgIndex = -1;
            for (Object o : contentObjects)
            {
                MessageResPTMsg tempPTMsg = new MessageResPTMsg();
                Map<String, Object> singleMsg = (Map<String, Object>) o;
                int type = (int) singleMsg.get("type");
                String text;
                Object textValue;
                textValue = singleMsg.get("text");
                if (textValue == null) {
                    textValue = "";
                } else {
                    textValue = (String) textValue;
                }
                text = (String) textValue;

                tempPTMsg.type = type;
                if (type == 1)
                {
                    // 图片
                    MessageRes res;
                    if (resList != null) {
                        try
                        {
                            res = resList.get(resIndex);
                            message.contentObj = res;
                            tempPTMsg.res = resList.get(resIndex);
                        } catch (Exception e)
                        {
                            message.contentObj = null;
                            tempPTMsg.res = null;
                        }
                    }
                    resIndex += 1;
                } else if (type == 2) {
                    String name;
                    int id;
                    name = (String) singleMsg.get("replyMemberName");
                    id = (int)( singleMsg.get("replyMemberID"));

                    message.atState = EState.Valid;

                    int length = 1;
                    if (message.atMemberIDList != null) {
                        length = length+message.atMemberIDList.length;
                    }
                    idArr = new int[length];
                    for (int i = 0; i < length -1 ; i++) {
                        idArr[i] = message.atMemberIDList[i];
                    }
                    idArr[length -1] = id;

                    message.atMemberIDList = idArr;

                    if (lastMsgIndex == -1) {
                        message.contentObj = "@"+name + SPLIT1;
                        tempPTMsg.content = "@"+name + SPLIT1;
                    } else {
                        MessageResPTMsg lastMsg = contentObjectList.get(lastMsgIndex);
                        if (lastMsg != null && lastMsg.type != 1) {
                            tempPTMsg.content = lastMsg.content+"@"+name + SPLIT1;
                            message.contentObj = tempPTMsg.content;

                            contentObjectList.remove(lastMsgIndex);
                            contentObjectList.add(tempPTMsg);
                            continue;
                        } else {
                            message.contentObj = "@"+name + SPLIT1;
                            tempPTMsg.content = "@"+name + SPLIT1;
                        }
                    }
                } else {
                    /*
                    文本替换回车换行
                     */

                    String s = text.replaceAll("\r", "\n");
                    tempPTMsg.content = s;
                    if (lastMsgIndex == -1) {
                        message.contentObj = s;
                    } else {
                        MessageResPTMsg lastMsg = contentObjectList
                                .get(lastMsgIndex);
                        if (lastMsg != null && lastMsg.type != 1) {
                            tempPTMsg.content = lastMsg.content + s;
                            message.contentObj = tempPTMsg.content;
                            contentObjectList.remove(lastMsgIndex);
                            contentObjectList.add(tempPTMsg);
                            continue;
                        } else {
                            message.contentObj = s;
                        }
                    }
                }
                contentObjectList.add(tempPTMsg);
                lastMsgIndex += 1;
                multiMessageIndex += 1;
            }

            message.contentObjList = contentObjectList;
            message.multiMessageIndex = multiMessageIndex;

        } catch (Exception e)
        {
            Log.error(TAG, "解释回复json出错了", e);
            message = buildMessageVOWithoutRes(cursor);
            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
            if (list != null) {
                list.clear();
                list.add(message);
            }
            return message;
        }

        {
            try {
                String localSessionId = cursor.getString(10);
                int serverSessionID = cursor.getInt(12);

                // 被回复的消息对象
                int replyedMsgId = (int) JSONParser.parse(msgJson).get("replyedMsgId");
                ChatSessionMessage replyedMsg = getChatsesseionMsgServerMsgID(localSessionId, replyedMsgId);
                if(replyedMsg == null){//如果在本地数据库没找到，那么从服务器找
                    boolean flag = ChatModule.getInstance().getSessionMessagesByMsgIdFromServer(localSessionId, replyedMsgId, serverSessionID, false, false);
                    if(flag){
                        replyedMsg = getChatsesseionMsgServerMsgID(localSessionId, replyedMsgId);
                    }
                }
                if (replyedMsg == null) {// not on the server either: the reply's own replyedID/replyedName stand in, so the reply keeps its content
                    Map<String, Object> replyJson = JSONParser.parse(msgJson);
                    replyedMsg = new ChatSessionMessage();
                    replyedMsg.senderId = (int) replyJson.get("replyedID");
                    replyedMsg.senderName = (String) replyJson.get("replyedName");
                }

                message.contentObj = replyedMsg;
                message.atState = EState.Deleted;
                // 设置at 人
                int[] idlist;
                if (message.atMemberIDList != null) {
                    idlist = new int[message.atMemberIDList.length+1];
                    int i=1;
                    for (int id : message.atMemberIDList) {
                        idlist[i] = id;
                        i += 1;
                    }
                } else {
                    idlist = new int[1];
                }
                idlist[0] = replyedMsg.senderId;
                message.atMemberIDList = idlist;
                list.add(message);
            } catch (Exception e) {
                Log.error(TAG, "解释回复json出错了", e);
                message = buildMessageVOWithoutRes(cursor);
                message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
                if (list != null) {
                    list.clear();
                    list.add(message);
                }
            }
        }

        return message;
    }

    private static ChatSessionMessage picTextAction(Cursor cursor, ArrayList<ChatSessionMessage> list, String msgJson, ArrayList<MessageRes> allResList)
    {
        ChatSessionMessage message;
        if (allResList == null) {
            message = buildMessageVOWithoutRes(cursor);
            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
            return message;
        }
        ArrayList<MessageRes> resList = new ArrayList<MessageRes>();
        for (MessageRes res : allResList) {
            String resPath = res.savePath;
            String parentPath = resPath.substring(0, resPath.lastIndexOf("/"));
            if (!res.savePath.contains("img_source")) {
                resList.add(res);
            }
        }
        if (resList == null) {
            message = buildMessageVOWithoutRes(cursor);
            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
            return message;
        }
        try
        {
            Map<String, Object> mapBody;
            Object[] contentObjects;
            int[] idArr=null;

            Log.debug(TAG, "picTextAction msgJson "+msgJson);
            mapBody = JSONParser.parse(msgJson);
            message = buildMessageVOWithoutRes(cursor);

            List<MessageResPTMsg> contentObjectList;
            contentObjectList = new ArrayList<MessageResPTMsg>();
            contentObjects = (Object[]) mapBody.get("content");

            int resIndex = 0;
            int multiMessageIndex = 0;
            //当前消息的索引位置
            int lastMsgIndex = -1;
            for (Object o : contentObjects)
            {
                MessageResPTMsg tempPTMsg = new MessageResPTMsg();
                Map<String, Object> singleMsg = (Map<String, Object>) o;
                int type = (int) singleMsg.get("type");
                String text;
                Object textValue;
                textValue = singleMsg.get("text");
                if (textValue == null) {
                    textValue = "";
                } else {
                    textValue = (String) textValue;
                }
                text = (String) textValue;

                tempPTMsg.type = type;
                if (type == 1)
                {
                    // 图片
                    MessageRes res;
                    if (resList != null) {
                        try
                        {
                            res = resList.get(resIndex);
                            message.contentObj = res;
                            tempPTMsg.res = resList.get(resIndex);
                        } catch (Exception e)
                        {
                            message.contentObj = null;
                            tempPTMsg.res = null;
                        }
                    }
                    resIndex += 1;
                } else if (type == 2) {
                    String name;
                    int id;
                    name = (String) singleMsg.get("replyMemberName");
                    id = (int)( singleMsg.get("replyMemberID"));

                    message.atState = EState.Valid;

                    int length = 1;
                    if (message.atMemberIDList != null) {
                        length = length+message.atMemberIDList.length;
                    }
                    idArr = new int[length];
                    for (int i = 0; i < length -1 ; i++) {
                        idArr[i] = message.atMemberIDList[i];
                    }
                    idArr[length -1] = id;

                    message.atMemberIDList = idArr;

                    if (lastMsgIndex == -1) {
                        message.contentObj = "@"+name + SPLIT1;
                        tempPTMsg.content = "@"+name + SPLIT1;
                    } else {
                        MessageResPTMsg lastMsg = contentObjectList.get(lastMsgIndex);
                        if (lastMsg != null && lastMsg.type != 1) {
                            tempPTMsg.content = lastMsg.content+"@"+name + SPLIT1;
                            message.contentObj = tempPTMsg.content;

                            contentObjectList.remove(lastMsgIndex);
                            contentObjectList.add(tempPTMsg);
                            continue;
                        } else {
                            message.contentObj = "@"+name + SPLIT1;
                            tempPTMsg.content = "@"+name + SPLIT1;
                        }
                    }
                } else {
                    /*
                    文本替换回车换行
                     */

                    String s = text.replaceAll("\r", "\n");
                    tempPTMsg.content = s;
                    if (lastMsgIndex == -1) {
                        message.contentObj = s;
                    } else {
                        MessageResPTMsg lastMsg = contentObjectList
                                .get(lastMsgIndex);
                        if (lastMsg != null && lastMsg.type != 1) {
                            tempPTMsg.content = lastMsg.content + s;
                            message.contentObj = tempPTMsg.content;
                            contentObjectList.remove(lastMsgIndex);
                            contentObjectList.add(tempPTMsg);
                            continue;
                        } else {
                            message.contentObj = s;
                        }
                    }
                }
                contentObjectList.add(tempPTMsg);
                lastMsgIndex += 1;
                multiMessageIndex += 1;
            }

            message.contentObjList = contentObjectList;
            message.multiMessageIndex = multiMessageIndex;

            if (list != null) {
                list.add(message);
            }

        } catch (Exception e)
        {
            Log.error(TAG, "解释图文json出错了", e);
            message = buildMessageVOWithoutRes(cursor);
            message.localMsgType = ChatSessionMessage.LOCAL_MSG_TYPE_RES_ERROR;
            if (list != null) {
                list.clear();
                list.add(message);
            }
        }

        return message;
    }

    /**
     * 构建消息对象，不带具体的附件
     *
     * @param cursor
     * @return
     */
    public static ChatSessionMessage buildMessageVOWithoutRes(Cursor cursor)
    {
        ChatSessionMessage message = new ChatSessionMessage();
        message.localMsgID = cursor.getInt(0);
        message.msgID = cursor.getInt(1);
        message.msgIndex = cursor.getFloat(2);
        message.senderId = cursor.getInt(3);
        message.senderName = cursor.getString(4);
        message.receiverId = cursor.getInt(5);
        message.sendTime = cursor.getLong(6);
        message.localMsgType = cursor.getInt(7);
        message.contentType = EContentType.values()[cursor.getInt(8)];
        message.content = cursor.getString(9);
        message.localSessionId = cursor.getString(10);
        message.messageSessionType = EMessageSessionType.values()[cursor.getInt(11)];
        message.serverSessionId = cursor.getInt(12);
        message.localReadState = cursor.getInt(13);
        message.msgStats = cursor.getInt(14);
        message.data1 = cursor.getString(15);

        // 未读回执
        message.reportState = ChatSessionMessage.REPORT_STATE.values()[cursor.getInt(16)];
        message.report_version = cursor.getString(17);
        message.report_count = cursor.getInt(18);

        message.data2 = cursor.getString(19);
        message.data3 = cursor.getString(20);
        message.data4 = cursor.getInt(21);
        message.data5 = cursor.getInt(22);

        try {
            message.senderDepartment = Integer.parseInt(message.data1);
        } catch (Exception ignored) {
        }
        message.readed_report_count = (message.report_count - message.data4);
        return message;
    }

    /**
     * 获取ChatSessionMessage对应存储的CV
     *
     * @param msg
     * @return
     */
    public static ContentValues getMessageCV(ChatSessionMessage msg)
    {
        ContentValues cv = new ContentValues();
        cv.put("msg_id", msg.msgID);
        cv.put("msg_index", msg.msgIndex);
        cv.put("sender_id", msg.senderId);
        cv.put("sender_name", msg.senderName);
        cv.put("reveiver_id", msg.receiverId);
        cv.put("send_time", msg.sendTime);
        cv.put("message_type", msg.localMsgType);
        cv.put("content_type", msg.contentType.ordinal());
        cv.put("content", msg.content);
        cv.put("local_session_id", msg.localSessionId);
        cv.put("session_type", msg.messageSessionType.ordinal());
        cv.put("server_session_id", msg.serverSessionId);
        cv.put("local_read_state", msg.localReadState);
        cv.put("msg_state", msg.msgStats);
        cv.put("data1", "" + msg.senderDepartment);
        cv.put("report_state", msg.reportState.ordinal());
        cv.put("report_version", msg.report_version);
        cv.put("report_count", msg.readed_report_count);
        cv.put("data2", msg.msgFlag);
        cv.put("data3", msg.data3);
        cv.put("data4", msg.data4);
        cv.put("data5",msg.data5);
        return cv;
    }

    /**
     * 新增聊天会话消息表
     *
     * @param localSessionId
     */
    public static void addChatSessionMessageTable(String localSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "create table IF NOT EXISTS " + TBNAME_CHAT_SESSION_MESSAGE + localSessionId +
                "( local_msg_id integer primary key AUTOINCREMENT not null " +
                ",msg_id integer not null," +
                "msg_index numeric(18,2) not null," +
                "sender_id integer not null," +
                "sender_name text," +
                "reveiver_id integer not null," +
                "send_time number not null ," +
                "message_type integer not null ," +
                "content_type integer not null," +
                "content text not null default '' ," +
                "local_session_id text not null," +
                "session_type integer not null," +
                "server_session_id integer not null default 0 ," +
                "local_read_state integer not null," +
                "msg_state integer not null," +
                "data1 text ," +
                "report_state integer default 0,"+//阅读状态
                "report_version text default '' ,"+//记录阅读回执版本号
                "report_count integer default 0 ,data2 text default ''," +
                "data3 text default ''," +
                "data4 integer default '0'," +
                "data5 integer default '0'" +
                " );";
        Log.error("TAG", "SQL is :" + sql);
        db.execSQL(sql);
    }

    public static void dropChatSessionMessageTable(String localSessionId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = " DROP TABLE IF EXISTS " +  TBNAME_CHAT_SESSION_MESSAGE + localSessionId;

        db.execSQL(sql);
    }

    /**
     * 判断消息是否已经存在
     *
     * @param localSessionId 本地会话Id
     * @param localMsgId 本地消息Id
     * @return true表示消息已经存在
     */
    public static boolean isChatSessionMessageExist(String localSessionId, int localMsgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, null, "local_msg_id=?", new String[]{
                localMsgId + "" }, null, null, null);
        boolean exist = cursor.moveToNext();
        cursor.close();
        return exist;
    }

    /**
     * 新增聊天消息
     * @param msg
     * @return
     */
    public static int insertChatSessionMessage(ChatSessionMessage msg)
    {
        if (isChatSessionMessageExist(msg.localSessionId, msg.localMsgID))
        {
            return 0;
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getMessageCV(msg);
        return (int) db.insert(TBNAME_CHAT_SESSION_MESSAGE + msg.localSessionId, null, cv);
    }

    /**
     * 修改聊天消息
     *
     * @param msg
     */
    public static void updateChatSessionMessage(ChatSessionMessage msg)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("message_type", msg.localMsgType);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + msg.localSessionId, cv, "msg_id=?",
                new String[]{
                        msg.msgID + ""
                });
    }

    /**
     * 根据本地消息ID删除单条消息
     *
     * @param msg
     */
    public static void deleteLocalChatSessionMessage(ChatSessionMessage msg)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME_CHAT_SESSION_MESSAGE + msg.localSessionId, "local_msg_id=?",
                new String[]{
                        msg.localMsgID + ""
                }
        );
    }

    public static float getLastestMsgIndex(String localSessionId)
    {
        float msgIndex = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                new String[]{
                        "msg_index"
                }, null, null, null, null, "msg_index desc", "1");

        if (cursor.moveToNext())
        {
            msgIndex = cursor.getFloat(0);
        }
        cursor.close();
        return msgIndex;
    }

    public static float getLastestVisibleMsgIndex(String localSessionId)
    {
        float msgIndex = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                new String[]{
                        "msg_index"
                }
                , "message_type!=11 and message_type!=12", null, null, null, "msg_index desc", "1");
        if (cursor.moveToNext())
        {
            msgIndex = cursor.getFloat(0);
        }
        cursor.close();
        return msgIndex;
    }
    public static boolean getLastestVisibleMsg(String localSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null, "message_type!=11 and message_type!=12", null, null, null, "msg_index desc", "1");
        boolean hasFlag = false;
        if (cursor.moveToNext())
        {
            hasFlag = true;
        }
        cursor.close();
        return hasFlag;
    }

    public static int getLastestMsgLocalMsgId(String localSessionId)
    {
        int localMsgId = -1;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                new String[]{
                        "local_msg_id"
                }
                , null, null, null, null, "msg_index desc", "1");
        if (cursor.moveToNext())
        {
            localMsgId = cursor.getInt(0);
        }
        cursor.close();
        return localMsgId;
    }

    public static long getLastestMsgSendTime(String localSessionId)
    {
        long sendTime = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                new String[]{
                        "send_time"
                }, null, null, null, null, "msg_index desc", "1");
        if (cursor.moveToNext())
        {
            sendTime = cursor.getLong(0);
        }
        cursor.close();
        return sendTime;
    }

    /**
     * 更新消息状态
     *
     * @param localSessionId
     * @param localMsgId
     * @param msgState
     */
    public static void updateMessageState(String localSessionId, int localMsgId, int msgState)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_state", msgState);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "local_msg_id=?", new
                String[]{ localMsgId + "" });
    }

    /**
     * 通过服务器MsgId来修改消息状态
     *
     * @param localSessionId
     * @param serverMsgId
     * @param msgState
     */
    public static void updateMessageStateByServerMsgId(String localSessionId, int serverMsgId, int
            msgState)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_state", msgState);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "msg_id=?", new
                String[]{ serverMsgId + "" });
    }

    /**
     * 修改消息的内容
     *
     * @param localSessionId
     * @param localMsgId
     * @param content
     */
    public static void updateMessageContent(String localSessionId, int localMsgId, String content)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("content", content);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "local_msg_id=?", new
                String[]{ localMsgId + "" });
    }

    /**
     * 发送消息后，根据获得的服务器返回信息更新本地消息
     *
     * @param localSessionId
     * @param localMsgId
     * @param serverMsgId
     * @param msgIndex
     * @param serverSessionId
     * @param sendTime
     * @param localMsgStats
     */
    public static void updateMessageWithServerData(String localSessionId,
                                                   int localMsgId,
                                                   int serverMsgId,
                                                   float msgIndex,
                                                   int serverSessionId,
                                                   long sendTime,
                                                   int localMsgStats)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_id", serverMsgId);
        cv.put("msg_index", msgIndex);
        cv.put("server_session_id", serverSessionId);
        cv.put("send_time", sendTime);
        cv.put("msg_state", localMsgStats);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "local_msg_id=?", new
                String[]{ localMsgId + "" });
    }

    /**
     * 修改消息的服务器消息ID
     *
     * @param localSessionId
     * @param localMsgId
     * @param serverMsgId
     */
    public static void updateMessageServerMsgID(String localSessionId,
                                                int localMsgId,
                                                int serverMsgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_id", serverMsgId);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "local_msg_id=?", new
                String[]{ localMsgId + "" });
    }

    public static List<ChatSessionMessage> publicSrvGetLocalChatMsg(String localSessionId, float fromIndex,
                                                                    int count)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null,
                "msg_index<? and message_type!=12",
                new String[]{ fromIndex + "" },
                null,
                null,
                "msg_index desc", "" + count);
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();
        List<ChatSessionMessage> retList = new ArrayList<ChatSessionMessage>();
        for (int i = msgList.size() - 1; i >= 0; i--)
        {
            retList.add(msgList.get(i));
        }
        return retList;
    }

    /**
     * 根据消息索引获取会话前{count}条聊天记录，按照消息索引顺序由小到大排列(排除透传消息)
     *
     * @param localSessionId
     * @param fromIndex      ，取fromIndex之前的消息
     * @param count          数量
     * @return
     */
    public static List<ChatSessionMessage> getLocalChatMsg(String localSessionId, float fromIndex,
                                                           int count)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null,
                "msg_index<? and msg_index>? and message_type!=12",
                new String[]{ fromIndex + "", fromIndex-count + "" },
                null,
                null,
                "msg_index desc", "" + count);
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();
        List<ChatSessionMessage> retList = new ArrayList<ChatSessionMessage>();
        for (int i = msgList.size() - 1; i >= 0; i--)
        {
            retList.add(msgList.get(i));
        }
        return retList;
    }

    /**
     * 获取fromIndex与toIndex之间的会话记录，以及toIndex之前的3条记录，按照消息索引顺序由小到大排列
     *
     * @param localSessionId
     * @param fromIndex
     * @param toIndex
     * @return
     */
    public static List<ChatSessionMessage> getLocalChatMsg(String localSessionId, float fromIndex,
                                                           float toIndex)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null,
                "msg_index<?" +
                        " and message_type!=12" +
                        " and msg_index>?",
                new String[]{ fromIndex + "", toIndex + "" },
                null,
                null,
                "msg_index desc",
                null);
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();

        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();

        cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null,
                "msg_index<?" +
                        " and message_type!=12",
                new String[]{ toIndex + "" },
                null,
                null,
                "msg_index desc",
                "3");
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();

        List<ChatSessionMessage> retList = new ArrayList<ChatSessionMessage>();
        for (int i = msgList.size() - 1; i >= 0; i--)
        {
            retList.add(msgList.get(i));
        }
        return retList;
    }


    public static ArrayList<ChatSessionMessage> getChatSessionMessage(String localSessionId, int localMsgId)
    {
        ArrayList<ChatSessionMessage> msgList = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, null, "local_msg_id=?", new
                String[]{
                        localMsgId + ""
                }, null, null, null, "1");
        if (cursor.moveToNext())
        {
            msgList = buildMessageVO(cursor);
        }
        cursor.close();
        return msgList;
    }

    /**
     * 修改消息阅读状态
     */
    public static void updateMessageReportState(String localSessionId,
                                                int serverMsgID,
                                                ChatSessionMessage.REPORT_STATE report_state)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("report_state", report_state.ordinal());
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "msg_id=?", new
                String[]{ serverMsgID + "" });
    }

    /**
     * 记录消息阅读回执版本号
     */
    public static void updateMessageReportVersion(String localSessionId,
                                                  int serverMsgID,
                                                  String report_version)
    {

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();

        cv.put("report_version", report_version);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "msg_id=?", new
                String[]{ serverMsgID + "" });
    }

    /**
     * 修改消息阅读数
     */
    public static void updateMessageReportCount(String localSessionId,
                                                int serverMsgID,
                                                int report_count)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("report_count", report_count);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                cv,
                "msg_id=?",
                new String[]{
                        serverMsgID + ""
                });
    }

    /**
     * 修改消息未读数
     */
    public static void updateMessageReportUnreadCount(String localSessionId,
                                                      int serverMsgID,
                                                      int unreadCount)
    {
        ChatSessionMessage msg = getChatsesseionMsgServerMsgID(localSessionId, serverMsgID);
        if(msg != null && msg.data4 != 0 && msg.data4 < unreadCount){
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("data4", unreadCount);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                cv,
                "msg_id=?",
                new String[]{
                        serverMsgID + ""
                });
    }

    public static void updateMessageIndex(String localSessionId,
                                          int localMessageId,
                                          float index)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_index", index);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                cv,
                "local_msg_id=?",
                new String[]{
                        localMessageId + ""
                });
    }

    /**
     * 获取所有消息索引小于1的消息
     *
     * @param localSessionId
     * @return
     */
    public static List<ChatSessionMessage> getAllInitalFailedMsg(String localSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, null, "msg_index < ?", new
                String[]{ "1" }, null, null, null);
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();
        return msgList;
    }

    public static void addMessageReportTable(String localSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "create table IF NOT EXISTS " + TBNAME_MESSAGE_REPORT + localSessionId +
                "( server_msg_id integer not null ," +
                "user_id integer not null," +
                "user_name text default ''," +
                "user_name_en text default ''," +
                "user_name_tc text default ''," +
                "dept_id integer default 0 ,"+
                "mobile_report integer default 0 ," +
                "pc_report integer default 0 ," +
                "first_letter text default '' ," +
                "constraint pk_report primary key " +
                "(server_msg_id,user_id)" +
                " );";

        db.execSQL(sql);
    }

    /**
     * 插入阅读回执，已存在时只更新已读标记
     * @param localSessionId 消息所属session ID
     * @param reportInfo 阅读回执
     */
    public static void insertMessageReport(String localSessionId, MessageReportInfo reportInfo)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_MESSAGE_REPORT + localSessionId, null, "server_msg_id=? and user_id=?", new
                String[]{ reportInfo.serverMsgId + "", reportInfo.userId + "" }, null, null, null);
        boolean exist = cursor.moveToNext();
        if (exist)
        {
            //存在，则只更新已读flag
            ContentValues cv = new ContentValues();
            boolean changed = false;
            int mFlag = cursor.getInt(6);
            if (mFlag == 0 && reportInfo.mobileReport)
            {
                cv.put("mobile_report", 1);
                changed = true;
            }

            int pFlag = cursor.getInt(7);
            if (pFlag == 0 && reportInfo.pcReport)
            {
                cv.put("pc_report", 1);
                changed = true;
            }
            cursor.close();
            if (changed)
            {
                db.update(TBNAME_MESSAGE_REPORT + localSessionId, cv, "server_msg_id=? and user_id=?",
                        new String[]{
                                reportInfo.serverMsgId + "",
                                reportInfo.userId + ""
                        });
            }
        } else
        {
            //不存在，则插入
            ContentValues cv = getMessageReportCV(reportInfo);
            db.insert(TBNAME_MESSAGE_REPORT + localSessionId, null, cv);
            cursor.close();
        }
    }


    static ContentValues getMessageReportCV(MessageReportInfo reportInfo)
    {
        ContentValues cv = new ContentValues();
        cv.put("server_msg_id", reportInfo.serverMsgId);
        cv.put("user_id", reportInfo.userId);
        cv.put("user_name", reportInfo.userName);
        cv.put("user_name_en", reportInfo.userNameEN);
        cv.put("user_name_tc", reportInfo.userNameTC);
        cv.put("dept_id", reportInfo.deptId);
        cv.put("mobile_report", reportInfo.mobileReport ? 1 : 0);
        cv.put("pc_report", reportInfo.pcReport ? 1 : 0);
        String firstLetter = ChineseUtil.getAllFirstLetter(reportInfo.userName);
        cv.put("first_letter", firstLetter);
        return cv;
    }

    public static int getreadedReportCount(String localSessionId, int serverMsgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_MESSAGE_REPORT + localSessionId,
                null,
                "server_msg_id=? and (mobile_report=? or pc_report=?)",
                new String[]{
                        serverMsgId + "", "1", "1",
                },
                null,
                null,
                null);
        int count = 0;
        while (cursor.moveToNext())
        {
            count = count + 1;
        }
        cursor.close();
        return count;
    }

    /**
     * 返回消息的所有已阅读回执
     * @param localSessionId
     * @param serverMsgId
     * @return
     */
    public static List<MessageReportInfo> getAllReportedInfos(String localSessionId, int serverMsgId)
    {
        List<MessageReportInfo> list = new ArrayList<MessageReportInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_MESSAGE_REPORT + localSessionId, null, "server_msg_id=? and (mobile_report=? or " +
                "pc_report=?)", new String[]{ serverMsgId + "", "1", "1" }, null, null, "first_letter asc");
        while (cursor.moveToNext())
        {
            MessageReportInfo info = getMessageReportVO(cursor);
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * 返回该消息所有未读人员信息
     *
     * @param localSessionId
     * @param serverMsgId
     * @return
     */
    public static List<MessageReportInfo> getAllUnReportedInfos(String localSessionId, int serverMsgId)
    {
        List<MessageReportInfo> list = new ArrayList<MessageReportInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_MESSAGE_REPORT + localSessionId, null, "server_msg_id=? and mobile_report=? and" +
                " pc_report=? ", new String[]{ serverMsgId + "", "0", "0" }, null, null, "first_letter asc");
        while (cursor.moveToNext())
        {
            MessageReportInfo info = getMessageReportVO(cursor);
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * 返回消息的所有回执信息
     */
    public static List<MessageReportInfo> getReportInfos(String localSessionId, int serverMsgId)
    {
        List<MessageReportInfo> list = new ArrayList<MessageReportInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_MESSAGE_REPORT + localSessionId, null, "server_msg_id=?", new String[]{ serverMsgId + "" },
                null, null, null);
        while (cursor.moveToNext())
        {
            MessageReportInfo info = getMessageReportVO(cursor);
            list.add(info);
        }
        cursor.close();
        return list;
    }

    static MessageReportInfo getMessageReportVO(Cursor cursor)
    {
        MessageReportInfo info = new MessageReportInfo();

        info.serverMsgId = cursor.getInt(0);
        info.userId = cursor.getInt(1);
        info.userName = cursor.getString(2);
        info.userNameEN = cursor.getString(3);
        info.userNameTC = cursor.getString(4);
        info.deptId = cursor.getInt(5);
        info.mobileReport = (cursor.getInt(6) == 1) ? true : false;
        info.pcReport = (cursor.getInt(7) == 1) ? true : false;
        info.firstLetter = cursor.getString(8);
        return info;
    }

    /**
     * 新建聊天消息附件表
     *
     * @param localSessionId
     */
    public static void addMessageResTable(String localSessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql =
                "create table IF NOT EXISTS " + TBNAME_MESSAGE_RES + localSessionId +
                        "( res_id integer not null ,"
                        + "local_msg_id integer not null,"
                        + "save_path text not null,"
                        + "mime_type text,"
                        + "server_url text ,"
                        + "res_state integer not null default 0 ,"
                        + "file_size integer" +
                        " );";
        db.execSQL(sql);
    }

    /**
     * 插入消息附件信息
     *
     * @param res
     */
    public static void insertMessageRes(MessageRes res)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("res_id", res.resId);
        cv.put("local_msg_id", res.localMsgid);
        cv.put("save_path", res.savePath);
        cv.put("server_url", res.serverURL);
        cv.put("mime_type", res.mimeType);
        cv.put("res_state", res.resState.ordinal());
        cv.put("file_size", res.dataSize);
        db.insert(TBNAME_MESSAGE_RES + res.localSessionId, null, cv);
    }


    /**
     * 该文件路径存在时，获取会话附件表中的所有文件路径
     *
     * @param localSessionId
     * @param savePath
     * @return
     */
    public static List<String> queryFilePathInMessageRes(String localSessionId, String savePath)
    {
        List<String> fileNameList = new ArrayList<String>();
        boolean hasExistenceFilePath = hasExistenceFilePath(localSessionId, savePath);
        if (hasExistenceFilePath)
        {
            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
            Cursor cursor = db.query(TBNAME_MESSAGE_RES + localSessionId, null, null, null, null, null, null);
            while (cursor.moveToNext())
            {
                String filePath = cursor.getString(2);
                fileNameList.add(filePath);
            }
            cursor.close();
        }
        return fileNameList;
    }

    /**
     * 是否已经存在该文件
     *
     * @param localSessionId
     * @param savePath
     * @return
     */
    public static boolean hasExistenceFilePath(String localSessionId, String savePath)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        boolean ishasExistenceFilePath = false;
        Cursor cursor = db.query(TBNAME_MESSAGE_RES + localSessionId,
                null,
                "save_path=?",
                new String[]{
                        savePath
                },
                null,
                null,
                null);
        if (cursor.moveToNext())
        {
            ishasExistenceFilePath = true;
        }
        cursor.close();
        return ishasExistenceFilePath;
    }

    /**
     * 修改消息附件信息
     *
     * @param res
     */
    public static void updateMessageRes(MessageRes res)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("server_url", res.serverURL);
        cv.put("res_state", res.resState.ordinal());
        cv.put("file_size", res.dataSize);
        cv.put("mime_type", res.mimeType);
        if (!TextUtils.isEmpty(res.savePath)) {
            cv.put("save_path", res.savePath);
        }
        db.update(TBNAME_MESSAGE_RES + res.localSessionId, cv, "res_id=? and local_msg_id=?",
                new String[]{
                        res.resId + "", String.valueOf(res.localMsgid)
                });
    }

    /**
     * 获取某条消息的所有附件信息.
     *
     * @param localSessionId
     * @param localMsgId
     * @return
     */
    public static ArrayList<MessageRes> getMessageRes(String localSessionId, int localMsgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql =
                "select res_id,save_path,server_url,res_state,mime_type,file_size from " +
                        TBNAME_MESSAGE_RES + localSessionId +
                        " where local_msg_id=? order by res_id";
        Cursor cursor = db.rawQuery(sql, new String[]{ String.valueOf(localMsgId) });
        ArrayList<MessageRes> resList = new ArrayList<MessageRes>();
        while (cursor.moveToNext())
        {
            MessageRes res = new MessageRes();
            res.localSessionId = localSessionId;
            res.localMsgid = localMsgId;
            res.resId = cursor.getInt(0);
            res.savePath = cursor.getString(1);
            res.serverURL = cursor.getString(2);
            res.resState = ResState.values()[cursor.getInt(3)];
            res.mimeType = cursor.getString(4);
            res.dataSize = cursor.getInt(5);
            resList.add(res);
        }
        cursor.close();
        return resList;
    }

    /**
     * 获取某条消息的某个附件信息.
     *
     * @param localSessionId
     * @param localMsgId
     * @param resId
     * @return
     */
    public static MessageRes getMessageRes(String localSessionId, int localMsgId, int resId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select res_id,save_path,server_url,res_state,mime_type,file_size from " +
                TBNAME_MESSAGE_RES + localSessionId +
                " where local_msg_id=? and res_id=?";
        Cursor cursor = db.rawQuery(sql, new String[]{
                String.valueOf(localMsgId), String.valueOf(resId)
        });
        MessageRes res = null;
        if (cursor.moveToNext())
        {
            res = new MessageRes();
            res.localSessionId = localSessionId;
            res.localMsgid = localMsgId;
            res.resId = cursor.getInt(0);
            res.savePath = cursor.getString(1);
            res.serverURL = cursor.getString(2);
            res.resState = ResState.values()[cursor.getInt(3)];
            res.mimeType = cursor.getString(4);
            res.dataSize = cursor.getInt(5);
        }
        cursor.close();
        return res;
    }

    public static ChatSessionMessage getChatsesseionMsgByID(String sessionID, int messageId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + sessionID, null, "local_msg_id=?", new
                        String[]
                                {
                                        messageId + ""
                                },
                null, null, null, null);


        ChatSessionMessage chatSessionmessage = null;
        if (cursor.moveToNext())
        {

            ArrayList<ChatSessionMessage> list = buildMessageVO(cursor);
            chatSessionmessage = list.get(0);
        }
        cursor.close();

        return chatSessionmessage;
    }

    /**
     * 获取会话中所有图文消息和回复消息
     *
     * @param localSessionId
     * @return
     */
    public static List<ChatSessionMessage> getAllTextPicAndRelpyMessage(String localSessionId) {
        List<ChatSessionMessage> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null,
                "content_type=? or content_type=?",
                new String[]{
                        "4", "13"
                },
                null,
                null,
                "msg_index",
                null);
        while (cursor.moveToNext())
        {
            ChatSessionMessage chatSessionmessage = null;
            ArrayList<ChatSessionMessage> messages = buildMessageVO(cursor);
            chatSessionmessage = messages.get(0);
            list.add(chatSessionmessage);
        }
        cursor.close();
        return list;
    }

    public static ChatSessionMessage getChatsesseionMsgServerMsgID(String sessionID, int serverMsgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + sessionID,
                null,
                "msg_id=?",
                new String[]{
                        serverMsgId + ""
                },
                null,
                null,
                null,
                null);


        ChatSessionMessage chatSessionmessage = null;
        if (cursor.moveToNext())
        {

            ArrayList<ChatSessionMessage> list = buildMessageVO(cursor);
            chatSessionmessage = list.get(0);
        }
        cursor.close();
        return chatSessionmessage;
    }

    /**
     * 根据消息索引，获取消息索引后所有命令消息
     *
     * @param localSessionId
     * @param msgIndex
     * @return
     */
    public static List<ChatSessionMessage> getCommandMessagesOverCurrentIndex(String localSessionId,
                                                                              int msgIndex) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null,
                "msg_index>? and content_type=?",
                new String[]{
                        msgIndex + "", EContentType.Event.ordinal() + ""
                },
                null,
                null,
                null,
                null);
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            ArrayList<ChatSessionMessage> list = buildMessageVO(cursor);
            if (list.size() == 0) {
                continue;
            }
            ChatSessionMessage msg = buildMessageVO(cursor).get(0);
            msgList.add(msg);
        }
        cursor.close();
        return msgList;
    }

    public static void saveDraft(String sessionID, String content)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues values = new ContentValues();
        values.put("draft", content);
        values.put("last_active_time", System.currentTimeMillis() / 1000);
        db.update(TBNAME_CHAT_SESSION, values, "local_session_id=?", new String[]{ sessionID });
    }

    public static String getDraft(String sessionID)
    {
        String draftContent = null;

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION, null, "local_session_id=?",
                new String[]{ sessionID }, null, null, null);
        if (cursor.moveToNext())
        {
            draftContent = cursor.getString(cursor.getColumnIndex("draft"));
            if (draftContent.trim().equals(""))
            {
                draftContent = null;
            }
        }
        cursor.close();
        return draftContent;
    }

    public static ChatSessionMessage getNextUnreadVoiceMsg(String sessionID, int startMsgId)
    {
        ChatSessionMessage csm = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + sessionID,
                null,
                "local_read_state=? and local_msg_id>? and content_type=?",
                new String[]{ "1", startMsgId + "", EContentType.Sound.ordinal() + "" },
                null,
                null,
                null);
        if (cursor.moveToNext())
        {
            csm = buildMessageVO(cursor).get(0);
        }
        cursor.close();
        return csm;
    }

    public static void updateMsgReadStatus(String sessionID, int msgID, int status)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues values = new ContentValues();
        values.put("local_read_state", status);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + sessionID,
                values,
                "msg_id=?",
                new String[]{ String.valueOf(msgID) });
    }


    public static boolean isChatSessionMessageExistByMsgID(String localSessionId, int msgID)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null, "msg_id=?", new String[]{ msgID + "" }, null, null, null);
        boolean exist = cursor.moveToNext();
        cursor.close();
        return exist;
    }

    public static int insertChatSessionMessageFromServer(ChatSessionMessage msg)
    {
        if (isChatSessionMessageExistByMsgID(msg.localSessionId, msg.msgID)) {
            return 0;
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getMessageCV(msg);
        return (int) db.insert(TBNAME_CHAT_SESSION_MESSAGE + msg.localSessionId, null, cv);
    }

    public static ArrayList<ChatSessionMessage> getChatsesseionMSG(String sessionID, int messageId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ArrayList<ChatSessionMessage> list = new ArrayList<ChatSessionMessage>();
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + sessionID,
                null,
                "local_msg_id=? and message_type!=12",
                new String[]{
                        messageId + ""
                },
                null,
                null,
                null,
                null);
        if (cursor.moveToNext())
        {
            list = buildMessageVO(cursor);
        }
        cursor.close();
        ArrayList<ChatSessionMessage> retList = new ArrayList<ChatSessionMessage>();
        for (int i = list.size() - 1; i >= 0; i--)
        {
            retList.add(list.get(i));
        }
        return retList;
    }

    public static boolean sessionMessageIsNull(String sessionID)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String tableName = TBNAME_CHAT_SESSION_MESSAGE + sessionID;
        String sql = "select * from " + tableName;

        Cursor cursor = db.rawQuery(sql, null);
        boolean isNull = false;
        if (cursor.getCount() == 0)
        {
            isNull = true;
        }
        cursor.close();
        return isNull;
    }

    public static ArrayList<ChatSession> getRecentChatSessions(int offset, int count)
    {
        ArrayList<ChatSession> list = new ArrayList<ChatSession>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME_CHAT_SESSION + " where need_show=? " +
                " and session_type in(0,1,2)" +
                " order by set_session_top_time desc,last_active_time desc limit ? offset ?";
        Cursor cursor = db.rawQuery(sql, new String[]{
                "0", "" + count, "" + offset
        });
        while (cursor.moveToNext())
        {
            ChatSession chatSession = buildSessionVO(cursor);
            list.add(chatSession);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取fromIndex之后隐藏消息的数量
     *
     * @param localSessionId
     * @param fromIndex      ，取fromIndex之后的消息
     * @return
     */
    public static int getLocalHideCommandChatMsg(String localSessionId, float fromIndex)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null,
                "msg_index>?" +
                        " and (message_type==12" +
                        " or message_type==13)",
                new String[]{ fromIndex + "" },
                null,
                null,
                "msg_index desc",
                null);
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();
        return msgList.size();
    }

    /**
     * 插入广播消息状态
     *
     * @param msgId
     * @param msgState
     */
    public static void insertBroadcastState(int msgId,
                                            EMsgState msgState)
    {
        boolean existFlag = isBroadcastStateExist(msgId);

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues cv = new ContentValues();
        cv.put("msg_state", msgState.ordinal());

        if (!existFlag)
        {
            cv.put("msg_id", msgId);
            db.insertOrThrow(TABLE_BROADCAST_STATE, null, cv);
        } else {
            db.update(TABLE_BROADCAST_STATE, cv, "msg_id=" + msgId, null);
        }
    }

    /**
     * 查询广播消息状态
     *
     * @param msgId
     * @return
     */
    public static EMsgState getBroadcastState(int msgId)
    {
        EMsgState state = EMsgState.Sending;

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_STATE, null, "msg_id=" + msgId, null, null, null, null);

        if (cursor.moveToNext())
        {
            state = EMsgState.values()[cursor.getInt(cursor.getColumnIndex("msg_state"))];
        }
        cursor.close();
        return state;
    }

    /**
     * 查询广播消息状态是否存在
     *
     * @param msgId
     * @return
     */
    public static boolean isBroadcastStateExist(int msgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_STATE, null, "msg_id=" + msgId, null, null, null, null);
        boolean existFlag = cursor.moveToNext();
        cursor.close();
        return existFlag;
    }

    /**
     * 插入广播消息最后更新时间
     *
     * @param msgId
     * @param lasetUpdate
     */
    public static void insertBroadcastVersion(int msgId,
                                              long lasetUpdate)
    {
        boolean existFlag = isBroadcastVersionExist(msgId);

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues cv = new ContentValues();
        cv.put("last_update", lasetUpdate);

        if (!existFlag)
        {
            cv.put("msg_id", msgId);
            db.insertOrThrow(TABLE_BROADCAST_VERSION, null, cv);
        } else {
            db.update(TABLE_BROADCAST_VERSION, cv, "msg_id=" + msgId, null);
        }
    }

    /**
     * 查询广播消息最后更新时间
     *
     * @param msgId
     * @return
     */
    public static long getBroadcastLastUpdate(int msgId)
    {
        int version = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_VERSION, null, "msg_id=" + msgId, null, null, null, null);
        if (cursor.moveToNext())
        {
            version = cursor.getInt(cursor.getColumnIndex("last_update"));
        }
        cursor.close();
        return version;
    }

    /**
     * 查询广播消息最后更新时间是否存在
     *
     * @param msgId
     * @return
     */
    public static boolean isBroadcastVersionExist(int msgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_VERSION, null, "msg_id=" + msgId, null, null, null, null);
        boolean existFlag = cursor.moveToNext();
        cursor.close();
        return existFlag;
    }

    /**
     * 插入广播阅读情况
     *
     * @param info
     */
    public static void insertBroadcastReportInfo(BroadcastReportInfo info)
    {
        synchronized (lock)
        {
            boolean existFlag = isBroadcastReportInfoExist(info.msgId, info.userId);

            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

            ContentValues cv = new ContentValues();
            cv.put("user_name", info.userName);
            cv.put("dept_id", info.deptId);
            cv.put("mobile_report", info.mobileReport);
            cv.put("pc_report", info.pcReport);
            String firstLetter = ChineseUtil.getAllFirstLetter(info.userName);
            cv.put("short_spell", firstLetter);

            if (!existFlag)
            {
                cv.put("msg_id", info.msgId);
                cv.put("user_id", info.userId);
                db.insertOrThrow(TABLE_BROADCAST_REPORT, null, cv);
            } else {
                db.update(TABLE_BROADCAST_REPORT, cv, "msg_id=" + info.msgId + " and user_id=" + info
                        .userId,
                        null);
            }
        }
    }

    /**
     * 查询广播阅读情况是否存在
     *
     * @param msgId
     * @param userId
     * @return
     */
    public static boolean isBroadcastReportInfoExist(int msgId, int userId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT,
                null,
                "msg_id=" + msgId + " and user_id=" + userId,
                null,
                null,
                null,
                null);
        boolean existFlag = cursor.moveToNext();
        cursor.close();
        return existFlag;
    }

    /**
     * 查询广播阅读情况
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReportInfo> getBroadcastReportInfo(int msgId)
    {
        List<BroadcastReportInfo> list = new ArrayList<BroadcastReportInfo>();

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT, null, "msg_id=" + msgId, null, null, null, "short_spell asc");
        while (cursor.moveToNext())
        {
            BroadcastReportInfo info = new BroadcastReportInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
            info.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.mobileReport = cursor.getInt(cursor.getColumnIndex("mobile_report"));
            info.pcReport = cursor.getInt(cursor.getColumnIndex("pc_report"));
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            if (info.userId != UserManager.getInstance().getCurrUserID()) {
                list.add(info);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 查询广播未阅读情况
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReportInfo> getBroadcastUnreadReportInfo(int msgId)
    {
        List<BroadcastReportInfo> list = new ArrayList<BroadcastReportInfo>();

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT,
                null,
                "msg_id=" + msgId + " and mobile_report=0 and pc_report=0",
                null,
                null,
                null,
                "short_spell asc");
        while (cursor.moveToNext())
        {
            BroadcastReportInfo info = new BroadcastReportInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
            info.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.mobileReport = cursor.getInt(cursor.getColumnIndex("mobile_report"));
            info.pcReport = cursor.getInt(cursor.getColumnIndex("pc_report"));
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            if (info.userId != UserManager.getInstance().getCurrUserID()) {
                list.add(info);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 查询广播已阅读情况
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReportInfo> getBroadcastReadReportInfo(int msgId)
    {
        List<BroadcastReportInfo> list = new ArrayList<BroadcastReportInfo>();

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT,
                null,
                "msg_id=" + msgId + " and (mobile_report=1 or pc_report=1)",
                null,
                null,
                null,
                "short_spell asc");
        while (cursor.moveToNext())
        {
            BroadcastReportInfo info = new BroadcastReportInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
            info.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.mobileReport = cursor.getInt(cursor.getColumnIndex("mobile_report"));
            info.pcReport = cursor.getInt(cursor.getColumnIndex("pc_report"));
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            if (info.userId != UserManager.getInstance().getCurrUserID()) {
                list.add(info);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 插入广播receiver
     *
     * @param info
     */
    public static void insertBroadcastReceiverInfo(BroadcastReceiverInfo info)
    {

        boolean existFlag = isBroadcastReceiverExist(info.msgId, info.receiverId);

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues cv = new ContentValues();
        cv.put("receiver_name", info.receiverName);
        cv.put("dept_id", info.deptId);
        cv.put("receiver_type", info.receiverType.ordinal());
        String firstLetter = ChineseUtil.getAllFirstLetter(info.receiverName);
        cv.put("short_spell", firstLetter);

        if (!existFlag)
        {
            cv.put("msg_id", info.msgId);
            cv.put("receiver_id", info.receiverId);
            db.insertOrThrow(TABLE_BROADCAST_RECEIVER, null, cv);
        } else {
            db.update(TABLE_BROADCAST_RECEIVER,
                    cv,
                    "msg_id=" + info.msgId + " and receiver_id=" + info.receiverId,
                    null);
        }
    }

    /**
     * 查询广播receiver是否存在
     *
     * @param msgId
     * @param receiverId
     * @return
     */
    public static boolean isBroadcastReceiverExist(int msgId, int receiverId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_RECEIVER, null,
                "msg_id=" + msgId + " and receiver_id=" + receiverId, null, null, null, null);
        boolean existFlag = cursor.moveToNext();
        cursor.close();
        return existFlag;
    }

    /**
     * 查询广播receiver
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReceiverInfo> getBroadcastReceiverInfo(int msgId)
    {
        List<BroadcastReceiverInfo> list = new ArrayList<BroadcastReceiverInfo>();

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_RECEIVER, null, "msg_id=" + msgId, null, null, null, "short_spell asc");
        while (cursor.moveToNext())
        {
            BroadcastReceiverInfo info = new BroadcastReceiverInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.receiverId = cursor.getInt(cursor.getColumnIndex("receiver_id"));
            info.receiverName = cursor.getString(cursor.getColumnIndex("receiver_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.receiverType = EGroupMemberType.values()[cursor.getInt(cursor.getColumnIndex("receiver_type"))];
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * 插入广播和接收者的receiver记录
     *
     * @param msgId
     */
    public static void insertBroadcastReceiverState(int msgId)
    {
        boolean isExit = isBroadcastReceiverStateExist(msgId);
        if (!isExit)
        {
            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
            ContentValues cv = new ContentValues();
            cv.put("msg_id", msgId);
            db.insert(TABLE_BROADCAST_RECEIVER_STATE, null, cv);
        }
    }

    /**
     * 查询广播和接收者的receiver记录是否存在
     *
     * @param msgId
     * @return
     */
    public static boolean isBroadcastReceiverStateExist(int msgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_RECEIVER_STATE, null, "msg_id=" + msgId, null, null, null,
                null);
        boolean existFlag = cursor.moveToNext();
        cursor.close();
        return existFlag;
    }
    public static MessageRes getMessageResByLocalMsgID(String localSessionId, int localMsgId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select res_id,save_path,server_url,res_state,mime_type,file_size from " +
                TBNAME_MESSAGE_RES + localSessionId +
                " where local_msg_id=?";
        Cursor cursor = db.rawQuery(sql, new String[]{
                String.valueOf(localMsgId)
        });
        MessageRes res = null;
        if (cursor.moveToNext())
        {
            res = new MessageRes();
            res.localSessionId = localSessionId;
            res.localMsgid = localMsgId;
            res.resId = cursor.getInt(0);
            res.savePath = cursor.getString(1);
            res.serverURL = cursor.getString(2);
            res.resState = ResState.values()[cursor.getInt(3)];
            res.mimeType = cursor.getString(4);
            res.dataSize = cursor.getInt(5);
        }
        cursor.close();
        return res;
    }

    /**
     * 保存聊天检索记录
     *
     * @param searchInfo
     */
    public static void insertChatSearchLog(ChatSearchInfo searchInfo)
    {

        boolean isExit = isChatSearchLogExist(searchInfo.sessionId, searchInfo.searchKey);

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues cv = new ContentValues();

        if (!isExit)
        {
            cv.containsKey("search_id");
            cv.put("session_id", searchInfo.sessionId);
            cv.put("search_key", searchInfo.searchKey);
            cv.put("search_time", searchInfo.searchTime);
            db.insert(TABLE_SEARCH_HISTORY, null, cv);
        } else {
            cv.put("search_time", searchInfo.searchTime);
            db.update(TABLE_SEARCH_HISTORY, cv, "session_id=" + searchInfo.sessionId + " and search_key=?",
                    new String[]{ searchInfo.searchKey });
        }
    }

    /**
     * 聊天检索记录是否存在
     *
     * @param sessionId
     * @param searchKey
     * @return
     */
    public static boolean isChatSearchLogExist(int sessionId, String searchKey)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_SEARCH_HISTORY, null,
                "session_id=" + sessionId + " and search_key=?",
                new String[]{ searchKey }, null, null, null);
        boolean existFlag = cursor.moveToNext();
        cursor.close();
        return existFlag;
    }

    /**
     * 获取聊天检索记录
     *
     * @param sessionId
     * @param count     记录条数
     * @return
     */
    public static List<ChatSearchInfo> getChatSearchLog(int sessionId, int count)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<ChatSearchInfo> list = new ArrayList<ChatSearchInfo>();
        Cursor cursor = db.query(TABLE_SEARCH_HISTORY, null,
                "session_id=" + sessionId, null,
                null, null, "search_time desc limit 0," + count);
        while (cursor.moveToNext())
        {
            ChatSearchInfo info = new ChatSearchInfo();
            info.sessionId = cursor.getInt(cursor.getColumnIndex("session_id"));
            info.searchKey = cursor.getString(cursor.getColumnIndex("search_key"));
            info.searchTime = cursor.getInt(cursor.getColumnIndex("search_time"));
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * 清除聊天检索记录
     *
     * @param sessionId
     */
    public static void clearChatSearchLog(int sessionId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TABLE_SEARCH_HISTORY, "session_id=" + sessionId, null);
    }

    /**
     * 清除聊天检索记录
     */
    public static void clearChatSearchLogAll()
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.execSQL("delete from " + TABLE_SEARCH_HISTORY);
    }

    /**
     * 根据关键字，获得搜索信息
     *
     * @param localSessionId
     * @param searchKey
     * @param count
     * @return
     */
    public static List<ChatSessionMessage> searchSessionMsg(String localSessionId,
                                                            String searchKey,
                                                            int count)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        int contentType = EContentType.PicText.ordinal();
        String sql = "select * from " + TBNAME_CHAT_SESSION_MESSAGE + localSessionId + " where content_type=" +
                contentType +
                " and (message_type=0 or message_type=1) and " +
                "content like ? order by send_time desc limit "
                + count;

        Cursor cursor = db.rawQuery(sql, new String[]{ "%\"text\"%:%\"%" + searchKey + "%\"%" });
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();
        return msgList;
    }

    /**
     * 获取指定条数的文件信息
     *
     * @param localSessionId
     * @param searchKey
     * @param count
     * @return List<KKFile>
     */
    public static List<KKFile> searchSessionFile(String localSessionId,
                                                 String searchKey,
                                                 int count)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        int contentType = EContentType.File.ordinal();
        String sql = "select * from " + TBNAME_CHAT_SESSION_MESSAGE + localSessionId + " where content_type=" +
                contentType +
                " and (message_type=0 or message_type=1) and " +
                "content like ? order by send_time desc limit " + count;
        Cursor cursor = db.rawQuery(sql, new String[]{ "%" + searchKey + "%" });
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();
        List<KKFile> klist = new ArrayList<KKFile>();
        for (int i = 0; i < msgList.size(); i++)
        {
            ChatSessionMessage msg = msgList.get(i);
            MessageResFile resFile = (MessageResFile) msg.contentObj;
            if (resFile == null) {
                continue;
            }
            KKFile kkfile = KKFile.buildKKFileWithLocalFile(resFile.filepath);
            klist.add(kkfile);
        }
        return klist;
    }

    /**
     * 根据关键字，获得搜索文件信息
     *
     * @param localSessionId
     * @param searchKey
     * @return List<KKFile>
     */
    public static List<KKFile> searchSessionFile(String localSessionId,
                                                 String searchKey)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        int contentType = EContentType.File.ordinal();
        String sql = "select * from " + TBNAME_CHAT_SESSION_MESSAGE + localSessionId + " where content_type=" +
                contentType +
                " and (message_type=0 or message_type=1) and " +
                "content like ? order by send_time desc  ";
        Cursor cursor = db.rawQuery(sql, new String[]{ "%" + searchKey + "%" });
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        while (cursor.moveToNext())
        {
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        cursor.close();
        List<KKFile> klist = new ArrayList<KKFile>();
        for (int i = 0; i < msgList.size(); i++)
        {
            ChatSessionMessage msg = msgList.get(i);
            MessageResFile resFile = (MessageResFile) msg.contentObj;
            if (resFile == null) {
                continue;
            }
            KKFile kkfile = KKFile.buildKKFileWithLocalFile(resFile.filepath);
            kkfile.path = resFile.filepath;
            kkfile.url = resFile.uri;
            kkfile.avaiable = false;
            kkfile.mineType = KKFile.getMineTypeFromName(resFile.filename);
            kkfile.createTime = System.currentTimeMillis();
            kkfile.size = resFile.size;
            kkfile.name = resFile.filename;

            ChatSession session = ChatModule.getInstance().getChatSession(resFile.localSessionId);

            if(session.sessionType == EMessageSessionType.P2P) {
                // 个人会话，kkfile.fromValue是发送者
                kkfile.formType = KKFile.FROM_TYPE.PERSON;
                kkfile.fromValue = msg.senderId;
            }else if(session.sessionType == EMessageSessionType.Group) {
                kkfile.formType = KKFile.FROM_TYPE.GROUP;
                kkfile.fromValue = session.typeId;
                kkfile.subFromValue = msg.senderId;
            }else if(session.sessionType == EMessageSessionType.Discuss) {
                kkfile.formType = KKFile.FROM_TYPE.DISCUSS;
                kkfile.fromValue = session.typeId;
                kkfile.subFromValue = msg.senderId;
            }else {
                kkfile.formType = KKFile.FROM_TYPE.UNKNOW;
            }

            klist.add(kkfile);
        }
        return klist;
    }

    /**
     * 根据关键字获得文本内容匹配的消息
     *
     * @param localSessionId
     * @param searchKey
     * @return
     */
    public static List<ChatSessionMessage> searchSessionMsg(String localSessionId,
                                                            String searchKey)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        EContentType.PicText.ordinal();
        String sql = "select * from "
                + TBNAME_CHAT_SESSION_MESSAGE
                + localSessionId
                + " where "
                + "content like ? "
                + "OR content like ? order by send_time desc ";

        Cursor cursor = db.rawQuery(sql, new String[]{
                "%\"content\":[%{\"text\"%:\"%" + searchKey + "%\"%,%\"type\":0}]%",
                "%\"content\":[%{\"type\"%:0,%\"text\":\"%" + searchKey + "%\"}]%"
        });
        List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
        android.util.Log.d("dev", "searchSessionMsg getCount " + cursor.getCount());
        while (cursor.moveToNext())
        {
            android.util.Log.d("dev", "step1");
            List<ChatSessionMessage> childList = buildMessageVO(cursor);
            if (childList != null) {
                msgList.addAll(childList);
            }
        }
        android.util.Log.d("dev", "step2");
        cursor.close();
        return msgList;
    }

    /**
     * 修复聊天消息状态，把发送中的消息状态和下载中的资源状态改为失败
     * @param localSessionId
     */
    public static void fixChatSessionMessageStatus(String localSessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor cursor = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId,
                null, "msg_state=?",
                new String[]{
                        "0"
                },
                null,null,null);
        while (cursor.moveToNext()) {
            int local_msg_id = cursor.getInt(0);

            ContentValues cv = new ContentValues();
            cv.put("msg_state", 2);
            db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, cv, "local_msg_id=?",new String[]{""+local_msg_id});
        }
        cursor.close();

        Cursor cursor2 = db.query(TBNAME_MESSAGE_RES + localSessionId, null, "res_state=?",
                new String[] {"" + ResState.DOWNLOADING.ordinal()}, null, null,null);
        while (cursor2.moveToNext()) {
            int local_msg_id = cursor2.getInt(1);
            int res_id = cursor2.getInt(0);

            ContentValues cv = new ContentValues();
            cv.put("res_state",ResState.FAILED.ordinal());
            db.update(TBNAME_MESSAGE_RES + localSessionId, cv, "local_msg_id=? and res_id=?",new String[]{""+local_msg_id,""+res_id});
            Log.info("ChatModule","fix res state localSessionId >> "+localSessionId+" localMsgId >> "+local_msg_id);
        }
        cursor2.close();
    }
}
