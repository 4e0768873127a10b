/*
 * Declares the UserManager operations in asynchronous form as a servant sees them. Each method
 * receives a callback typed to that one operation and a request object, returns nothing, and
 * delivers its result through the callback. Every method also takes the Ice.Current of the call,
 * and any of them may throw KKException. Several operations share one request type while keeping
 * distinct callbacks.
 */
package KK;

public interface _UserManagerOperations
{
    /**
     * Returning from the method does not end the operation; the client is answered only once cb is
     * completed.
     */
    void batchSetUserConfig_async(AMD_UserManager_batchSetUserConfig cb, BatchSetUserConfigRequest reqMsg, Ice.Current __current)
        throws KKException;

    void fingerprintSign_async(AMD_UserManager_fingerprintSign cb, FingerprintSignRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getLicense_async(AMD_UserManager_getLicense cb, GetLicenseRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * getSsoTokenNew and getSsoToken both read a GetSsoTokenRequest; they reply through different
     * callback types.
     */
    void getSsoTokenNew_async(AMD_UserManager_getSsoTokenNew cb, GetSsoTokenRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getSsoToken_async(AMD_UserManager_getSsoToken cb, GetSsoTokenRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * getUserBindDevices2 has its own request type, unlike the shared request types of the other
     * numbered pairs.
     */
    void getUserBindDevices2_async(AMD_UserManager_getUserBindDevices2 cb, GetUserBindDevices2Request reqMsg, Ice.Current __current)
        throws KKException;

    void getUserBindDevices_async(AMD_UserManager_getUserBindDevices cb, GetUserBindDevicesRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getUserConfig_async(AMD_UserManager_getUserConfig cb, GetUserConfigRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * getUserStateAndSubscribe, getUserStateC and getUserState all take a GetUserStateRequest.
     */
    void getUserStateAndSubscribe_async(AMD_UserManager_getUserStateAndSubscribe cb, GetUserStateRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getUserStateC_async(AMD_UserManager_getUserStateC cb, GetUserStateRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getUserState_async(AMD_UserManager_getUserState cb, GetUserStateRequest reqMsg, Ice.Current __current)
        throws KKException;

    void loginForMP_async(AMD_UserManager_loginForMP cb, LoginForMPRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * login, loginForMP and ssoLogin each take a request type of their own.
     */
    void login_async(AMD_UserManager_login cb, LoginRequest reqMsg, Ice.Current __current)
        throws KKException;

    void logout_async(AMD_UserManager_logout cb, LogoutRequest reqMsg, Ice.Current __current)
        throws KKException;

    void modifyPassword_async(AMD_UserManager_modifyPassword cb, ModifyPwdRequest reqMsg, Ice.Current __current)
        throws KKException;

    void qrcodeBind_async(AMD_UserManager_qrcodeBind cb, QRCodeBindRequest reqMsg, Ice.Current __current)
        throws KKException;

    void queryUserDepartments_async(AMD_UserManager_queryUserDepartments cb, QueryUserDepartmentsRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * queryUserInfo6 and queryUserInfo share QueryUserInfoRequest; only the callback type tells
     * them apart.
     */
    void queryUserInfo6_async(AMD_UserManager_queryUserInfo6 cb, QueryUserInfoRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * The two login-name queries likewise share QueryUserInfoByloginNameRequest.
     */
    void queryUserInfoByloginName6_async(AMD_UserManager_queryUserInfoByloginName6 cb, QueryUserInfoByloginNameRequest reqMsg, Ice.Current __current)
        throws KKException;

    void queryUserInfoByloginName_async(AMD_UserManager_queryUserInfoByloginName cb, QueryUserInfoByloginNameRequest reqMsg, Ice.Current __current)
        throws KKException;

    void queryUserInfo_async(AMD_UserManager_queryUserInfo cb, QueryUserInfoRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * searchUser6 and searchUser share SearchUserRequest.
     */
    void searchUser6_async(AMD_UserManager_searchUser6 cb, SearchUserRequest reqMsg, Ice.Current __current)
        throws KKException;

    void searchUser_async(AMD_UserManager_searchUser cb, SearchUserRequest reqMsg, Ice.Current __current)
        throws KKException;

    void sendCommandForServer_async(AMD_UserManager_sendCommandForServer cb, SendCommandForServerRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * sendCommand and sendCommandForServer use separate request types.
     */
    void sendCommand_async(AMD_UserManager_sendCommand cb, SendCommandRequest reqMsg, Ice.Current __current)
        throws KKException;

    void setUserConfig_async(AMD_UserManager_setUserConfig cb, SetUserConfigRequest reqMsg, Ice.Current __current)
        throws KKException;

    void setUserState_async(AMD_UserManager_setUserState cb, SetUserStateRequest reqMsg, Ice.Current __current)
        throws KKException;

    void ssoLogin_async(AMD_UserManager_ssoLogin cb, SsoLoginRequest reqMsg, Ice.Current __current)
        throws KKException;

    void unSubscribe_async(AMD_UserManager_unSubscribe cb, UnSubscribeRequest reqMsg, Ice.Current __current)
        throws KKException;

    void unbindDevice_async(AMD_UserManager_unbindDevice cb, UnbindDeviceRequest reqMsg, Ice.Current __current)
        throws KKException;

    void updateLicense_async(AMD_UserManager_updateLicense cb, UpdateLicenseRequest reqMsg, Ice.Current __current)
        throws KKException;

    /**
     * Unlike the other 6-suffixed operations, updateUserInfo6 has its own request type,
     * UpdateUserInfoRequest6.
     */
    void updateUserInfo6_async(AMD_UserManager_updateUserInfo6 cb, UpdateUserInfoRequest6 reqMsg, Ice.Current __current)
        throws KKException;

    void updateUserInfo_async(AMD_UserManager_updateUserInfo cb, UpdateUserInfoRequest reqMsg, Ice.Current __current)
        throws KKException;
}
