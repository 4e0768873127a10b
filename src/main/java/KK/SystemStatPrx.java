package KK;

/**
 * Client-side handle for the remote SystemStat object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface SystemStatPrx extends Ice.ObjectPrx
{
    public void clearSysNofiy(ClearSysNofiyRequest reqMsg, ClearSysNofiyResponseHolder respMsg) throws KKException;

    public void clearSysNofiy(ClearSysNofiyRequest reqMsg, ClearSysNofiyResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, Callback_SystemStat_clearSysNofiy __cb);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_clearSysNofiy __cb);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_clearSysNofiy(ClearSysNofiyResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void deleteSysNofiy(DeleteSysNofiyRequest reqMsg, DeleteSysNofiyResponseHolder respMsg) throws KKException;

    public void deleteSysNofiy(DeleteSysNofiyRequest reqMsg, DeleteSysNofiyResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, Callback_SystemStat_deleteSysNofiy __cb);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_deleteSysNofiy __cb);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_deleteSysNofiy(DeleteSysNofiyResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getOnlineUser(GetOnlineUserRequest reqMsg, GetOnlineUserResponseHolder respMsg) throws KKException;

    public void getOnlineUser(GetOnlineUserRequest reqMsg, GetOnlineUserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, Callback_SystemStat_getOnlineUser __cb);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getOnlineUser __cb);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getOnlineUser(GetOnlineUserResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getOnlineUser2(GetOnlineUserRequest reqMsg, GetOnlineUserResponse2Holder respMsg) throws KKException;

    public void getOnlineUser2(GetOnlineUserRequest reqMsg, GetOnlineUserResponse2Holder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, Callback_SystemStat_getOnlineUser2 __cb);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getOnlineUser2 __cb);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getOnlineUser2(GetOnlineUserResponse2Holder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getSysNotify(GetSysNotifyRequest reqMsg, GetSysNotifyResponseHolder respMsg) throws KKException;

    public void getSysNotify(GetSysNotifyRequest reqMsg, GetSysNotifyResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, Callback_SystemStat_getSysNotify __cb);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getSysNotify __cb);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSysNotify(GetSysNotifyResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, GetSysNotifyUnReadResponseHolder respMsg) throws KKException;

    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, GetSysNotifyUnReadResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, Callback_SystemStat_getSysNotifyUnRead __cb);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getSysNotifyUnRead __cb);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSysNotifyUnRead(GetSysNotifyUnReadResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void notifyAppAction(String appid, AppAction action, int arg);

    public void notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, Callback_SystemStat_notifyAppAction __cb);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyAppAction __cb);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyAppAction(Ice.AsyncResult __iresult);

    public void notifyDeviceControl(String device, DeviceAction action);

    public void notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, Callback_SystemStat_notifyDeviceControl __cb);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyDeviceControl __cb);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyDeviceControl(Ice.AsyncResult __iresult);

    public void notifyMsgPush(String appid, int users);

    public void notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, Callback_SystemStat_notifyMsgPush __cb);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyMsgPush __cb);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyMsgPush(Ice.AsyncResult __iresult);

    public void notifyMsgReport(String appid, AcceptType type, int arg);

    public void notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, Callback_SystemStat_notifyMsgReport __cb);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyMsgReport __cb);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyMsgReport(Ice.AsyncResult __iresult);

    public void notifyUserLogin(String user);

    public void notifyUserLogin(String user, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserLogin(String user);

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserLogin(String user, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserLogin(String user, Callback_SystemStat_notifyUserLogin __cb);

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyUserLogin __cb);

    public Ice.AsyncResult begin_notifyUserLogin(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserLogin(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyUserLogin(Ice.AsyncResult __iresult);

    public void notifyUserLogout(String user);

    public void notifyUserLogout(String user, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserLogout(String user);

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserLogout(String user, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserLogout(String user, Callback_SystemStat_notifyUserLogout __cb);

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyUserLogout __cb);

    public Ice.AsyncResult begin_notifyUserLogout(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserLogout(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyUserLogout(Ice.AsyncResult __iresult);

    public void readSysNotify(ReadSysNotifyRequest reqMsg, ReadSysNotifyResponseHolder respMsg) throws KKException;

    public void readSysNotify(ReadSysNotifyRequest reqMsg, ReadSysNotifyResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, Callback_SystemStat_readSysNotify __cb);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_readSysNotify __cb);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_readSysNotify(ReadSysNotifyResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
