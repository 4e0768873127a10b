/*
 * Describes one chat message as public fields: server identity and index, sender and receiver,
 * content and its parsed forms, local send and read state, and report bookkeeping. Integer
 * constants give the values used for msgStats, localMsgType and localReadState. CheckIsFromPC
 * reads a flag from data2, and getContentFromContentObjecList builds a one-line summary from
 * parsed content parts.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EContentType;
import KK.EMessageSessionType;
import KK.EMessageType;
import KK.EState;

import android.content.Context;

import com.jrmf360.rplib.R;

import java.util.List;

/**
 * 会话消息对象
 */
public class ChatSessionMessage {
    /*msgStats的值*/
    public static final int MSG_STATS_NOT_SEND = 0;//消息未发送
    public static final int MSG_STATS_SEND_SUCCESS = 1;//消息发送成功
    public static final int MSG_STATS_SEND_FAILED = 2;//消息发送失败
    public static final int MSG_STATS_RECEIVED = 3; //消息已接收
    public static final int MST_STATS_READED = 4; //消息已阅读

    /* localMsgType 的值 消息类型*/
    public static final int LOCAL_MSG_TYPE_SEND = 0;//发送消息
    public static final int LOCAL_MSG_TYPE_RECEIVE = 1;//接收消息
    /**
     * The local type codes are not contiguous: 2 to 8 are not defined here, so code that switches
     * on localMsgType cannot assume a dense range.
     */
    public static final int LOCAL_MSG_TYPE_SPECIAL = 9;//特殊消息
    /**
     * 资源错误消息
     */
    public static final int LOCAL_MSG_TYPE_RES_ERROR = 10;
    public static final int LOCAL_MSG_TYPE_RECALL = 11;//消息被撤回
    /**
     * 接收到的指令
     */
    public static final int LOCAL_MSG_TYPE_COMMAND = 12;
    /**
     * 消息已被该会话的管理员删除
     */
    public static final int LOCAL_MSG_TYPE_DELETE_BY_ADMIN = 13;
    /* 本地消息状态,*/
    public static final int LOCAL_READ_STATE_READED = 0;//消息已读
    public static final int LOCAL_READ_STATE_UNREAD = 1;//消息未读

    /**本地消息ID*/
    public int localMsgID = 0;
    /**本地会话ID*/
    public String localSessionId;
    public int serverSessionId;
    /**消息ID*/
    public int msgID;
    /**消息所在索引位置*/
    public float msgIndex;
    /**消息类型*/
    public EMessageType messageType;
    /**发送者ID*/
    public int senderId;
    /**发送者部门ID*/
    public int senderDepartment;
    /**接收者ID*/
    public int receiverId;
    /**发送者名称*/
    public String senderName;
    /**会话类型*/
    public EMessageSessionType messageSessionType;
    /**消息发送时间*/
    public long sendTime;
    /**消息内容类型*/
    public EContentType contentType;
    /**消息内容*/
    public String content;
    /**
     * 消息标记
     */
    public String msgFlag;

    /**@人员样式*/
    public int Coloration;
    /**@人员指示器*/
    public EState atState;
    /**@人员列表*/
    public int[] atMemberIDList;
    /**
     * 消息解析错误标记
     */
    public static final String PARSE_ERROR_STR = "_k_k_error_";

    /**
     * 本地消息类型,0 _SEND 1 _RECEIVE
     * */
    public int localMsgType = 0;

    /**
     * The default of 0 equals LOCAL_READ_STATE_READED, so a new message counts as read until it is
     * set to LOCAL_READ_STATE_UNREAD.
     */
    public int localReadState = 0;
    /**
     * Takes the MSG_STATS_* and MST_STATS_READED values; the default of 0 is MSG_STATS_NOT_SEND.
     */
    public int msgStats = 0;

    public String data1 = "0";

    /**第3个字符为'1'表示来自PC端*/
    public String data2 = "";
    public String data3 = "";
    public int data4 = 0;
    public int data5 = 0;

    /**
     * Both holders are untyped, so readers must cast them back to whatever type was stored.
     */
    public Object contentObj = null;
    public Object contentObjList = null;
    public String notifyStringForIOS = "";
    /**
     * 消息是否是从搜索页面加载过来的
     */
    public boolean fromSearch = false;

    /**
     * Starts at NO_REPORT; the counts and version below hold this message's report totals.
     */
    public REPORT_STATE reportState = REPORT_STATE.NO_REPORT;

    public int report_count = 0; // 当前消息报备数
    public int readed_report_count = 0; // 当前消息已读报备数

    public String report_version = "0"; // 当前消息报备版本号

    public enum REPORT_STATE {
        NO_REPORT, //不需要报备
        SENDING,  //待报备
        SENDED, //已报备
        EXPIRED //失效
    }

    /**
     * True only when data2 has at least three characters and the third is '1'. For example, "001"
     * gives true, while "01", "000" or null give false.
     */
    public boolean CheckIsFromPC() {
        return this.data2 != null && this.data2.length() >= 3 && this.data2.charAt(2) == '1';
    }

    /**
     *上一条消息时间,用于UI生成时间标签
     */
    public long previousMsgTime = 0;

    /**消息编号 针对多条消息的情况*/
    public int multiMessageIndex = 0;

    /* * 由收到的消息列表中，获得摘要消息 * */
    public static String getContentFromContentObjecList(Context context, List<MessageResPTMsg> tmpList) {
        // Appends text parts (type 0 or 2) as they are and adds the localized picture hint for
        // each type-1 part; other types add nothing. For the parts "hi", a picture and "!", the
        // result is "hi" + hint + "!". Any exception, such as one from a null list, yields an
        // empty string rather than partial text.
        String resultContent = "";
        try {
            for (MessageResPTMsg msg : tmpList) {
                if (msg.type == 0 || msg.type == 2) {
                    resultContent += msg.content;
                } else if (msg.type == 1) {
                    //如果是图片则显示[图片]
                    resultContent += context.getString(R.string.m02_last_msg_hint_pic);
                }
            }
        } catch (Exception e) {
            resultContent = "";
        }

        return resultContent;
    }
}
