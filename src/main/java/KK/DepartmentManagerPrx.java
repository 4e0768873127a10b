package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

/**
 * Client-side handle for the remote DepartmentManager object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface DepartmentManagerPrx extends Ice.ObjectPrx
{
    public void getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, GetDepartmentCategoryListResponseHolder respMsg) throws KKException;

    public void getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, GetDepartmentCategoryListResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, Callback_DepartmentManager_getDepartmentCategoryList __cb);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentCategoryList __cb);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentCategoryList(GetDepartmentCategoryListResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDepartmentInfo(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponseHolder respMsg) throws KKException;

    public void getDepartmentInfo(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, Callback_DepartmentManager_getDepartmentInfo __cb);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentInfo __cb);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentInfo(GetDepartmentInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponse6Holder respMsg) throws KKException;

    public void getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, Callback_DepartmentManager_getDepartmentInfo6 __cb);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentInfo6 __cb);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentInfo6(GetDepartmentInfoResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDepartmentList(GetDepartmentListRequest reqMsg, GetDepartmentListResponseHolder respMsg) throws KKException;

    public void getDepartmentList(GetDepartmentListRequest reqMsg, GetDepartmentListResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, Callback_DepartmentManager_getDepartmentList __cb);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentList __cb);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentList(GetDepartmentListResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDepartmentList6(GetDepartmentListRequest reqMsg, GetDepartmentListResponse6Holder respMsg) throws KKException;

    public void getDepartmentList6(GetDepartmentListRequest reqMsg, GetDepartmentListResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, Callback_DepartmentManager_getDepartmentList6 __cb);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentList6 __cb);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentList6(GetDepartmentListResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDepartmentMember(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponseHolder respMsg) throws KKException;

    public void getDepartmentMember(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, Callback_DepartmentManager_getDepartmentMember __cb);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentMember __cb);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentMember(GetDepartmentMemberResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDepartmentMember6(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponse6Holder respMsg) throws KKException;

    public void getDepartmentMember6(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, Callback_DepartmentManager_getDepartmentMember6 __cb);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentMember6 __cb);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentMember6(GetDepartmentMemberResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, GetDepartmentVisibleResponseHolder respMsg) throws KKException;

    public void getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, GetDepartmentVisibleResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, Callback_DepartmentManager_getDepartmentVisible __cb);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentVisible __cb);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getDepartmentVisible(GetDepartmentVisibleResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getUserDepartment(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponseHolder respMsg) throws KKException;

    public void getUserDepartment(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, Callback_DepartmentManager_getUserDepartment __cb);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getUserDepartment __cb);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getUserDepartment(GetUserDepartmentResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getUserDepartment6(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponse6Holder respMsg) throws KKException;

    public void getUserDepartment6(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, Callback_DepartmentManager_getUserDepartment6 __cb);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getUserDepartment6 __cb);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getUserDepartment6(GetUserDepartmentResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void syncOrgUser(SyncOrgUserRequest reqMsg, SyncOrgUserResponseHolder respMsg) throws KKException;

    public void syncOrgUser(SyncOrgUserRequest reqMsg, SyncOrgUserResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, Callback_DepartmentManager_syncOrgUser __cb);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_syncOrgUser __cb);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_syncOrgUser(SyncOrgUserResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
