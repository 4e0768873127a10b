package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.UserException;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import java.util.Map;

/**
 * Client-side handle for the remote UserManager object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface UserManagerPrx extends Ice.ObjectPrx
{
    public void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg) throws KKException;

    public void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, Callback_UserManager_batchSetUserConfig __cb);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_batchSetUserConfig __cb);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_batchSetUserConfig(BatchSetUserConfigResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg) throws KKException;

    public void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, Callback_UserManager_fingerprintSign __cb);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_fingerprintSign __cb);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_fingerprintSign(FingerprintSignResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg) throws KKException;

    public void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, Callback_UserManager_getLicense __cb);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getLicense __cb);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getLicense(GetLicenseResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg) throws KKException;

    public void getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, Callback_UserManager_getSsoToken __cb);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_UserManager_getSsoToken __cb);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSsoToken(GetSsoTokenResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg) throws KKException;

    public void getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, Callback_UserManager_getSsoTokenNew __cb);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_UserManager_getSsoTokenNew __cb);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSsoTokenNew(GetSsoTokenNewResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg) throws KKException;

    public void getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, Callback_UserManager_getUserBindDevices __cb);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_UserManager_getUserBindDevices __cb);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getUserBindDevices(GetUserBindDevicesResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg) throws KKException;

    public void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, Callback __cb);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, Callback_UserManager_getUserBindDevices2 __cb);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserBindDevices2 __cb);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getUserBindDevices2(GetUserBindDevices2ResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg) throws KKException;

    public void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, Callback __cb);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, Callback_UserManager_getUserConfig __cb);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserConfig __cb);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, Functional_GenericCallback1<GetUserConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, Functional_GenericCallback1<GetUserConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserConfigResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getUserConfig(GetUserConfigResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg) throws KKException;

    public void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, Callback __cb);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, Callback_UserManager_getUserState __cb);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserState __cb);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, Functional_GenericCallback1<GetUserStateResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, Functional_GenericCallback1<GetUserStateResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserStateResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserStateResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getUserState(GetUserStateResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg) throws KKException;

    public void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, Callback __cb);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, Callback_UserManager_getUserStateAndSubscribe __cb);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateAndSubscribe __cb);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getUserStateAndSubscribe(GetUserStateCResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg) throws KKException;

    public void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, Callback __cb);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, Callback_UserManager_getUserStateC __cb);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateC __cb);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_getUserStateC(GetUserStateCResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void login(LoginRequest reqMsg, LoginResponseHolder respMsg) throws KKException;

    public void login(LoginRequest reqMsg, LoginResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_login(LoginRequest reqMsg);

    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_login(LoginRequest reqMsg, Callback __cb);

    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_login(LoginRequest reqMsg, Callback_UserManager_login __cb);

    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_login __cb);

    public AsyncResult begin_login(LoginRequest reqMsg, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_login(LoginRequest reqMsg, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_login(LoginResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg) throws KKException;

    public void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Ice.Callback __cb);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Callback_UserManager_loginForMP __cb);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Callback_UserManager_loginForMP __cb);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_loginForMP(LoginForMPResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg) throws KKException;

    public void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Ice.Callback __cb);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Callback_UserManager_logout __cb);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Callback_UserManager_logout __cb);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_logout(LogoutResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg) throws KKException;

    public void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Callback_UserManager_modifyPassword __cb);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Callback_UserManager_modifyPassword __cb);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_modifyPassword(ModifyPwdResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void qrcodeBind(QRCodeBindRequest req, QRCodeBindResponseHolder respMsg) throws KKException;

    public void qrcodeBind(QRCodeBindRequest reqMsg, QRCodeBindResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Callback __cb);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Callback_UserManager_qrcodeBind __cb);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_qrcodeBind __cb);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Functional_GenericCallback1<QRCodeBindResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Functional_GenericCallback1<QRCodeBindResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce, Functional_BoolCallback __sent);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QRCodeBindResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce);

    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QRCodeBindResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce, Functional_BoolCallback __sent);

    public void end_qrcodeBind(QRCodeBindResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg) throws KKException;

    public void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Callback __cb);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Callback_UserManager_queryUserDepartments __cb);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserDepartments __cb);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Functional_GenericCallback1<QueryUserDepartmentsResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Functional_GenericCallback1<QueryUserDepartmentsResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce, Functional_BoolCallback __sent);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserDepartmentsResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce);

    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserDepartmentsResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce, Functional_BoolCallback __sent);

    public void end_queryUserDepartments(QueryUserDepartmentsResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg) throws KKException;

    public void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Callback __cb);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Callback_UserManager_queryUserInfo __cb);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo __cb);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce, Functional_BoolCallback __sent);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce);

    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __response, Functional_GenericCallback1<UserException> __exUE, Functional_GenericCallback1<Ice.Exception> __exIce, Functional_BoolCallback __sent);

    public void end_queryUserInfo(QueryUserInfoResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg) throws KKException;

    public void queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Callback_UserManager_queryUserInfo6 __cb);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo6 __cb);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_queryUserInfo6(QueryUserInfoResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg) throws KKException;

    public void queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Callback_UserManager_queryUserInfoByloginName __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_queryUserInfoByloginName(QueryUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg) throws KKException;

    public void queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Callback_UserManager_queryUserInfoByloginName6 __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName6 __cb);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_queryUserInfoByloginName6(QueryUserInfoResponse6Holder respMsg, AsyncResult __iresult) throws KKException;

    public void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg) throws KKException;

    public void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Callback __cb);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Callback_UserManager_searchUser __cb);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser __cb);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_searchUser(SearchUserResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg) throws KKException;

    public void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Callback __cb);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Callback_UserManager_searchUser6 __cb);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser6 __cb);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_searchUser6(SearchUserResponse6Holder respMsg, AsyncResult __iresult) throws KKException;

    public void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg) throws KKException;

    public void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Callback __cb);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Callback_UserManager_sendCommand __cb);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_sendCommand __cb);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_sendCommand(SendCommandResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg) throws KKException;

    public void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, Callback_UserManager_sendCommandForServer __cb);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_sendCommandForServer __cb);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_sendCommandForServer(SendCommandForServerResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg) throws KKException;

    public void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, Callback_UserManager_setUserConfig __cb);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_setUserConfig __cb);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_setUserConfig(SetUserConfigResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg) throws KKException;

    public void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, Callback_UserManager_setUserState __cb);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_setUserState __cb);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_setUserState(SetUserStateResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg) throws KKException;

    public void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, Callback_UserManager_ssoLogin __cb);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_ssoLogin __cb);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_ssoLogin(SsoLoginResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp) throws KKException;

    public void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp, final java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, Ice.Callback __cb);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, Callback_UserManager_unSubscribe __cb);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_unSubscribe __cb);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_unSubscribe(UnSubscribeResponseHolder resp, AsyncResult __iresult) throws KKException;

    public void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg) throws KKException;

    public void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, Callback_UserManager_unbindDevice __cb);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_unbindDevice __cb);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_unbindDevice(UnbindDeviceResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg) throws KKException;

    public void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg);

    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, Callback_UserManager_updateLicense __cb);

    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_updateLicense __cb);

    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_updateLicense(UpdateLicenseResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg) throws KKException;

    public void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, Callback_UserManager_updateUserInfo __cb);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_updateUserInfo __cb);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_updateUserInfo(UpdateUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg) throws KKException;

    public void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, Callback_UserManager_updateUserInfo6 __cb);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_updateUserInfo6 __cb);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_updateUserInfo6(UpdateUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
