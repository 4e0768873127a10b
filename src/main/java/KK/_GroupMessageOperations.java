package KK;

/**
 * <pre>
 * 群消息操作
 * </pre>
 * 
 **/
public interface _GroupMessageOperations
{
    /**
     * 批量获取群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getGroupInfo_async(AMD_GroupMessage_getGroupInfo __cb, 
                            GetGroupInfoRequest r, 
                            Ice.Current __current)
        throws KKException;
    
    /**
     * 获取群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getGroupInfo6_async(AMD_GroupMessage_getGroupInfo6 __cb, 
                             GetGroupInfo6Request r, 
                             Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 获取APP关联的群信息
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getGroupInfoByBiz_async(AMD_GroupMessage_getGroupInfoByBiz __cb, 
                                 GetGroupInfoByBizRequest r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 创建群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void createGroup_async(AMD_GroupMessage_createGroup __cb, 
                           CreateGroupRequest r, 
                           Ice.Current __current)
        throws KKException;
    
    /**
     * 创建群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void createGroup6_async(AMD_GroupMessage_createGroup6 __cb, 
                            CreateGroup6Request r, 
                            Ice.Current __current)
        throws KKException;
    
    /**
     * 批量拉人进群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void addGroupMember_async(AMD_GroupMessage_addGroupMember __cb, 
                              AddGroupMemberRequest r, 
                              Ice.Current __current)
        throws KKException;
    
    /**
     * 设置管理员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void addGroupAdmin_async(AMD_GroupMessage_addGroupAdmin __cb, 
                             AddGroupAdminRequest r, 
                             Ice.Current __current)
        throws KKException;
    
    /**
     * 删除管理员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void cancelGroupAdmin_async(AMD_GroupMessage_cancelGroupAdmin __cb, 
                                CancelGroupAdminRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 设置群管理员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void setGroupManager_async(AMD_GroupMessage_setGroupManager __cb, 
                               SetGroupManagerRequest r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 批量踢人出群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void deleteGroupMember_async(AMD_GroupMessage_deleteGroupMember __cb, 
                                 DeleteGroupMemberRequest r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 修改群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void modifyGroupInfo_async(AMD_GroupMessage_modifyGroupInfo __cb, 
                               ModifyGroupInfoRequest r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 修改群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void modifyGroupInfo6_async(AMD_GroupMessage_modifyGroupInfo6 __cb, 
                                ModifyGroupInfo6Request r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 获取群成员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getGroupMember_async(AMD_GroupMessage_getGroupMember __cb, 
                              GetGroupMemberRequest r, 
                              Ice.Current __current)
        throws KKException;
    
    /**
     * 获取群成员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getGroupPerson_async(AMD_GroupMessage_getGroupPerson __cb, 
                              GetGroupPersonRequest r, 
                              Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * SDK消息续拉
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getHistoryMessage_async(AMD_GroupMessage_getHistoryMessage __cb, 
                                 GetGroupMessageRequest r, 
                                 Ice.Current __current)
        throws KKException;
    
    /**
     * 人员加群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void userJoinGroup_async(AMD_GroupMessage_userJoinGroup __cb, 
                             UserJoinGroupRequest r, 
                             Ice.Current __current)
        throws KKException;
    
    /**
     * 人员退群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void userQuitGroup_async(AMD_GroupMessage_userQuitGroup __cb, 
                             UserQuitGroupRequest r, 
                             Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 增量拉取人员的群聊天记录
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getGroupMessagePage_async(AMD_GroupMessage_getGroupMessagePage __cb, 
                                   GetGroupMessagePageRequest r, 
                                   Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 发送群聊天
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void sendGroupMsg_async(AMD_GroupMessage_sendGroupMsg __cb, 
                            SendGroupMsgRequest r, 
                            Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 道客户端聊天记录的已读
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void readGroupMessage_async(AMD_GroupMessage_readGroupMessage __cb, 
                                ReadGroupMessageRequest r, 
                                Ice.Current __current)
        throws KKException;
    
    /**
     * 批量搜索群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void searchGroup_async(AMD_GroupMessage_searchGroup __cb, 
                           SearchGroupRequest r, 
                           Ice.Current __current)
        throws KKException;
    
    /**
     * 批量获取人加入的群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getUserGroup_async(AMD_GroupMessage_getUserGroup __cb, 
                            GetUserGroupRequest r, 
                            Ice.Current __current)
        throws KKException;
    
    /**
     * 获取人加入的群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getUserGroup6_async(AMD_GroupMessage_getUserGroup6 __cb, 
                             GetUserGroupRequest r, 
                             Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 申请加群
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void applyJoinGroup_async(AMD_GroupMessage_applyJoinGroup __cb, 
                              ApplyJoinGroupRequest r, 
                              Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 同意申请
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void agreeApply_async(AMD_GroupMessage_agreeApply __cb, 
                          AgreeApplyRequest r, 
                          Ice.Current __current)
        throws KKException;
    
    /**
     * <pre>
     * 拒绝申请
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void denyApply_async(AMD_GroupMessage_denyApply __cb, 
                         DenyApplyRequest r, 
                         Ice.Current __current)
        throws KKException;
    
    /**
     * 创建或修改群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void createOrModifyGroupForConsole_async(AMD_GroupMessage_createOrModifyGroupForConsole __cb, 
                                             CreateOrModifyGroupForConsoleRequest r, 
                                             Ice.Current __current)
        throws KKException;
    
    /**
     * 更新群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void updateGroupInfo_async(AMD_GroupMessage_updateGroupInfo __cb, 
                               UpdateGroupInfoRequest r, 
                               Ice.Current __current)
        throws KKException;
    
    /**
     * 解散群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void deleteGroup_async(AMD_GroupMessage_deleteGroup __cb, 
                           DeleteGroupRequest r, 
                           Ice.Current __current)
        throws KKException;
    
    /**
     * 获取群用户
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     * @param __current The Current object for the invocation.
     **/
    void getGroupUser_async(AMD_GroupMessage_getGroupUser __cb, 
                            GetGroupUserRequest r, 
                            Ice.Current __current)
        throws KKException;
}
