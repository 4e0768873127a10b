package KK;

/**
 * <pre>
 * 群消息操作
 * </pre>
 * 
 **/
public interface _GroupMessageOperationsNC
{
    /**
     * 批量获取群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getGroupInfo_async(AMD_GroupMessage_getGroupInfo __cb, GetGroupInfoRequest r)
        throws KKException;
    
    /**
     * 获取群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getGroupInfo6_async(AMD_GroupMessage_getGroupInfo6 __cb, GetGroupInfo6Request r)
        throws KKException;
    
    /**
     * <pre>
     * 获取APP关联的群信息
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getGroupInfoByBiz_async(AMD_GroupMessage_getGroupInfoByBiz __cb, GetGroupInfoByBizRequest r)
        throws KKException;
    
    /**
     * 创建群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void createGroup_async(AMD_GroupMessage_createGroup __cb, CreateGroupRequest r)
        throws KKException;
    
    /**
     * 创建群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void createGroup6_async(AMD_GroupMessage_createGroup6 __cb, CreateGroup6Request r)
        throws KKException;
    
    /**
     * 批量拉人进群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void addGroupMember_async(AMD_GroupMessage_addGroupMember __cb, AddGroupMemberRequest r)
        throws KKException;
    
    /**
     * 设置管理员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void addGroupAdmin_async(AMD_GroupMessage_addGroupAdmin __cb, AddGroupAdminRequest r)
        throws KKException;
    
    /**
     * 删除管理员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void cancelGroupAdmin_async(AMD_GroupMessage_cancelGroupAdmin __cb, CancelGroupAdminRequest r)
        throws KKException;
    
    /**
     * 设置群管理员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void setGroupManager_async(AMD_GroupMessage_setGroupManager __cb, SetGroupManagerRequest r)
        throws KKException;
    
    /**
     * 批量踢人出群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void deleteGroupMember_async(AMD_GroupMessage_deleteGroupMember __cb, DeleteGroupMemberRequest r)
        throws KKException;
    
    /**
     * 修改群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void modifyGroupInfo_async(AMD_GroupMessage_modifyGroupInfo __cb, ModifyGroupInfoRequest r)
        throws KKException;
    
    /**
     * 修改群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void modifyGroupInfo6_async(AMD_GroupMessage_modifyGroupInfo6 __cb, ModifyGroupInfo6Request r)
        throws KKException;
    
    /**
     * 获取群成员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getGroupMember_async(AMD_GroupMessage_getGroupMember __cb, GetGroupMemberRequest r)
        throws KKException;
    
    /**
     * 获取群成员
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getGroupPerson_async(AMD_GroupMessage_getGroupPerson __cb, GetGroupPersonRequest r)
        throws KKException;
    
    /**
     * <pre>
     * SDK消息续拉
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getHistoryMessage_async(AMD_GroupMessage_getHistoryMessage __cb, GetGroupMessageRequest r)
        throws KKException;
    
    /**
     * 人员加群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void userJoinGroup_async(AMD_GroupMessage_userJoinGroup __cb, UserJoinGroupRequest r)
        throws KKException;
    
    /**
     * 人员退群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void userQuitGroup_async(AMD_GroupMessage_userQuitGroup __cb, UserQuitGroupRequest r)
        throws KKException;
    
    /**
     * <pre>
     * 增量拉取人员的群聊天记录
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getGroupMessagePage_async(AMD_GroupMessage_getGroupMessagePage __cb, GetGroupMessagePageRequest r)
        throws KKException;
    
    /**
     * <pre>
     * 发送群聊天
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void sendGroupMsg_async(AMD_GroupMessage_sendGroupMsg __cb, SendGroupMsgRequest r)
        throws KKException;
    
    /**
     * <pre>
     * 道客户端聊天记录的已读
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void readGroupMessage_async(AMD_GroupMessage_readGroupMessage __cb, ReadGroupMessageRequest r)
        throws KKException;
    
    /**
     * 批量搜索群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void searchGroup_async(AMD_GroupMessage_searchGroup __cb, SearchGroupRequest r)
        throws KKException;
    
    /**
     * 批量获取人加入的群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getUserGroup_async(AMD_GroupMessage_getUserGroup __cb, GetUserGroupRequest r)
        throws KKException;
    
    /**
     * 获取人加入的群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getUserGroup6_async(AMD_GroupMessage_getUserGroup6 __cb, GetUserGroupRequest r)
        throws KKException;
    
    /**
     * <pre>
     * 申请加群
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void applyJoinGroup_async(AMD_GroupMessage_applyJoinGroup __cb, ApplyJoinGroupRequest r)
        throws KKException;
    
    /**
     * <pre>
     * 同意申请
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void agreeApply_async(AMD_GroupMessage_agreeApply __cb, AgreeApplyRequest r)
        throws KKException;
    
    /**
     * <pre>
     * 拒绝申请
     * </pre>
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void denyApply_async(AMD_GroupMessage_denyApply __cb, DenyApplyRequest r)
        throws KKException;
    
    /**
     * 创建或修改群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void createOrModifyGroupForConsole_async(AMD_GroupMessage_createOrModifyGroupForConsole __cb, CreateOrModifyGroupForConsoleRequest r)
        throws KKException;
    
    /**
     * 更新群信息
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void updateGroupInfo_async(AMD_GroupMessage_updateGroupInfo __cb, UpdateGroupInfoRequest r)
        throws KKException;
    
    /**
     * 解散群
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void deleteGroup_async(AMD_GroupMessage_deleteGroup __cb, DeleteGroupRequest r)
        throws KKException;
    
    /**
     * 获取群用户
     * 
     * @param __cb The callback object for the operation.
     * @param r 请求
     **/
    void getGroupUser_async(AMD_GroupMessage_getGroupUser __cb, GetGroupUserRequest r)
        throws KKException;
}
