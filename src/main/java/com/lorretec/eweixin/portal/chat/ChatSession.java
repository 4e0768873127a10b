/*
 * Holds the client-side state of one chat session as public fields: server and local IDs, type and
 * peer, read indexes, notification switches, draft, pinning time and a summary of the last
 * message. The only logic is getReport_flag, which lets the second character of userConfig
 * override the stored report_flag.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EMessageSessionType;
import KK.EState;

/**
 * 会话定义
 * @see ChatSessionSearchVO 消息搜索结果中会话对象定义
 */
public class ChatSession {

    /**
     * Status codes for lastMsgStats; values 0 to 3 carry the same meanings as the msgStats codes
     * in ChatSessionMessage.
     */
    public static final int MSG_STATS_NOT_SEND = 0;//消息未发送
    public static final int MSG_STATS_SEND_SUCCESS = 1;//消息发送成功
    public static final int MSG_STATS_SEND_FAILED = 2;//消息发送失败
    public static final int MSG_STATS_REVEIVE_SUCCESS = 3; //消息已接收

    /**本地SessionID*/
    public String localSessionId  = "";

    /**服务器SessionID*/
    public int serverSessionId;

    /**
     * 会话类型
     */
    public EMessageSessionType sessionType  = EMessageSessionType.P2P;

    /**
     * 会话对象ID
     */
    public int typeId;

    public String typeName;

    /**最大消息Idx*/
    public int maxMessageIndex;
    /**用户读取消息Idx*/
    public int userReadIndex;

    /**
     * userConfig 用于描述当前会话的用户配置
     * 第二个字符为'1'表示需要报备
     */
    public String userConfig = "";

    public int needShow = 0;

    public String draft = "";
    public boolean pcMsgNotifyOff; // PC端消息通知关闭
    public boolean mobileMsgNotifyOff; // 移动端消息通知关闭

    /**会话创建人*/
    public int createrId;
    /**会话创建人名字*/
    public String createrName = "";

    /**最后一条消息时间*/
    public long lastActiveTime;
    public EState notificationFlag = EState.Valid;

    /**
     * 会话置顶时间
     * */
    public long setSessionTopTime;

    /**最后一条消息状态*/
    public int lastMsgStats;
    public int lastMsgSenderId;
    public String lastMsgSenderName="";
    public String lastMsgContent;

    public enum E_REPORT_FLAG {
        NO_NEED_REPORT,
        NEED_REPORT
    }

    private E_REPORT_FLAG report_flag = E_REPORT_FLAG.NO_NEED_REPORT;

    /**
     * Derives the flag from userConfig when it has at least two characters. For example, "01"
     * gives NEED_REPORT and "00" or "0x" gives NO_NEED_REPORT. Only when userConfig is null or
     * shorter than two characters is the value stored through setReport_flag returned, so setting
     * the flag has no visible effect while userConfig is long enough.
     */
    public E_REPORT_FLAG getReport_flag() {
        if(userConfig!=null&&userConfig.length()>1){
            if (userConfig.charAt(1) == '1') {
                //需要报备
                return E_REPORT_FLAG.NEED_REPORT;
            } else {
                //无需报备
                return E_REPORT_FLAG.NO_NEED_REPORT;
            }
        }
        return report_flag;
    }

    /**
     * Package-private, so only classes in this package can set the fallback flag.
     */
    void setReport_flag(E_REPORT_FLAG report_flag) {
        this.report_flag = report_flag;
    }

    /**
     * 记录与我相关的@消息是否存在
     */
    public int atState = 0;
    /**
     * 记录会话中引用我的消息Id
     */
    public int atMsgId = -100;
    /**
     * 记录会话中引用我的消息index
     */
    public int atMsgIndex = -100;
}
