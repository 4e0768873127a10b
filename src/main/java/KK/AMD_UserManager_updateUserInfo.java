package KK;

/**
 * Reply channel of an asynchronous updateUserInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_updateUserInfo extends Ice.AMDCallback
{
    void ice_response(UpdateUserInfoResponse __ret);
}
