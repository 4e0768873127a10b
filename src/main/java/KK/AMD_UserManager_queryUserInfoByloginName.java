package KK;

/**
 * Reply channel of an asynchronous queryUserInfoByloginName dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_queryUserInfoByloginName extends Ice.AMDCallback
{
    void ice_response(QueryUserInfoResponse __ret);
}
