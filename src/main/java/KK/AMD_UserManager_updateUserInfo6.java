package KK;

/**
 * Reply channel of an asynchronous updateUserInfo6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_updateUserInfo6 extends Ice.AMDCallback
{
    void ice_response(UpdateUserInfoResponse __ret);
}
