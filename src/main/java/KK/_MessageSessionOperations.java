package KK;

/**
 * <pre>
 * 带会话的消息操作
 * </pre>
 * 
 **/
public interface _MessageSessionOperations
{
    /**
     * 获取会话列表
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionListNew_async(AMD_MessageSession_getSessionListNew __cb, 
                                 GetSessionListRequestNew r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 获取会话列表
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionList2_async(AMD_MessageSession_getSessionList2 __cb, 
                               GetSessionListRequest r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 获取会话列表
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionList_async(AMD_MessageSession_getSessionList __cb, 
                              GetSessionListRequest r, 
                              Ice.Current __current)
        throws KKException;
    
    /**
     * 获取会话成员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionMember_async(AMD_MessageSession_getSessionMember __cb, 
                                GetSessionMemberRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 获取会话消息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionMessage_async(AMD_MessageSession_getSessionMessage __cb, 
                                 GetSessionMessageRequest r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 用户已读会话消息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void readSessionMessage_async(AMD_MessageSession_readSessionMessage __cb, 
                                  ReadSessionMessageRequest r, 
                                  Ice.Current __current)
        throws KKException;
    
    /**
     * 设置会话配置
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void setSessionConfig_async(AMD_MessageSession_setSessionConfig __cb, 
                                SetSessionConfigRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 获取会话信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionInfo_async(AMD_MessageSession_getSessionInfo __cb, 
                              GetSessionInfoRequest r, 
                              Ice.Current __current)
        throws KKException;
    
    /**
     * 获取会话信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionInfo6_async(AMD_MessageSession_getSessionInfo6 __cb, 
                               GetSessionInfoRequest6 r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 取消消息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void cancelMessage_async(AMD_MessageSession_cancelMessage __cb, 
                             CancelMessageRequest r, 
                             Ice.Current __current)
        throws KKException;
    
    /**
     * 获取消息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getMessage_async(AMD_MessageSession_getMessage __cb, 
                          GetMessageRequest r, 
                          Ice.Current __current)
        throws KKException;
    
    /**
     * 获取会话配置
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getSessionConfig_async(AMD_MessageSession_getSessionConfig __cb, 
                                GetSessionConfigRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 会话内发送消息反馈
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void sendMessageReport_async(AMD_MessageSession_sendMessageReport __cb, 
                                 SendMessageReportRequest r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 会话内发送消息反馈
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void sendMessageReport6_async(AMD_MessageSession_sendMessageReport6 __cb, 
                                  SendMessageReportRequest r, 
                                  Ice.Current __current)
        throws KKException;
    
    /**
     * 搜索消息反馈
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void searchMessageReport_async(AMD_MessageSession_searchMessageReport __cb, 
                                   SearchMessageReportRequest r, 
                                   Ice.Current __current)
        throws KKException;
    
    /**
     * 获取消息反馈详情
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getMessageReport_async(AMD_MessageSession_getMessageReport __cb, 
                                GetMessageReportRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 获取消息反馈详情
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getMessageReport6_async(AMD_MessageSession_getMessageReport6 __cb, 
                                 GetMessageReportRequest6 r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 获取消息未读回执数
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getMsgReportUnReadCount_async(AMD_MessageSession_getMsgReportUnReadCount __cb, 
                                       GetMsgReportUnReadCountRequest r, 
                                       Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 获取历史聊天记录
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getHistoryMessage_async(AMD_MessageSession_getHistoryMessage __cb, 
                                 GetHistoryMessageRequest r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 管理员撤销消息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void cancelMessageByAdmin_async(AMD_MessageSession_cancelMessageByAdmin __cb, 
                                    CancelMessageByAdminRequest r, 
                                    Ice.Current __current)
        throws KKException;
    
    /**
     * 设置会话置顶
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void setTopSession_async(AMD_MessageSession_setTopSession __cb, 
                             SetTopSessionRequest r, 
                             Ice.Current __current)
        throws KKException;
    
    /**
     * 取消会话置顶
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void cancelTopSession_async(AMD_MessageSession_cancelTopSession __cb, 
                                CancelTopSessionRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 关闭消息通知
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void switchMessageOff_async(AMD_MessageSession_switchMessageOff __cb, 
                                SwitchMessageOffRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 开启消息通知
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void switchMessageOn_async(AMD_MessageSession_switchMessageOn __cb, 
                               SwitchMessageOnRequest r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 保存自定义表情
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void saveCustomEmoji_async(AMD_MessageSession_saveCustomEmoji __cb, 
                               SaveCustomEmojiRequest r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 移除自定义表情
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void removeCustomEmoji_async(AMD_MessageSession_removeCustomEmoji __cb, 
                                 RemoveCustomEmojiRequest r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 查看自定义表情
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void queryCustomEmoji_async(AMD_MessageSession_queryCustomEmoji __cb, 
                                QueryCustomEmojiRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 自定义表情排序
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void sortCustomEmoji_async(AMD_MessageSession_sortCustomEmoji __cb, 
                               SortCustomEmojiRequest r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 获取自定义表情列表
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getCustomEmojiList_async(AMD_MessageSession_getCustomEmojiList __cb, 
                                  GetCustomEmojiListRequest r, 
                                  Ice.Current __current)
        throws KKException;
}
