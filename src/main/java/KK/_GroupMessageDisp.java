package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _GroupMessageDisp extends ObjectImpl implements GroupMessage
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::GroupMessage"
    };

    protected
    void ice_copyStateFrom(Ice.Object __obj)
        throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public final void addGroupAdmin_async(AMD_GroupMessage_addGroupAdmin __cb, AddGroupAdminRequest reqMsg)
        throws KKException
    {
        addGroupAdmin_async(__cb, reqMsg, null);
    }

    public final void addGroupMember_async(AMD_GroupMessage_addGroupMember __cb, AddGroupMemberRequest reqMsg)
        throws KKException
    {
        addGroupMember_async(__cb, reqMsg, null);
    }

    public final void agreeApply_async(AMD_GroupMessage_agreeApply __cb, AgreeApplyRequest reqMsg)
        throws KKException
    {
        agreeApply_async(__cb, reqMsg, null);
    }

    public final void applyJoinGroup_async(AMD_GroupMessage_applyJoinGroup __cb, ApplyJoinGroupRequest reqMsg)
        throws KKException
    {
        applyJoinGroup_async(__cb, reqMsg, null);
    }

    public final void cancelGroupAdmin_async(AMD_GroupMessage_cancelGroupAdmin __cb, CancelGroupAdminRequest reqMsg)
        throws KKException
    {
        cancelGroupAdmin_async(__cb, reqMsg, null);
    }

    public final void createGroup_async(AMD_GroupMessage_createGroup __cb, CreateGroupRequest reqMsg)
        throws KKException
    {
        createGroup_async(__cb, reqMsg, null);
    }

    public final void createGroup6_async(AMD_GroupMessage_createGroup6 __cb, CreateGroup6Request reqMsg)
        throws KKException
    {
        createGroup6_async(__cb, reqMsg, null);
    }

    public final void createOrModifyGroupForConsole_async(AMD_GroupMessage_createOrModifyGroupForConsole __cb, CreateOrModifyGroupForConsoleRequest reqMsg)
        throws KKException
    {
        createOrModifyGroupForConsole_async(__cb, reqMsg, null);
    }

    public final void deleteGroup_async(AMD_GroupMessage_deleteGroup __cb, DeleteGroupRequest reqMsg)
        throws KKException
    {
        deleteGroup_async(__cb, reqMsg, null);
    }

    public final void deleteGroupMember_async(AMD_GroupMessage_deleteGroupMember __cb, DeleteGroupMemberRequest reqMsg)
        throws KKException
    {
        deleteGroupMember_async(__cb, reqMsg, null);
    }

    public final void denyApply_async(AMD_GroupMessage_denyApply __cb, DenyApplyRequest reqMsg)
        throws KKException
    {
        denyApply_async(__cb, reqMsg, null);
    }

    public final void getGroupInfo_async(AMD_GroupMessage_getGroupInfo __cb, GetGroupInfoRequest reqMsg)
        throws KKException
    {
        getGroupInfo_async(__cb, reqMsg, null);
    }

    public final void getGroupInfo6_async(AMD_GroupMessage_getGroupInfo6 __cb, GetGroupInfo6Request reqMsg)
        throws KKException
    {
        getGroupInfo6_async(__cb, reqMsg, null);
    }

    public final void getGroupInfoByBiz_async(AMD_GroupMessage_getGroupInfoByBiz __cb, GetGroupInfoByBizRequest reqMsg)
        throws KKException
    {
        getGroupInfoByBiz_async(__cb, reqMsg, null);
    }

    public final void getGroupMember_async(AMD_GroupMessage_getGroupMember __cb, GetGroupMemberRequest reqMsg)
        throws KKException
    {
        getGroupMember_async(__cb, reqMsg, null);
    }

    public final void getGroupMessagePage_async(AMD_GroupMessage_getGroupMessagePage __cb, GetGroupMessagePageRequest reqMsg)
        throws KKException
    {
        getGroupMessagePage_async(__cb, reqMsg, null);
    }

    public final void getGroupPerson_async(AMD_GroupMessage_getGroupPerson __cb, GetGroupPersonRequest reqMsg)
        throws KKException
    {
        getGroupPerson_async(__cb, reqMsg, null);
    }

    public final void getGroupUser_async(AMD_GroupMessage_getGroupUser __cb, GetGroupUserRequest reqMsg)
        throws KKException
    {
        getGroupUser_async(__cb, reqMsg, null);
    }

    public final void getHistoryMessage_async(AMD_GroupMessage_getHistoryMessage __cb, GetGroupMessageRequest reqMsg)
        throws KKException
    {
        getHistoryMessage_async(__cb, reqMsg, null);
    }

    public final void getUserGroup_async(AMD_GroupMessage_getUserGroup __cb, GetUserGroupRequest reqMsg)
        throws KKException
    {
        getUserGroup_async(__cb, reqMsg, null);
    }

    public final void getUserGroup6_async(AMD_GroupMessage_getUserGroup6 __cb, GetUserGroupRequest reqMsg)
        throws KKException
    {
        getUserGroup6_async(__cb, reqMsg, null);
    }

    public final void modifyGroupInfo_async(AMD_GroupMessage_modifyGroupInfo __cb, ModifyGroupInfoRequest reqMsg)
        throws KKException
    {
        modifyGroupInfo_async(__cb, reqMsg, null);
    }

    public final void modifyGroupInfo6_async(AMD_GroupMessage_modifyGroupInfo6 __cb, ModifyGroupInfo6Request reqMsg)
        throws KKException
    {
        modifyGroupInfo6_async(__cb, reqMsg, null);
    }

    public final void readGroupMessage_async(AMD_GroupMessage_readGroupMessage __cb, ReadGroupMessageRequest reqMsg)
        throws KKException
    {
        readGroupMessage_async(__cb, reqMsg, null);
    }

    public final void searchGroup_async(AMD_GroupMessage_searchGroup __cb, SearchGroupRequest reqMsg)
        throws KKException
    {
        searchGroup_async(__cb, reqMsg, null);
    }

    public final void sendGroupMsg_async(AMD_GroupMessage_sendGroupMsg __cb, SendGroupMsgRequest reqMsg)
        throws KKException
    {
        sendGroupMsg_async(__cb, reqMsg, null);
    }

    public final void setGroupManager_async(AMD_GroupMessage_setGroupManager __cb, SetGroupManagerRequest reqMsg)
        throws KKException
    {
        setGroupManager_async(__cb, reqMsg, null);
    }

    public final void updateGroupInfo_async(AMD_GroupMessage_updateGroupInfo __cb, UpdateGroupInfoRequest reqMsg)
        throws KKException
    {
        updateGroupInfo_async(__cb, reqMsg, null);
    }

    public final void userJoinGroup_async(AMD_GroupMessage_userJoinGroup __cb, UserJoinGroupRequest reqMsg)
        throws KKException
    {
        userJoinGroup_async(__cb, reqMsg, null);
    }

    public final void userQuitGroup_async(AMD_GroupMessage_userQuitGroup __cb, UserQuitGroupRequest reqMsg)
        throws KKException
    {
        userQuitGroup_async(__cb, reqMsg, null);
    }

    public static DispatchStatus ___addGroupAdmin(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddGroupAdminRequest reqMsg;
        reqMsg = new AddGroupAdminRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_addGroupAdmin __cb = new _AMD_GroupMessage_addGroupAdmin(__inS);
        try
        {
            __obj.addGroupAdmin_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___addGroupMember(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddGroupMemberRequest reqMsg;
        reqMsg = new AddGroupMemberRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_addGroupMember __cb = new _AMD_GroupMessage_addGroupMember(__inS);
        try
        {
            __obj.addGroupMember_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___agreeApply(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AgreeApplyRequest reqMsg;
        reqMsg = new AgreeApplyRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_agreeApply __cb = new _AMD_GroupMessage_agreeApply(__inS);
        try
        {
            __obj.agreeApply_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___applyJoinGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ApplyJoinGroupRequest reqMsg;
        reqMsg = new ApplyJoinGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_applyJoinGroup __cb = new _AMD_GroupMessage_applyJoinGroup(__inS);
        try
        {
            __obj.applyJoinGroup_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___cancelGroupAdmin(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelGroupAdminRequest reqMsg;
        reqMsg = new CancelGroupAdminRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_cancelGroupAdmin __cb = new _AMD_GroupMessage_cancelGroupAdmin(__inS);
        try
        {
            __obj.cancelGroupAdmin_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___createGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CreateGroupRequest reqMsg;
        reqMsg = new CreateGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_createGroup __cb = new _AMD_GroupMessage_createGroup(__inS);
        try
        {
            __obj.createGroup_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___createGroup6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CreateGroup6Request reqMsg;
        reqMsg = new CreateGroup6Request();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_createGroup6 __cb = new _AMD_GroupMessage_createGroup6(__inS);
        try
        {
            __obj.createGroup6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___createOrModifyGroupForConsole(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CreateOrModifyGroupForConsoleRequest reqMsg;
        reqMsg = new CreateOrModifyGroupForConsoleRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_createOrModifyGroupForConsole __cb = new _AMD_GroupMessage_createOrModifyGroupForConsole(__inS);
        try
        {
            __obj.createOrModifyGroupForConsole_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___deleteGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeleteGroupRequest reqMsg;
        reqMsg = new DeleteGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_deleteGroup __cb = new _AMD_GroupMessage_deleteGroup(__inS);
        try
        {
            __obj.deleteGroup_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___deleteGroupMember(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeleteGroupMemberRequest reqMsg;
        reqMsg = new DeleteGroupMemberRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_deleteGroupMember __cb = new _AMD_GroupMessage_deleteGroupMember(__inS);
        try
        {
            __obj.deleteGroupMember_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___denyApply(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DenyApplyRequest reqMsg;
        reqMsg = new DenyApplyRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_denyApply __cb = new _AMD_GroupMessage_denyApply(__inS);
        try
        {
            __obj.denyApply_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getGroupInfo(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupInfoRequest reqMsg;
        reqMsg = new GetGroupInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupInfo __cb = new _AMD_GroupMessage_getGroupInfo(__inS);
        try
        {
            __obj.getGroupInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getGroupInfo6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupInfo6Request reqMsg;
        reqMsg = new GetGroupInfo6Request();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupInfo6 __cb = new _AMD_GroupMessage_getGroupInfo6(__inS);
        try
        {
            __obj.getGroupInfo6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getGroupInfoByBiz(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupInfoByBizRequest reqMsg;
        reqMsg = new GetGroupInfoByBizRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupInfoByBiz __cb = new _AMD_GroupMessage_getGroupInfoByBiz(__inS);
        try
        {
            __obj.getGroupInfoByBiz_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getGroupMember(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupMemberRequest reqMsg;
        reqMsg = new GetGroupMemberRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupMember __cb = new _AMD_GroupMessage_getGroupMember(__inS);
        try
        {
            __obj.getGroupMember_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getGroupMessagePage(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupMessagePageRequest reqMsg;
        reqMsg = new GetGroupMessagePageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupMessagePage __cb = new _AMD_GroupMessage_getGroupMessagePage(__inS);
        try
        {
            __obj.getGroupMessagePage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getGroupPerson(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupPersonRequest reqMsg;
        reqMsg = new GetGroupPersonRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupPerson __cb = new _AMD_GroupMessage_getGroupPerson(__inS);
        try
        {
            __obj.getGroupPerson_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getGroupUser(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupUserRequest reqMsg;
        reqMsg = new GetGroupUserRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupUser __cb = new _AMD_GroupMessage_getGroupUser(__inS);
        try
        {
            __obj.getGroupUser_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getHistoryMessage(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupMessageRequest reqMsg;
        reqMsg = new GetGroupMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getHistoryMessage __cb = new _AMD_GroupMessage_getHistoryMessage(__inS);
        try
        {
            __obj.getHistoryMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getUserGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserGroupRequest reqMsg;
        reqMsg = new GetUserGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getUserGroup __cb = new _AMD_GroupMessage_getUserGroup(__inS);
        try
        {
            __obj.getUserGroup_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getUserGroup6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserGroupRequest reqMsg;
        reqMsg = new GetUserGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getUserGroup6 __cb = new _AMD_GroupMessage_getUserGroup6(__inS);
        try
        {
            __obj.getUserGroup6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___modifyGroupInfo(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyGroupInfoRequest reqMsg;
        reqMsg = new ModifyGroupInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_modifyGroupInfo __cb = new _AMD_GroupMessage_modifyGroupInfo(__inS);
        try
        {
            __obj.modifyGroupInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___modifyGroupInfo6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyGroupInfo6Request reqMsg;
        reqMsg = new ModifyGroupInfo6Request();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_modifyGroupInfo6 __cb = new _AMD_GroupMessage_modifyGroupInfo6(__inS);
        try
        {
            __obj.modifyGroupInfo6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___readGroupMessage(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadGroupMessageRequest reqMsg;
        reqMsg = new ReadGroupMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_readGroupMessage __cb = new _AMD_GroupMessage_readGroupMessage(__inS);
        try
        {
            __obj.readGroupMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___searchGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SearchGroupRequest reqMsg;
        reqMsg = new SearchGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_searchGroup __cb = new _AMD_GroupMessage_searchGroup(__inS);
        try
        {
            __obj.searchGroup_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___sendGroupMsg(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendGroupMsgRequest reqMsg;
        reqMsg = new SendGroupMsgRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_sendGroupMsg __cb = new _AMD_GroupMessage_sendGroupMsg(__inS);
        try
        {
            __obj.sendGroupMsg_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___setGroupManager(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetGroupManagerRequest reqMsg;
        reqMsg = new SetGroupManagerRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_setGroupManager __cb = new _AMD_GroupMessage_setGroupManager(__inS);
        try
        {
            __obj.setGroupManager_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___updateGroupInfo(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UpdateGroupInfoRequest reqMsg;
        reqMsg = new UpdateGroupInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_updateGroupInfo __cb = new _AMD_GroupMessage_updateGroupInfo(__inS);
        try
        {
            __obj.updateGroupInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___userJoinGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UserJoinGroupRequest reqMsg;
        reqMsg = new UserJoinGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_userJoinGroup __cb = new _AMD_GroupMessage_userJoinGroup(__inS);
        try
        {
            __obj.userJoinGroup_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___userQuitGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UserQuitGroupRequest reqMsg;
        reqMsg = new UserQuitGroupRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_userQuitGroup __cb = new _AMD_GroupMessage_userQuitGroup(__inS);
        try
        {
            __obj.userQuitGroup_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "addGroupAdmin",
        "addGroupMember",
        "agreeApply",
        "applyJoinGroup",
        "cancelGroupAdmin",
        "createGroup",
        "createGroup6",
        "createOrModifyGroupForConsole",
        "deleteGroup",
        "deleteGroupMember",
        "denyApply",
        "getGroupInfo",
        "getGroupInfo6",
        "getGroupInfoByBiz",
        "getGroupMember",
        "getGroupMessagePage",
        "getGroupPerson",
        "getGroupUser",
        "getHistoryMessage",
        "getUserGroup",
        "getUserGroup6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "modifyGroupInfo",
        "modifyGroupInfo6",
        "readGroupMessage",
        "searchGroup",
        "sendGroupMsg",
        "setGroupManager",
        "updateGroupInfo",
        "userJoinGroup",
        "userQuitGroup"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        DispatchStatus __status;
        switch(pos)
        {
            case 0:
            {
                __status = ___addGroupAdmin(this, in, __current);
                break;
            }
            case 1:
            {
                __status = ___addGroupMember(this, in, __current);
                break;
            }
            case 2:
            {
                __status = ___agreeApply(this, in, __current);
                break;
            }
            case 3:
            {
                __status = ___applyJoinGroup(this, in, __current);
                break;
            }
            case 4:
            {
                __status = ___cancelGroupAdmin(this, in, __current);
                break;
            }
            case 5:
            {
                __status = ___createGroup(this, in, __current);
                break;
            }
            case 6:
            {
                __status = ___createGroup6(this, in, __current);
                break;
            }
            case 7:
            {
                __status = ___createOrModifyGroupForConsole(this, in, __current);
                break;
            }
            case 8:
            {
                __status = ___deleteGroup(this, in, __current);
                break;
            }
            case 9:
            {
                __status = ___deleteGroupMember(this, in, __current);
                break;
            }
            case 10:
            {
                __status = ___denyApply(this, in, __current);
                break;
            }
            case 11:
            {
                __status = ___getGroupInfo(this, in, __current);
                break;
            }
            case 12:
            {
                __status = ___getGroupInfo6(this, in, __current);
                break;
            }
            case 13:
            {
                __status = ___getGroupInfoByBiz(this, in, __current);
                break;
            }
            case 14:
            {
                __status = ___getGroupMember(this, in, __current);
                break;
            }
            case 15:
            {
                __status = ___getGroupMessagePage(this, in, __current);
                break;
            }
            case 16:
            {
                __status = ___getGroupPerson(this, in, __current);
                break;
            }
            case 17:
            {
                __status = ___getGroupUser(this, in, __current);
                break;
            }
            case 18:
            {
                __status = ___getHistoryMessage(this, in, __current);
                break;
            }
            case 19:
            {
                __status = ___getUserGroup(this, in, __current);
                break;
            }
            case 20:
            {
                __status = ___getUserGroup6(this, in, __current);
                break;
            }
            case 21:
            {
                __status = ___ice_id(this, in, __current);
                break;
            }
            case 22:
            {
                __status = ___ice_ids(this, in, __current);
                break;
            }
            case 23:
            {
                __status = ___ice_isA(this, in, __current);
                break;
            }
            case 24:
            {
                __status = ___ice_ping(this, in, __current);
                break;
            }
            case 25:
            {
                __status = ___modifyGroupInfo(this, in, __current);
                break;
            }
            case 26:
            {
                __status = ___modifyGroupInfo6(this, in, __current);
                break;
            }
            case 27:
            {
                __status = ___readGroupMessage(this, in, __current);
                break;
            }
            case 28:
            {
                __status = ___searchGroup(this, in, __current);
                break;
            }
            case 29:
            {
                __status = ___sendGroupMsg(this, in, __current);
                break;
            }
            case 30:
            {
                __status = ___setGroupManager(this, in, __current);
                break;
            }
            case 31:
            {
                __status = ___updateGroupInfo(this, in, __current);
                break;
            }
            case 32:
            {
                __status = ___userJoinGroup(this, in, __current);
                break;
            }
            case 33:
            {
                __status = ___userQuitGroup(this, in, __current);
                break;
            }
            default:
            {
                assert(false);
                throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
            }
        }

        return __status;
    }

    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
