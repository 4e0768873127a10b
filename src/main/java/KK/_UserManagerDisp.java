/*
 * Receives UserManager remote calls through the Ice runtime and passes each one to a servant's
 * asynchronous handler. The runtime calls __dispatch with the operation name. A binary search over
 * the sorted __all table turns that name into an index, and the switch maps the index to a static
 * ___op method. Each ___op method checks the call mode, unmarshals one request struct, wraps the
 * Incoming in a callback for that operation, calls the servant's three-argument _async method and
 * returns DispatchAsync. The reply is therefore sent later, when the servant completes the
 * callback. The two-argument _async methods are local shortcuts that pass a null Ice.Current into
 * the same three-argument handlers.
 */
package KK;

/**
 * Servants extend this abstract class and supply the three-argument _async handlers that
 * UserManager declares. The ___op methods are static and take the servant as a UserManager
 * argument, and __dispatch passes this as that argument, so all routing logic lives here while the
 * behaviour lives in the subclass.
 */
public abstract class _UserManagerDisp extends Ice.ObjectImpl implements UserManager
{
    /**
     * Always throws, whatever v is, so copying state from another Ice object into a UserManager
     * servant is never supported.
     */
    protected void
    ice_copyStateFrom(Ice.Object v)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * These are the type ids the servant answers to, kept in sorted order so that binarySearch in
     * ice_isA works: "::Ice::Object" sorts before "::KK::UserManager" because 'I' precedes 'K'.
     * Index 1 holds the most-derived id that ice_id and ice_staticId return. A new entry must keep
     * the order and must not move that id from index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::UserManager"
    };

    /**
     * Returns true only for an exact, case-sensitive match with one of the two ids. For any other
     * string, such as "::kk::UserManager", binarySearch returns a negative insertion point, so the
     * result is false.
     */
    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Does the same lookup as the one-argument form and ignores the Ice.Current, so the answer
     * never depends on the call context.
     */
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the same sorted array that ice_isA searches, with the base id first and the derived
     * id second.
     */
    public String[]
    ice_ids()
    {
        return __ids;
    }

    /**
     * Like the other overload, this never looks at the Current.
     */
    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 of __ids is the derived UserManager id, not the base Ice::Object id at index 0.
     */
    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    /**
     * This is static so that callers can get the type id without an instance; __writeImpl uses it
     * to label the marshalled slice.
     */
    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Each two-argument form lets local code call a handler without an Ice request. It forwards to
     * the three-argument overload with a null Ice.Current, so a handler reached this way gets a
     * NullPointerException if it dereferences its current argument. These forms are final, so
     * subclasses can override only the three-argument versions.
     */
    public final void
    batchSetUserConfig_async(AMD_UserManager_batchSetUserConfig __cb, BatchSetUserConfigRequest reqMsg)
        throws KKException
    {
        batchSetUserConfig_async(__cb, reqMsg, null);
    }

    public final void
    fingerprintSign_async(AMD_UserManager_fingerprintSign __cb, FingerprintSignRequest reqMsg)
        throws KKException
    {
        fingerprintSign_async(__cb, reqMsg, null);
    }

    public final void
    getLicense_async(AMD_UserManager_getLicense __cb, GetLicenseRequest reqMsg)
        throws KKException
    {
        getLicense_async(__cb, reqMsg, null);
    }

    public final void
    getSsoToken_async(AMD_UserManager_getSsoToken __cb, GetSsoTokenRequest reqMsg)
        throws KKException
    {
        getSsoToken_async(__cb, reqMsg, null);
    }

    /**
     * getSsoTokenNew takes the same GetSsoTokenRequest type as getSsoToken. Only the callback type
     * differs, so the servant can tell the two apart only by which handler is called.
     */
    public final void
    getSsoTokenNew_async(AMD_UserManager_getSsoTokenNew __cb, GetSsoTokenRequest reqMsg)
        throws KKException
    {
        getSsoTokenNew_async(__cb, reqMsg, null);
    }

    public final void
    getUserBindDevices_async(AMD_UserManager_getUserBindDevices __cb, GetUserBindDevicesRequest reqMsg)
        throws KKException
    {
        getUserBindDevices_async(__cb, reqMsg, null);
    }

    /**
     * The second bind-devices handler has its own request type, GetUserBindDevices2Request, unlike
     * the GetSsoTokenRequest pair above.
     */
    public final void
    getUserBindDevices2_async(AMD_UserManager_getUserBindDevices2 __cb, GetUserBindDevices2Request reqMsg)
        throws KKException
    {
        getUserBindDevices2_async(__cb, reqMsg, null);
    }

    public final void
    getUserConfig_async(AMD_UserManager_getUserConfig __cb, GetUserConfigRequest reqMsg)
        throws KKException
    {
        getUserConfig_async(__cb, reqMsg, null);
    }

    public final void
    getUserState_async(AMD_UserManager_getUserState __cb, GetUserStateRequest reqMsg)
        throws KKException
    {
        getUserState_async(__cb, reqMsg, null);
    }

    /**
     * getUserState, getUserStateAndSubscribe and getUserStateC all take GetUserStateRequest. Each
     * one pairs that request with a separate callback type, so their replies can differ.
     */
    public final void
    getUserStateAndSubscribe_async(AMD_UserManager_getUserStateAndSubscribe __cb, GetUserStateRequest reqMsg)
        throws KKException
    {
        getUserStateAndSubscribe_async(__cb, reqMsg, null);
    }

    public final void
    getUserStateC_async(AMD_UserManager_getUserStateC __cb, GetUserStateRequest reqMsg)
        throws KKException
    {
        getUserStateC_async(__cb, reqMsg, null);
    }

    public final void
    login_async(AMD_UserManager_login __cb, LoginRequest reqMsg)
        throws KKException
    {
        login_async(__cb, reqMsg, null);
    }

    public final void
    loginForMP_async(AMD_UserManager_loginForMP __cb, LoginForMPRequest reqMsg)
        throws KKException
    {
        loginForMP_async(__cb, reqMsg, null);
    }

    public final void
    logout_async(AMD_UserManager_logout __cb, LogoutRequest reqMsg)
        throws KKException
    {
        logout_async(__cb, reqMsg, null);
    }

    public final void
    modifyPassword_async(AMD_UserManager_modifyPassword __cb, ModifyPwdRequest reqMsg)
        throws KKException
    {
        modifyPassword_async(__cb, reqMsg, null);
    }

    public final void
    qrcodeBind_async(AMD_UserManager_qrcodeBind __cb, QRCodeBindRequest reqMsg)
        throws KKException
    {
        qrcodeBind_async(__cb, reqMsg, null);
    }

    public final void
    queryUserDepartments_async(AMD_UserManager_queryUserDepartments __cb, QueryUserDepartmentsRequest reqMsg)
        throws KKException
    {
        queryUserDepartments_async(__cb, reqMsg, null);
    }

    public final void
    queryUserInfo_async(AMD_UserManager_queryUserInfo __cb, QueryUserInfoRequest reqMsg)
        throws KKException
    {
        queryUserInfo_async(__cb, reqMsg, null);
    }

    public final void
    queryUserInfo6_async(AMD_UserManager_queryUserInfo6 __cb, QueryUserInfoRequest reqMsg)
        throws KKException
    {
        queryUserInfo6_async(__cb, reqMsg, null);
    }

    public final void
    queryUserInfoByloginName_async(AMD_UserManager_queryUserInfoByloginName __cb, QueryUserInfoByloginNameRequest reqMsg)
        throws KKException
    {
        queryUserInfoByloginName_async(__cb, reqMsg, null);
    }

    public final void
    queryUserInfoByloginName6_async(AMD_UserManager_queryUserInfoByloginName6 __cb, QueryUserInfoByloginNameRequest reqMsg)
        throws KKException
    {
        queryUserInfoByloginName6_async(__cb, reqMsg, null);
    }

    public final void
    searchUser_async(AMD_UserManager_searchUser __cb, SearchUserRequest reqMsg)
        throws KKException
    {
        searchUser_async(__cb, reqMsg, null);
    }

    public final void
    searchUser6_async(AMD_UserManager_searchUser6 __cb, SearchUserRequest reqMsg)
        throws KKException
    {
        searchUser6_async(__cb, reqMsg, null);
    }

    public final void
    sendCommand_async(AMD_UserManager_sendCommand __cb, SendCommandRequest reqMsg)
        throws KKException
    {
        sendCommand_async(__cb, reqMsg, null);
    }

    public final void
    sendCommandForServer_async(AMD_UserManager_sendCommandForServer __cb, SendCommandForServerRequest reqMsg)
        throws KKException
    {
        sendCommandForServer_async(__cb, reqMsg, null);
    }

    public final void
    setUserConfig_async(AMD_UserManager_setUserConfig __cb, SetUserConfigRequest reqMsg)
        throws KKException
    {
        setUserConfig_async(__cb, reqMsg, null);
    }

    public final void
    setUserState_async(AMD_UserManager_setUserState __cb, SetUserStateRequest reqMsg)
        throws KKException
    {
        setUserState_async(__cb, reqMsg, null);
    }

    public final void
    ssoLogin_async(AMD_UserManager_ssoLogin __cb, SsoLoginRequest reqMsg)
        throws KKException
    {
        ssoLogin_async(__cb, reqMsg, null);
    }

    /**
     * This forwards the request under the name req rather than reqMsg; the behaviour is the same
     * as in the other shortcuts.
     */
    public final void
    unSubscribe_async(AMD_UserManager_unSubscribe __cb, UnSubscribeRequest req)
        throws KKException
    {
        unSubscribe_async(__cb, req, null);
    }

    public final void
    unbindDevice_async(AMD_UserManager_unbindDevice __cb, UnbindDeviceRequest reqMsg)
        throws KKException
    {
        unbindDevice_async(__cb, reqMsg, null);
    }

    public final void
    updateLicense_async(AMD_UserManager_updateLicense __cb, UpdateLicenseRequest reqMsg)
        throws KKException
    {
        updateLicense_async(__cb, reqMsg, null);
    }

    public final void
    updateUserInfo_async(AMD_UserManager_updateUserInfo __cb, UpdateUserInfoRequest reqMsg)
        throws KKException
    {
        updateUserInfo_async(__cb, reqMsg, null);
    }

    /**
     * The 6 variant of updateUserInfo takes UpdateUserInfoRequest6 instead of
     * UpdateUserInfoRequest, so the two handlers receive different structs.
     */
    public final void
    updateUserInfo6_async(AMD_UserManager_updateUserInfo6 __cb, UpdateUserInfoRequest6 reqMsg)
        throws KKException
    {
        updateUserInfo6_async(__cb, reqMsg, null);
    }

    /**
     * Handles one incoming login call. It verifies the mode, decodes a LoginRequest, builds the
     * reply callback, hands both to the servant and reports that the reply will come
     * asynchronously. Every ___op method below follows this same order of steps.
     */
    public static Ice.DispatchStatus
    ___login(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Checks the operation mode the client declared against Normal before any parameter bytes
        // are read, so a call with the wrong mode never reaches the decoder or the servant.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Opens the parameter encapsulation of the incoming request and returns the stream
        // positioned at its first parameter.
        IceInternal.BasicStream __is = __inS.startReadParams();
        LoginRequest reqMsg;
        // A new request object is built for every call, so concurrent calls never share or
        // overwrite each other's decoded fields.
        reqMsg = new LoginRequest();
        // Fills the struct from the stream. If the stream is malformed, the failure is thrown
        // here, before any callback exists, so it propagates to the Ice runtime rather than
        // through the try block below.
        reqMsg.__read(__is);
        // Closes the parameter read before control passes to the servant, so the handler works
        // only on the decoded LoginRequest and never on the input stream.
        __inS.endReadParams();
        // The callback wraps __inS. The reply to this request is written only when the servant
        // calls the callback's response or ice_exception method, which it may do on another thread
        // after this method has returned.
        AMD_UserManager_login __cb = new _AMD_UserManager_login(__inS);
        // Any Exception the handler throws synchronously, including the declared KKException, is
        // turned into an exception reply through the callback instead of escaping to the runtime.
        // Error subclasses are not caught and do propagate.
        try
        {
            __obj.login_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the runtime not to send a reply when this method returns, because
        // the callback owns the reply from here on.
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Follows the login sequence with SsoLoginRequest and its own callback type, so single sign-on
     * logins reach ssoLogin_async rather than login_async.
     */
    public static Ice.DispatchStatus
    ___ssoLogin(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SsoLoginRequest reqMsg;
        reqMsg = new SsoLoginRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_ssoLogin __cb = new _AMD_UserManager_ssoLogin(__inS);
        try
        {
            __obj.ssoLogin_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetSsoTokenRequest and routes it to getSsoToken_async.
     */
    public static Ice.DispatchStatus
    ___getSsoToken(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSsoTokenRequest reqMsg;
        reqMsg = new GetSsoTokenRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getSsoToken __cb = new _AMD_UserManager_getSsoToken(__inS);
        try
        {
            __obj.getSsoToken_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes the same GetSsoTokenRequest layout as ___getSsoToken but routes it to
     * getSsoTokenNew_async with a different callback. Clients choose between the two only by
     * operation name.
     */
    public static Ice.DispatchStatus
    ___getSsoTokenNew(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSsoTokenRequest reqMsg;
        reqMsg = new GetSsoTokenRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getSsoTokenNew __cb = new _AMD_UserManager_getSsoTokenNew(__inS);
        try
        {
            __obj.getSsoTokenNew_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes LogoutRequest. As with every other operation here, the handler's synchronous
     * exceptions become exception replies through the callback.
     */
    public static Ice.DispatchStatus
    ___logout(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        LogoutRequest reqMsg;
        reqMsg = new LogoutRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_logout __cb = new _AMD_UserManager_logout(__inS);
        try
        {
            __obj.logout_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * searchUser and searchUser6 both decode SearchUserRequest, so the same bytes on the wire can
     * reach either handler. The operation name alone decides which one runs.
     */
    public static Ice.DispatchStatus
    ___searchUser(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SearchUserRequest reqMsg;
        reqMsg = new SearchUserRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_searchUser __cb = new _AMD_UserManager_searchUser(__inS);
        try
        {
            __obj.searchUser_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Routes to searchUser6_async with the _AMD_UserManager_searchUser6 callback. The request
     * decoding is identical to ___searchUser.
     */
    public static Ice.DispatchStatus
    ___searchUser6(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SearchUserRequest reqMsg;
        reqMsg = new SearchUserRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_searchUser6 __cb = new _AMD_UserManager_searchUser6(__inS);
        try
        {
            __obj.searchUser6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes QueryUserInfoRequest, the same type that ___queryUserInfo6 uses.
     */
    public static Ice.DispatchStatus
    ___queryUserInfo(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryUserInfoRequest reqMsg;
        reqMsg = new QueryUserInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfo __cb = new _AMD_UserManager_queryUserInfo(__inS);
        try
        {
            __obj.queryUserInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Routes QueryUserInfoRequest to queryUserInfo6_async. Only the callback, and therefore the
     * reply type, differs from ___queryUserInfo.
     */
    public static Ice.DispatchStatus
    ___queryUserInfo6(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryUserInfoRequest reqMsg;
        reqMsg = new QueryUserInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfo6 __cb = new _AMD_UserManager_queryUserInfo6(__inS);
        try
        {
            __obj.queryUserInfo6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes QueryUserInfoByloginNameRequest, the type shared with the 6 variant below.
     */
    public static Ice.DispatchStatus
    ___queryUserInfoByloginName(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryUserInfoByloginNameRequest reqMsg;
        reqMsg = new QueryUserInfoByloginNameRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfoByloginName __cb = new _AMD_UserManager_queryUserInfoByloginName(__inS);
        try
        {
            __obj.queryUserInfoByloginName_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Uses the same request struct as ___queryUserInfoByloginName but replies through the callback
     * for the 6 variant.
     */
    public static Ice.DispatchStatus
    ___queryUserInfoByloginName6(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryUserInfoByloginNameRequest reqMsg;
        reqMsg = new QueryUserInfoByloginNameRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserInfoByloginName6 __cb = new _AMD_UserManager_queryUserInfoByloginName6(__inS);
        try
        {
            __obj.queryUserInfoByloginName6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes QueryUserDepartmentsRequest and forwards it with a fresh callback.
     */
    public static Ice.DispatchStatus
    ___queryUserDepartments(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryUserDepartmentsRequest reqMsg;
        reqMsg = new QueryUserDepartmentsRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_queryUserDepartments __cb = new _AMD_UserManager_queryUserDepartments(__inS);
        try
        {
            __obj.queryUserDepartments_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes UpdateUserInfoRequest. The 6 variant below uses a different struct, so the two are
     * not interchangeable on the wire.
     */
    public static Ice.DispatchStatus
    ___updateUserInfo(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UpdateUserInfoRequest reqMsg;
        reqMsg = new UpdateUserInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_updateUserInfo __cb = new _AMD_UserManager_updateUserInfo(__inS);
        try
        {
            __obj.updateUserInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * This is the only dispatcher here whose request type carries the 6 suffix itself,
     * UpdateUserInfoRequest6. The other 6 operations reuse their base request type.
     */
    public static Ice.DispatchStatus
    ___updateUserInfo6(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UpdateUserInfoRequest6 reqMsg;
        reqMsg = new UpdateUserInfoRequest6();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_updateUserInfo6 __cb = new _AMD_UserManager_updateUserInfo6(__inS);
        try
        {
            __obj.updateUserInfo6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes ModifyPwdRequest and forwards it to modifyPassword_async. The operation is named
     * modifyPassword, which is also the name found in __all.
     */
    public static Ice.DispatchStatus
    ___modifyPassword(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ModifyPwdRequest reqMsg;
        reqMsg = new ModifyPwdRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_modifyPassword __cb = new _AMD_UserManager_modifyPassword(__inS);
        try
        {
            __obj.modifyPassword_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetUserConfigRequest for getUserConfig_async.
     */
    public static Ice.DispatchStatus
    ___getUserConfig(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserConfigRequest reqMsg;
        reqMsg = new GetUserConfigRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserConfig __cb = new _AMD_UserManager_getUserConfig(__inS);
        try
        {
            __obj.getUserConfig_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes SetUserConfigRequest. The batch variant below has its own request type.
     */
    public static Ice.DispatchStatus
    ___setUserConfig(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetUserConfigRequest reqMsg;
        reqMsg = new SetUserConfigRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_setUserConfig __cb = new _AMD_UserManager_setUserConfig(__inS);
        try
        {
            __obj.setUserConfig_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes BatchSetUserConfigRequest. Its name sorts first in __all, so it is case 0 of the
     * switch.
     */
    public static Ice.DispatchStatus
    ___batchSetUserConfig(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        BatchSetUserConfigRequest reqMsg;
        reqMsg = new BatchSetUserConfigRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_batchSetUserConfig __cb = new _AMD_UserManager_batchSetUserConfig(__inS);
        try
        {
            __obj.batchSetUserConfig_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes SetUserStateRequest and forwards it with its callback.
     */
    public static Ice.DispatchStatus
    ___setUserState(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetUserStateRequest reqMsg;
        reqMsg = new SetUserStateRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_setUserState __cb = new _AMD_UserManager_setUserState(__inS);
        try
        {
            __obj.setUserState_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * This is the first of three dispatchers that decode GetUserStateRequest; this one routes to
     * getUserState_async.
     */
    public static Ice.DispatchStatus
    ___getUserState(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserStateRequest reqMsg;
        reqMsg = new GetUserStateRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserState __cb = new _AMD_UserManager_getUserState(__inS);
        try
        {
            __obj.getUserState_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetUserStateRequest and routes it to getUserStateC_async. Its name sorts after
     * getUserStateAndSubscribe because 'A' precedes 'C', which puts it at case 10 rather than 9.
     */
    public static Ice.DispatchStatus
    ___getUserStateC(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserStateRequest reqMsg;
        reqMsg = new GetUserStateRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserStateC __cb = new _AMD_UserManager_getUserStateC(__inS);
        try
        {
            __obj.getUserStateC_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetUserStateRequest and routes it to getUserStateAndSubscribe_async, at case 9 of
     * the switch.
     */
    public static Ice.DispatchStatus
    ___getUserStateAndSubscribe(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserStateRequest reqMsg;
        reqMsg = new GetUserStateRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserStateAndSubscribe __cb = new _AMD_UserManager_getUserStateAndSubscribe(__inS);
        try
        {
            __obj.getUserStateAndSubscribe_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The local variable is req rather than reqMsg; the decoding and the hand-off follow the same
     * order as the other dispatchers.
     */
    public static Ice.DispatchStatus
    ___unSubscribe(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UnSubscribeRequest req;
        req = new UnSubscribeRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_unSubscribe __cb = new _AMD_UserManager_unSubscribe(__inS);
        try
        {
            __obj.unSubscribe_async(__cb, req, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes UpdateLicenseRequest for updateLicense_async.
     */
    public static Ice.DispatchStatus
    ___updateLicense(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UpdateLicenseRequest reqMsg;
        reqMsg = new UpdateLicenseRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_updateLicense __cb = new _AMD_UserManager_updateLicense(__inS);
        try
        {
            __obj.updateLicense_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetLicenseRequest for getLicense_async.
     */
    public static Ice.DispatchStatus
    ___getLicense(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetLicenseRequest reqMsg;
        reqMsg = new GetLicenseRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getLicense __cb = new _AMD_UserManager_getLicense(__inS);
        try
        {
            __obj.getLicense_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetUserBindDevicesRequest. ___getUserBindDevices2 uses a separate request type.
     */
    public static Ice.DispatchStatus
    ___getUserBindDevices(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserBindDevicesRequest reqMsg;
        reqMsg = new GetUserBindDevicesRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserBindDevices __cb = new _AMD_UserManager_getUserBindDevices(__inS);
        try
        {
            __obj.getUserBindDevices_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetUserBindDevices2Request. "getUserBindDevices2" sorts directly after
     * "getUserBindDevices", its prefix, giving it case 6.
     */
    public static Ice.DispatchStatus
    ___getUserBindDevices2(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserBindDevices2Request reqMsg;
        reqMsg = new GetUserBindDevices2Request();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_getUserBindDevices2 __cb = new _AMD_UserManager_getUserBindDevices2(__inS);
        try
        {
            __obj.getUserBindDevices2_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes UnbindDeviceRequest. In __all this name sorts after "unSubscribe" because uppercase
     * 'S' precedes lowercase 'b'.
     */
    public static Ice.DispatchStatus
    ___unbindDevice(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UnbindDeviceRequest reqMsg;
        reqMsg = new UnbindDeviceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_unbindDevice __cb = new _AMD_UserManager_unbindDevice(__inS);
        try
        {
            __obj.unbindDevice_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes QRCodeBindRequest for qrcodeBind_async.
     */
    public static Ice.DispatchStatus
    ___qrcodeBind(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QRCodeBindRequest reqMsg;
        reqMsg = new QRCodeBindRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_qrcodeBind __cb = new _AMD_UserManager_qrcodeBind(__inS);
        try
        {
            __obj.qrcodeBind_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes SendCommandRequest. The server-side variant below decodes
     * SendCommandForServerRequest instead.
     */
    public static Ice.DispatchStatus
    ___sendCommand(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SendCommandRequest reqMsg;
        reqMsg = new SendCommandRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_sendCommand __cb = new _AMD_UserManager_sendCommand(__inS);
        try
        {
            __obj.sendCommand_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes SendCommandForServerRequest, a different struct from the one ___sendCommand reads.
     */
    public static Ice.DispatchStatus
    ___sendCommandForServer(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SendCommandForServerRequest reqMsg;
        reqMsg = new SendCommandForServerRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_sendCommandForServer __cb = new _AMD_UserManager_sendCommandForServer(__inS);
        try
        {
            __obj.sendCommandForServer_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes FingerprintSignRequest for fingerprintSign_async.
     */
    public static Ice.DispatchStatus
    ___fingerprintSign(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        FingerprintSignRequest reqMsg;
        reqMsg = new FingerprintSignRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_fingerprintSign __cb = new _AMD_UserManager_fingerprintSign(__inS);
        try
        {
            __obj.fingerprintSign_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes LoginForMPRequest. This is a separate operation from login, with its own request and
     * callback types.
     */
    public static Ice.DispatchStatus
    ___loginForMP(UserManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        LoginForMPRequest reqMsg;
        reqMsg = new LoginForMPRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_UserManager_loginForMP __cb = new _AMD_UserManager_loginForMP(__inS);
        try
        {
            __obj.loginForMP_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    // Operation names, kept sorted for the binary search in __dispatch.
    private final static String[] __all =
    {
        "batchSetUserConfig",
        "fingerprintSign",
        "getLicense",
        "getSsoToken",
        "getSsoTokenNew",
        "getUserBindDevices",
        "getUserBindDevices2",
        "getUserConfig",
        "getUserState",
        "getUserStateAndSubscribe",
        "getUserStateC",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "login",
        "loginForMP",
        "logout",
        "modifyPassword",
        "qrcodeBind",
        "queryUserDepartments",
        "queryUserInfo",
        "queryUserInfo6",
        "queryUserInfoByloginName",
        "queryUserInfoByloginName6",
        "searchUser",
        "searchUser6",
        "sendCommand",
        "sendCommandForServer",
        "setUserConfig",
        "setUserState",
        "ssoLogin",
        "unSubscribe",
        "unbindDevice",
        "updateLicense",
        "updateUserInfo",
        "updateUserInfo6"
    };

    /**
     * Entry point the Ice runtime calls for every request aimed at this servant. It resolves the
     * operation name to a static handler and returns that handler's status, which is DispatchAsync
     * for the UserManager operations.
     */
    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Arrays.binarySearch compares names with String.compareTo, by UTF-16 code unit, so
        // uppercase letters sort before lowercase ones and digits before letters. For example,
        // "queryUserInfo6" comes before "queryUserInfoByloginName" because '6' precedes 'B'. If
        // __all is out of order, lookups can miss names that are present.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative position means the name is not in the table, for example a differently cased
        // "Login". The client then receives OperationNotExistException built from the target
        // identity, facet and operation name.
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Each case number is the position of a name in __all. Adding or removing a name shifts
        // every later index, so the cases must be renumbered with it. For example, "login" sits at
        // index 15, after the four ice_ names at 11 to 14.
        switch(pos)
        {
            case 0:
            {
                return ___batchSetUserConfig(this, in, __current);
            }
            case 1:
            {
                return ___fingerprintSign(this, in, __current);
            }
            case 2:
            {
                return ___getLicense(this, in, __current);
            }
            case 3:
            {
                return ___getSsoToken(this, in, __current);
            }
            case 4:
            {
                return ___getSsoTokenNew(this, in, __current);
            }
            case 5:
            {
                return ___getUserBindDevices(this, in, __current);
            }
            case 6:
            {
                return ___getUserBindDevices2(this, in, __current);
            }
            case 7:
            {
                return ___getUserConfig(this, in, __current);
            }
            case 8:
            {
                return ___getUserState(this, in, __current);
            }
            case 9:
            {
                return ___getUserStateAndSubscribe(this, in, __current);
            }
            case 10:
            {
                return ___getUserStateC(this, in, __current);
            }
            case 11:
            {
                // Cases 11 to 14 send the built-in ice_id, ice_ids, ice_isA and ice_ping
                // operations to the handlers Ice.ObjectImpl provides. That is why those names
                // appear in __all alongside the UserManager operations.
                return ___ice_id(this, in, __current);
            }
            case 12:
            {
                return ___ice_ids(this, in, __current);
            }
            case 13:
            {
                return ___ice_isA(this, in, __current);
            }
            case 14:
            {
                return ___ice_ping(this, in, __current);
            }
            case 15:
            {
                return ___login(this, in, __current);
            }
            case 16:
            {
                return ___loginForMP(this, in, __current);
            }
            case 17:
            {
                return ___logout(this, in, __current);
            }
            case 18:
            {
                return ___modifyPassword(this, in, __current);
            }
            case 19:
            {
                return ___qrcodeBind(this, in, __current);
            }
            case 20:
            {
                return ___queryUserDepartments(this, in, __current);
            }
            case 21:
            {
                return ___queryUserInfo(this, in, __current);
            }
            case 22:
            {
                return ___queryUserInfo6(this, in, __current);
            }
            case 23:
            {
                return ___queryUserInfoByloginName(this, in, __current);
            }
            case 24:
            {
                return ___queryUserInfoByloginName6(this, in, __current);
            }
            case 25:
            {
                return ___searchUser(this, in, __current);
            }
            case 26:
            {
                return ___searchUser6(this, in, __current);
            }
            case 27:
            {
                return ___sendCommand(this, in, __current);
            }
            case 28:
            {
                return ___sendCommandForServer(this, in, __current);
            }
            case 29:
            {
                return ___setUserConfig(this, in, __current);
            }
            case 30:
            {
                return ___setUserState(this, in, __current);
            }
            case 31:
            {
                return ___ssoLogin(this, in, __current);
            }
            case 32:
            {
                return ___unSubscribe(this, in, __current);
            }
            case 33:
            {
                return ___unbindDevice(this, in, __current);
            }
            case 34:
            {
                return ___updateLicense(this, in, __current);
            }
            case 35:
            {
                return ___updateUserInfo(this, in, __current);
            }
            case 36:
            {
                return ___updateUserInfo6(this, in, __current);
            }
        }

        // Reached only if the search finds an index that has no case. With 37 names and cases 0 to
        // 36 that does not happen. The throw that follows still gives the method a result when
        // assertions are disabled.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals this type as a single slice labelled with ice_staticId() and marked as the last
     * slice, with nothing written between start and end because the type has no data members.
     */
    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Mirrors __writeImpl by reading one empty slice, so the two methods must change together if
     * data members are ever added.
     */
    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }

    /**
     * Fixed class version id that Java serialization checks when it reads an instance back.
     */
    public static final long serialVersionUID = 0L;
}
