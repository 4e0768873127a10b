/*
 * Declares the same UserManager operations as _UserManagerOperations, with the same callback and
 * request types but no Ice.Current parameter. Each method still returns void and reports its
 * outcome only through its callback, and any of them may throw KKException.
 */
package KK;

public interface _UserManagerOperationsNC
{
    /**
     * Differs from the Current-taking declaration only by arity, so one class can carry both
     * overloads without a clash.
     */
    void batchSetUserConfig_async(AMD_UserManager_batchSetUserConfig cb, BatchSetUserConfigRequest reqMsg)
        throws KKException;

    void fingerprintSign_async(AMD_UserManager_fingerprintSign cb, FingerprintSignRequest reqMsg)
        throws KKException;

    void getLicense_async(AMD_UserManager_getLicense cb, GetLicenseRequest reqMsg)
        throws KKException;

    /**
     * As in the Current-taking interface, getSsoTokenNew and getSsoToken read the same request
     * type.
     */
    void getSsoTokenNew_async(AMD_UserManager_getSsoTokenNew cb, GetSsoTokenRequest reqMsg)
        throws KKException;

    void getSsoToken_async(AMD_UserManager_getSsoToken cb, GetSsoTokenRequest reqMsg)
        throws KKException;

    void getUserBindDevices2_async(AMD_UserManager_getUserBindDevices2 cb, GetUserBindDevices2Request reqMsg)
        throws KKException;

    void getUserBindDevices_async(AMD_UserManager_getUserBindDevices cb, GetUserBindDevicesRequest reqMsg)
        throws KKException;

    void getUserConfig_async(AMD_UserManager_getUserConfig cb, GetUserConfigRequest reqMsg)
        throws KKException;

    /**
     * Three state operations here share GetUserStateRequest, matching the other interface.
     */
    void getUserStateAndSubscribe_async(AMD_UserManager_getUserStateAndSubscribe cb, GetUserStateRequest reqMsg)
        throws KKException;

    void getUserStateC_async(AMD_UserManager_getUserStateC cb, GetUserStateRequest reqMsg)
        throws KKException;

    void getUserState_async(AMD_UserManager_getUserState cb, GetUserStateRequest reqMsg)
        throws KKException;

    void loginForMP_async(AMD_UserManager_loginForMP cb, LoginForMPRequest reqMsg)
        throws KKException;

    /**
     * Without a Current, an implementation of these methods has no per-call identity, facet or
     * context to inspect.
     */
    void login_async(AMD_UserManager_login cb, LoginRequest reqMsg)
        throws KKException;

    void logout_async(AMD_UserManager_logout cb, LogoutRequest reqMsg)
        throws KKException;

    void modifyPassword_async(AMD_UserManager_modifyPassword cb, ModifyPwdRequest reqMsg)
        throws KKException;

    void qrcodeBind_async(AMD_UserManager_qrcodeBind cb, QRCodeBindRequest reqMsg)
        throws KKException;

    void queryUserDepartments_async(AMD_UserManager_queryUserDepartments cb, QueryUserDepartmentsRequest reqMsg)
        throws KKException;

    void queryUserInfo6_async(AMD_UserManager_queryUserInfo6 cb, QueryUserInfoRequest reqMsg)
        throws KKException;

    void queryUserInfoByloginName6_async(AMD_UserManager_queryUserInfoByloginName6 cb, QueryUserInfoByloginNameRequest reqMsg)
        throws KKException;

    void queryUserInfoByloginName_async(AMD_UserManager_queryUserInfoByloginName cb, QueryUserInfoByloginNameRequest reqMsg)
        throws KKException;

    void queryUserInfo_async(AMD_UserManager_queryUserInfo cb, QueryUserInfoRequest reqMsg)
        throws KKException;

    void searchUser6_async(AMD_UserManager_searchUser6 cb, SearchUserRequest reqMsg)
        throws KKException;

    void searchUser_async(AMD_UserManager_searchUser cb, SearchUserRequest reqMsg)
        throws KKException;

    void sendCommandForServer_async(AMD_UserManager_sendCommandForServer cb, SendCommandForServerRequest reqMsg)
        throws KKException;

    void sendCommand_async(AMD_UserManager_sendCommand cb, SendCommandRequest reqMsg)
        throws KKException;

    void setUserConfig_async(AMD_UserManager_setUserConfig cb, SetUserConfigRequest reqMsg)
        throws KKException;

    void setUserState_async(AMD_UserManager_setUserState cb, SetUserStateRequest reqMsg)
        throws KKException;

    void ssoLogin_async(AMD_UserManager_ssoLogin cb, SsoLoginRequest reqMsg)
        throws KKException;

    void unSubscribe_async(AMD_UserManager_unSubscribe cb, UnSubscribeRequest reqMsg)
        throws KKException;

    void unbindDevice_async(AMD_UserManager_unbindDevice cb, UnbindDeviceRequest reqMsg)
        throws KKException;

    void updateLicense_async(AMD_UserManager_updateLicense cb, UpdateLicenseRequest reqMsg)
        throws KKException;

    /**
     * The request parameter stays UpdateUserInfoRequest6, the same type the Current-taking form
     * uses.
     */
    void updateUserInfo6_async(AMD_UserManager_updateUserInfo6 cb, UpdateUserInfoRequest6 reqMsg)
        throws KKException;

    void updateUserInfo_async(AMD_UserManager_updateUserInfo cb, UpdateUserInfoRequest reqMsg)
        throws KKException;
}
