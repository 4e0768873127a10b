package KK;

/**
 * Client-side handle for the remote DeviceManager object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface DeviceManagerPrx extends Ice.ObjectPrx
{
    public void applyActiveCode(ApplyActiveCodeRequest reqMsg, ApplyActiveCodeResponseHolder respMsg) throws KKException;

    public void applyActiveCode(ApplyActiveCodeRequest reqMsg, ApplyActiveCodeResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, Callback_DeviceManager_applyActiveCode __cb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_applyActiveCode __cb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_applyActiveCode(ApplyActiveCodeResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void bindDevice2User(BindDevice2UserRequest reqMsg, BindDevice2UserResponseHolder respMsg) throws KKException;

    public void bindDevice2User(BindDevice2UserRequest reqMsg, BindDevice2UserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, Callback_DeviceManager_bindDevice2User __cb);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_bindDevice2User __cb);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_bindDevice2User(BindDevice2UserResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void controlDevice(ControlDeviceRequest reqMsg, ControlDeviceResponseHolder respMsg) throws KKException;

    public void controlDevice(ControlDeviceRequest reqMsg, ControlDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, Callback_DeviceManager_controlDevice __cb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_controlDevice __cb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_controlDevice(ControlDeviceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void deviceLocate(DeviceLocateRequest reqMsg, DeviceLocateResponseHolder respMsg) throws KKException;

    public void deviceLocate(DeviceLocateRequest reqMsg, DeviceLocateResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, Callback_DeviceManager_deviceLocate __cb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_deviceLocate __cb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_deviceLocate(DeviceLocateResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void exRegisterDevice(ExRegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg) throws KKException;

    public void exRegisterDevice(ExRegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, Callback_DeviceManager_exRegisterDevice __cb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_exRegisterDevice __cb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_exRegisterDevice(RegisterDeviceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void expRegisterDevice(ExpRegisterDeviceRequest reqMsg, ExpRegisterDeviceResponseHolder respMsg) throws KKException;

    public void expRegisterDevice(ExpRegisterDeviceRequest reqMsg, ExpRegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, Callback_DeviceManager_expRegisterDevice __cb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_expRegisterDevice __cb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_expRegisterDevice(ExpRegisterDeviceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, GetDeviceBindUsersResponseHolder respMsg) throws KKException;

    public void getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, GetDeviceBindUsersResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, Callback_DeviceManager_getDeviceBindUsers __cb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceBindUsers __cb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getDeviceBindUsers(GetDeviceBindUsersResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDeviceState(GetDeviceStateRequest reqMsg, GetDeviceStateResponseHolder respMsg) throws KKException;

    public void getDeviceState(GetDeviceStateRequest reqMsg, GetDeviceStateResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, Callback_DeviceManager_getDeviceState __cb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState __cb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getDeviceState(GetDeviceStateResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getDeviceState6(GetDeviceState6Request reqMsg, GetDeviceState6ResponseHolder respMsg) throws KKException;

    public void getDeviceState6(GetDeviceState6Request reqMsg, GetDeviceState6ResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, Callback_DeviceManager_getDeviceState6 __cb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState6 __cb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getDeviceState6(GetDeviceState6ResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void keepAlive(KeepAliveRequest reqMsg, KeepAliveResponseHolder respMsg) throws KKException;

    public void keepAlive(KeepAliveRequest reqMsg, KeepAliveResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, Callback_DeviceManager_keepAlive __cb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_keepAlive __cb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_keepAlive(KeepAliveResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void registerDevice(RegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg) throws KKException;

    public void registerDevice(RegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, Callback_DeviceManager_registerDevice __cb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDevice __cb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_registerDevice(RegisterDeviceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, RegisterDeviceAndBindResponseHolder respMsg) throws KKException;

    public void registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, RegisterDeviceAndBindResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, Callback_DeviceManager_registerDeviceAndBind __cb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDeviceAndBind __cb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_registerDeviceAndBind(RegisterDeviceAndBindResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void setApnsToken(SetApnsTokenRequest reqMsg, SetApnsTokenResponseHolder respMsg) throws KKException;

    public void setApnsToken(SetApnsTokenRequest reqMsg, SetApnsTokenResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, Callback_DeviceManager_setApnsToken __cb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_setApnsToken __cb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_setApnsToken(SetApnsTokenResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void setDeviceState6(SetDeviceEraseBitRequest reqMsg, SetDeviceEraseBitResponseHolder respMsg) throws KKException;

    public void setDeviceState6(SetDeviceEraseBitRequest reqMsg, SetDeviceEraseBitResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, Callback_DeviceManager_setDeviceState6 __cb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_setDeviceState6 __cb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_setDeviceState6(SetDeviceEraseBitResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void updateCert(UpdateCertRequest reqMsg, UpdateCertResponseHolder respMsg) throws KKException;

    public void updateCert(UpdateCertRequest reqMsg, UpdateCertResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, Callback_DeviceManager_updateCert __cb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_updateCert __cb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_updateCert(UpdateCertResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
