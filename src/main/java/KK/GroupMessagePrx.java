package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.UserException;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import java.util.Map;

/**
 * Client-side handle for the remote GroupMessage object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface GroupMessagePrx extends Ice.ObjectPrx
{
    public void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg) throws KKException;

    public void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Callback __cb);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Callback_GroupMessage_addGroupAdmin __cb);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_addGroupAdmin __cb);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_addGroupAdmin(AddGroupAdminResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg) throws KKException;

    public void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Callback __cb);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Callback_GroupMessage_addGroupMember __cb);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_addGroupMember __cb);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_addGroupMember(AddGroupMemberResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg) throws KKException;

    public void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, Callback __cb);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, Callback_GroupMessage_agreeApply __cb);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_agreeApply __cb);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, Functional_GenericCallback1<AgreeApplyResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, Functional_GenericCallback1<AgreeApplyResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<AgreeApplyResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<AgreeApplyResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_agreeApply(AgreeApplyResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg) throws KKException;

    public void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, Callback __cb);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, Callback_GroupMessage_applyJoinGroup __cb);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_applyJoinGroup __cb);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_applyJoinGroup(ApplyJoinGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg) throws KKException;

    public void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, Callback __cb);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, Callback_GroupMessage_cancelGroupAdmin __cb);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_cancelGroupAdmin __cb);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_cancelGroupAdmin(CancelGroupAdminResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg) throws KKException;

    public void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Callback __cb);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Callback_GroupMessage_createGroup __cb);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_createGroup __cb);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_createGroup(CreateGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg) throws KKException;

    public void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Callback __cb);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Callback_GroupMessage_createGroup6 __cb);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_createGroup6 __cb);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_createGroup6(CreateGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg) throws KKException;

    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Callback __cb);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Callback_GroupMessage_createOrModifyGroupForConsole __cb);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_createOrModifyGroupForConsole __cb);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg) throws KKException;

    public void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, Callback_GroupMessage_deleteGroup __cb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroup __cb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public void end_deleteGroup(DeleteGroupResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg) throws KKException;

    public void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, Callback_GroupMessage_deleteGroupMember __cb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroupMember __cb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public void end_deleteGroupMember(DeleteGroupMemberResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg) throws KKException;

    public void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, Callback_GroupMessage_denyApply __cb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_denyApply __cb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public void end_denyApply(DenyApplyResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg) throws KKException;

    public void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, Callback_GroupMessage_getGroupInfo __cb);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo __cb);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getGroupInfo(GetGroupInfoResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg) throws KKException;

    public void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, Ice.Callback __cb);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, Callback_GroupMessage_getGroupInfo6 __cb);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo6 __cb);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getGroupInfo6(GetGroupInfo6ResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg) throws KKException;

    public void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, Callback_GroupMessage_getGroupInfoByBiz __cb);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfoByBiz __cb);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getGroupInfoByBiz(GetGroupInfoByBizResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg) throws KKException;

    public void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, Callback __cb);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, Callback_GroupMessage_getGroupMember __cb);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupMember __cb);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getGroupMember(GetGroupMemberResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg) throws KKException;

    public void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, Callback __cb);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, Callback_GroupMessage_getGroupMessagePage __cb);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupMessagePage __cb);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getGroupMessagePage(GetGroupMessagePageResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg) throws KKException;

    public void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Callback __cb);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Callback_GroupMessage_getGroupPerson __cb);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupPerson __cb);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getGroupPerson(GetGroupPersonResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg) throws KKException;

    public void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Callback_GroupMessage_getGroupUser __cb);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupUser __cb);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Ice.Callback __del);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __del);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getGroupUser(GetGroupUserResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg) throws KKException;

    public void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Callback_GroupMessage_getHistoryMessage __cb);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getHistoryMessage __cb);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Ice.Callback __del);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __del);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getHistoryMessage(GetGroupMessageResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg) throws KKException;

    public void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Callback_GroupMessage_getUserGroup __cb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getUserGroup __cb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getUserGroup(GetUserGroupResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getUserGroup6(GetUserGroupRequest reqMsg, GetUserGroup6ResponseHolder respMsg) throws KKException;

    public void getUserGroup6(GetUserGroupRequest reqMsg, GetUserGroup6ResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Callback_GroupMessage_getUserGroup6 __cb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getUserGroup6 __cb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getUserGroup6(GetUserGroup6ResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void modifyGroupInfo(ModifyGroupInfoRequest reqMsg, ModifyGroupInfoResponseHolder respMsg) throws KKException;

    public void modifyGroupInfo(ModifyGroupInfoRequest reqMsg, ModifyGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Callback_GroupMessage_modifyGroupInfo __cb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_modifyGroupInfo __cb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_modifyGroupInfo(ModifyGroupInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg) throws KKException;

    public void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, Callback_GroupMessage_modifyGroupInfo6 __cb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_modifyGroupInfo6 __cb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_modifyGroupInfo6(ModifyGroupInfo6ResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg) throws KKException;

    public void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, Callback_GroupMessage_readGroupMessage __cb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_readGroupMessage __cb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_readGroupMessage(ReadGroupMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg) throws KKException;

    public void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, Callback_GroupMessage_searchGroup __cb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_searchGroup __cb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_searchGroup(SearchGroupResponseHolder respMsg, AsyncResult __iresult) throws KK.KKException;

    public void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg) throws KK.KKException;

    public void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg, Map<String, String> __ctx) throws KK.KKException;

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Callback __cb);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Callback_GroupMessage_sendGroupMsg __cb);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_sendGroupMsg __cb);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_sendGroupMsg(SendGroupMsgResponseHolder respMsg, AsyncResult __iresult) throws KK.KKException;

    public void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg) throws KK.KKException;

    public void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg, Map<String, String> __ctx) throws KK.KKException;

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Callback __cb);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Callback_GroupMessage_setGroupManager __cb);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_setGroupManager __cb);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_setGroupManager(SetGroupManagerResponseHolder respMsg, AsyncResult __iresult) throws KK.KKException;

    public void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg) throws KK.KKException;

    public void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg, Map<String, String> __ctx) throws KK.KKException;

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Callback __cb);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Callback_GroupMessage_updateGroupInfo __cb);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_updateGroupInfo __cb);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_updateGroupInfo(UpdateGroupInfoResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg) throws KKException;

    public void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Callback __cb);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Callback_GroupMessage_userJoinGroup __cb);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_userJoinGroup __cb);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_userJoinGroup(UserJoinGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg) throws KKException;

    public void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Callback __cb);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Callback_GroupMessage_userQuitGroup __cb);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_userQuitGroup __cb);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_userQuitGroup(UserQuitGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException;
}
